// Stand-in for the host application's class: a string journal argument.
package star.base.neo;

public class NeoStringArg implements NeoJournableArgument {
    private final String _value;

    public NeoStringArg(String value) {
        _value = value;
    }

    public String toJournal() {
        return quote(_value);
    }

    static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
