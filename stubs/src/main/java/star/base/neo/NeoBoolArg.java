// Stand-in for the host application's class: a boolean journal argument.
package star.base.neo;

public class NeoBoolArg implements NeoJournableArgument {
    private final boolean _value;

    public NeoBoolArg(boolean value) {
        _value = value;
    }

    public String toJournal() {
        return Boolean.toString(_value);
    }
}
