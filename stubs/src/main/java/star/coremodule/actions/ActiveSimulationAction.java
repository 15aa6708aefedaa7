// Stand-in for the host application's class: an action on the objects selected in the active simulation's window.
package star.coremodule.actions;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.openide.util.HelpCtx;
import org.openide.util.actions.CallableSystemAction;

import star.base.neo.ClientServerObject;
import star.base.neo.NeoErrorManager;
import star.base.neo.NeoException;
import star.coremodule.SimulationProcessObject;
import star.coremodule.ui.SimulationView;
import star.locale.annotation.StarAction;

public abstract class ActiveSimulationAction extends CallableSystemAction {
    private static final List<ActiveSimulationAction> INSTANCES = new CopyOnWriteArrayList<>();

    @Override
    protected void initialize() {
        super.initialize();
        INSTANCES.add(this);
        setEnabled(true);
    }

    /** Each action decides again, through its setEnabled, whether it is enabled. */
    public static void selectionChanged() {
        for (ActiveSimulationAction action : INSTANCES) {
            action.setEnabled(true);
        }
    }

    @Override
    public String getName() {
        return getClass().getAnnotation(StarAction.class).display();
    }

    @Override
    public HelpCtx getHelpCtx() {
        return HelpCtx.DEFAULT_HELP;
    }

    @Override
    protected boolean asynchronous() {
        return false;
    }

    /** An error the action throws is shown to the user. */
    @Override
    public void actionPerformed(ActionEvent e) {
        try {
            performAction();
        } catch (NeoException ex) {
            NeoErrorManager.getSingleton().notify(ex);
        }
    }

    public SimulationProcessObject getSimulationProcessObject() {
        SimulationView view = SimulationView.getActive();
        return view == null ? null : view.getSimulationProcessObject();
    }

    public <T> Collection<T> lookupObjects(Class<T> type) {
        List<T> objects = new ArrayList<>();
        SimulationView view = SimulationView.getActive();
        for (ClientServerObject o : view == null ? new ArrayList<ClientServerObject>() : view.getSelectedObjects()) {
            if (type.isInstance(o)) {
                objects.add(type.cast(o));
            }
        }
        return objects;
    }

    public <T> T lookupObject(Class<T> type) {
        Collection<T> objects = lookupObjects(type);
        return objects.isEmpty() ? null : objects.iterator().next();
    }
}
