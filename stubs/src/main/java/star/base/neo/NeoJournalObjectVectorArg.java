// Stand-in for the host application's class: a list of objects (or names) as a journal argument.
package star.base.neo;

import java.util.Collection;
import java.util.StringJoiner;

public class NeoJournalObjectVectorArg implements NeoJournableArgument {
    private final Collection<?> _objects;

    public NeoJournalObjectVectorArg(Collection<?> objects) {
        _objects = objects;
    }

    public String toJournal() {
        StringJoiner list = new StringJoiner(", ", "new NeoObjectVector(new Object[] {", "})");
        for (Object o : _objects) {
            list.add(NeoJournalObjectArg.symbol(o));
        }
        return list.toString();
    }
}
