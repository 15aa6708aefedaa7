/*
 * Enum editor limited to the cycle and sample iteration choices from the shared tag list.
 */
package star.post;

import star.common.StarEnumEditor;

public class IterationModeEditor extends StarEnumEditor {
    public IterationModeEditor() {
        super(SolutionAnimationSettings.tags, new int[]{SolutionAnimationSettings.CYCLE_ITERATION, SolutionAnimationSettings.SAMPLE_ITERATION});
    }
}
