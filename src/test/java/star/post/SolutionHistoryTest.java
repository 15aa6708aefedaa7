package star.post;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import star.common.Simulation;

class SolutionHistoryTest {
    @TempDir
    Path dir;

    @Test
    void historyViewAndRepresentation() {
        Simulation sim = new Simulation();
        SolutionHistoryManager manager = sim.get(SolutionHistoryManager.class);
        SolutionHistory h = manager.createForFile(dir.resolve("run.simh").toString(), false, true);
        assertEquals("run", h.getPresentationName());
        h.createSnapshot("s 2");
        h.createSnapshot("s 10");
        h.rescanFile();
        assertEquals(2, h.getNumberOfStates());
        RecordedSolutionView view = h.createRecordedSolutionView(true);
        SolutionRepresentation rep = view.createRepresentation();
        assertSame(rep, view.getRepresentation());
        assertSame(view, rep.getSolutionView());
        System.out.println(sim.getServer().getJournal());
    }
}
