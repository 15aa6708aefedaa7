// Stand-in for the host application's class: the type the host knows the history manager by.
package star.common;

public interface SolutionHistoryManagerBase {
}
