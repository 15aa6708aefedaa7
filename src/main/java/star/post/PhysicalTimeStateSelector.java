/*
 * Selects a state by physical time held in a child scalar quantity, whose value and units the
 * accessors pass through. The input form pairs that quantity with a range built from the stored
 * minimum and maximum times, widened slightly and converted into the quantity's units.
 * journalChild lets journal output address the quantity through its getter.
 */
package star.post;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.ScalarRange;
import star.common.BoundedScalarInput;
import star.common.ScalarPhysicalQuantity;
import star.common.Units;
import star.vis.RangeProvider;

public class PhysicalTimeStateSelector extends ClientServerObject {
    public static final String CURRENT_TIME_TAG = "PhysicalTime";
    public static final String MIN_TIME_TAG = "MinTime";
    public static final String MAX_TIME_TAG = "MaxTime";
    /**
     * Relative widening of the time bounds: a max of 2.0 becomes 2.0000000002, and a min of 1.0
     * becomes 0.9999999999.
     */
    public static final Double RANGE_TOLERANCE = 1.0E-10D;
    private TimeRangeProvider _timeRange = new TimeRangeProvider();

    public PhysicalTimeStateSelector(ClientServerObjectKey key) {
        super(key);
    }

    /**
     * Builds a new input on each call. The range comes from getRangeDirect and goes through
     * convertOutput with the current units before it is paired with the quantity.
     */
    public BoundedScalarInput getPhysicalTimeInput() {
        return new BoundedScalarInput(this._timeRange.getRangeDirect().convertOutput(this.getUnits()), this.getPhysicalTimeQuantity());
    }

    public void setPhysicalTimeInput(BoundedScalarInput v) {
        this.getPhysicalTimeQuantity().setInput(v);
    }

    public ScalarPhysicalQuantity getPhysicalTimeQuantity() {
        return (ScalarPhysicalQuantity) this.getClientServerObject(CURRENT_TIME_TAG);
    }

    public double getPhysicalTime() {
        return this.getPhysicalTimeQuantity().getValue();
    }

    public void setPhysicalTime(double t) {
        this.getPhysicalTimeQuantity().setValue(t);
    }

    public Units getUnits() {
        return this.getPhysicalTimeQuantity().getUnits();
    }

    public void setUnits(Units units) {
        this.getPhysicalTimeQuantity().setUnits(units);
    }

    public double getMinTime() {
        return this.getDouble(MIN_TIME_TAG);
    }

    public double getMaxTime() {
        return this.getDouble(MAX_TIME_TAG);
    }

    @Override
    public String journalChild(ClientServerObject child) {
        String j = this.asJournalSymbol() + ".";
        if (child == this.getPhysicalTimeQuantity()) {
            j += "getPhysicalTimeQuantity()";
        } else {
            j = super.journalChild(child);
        }

        return j;
    }

    /**
     * Both range methods compute the same widened span fresh from the stored times on every call;
     * nothing is cached.
     */
    private class TimeRangeProvider implements RangeProvider {
        public ScalarRange getRangeDirect() {
            double minTime = getMinTime() * (1.0D - RANGE_TOLERANCE);
            double maxTime = getMaxTime() * (1.0D + RANGE_TOLERANCE);
            return new ScalarRange(minTime, maxTime);
        }

        public ScalarRange getRangeQuery() {
            double minTime = getMinTime() * (1.0D - RANGE_TOLERANCE);
            double maxTime = getMaxTime() * (1.0D + RANGE_TOLERANCE);
            return new ScalarRange(minTime, maxTime);
        }
    }
}
