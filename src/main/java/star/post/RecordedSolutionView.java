/*
 * Exposes a recorded solution view whose loaded state can be chosen by state name, state index,
 * iteration, time step or physical time, and sends commands that act on it to the server. The
 * solution history, the three state selectors, the animation and the representation are
 * server-side child objects looked up by string key on every call, so no references are held in
 * fields here. State names and the index range come from the solution history and fall back to an
 * empty list or 0 when no history is attached. Commands travel as NeoProperty arguments, and
 * several are also written to the journal with their arguments or created objects.
 */
package star.post;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Vector;

import star.annotation.StarBeanBounded;
import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.NamedObject;
import star.base.neo.NeoJournableArgument;
import star.base.neo.NeoJournalObjectVectorArg;
import star.base.neo.NeoProperty;
import star.base.neo.ScalarRange;
import star.common.BoundedScalarInput;
import star.common.BoundedScalarInputEditor;
import star.common.MappedTargetImportedModel;
import star.common.Representation;
import star.common.RepresentationProvider;
import star.common.SolutionView;
import star.common.SolutionViewUpdateEvent;
import star.common.StarCommandHelper;
import star.common.screenplay.ScreenplayComponentNameProvider;
import star.common.screenplay.StarBeanAnimationProperty;
import star.common.screenplay.traits.ScreenplayProperty;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;
import star.post.ui.SolutionHistoryEditor;

/**
 * The recorded solution view.
 */
@StarBean(display = "RecordedSolutionView",
        hint = "Recorded solution view",
        visualId = "SolutionViewIcon")
@SuppressWarnings("UnusedDeclaration")
public class RecordedSolutionView extends SolutionView implements StateNameProvider, RepresentationProvider, ScreenplayComponentNameProvider
{
    /**
     * Keys under which the property values and child objects of this view are stored; the getters
     * and setters look values up by these strings.
     */
    public static final String SOLUTION_ANIMATION_TAG = "SolutionAnimation";
    public static final String SOLUTION_HISTORY_TAG = "SolutionHistory";
    public static final String STATE_NAME_TAG = "StateName";
    public static final String STATE_INDEX_TAG = "StateIndex";
    public static final String SOLUTION_VIEW_UPDATE_EVENTS_TAG = "SolutionViewUpdateEvents";
    public static final String ADD_METRICS_TAG = "AddMetrics";
    /**
     * Private key used only by getRepresentation.
     */
    private static final String SOLUTION_REPRESENTATION_TAG = "SolutionRepresentation";

    public RecordedSolutionView(ClientServerObjectKey key)
    {
        super(key);
    }

    /**
     * Returns the child stored under the solution representation key, cast to Representation,
     * which is what RepresentationProvider asks for.
     */
    public Representation getRepresentation()
    {
        return (Representation) getClientServerObject(SOLUTION_REPRESENTATION_TAG);
    }

    @Override
    public Collection<String> getStateNames()
    {
        SolutionHistory solutionHistory = getSolutionHistory();
        // With no history attached a new empty list is returned, so callers never receive null.
        if (solutionHistory == null)
        {
            return new ArrayList<String>();
        }
        else
        {
            return solutionHistory.getStateNames();
        }
    }

    /**
     * Gets the solution history object for this Recorded Solution View object.
     */
    @StarBeanProperty(editor = SolutionHistoryEditor.class,
            display = "Solution History",
            hint = "Solution History associated with this Recorded Solution View",
            index = 0,
            readOnly = true)
    public SolutionHistory getSolutionHistory()
    {
        return (SolutionHistory) getClientServerObject(SOLUTION_HISTORY_TAG);
    }

    /**
     * Stores the history first and only then fires the changed observable, so observers read the
     * new history.
     */
    public void setSolutionHistory(SolutionHistory solutionHistory)
    {
        set(SOLUTION_HISTORY_TAG, solutionHistory);
        getChangedObservable().notifyObservers();
    }

    /**
     * The argument is not read; any change of the history just fires the changed observable.
     */
    public void notifySolutionHistoryChanged(NeoProperty prop)
    {
        getChangedObservable().notifyObservers();
    }

    /**
     * Gets the current state index.
     */
    @StarBeanProperty(
            display = "State Index",
            hint = "The index of the currently loaded state",
            index = 2,
            booleanValues = @StarBeanProperty.BooleanValue(key = "Use_Slider", value = true))
    @StarBeanBounded(dynamic = true)
    @StarBeanAnimationProperty(screenplayProperty = ScreenplayProperty.RecordedSolutionView_StateIndex)
    public int getStateIndex()
    {
        return getInt(STATE_INDEX_TAG);
    }

    /**
     * Sets the state index.
     */
    public void setStateIndex(int stateIndex)
    {
        set(STATE_INDEX_TAG, stateIndex);
    }

    /**
     * Return the current state index range.
     */
    public ScalarRange getStateIndexRange()
    {
        // Builds the slider range from the history's lowest and highest index; with no history
        // both ends are 0, giving the range [0, 0].
        ScalarRange range = new ScalarRange(getMinStateIndex(), getMaxStateIndex());
        // Marked integral because a state index is a whole number.
        range.setIntegral(true);
        return range;
    }

    /**
     * Returns 0 when no history is attached, matching getMaxStateIndex so the range collapses to a
     * single point.
     */
    public int getMinStateIndex()
    {
        SolutionHistory solutionHistory = getSolutionHistory();
        if (solutionHistory == null)
        {
            return 0;
        }
        else
        {
            return solutionHistory.getMinStateIndex();
        }
    }

    public int getMaxStateIndex()
    {
        SolutionHistory solutionHistory = getSolutionHistory();
        if (solutionHistory == null)
        {
            return 0;
        }
        else
        {
            return solutionHistory.getMaxStateIndex();
        }
    }

    /**
     * Gets the state name.
     */
    @StarBeanProperty(display = "State Name",
            hint = "The name of the currently loaded solution state",
            editor = StateNameEditor.class,
            index = 1)
    public String getStateName()
    {
        return getString(STATE_NAME_TAG);
    }

    /**
     * Sets the state name.
     */
    public void setStateName(String name)
    {
        set(STATE_NAME_TAG, name);
    }

    /**
     * Gets the iteration.
     */
    @StarBeanProperty(display = "Iteration",
            hint = "The currently loaded iteration",
            index = 4,
            booleanValues = @StarBeanProperty.BooleanValue(key = "Use_Slider", value = true))
    @StarBeanBounded(dynamic = true)
    @StarBeanAnimationProperty(screenplayProperty = ScreenplayProperty.RecordedSolutionView_Iteration)
    public int getIteration()
    {
        // The iteration is held by the iteration state selector, not by this view; each call looks
        // the selector up again by its key.
        return getIterationStateSelector().getIteration();
    }

    /**
     * Sets the iteration.
     */
    public void setIteration(int iteration)
    {
        getIterationStateSelector().setIteration(iteration);
    }

    /**
     * Return the current iteration range.
     */
    public ScalarRange getIterationRange()
    {
        // The range comes from the selector, unlike the state index range, which is built here
        // from the history.
        return getIterationStateSelector().getRange();
    }

    /**
     * Gets the time step.
     */
    @StarBeanProperty(display = "Time Step",
            hint = "The currently loaded time step",
            index = 5,
            booleanValues = @StarBeanProperty.BooleanValue(key = "Use_Slider", value = true))
    @StarBeanBounded(dynamic = true)
    @StarBeanAnimationProperty(screenplayProperty = ScreenplayProperty.RecordedSolutionView_TimeStep)
    public int getTimeStep()
    {
        return getTimeStepStateSelector().getTimeStep();
    }

    /**
     * Sets the time step.
     */
    public void setTimeStep(int timeStep)
    {
        getTimeStepStateSelector().setTimeStep(timeStep);
    }

    /**
     * Return the current time step range.
     */
    public ScalarRange getTimeStepRange()
    {
        return getTimeStepStateSelector().getRange();
    }

    /**
     * Gets the physical time.
     */
    @StarBeanProperty(display = "Solution Time",
            hint = "The currently loaded solution physical time",
            editor = BoundedScalarInputEditor.class,
            link = "PhysicalTime",
            index = 6)
    @StarBeanAnimationProperty(screenplayProperty = ScreenplayProperty.RecordedSolutionView_SolutionTime)
    public BoundedScalarInput getPhysicalTimeInput()
    {
        // Returns the selector's bounded input object; getPhysicalTime below returns the plain
        // double from the same selector.
        return getPhysicalTimeStateSelector().getPhysicalTimeInput();
    }

    /**
     * Sets the physical time.
     */
    public void setPhysicalTimeInput(BoundedScalarInput input)
    {
        getPhysicalTimeStateSelector().setPhysicalTimeInput(input);
    }

    public double getPhysicalTime()
    {
        return getPhysicalTimeStateSelector().getPhysicalTime();
    }

    public void setPhysicalTime(double time)
    {
        getPhysicalTimeStateSelector().setPhysicalTime(time);
    }

    public PhysicalTimeStateSelector getPhysicalTimeStateSelector()
    {
        // The selectors are stored under the literal keys "PhysicalTime", "Iteration" and
        // "TimeStep"; "PhysicalTime" is also the link named on getPhysicalTimeInput's property.
        return (PhysicalTimeStateSelector) getClientServerObject("PhysicalTime");
    }

    public IterationStateSelector getIterationStateSelector()
    {
        return (IterationStateSelector) getClientServerObject("Iteration");
    }

    public TimeStepStateSelector getTimeStepStateSelector()
    {
        return (TimeStepStateSelector) getClientServerObject("TimeStep");
    }

    public SolutionAnimation getSolutionAnimation()
    {
        return (SolutionAnimation) getClientServerObject(SOLUTION_ANIMATION_TAG);
    }

    public Vector<SolutionViewUpdateEvent> getSolutionViewUpdateEvents()
    {
        // Returns the object vector stored under the update events key.
        return getObjectVector(SOLUTION_VIEW_UPDATE_EVENTS_TAG);
    }

    public boolean getAddMetrics()
    {
        return getBoolean(ADD_METRICS_TAG);
    }

    public void setAddMetrics(boolean addMetrics)
    {
        set(ADD_METRICS_TAG, addMetrics);
    }

    /**
     * Always reports the view as non-empty.
     */
    public boolean isEmpty()
    {
        return false;
    }

    @Override
    public Collection<Object> getChildren()
    {
        // Copies the inherited children and appends the animation, so the animation is listed
        // after them.
        ArrayList<Object> keys = new ArrayList<Object>(super.getChildren());

        keys.add(getSolutionAnimation());

        return keys;
    }

    public void resetLoadedStates(Vector<String> states)
    {
        NeoProperty args = new NeoProperty();

        args.put("RecordedSolutionView", this);
        args.put("States", states);

        // Blocks until the server has reset the loaded states to the given names; only after that
        // is the call journaled with the states vector as its one argument.
        executeAndWait("ResetLoadedStates", args);

        NeoJournableArgument[] argsArray = {new NeoJournalObjectVectorArg(states)};

        methodToJournal("resetLoadedStates", argsArray);
    }

    public SolutionRepresentation createRepresentation()
    {
        NeoProperty args = new NeoProperty();

        args.put("RecordedSolutionView", this);

        // Runs the create command and takes the new representation from the response.
        NeoProperty response = execute("CreateSolutionRepresentation", args);

        SolutionRepresentation created = getSolutionRepresentationFrom(response);

        // Journals the call together with the created object and its class, so a replayed macro
        // can refer to the result.
        methodToJournal("createRepresentation", created, SolutionRepresentation.class);

        return created;
    }

    private SolutionRepresentation getSolutionRepresentationFrom(NeoProperty response)
    {
        // Reads the object key stored under SolutionRepresentation in the response and resolves it
        // against this object's registry before casting.
        ClientServerObjectKey key = response.getObjectKey("SolutionRepresentation", getObjectRegistry());

        return (SolutionRepresentation) key.getObject();
    }

    public boolean hasAnimation()
    {
        // True whenever the animation mode is anything other than NONE.
        return getSolutionAnimation().isAnimationEnabled();
    }

    @Override
    public String journalChild(ClientServerObject child)
    {
        // Builds the journal expression for a child by identity; for the iteration selector, for
        // example, it yields this view's journal symbol followed by
        // ".getIterationStateSelector()". Any other child is handed to the superclass, whose
        // result replaces the prefix entirely.
        String j = asJournalSymbol() + ".";

        if (child == getPhysicalTimeStateSelector())
            j += "getPhysicalTimeStateSelector()";
        else if (child == getIterationStateSelector())
            j += "getIterationStateSelector()";
        else if (child == getTimeStepStateSelector())
            j += "getTimeStepStateSelector()";
        else if (child == getSolutionAnimation())
            j += "getSolutionAnimation()";
        else
            j = super.journalChild(child);

        return j;
    }

    public MappedTargetImportedModel createStaticCaeModelFromRecordedParts(List<? extends NamedObject> parts)
    {
        NeoProperty args = new NeoProperty();

        // Adds the named objects of the given parts to the arguments before this view is added,
        // and the created model is read back from the response under MappedTargetImportedModel.
        StarCommandHelper.addNamedObjectsTo(args, parts);

        args.put("RecordedSolutionView", this);

        NeoProperty response = execute("CreateStaticCaeModelFromRecordedParts", args);

        return (MappedTargetImportedModel) response.getObject("MappedTargetImportedModel", getObjectRegistry());
    }

    public MappedTargetImportedModel createStaticCaeModelFromRecordedParts()
    {
        NeoProperty args = new NeoProperty();

        args.put("RecordedSolutionView", this);

        // Same server command without a parts list.
        NeoProperty response = execute("CreateStaticCaeModelFromRecordedParts", args);

        MappedTargetImportedModel created = (MappedTargetImportedModel) response.getObject("MappedTargetImportedModel", getObjectRegistry());

        // Journals the created model with its class so a replayed macro can capture it.
        methodToJournal("createStaticCaeModelFromRecordedParts", created,
                MappedTargetImportedModel.class);

        return created;
    }
}
