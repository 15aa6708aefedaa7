/*
 * Simulation-level container of solution views. It is a child of the simulation and owns the
 * shared solution animation director. New views are created through server commands that return
 * the view object in the response. Creation and removal are journaled, and journalChild gives the
 * animation director its own accessor name in the journal.
 */
package star.post;

import java.util.Collection;
import java.util.Vector;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObjectManager;
import star.base.neo.NeoJournableArgument;
import star.base.neo.NeoJournalObjectArg;
import star.base.neo.NeoJournalObjectVectorArg;
import star.base.neo.NeoProperty;
import star.common.AnimationDirectorBase;
import star.common.AnimationDirectorBaseProvider;
import star.common.Model;
import star.common.Simulation;
import star.common.SimulationChild;
import star.common.SimulationProvider;
import star.common.SolutionView;
import star.common.SolutionViewCollection;
import star.common.Solver;
import star.locale.annotation.StarBean;

@StarBean(display = "Solution Views", hint = "Solution views")
public class SolutionViewManager extends ClientServerObjectManager<SolutionView> implements SimulationChild, AnimationDirectorBaseProvider, SolutionViewCollection, SimulationProvider {
    public static final String SOLUTION_ANIMATION_DIRECTOR_TAG = "SolutionAnimationDirector";

    public SolutionViewManager(ClientServerObjectKey key) {
        super(key);
    }

    /**
     * Always shown as a child; order 71 follows the solution history manager's 70.
     */
    public boolean childVisible() {
        return true;
    }

    public int childOrder() {
        return 71;
    }

    public SolutionView getSolutionView(String name) {
        return (SolutionView) this.getObject(name);
    }


    public Collection<SolutionView> getSolutionViews() {
        return (Collection) this.getObjects();
    }

    /**
     * Copying is never offered for this manager.
     */
    public boolean canCopy() {
        return false;
    }

    /**
     * The parent is cast to Simulation, so this manager must sit directly under a Simulation or
     * the cast fails.
     */
    public Simulation getSimulation()
    {
        return (Simulation) getParent();
    }

    public Class<? extends ClientServerObject> getManagedType() {
        return SolutionView.class;
    }

    /**
     * The director is a child object fetched by tag; getAnimationDirectorBase returns the same
     * object through the generic interface.
     */
    public SolutionAnimationDirector getAnimationDirector()
    {
        return (SolutionAnimationDirector)getClientServerObject(SOLUTION_ANIMATION_DIRECTOR_TAG);
    }

    public AnimationDirectorBase getAnimationDirectorBase()
    {
        return getAnimationDirector();
    }

    /**
     * Copies the collection into a Vector for removeSolutionViews and always reports success.
     */
    public boolean deleteChildren(Collection<? extends SolutionView> r) {
        removeSolutionViews(new Vector<SolutionView>(r));
        return true;
    }

    /**
     * The removal is journaled before the views are removed silently.
     */
    public void removeSolutionViews(Vector<SolutionView> solutionViewVec) {
        NeoJournableArgument[] argsArray = {new NeoJournalObjectVectorArg(solutionViewVec)};
        methodToJournal("removeSolutionViews", argsArray);

        this.removeObjectsSilently(solutionViewVec);
    }

    /**
     * Only the animation director gets a dedicated accessor; any other child uses the base naming.
     */
    public String journalChild(ClientServerObject child)
    {
        String j = asJournalSymbol() + ".";
        if (child == getAnimationDirector())
            j += "getAnimationDirector()";
        else
            j = super.journalChild(child);
        return j;
    }

    /**
     * The server answers with the view object itself under "HbSolutionView", read with getObject
     * rather than through a key. The model is journaled as an object reference.
     */
    public SolutionView createHbSolutionView(Model model) {
        NeoProperty inputs = new NeoProperty();
        inputs.put("Model", model);

        NeoProperty response = execute("CreateHbSolutionView", inputs);

        SolutionView created = (SolutionView) response.getObject("HbSolutionView", getObjectRegistry());

        NeoJournableArgument[] argsArray = {new NeoJournalObjectArg(model)};
        methodToJournal("createHbSolutionView", argsArray, created, SolutionView.class);

        return created;
    }


    /**
     * Same pattern as createHbSolutionView, keyed by the solver and the "NormalModesSolutionView"
     * response entry.
     */
    public SolutionView createNormalModesSolutionView(Solver solver) {
        NeoProperty inputs = new NeoProperty();
        inputs.put("Solver", solver);

        NeoProperty response = execute("CreateNormalModesSolutionView", inputs);

        SolutionView created = (SolutionView) response.getObject("NormalModesSolutionView", getObjectRegistry());

        NeoJournableArgument[] argsArray = {new NeoJournalObjectArg(solver)};
        methodToJournal("createNormalModesSolutionView", argsArray, created, SolutionView.class);

        return created;
    }
}
