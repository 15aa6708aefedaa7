package star.post.actions;

import java.util.Collection;

import javax.swing.JOptionPane;

import star.base.neo.NeoErrorManager;
import star.base.neo.NeoException;
import star.coremodule.actions.ActiveSimulationAction;
import star.locale.Localizer;
import star.locale.annotation.StarAction;
import star.locale.annotation.StarField;
import star.post.SolutionHistory;

/**
 * This menu item creates a named snapshot in each selected solution history.
 *
 * @see SolutionHistory
 */
@StarAction(display = "Create Snapshot")
public class CreateSolutionSnapshotAction extends ActiveSimulationAction {

  /**
   * Name for the snapshot.
   */
  private String _snapshotName;

  /**
   * Get a snap shot name from the user.
   * @return the name entered.
   */
  private String askUserForSnapshotName() {
    // Returns null when the user cancels; an empty string is a valid, non-cancelled answer.
    return JOptionPane.showInputDialog(null, PROMPT, TITLE, JOptionPane.QUESTION_MESSAGE);
  }

  @Override
  public void performAction() {
    _snapshotName = askUserForSnapshotName();
    if (_snapshotName != null) { //user has not hit cancel
      Collection<SolutionHistory> selectedSolutionHistories = lookupObjects(SolutionHistory.class);
      // The name is asked for before the selection is checked, so an empty selection fails only
      // after the prompt.
      if (selectedSolutionHistories.isEmpty())
        throw new NeoException(NONE_SELECTED);

      // The first failure stops the loop, so histories after it get no snapshot; the error is
      // reported, not rethrown.
      try {
        for (SolutionHistory solutionHistory : selectedSolutionHistories) {
          solutionHistory.createSnapshot(_snapshotName);
        }
      } catch (Throwable e) {
        NeoErrorManager.getSingleton().notify(e);
      }
    }
  }

  @StarField("No solution history selected. Please select a node from the simulation tree.")
  static final String NONE_SELECTED = Localizer.getField("NONE_SELECTED");

  @StarField("Enter Snapshot Name")
  static final String PROMPT = Localizer.getField("PROMPT");

  @StarField("Create Snapshot")
  static final String TITLE = Localizer.getField("TITLE");
}
