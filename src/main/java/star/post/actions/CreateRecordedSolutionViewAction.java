/*
 * Creates a RecordedSolutionView for each selected solution history and then selects the new views
 * in the simulation tree. performAction rejects an empty selection with a NeoException and
 * otherwise runs a simulation-locked operation. That operation asks once whether the views should
 * be set up to fill monitors, applies the one answer to every history, and collects the resulting
 * views. finish runs after performAction and turns the collected views into tree nodes, then
 * selects them.
 */
package star.post.actions;

import java.util.ArrayList;
import java.util.Collection;

import star.base.neo.NeoException;
import star.base.neo.NeoGui;
import star.common.ui.SimulationProcessNode;
import star.coremodule.SimulationProcessObject;
import star.coremodule.StarBeanNode;
import star.coremodule.actions.ActiveSimulationAction;
import star.coremodule.actions.SimulationLockOperation;
import star.locale.Localizer;
import star.locale.annotation.StarAction;
import star.locale.annotation.StarField;
import star.locale.annotation.StarOperation;
import star.post.RecordedSolutionView;
import star.post.SolutionHistory;

/**
 * Provides menu items that allow creating one or more recorded solution views.
 *
 * @see star.post.SolutionHistory
 * @see star.post.RecordedSolutionView
 */
@StarAction(display = "Create Recorded Solution View")
public class CreateRecordedSolutionViewAction extends ActiveSimulationAction {

  @Override
  public void setEnabled(boolean enabled) {
    // Both branches pass the requested value straight through, so the menu item is enabled
    // whatever is selected, and the empty-selection check is left to performAction.
    if (!enabled)
      super.setEnabled(enabled);
    else
      super.setEnabled(true);
  }

  @Override
  public void performAction() {
    Collection<SolutionHistory> selectedSolutionHistories = lookupObjects(SolutionHistory.class);
    if (selectedSolutionHistories.isEmpty()) {
      throw new NeoException(NONE_SELECTED);
    }
    new CreateRecordedSolutionViewOperation(getSimulationProcessObject(), selectedSolutionHistories).execute();
  }

  /**
   * Operation class that performs the steps necessary to create the recorded solution views.
   */
  @StarOperation(title = "Create Recorded Solution Views")
  private class CreateRecordedSolutionViewOperation extends SimulationLockOperation {

    /**
     * Cache of the selected items.
     */
    private Collection<SolutionHistory> _selectedSolutionHistories;

    /**
     * Cache of the recorded solution views being created.
     */
    private ArrayList<RecordedSolutionView> _newRecordedSolutionViews;

    public CreateRecordedSolutionViewOperation(SimulationProcessObject simulationProcessObject, Collection<SolutionHistory> selectedSolutionHistories) {
      super(simulationProcessObject);

      _selectedSolutionHistories = selectedSolutionHistories;
      _newRecordedSolutionViews = new ArrayList<>();
    }

    @Override
    protected void performAction() {

      boolean configureForMonitors = false;
      // The question is asked only once. Yes makes configureForMonitors true for every view
      // created below, and any other answer leaves it false.
      if (NeoGui.showYesNoDialog("", CONFIGURE_FOR_MONITORS, null)) {
        configureForMonitors = true;
      }

      for (SolutionHistory solutionHistory : _selectedSolutionHistories) {
        RecordedSolutionView newRecordedSolutionView = solutionHistory.createRecordedSolutionView(configureForMonitors);
        _newRecordedSolutionViews.add(newRecordedSolutionView);
      }
    }

    @Override
    public void finish() {
      // When no views were created, nothing in the tree is reselected; super.finish is still
      // called in either case.
      if (!_newRecordedSolutionViews.isEmpty()) {
        StarBeanNode[] newNodes = new StarBeanNode[_newRecordedSolutionViews.size()];
        SimulationProcessNode spn = getSimulationProcessObject().getSimulationProcessNode();
        int i = 0;
        for (RecordedSolutionView newRecordedSolutionView : _newRecordedSolutionViews) {
          // Each view is mapped to its tree node under the simulation process node, and the array
          // is filled in the same order the views were created.
          newNodes[i++] = StarBeanNode.getNode(spn, newRecordedSolutionView);
        }
        spn.getSimulationView().selectNodes(newNodes);
      }
      super.finish();
    }
  } //end of inner class

  @StarField("No solution history selected. Please select a node from the simulation tree.")
  static final String NONE_SELECTED = Localizer.getField("NONE_SELECTED");

  @StarField("Select Yes to automatically configure the Solution View Animation to fill Monitors.\n" +
            "Select No to create the Solution View Animation set to Off.\n")
  static final String CONFIGURE_FOR_MONITORS = Localizer.getField("CONFIGURE_FOR_MONITORS");
}
