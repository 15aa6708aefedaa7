// Stand-in for the host application's class: a file path journal argument.
package star.base.neo;

public class NeoPathArg implements NeoJournableArgument {
    private final String _path;

    public NeoPathArg(String path) {
        _path = path;
    }

    public String toJournal() {
        return "resolvePath(" + NeoStringArg.quote(_path) + ")";
    }
}
