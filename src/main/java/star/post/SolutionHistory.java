/*
 * Client-side handle for a recorded solution history. Its settings are tagged properties on a
 * server object: auto-record, compression mode, export options, regions, inputs, path, the
 * field-function list and the state count, indices and names. Getters and setters read and write
 * these by tag. Actions such as creating a view or snapshot, rescanning, clearing and reporting
 * I/O statistics work the same way: each sends a named command with a NeoProperty argument bag,
 * then records the call with methodToJournal so it can be replayed. The field-function list is
 * stored once under the Functions tag. Two local vectors cache its scalar/vector split, and the
 * deprecated split setters rebuild the full list from that cache.
 */
package star.post;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Vector;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.NeoBoolArg;
import star.base.neo.NeoJournableArgument;
import star.base.neo.NeoProperty;
import star.base.neo.NeoStringArg;
import star.common.DynamicQuerySelectorInput;
import star.common.FieldFunction;
import star.common.FieldFunctionTypeOption;
import star.common.PartGroup;
import star.common.Representation;
import star.common.RepresentationProvider;
import star.common.Simulation;
import star.common.SimulationObject;
import star.common.StarUpdate;
import star.coremodule.objectselector.FieldFunctionSelectorDescriptor;
import star.coremodule.objectselector.ObjectSelectorInput;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;
import star.vis.VisRegistry;

@StarBean(display = "Solution History", hint = "A Solution History")
public class SolutionHistory extends SimulationObject implements StateNameProvider, RepresentationProvider {
    /**
     * These two tags name child objects fetched with getClientServerObject, as do REGIONS_TAG and
     * INPUTS_TAG below; the remaining tags name plain property values.
     */
    public static final String UPDATE_TAG = "StarUpdate";
    public static final String COMPRESSION_TAG = "Compression";

    public static final String AUTO_RECORD_TAG = "AutoRecord";
    public static final String COMPRESSION_MODE_TAG = "CompressionMode";
    public static final String ADD_REPORT_FIELDFUNCTIONS_TAG = "AddReportFieldFunctions";
    public static final String EXPORT_AT_ALL_STENCILS_TAG = "ExportAtAllStencils";
    public final static String AUTO_RESCAN_TAG = "AutoRescan";
    public static final String REGIONS_TAG = "Regions";
    public static final String INPUTS_TAG = "Inputs";
    public static final String PATH_TAG = "Path";
    public static final String FUNCTIONS_TAG = "Functions";
    public static final String NUM_STATES_TAG = "NumStates";
    public static final String MIN_STATE_INDEX_TAG = "MinStateIndex";
    public static final String MAX_STATE_INDEX_TAG = "MaxStateIndex";
    public static final String STATE_NAMES_TAG = "StateNames";
    /**
     * The extension is stored without its dot; the filter description shows it as a "*.simh"
     * pattern.
     */
    public static final String FILE_EXTENSION = "simh";
    public static final String FILE_FILTER_DESCRIPTION = "Solution history files (*.simh)";
    public SolutionHistory(ClientServerObjectKey key) {
        super(key);
    }


    public StarUpdate getUpdate()
    {
        return (StarUpdate)getClientServerObject(UPDATE_TAG);
    }


    public Compression getCompression()
    {
        return (Compression)getClientServerObject(COMPRESSION_TAG);
    }

    /**
     * The argument is ignored; any update change simply fires the changed observable so listeners
     * re-read this object.
     */
    public void notifyUpdateChanged(NeoProperty args) {
       getChangedObservable().notifyObservers();
    }

    @StarBeanProperty(display = "Compression mode", hint = "Option for reducing simh file size", link = "CompressionMode", expert = true)
    public CompressionMode getCompressionModeEnum() {
        return ((CompressionMode) getEnum(COMPRESSION_MODE_TAG, CompressionMode.class));
    }

    /**
     * The value is stored first, so the observers, the vis registry update and the Compression
     * child's updateUx all see the new mode.
     */
    public void setCompressionMode(CompressionMode v)
    {
        set(COMPRESSION_MODE_TAG, v);
        getChangedObservable().notifyObservers();
        VisRegistry.getDefault().update();
        getCompression().updateUx();
    }

    /**
     * Starts from the base children and adds Update only while auto-record is on, and Compression
     * only when the mode is SO_ZLIB_1. For example, auto-record off with another mode returns just
     * the base list.
     */
    @Override
    public Collection<Object> getChildren()
    {
        ArrayList<Object> keys = new ArrayList<Object>(super.getChildren());

        if(getAutoRecord())
            keys.add(getUpdate());
        if(getCompressionModeEnum() == CompressionMode.SO_ZLIB_1)
            keys.add(getCompression());

        return keys;
    }

    /**
     * Emptiness depends only on the auto-record flag, not on how many states are recorded.
     */
    public boolean isEmpty() {
        return !getAutoRecord();
    }

    @StarBeanProperty(display = "Auto-record", hint = "Record solution data while simulation runs")
    public boolean getAutoRecord() {
        return this.getBoolean(AUTO_RECORD_TAG);
    }

    public void setAutoRecord(boolean v) {
        this.set(AUTO_RECORD_TAG, v);
    }


    //Reporting field functions
    @StarBeanProperty(display = "Export for reporting", hint = "Export auxiliary field functions required for reporting ")
    public boolean getAddReportFieldFunctions() {
        return this.getBoolean(ADD_REPORT_FIELDFUNCTIONS_TAG);
    }

    public void setAddReportFieldFunctions(boolean v) {
        this.set(ADD_REPORT_FIELDFUNCTIONS_TAG, v);
    }
    //End reporting field functions

    @StarBeanProperty(display = "Export inputs at non-native locations", hint  = "Export field functions on inputs at native and non-native locations. ")
    public boolean  getExportAtAllStencils(){
        return this.getBoolean(EXPORT_AT_ALL_STENCILS_TAG);
    }
    public void setExportAtAllStencils(boolean v){
        this.set(EXPORT_AT_ALL_STENCILS_TAG, v);
    }

    @StarBeanProperty(display = "Auto-Rescan", hint = "Auto-Rescan the SimH after export. ")
    public boolean getAutoRescan() {
        return this.getBoolean(AUTO_RESCAN_TAG);
    }
    public void setAutoRescan(boolean v){
        this.set(AUTO_RESCAN_TAG, v);
    }

    //Caching logic
    //scalars/vectors are not stored separately, only one list (FUNCTIONS)
    private Vector<FieldFunction> _cachedScalars = new Vector<FieldFunction>();
    /**
     * Both caches are rebuilt together by updateCached, so they hold the split of whichever list
     * getFunctions or setFunctions last handled.
     */
    private Vector<FieldFunction> _cachedVectors = new Vector<FieldFunction>();

    /**
     * A type selection of index 0 counts as scalar; any other index counts as vector, and isVector
     * is simply its negation.
     */
    private boolean isScalar(FieldFunction f) {
        return f.getTypeOption().getSelected() == 0;
    }

    private boolean isVector(FieldFunction f) {
        return !isScalar(f);
    }

    /**
     * Both caches are cleared before partitioning, so an empty collection leaves both empty. Every
     * function lands in exactly one of the two.
     */
    private void updateCached(Collection<? extends FieldFunction> functions) {
        _cachedScalars.clear();
        _cachedVectors.clear();
        for (FieldFunction f : functions) {
            if (isScalar(f)) {
                _cachedScalars.add(f);
            } else {
                _cachedVectors.add(f);
            }
        }
    }

    /**
     * Calls getFunctions, which also refreshes the caches, then drops the vector entries from the
     * returned vector.
     */
    @Deprecated
    public Vector<FieldFunction> getScalars() {
        Vector<FieldFunction> currentFunctions = getFunctions();
        currentFunctions.removeIf(f -> isVector(f));
        return currentFunctions;
    }

    /**
     * Keeps the cached vectors and appends the given scalars, then replaces the whole list. For
     * example, cached vectors V1 plus an argument of S1, S2 stores V1, S1, S2. The raw Vector
     * means entries are not type-checked here.
     */
    @Deprecated
    public void setScalars(Vector scalarFunctions) {
        Vector<FieldFunction> newFunctions = new Vector<FieldFunction>(_cachedVectors);
        newFunctions.addAll(scalarFunctions);
        setFunctions(newFunctions);
    }

    @Deprecated
    public Vector<FieldFunction> getVectors() {
        Vector<FieldFunction> currentFunctions = getFunctions();
        currentFunctions.removeIf(f -> isScalar(f));
        return currentFunctions;
    }

    /**
     * Mirror of setScalars: the cached scalars come first, followed by the given vectors, and the
     * result replaces the whole list.
     */
    @Deprecated
    public void setVectors(Vector vectorFunctions) {
        Vector<FieldFunction> newFunctions = new Vector<FieldFunction>(_cachedScalars);
        newFunctions.addAll(vectorFunctions);
        setFunctions(newFunctions);
    }

    /**
     * Reads the stored list and refreshes the scalar/vector caches before returning it.
     */
    public Vector<FieldFunction> getFunctions() {
        Vector<FieldFunction> currentFunctions = getObjectVector(FUNCTIONS_TAG);
        updateCached(currentFunctions);
        return currentFunctions;
    }

    /**
     * The caches are updated before the server write, so they match the list just sent.
     */
    public void setFunctions(Collection<? extends FieldFunction> functions) {
        updateCached(functions);
        setObjectVector(FUNCTIONS_TAG, functions);
    }


    /**
     * The selector preselects the current list, offers only these six function types plus derived
     * functions, and allows multiple selections. Calling getFunctions here also refreshes the
     * caches.
     */
    @StarBeanProperty(display = "Functions", hint = "Field functions to be saved")
    public ObjectSelectorInput getFunctionsInput()
    {
        FieldFunctionSelectorDescriptor descriptor = new FieldFunctionSelectorDescriptor.Builder(getSimulation()).
                selected(getFunctions()).
                types(FieldFunctionTypeOption.Type.SCALAR,
                        FieldFunctionTypeOption.Type.RELATIVE_SCALAR,
                        FieldFunctionTypeOption.Type.VECTOR,
                        FieldFunctionTypeOption.Type.RELATIVE_VECTOR,
                        FieldFunctionTypeOption.Type.POSITION,
                        FieldFunctionTypeOption.Type.ARRAY).
                includeDerived(true).
                multiSelect(true).build();
        return new ObjectSelectorInput(descriptor);
    }

    /**
     * The whole function list is replaced by every instance the selector reports as selected.
     */
    public void setFunctionsInput(ObjectSelectorInput v)
    {
        setFunctions(v.getAllSelectedInstances());
    }

    /**
     * The wrapper edits the existing Regions part group; the setter applies the query to that same
     * group instead of replacing it.
     */
    @StarBeanProperty(display = "Regions", hint = "Save solution data for these regions", expert = true)
    public DynamicQuerySelectorInput getRegionsInput()
    {
        return new DynamicQuerySelectorInput(getRegions());
    }

    public void setRegionsInput(DynamicQuerySelectorInput v)
    {
        v.applyTo(getRegions());
    }

    public PartGroup getRegions() {
        return (PartGroup) getClientServerObject(REGIONS_TAG);
    }

    @StarBeanProperty(display = "Inputs", hint = "Save solution data for the Parts in Inputs")
    public DynamicQuerySelectorInput getInputsInput()
    {
        return new DynamicQuerySelectorInput(getInputs());
    }
    public void setInputsInput(DynamicQuerySelectorInput v)
    {
        v.applyTo(getInputs());
    }

    public PartGroup getInputs() {
        return (PartGroup) getClientServerObject(INPUTS_TAG);
    }

    /**
     * Kept as an alias; it returns the same Inputs part group.
     */
    @Deprecated
    public PartGroup getBoundaries()
    {
        return getInputs();
    }

    @StarBeanProperty(display = "Path", hint = "Name and location of recorded solution file")
    public File getPath() {
        return this.getFile(PATH_TAG);
    }

    /**
     * The count is read as stored on the server and cannot be set from here.
     */
    @StarBeanProperty(readOnly = true, display = "States", hint = "The number of recorded states")
    public int getNumberOfStates() {
        return (this.getInt(NUM_STATES_TAG));
    }

    /**
     * Minimum and maximum indices are read as stored values; nothing here derives them from the
     * count or the names.
     */
    public int getMinStateIndex() {
        return this.getInt(MIN_STATE_INDEX_TAG);
    }
    public int getMaxStateIndex() {
        return this.getInt(MAX_STATE_INDEX_TAG);
    }

    /**
     * StateNameEditor offers these names through the StateNameProvider interface.
     */
    public Collection<String> getStateNames() {
        return (this.getStringVector(STATE_NAMES_TAG));
    }

    /**
     * Same as passing false for configureForMonitors.
     */
    public RecordedSolutionView createRecordedSolutionView()
    {
        return createRecordedSolutionView(false);
    }

    /**
     * The server receives the simulation's SolutionViewManager and the flag, and answers with the
     * new view's key. Only the flag is journaled, because this method looks up the manager from
     * the simulation on every call.
     */
    public RecordedSolutionView createRecordedSolutionView(boolean configureForMonitors)
    {
        NeoProperty args = new NeoProperty();
        args.put("SolutionViewManager", getSimulation().get(SolutionViewManager.class));
        args.put("ConfigureForMonitors", configureForMonitors);
        NeoProperty response = execute("CreateRecordedSolutionView", args);
        RecordedSolutionView created = getRecordedSolutionViewFrom(response);
        NeoJournableArgument[] argsArray = {new NeoBoolArg(configureForMonitors)};
        methodToJournal("createRecordedSolutionView", argsArray, created, RecordedSolutionView.class);
        return created;
    }
    /**
     * Resolves the returned key through this object's registry and casts the result to a
     * RecordedSolutionView.
     */
    private RecordedSolutionView getRecordedSolutionViewFrom(NeoProperty response)
    {
        // A response without this key leaves key null, and the line below then throws.
        ClientServerObjectKey key = response.getObjectKey("RecordedSolutionView", getObjectRegistry());
        return (RecordedSolutionView) key.getObject();
    }



    /**
     * The command runs first; the snapshot name is then journaled as a string argument.
     */
    public void createSnapshot(String snapshotName)
    {
        NeoProperty args = new NeoProperty();
        args.put("SnapshotName", snapshotName);
        execute("CreateSnapshot", args);

        NeoJournableArgument[] argsArray = {new NeoStringArg(snapshotName)};
        methodToJournal("createSnapshot", argsArray);
    }


    /**
     * Rescan sends an empty argument bag; the server does the re-read from the stored path.
     */
    public void rescanFile()
    {
        NeoProperty args = new NeoProperty();
        execute("RescanSolutionHistoryFile", args);

        methodToJournal("rescanFile");
    }


    /**
     * clear and clearAutoRecorded send different server commands; which states each removes is
     * decided on the server.
     */
    public void clear()
    {
        NeoProperty args = new NeoProperty();
        execute("ClearSolutionHistory", args);

        methodToJournal("clear");
    }


    public void clearAutoRecorded()
    {
        NeoProperty args = new NeoProperty();
        execute("ClearAutoRecordedSolutionHistory", args);

        methodToJournal("clearAutoRecorded");
    }


    /**
     * Unlike the other commands in this class, this one goes through executeAndWait.
     */
    public void reportIOStats()
    {
        NeoProperty args = new NeoProperty();
        executeAndWait("ReportIOStatistics", args);

        methodToJournal("reportIOStats");
    }

    /**
     * Returns the simulation's default finite-volume representation rather than one tied to this
     * history.
     */
    public Representation getRepresentation() {
        Simulation sim = getSimulation();
        return sim.getRepresentationManager().getDefaultFvRepresentation();
    }

    /**
     * Known children are matched by identity against each getter in turn. For example, the Inputs
     * group yields the journal symbol followed by ".getInputs()". Any other child falls back to
     * the base naming.
     */
    public String journalChild(ClientServerObject child)
    {
        String j = asJournalSymbol() + ".";
        if (child == getRegions())
            j += "getRegions()";
        else if (child == getInputs())
            j += "getInputs()";
        else if (child == getUpdate())
            j += "getUpdate()";
        else if (child == getCompression())
            j += "getCompression()";
        else
            j = super.journalChild(child);
        return j;
    }
}
