/*
 * Lets the user pick surface parts from a recorded solution view and, on OK, builds a static CAE
 * model from them. createPanel gets or creates the view's representation, loads its recorded data,
 * and builds an inner panel whose object selector is scoped to that representation. OK hands off
 * to the panel, which turns the selected entries into named objects and passes them to an
 * operation that holds the simulation lock while it calls the view. The panel needs its simulation
 * process object set through update before OK is handled.
 */
package star.post.ui;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

import star.base.neo.NamedObject;
import star.common.FilterModel;
import star.common.Representation;
import star.common.Simulation;
import star.coremodule.SimulationProcessObject;
import star.coremodule.actions.SimulationLockOperation;
import star.coremodule.objectselector.ObjectSelector;
import star.coremodule.objectselector.SelectionEvent;
import star.coremodule.objectselector.SelectionListener;
import star.coremodule.objectselector.SelectorDescriptor;
import star.coremodule.objectselector.SelectorUtils;
import star.coremodule.ui.OkCancelSimulationDialog;
import star.coremodule.ui.SimpleSimulationPanel;
import star.coremodule.ui.SimulationPanel;
import star.locale.annotation.StarDialog;
import star.locale.annotation.StarOperation;
import star.post.RecordedSolutionView;

@StarDialog(title = "Create static CAE model from Recorded Parts")
public class CreateStaticCaeModelFromRecordedObjectsDialog extends OkCancelSimulationDialog {

  private RecordedSolutionView _view;

  private CreateCaeModelPanel _panel;

  public CreateStaticCaeModelFromRecordedObjectsDialog(RecordedSolutionView view) {
    _view = view;
  }

  @Override
  protected SimulationPanel createPanel() {
    Representation rep = _view.getRepresentation();
    // A view with no representation yet gets one, so the load step and the selector context have a
    // target.
    if (rep == null)
      rep = _view.createRepresentation();
    
    // make sure the recorded data is loaded before offering its parts for selection
    rep.executeAndWait("LoadStarPostRecordedRepresentation");

    _panel = new CreateCaeModelPanel(rep.getSimulation(), rep);
    return _panel;
  }

  @Override
  protected void onOk() {
    _panel.onApply();
  }
  
  
  /**
   * Running through the operation makes model creation happen under the simulation lock.
   */
  private void execute(SimulationProcessObject simObj, List<NamedObject> parts) {
    new ApplyOperation(simObj, parts).execute();
  }
  

  @StarOperation(title = "Creating CAE model from recorded parts")
  private class ApplyOperation extends SimulationLockOperation {

    private List<NamedObject> _parts;

    public ApplyOperation(SimulationProcessObject sim, List<NamedObject> parts) {
      super(sim);

      // The operation sees the parts only as a read-only list.
      _parts = Collections.unmodifiableList(parts);
    }

    @Override
    protected void performAction() {
      _view.createStaticCaeModelFromRecordedParts(_parts);
    }
  }

  private class CreateCaeModelPanel extends SimpleSimulationPanel {

    private ObjectSelector selector;
    
    /**
     * Stays null until update is called, and onApply dereferences it, so update must come first.
     */
    protected SimulationProcessObject _simDataObj = null;
    
    public CreateCaeModelPanel(Simulation sim, Representation rep) {
      // The filter limits the choices to surfaces, and the representation's key as context limits
      // them to that recording.
      final SelectorDescriptor.Builder builder = new SelectorDescriptor.Builder(sim, FilterModel.SurfaceDataMapperSurfacesFilterModel2);
      builder.context(rep.getObjectKey());

      // The selector opens with nothing selected.
      final SelectorDescriptor descriptor = builder.selected(
          new Vector<>()).build();

      selector = new ObjectSelector(descriptor);

      selector.addSelectionListener(new SelectionListener() {

        @Override
        public void selectionChanged(SelectionEvent e) {
          // Apply is enabled only while at least one entry is selected.
          enableApply(!selector.getSelected().isEmpty());
        }
      });

      setLayout(new BorderLayout());
      add(selector, BorderLayout.CENTER);
    }
    
    public void onApply() {
      // The selector's entries are resolved into named objects of the simulation and then copied
      // into a new list for the operation.
      final Collection<NamedObject> entities = SelectorUtils.createObjects(
          _simDataObj.getSimulation(), selector.getSelected());
      
      final List<NamedObject> part_list = new ArrayList<>(entities);
      execute(_simDataObj, part_list);
    }

    public void update(SimulationProcessObject obj) {
      _simDataObj = obj;
    }
  }
}
