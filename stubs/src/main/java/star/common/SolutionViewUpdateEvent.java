// Stand-in for the host application's class: an update event recorded for a solution view.
package star.common;

public class SolutionViewUpdateEvent {
}
