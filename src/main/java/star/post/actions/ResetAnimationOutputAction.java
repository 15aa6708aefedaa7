package star.post.actions;

import java.util.Iterator;
import java.util.Vector;

import star.base.neo.NeoGui;
import star.base.neo.NeoProperty;
import star.common.SolutionView;
import star.common.ui.SolutionViewActionContext;
import star.common.ui.SolutionViewActionHandler;
import star.coremodule.SimulationProcessObject;
import star.coremodule.actions.ActiveSimulationAction;
import star.coremodule.actions.SimulationLockOperation;
import star.locale.Localizer;
import star.locale.annotation.StarAction;
import star.locale.annotation.StarField;
import star.locale.annotation.StarOperation;

/**
 * Action to reset the animation output of the selected solution views
 */
@StarAction(display="Reset Animation Output")
public class ResetAnimationOutputAction extends ActiveSimulationAction
{
    /**
     * Constructs and executes the action operation.
     */
    public void performAction() {
      // Runs the reset under a simulation lock. The lock operation passes a RESET context to
      // SolutionViewActionHandler, which calls performAction(context) with the selected views.
      new ResetAnimationOutputOperation(getSimulationProcessObject()).execute();
    }
  
    @StarField("All derived data for selected solution view will be deleted. Continue?")
    private final static String DELETE_DATA_CONFIRM =
      Localizer.getField("DELETE_DATA_CONFIRM");
    
    /**
     * Exits without changes if the root object fails validation or the user declines the dialog.
     */
    public void performAction(SolutionViewActionContext context)
    {
      Vector rootObjs = new Vector();
      rootObjs.add(context._rootObject);
			// isValid takes a collection, so the single root object is wrapped in a Vector.
			if (!context.isValid(rootObjs))
				return;

      // Confirms the reset with the user. If the user confirms, ResetAnimationOutput
      // is executed on the root object for the selected solution views.
			{
				// Declining here leaves all derived data in place. Nothing is sent to the root
				// object.
				if (!NeoGui.showYesNoDialog("", DELETE_DATA_CONFIRM, null))
					return;
			}
      
      // One property set per selected solution view, passed as argument to the root object
      Iterator iter = context._solutionViews.iterator();
			// An empty selection still sends the command, with an empty "SolutionViews" list.
			Vector solviews = new Vector();
			while (iter.hasNext())
			{
				NeoProperty aSolutionViewPS = new NeoProperty();
				SolutionView aSolutionView = (SolutionView)(iter.next());
				aSolutionViewPS.put("SolutionView", aSolutionView);
				solviews.add(aSolutionViewPS);
			}
      
      NeoProperty np = new NeoProperty();
			np.put("SolutionViews", solviews);
      // All selected views go to the root object in one command rather than one call per view.
      context._rootObject.execute("ResetAnimationOutput", np);
    }
    
    @StarOperation(title="Reset Animation Output / Notification")
    private class ResetAnimationOutputOperation extends SimulationLockOperation
    {
      private static final String PERFORM_ACTION_COMMAND = "performAction";
        
      public ResetAnimationOutputOperation(SimulationProcessObject simulationProcessObject)
      {
          super(simulationProcessObject);
      }
      
      /** 
        * This is where the ResetAnimationOutput action does its work.  @see LockOperation
        * For more information.
        */
      protected void performAction() {
        // the action handler calls performAction(context) above
        SolutionViewActionHandler.getInstance().handleAction(new SolutionViewActionContext(ResetAnimationOutputAction.this, PERFORM_ACTION_COMMAND, SolutionViewActionContext.ActionType.RESET, true));
      }
    }
}
