// Stand-in for the host application's class: the properties a screenplay can animate.
package star.common.screenplay.traits;

public enum ScreenplayProperty {
    RecordedSolutionView_StateIndex,
    RecordedSolutionView_Iteration,
    RecordedSolutionView_TimeStep,
    RecordedSolutionView_SolutionTime
}
