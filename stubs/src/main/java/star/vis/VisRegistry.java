// Stand-in for the host application's class: the registry of displays; with no renderer there is nothing to refresh.
package star.vis;

public class VisRegistry {
    private static final VisRegistry DEFAULT = new VisRegistry();

    public static VisRegistry getDefault() {
        return DEFAULT;
    }

    public void update() {
    }
}
