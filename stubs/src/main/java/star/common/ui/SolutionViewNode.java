// Stand-in for the host application's class: the node of a solution view.
package star.common.ui;

import java.beans.IntrospectionException;

import star.base.neo.ui.NamedObjectNode;
import star.common.SolutionView;

public class SolutionViewNode extends NamedObjectNode {
    public SolutionViewNode(SolutionView view) throws IntrospectionException {
        super(view, view);
    }
}
