/*
 * Builds a static CAE model from the parts recorded in a single selected recorded solution view.
 * setEnabled allows the action only when exactly one view is selected. performAction reuses the
 * view's representation or creates one when none exists, runs the load command on it and waits for
 * the call to return, then asks the view to build the model.
 */
package star.post.actions;

import java.util.Collection;

import star.common.Representation;
import star.coremodule.actions.ActiveSimulationAction;
import star.locale.annotation.StarAction;
import star.post.RecordedSolutionView;

/**
 * This action creates a static CAE model from recorded parts
 */
@StarAction(display = "Create static CAE model from Recorded Parts",
            hint = "create static CAE model from recorded parts")
public class CreateStaticCaeModelFromRecordedObjectsAction extends ActiveSimulationAction {

  @Override
  public void performAction() {
    RecordedSolutionView view = lookupObject(RecordedSolutionView.class);
    Representation representation = view.getRepresentation();
    if(representation == null) {
      representation = view.createRepresentation();
    }
    representation.executeAndWait("LoadStarPostRecordedRepresentation");
    view.createStaticCaeModelFromRecordedParts();
  }

  @Override
  public void setEnabled(boolean enabled) {
    if (!enabled)
      super.setEnabled(enabled);
    else {
      Collection<RecordedSolutionView> selected = lookupObjects(RecordedSolutionView.class);
      super.setEnabled(selected.size() == 1);
    }
  }
}
