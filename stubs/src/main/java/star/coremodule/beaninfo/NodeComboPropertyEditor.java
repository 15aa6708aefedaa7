// Stand-in for the host application's class: a combo of the options the edited node offers.
package star.coremodule.beaninfo;

import java.beans.PropertyEditorSupport;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import org.openide.explorer.propertysheet.ExPropertyEditor;
import org.openide.explorer.propertysheet.PropertyEnv;
import org.openide.nodes.Node;

import star.base.neo.NamedObject;
import star.base.neo.ui.ClientServerObjectNode;
import star.common.Simulation;
import star.coremodule.ApplicationManager;

public abstract class NodeComboPropertyEditor extends PropertyEditorSupport implements ExPropertyEditor {
    private Node _node;

    public abstract Collection getOptions(Node node);

    /** The order of the options; none keeps the given order. */
    @SuppressWarnings("rawtypes")
    protected Comparator getComboComparator() {
        return null;
    }

    public void attachEnv(PropertyEnv env) {
        Object[] beans = env.getBeans();
        _node = beans.length > 0 && beans[0] instanceof Node ? (Node) beans[0] : null;
    }

    /** The edited node (set by the property sheet, or by a caller that edits without one). */
    public void setNode(Node node) {
        _node = node;
    }

    protected Simulation getSimulation() {
        return (Simulation) ApplicationManager.getSingleton().getRootObject(((ClientServerObjectNode) _node).getClientServerObject());
    }

    @SuppressWarnings("unchecked")
    private List<Object> options() {
        Collection<?> options = getOptions(_node);
        List<Object> list = options == null ? new ArrayList<>() : new ArrayList<>(options);
        if (getComboComparator() != null) {
            list.sort(getComboComparator());
        }
        return list;
    }

    private static String text(Object o) {
        return o instanceof NamedObject ? ((NamedObject) o).getPresentationName() : String.valueOf(o);
    }

    @Override
    public String[] getTags() {
        List<String> tags = new ArrayList<>();
        for (Object o : options()) {
            tags.add(text(o));
        }
        return tags.toArray(new String[0]);
    }

    @Override
    public String getAsText() {
        return getValue() == null ? "" : text(getValue());
    }

    @Override
    public void setAsText(String text) {
        for (Object o : options()) {
            if (text(o).equals(text)) {
                setValue(o);
                return;
            }
        }
        throw new IllegalArgumentException(text);
    }
}
