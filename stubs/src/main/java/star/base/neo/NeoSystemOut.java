// Stand-in for the host application's class: writes to a simulation's output (standard output here).
package star.base.neo;

public class NeoSystemOut {
    public static void print(String outputName, String message) {
        System.out.println(outputName + ": " + message);
    }
}
