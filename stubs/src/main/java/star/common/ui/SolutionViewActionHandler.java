// Stand-in for the host application's class: completes a solution view action's context and runs it.
package star.common.ui;

import java.util.ArrayList;
import java.util.List;

import star.base.neo.ClientServerObject;
import star.common.SimulationServer;
import star.common.SolutionView;
import star.coremodule.ui.SimulationView;

public class SolutionViewActionHandler {
    private static final SolutionViewActionHandler INSTANCE = new SolutionViewActionHandler();

    public static SolutionViewActionHandler getInstance() {
        return INSTANCE;
    }

    /**
     * Fills what the context lacks (the selected views, or for a stop notification the views being
     * animated; the simulation), then calls the named method on the target with the context.
     */
    public void handleAction(SolutionViewActionContext context) {
        SimulationView view = SimulationView.getActive();
        if (context._solutionViews == null) {
            if (context._useSelection) {
                List<SolutionView> selected = new ArrayList<>();
                for (ClientServerObject o : view == null ? new ArrayList<ClientServerObject>() : view.getSelectedObjects()) {
                    if (o instanceof SolutionView) {
                        selected.add((SolutionView) o);
                    }
                }
                context._solutionViews = selected;
            } else if (context.isStopNotification()) {
                ClientServerObject director = (ClientServerObject) context._target;
                context._solutionViews = ((SimulationServer) director.getServer()).getAnimatingViews(director);
            }
        }
        if (context._rootObject == null && view != null) {
            context._rootObject = view.getSimulation();
        }
        try {
            context._target.getClass().getMethod(context._command, SolutionViewActionContext.class).invoke(context._target, context);
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
