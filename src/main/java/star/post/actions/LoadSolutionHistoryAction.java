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
import star.coremodule.ui.StarFileOpenChooser;
import star.locale.Localizer;
import star.locale.annotation.StarAction;
import star.locale.annotation.StarField;
import star.locale.annotation.StarOperation;
import star.post.SolutionHistory;
import star.post.SolutionHistoryManager;
import star.vis.EdtUtils;

/**
 * This action is called to create a new solution history node and a solution view.
 *
 * The action assumes usage on an existing solution history file.
 */
@StarAction(display = "&Load...")
public class LoadSolutionHistoryAction extends FileChooserAction implements SimulationProcessObjectProvider {

  /**
   * Creates a new solution history node under the Solution History folder.
   */
  static public void execute() {
    LoadSolutionHistoryAction action = SystemAction.get(LoadSolutionHistoryAction.class);
    action.performAction();
  }

  // Implementation of FileChooserAction's abstract methods

  /**
   * Creates a filename chooser customized for opening .simh files.
   */
  @Override
  protected NeoFileChooser createFileChooser() {
    // Only .simh files are offered and multi-selection is off, so filesSelected is never needed.
    NeoFileChooser fileChooser = new StarFileOpenChooser(new String[]{SolutionHistory.FILE_EXTENSION},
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
    LoadSolutionHistoryOperation creator = new LoadSolutionHistoryOperation(getSimulationProcessObject(), selected);
    // Runs off the calling thread so the file load under the simulation lock doesn't block the
    // user interface.
    EdtUtils.runAsync(creator::execute);
  }

  @Override
  protected void filesSelected(File[] selectedFiles) {
  }

  // define the operation that creates a new history node

  /**
   * Operation which creates a solution history.
   */
  @StarOperation(title = "Creating a Solution History from an existing file")
  private class LoadSolutionHistoryOperation extends SimulationLockOperation {

    /**
     * the file selected for the solution history.
     */
    private File _selectedFile;

    public LoadSolutionHistoryOperation(SimulationProcessObject simObj, File selectedFile) {
      super(simObj);

      _selectedFile = selectedFile;
    }

    @Override
    protected void performAction() {

      SimulationProcessObject simObj = getSimulationProcessObject();
      String fileName = _selectedFile.getAbsolutePath();
      // The second flag is true here, marking an existing file to read, where creating a new
      // history passes false.
      SolutionHistory solutionHistory = simObj.getSimulation().get(SolutionHistoryManager.class).createForFile(fileName,
                                                                                                               true,
                                                                                                               true);

      // the key steps have been done, but the tree still needs updated
      // Deferred to the event thread so the tree node is selected only after the operation has
      // finished creating the history.
      EdtUtils.invokeLater(new Runnable() {
        public void run() {
          // the following must happen after all the other actions have been completed
          SimulationView sv = (SimulationView)simObj.getSimulationProcessNode().getSimulationView();
          sv.selectAndExpandNode(StarBeanNode.getNode(simObj.getSimulationProcessNode(), solutionHistory));
        }
      });
    }
  } // end of inner class

  // localized strings
  @StarField("A Solution View will be automatically created.\n\n" +
             "Select Yes to automatically configure the Solution View Animation to fill Monitors.\n" +
             "Select No to create the Solution View Animation set to Off.\n")
  private static final String CONFIGURE_FOR_MONITORS = Localizer.getField("CONFIGURE_FOR_MONITORS");
}
