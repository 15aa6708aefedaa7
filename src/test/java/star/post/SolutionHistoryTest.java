/*
 * Exercises solution histories, recorded views, representations and animation settings through the
 * calls a macro would make, checking both the resulting objects and the journal lines the server
 * keeps. Each test gets a new simulation. History files hold one tab-separated state per line:
 * name, iteration, time step, physical time, then auto or snapshot. Journal checks assert entries
 * by index, so they depend on the exact sequence of preceding calls.
 */
package star.post;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Vector;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import star.base.neo.ScalarRange;
import star.common.FieldFunction;
import star.common.FieldFunctionManager;
import star.common.Model;
import star.common.Part;
import star.common.Simulation;
import star.common.SolutionView;
import star.common.Solver;

/** The module's calls as a macro makes them, on a new stand-in simulation. */
class SolutionHistoryTest {
    @TempDir
    Path dir;
    Simulation sim;
    SolutionHistoryManager manager;

    @BeforeEach
    void setUp() {
        sim = new Simulation();
        manager = sim.get(SolutionHistoryManager.class);
    }

    /**
     * Writing run.simh gives the history, and any view made from it, the name run; true is passed
     * as the second argument only when lines were given, and loadingReadsStatesAndMakesAView shows
     * that such a load also makes a recorded view named run.
     */
    SolutionHistory history(String... lines) throws Exception {
        Path file = dir.resolve("run.simh");
        Files.write(file, List.of(lines));
        return manager.createForFile(file.toString(), lines.length > 0, true);
    }

    List<String> journal() {
        return sim.getServer().getJournal();
    }

    @Test
    void snapshotsRescanViewAndRepresentation() throws Exception {
        SolutionHistory h = history();
        assertEquals("run", h.getPresentationName());
        assertEquals(0, h.getNumberOfStates());
        h.createSnapshot("s 2");
        h.createSnapshot("s 10");
        h.rescanFile();
        RecordedSolutionView view = h.createRecordedSolutionView(true);
        SolutionRepresentation rep = view.createRepresentation();
        assertEquals(List.of("s 2", "s 10"), List.copyOf(view.getStateNames()));
        assertSame(rep, view.getRepresentation());
        assertEquals("run", rep.getRecordedSolutionView());
        // Six calls run from createForFile to createRepresentation and six journal entries are
        // expected, the last, at index 5, for createRepresentation.
        assertEquals(6, journal().size());
        assertTrue(journal().get(5).endsWith(".createRepresentation();"));
    }

    @Test
    void loadingReadsStatesAndMakesAView() throws Exception {
        SolutionHistory h = history("a\t10\t1\t0.5\tsnapshot", "b\t20\t2\t1.5\tauto");
        assertEquals(2, h.getNumberOfStates());
        RecordedSolutionView view = (RecordedSolutionView) sim.get(SolutionViewManager.class).getSolutionView("run");
        assertSame(h, view.getSolutionHistory());
        // A history loaded with states gives its view state-index animation, starting at index 0.
        assertEquals(AnimationMode.STATE_INDEX, view.getSolutionAnimation().getAnimationModeEnum());
        assertEquals("a", view.getStateName());
        assertEquals(10, view.getIteration());
        view.setStateIndex(1);
        assertEquals("b", view.getStateName());
        assertEquals(2, view.getTimeStep());
        assertEquals(1.5, view.getPhysicalTime());
        // The iteration range reaches the largest recorded iteration, 20 from state b.
        assertEquals(20, view.getIterationRange().getMax());
    }

    @Test
    void rescanClearAndAutoRecordedStates() throws Exception {
        SolutionHistory h = history("a\t1\t1\t0.1\tauto");
        Files.write(h.getPath().toPath(), List.of("a\t1\t1\t0.1\tauto", "b\t2\t2\t0.2\tsnapshot", "c\t3\t3\t0.3\tauto"));
        // The file was rewritten after loading, but the count stays at one until rescanFile reads
        // it again.
        assertEquals(1, h.getNumberOfStates());
        h.rescanFile();
        assertEquals(3, h.getNumberOfStates());
        // Clearing through the manager drops the auto states a and c and keeps the snapshot b.
        manager.clear();
        assertEquals(List.of("b"), List.copyOf(h.getStateNames()));
        // Clearing the history itself drops every state, snapshot included, and leaves the file
        // empty.
        h.clear();
        assertEquals(0, h.getNumberOfStates());
        assertEquals(List.of(), Files.readAllLines(h.getPath().toPath()));
        assertTrue(journal().contains("simulation_0.get(SolutionHistoryManager.class).clear();"));
    }

    @Test
    void clearAutoRecordedOfOneHistoryAndIOStatistics() throws Exception {
        SolutionHistory h = history("a\t1\t1\t0.1\tauto", "b\t2\t2\t0.2\tsnapshot");
        // Only the auto state a goes; reportIOStats then counts the one remaining state.
        h.clearAutoRecorded();
        assertEquals(List.of("b"), List.copyOf(h.getStateNames()));
        assertTrue(Output.printed(h::reportIOStats).contains("1 states"));
    }

    @Test
    void representationFieldFunctionsAnd2D3D() throws Exception {
        SolutionHistory h = history("a\t1\t1\t0.1\tsnapshot");
        FieldFunctionManager functions = sim.get(FieldFunctionManager.class);
        h.setFunctions(List.of(functions.getFunction("Pressure")));
        SolutionRepresentation rep = h.createRecordedSolutionView().createRepresentation();
        // Pressure was chosen and Position is expected as well, while Velocity, not chosen, is
        // unavailable.
        assertTrue(rep.isAvailable("Pressure"));
        assertTrue(rep.isAvailable("Position"));
        assertFalse(rep.isAvailable("Velocity"));
        assertTrue(rep.is3D());
        assertFalse(rep.isAtLeastOne2D());
        assertFalse(rep.isAnimationEnabled());
    }

    @Test
    void harmonicBalanceAndNormalModesViews() {
        SolutionViewManager views = sim.get(SolutionViewManager.class);
        SolutionView hb = views.createHbSolutionView(sim.get(Model.class));
        SolutionView modes = views.createNormalModesSolutionView(sim.get(Solver.class));
        assertEquals("Harmonic Balance", hb.getPresentationName());
        assertSame(modes, views.getSolutionView("Modal Solver"));
        // Each view creation is journaled as a declaration numbered in creation order,
        // solutionView_0 then solutionView_1.
        assertTrue(journal().get(0).startsWith("SolutionView solutionView_0 = "), journal().get(0));
        assertTrue(journal().get(1).startsWith("SolutionView solutionView_1 = "), journal().get(1));
        views.removeSolutionViews(new Vector<>(List.of(hb)));
        assertNull(views.getSolutionView("Harmonic Balance"));
        // Removal is journaled with the view looked up by its presentation name inside a
        // NeoObjectVector.
        assertEquals("simulation_0.get(SolutionViewManager.class).removeSolutionViews(new NeoObjectVector(new Object[] {"
                + "((SolutionView) simulation_0.get(SolutionViewManager.class).getObject(\"Harmonic Balance\"))}));", journal().get(2));
    }

    @Test
    void animationSettingsClampStartAndEnd() throws Exception {
        SolutionAnimation animation = history("a\t10\t1\t0\tauto", "b\t20\t2\t2\tauto", "c\t30\t3\t4\tauto")
                .createRecordedSolutionView().getSolutionAnimation();
        IterationAnimationSettings iterations = animation.getIterationAnimationSettings();
        // Across the three states iterations span 10 to 30, and the range starts in auto mode.
        assertTrue(iterations.getAutoRange());
        // Any explicit set turns auto range off. Worked through: start 60 is cut to the maximum
        // 30; end 5 is raised to 30, the current start; start 0 goes up to the minimum 10; end 99
        // is cut to 30.
        iterations.setStart(60);
        assertEquals(30, iterations.getStart());
        assertFalse(iterations.getAutoRange());
        iterations.setEnd(5);
        assertEquals(30, iterations.getEnd());
        iterations.setStart(0);
        assertEquals(10, iterations.getStart());
        iterations.setEnd(99);
        assertEquals(30, iterations.getEnd());
        PhysicalTimeAnimationSettings times = animation.getPhysicalTimeAnimationSettings();
        // Physical times span 0 to 4. A start of 3.5 is kept although the end was just set to 1,
        // end 9 is cut to 4, and start -1 is raised to 0.
        times.setEnd(1);
        times.setStart(3.5);
        assertEquals(3.5, times.getStart());
        times.setEnd(9);
        assertEquals(4, times.getEnd());
        times.setStart(-1);
        assertEquals(0, times.getStart());
    }

    @Test
    void preservedDigitsStayInOneToEight() throws Exception {
        CompressionDigits digits = history().getCompression().getCompressionDigits();
        // Digits are held to 1 through 8: 0 becomes 1 and 12 becomes 8.
        digits.setNDigits(0);
        assertEquals(1, digits.getNDigits());
        digits.setNDigits(12);
        assertEquals(8, digits.getNDigits());
    }

    @Test
    void scalarsAndVectorsKeptApart() throws Exception {
        SolutionHistory h = history();
        FieldFunctionManager functions = sim.get(FieldFunctionManager.class);
        FieldFunction pressure = functions.getFunction("Pressure");
        FieldFunction velocity = functions.getFunction("Velocity");
        // Functions are split by kind, Pressure to the scalars and Velocity to the vectors;
        // replacing one kind keeps the other, so after scalars become Temperature and vectors
        // become empty the function list is Temperature alone.
        h.setFunctions(List.of(pressure, velocity));
        assertEquals(List.of(pressure), h.getScalars());
        h.setScalars(new Vector<>(List.of(functions.getFunction("Temperature"))));
        assertEquals(List.of(velocity), h.getVectors());
        h.setVectors(new Vector<>());
        assertEquals(List.of(functions.getFunction("Temperature")), h.getFunctions());
    }

    @Test
    void childrenFollowModes() throws Exception {
        SolutionHistory h = history();
        assertEquals(List.of(), List.copyOf(h.getChildren()));
        // Children appear only for enabled features: auto-record adds Update and a compression
        // mode adds Compression, listed as Update then Compression.
        h.setAutoRecord(true);
        h.setCompressionMode(CompressionMode.SO_ZLIB_1);
        assertEquals(List.of(h.getUpdate(), h.getCompression()), List.copyOf(h.getChildren()));
        assertEquals(List.of(h.getCompression().getCompressionDigits()), List.copyOf(h.getCompression().getChildren()));
        SolutionAnimation animation = h.createRecordedSolutionView().getSolutionAnimation();
        // A view made without the flag has no animation settings children until a mode is chosen;
        // the mode can be given as its int value or as the enum.
        assertEquals(List.of(), List.copyOf(animation.getChildren()));
        animation.setAnimationMode(AnimationMode.TIME_STEP.getValue());
        assertEquals(List.of(animation.getTimeStepAnimationSettings()), List.copyOf(animation.getChildren()));
        animation.setAnimationMode(AnimationMode.PHYSICAL_TIME);
        PhysicalTimeAnimationSettings settings = animation.getPhysicalTimeAnimationSettings();
        assertEquals(List.of(settings), List.copyOf(animation.getChildren()));
        // Physical-time settings show the cycle size child by default, the sample frequency child
        // in SAMPLE_ITERATION mode, and no child for mode value 7.
        assertEquals(List.of(settings.getCycleSize()), List.copyOf(settings.getChildren()));
        settings.setIterationMode(SolutionAnimationSettings.SAMPLE_ITERATION);
        assertEquals(List.of(settings.getSampleFrequency()), List.copyOf(settings.getChildren()));
        settings.setIterationMode(7);
        assertEquals(List.of(), List.copyOf(settings.getChildren()));
    }

    @Test
    void journalSymbolsOfChildren() throws Exception {
        SolutionHistory h = history();
        RecordedSolutionView view = h.createRecordedSolutionView();
        // Child symbols chain getter calls onto the view's cast lookup by name, so each expected
        // string starts with this prefix.
        String symbol = "((RecordedSolutionView) simulation_0.get(SolutionViewManager.class).getObject(\"run\"))";
        assertEquals(symbol + ".getSolutionAnimation().getIterationAnimationSettings().getSampleFrequency()",
                view.getSolutionAnimation().getIterationAnimationSettings().getSampleFrequency().asJournalSymbol());
        assertEquals(symbol + ".getPhysicalTimeStateSelector().getPhysicalTimeQuantity()",
                view.getPhysicalTimeStateSelector().getPhysicalTimeQuantity().asJournalSymbol());
        assertTrue(h.getCompression().getCompressionDigits().asJournalSymbol().endsWith("getCompression().getCompressionDigits()"));
        assertTrue(h.getRegions().asJournalSymbol().endsWith("getObject(\"run\")).getRegions()"));
        assertEquals("simulation_0.get(SolutionViewManager.class).getAnimationDirector()",
                sim.get(SolutionViewManager.class).getAnimationDirector().asJournalSymbol());
    }

    @Test
    void physicalTimeRangeWidenedAndInUnits() throws Exception {
        RecordedSolutionView view = history("a\t1\t1\t2\tauto", "b\t2\t2\t5\tauto").createRecordedSolutionView();
        ScalarRange range = view.getPhysicalTimeInput().getRange();
        // The range is widened by a relative 1e-10 on each side: 2 becomes 2(1 - 1e-10) and 5
        // becomes 5(1 + 1e-10).
        assertEquals(2 * (1 - 1e-10), range.getMin(), 1e-15);
        assertEquals(5 * (1 + 1e-10), range.getMax(), 1e-15);
        view.getPhysicalTimeStateSelector().setUnits(sim.getUnits("ms"));
        // Switching to ms scales the bounds by 1000, so the top becomes 5000(1 + 1e-10), checked
        // with a looser tolerance.
        assertEquals(5000 * (1 + 1e-10), view.getPhysicalTimeInput().getRange().getMax(), 1e-9);
    }
}
