// Stand-in for the host application's class: something that offers a solution view.
package star.common;

public interface SolutionViewProvider {
    SolutionView getSolutionView();
}
