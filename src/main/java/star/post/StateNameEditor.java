/*
 * Combo-box property editor that lists the state names of the object behind a node. getOptions
 * pulls the names from any StateNameProvider. The combo sorts them with a comparator that wraps
 * the platform's NumericNameComparator.
 */
package star.post;

import java.util.Collection;
import java.util.Comparator;

import org.openide.nodes.Node;

import star.base.neo.ClientServerObject;
import star.base.neo.NumericNameComparator;
import star.base.neo.ui.ClientServerObjectNode;
import star.coremodule.beaninfo.NodeComboPropertyEditor;

public class StateNameEditor extends NodeComboPropertyEditor
{
    private Comparator<String> STATE_NAME_COMPARATOR = new StateNameComparator();

    public StateNameEditor()
    {
    }

    /**
     * Returns null when the node is missing or not a ClientServerObjectNode, or when its object is
     * missing or provides no state names. Otherwise it returns the provider's names unchanged.
     */
    public Collection getOptions(Node node)
    {
        if (node == null || !(node instanceof ClientServerObjectNode))
            return null;

        ClientServerObject cso = ((ClientServerObjectNode)node).getClientServerObject();
        if (cso == null || !(cso instanceof StateNameProvider))
            return null;

        StateNameProvider stateNameProvider = (StateNameProvider)cso;

        return stateNameProvider.getStateNames();
    }

    protected Comparator<String> getComboComparator()
    {
        return STATE_NAME_COMPARATOR;
    }

    /**
     * Delegates to one shared NumericNameComparator, narrowing its Object signature to String.
     */
    private static final class StateNameComparator implements Comparator<String>
    {
        private static Comparator<Object> NUMERIC_NAME_COMPARATOR = new NumericNameComparator();

        public int compare(String obj1, String obj2)
        {
            return NUMERIC_NAME_COMPARATOR.compare(obj1, obj2);
        }
    }
}
