/*
 * Offers a Rescan command that makes each selected solution history rescan its file. setEnabled
 * allows it only for a non-empty selection without null entries, and performAction rejects an
 * empty selection with a NeoException. A simulation-locked operation then calls rescanFile on
 * every history in the selection.
 */
package star.post.actions;

import java.util.Collection;
import java.util.Iterator;

import star.base.neo.NeoException;
import star.coremodule.SimulationProcessObject;
import star.coremodule.actions.ActiveSimulationAction;
import star.coremodule.actions.SimulationLockOperation;
import star.locale.Localizer;
import star.locale.annotation.StarAction;
import star.locale.annotation.StarField;
import star.locale.annotation.StarOperation;
import star.post.SolutionHistory;

@StarAction(display = "Rescan")
public class RescanSolutionHistoryFileAction extends ActiveSimulationAction {

  @Override
  public void setEnabled(boolean enabled) {
    if (!enabled)
      super.setEnabled(enabled);
    else {
      Collection<SolutionHistory> selectedSolutionHistories = lookupObjects(SolutionHistory.class);

      // isEnabled starts false, so an empty selection stays disabled. It becomes true only once
      // something is selected, and the loop sets it back to false at the first null entry, so a
      // history plus a null entry gives false.
      boolean isEnabled = false;
      if (!selectedSolutionHistories.isEmpty()) {
        isEnabled = true;
        Iterator<SolutionHistory> it = selectedSolutionHistories.iterator();
        while (it.hasNext()) {
          SolutionHistory selectedSolutionHistory = it.next();
          if (selectedSolutionHistory == null) {
            isEnabled = false;
            break;
          }
        }
      }
      super.setEnabled(isEnabled);
    }
  }

  @Override
  public void performAction() {
    Collection<SolutionHistory> selectedSolutionHistories = lookupObjects(SolutionHistory.class);
    // An empty lookup throws NeoException with the localized NONE_SELECTED text instead of
    // starting an operation with nothing to rescan.
    if (selectedSolutionHistories.isEmpty()) {
      throw new NeoException(NONE_SELECTED);
    }
    new RescanSolutionHistoryFileOperation(getSimulationProcessObject(), selectedSolutionHistories).execute();
  }

  /**
   * Operation class that performs the necessary rescan steps.
   */
  @StarOperation(title = "Rescan Solution History Files")
  private class RescanSolutionHistoryFileOperation extends SimulationLockOperation {

    /**
     * Cache for selected items.
     */
    private Collection<SolutionHistory> _selectedSolutionHistories;

    public RescanSolutionHistoryFileOperation(SimulationProcessObject simulationProcessObject, Collection<SolutionHistory> selectedSolutionHistories) {
      super(simulationProcessObject);

      _selectedSolutionHistories = selectedSolutionHistories;
    }

    @Override
    protected void performAction() {

      // Histories are rescanned one after another, in the collection's iteration order, while the
      // operation holds its simulation lock.
      for (SolutionHistory solutionHistory : _selectedSolutionHistories) {
        solutionHistory.rescanFile();
      }
    }
  }

  @StarField("No solution history selected. Please select a node from the simulation tree.")
  static final String NONE_SELECTED = Localizer.getField("NONE_SELECTED");
}
