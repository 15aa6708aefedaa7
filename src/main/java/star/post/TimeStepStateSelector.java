package star.post;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.ScalarRange;

/**
 * The internal object used to enable state selection by time step.
 */
public class TimeStepStateSelector extends  ClientServerObject {

  /**
   * Key to current time step.
   */
  public static final String CURRENT_TIME_STEP_TAG = "TimeStep";

  /**
   * Key to min time step.
   */
  public static final String MIN_TIME_STEP_TAG = "MinTimeStep";

  /**
   * Key to max time step.
   */
  public static final String MAX_TIME_STEP_TAG = "MaxTimeStep";

  private ScalarRange _range;

  public TimeStepStateSelector(ClientServerObjectKey clientServerObjectKey) {
    super(clientServerObjectKey);
  }

  public int getTimeStep() {
    return getInt(CURRENT_TIME_STEP_TAG);
  }

  public void setTimeStep(int timeStep) {
    this.set(CURRENT_TIME_STEP_TAG, timeStep);
  }

  public int getMinTimeStep() {
    return getInt(MIN_TIME_STEP_TAG);
  }

  public int getMaxTimeStep() {
    return getInt(MAX_TIME_STEP_TAG);
  }

  /**
   * Builds the range on first call and reuses the same object afterwards, refreshing its bounds
   * from the current min and max each time, so callers holding the returned range see later
   * updates.
   */
  public ScalarRange getRange() {
    if (_range == null) {
      _range = new ScalarRange(getMinTimeStep(), getMaxTimeStep());
      // Integral is set only when the range is created; the refresh branch changes bounds only.
      _range.setIntegral(true);
    } else {
      _range.setMin(getMinTimeStep());
      _range.setMax(getMaxTimeStep());
    }

    return _range;
  }
}
