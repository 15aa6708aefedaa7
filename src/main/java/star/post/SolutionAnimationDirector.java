/*
 * Drives playback and movie recording of animated solution views. markAnimatingObjects tells the
 * server which views animate and keeps that collection, and markRecordingScene keeps the scene to
 * capture. record uses both: it sends the movie length for the kept views and then hands over to
 * the base recording. A stop notice from the server is passed to the solution view action handler
 * as a STOP action, while performAction stops playback and unmarks the views.
 * autoTerminationFromMacro lets a macro wait for playback to end when every kept view samples its
 * states by frequency.
 */
package star.post;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.NeoBoolArg;
import star.base.neo.NeoJournableArgument;
import star.base.neo.NeoJournalObjectArg;
import star.base.neo.NeoJournalObjectVectorArg;
import star.base.neo.NeoProperty;
import star.base.neo.NeoSystemOut;
import star.common.AnimationDirectorBase;
import star.common.SolutionView;
import star.common.ui.SolutionViewActionContext;
import star.common.ui.SolutionViewActionHandler;
import star.coremodule.ApplicationManager;
import star.coremodule.SimulationProcessObject;
import star.locale.Localizer;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarField;
import star.vis.Animateable;
import star.vis.Scene;
import star.vis.VideoEncodingQualityEnum;

@StarBean(display = "Solution animation",
          hint = "Solution animation configuration",
          visualId = "AnimationNodeIcon")
public class SolutionAnimationDirector extends AnimationDirectorBase
{
    /**
     * Command name carried by the stop action context; it matches the name of performAction.
     */
    private static final String PERFORM_ACTION_COMMAND = "performAction";

    public SolutionAnimationDirector(ClientServerObjectKey key)
    {
        super(key);
    }

    /**
     * Stops playback first and then clears the animating flag on the context's views; going
     * through markAnimatingObjects also journals the unmarking.
     */
    public void performAction(SolutionViewActionContext context)
    {
        //Stop the animation
        stop(true);

        markAnimatingObjects(false, context._solutionViews);
    }

    /**
     * Executed from the server side to stop animation live updates.
     */
    public void notifyStopAnimation(NeoProperty args)
    {
          //Hand a stop action over to the solution view action handler
          SolutionViewActionHandler.getInstance().handleAction(
                  new SolutionViewActionContext(this, PERFORM_ACTION_COMMAND, SolutionViewActionContext.ActionType.STOP, null, false)
                    .setRootObject(ApplicationManager.getSingleton().getRootObject(this))
                    .setStopNotification());
    }

    /** Set animating objects */
    public void markAnimatingObjects(boolean flag, Collection objectList)
    {
        // The server call, which also stores the collection, comes first, and the call is then
        // journaled with the flag and the object list.
        markAnimatingSolutionViews(flag, objectList);
        NeoJournableArgument[] jargs = {new NeoBoolArg(flag), new NeoJournalObjectVectorArg(objectList)};
        methodToJournal("markAnimatingObjects", jargs);
    }

    /** Scene we are recording */
    private Scene _sceneForRecord = null;
    /**
     * Views last passed to markAnimatingSolutionViews; null until then, and read by
     * setRecordLength and autoTerminationFromMacro.
     */
    private Collection<SolutionView> _solutionViewsForAnimation = null;

    /**
     * Keeps the scene for the next record call and journals the marking; record clears it after
     * one use.
     */
    public void markRecordingScene(Scene scene)
    {
        _sceneForRecord = scene;
        NeoJournableArgument[] jargs = {new NeoJournalObjectArg(scene)};
        methodToJournal("markRecordingScene", jargs);
    }

    private void markAnimatingSolutionViews(boolean flag, Collection solutionViews)
    {
        // Keeps the caller's collection by reference, then sends one property per view under
        // SolutionViews together with the flag and waits for the server. Each element must be a
        // SolutionView or the cast throws, and a null collection makes the iteration throw.
        _solutionViewsForAnimation = solutionViews;
        Vector<NeoProperty> props = new Vector<NeoProperty>();
        for (Iterator it = solutionViews.iterator(); it.hasNext();)
        {
            NeoProperty prop = new NeoProperty();
            prop.put("SolutionView", (SolutionView)it.next());
            props.add(prop);
        }
        NeoProperty pargs = new NeoProperty();
        pargs.put("Flag", flag);
        pargs.put("SolutionViews", props);
        executeAndWait("MarkAnimatingSolutionViews", pargs);
    }

    private void setRecordLength(double length)
    {
        // Sends the length with the views kept by markAnimatingSolutionViews, so
        // markAnimatingObjects must have been called first.
        Vector<NeoProperty> props = new Vector<NeoProperty>();
        for (Iterator it = _solutionViewsForAnimation.iterator(); it.hasNext();)
        {
            NeoProperty prop = new NeoProperty();
            prop.put("SolutionView", (SolutionView)it.next());
            props.add(prop);
        }
        NeoProperty pargs = new NeoProperty();
        pargs.put("Length", length);
        pargs.put("SolutionViews", props);
        executeAndWait("SetRecordLength", pargs);
    }

    public void record(int width, int height,
                       double frameRate,
                       double startTime,
                       double length,
                       String file,
                       int movieType,
                       boolean useAntiAliasing,
                       boolean useTransparentBackground,
                       VideoEncodingQualityEnum encodingQuality)
    {
        // instanceof is false for null, so nothing is recorded unless markRecordingScene supplied
        // a scene.
        if (_sceneForRecord instanceof Scene)
        {
            setIsRecording(true);

            recordImpl(null, _sceneForRecord,
                    width, height,
                    frameRate,
                    startTime,
                    length,
                    file,
                    movieType,
                    useAntiAliasing,
                    useTransparentBackground,
                    encodingQuality);

            // Clearing the scene means a second record call does nothing until a scene is marked
            // again.
            _sceneForRecord = null;
        }
    }

    @Override
    protected void recordImpl(SimulationProcessObject spo, Animateable animateable,
                              int width, int height,
                              double frameRate,
                              double startTime,
                              double length,
                              String file,
                              int movieType,
                              boolean useAntiAliasing,
                              boolean useTransparentBackground,
                              VideoEncodingQualityEnum encodingQuality)
    {
        // The server learns the record length for the animating views before the base class starts
        // recording.
        setRecordLength(length);
        super.recordImpl(spo, animateable, width, height, frameRate, startTime, length, file,
                movieType, useAntiAliasing, useTransparentBackground, encodingQuality);
    }

    /**
     * Warning printed when auto-termination is asked for while some view is not in sample
     * frequency mode.
     */
    @StarField("Warning : Macro auto-termination of SolutionView animations only supported in 'Sample Frequency' Mode.")
    private static final String AUTO_TERMINATION_MESSAGE = Localizer.getField("AUTO_TERMINATION_MESSAGE");

    /**
     * Waits until the animation stops playing. This is only supported when every animated
     * solution view uses the "Sample Frequency" mode of its StateIndexAnimationSettings;
     * otherwise a warning is printed and the method returns at once.
     */
    protected void autoTerminationFromMacro()
    {
        // With no views marked the method returns at once.
        if (_solutionViewsForAnimation != null)
        {
            for (Iterator it = _solutionViewsForAnimation.iterator(); it.hasNext();)
            {
                SolutionView solutionView = (SolutionView)it.next();

                // Each kept view is cast to RecordedSolutionView, so the collection may hold only
                // that type.
                SolutionAnimation solutionAnimation = ((RecordedSolutionView)solutionView).getSolutionAnimation();
                StateIndexAnimationSettings stateIndexAnimationSettings = solutionAnimation.getStateIndexAnimationSettings();

                // A single view whose state index settings are not in SAMPLE_ITERATION mode makes
                // the method print the warning to the server output and return without waiting.
                if (stateIndexAnimationSettings.getIterationMode() != StateIndexAnimationSettings.SAMPLE_ITERATION)
                {
                    NeoSystemOut.print(getServer().getOutputName(), AUTO_TERMINATION_MESSAGE);
                    return;
                }
            }

            // The empty loop keeps the calling thread running until getIsPlaying turns false.
            while (getIsPlaying())
            {

            }
        }
    }
}
