/*
 * Read-only solution view that reports the current iteration, time step and physical time. Each
 * value is read by tag and shown in that order through the bean property indexes.
 */
package star.post;

import star.base.neo.ClientServerObjectKey;
import star.common.Representation;
import star.common.SolutionView;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;

@StarBean(display = "Current Solution View", hint = "Current Solution View")
public class CurrentSolutionView extends SolutionView {
    public static final String ITERATION_TAG = "Iteration";
    public static final String TIME_STEP_TAG = "TimeStep";
    public static final String PHYSICAL_TIME_TAG = "PhysicalTime";

    public CurrentSolutionView(ClientServerObjectKey key) {
        super(key);
    }

    /**
     * Always returns null, so callers must handle a missing representation.
     */
    public Representation getRepresentation() {
        return null;
    }

    @StarBeanProperty(display = "Iteration", hint = "Current solution iteration number", index = 0)
    public int getIteration() {
        return this.getInt(ITERATION_TAG);
    }

    @StarBeanProperty(display = "Time Step", hint = "Current solution time step", index = 1)
    public int getTimeStep() {
        return this.getInt(TIME_STEP_TAG);
    }

    @StarBeanProperty(display = "Solution Time", hint = "Current solution physical time", index = 2)
    public double getPhysicalTime() {
        return this.getDouble(PHYSICAL_TIME_TAG);
    }
}
