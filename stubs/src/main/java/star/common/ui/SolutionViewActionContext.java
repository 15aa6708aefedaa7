// Stand-in for the host application's class: what a solution view action works on.
package star.common.ui;

import java.util.Collection;

import star.common.RootObject;

public class SolutionViewActionContext {
    public enum ActionType { STOP, RESET }

    public final Object _target;
    public final String _command;
    public Collection<?> _solutionViews;
    public RootObject _rootObject;
    /** True when the context takes the views selected in the window. */
    public final boolean _useSelection;
    private boolean _stopNotification = false;

    public SolutionViewActionContext(Object target, String command, ActionType type, boolean useSelection) {
        this(target, command, type, null, useSelection);
    }

    public SolutionViewActionContext(Object target, String command, ActionType type, Collection<?> solutionViews, boolean useSelection) {
        _target = target;
        _command = command;
        _solutionViews = solutionViews;
        _useSelection = useSelection;
    }

    public SolutionViewActionContext setRootObject(RootObject root) {
        _rootObject = root;
        return this;
    }

    /** Marks a context sent by the server when an animation has ended. */
    public SolutionViewActionContext setStopNotification() {
        _stopNotification = true;
        return this;
    }

    public boolean isStopNotification() {
        return _stopNotification;
    }

    /** Valid when every given root object is there. */
    public boolean isValid(Collection<?> rootObjects) {
        return !rootObjects.contains(null);
    }
}
