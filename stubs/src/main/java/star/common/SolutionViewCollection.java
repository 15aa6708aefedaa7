// Stand-in for the host application's class: a holder of solution views.
package star.common;

public interface SolutionViewCollection {
}
