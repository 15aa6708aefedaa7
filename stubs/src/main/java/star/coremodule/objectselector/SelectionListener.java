// Stand-in for the host application's class: told when an object selector's choice changes.
package star.coremodule.objectselector;

public interface SelectionListener {
    void selectionChanged(SelectionEvent e);
}
