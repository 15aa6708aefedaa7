// Stand-in for the host application's class: an argument as it is written in the journal.
package star.base.neo;

public interface NeoJournableArgument {
    String toJournal();
}
