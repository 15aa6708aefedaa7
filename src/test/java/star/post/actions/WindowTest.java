/*
 * Opens a simulation window for each test and drives the module's actions, file choosers, name
 * prompts, property sheets and key presses as a user would. It then checks the objects, selection,
 * clipboard, journal and printed output. Swing work goes through onEdt, which blocks until the
 * event thread has finished it. Actions that open a chooser or prompt go through runLater, so the
 * test thread stays free to find and answer it. Late results are awaited by polling, and displayer
 * dialogs are answered from the TestDialogs queue, falling back to Yes.
 */
package star.post.actions;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.openide.NotifyDescriptor;
import org.openide.actions.CopyAction;
import org.openide.actions.DeleteAction;
import org.openide.actions.PasteAction;
import org.openide.nodes.Node;
import org.openide.util.actions.CallableSystemAction;
import org.openide.util.actions.SystemAction;

import star.base.neo.ClientServerObject;
import star.common.MappedTargetImportedModel;
import star.common.Part;
import star.common.Simulation;
import star.common.ui.SimulationProcessNode;
import star.coremodule.StarBeanNode;
import star.coremodule.ui.SimulationView;
import star.post.AnimationMode;
import star.post.CompressionMode;
import star.post.CurrentSolutionView;
import star.post.IterationModeEditor;
import star.post.RecordedSolutionView;
import star.post.SolutionAnimationDirector;
import star.post.SolutionHistory;
import star.post.SolutionHistoryManager;
import star.post.SolutionRepresentation;
import star.post.SolutionViewManager;
import star.post.StateNameEditor;
import star.post.Output;
import star.post.TestDialogs;
import star.post.ui.CreateStaticCaeModelFromRecordedObjectsDialog;
import star.post.ui.CurrentSolutionViewNode;
import star.post.ui.RecordedSolutionViewNode;
import star.post.ui.SolutionHistoryEditor;

/** Each job as a user runs it in the stand-in host's window. */
class WindowTest {
    @TempDir
    Path dir;
    Simulation sim;
    SimulationView view;
    SimulationProcessNode root;
    SolutionHistoryManager histories;

    /**
     * invokeAndWait returns only after the step has run on the event thread; a checked exception
     * is wrapped so it can leave the Runnable, and invokeAndWait rethrows it wrapped in an
     * InvocationTargetException.
     */
    static void onEdt(Output.Step step) throws Exception {
        EventQueue.invokeAndWait(() -> {
            try {
                step.run();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    static void waitFor(BooleanSupplier condition) throws Exception {
        // Up to 200 polls of 50 ms, about ten seconds, then the condition is asserted once more,
        // so one that never holds fails the test.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The component of this type in a showing window, once one shows. */
    static <T extends Component> T await(Class<T> type) throws Exception {
        // Each round searches every window that is showing, skipping hidden ones; after 200 rounds
        // of 50 ms it gives up with an AssertionError naming the type.
        for (int i = 0; i < 200; i++) {
            for (Window w : Window.getWindows()) {
                T found = w.isShowing() ? find(w, type) : null;
                if (found != null) {
                    return found;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Depth-first search that tests the component itself before its children and returns the first
     * match; a component that is not a Container has no children to visit.
     */
    static <T extends Component> T find(Component c, Class<T> type) {
        if (type.isInstance(c)) {
            return type.cast(c);
        }
        for (Component child : c instanceof Container ? ((Container) c).getComponents() : new Component[0]) {
            T found = find(child, type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @BeforeEach
    void open() throws Exception {
        // The dialog queue and log are static, so they are cleared before each test.
        TestDialogs.reset();
        sim = new Simulation();
        // The window is opened on the event thread, and its process node becomes the root for
        // every node lookup.
        onEdt(() -> view = SimulationView.open(sim));
        root = view.getSimulationProcessObject().getSimulationProcessNode();
        histories = sim.get(SolutionHistoryManager.class);
    }

    @AfterEach
    void close() throws Exception {
        onEdt(() -> SwingUtilities.getWindowAncestor(view).dispose());
    }

    /**
     * The history is created without loading; the states are written afterwards and read in by
     * rescanFile, so no recorded view is made for it, and with no states the file is left empty.
     */
    SolutionHistory history(String name, String... states) throws Exception {
        Path file = dir.resolve(name + ".simh");
        SolutionHistory h = histories.createForFile(file.toString(), false, true);
        Files.write(file, List.of(states));
        h.rescanFile();
        return h;
    }

    /**
     * Returns null when the object has no node under the root, which deleteAndRenameHistory waits
     * for.
     */
    StarBeanNode node(Object o) {
        return StarBeanNode.getNode(root, o);
    }

    void select(Object... objects) throws Exception {
        // Called with no objects, this clears the selection, which the nothing-selected cases use.
        onEdt(() -> view.selectNodes(Arrays.stream(objects).map(this::node).toArray(Node[]::new)));
    }

    static void run(Class<? extends CallableSystemAction> action) throws Exception {
        // Calls actionPerformed directly, so it runs even when the action is disabled, as the
        // nothing-selected cases need; it returns only after the handler ends.
        onEdt(() -> SystemAction.get(action).actionPerformed(null));
    }

    static void runLater(Class<? extends CallableSystemAction> action) {
        // Only queues the action and returns at once, so the test can go on to find and answer the
        // chooser or prompt it opens.
        EventQueue.invokeLater(() -> SystemAction.get(action).actionPerformed(null));
    }

    static boolean enabled(Class<? extends CallableSystemAction> action) {
        return SystemAction.get(action).isEnabled();
    }

    void contextAction(Class<? extends org.openide.util.actions.CallbackSystemAction> action) throws Exception {
        // The action is run only after its entry in the view's action map, under the action's map
        // key, is enabled; the context-aware instance then acts on the view's lookup.
        waitFor(() -> view.getActionMap().get(SystemAction.get(action).getActionMapKey()).isEnabled());
        onEdt(() -> ((org.openide.util.ContextAwareAction) SystemAction.get(action)).createContextAwareInstance(view.getLookup())
                .actionPerformed(new java.awt.event.ActionEvent(view, java.awt.event.ActionEvent.ACTION_PERFORMED, null)));
    }

    /** A key pressed in the window's tree, once the action it stands for is enabled. */
    void press(String key, String actionKey) throws Exception {
        // Once enabled, a single KEY_PRESSED event carrying the keystroke's code and modifiers is
        // sent to the first JTree found in the view.
        waitFor(() -> view.getActionMap().get(actionKey).isEnabled());
        KeyStroke stroke = KeyStroke.getKeyStroke(key);
        onEdt(() -> {
            JTree tree = find(view, JTree.class);
            tree.dispatchEvent(new KeyEvent(tree, KeyEvent.KEY_PRESSED, 0, stroke.getModifiers(), stroke.getKeyCode(), KeyEvent.CHAR_UNDEFINED));
        });
    }

    List<ClientServerObject> selected() throws Exception {
        // A one-element array carries the result out of the event-thread lambda, which cannot
        // assign to a local variable.
        Object[] s = new Object[1];
        onEdt(() -> s[0] = view.getSelectedObjects());
        @SuppressWarnings("unchecked")
        List<ClientServerObject> list = (List<ClientServerObject>) s[0];
        return list;
    }

    Node.Property<?> property(Object o, String name) {
        // Searches only the node's first property set and throws NoSuchElementException when no
        // property has that name.
        return Arrays.stream(node(o).getPropertySets()[0].getProperties()).filter(p -> p.getName().equals(name)).findFirst().orElseThrow();
    }

    void chooseFile(Path file) throws Exception {
        JFileChooser chooser = await(JFileChooser.class);
        onEdt(() -> {
            chooser.setSelectedFile(file.toFile());
            chooser.approveSelection();
        });
    }

    static void enterSnapshotName(String name) throws Exception {
        JOptionPane prompt = await(JOptionPane.class);
        onEdt(() -> {
            // The input value is set before the option value, because setting the value is what
            // answers the prompt.
            prompt.setInputValue(name);
            prompt.setValue(JOptionPane.OK_OPTION);
        });
    }

    @Test
    void newHistoryFromSaveChooser() throws Exception {
        select(histories);
        runLater(CreateSolutionHistoryAction.class);
        // The name is chosen without an extension; the test expects fresh.simh on disk and a
        // history named fresh.
        chooseFile(dir.resolve("fresh"));
        waitFor(() -> histories.getSolutionHistory("fresh") != null);
        SolutionHistory h = histories.getSolutionHistory("fresh");
        assertTrue(Files.exists(dir.resolve("fresh.simh")));
        waitFor(() -> view.getSelectedObjects().equals(List.of(h)));
    }

    @Test
    void loadHistoryFromOpenChooser() throws Exception {
        Path file = dir.resolve("old.simh");
        Files.write(file, List.of("a\t1\t1\t0.1\tauto", "b\t2\t2\t0.2\tauto"));
        runLater(LoadSolutionHistoryAction.class);
        chooseFile(file);
        // Loading makes a recorded view named after the file, holding both states, and the history
        // ends up selected.
        waitFor(() -> sim.get(SolutionViewManager.class).getSolutionView("old") != null);
        RecordedSolutionView v = (RecordedSolutionView) sim.get(SolutionViewManager.class).getSolutionView("old");
        assertEquals(2, v.getSolutionHistory().getNumberOfStates());
        waitFor(() -> view.getSelectedObjects().equals(List.of(v.getSolutionHistory())));
    }

    @Test
    void editHistorySheet() throws Exception {
        SolutionHistory h = history("h");
        StarBeanNode n = node(h);
        assertFalse(property(h, "Path").canWrite());
        assertFalse(property(h, "NumberOfStates").canWrite());
        // The icon is fetched once before the listener is added; the count below then expects
        // exactly one icon change across the two property edits.
        n.getIcon(java.beans.BeanInfo.ICON_COLOR_16x16);
        int[] icons = {0};
        n.addNodeListener(new org.openide.nodes.NodeAdapter() {
            @Override
            public void propertyChange(java.beans.PropertyChangeEvent e) {
                if (Node.PROP_ICON.equals(e.getPropertyName())) {
                    icons[0]++;
                }
            }
        });
        ((Node.Property<Boolean>) property(h, "AutoRecord")).setValue(true);
        ((Node.Property<Object>) property(h, "CompressionModeEnum")).setValue(CompressionMode.SO_ZLIB_1);
        // The children are rebuilt after the edits, so the test polls until both the Update and
        // the Compression node exist.
        waitFor(() -> n.getChildren().getNodes(true).length == 2);
        assertEquals(List.of("Update", "Compression"), Arrays.stream(n.getChildren().getNodes(true)).map(Node::getDisplayName).toList());
        assertEquals(1, icons[0]);
        Node.Property<?> functions = property(h, "FunctionsInput");
        var editor = functions.getPropertyEditor();
        // The editor is seeded with the current value before the text is parsed; the comma list
        // then splits into one scalar, Pressure, and one vector, Velocity.
        editor.setValue(functions.getValue());
        editor.setAsText("Pressure, Velocity");
        ((Node.Property<Object>) functions).setValue(editor.getValue());
        assertEquals(1, h.getScalars().size());
        assertEquals(1, h.getVectors().size());
        var regions = property(h, "RegionsInput").getPropertyEditor();
        regions.setValue(property(h, "RegionsInput").getValue());
        assertEquals("Fluid, Solid", regions.getAsText());
    }

    @Test
    void snapshotByNameInEachSelectedHistory() throws Exception {
        SolutionHistory a = history("a");
        SolutionHistory b = history("b");
        select(a, b);
        runLater(CreateSolutionSnapshotAction.class);
        // One name prompt serves every selected history, so a and b each gain one state named s 1.
        enterSnapshotName("s 1");
        waitFor(() -> a.getNumberOfStates() == 1 && b.getNumberOfStates() == 1);
        assertEquals(List.of("s 1"), List.copyOf(b.getStateNames()));
    }

    @Test
    void snapshotCancelledOrWithNothingSelected() throws Exception {
        SolutionHistory a = history("a");
        select(a);
        runLater(CreateSolutionSnapshotAction.class);
        JOptionPane prompt = await(JOptionPane.class);
        // Cancelling the prompt leaves a without states.
        onEdt(() -> prompt.setValue(JOptionPane.CANCEL_OPTION));
        select();
        runLater(CreateSolutionSnapshotAction.class);
        // With nothing selected the prompt still opens; after a name is entered, the action
        // reports NONE_SELECTED through the dialog displayer.
        enterSnapshotName("s 1");
        waitFor(() -> !TestDialogs.SHOWN.isEmpty());
        assertEquals(CreateSolutionSnapshotAction.NONE_SELECTED, TestDialogs.lastMessage());
        assertEquals(0, a.getNumberOfStates());
    }

    @Test
    void rescanReadsTheFileAgain() throws Exception {
        SolutionHistory h = history("h");
        select();
        // Rescan is disabled when no history is selected.
        assertFalse(enabled(RescanSolutionHistoryFileAction.class));
        select(h);
        assertTrue(enabled(RescanSolutionHistoryFileAction.class));
        // The file is rewritten behind the history's back; only running the action brings in state
        // x.
        Files.write(h.getPath().toPath(), List.of("x\t1\t1\t1\tauto"));
        run(RescanSolutionHistoryFileAction.class);
        assertEquals(List.of("x"), List.copyOf(h.getStateNames()));
    }

    @Test
    void clearAsksAndClearsOnYesOnly() throws Exception {
        SolutionHistory a = history("a", "x\t1\t1\t1\tauto");
        SolutionHistory b = history("b", "y\t1\t1\t1\tsnapshot");
        select();
        assertFalse(enabled(ClearSolutionHistoryAction.class));
        select(a);
        // The queued No answers the confirmation, which names the single history by its path, so a
        // keeps its state.
        TestDialogs.answer(NotifyDescriptor.NO_OPTION);
        run(ClearSolutionHistoryAction.class);
        assertTrue(TestDialogs.lastMessage().contains(a.getPath().toString()));
        assertEquals(1, a.getNumberOfStates());
        select(a, b);
        // No answer is queued, so the default Yes clears both; the message counts the histories,
        // and b's snapshot state goes too.
        run(ClearSolutionHistoryAction.class);
        assertTrue(TestDialogs.lastMessage().contains("these 2 Solution Histories"));
        assertEquals(0, a.getNumberOfStates() + b.getNumberOfStates());
    }

    @Test
    void deleteAndRenameHistory() throws Exception {
        SolutionHistory h = history("h");
        RecordedSolutionView v = h.createRecordedSolutionView();
        // Renaming the node renames the history.
        onEdt(() -> node(h).setName("renamed"));
        assertEquals("renamed", h.getPresentationName());
        select(h);
        contextAction(DeleteAction.class);
        // Deletion completes later, so the test waits until both the history and its node are
        // gone; the view is then left without a history.
        waitFor(() -> histories.getSolutionHistories().isEmpty() && node(h) == null);
        assertNull(v.getSolutionHistory());
        // The removal is expected at index 4, after the entries of the earlier calls on this
        // history and view.
        assertTrue(sim.getServer().getJournal().get(4).contains(".removeSolutionHistories(new NeoObjectVector(new Object[] {((SolutionHistory)"));
    }

    @Test
    void recordedViewsForSelectedHistories() throws Exception {
        SolutionHistory a = history("a");
        SolutionHistory b = history("b");
        select(a, b);
        run(CreateRecordedSolutionViewAction.class);
        List<ClientServerObject> views = selected();
        // One recorded view per selected history, all of them selected afterwards; with the
        // default Yes, each gets state-index animation.
        assertEquals(2, views.size());
        assertEquals(AnimationMode.STATE_INDEX, ((RecordedSolutionView) views.get(0)).getSolutionAnimation().getAnimationModeEnum());
        // A No answer instead gives a view with no animation mode.
        TestDialogs.answer(NotifyDescriptor.NO_OPTION);
        select(b);
        run(CreateRecordedSolutionViewAction.class);
        assertEquals(AnimationMode.NONE, ((RecordedSolutionView) selected().get(0)).getSolutionAnimation().getAnimationModeEnum());
        select();
        run(CreateRecordedSolutionViewAction.class);
        // Running with nothing selected reports NONE_SELECTED.
        assertEquals(CreateRecordedSolutionViewAction.NONE_SELECTED, TestDialogs.lastMessage());
    }

    @Test
    void browseStatesOnTheViewSheet() throws Exception {
        SolutionHistory h = history("h", "s 10\t10\t1\t0.5\tauto", "s 2\t20\t2\t1.5\tauto");
        RecordedSolutionView v = h.createRecordedSolutionView();
        assertFalse(property(v, "SolutionHistory").canWrite());
        StateNameEditor names = (StateNameEditor) property(v, "StateName").getPropertyEditor();
        names.setNode(node(v));
        // Tags come in number-aware name order, s 2 before s 10, although s 2 is state index 1 in
        // the file.
        assertEquals(List.of("s 2", "s 10"), List.of(names.getTags()));
        ((Node.Property<Object>) property(v, "StateName")).setValue("s 2");
        assertEquals(1, v.getStateIndex());
        assertEquals(20, v.getIteration());
        // Index 2 and iteration 30 lie past the last state, index 1 at iteration 20, so both
        // writes throw.
        assertThrows(Exception.class, () -> ((Node.Property<Object>) property(v, "StateIndex")).setValue(2));
        assertThrows(Exception.class, () -> ((Node.Property<Object>) property(v, "Iteration")).setValue(30));
        ((Node.Property<Object>) property(v, "Iteration")).setValue(11);
        assertEquals(List.of("s 10", 0, 1, 0.5), List.of(v.getStateName(), v.getStateIndex(), v.getTimeStep(), v.getPhysicalTime()));
        ((Node.Property<Object>) property(v, "TimeStep")).setValue(2);
        assertEquals("s 2", v.getStateName());
        List<Object> refreshed = new java.util.concurrent.CopyOnWriteArrayList<>();
        node(v).addPropertyChangeListener(refreshed::add);
        // Changing the time units fires a property change on the view's node.
        v.getPhysicalTimeStateSelector().setUnits(sim.getUnits("ms"));
        assertFalse(refreshed.isEmpty());
        // With units in ms, 600 resolves to s 10's time, shown as 500.0 ms; 9000 lies beyond s 2's
        // 1500 ms and is rejected.
        v.setPhysicalTime(600);
        var time = property(v, "PhysicalTimeInput").getPropertyEditor();
        time.setValue(property(v, "PhysicalTimeInput").getValue());
        assertEquals("500.0 ms", time.getAsText());
        assertThrows(IllegalArgumentException.class, () -> time.setAsText("9000"));
        SolutionHistoryEditor histories = new SolutionHistoryEditor();
        histories.setNode(node(v));
        // The history editor offers the names of the simulation's histories, here only h.
        assertEquals(List.of("h"), List.of(histories.getTags()));
        IterationModeEditor modes = new IterationModeEditor();
        assertEquals(List.of("Cycle Time", "Sample Frequency"), List.of(modes.getTags()));
        modes.setAsText("Sample Frequency");
        // The iteration mode editor offers two named modes, and Sample Frequency maps to 1.
        assertEquals(1, modes.getValue());
    }

    @Test
    void resetAnimationOutputOnYesOnly() throws Exception {
        RecordedSolutionView v = history("h").createRecordedSolutionView();
        select(v);
        TestDialogs.answer(NotifyDescriptor.NO_OPTION);
        // A No answer prints nothing; the next run gets the default Yes and prints the reset line
        // with the view name.
        assertEquals("", Output.printed(() -> run(ResetAnimationOutputAction.class)));
        assertTrue(Output.printed(() -> run(ResetAnimationOutputAction.class)).contains("Animation output reset: h"));
    }

    @Test
    void representationOfViewsWithStates() throws Exception {
        RecordedSolutionView empty = history("e").createRecordedSolutionView();
        RecordedSolutionView v = history("h", "s\t1\t1\t1\tauto").createRecordedSolutionView();
        select(empty, v);
        // Disabled while any selected view has no states, as the view empty does.
        assertFalse(enabled(CreateSolutionRepresentationAction.class));
        select(v);
        assertTrue(enabled(CreateSolutionRepresentationAction.class));
        run(CreateSolutionRepresentationAction.class);
        SolutionRepresentation rep = (SolutionRepresentation) v.getRepresentation();
        assertEquals(List.of(rep), selected());
        select(v);
        // Disabled again once the view has a representation, and enabled again after that
        // representation is deleted.
        assertFalse(enabled(CreateSolutionRepresentationAction.class));
        // The representation node offers exactly copy, paste and delete, in that order.
        assertEquals(List.of(CopyAction.class, PasteAction.class, DeleteAction.class),
                Arrays.stream(node(rep).getActions(true)).map(Object::getClass).toList());
        select(rep);
        contextAction(DeleteAction.class);
        waitFor(() -> !sim.getRepresentationManager().getObjects().contains(rep));
        select(v);
        assertTrue(enabled(CreateSolutionRepresentationAction.class));
        select();
        run(CreateSolutionRepresentationAction.class);
        assertEquals(CreateSolutionRepresentationAction.NONE_SELECTED, TestDialogs.lastMessage());
    }

    @Test
    void staticCaeModelFromTheAction() throws Exception {
        SolutionHistory h = history("h", "s\t1\t1\t1\tauto");
        RecordedSolutionView v = h.createRecordedSolutionView();
        select(v, h.createRecordedSolutionView());
        // Disabled with two views selected, enabled with one.
        assertFalse(enabled(CreateStaticCaeModelFromRecordedObjectsAction.class));
        select(v);
        assertTrue(enabled(CreateStaticCaeModelFromRecordedObjectsAction.class));
        run(CreateStaticCaeModelFromRecordedObjectsAction.class);
        // Running the action gives the model both regions, Fluid and Solid, as parts.
        assertEquals(List.of("Fluid", "Solid"), sim.get(MappedTargetImportedModel.class).getParts().stream().map(p -> p.getPresentationName()).toList());
    }

    @Test
    void staticCaeModelOfChosenParts() throws Exception {
        RecordedSolutionView v = history("h", "s\t1\t1\t1\tauto").createRecordedSolutionView();
        // This answer runs inside the dialog's notify call: the OK button, the first option, stays
        // disabled until a list entry is chosen, choosing index 1, Solid, enables it, and
        // returning the button selects OK.
        TestDialogs.ANSWERS.add(d -> {
            JButton ok = (JButton) d.getOptions()[0];
            assertFalse(ok.isEnabled());
            find((Component) d.getMessage(), JList.class).setSelectedIndex(1);
            assertTrue(ok.isEnabled());
            return ok;
        });
        // Run on the event thread, so the queued answer also runs there while it edits the list.
        onEdt(() -> new CreateStaticCaeModelFromRecordedObjectsDialog(v).showDialog(view.getSimulationProcessObject()));
        assertEquals(List.of("Solid"), sim.get(MappedTargetImportedModel.class).getParts().stream().map(p -> p.getPresentationName()).toList());
    }

    @Test
    void recordedObjectsUnderALoadedRepresentation() throws Exception {
        SolutionHistory h = history("h", "s\t1\t1\t1\tauto");
        SolutionRepresentation rep = h.createRecordedSolutionView().createRepresentation();
        // After loading, the representation's first child is the Recorded Objects node, whose
        // first child stands for the region Fluid.
        rep.executeAndWait("LoadStarPostRecordedRepresentation");
        Node recorded = node(rep).getChildren().getNodes(true)[0];
        assertEquals("Recorded Objects", recorded.getDisplayName());
        Node fluid = recorded.getChildren().getNodes(true)[0];
        assertEquals("star.post.ui.FvRecordedVolumeNode", fluid.getClass().getName());
        // Every property of the recorded region node is read-only.
        assertFalse(Arrays.stream(fluid.getPropertySets()[0].getProperties()).anyMatch(Node.Property::canWrite));
        ((Part) h.getRegions().getObjects().get(0)).setPresentationName("Water");
        // Renaming the first region's part to Water renames the node as well.
        assertEquals("Water", fluid.getDisplayName());
    }

    @Test
    void currentViewCopiesButIsNeitherRenamedNorDeleted() throws Exception {
        CurrentSolutionView current = (CurrentSolutionView) sim.get(SolutionViewManager.class).getSolutionView("Current Solution View");
        StarBeanNode n = node(current);
        // The current view can be neither renamed nor deleted, and its sheet shows exactly three
        // properties in this order.
        assertFalse(n.canRename() || n.canDestroy());
        assertEquals(List.of("Iteration", "TimeStep", "PhysicalTime"), Arrays.stream(n.getPropertySets()[0].getProperties()).map(Node.Property::getName).toList());
        select(current);
        // Ctrl C in the tree puts the very same view object on the system clipboard under this
        // flavor.
        press("ctrl C", "copy-to-clipboard");
        assertSame(current, Toolkit.getDefaultToolkit().getSystemClipboard().getData(CurrentSolutionViewNode.CURRENT_SOLUTION_VIEW_FLAVOR));
    }

    @Test
    void copyRecordedView() throws Exception {
        RecordedSolutionView v = history("h").createRecordedSolutionView();
        select(v);
        press("ctrl C", "copy-to-clipboard");
        assertSame(v, Toolkit.getDefaultToolkit().getSystemClipboard().getData(RecordedSolutionViewNode.RECORDED_SOLUTION_VIEW_FLAVOR));
        // The recorded-view flavor is also among the flavors that render windows accept.
        assertTrue(star.base.neo.ui.DataFlavorRegistry.getRenderWindowDataFlavors().contains(RecordedSolutionViewNode.RECORDED_SOLUTION_VIEW_FLAVOR));
    }

    @Test
    void deleteRecordedView() throws Exception {
        RecordedSolutionView v = history("h").createRecordedSolutionView();
        select(v);
        // The Delete key removes the view later, hence the wait; the removal is the journal entry
        // at index 3.
        press("DELETE", "delete");
        waitFor(() -> sim.get(SolutionViewManager.class).getSolutionView("h") == null);
        assertTrue(sim.getServer().getJournal().get(3).endsWith(".removeSolutionViews(new NeoObjectVector(new Object[] {((RecordedSolutionView) simulation_0.get(SolutionViewManager.class).getObject(\"h\"))}));"));
    }

    @Test
    void animationMenuPlaysToTheEndAndStops() throws Exception {
        RecordedSolutionView v = history("h", "a\t1\t1\t1\tauto", "b\t2\t2\t2\tauto", "c\t3\t3\t3\tauto").createRecordedSolutionView(true);
        // The view node's first child is its animation node, whose first child is named after the
        // current mode and is renamed when the mode changes.
        Node animation = node(v).getChildren().getNodes(true)[0];
        assertEquals("State Index Animation", animation.getChildren().getNodes(true)[0].getDisplayName());
        v.getSolutionAnimation().setAnimationMode(AnimationMode.ITERATION);
        waitFor(() -> animation.getChildren().getNodes(true)[0].getDisplayName().equals("Iteration Animation"));
        v.getSolutionAnimation().setAnimationMode(AnimationMode.STATE_INDEX);
        // The view is parked on the last state before the listener exists; playback from the
        // animation menu still reports indices 0, 1 and 2 in order.
        v.setStateIndex(2);
        List<Object> shown = new java.util.concurrent.CopyOnWriteArrayList<>();
        v.addPropertyChangeListener(e -> {
            if (e.getPropertyName().equals("StateIndex")) {
                shown.add(e.getNewValue());
            }
        });
        select(v);
        run(star.coremodule.actions.SolutionViewAnimationMenuAction.class);
        SolutionAnimationDirector director = sim.get(SolutionViewManager.class).getAnimationDirector();
        waitFor(() -> !director.getIsPlaying());
        assertEquals(List.of(0, 1, 2), shown);
        // After playing stops, no view is left animating for this director.
        assertEquals(List.of(), ((star.common.SimulationServer) sim.getServer()).getAnimatingViews(director));
    }
}
