/*
 * Offers a Clear menu command for the selected solution histories. The action stays disabled when
 * no history is selected, and when invoked it wraps the selection in a simulation-locked
 * operation. That operation first asks the user to confirm in a yes/no dialog whose wording
 * depends on how many histories are selected, then clears each one, so declining leaves all of
 * them untouched. The four localized strings at the end supply the dialog messages and titles.
 */
package star.post.actions;

import java.util.Collection;

import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;

import star.coremodule.SimulationProcessObject;
import star.coremodule.actions.ActiveSimulationAction;
import star.coremodule.actions.SimulationLockOperation;
import star.locale.Localizer;
import star.locale.annotation.StarAction;
import star.locale.annotation.StarField;
import star.locale.annotation.StarOperation;
import star.post.SolutionHistory;

/**
 * Provides the menu option that allows clearing one or more solution histories.
 *
 * @see star.post.SolutionHistory
 */
@StarAction(display="Clear")
public class ClearSolutionHistoryAction extends ActiveSimulationAction {

  @Override
  public void setEnabled(boolean enabled) {
    // A request to disable always passes through. A request to enable is granted only when the
    // current lookup holds at least one SolutionHistory, so an empty selection cannot start the
    // operation from an enabled menu item.
    if (!enabled)
      super.setEnabled(enabled);
    else
      super.setEnabled(!(lookupObjects(SolutionHistory.class).isEmpty()));
  }

  @Override
  public void performAction() {
    new ClearSolutionHistoryOperation(getSimulationProcessObject(), lookupObjects(SolutionHistory.class)).execute();
  }

  /**
   * Operation class that performs the clear history steps.
   */
  @StarOperation(title="Rescan Solution History Files")
  private class ClearSolutionHistoryOperation extends SimulationLockOperation {

    /**
     * Items to be cleared.
     */
    private Collection<SolutionHistory> _selectedSolutionHistories;

    public ClearSolutionHistoryOperation(SimulationProcessObject simulationProcessObject, Collection<SolutionHistory> selectedSolutionHistories) {
      super(simulationProcessObject);

      _selectedSolutionHistories = selectedSolutionHistories;
    }

    /**
     * Get user confirmation before clearing the states.
     * @return true if the user confirmed the clear.
     */
    private boolean confirm() {
      String message;
      String title;

      // With exactly one history the message names its path; otherwise it shows the count, so
      // three selected histories give the multiple-item message with %d replaced by 3.
      if (_selectedSolutionHistories.size() == 1) {
        SolutionHistory sh = (SolutionHistory)_selectedSolutionHistories.toArray()[0];
        message = String.format(MSG_ConfirmClearOne, sh.getPath());
        title = MSG_ConfirmClearOneTitle;
      } else {
        message = String.format(MSG_ConfirmClearMultiple, _selectedSolutionHistories.size());
        title = MSG_ConfirmClearMultipleTitle;
      }

      NotifyDescriptor desc = new NotifyDescriptor.Confirmation(message, title, NotifyDescriptor.YES_NO_OPTION);
      // Only an explicit Yes counts as confirmation; No or any other dialog result returns false.
      return NotifyDescriptor.YES_OPTION.equals(DialogDisplayer.getDefault().notify(desc));
    }

    @Override
    protected void performAction() {
      if (!confirm()) {
        return;
      }

      // Histories are cleared in the collection's iteration order, and an exception from one clear
      // stops the loop, leaving the later ones as they were.
      for (SolutionHistory solutionHistory : _selectedSolutionHistories) {
        solutionHistory.clear();
      }
    }
  }

  @StarField("Are you sure you want to clear %s?")
  private static final String MSG_ConfirmClearOne = Localizer.getField("MSG_ConfirmClearOne");

  @StarField("Confirm Clear Solution History")
  private static final String MSG_ConfirmClearOneTitle = Localizer.getField("MSG_ConfirmClearOneTitle");

  @StarField("Are you sure you want to clear these %d Solution Histories?")
  private static final String MSG_ConfirmClearMultiple = Localizer.getField("MSG_ConfirmClearMultiple");

  @StarField("Confirm Clear Multiple Solution Histories")
  private static final String MSG_ConfirmClearMultipleTitle = Localizer.getField("MSG_ConfirmClearMultipleTitle");
}
