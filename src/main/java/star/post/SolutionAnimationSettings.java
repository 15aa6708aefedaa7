/*
 * Holds how an animation steps through states: cycle mode uses a CycleSize quantity and sample
 * mode uses a SampleFrequency quantity, and only the one matching the iteration mode is listed as
 * a child. The mode is an int whose two defined values index the localized tags array. The cycle
 * time is read in SI units and converted into the quantity's own units when set.
 */
package star.post;

import java.util.ArrayList;
import java.util.Collection;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.NeoProperty;
import star.common.ScalarPhysicalQuantity;
import star.locale.Localizer;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;
import star.locale.annotation.StarField;

@StarBean(display = "Solution animation settings",
        hint = "Solution animation settings")
public class SolutionAnimationSettings extends ClientServerObject
{
    public static final String CYCLE_TIME_TAG = "CycleTime";
    public static final String AUTO_RANGE_TAG = "AutoRange";
    public static final String ITERATION_MODE_TAG = "IterationMode";

    @StarField("Cycle Time")
    private static final String CYCLE_ITERATION_TAG = Localizer.getField("CYCLE_ITERATION_TAG");

    @StarField("Sample Frequency")
    private static final String SAMPLE_ITERATION_TAG = Localizer.getField("SAMPLE_ITERATION_TAG");

    /**
     * Index CYCLE_ITERATION holds the cycle name and index SAMPLE_ITERATION holds the sample name,
     * so the mode ints select their label.
     */
    public static final String[] tags = {CYCLE_ITERATION_TAG, SAMPLE_ITERATION_TAG};

    public static final int CYCLE_ITERATION = 0;
    public static final int SAMPLE_ITERATION = 1;

    public SolutionAnimationSettings(ClientServerObjectKey key)
    {
        super(key);
    }

    @StarBeanProperty(display = "Iteration Mode",
            hint = "Defines how the states iterated over a defined.",
            editor = IterationModeEditor.class)
    public int getIterationMode()
    {
        return getInt(ITERATION_MODE_TAG);
    }

    /**
     * Observers are told after the mode is stored, since getChildren depends on it.
     */
    public void setIterationMode(int mode)
    {
        set(ITERATION_MODE_TAG, mode);
        getChangedObservable().notifyObservers();
    }

    @StarBeanProperty(display = "Auto Range",
            hint = "Automatically compute the starting and ending times",
            index = 1)
    public boolean getAutoRange()
    {
        return getBoolean(AUTO_RANGE_TAG);
    }

    public void setAutoRange(boolean autoRange)
    {
        set(AUTO_RANGE_TAG, autoRange);
    }

    /**
     * The arguments are not read; the method only fires the changed observable.
     */
    public void notifyInterationModeChanged(NeoProperty args)
    {
        getChangedObservable().notifyObservers();
    }

    public boolean isEmpty()
    {
        // Always reports the settings as non-empty.
        return false;
    }


    public ScalarPhysicalQuantity getCycleSize()
    {
        return (ScalarPhysicalQuantity) getClientServerObject("CycleSize");
    }

    public ScalarPhysicalQuantity getSampleFrequency()
    {
        return (ScalarPhysicalQuantity) getClientServerObject("SampleFrequency");
    }

    public double getCycleTime()
    {
        // The cycle time is read and written in SI units.
        return getCycleSize().getSIValue();
    }

    public void setCycleTime(double time)
    {
        // Converts an SI value into the quantity's units by dividing by the units factor; with a
        // factor of 60, setCycleTime(120) stores 2, and getCycleTime then reads back 120.
        getCycleSize().setValue(time / getCycleSize().getUnits().getFactor());
    }

    @Override
    public Collection<Object> getChildren()
    {
        ArrayList<Object> keys = new ArrayList<Object>(super.getChildren());

        // Any mode value other than the two defined ones adds no child.
        if (getIterationMode() == CYCLE_ITERATION)
            keys.add(getCycleSize());
        else if (getIterationMode() == SAMPLE_ITERATION)
            keys.add(getSampleFrequency());

        return keys;
    }

    @Override
    public String journalChild(ClientServerObject child)
    {
        String j = asJournalSymbol() + ".";

        // Matches the child by identity, so only the stored CycleSize or SampleFrequency objects
        // get their own getter in the journal; any other child goes to the superclass.
        if (child == getCycleSize())
            j += "getCycleSize()";
        else if (child == getSampleFrequency())
            j += "getSampleFrequency()";
        else
            j = super.journalChild(child);

        return j;
    }
}
