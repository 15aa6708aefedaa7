// Stand-in for the host application's class: the node of a finite volume representation.
package star.common.ui;

import java.beans.IntrospectionException;

import star.base.neo.ui.NamedObjectNode;
import star.common.FvRepresentation;

public class FvRepresentationNode extends NamedObjectNode {
    public FvRepresentationNode(FvRepresentation representation) throws IntrospectionException {
        super(representation, representation);
    }

    @Override
    public boolean canDestroy() {
        return true;
    }
}
