/*
 * Holds the animation mode of a solution view and the four settings objects, one for each mode, of
 * which only the active one is listed as a child. The mode is stored as an AnimationMode enum
 * under the AnimationMode key, and the int-based accessors and constants convert to and from the
 * enum's values. Changing the mode fires the changed observable and updates the default
 * VisRegistry. getChildren switches on the mode and journalChild compares by identity to expose
 * the matching settings object.
 */
package star.post;

import java.util.ArrayList;
import java.util.Collection;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.NeoProperty;
import star.base.neo.SerializableEnum;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;
import star.vis.VisRegistry;

@StarBean(display = "Animation", hint = "Animation of the solution view",
          visualId = "AnimationNodeIcon")
public class SolutionAnimation extends ClientServerObject
{
    /**
     * This is deprecated.  Localized (gettable) names may be found from
     * AnimationMode
     */
    @Deprecated
    public static final String[] tags = {AnimationMode.NONE.getPresentationName(),
                                         AnimationMode.STATE_INDEX.getPresentationName(),
                                         AnimationMode.ITERATION.getPresentationName(),
                                         AnimationMode.TIME_STEP.getPresentationName(),
                                         AnimationMode.PHYSICAL_TIME.getPresentationName()};

    /**
     * Each int constant equals the value of the matching AnimationMode, so it can be compared with
     * getAnimationMode.
     */
    @Deprecated
    public static final int NO_ANIMATION_MODE = AnimationMode.NONE.getValue();
    @Deprecated
    public static final int STATE_INDEX_ANIMATION_MODE = AnimationMode.STATE_INDEX.getValue();
    @Deprecated
    public static final int ITERATION_ANIMATION_MODE = AnimationMode.ITERATION.getValue();
    @Deprecated
    public static final int TIME_STEP_ANIMATION_MODE = AnimationMode.TIME_STEP.getValue();
    @Deprecated
    public static final int PHYSICAL_TIME_ANIMATION_MODE = AnimationMode.PHYSICAL_TIME.getValue();

    public static final String ANIMATION_MODE_TAG = "AnimationMode";
    public static final String STATE_INDEX_ANIMATION_TAG = "StateIndexAnimationSettings";
    public static final String ITERATION_ANIMATION_TAG = "IterationAnimationSettings";
    public static final String TIME_STEP_ANIMATION_TAG = "TimeStepAnimationSettings";
    public static final String PHYSICAL_TIME_ANIMATION_TAG = "PhysicalTimeAnimationSettings";

    public SolutionAnimation(ClientServerObjectKey key)
    {
        super(key);
    }

    @StarBeanProperty(display = "Animation Mode",
            hint = "Specify whether animation settings will be based on state index, iterations, time steps, or solution time",
            link = "AnimationMode")
    public AnimationMode getAnimationModeEnum()
    {
        // Reads the stored mode as an AnimationMode element.
        return (AnimationMode) getEnum(ANIMATION_MODE_TAG, AnimationMode.class);
    }

    public void setAnimationMode(AnimationMode mode)
    {
        set(ANIMATION_MODE_TAG, mode);
        // Observers are told first, then the default VisRegistry is updated so the displays pick
        // up the new mode.
        getChangedObservable().notifyObservers();
        VisRegistry.getDefault().update();
    }

    @Deprecated
    public int getAnimationMode()
    {
        return getAnimationModeEnum().getValue();
    }

    @Deprecated
    public void setAnimationMode(int value)
    {
        // Maps an int such as STATE_INDEX_ANIMATION_MODE back to its enum element and goes through
        // the enum setter, so observers and the VisRegistry are updated the same way.
        setAnimationMode((AnimationMode)SerializableEnum.Utils.getElement(AnimationMode.class, value));
    }

    /**
     * The arguments are not read; the method only fires the changed observable.
     */
    public void notifyAnimationModeChanged(NeoProperty args)
    {
        getChangedObservable().notifyObservers();
    }

    public boolean isEmpty()
    {
        // The animation counts as empty exactly when the mode is NONE, the opposite of
        // isAnimationEnabled.
        return getAnimationModeEnum() == AnimationMode.NONE;
    }

    public boolean isAnimationEnabled()
    {
        return getAnimationModeEnum() != AnimationMode.NONE;
    }

    public StateIndexAnimationSettings getStateIndexAnimationSettings()
    {
        return (StateIndexAnimationSettings) getClientServerObject(STATE_INDEX_ANIMATION_TAG);
    }

    public IterationAnimationSettings getIterationAnimationSettings()
    {
        return (IterationAnimationSettings) getClientServerObject(ITERATION_ANIMATION_TAG);
    }

    public TimeStepAnimationSettings getTimeStepAnimationSettings()
    {
        return (TimeStepAnimationSettings) getClientServerObject(TIME_STEP_ANIMATION_TAG);
    }

    public PhysicalTimeAnimationSettings getPhysicalTimeAnimationSettings()
    {
        return (PhysicalTimeAnimationSettings) getClientServerObject(PHYSICAL_TIME_ANIMATION_TAG);
    }

    @Override
    public Collection<Object> getChildren()
    {
        ArrayList<Object> keys = new ArrayList<Object>(super.getChildren());

        // Only the settings of the active mode appear as a child; NONE falls to the default branch
        // and adds nothing. In ITERATION mode, for example, the children are the inherited ones
        // plus the iteration settings.
        switch (getAnimationModeEnum())
        {
            case STATE_INDEX:
                keys.add(getStateIndexAnimationSettings());
                break;
            case ITERATION:
                keys.add(getIterationAnimationSettings());
                break;
            case TIME_STEP:
                keys.add(getTimeStepAnimationSettings());
                break;
            case PHYSICAL_TIME:
                keys.add(getPhysicalTimeAnimationSettings());
                break;
            default:
                break;
        }

        return keys;
    }

    @Override
    public String journalChild(ClientServerObject child)
    {
        String j = asJournalSymbol() + ".";

        // Matches the child by identity against each settings getter, giving for example this
        // object's symbol followed by ".getTimeStepAnimationSettings()".
        if (child == getStateIndexAnimationSettings())
            j += "getStateIndexAnimationSettings()";
        else if (child == getIterationAnimationSettings())
            j += "getIterationAnimationSettings()";
        else if (child == getTimeStepAnimationSettings())
            j += "getTimeStepAnimationSettings()";
        else if (child == getPhysicalTimeAnimationSettings())
            j += "getPhysicalTimeAnimationSettings()";
        else
            j = super.journalChild(child);
        return j;
    }
}
