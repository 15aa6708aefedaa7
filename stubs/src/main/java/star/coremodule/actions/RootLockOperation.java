// Stand-in for the host application's class: an operation run while its root object is locked.
package star.coremodule.actions;

public abstract class RootLockOperation {
    protected abstract void performAction();
}
