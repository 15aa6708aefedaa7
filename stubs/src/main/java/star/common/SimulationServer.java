// Stand-in for the host application's simulation server: runs the commands the module sends, on the shared objects.
package star.common;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.ToDoubleFunction;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.NamedObject;
import star.base.neo.NeoProperty;
import star.base.neo.Server;
import star.coremodule.ApplicationManager;
import star.post.AnimationMode;
import star.post.Compression;
import star.post.CompressionDigits;
import star.post.CurrentSolutionView;
import star.post.FvRecordedObject;
import star.post.FvRecordedObjectManager;
import star.post.FvRecordedPart;
import star.post.FvRecordedSurface;
import star.post.FvRecordedVolume;
import star.post.IntegerAnimationSettings;
import star.post.IterationAnimationSettings;
import star.post.IterationStateSelector;
import star.post.PhysicalTimeAnimationSettings;
import star.post.PhysicalTimeStateSelector;
import star.post.RecordedSolutionView;
import star.post.SolutionAnimation;
import star.post.SolutionAnimationDirector;
import star.post.SolutionAnimationSettings;
import star.post.SolutionHistory;
import star.post.SolutionHistoryManager;
import star.post.SolutionRepresentation;
import star.post.SolutionViewManager;
import star.post.StateIndexAnimationSettings;
import star.post.TimeStepAnimationSettings;
import star.post.TimeStepStateSelector;

/**
 * A .simh file is, in this stand-in, a text file with one recorded state a line:
 * name TAB iteration TAB time step TAB time TAB snapshot|auto.
 */
public class SimulationServer extends Server {
    /** Milliseconds each animation frame is shown. */
    private static final long FRAME_MILLIS = 50;

    private final Map<ClientServerObject, Set<SolutionView>> _animating = new ConcurrentHashMap<>();
    private final Map<SolutionView, Double> _recordLengths = new ConcurrentHashMap<>();

    /** One recorded state of a .simh file. */
    static final class State {
        final String name;
        final int iteration;
        final int timeStep;
        final double time;
        final boolean auto;

        State(String line) {
            String[] f = line.split("\t");
            name = f[0];
            iteration = Integer.parseInt(f[1]);
            timeStep = Integer.parseInt(f[2]);
            time = Double.parseDouble(f[3]);
            auto = "auto".equals(f[4]);
        }
    }

    /**
     * Makes each object by reflection, in this same process, through its constructor that takes a
     * ClientServerObjectKey. In the host application, the server is a separate process from the
     * client that works with these objects.
     */
    public <T extends ClientServerObject> T create(Class<T> type, ClientServerObject parent) {
        try {
            return type.getConstructor(ClientServerObjectKey.class).newInstance(new ClientServerObjectKey(this, parent));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    void addFieldFunction(FieldFunctionManager manager, Class<? extends FieldFunction> type, String name, FieldFunctionTypeOption.Type functionType) {
        FieldFunction function = create(type, manager);
        function.serverSet(FieldFunction.TYPE_TAG, functionType);
        manager.addObject(function, name);
    }

    @Override
    public NeoProperty execute(ClientServerObject target, String command, NeoProperty args) {
        NeoProperty answer = new NeoProperty();
        Simulation simulation = (Simulation) ApplicationManager.getSingleton().getRootObject(target);
        switch (command) {
            case "SetVDRDebug":
                System.out.println("VDR debugging is on");
                break;
            case "CreateSolutionHistory":
                answer.put("SolutionHistory", createSolutionHistory((SolutionHistoryManager) target, args));
                break;
            case "CreateSnapshot":
                createSnapshot((SolutionHistory) target, (String) args.get("SnapshotName"), simulation);
                break;
            case "RescanSolutionHistoryFile":
                rescan((SolutionHistory) target);
                break;
            case "ClearSolutionHistory":
                clear((SolutionHistory) target, false);
                break;
            case "ClearAutoRecordedSolutionHistory":
                clear((SolutionHistory) target, true);
                break;
            case "ClearAutoRecordedSolutionHistories":
                for (SolutionHistory history : ((SolutionHistoryManager) target).getSolutionHistories()) {
                    clear(history, true);
                }
                break;
            case "ReportIOStatistics":
                reportIOStatistics((SolutionHistory) target);
                break;
            case "CreateRecordedSolutionView":
                answer.put("RecordedSolutionView", createRecordedSolutionView((SolutionHistory) target,
                        (SolutionViewManager) args.get("SolutionViewManager"), (Boolean) args.get("ConfigureForMonitors")));
                break;
            case "ResetLoadedStates":
                RecordedSolutionView view = (RecordedSolutionView) target;
                List<?> names = (List<?>) args.get("States");
                List<State> states = readStates(view.getSolutionHistory());
                for (int i = 0; i < states.size(); i++) {
                    if (!names.isEmpty() && states.get(i).name.equals(names.get(0))) {
                        loadState(view, i, states);
                    }
                }
                break;
            case "CreateSolutionRepresentation":
                answer.put("SolutionRepresentation", createSolutionRepresentation((RecordedSolutionView) target, simulation));
                break;
            case "LoadStarPostRecordedRepresentation":
                loadRecordedRepresentation((SolutionRepresentation) target);
                break;
            case "CreateStaticCaeModelFromRecordedParts":
                answer.put("MappedTargetImportedModel", createStaticCaeModel((RecordedSolutionView) target, args, simulation));
                break;
            case "CreateHbSolutionView":
                answer.put("HbSolutionView", createSolutionView((SolutionViewManager) target, (NamedObject) args.get("Model")));
                break;
            case "CreateNormalModesSolutionView":
                answer.put("NormalModesSolutionView", createSolutionView((SolutionViewManager) target, (NamedObject) args.get("Solver")));
                break;
            case "MarkAnimatingSolutionViews":
                Set<SolutionView> animating = _animating.computeIfAbsent(target, t -> new LinkedHashSet<>());
                for (SolutionView v : views(args)) {
                    if ((Boolean) args.get("Flag")) {
                        animating.add(v);
                    } else {
                        animating.remove(v);
                    }
                }
                break;
            case "SetRecordLength":
                for (SolutionView v : views(args)) {
                    _recordLengths.put(v, (Double) args.get("Length"));
                    System.out.println("Record length of " + v.getPresentationName() + ": " + args.get("Length"));
                }
                break;
            case "ResetAnimationOutput":
                for (SolutionView v : views(args)) {
                    _recordLengths.remove(v);
                    System.out.println("Animation output reset: " + v.getPresentationName());
                }
                break;
            case "PlayAnimation":
                Thread player = new Thread(() -> play((SolutionAnimationDirector) target), "Animation");
                player.setDaemon(true);
                player.start();
                break;
            default:
                throw new IllegalArgumentException("Unknown command " + command);
        }
        return answer;
    }

    @Override
    public void propertySet(ClientServerObject target, String tag) {
        if (target instanceof RecordedSolutionView && (tag.equals("StateIndex") || tag.equals("StateName"))) {
            RecordedSolutionView view = (RecordedSolutionView) target;
            List<State> states = readStates(view.getSolutionHistory());
            for (int i = 0; i < states.size(); i++) {
                if (tag.equals("StateIndex") ? i == view.getStateIndex() : states.get(i).name.equals(view.getStateName())) {
                    loadState(view, i, states);
                }
            }
        } else if (target instanceof IterationStateSelector && tag.equals(IterationStateSelector.CURRENT_ITERATION_TAG)) {
            loadNearest((RecordedSolutionView) target.getParent(), s -> s.iteration, ((IterationStateSelector) target).getIteration());
        } else if (target instanceof TimeStepStateSelector && tag.equals(TimeStepStateSelector.CURRENT_TIME_STEP_TAG)) {
            loadNearest((RecordedSolutionView) target.getParent(), s -> s.timeStep, ((TimeStepStateSelector) target).getTimeStep());
        } else if (target.getParent() instanceof PhysicalTimeStateSelector && tag.equals(ScalarPhysicalQuantity.VALUE_TAG)) {
            loadNearest((RecordedSolutionView) target.getParent().getParent(), s -> s.time, ((ScalarPhysicalQuantity) target).getSIValue());
        } else if (target instanceof SolutionHistory && tag.equals(SolutionHistory.AUTO_RECORD_TAG)) {
            target.serverSet("Update", ((SolutionHistory) target).getAutoRecord());
        } else if (target instanceof Part && tag.equals(NamedObject.PRESENTATION_NAME_TAG)) {
            renameRecordedObjects((Part) target);
        }
    }

    /** The views of a removed history lose it; the view of a removed representation loses it; a removed view stops animating. */
    @Override
    public void objectsRemoved(Collection<?> objects) {
        for (Object o : objects) {
            RecordedSolutionView shown = o instanceof SolutionRepresentation ? (RecordedSolutionView) ((SolutionRepresentation) o).getSolutionView() : null;
            if (shown != null && shown.getRepresentation() == o) {
                shown.serverSet("SolutionRepresentation", null);
            }
            for (Set<SolutionView> animating : _animating.values()) {
                animating.remove(o);
            }
            if (o instanceof SolutionHistory) {
                for (SolutionView v : ((SolutionHistory) o).getSimulation().get(SolutionViewManager.class).getSolutionViews()) {
                    if (v instanceof RecordedSolutionView && ((RecordedSolutionView) v).getSolutionHistory() == o) {
                        v.serverSet(RecordedSolutionView.SOLUTION_HISTORY_TAG, null);
                    }
                }
            }
        }
    }

    /** The views a director animates now. */
    public Collection<SolutionView> getAnimatingViews(ClientServerObject director) {
        return new ArrayList<>(_animating.getOrDefault(director, new LinkedHashSet<>()));
    }

    public Double getRecordLength(SolutionView view) {
        return _recordLengths.get(view);
    }

    // solution histories

    private SolutionHistory createSolutionHistory(SolutionHistoryManager manager, NeoProperty args) {
        String fileName = (String) args.get("FileName");
        SolutionHistory history = create(SolutionHistory.class, manager);
        history.serverSet(SolutionHistory.PATH_TAG, fileName);
        PartGroup regions = create(PartGroup.class, history);
        PartGroup inputs = create(PartGroup.class, history);
        List<NamedObject> regionParts = new ArrayList<>();
        for (Part part : manager.getSimulation().getParts()) {
            if (part.isRegion()) {
                regionParts.add(part);
            }
        }
        regions.serverSet(PartGroup.PARTS_TAG, new Vector<>(regionParts));
        history.serverSet(SolutionHistory.REGIONS_TAG, regions);
        history.serverSet(SolutionHistory.INPUTS_TAG, inputs);
        history.serverSet(SolutionHistory.UPDATE_TAG, create(StarUpdate.class, history));
        Compression compression = create(Compression.class, history);
        CompressionDigits digits = create(CompressionDigits.class, compression);
        digits.serverSet(CompressionDigits.N_DIGITS_TAG, 4);
        compression.serverSet(Compression.COMPRESSION_DIGITS_TAG, digits);
        history.serverSet(SolutionHistory.COMPRESSION_TAG, compression);

        String name = new File(fileName).getName().replaceFirst("\\.simh$", "");
        manager.addObject(history, name);
        boolean loading = (Boolean) args.get("Loading");
        if (!loading) {
            writeLines(history, new ArrayList<>());
        }
        rescan(history);
        if (loading) {
            createRecordedSolutionView(history, manager.getSimulation().get(SolutionViewManager.class),
                    (Boolean) args.get("ConfigureForMonitors"));
        }
        return history;
    }

    private void createSnapshot(SolutionHistory history, String name, Simulation simulation) {
        CurrentSolutionView current = (CurrentSolutionView) simulation.get(SolutionViewManager.class).getSolutionView("Current Solution View");
        List<String> lines = readLines(history);
        lines.add(name + "\t" + current.getIteration() + "\t" + current.getTimeStep() + "\t" + current.getPhysicalTime() + "\tsnapshot");
        writeLines(history, lines);
        rescan(history);
    }

    private void clear(SolutionHistory history, boolean autoOnly) {
        List<String> kept = new ArrayList<>();
        for (String line : autoOnly ? readLines(history) : new ArrayList<String>()) {
            if (!new State(line).auto) {
                kept.add(line);
            }
        }
        writeLines(history, kept);
        rescan(history);
    }

    private void reportIOStatistics(SolutionHistory history) {
        File file = history.getPath();
        System.out.println("Solution history " + file + ": " + history.getNumberOfStates() + " states, "
                + (file.exists() ? file.length() : 0) + " bytes");
    }

    /** Reads the file again: the history's states, then the ranges of its views and their animations. */
    private void rescan(SolutionHistory history) {
        List<State> states = readStates(history);
        Vector<String> names = new Vector<>();
        for (State s : states) {
            names.add(s.name);
        }
        history.serverSet(SolutionHistory.STATE_NAMES_TAG, names);
        history.serverSet(SolutionHistory.MIN_STATE_INDEX_TAG, 0);
        history.serverSet(SolutionHistory.MAX_STATE_INDEX_TAG, Math.max(0, states.size() - 1));
        history.serverSet(SolutionHistory.NUM_STATES_TAG, states.size());
        for (SolutionView v : history.getSimulation().get(SolutionViewManager.class).getSolutionViews()) {
            if (v instanceof RecordedSolutionView && ((RecordedSolutionView) v).getSolutionHistory() == history) {
                setRanges((RecordedSolutionView) v, states);
            }
        }
        history.getChangedObservable().notifyObservers();
    }

    private void setRanges(RecordedSolutionView view, List<State> states) {
        int minIteration = Integer.MAX_VALUE, maxIteration = 0, minStep = Integer.MAX_VALUE, maxStep = 0;
        double minTime = Double.MAX_VALUE, maxTime = 0;
        for (State s : states) {
            minIteration = Math.min(minIteration, s.iteration);
            maxIteration = Math.max(maxIteration, s.iteration);
            minStep = Math.min(minStep, s.timeStep);
            maxStep = Math.max(maxStep, s.timeStep);
            minTime = Math.min(minTime, s.time);
            maxTime = Math.max(maxTime, s.time);
        }
        if (states.isEmpty()) {
            minIteration = minStep = 0;
            minTime = 0;
        }
        view.getIterationStateSelector().serverSet(IterationStateSelector.MIN_ITERATION_TAG, minIteration);
        view.getIterationStateSelector().serverSet(IterationStateSelector.MAX_ITERATION_TAG, maxIteration);
        view.getTimeStepStateSelector().serverSet(TimeStepStateSelector.MIN_TIME_STEP_TAG, minStep);
        view.getTimeStepStateSelector().serverSet(TimeStepStateSelector.MAX_TIME_STEP_TAG, maxStep);
        view.getPhysicalTimeStateSelector().serverSet(PhysicalTimeStateSelector.MIN_TIME_TAG, minTime);
        view.getPhysicalTimeStateSelector().serverSet(PhysicalTimeStateSelector.MAX_TIME_TAG, maxTime);
        SolutionAnimation animation = view.getSolutionAnimation();
        setRange(animation.getStateIndexAnimationSettings(), 0, Math.max(0, states.size() - 1));
        setRange(animation.getIterationAnimationSettings(), minIteration, maxIteration);
        setRange(animation.getTimeStepAnimationSettings(), minStep, maxStep);
        setRange(animation.getPhysicalTimeAnimationSettings(), minTime, maxTime);
    }

    private void setRange(SolutionAnimationSettings settings, Number min, Number max) {
        settings.serverSet(IntegerAnimationSettings.MIN_TAG, min);
        settings.serverSet(IntegerAnimationSettings.MAX_TAG, max);
        if (settings.getAutoRange()) {
            settings.serverSet(IntegerAnimationSettings.START_TAG, min);
            settings.serverSet(IntegerAnimationSettings.END_TAG, max);
        }
    }

    private List<State> readStates(SolutionHistory history) {
        List<State> states = new ArrayList<>();
        for (String line : history == null ? new ArrayList<String>() : readLines(history)) {
            states.add(new State(line));
        }
        return states;
    }

    private List<String> readLines(SolutionHistory history) {
        try {
            File file = history.getPath();
            List<String> lines = new ArrayList<>();
            for (String line : file.exists() ? Files.readAllLines(file.toPath(), StandardCharsets.UTF_8) : new ArrayList<String>()) {
                if (!line.isBlank()) {
                    lines.add(line);
                }
            }
            return lines;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void writeLines(SolutionHistory history, List<String> lines) {
        try {
            Files.write(history.getPath().toPath(), lines, StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // recorded solution views

    private RecordedSolutionView createRecordedSolutionView(SolutionHistory history, SolutionViewManager manager, boolean configureForMonitors) {
        RecordedSolutionView view = create(RecordedSolutionView.class, manager);
        view.serverSet(RecordedSolutionView.SOLUTION_HISTORY_TAG, history);
        PhysicalTimeStateSelector time = create(PhysicalTimeStateSelector.class, view);
        time.serverSet(PhysicalTimeStateSelector.CURRENT_TIME_TAG, quantity(time, "s"));
        view.serverSet("PhysicalTime", time);
        view.serverSet("Iteration", create(IterationStateSelector.class, view));
        view.serverSet("TimeStep", create(TimeStepStateSelector.class, view));

        SolutionAnimation animation = create(SolutionAnimation.class, view);
        animation.serverSet(SolutionAnimation.STATE_INDEX_ANIMATION_TAG, settings(StateIndexAnimationSettings.class, animation));
        animation.serverSet(SolutionAnimation.ITERATION_ANIMATION_TAG, settings(IterationAnimationSettings.class, animation));
        animation.serverSet(SolutionAnimation.TIME_STEP_ANIMATION_TAG, settings(TimeStepAnimationSettings.class, animation));
        animation.serverSet(SolutionAnimation.PHYSICAL_TIME_ANIMATION_TAG, settings(PhysicalTimeAnimationSettings.class, animation));
        animation.serverSet(SolutionAnimation.ANIMATION_MODE_TAG, configureForMonitors ? AnimationMode.STATE_INDEX : AnimationMode.NONE);
        view.serverSet(RecordedSolutionView.SOLUTION_ANIMATION_TAG, animation);

        List<State> states = readStates(history);
        setRanges(view, states);
        if (!states.isEmpty()) {
            loadState(view, 0, states);
        }
        manager.addObject(view, history.getPresentationName());
        return view;
    }

    private ScalarPhysicalQuantity quantity(ClientServerObject parent, String units) {
        ScalarPhysicalQuantity quantity = create(ScalarPhysicalQuantity.class, parent);
        quantity.serverSet(ScalarPhysicalQuantity.UNITS_TAG, ((Simulation) ApplicationManager.getSingleton().getRootObject(parent)).getUnits(units));
        return quantity;
    }

    private SolutionAnimationSettings settings(Class<? extends SolutionAnimationSettings> type, SolutionAnimation animation) {
        SolutionAnimationSettings settings = create(type, animation);
        ScalarPhysicalQuantity cycle = quantity(settings, "s");
        cycle.serverSet(ScalarPhysicalQuantity.VALUE_TAG, 1.0);
        settings.serverSet("CycleSize", cycle);
        ScalarPhysicalQuantity frequency = quantity(settings, "s");
        frequency.serverSet(ScalarPhysicalQuantity.VALUE_TAG, 1.0);
        settings.serverSet("SampleFrequency", frequency);
        settings.serverSet(SolutionAnimationSettings.AUTO_RANGE_TAG, true);
        return settings;
    }

    /** Sets the view to one state of its history. */
    private void loadState(RecordedSolutionView view, int index, List<State> states) {
        State s = states.get(index);
        view.serverSet(RecordedSolutionView.STATE_INDEX_TAG, index);
        view.serverSet(RecordedSolutionView.STATE_NAME_TAG, s.name);
        view.getIterationStateSelector().serverSet(IterationStateSelector.CURRENT_ITERATION_TAG, s.iteration);
        view.getTimeStepStateSelector().serverSet(TimeStepStateSelector.CURRENT_TIME_STEP_TAG, s.timeStep);
        ScalarPhysicalQuantity time = view.getPhysicalTimeStateSelector().getPhysicalTimeQuantity();
        time.serverSet(ScalarPhysicalQuantity.VALUE_TAG, s.time / time.getUnits().getFactor());
    }

    /** Loads the state whose value is nearest to the one set, the first of them on a tie. */
    private void loadNearest(RecordedSolutionView view, ToDoubleFunction<State> value, double wanted) {
        List<State> states = readStates(view.getSolutionHistory());
        int nearest = -1;
        for (int i = 0; i < states.size(); i++) {
            if (nearest < 0 || Math.abs(value.applyAsDouble(states.get(i)) - wanted) < Math.abs(value.applyAsDouble(states.get(nearest)) - wanted)) {
                nearest = i;
            }
        }
        if (nearest >= 0) {
            loadState(view, nearest, states);
        }
    }

    private SolutionView createSolutionView(SolutionViewManager manager, NamedObject source) {
        SolutionView view = create(SolutionView.class, manager);
        manager.addObject(view, source.getPresentationName());
        return view;
    }

    // representations and recorded objects

    private SolutionRepresentation createSolutionRepresentation(RecordedSolutionView view, Simulation simulation) {
        RepresentationManager manager = simulation.getRepresentationManager();
        SolutionRepresentation representation = create(SolutionRepresentation.class, manager);
        SolutionHistory history = view.getSolutionHistory();
        representation.serverSet(SolutionRepresentation.RECORDED_SOLUTION_VIEW_TAG, view);
        Vector<String> functionNames = new Vector<>();
        for (FieldFunction f : history.getFunctions()) {
            functionNames.add(f.getPresentationName());
        }
        representation.serverSet(SolutionRepresentation.FUNCTION_NAMES_TAG, functionNames);
        representation.serverSet(SolutionRepresentation.HAS_3D_RECORDED_OBJECT_TAG, !history.getRegions().getObjects().isEmpty());
        representation.serverSet(SolutionRepresentation.HAS_2D_RECORDED_OBJECT_TAG, !history.getInputs().getObjects().isEmpty());
        manager.addObject(representation, view.getPresentationName());
        view.serverSet("SolutionRepresentation", representation);
        return representation;
    }

    private void loadRecordedRepresentation(SolutionRepresentation representation) {
        if (representation.getClientServerObject(FvRepresentation.RECORDED_OBJECTS_TAG) != null) {
            return;
        }
        SolutionHistory history = ((RecordedSolutionView) representation.getSolutionView()).getSolutionHistory();
        FvRecordedObjectManager manager = create(FvRecordedObjectManager.class, representation);
        for (NamedObject region : history.getRegions().getObjects()) {
            addRecorded(manager, create(FvRecordedVolume.class, manager), region);
        }
        for (NamedObject part : history.getInputs().getObjects()) {
            addRecorded(manager, create(FvRecordedSurface.class, manager), part);
        }
        representation.serverSet(FvRepresentation.RECORDED_OBJECTS_TAG, manager);
        representation.getChangedObservable().notifyObservers();
    }

    private void addRecorded(FvRecordedObjectManager manager, FvRecordedObject recorded, NamedObject part) {
        recorded.serverSet("RecordedObject", part);
        manager.addObject(recorded, part.getPresentationName());
    }

    private void renameRecordedObjects(Part part) {
        for (Representation r : part.getSimulation().getRepresentationManager().getObjects()) {
            FvRecordedObjectManager manager = (FvRecordedObjectManager) r.getClientServerObject(FvRepresentation.RECORDED_OBJECTS_TAG);
            for (FvRecordedObject recorded : manager == null ? new ArrayList<FvRecordedObject>() : manager.getObjects()) {
                if (recorded.getRecordedObject() == part) {
                    recorded.serverSet(NamedObject.PRESENTATION_NAME_TAG, part.getPresentationName());
                    recorded.notifyNameChanged(new NeoProperty());
                }
            }
        }
    }

    private MappedTargetImportedModel createStaticCaeModel(RecordedSolutionView view, NeoProperty args, Simulation simulation) {
        List<?> parts = (List<?>) args.get(StarCommandHelper.NAMED_OBJECTS_TAG);
        if (parts == null) {
            List<NamedObject> all = new ArrayList<>();
            FvRecordedObjectManager manager = (FvRecordedObjectManager) view.getRepresentation().getClientServerObject(FvRepresentation.RECORDED_OBJECTS_TAG);
            for (FvRecordedObject recorded : manager.getObjects()) {
                if (recorded instanceof FvRecordedPart) {
                    all.add((NamedObject) recorded.getRecordedObject());
                }
            }
            parts = all;
        }
        MappedTargetImportedModel model = create(MappedTargetImportedModel.class, simulation);
        model.serverSet(NamedObject.PRESENTATION_NAME_TAG, "Imported Model");
        model.serverSet(MappedTargetImportedModel.PARTS_TAG, new Vector<>(parts));
        simulation.add(model);
        return model;
    }

    // animation

    @SuppressWarnings("unchecked")
    private List<SolutionView> views(NeoProperty args) {
        List<SolutionView> views = new ArrayList<>();
        for (NeoProperty p : (Collection<NeoProperty>) args.get("SolutionViews")) {
            views.add((SolutionView) p.get("SolutionView"));
        }
        return views;
    }

    /** Steps each animating view through its mode's Start..End, then tells the director. */
    private void play(SolutionAnimationDirector director) {
        for (SolutionView v : getAnimatingViews(director)) {
            if (!(v instanceof RecordedSolutionView)) {
                continue;
            }
            RecordedSolutionView view = (RecordedSolutionView) v;
            SolutionAnimation animation = view.getSolutionAnimation();
            List<State> states = readStates(view.getSolutionHistory());
            for (int i = 0; i < states.size() && director.getIsPlaying(); i++) {
                State s = states.get(i);
                boolean inRange;
                switch (animation.getAnimationModeEnum()) {
                    case STATE_INDEX:
                        inRange = inRange(animation.getStateIndexAnimationSettings(), i);
                        break;
                    case ITERATION:
                        inRange = inRange(animation.getIterationAnimationSettings(), s.iteration);
                        break;
                    case TIME_STEP:
                        inRange = inRange(animation.getTimeStepAnimationSettings(), s.timeStep);
                        break;
                    case PHYSICAL_TIME:
                        PhysicalTimeAnimationSettings t = animation.getPhysicalTimeAnimationSettings();
                        inRange = s.time >= t.getStart() && s.time <= t.getEnd();
                        break;
                    default:
                        inRange = false;
                }
                if (inRange) {
                    loadState(view, i, states);
                    try {
                        Thread.sleep(FRAME_MILLIS);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
        }
        director.notifyStopAnimation(new NeoProperty());
    }

    private static boolean inRange(IntegerAnimationSettings settings, int value) {
        return value >= settings.getStart() && value <= settings.getEnd();
    }
}
