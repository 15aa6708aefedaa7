/*
 * Captures everything a step writes to System.out and returns it as a string decoded with the
 * platform default charset.
 */
package star.post;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/** What a step prints to standard output. */
public class Output {
    public interface Step {
        void run() throws Exception;
    }

    public static String printed(Step step) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            step.run();
        } finally {
            // Restored in finally, so a step that throws still leaves System.out as it was; the
            // exception then propagates and nothing is returned.
            System.setOut(out);
        }
        return printed.toString();
    }
}
