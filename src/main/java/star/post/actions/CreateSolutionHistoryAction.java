package star.post.actions;

import java.io.File;

import org.openide.util.actions.SystemAction;

import star.base.neo.NeoFileChooser;
import star.coremodule.SimulationProcessObject;
import star.coremodule.SimulationProcessObjectProvider;
import star.coremodule.StarBeanNode;
import star.coremodule.actions.FileChooserAction;
import star.coremodule.actions.RootLockOperation;
import star.coremodule.actions.SimulationLockOperation;
import star.coremodule.ui.SimulationView;
import star.coremodule.ui.StarFileSaveChooser;
import star.locale.annotation.StarAction;
import star.locale.annotation.StarOperation;
import star.post.SolutionHistory;
import star.post.SolutionHistoryManager;
import star.vis.EdtUtils;

/**
 * This action is called to create a new solution history node.
 */
@StarAction(display = "&New...")
public class CreateSolutionHistoryAction extends FileChooserAction implements SimulationProcessObjectProvider {

  /**
   * Creates a new solution history node under the Solution History folder.
   */
  static public void execute() {
    // Runs the shared singleton action instance, going through the normal file chooser flow.
    CreateSolutionHistoryAction action = SystemAction.get(CreateSolutionHistoryAction.class);
    action.performAction();
  }

  // Implementation of FileChooserAction's abstract methods

  /**
   * Creates a filename chooser customized for saving .simh files.
   */
  @Override
  protected NeoFileChooser createFileChooser() {
    // Only .simh files are offered and single selection is forced, so only fileSelected is
    // expected to be called.
    NeoFileChooser fileChooser = new StarFileSaveChooser(new String[]{SolutionHistory.FILE_EXTENSION},
                                                         new String[]{SolutionHistory.FILE_FILTER_DESCRIPTION},
                                                         null,
                                                         getSimulationProcessObject().getSimulation());
    fileChooser.setMultiSelectionEnabled(false);

    return fileChooser;
  }

  /**
   * Creates a new solution history operation when a filename is chosen.
   * @param selected filename user selected.
   */
  @Override
  protected void fileSelected(File selected) {
    CreateSolutionHistoryOperation creator = new CreateSolutionHistoryOperation(getSimulationProcessObject(), selected);
    // The operation runs asynchronously so the caller is not blocked while the history is created
    // under the simulation lock.
    EdtUtils.runAsync(creator::execute );
  }

  /**
   * Left empty because multi-selection is disabled in the chooser.
   */
  @Override
  protected void filesSelected(File[] selectedFiles) {
  }

  // define the operation that creates a new history node

  /**
   * Operation which creates a solution history.
   */
  @StarOperation(title = "Creating Solution History")
  private class CreateSolutionHistoryOperation extends SimulationLockOperation {

    /**
     * the file selected for the solution history.
     */
    private File _selectedFile;

    public CreateSolutionHistoryOperation(SimulationProcessObject simObj, File selectedFile) {
      super(simObj);

      _selectedFile = selectedFile;
    }

    @Override
    protected void performAction() {

      SimulationProcessObject simObj = getSimulationProcessObject();
      String fileName = _selectedFile.getAbsolutePath();
      // Passes false as the second flag, where loading an existing file passes true.
      SolutionHistory solutionHistory = simObj.getSimulation().get(SolutionHistoryManager.class).createForFile(fileName, false, true);

      // the key steps have been done, but the tree still needs updated
      // The tree update is deferred to the event thread so it happens after the operation finishes
      // and the new node exists.
      EdtUtils.invokeLater(new Runnable() {
        public void run() {
          // the following must happen after all the other actions have been completed
          SimulationView sv = (SimulationView)simObj.getSimulationProcessNode().getSimulationView();
          sv.selectAndExpandNode(StarBeanNode.getNode(simObj.getSimulationProcessNode(), solutionHistory));
        }
      });
    }
  } // end of inner class
}
