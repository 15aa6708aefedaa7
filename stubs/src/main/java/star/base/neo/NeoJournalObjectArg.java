// Stand-in for the host application's class: an object journal argument, written as its symbol.
package star.base.neo;

public class NeoJournalObjectArg implements NeoJournableArgument {
    private final Object _object;

    public NeoJournalObjectArg(Object object) {
        _object = object;
    }

    public String toJournal() {
        return symbol(_object);
    }

    static String symbol(Object o) {
        if (o instanceof ClientServerObject) {
            return ((ClientServerObject) o).asJournalSymbol();
        }
        return o == null ? "null" : NeoStringArg.quote(o.toString());
    }
}
