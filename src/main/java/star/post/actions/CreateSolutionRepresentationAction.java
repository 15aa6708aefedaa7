/*
 * Creates a solution representation from each selected recorded solution view and selects the new
 * representations in the simulation tree. setEnabled allows the menu item only when every selected
 * view is usable, and performAction refuses an empty selection with a NeoException. A
 * simulation-locked operation then calls createRepresentation on each view and keeps the results.
 * finish maps those results to tree nodes and selects them before handing back to the superclass.
 */
package star.post.actions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import star.base.neo.NeoException;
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
import star.post.SolutionRepresentation;

/**
 * Provides menu items that allow creating one or more representations from the performers
 * contained in a recorded solution view.
 *
 * @see star.post.RecordedSolutionView
 * @see star.post.SolutionRepresentation
 */
@StarAction(display = "Create Solution Representation")
public class CreateSolutionRepresentationAction extends ActiveSimulationAction {

  @Override
  public void setEnabled(boolean enabled) {
    if (!enabled)
      super.setEnabled(enabled);
    else {
      Collection<RecordedSolutionView> selectedRecordedSolutionViews = lookupObjects(RecordedSolutionView.class);

      Iterator<RecordedSolutionView> it = selectedRecordedSolutionViews.iterator();
      // The first unusable view disables the action and returns at once: a null entry, a view that
      // already has a representation, or one whose history is missing or holds no states. For
      // example, with two selected views where the second view's history reports zero states, the
      // item is disabled.
      while (it.hasNext()) {
        RecordedSolutionView selectedRecordedSolutionView = it.next();
        if (selectedRecordedSolutionView == null) {
          super.setEnabled(false);
          return;
        }
        SolutionHistory selectedSolutionHistory = selectedRecordedSolutionView.getSolutionHistory();
        if (selectedRecordedSolutionView.getRepresentation() != null ||
                selectedSolutionHistory == null || selectedSolutionHistory.getNumberOfStates() < 1) {
          super.setEnabled(false);
          return;
        }
      }
      // Reached only when the loop found no reason to refuse, which includes an empty selection;
      // performAction then rejects that case with NONE_SELECTED.
      super.setEnabled(true);
    }
  }

  @Override
  public void performAction() {
    Collection<RecordedSolutionView> selectedRecordedSolutionViews = lookupObjects(RecordedSolutionView.class);
    if (selectedRecordedSolutionViews.isEmpty()) {
      throw new NeoException(NONE_SELECTED);
    }
    new CreateSolutionRepresentationOperation(getSimulationProcessObject(), selectedRecordedSolutionViews).execute();
  }

  /**
   * Operation class that performs the steps necessary to create a representation from
   * a recorded solution view.
   */
  @StarOperation(title = "Create Solution Representations")
  private class CreateSolutionRepresentationOperation extends SimulationLockOperation {

    /**
     * Cache of the selected items.
     */
    private Collection<RecordedSolutionView> _selectedRecordedSolutionViews;

    /**
     * Cache of the representations being created.
     */
    private ArrayList<SolutionRepresentation> _newSolutionRepresentations;

    public CreateSolutionRepresentationOperation(SimulationProcessObject simulationProcessObject, Collection<RecordedSolutionView> selectedRecordedSolutionViews) {
      super(simulationProcessObject);

      _selectedRecordedSolutionViews = selectedRecordedSolutionViews;
      _newSolutionRepresentations = new ArrayList<>();
    }

    @Override
    protected void performAction() {

      for (RecordedSolutionView recordedSolutionView : _selectedRecordedSolutionViews) {
        // Representations are kept in the same order as the selected views, so the node array
        // built in finish follows that order.
        SolutionRepresentation newSolutionRepresentation = recordedSolutionView.createRepresentation();
        _newSolutionRepresentations.add(newSolutionRepresentation);
      }
    }

    @Override
    public void finish() {
      // No empty check guards this block, so with no new representations a zero-length array is
      // passed to selectNodes before super.finish runs.
      StarBeanNode[] newNodes = new StarBeanNode[_newSolutionRepresentations.size()];
      SimulationProcessNode spn = getSimulationProcessObject().getSimulationProcessNode();
      int i = 0;
      for (SolutionRepresentation newSolutionRepresentation : _newSolutionRepresentations) {
        newNodes[i++] = StarBeanNode.getNode(spn, newSolutionRepresentation);
      }
      spn.getSimulationView().selectNodes(newNodes);
      super.finish();
    }
  } //end of inner class

  @StarField("No recorded solution views selected. Please select a node from the simulation tree.")
  static final String NONE_SELECTED = Localizer.getField("NONE_SELECTED");
}
