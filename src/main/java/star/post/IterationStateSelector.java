/*
 * Selects a state by iteration. It reports the current iteration with its minimum and maximum, all
 * read by tag, and exposes the bounds as a reused integral range.
 */
package star.post;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.ScalarRange;

public class IterationStateSelector extends ClientServerObject {
    public static final String CURRENT_ITERATION_TAG = "Iteration";
    public static final String MIN_ITERATION_TAG = "MinIteration";
    public static final String MAX_ITERATION_TAG = "MaxIteration";
    private ScalarRange _range;

    public IterationStateSelector(ClientServerObjectKey key) {
        super(key);
    }

    public int getIteration() {
        return this.getInt(CURRENT_ITERATION_TAG);
    }

    public void setIteration(int i) {
        this.set(CURRENT_ITERATION_TAG, i);
    }

    public int getMinIteration() {
        return this.getInt(MIN_ITERATION_TAG);
    }

    public int getMaxIteration() {
        return this.getInt(MAX_ITERATION_TAG);
    }

    /**
     * The range is built lazily on the first call and marked integral. Later calls refresh min and
     * max on the same object, so callers holding an earlier reference see the new bounds.
     */
    public ScalarRange getRange() {
        if (this._range == null) {
            this._range = new ScalarRange(this.getMinIteration(), this.getMaxIteration());
            this._range.setIntegral(true);
        } else {
            this._range.setMin(this.getMinIteration());
            this._range.setMax(this.getMaxIteration());
        }

        return this._range;
    }
}
