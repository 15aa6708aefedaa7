/*
 * Drives the animation director through a macro's record and play calls on a four-state recorded
 * view. It checks which state names the view reports and what the calls print. Each test marks the
 * view as animating first, then polls the server until no view animates before checking the
 * collected names.
 */
package star.post;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import star.common.Simulation;
import star.common.SimulationServer;
import star.vis.Scene;
import star.vis.VideoEncodingQualityEnum;

/** Playback and recording of recorded solution views as a macro runs them. */
class AnimationTest {
    @TempDir
    Path dir;
    Simulation sim;
    SimulationServer server;
    SolutionAnimationDirector director;
    RecordedSolutionView view;
    List<Object> shown = new CopyOnWriteArrayList<>();

    @BeforeEach
    void setUp() throws Exception {
        sim = new Simulation();
        server = (SimulationServer) sim.getServer();
        director = sim.get(SolutionViewManager.class).getAnimationDirector();
        Path file = dir.resolve("h.simh");
        // Four tab-separated states, a to d, with iterations 10 to 40 and physical times 0.5 to
        // 2.0, each tagged auto.
        Files.write(file, List.of("a\t10\t1\t0.5\tauto", "b\t20\t2\t1.0\tauto", "c\t30\t3\t1.5\tauto", "d\t40\t4\t2.0\tauto"));
        view = (RecordedSolutionView) sim.get(SolutionHistoryManager.class).createForFile(file.toString(), true, true)
                .getSimulation().get(SolutionViewManager.class).getSolutionView("h");
        // The view is parked on the last state before the listener exists, so this change is not
        // collected; playback is still expected to report all four names starting from a.
        view.setStateIndex(3);
        view.addPropertyChangeListener(e -> {
            if (e.getPropertyName().equals("StateName")) {
                shown.add(e.getNewValue());
            }
        });
    }

    void record() {
        director.record(640, 480, 24, 0, 2.5, "movie.mp4", 0, false, false, VideoEncodingQualityEnum.HIGH);
    }

    void awaitEnd() throws Exception {
        // At most 100 polls of 50 ms, about five seconds; it returns without failing if a view
        // still animates, leaving that to the assertions that follow.
        for (int i = 0; i < 100 && !server.getAnimatingViews(director).isEmpty(); i++) {
            Thread.sleep(50);
        }
    }

    String macroPlay() throws Exception {
        return Output.printed(director::playFromMacro);
    }

    @Test
    void recordThroughAMarkedSceneOnly() throws Exception {
        director.markAnimatingObjects(true, List.of(view));
        record();
        assertNull(server.getRecordLength(view));
        assertFalse(director.getIsPlaying());
        // Only once a scene is marked does recording set a record length, the 2.5 passed in
        // record().
        director.markRecordingScene(server.create(Scene.class, sim));
        record();
        assertEquals(2.5, server.getRecordLength(view));
        awaitEnd();
        assertEquals(List.of("a", "b", "c", "d"), shown);
        assertFalse(director.getIsRecording() || director.getIsPlaying());
        director.markAnimatingObjects(true, List.of(view));
        assertFalse(Output.printed(this::record).contains("Record length"));
        assertFalse(director.getIsPlaying());
    }

    @Test
    void macroPlayWaitsOnlyInSampleFrequencyMode() throws Exception {
        director.markAnimatingObjects(true, List.of(view));
        assertTrue(macroPlay().contains(director.getServer().getOutputName() + ": Warning : Macro auto-termination"));
        awaitEnd();
        view.getSolutionAnimation().getStateIndexAnimationSettings().setIterationMode(SolutionAnimationSettings.SAMPLE_ITERATION);
        director.markAnimatingObjects(true, List.of(view));
        // Drops the names from the first play so only the second play's states are compared.
        shown.clear();
        // In multiline mode the regex removes each whole line mentioning markAnimatingObjects,
        // line break included; nothing else may be printed, and play has already ended when
        // macroPlay returns.
        assertEquals("", macroPlay().replaceAll("(?m)^.*markAnimatingObjects.*\\R", ""));
        assertFalse(director.getIsPlaying());
        assertEquals(List.of("a", "b", "c", "d"), shown);
    }
}
