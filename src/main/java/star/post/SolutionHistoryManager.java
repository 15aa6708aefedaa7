/*
 * Simulation-level collection of solution histories. It looks them up by name, creates one for a
 * file through a server command, and removes or clears them. Creation and removal are journaled
 * with their arguments so they can be replayed. The constructor can also switch the server into a
 * debug mode, based on a system property.
 */
package star.post;

import java.util.Collection;
import java.util.Vector;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.NeoBoolArg;
import star.base.neo.NeoJournableArgument;
import star.base.neo.NeoJournalObjectVectorArg;
import star.base.neo.NeoPathArg;
import star.base.neo.NeoProperty;
import star.common.SimulationChild;
import star.common.SimulationObjectManager;
import star.common.SolutionHistoryManagerBase;
import star.locale.annotation.StarBean;

@StarBean(display = "Solution Histories", hint = "Solutions from external files")
public class SolutionHistoryManager extends SimulationObjectManager<SolutionHistory>
        implements SolutionHistoryManagerBase, SimulationChild {
    /**
     * Only the exact, case-sensitive value "true" sends SetVDRDebug; an unset property or any
     * other value does nothing.
     */
    public SolutionHistoryManager(ClientServerObjectKey key) {
        super(key);

        // enable VDR debugging if the VDR_DEBUG system property is "true"
        if ("true".equals(System.getProperty("VDR_DEBUG"))) {
            execute("SetVDRDebug", new NeoProperty());
        }
    }

    /**
     * Clearable whenever at least one history exists, even if none has auto-recorded data.
     */
    public boolean isClearable() {
        return !getSolutionHistories().isEmpty();
    }

    public void clear() {
        NeoProperty args = new NeoProperty();
        execute("ClearAutoRecordedSolutionHistories", args);
        methodToJournal("clear");
    }

    public boolean childVisible() {
        return true;
    }

    /**
     * Order 70, one below the SolutionViewManager's 71.
     */
    public int childOrder() {
        return 70;
    }

    public SolutionHistory getSolutionHistory(String name) {
        return (SolutionHistory) this.getObject(name);
    }


    public Collection<SolutionHistory> getSolutionHistories() {
        return (Collection) this.getObjects();
    }

    public SolutionHistory createForFile(String fileName, boolean loading) {
        return createForFile(fileName, loading, false);
    }

    /**
     * The server returns the new history's key under "SolutionHistory"; a response without it
     * leaves the key null, and the chained getObject call throws. The file name is journaled as a
     * path argument.
     */
    public SolutionHistory createForFile(String fileName, boolean loading, boolean configureForMonitors) {
        NeoProperty args = new NeoProperty();
        args.put("FileName", fileName);
        args.put("Loading", loading);
        args.put("ConfigureForMonitors", configureForMonitors);

        SolutionHistory created = (SolutionHistory) execute("CreateSolutionHistory", args).getObjectKey("SolutionHistory", getObjectRegistry()).getObject();

        NeoJournableArgument[] argsArray = {new NeoPathArg(fileName), new NeoBoolArg(loading), new NeoBoolArg(configureForMonitors)};
        methodToJournal("createForFile", argsArray, created, SolutionHistory.class);

        return created;
    }

    /**
     * Copies the collection into a Vector for removeSolutionHistories and always reports success.
     */
    public boolean deleteChildren(Collection<? extends SolutionHistory> r) {
        removeSolutionHistories(new Vector<SolutionHistory>(r));
        return true;
    }

    /**
     * The removal is journaled before the objects are removed silently.
     */
    public void removeSolutionHistories(Vector<SolutionHistory> solutionHistoryVec) {
        NeoJournableArgument[] argsArray = {new NeoJournalObjectVectorArg(solutionHistoryVec)};
        methodToJournal("removeSolutionHistories", argsArray);

        this.removeObjectsSilently(solutionHistoryVec);
    }


    public Class<? extends ClientServerObject> getManagedType() {
        return SolutionHistory.class;
    }
}
