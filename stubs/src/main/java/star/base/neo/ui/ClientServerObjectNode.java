// Stand-in for the host application's class: the node of a client-server object, with its children if it has a source.
package star.base.neo.ui;

import java.beans.IntrospectionException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.swing.Action;

import org.openide.actions.PropertiesAction;
import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.util.actions.SystemAction;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectManager;
import star.base.neo.NeoObserver;
import star.base.neo.NeoSubject;
import star.coremodule.StarBeanNode;

public class ClientServerObjectNode extends StarBeanNode {
    public ClientServerObjectNode(ClientServerObject bean) throws IntrospectionException {
        super(bean, Children.LEAF);
    }

    /** Shows source.getChildren() as its children, following the source's Changed observable. */
    public ClientServerObjectNode(ClientServerObject bean, ClientServerObject source) throws IntrospectionException {
        super(bean, new ObjectChildren(source));
        ((ObjectChildren) getChildren())._owner = this;
    }

    public ClientServerObject getClientServerObject() {
        return (ClientServerObject) getBean();
    }

    protected SystemAction getEditAction() {
        return SystemAction.get(PropertiesAction.class);
    }

    protected SystemAction[] createActions() {
        return new SystemAction[] {getEditAction()};
    }

    @Override
    public Action[] getActions(boolean context) {
        return createActions();
    }

    @Override
    public boolean canDestroy() {
        return false;
    }

    /** Delete: the object's manager removes it. */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void destroy() {
        ClientServerObject parent = getClientServerObject().getParent();
        if (parent instanceof ClientServerObjectManager) {
            ((ClientServerObjectManager) parent).deleteChildren(Collections.singletonList(getClientServerObject()));
        }
    }

    private static class ObjectChildren extends Children.Keys<Object> {
        private final ClientServerObject _source;
        private ClientServerObjectNode _owner;
        private final NeoObserver _observer = new NeoObserver() {
            @Override
            public void update(NeoSubject subject, Object arg) {
                showChildren();
            }
        };

        ObjectChildren(ClientServerObject source) {
            _source = source;
        }

        private void showChildren() {
            List<Object> keys = new ArrayList<>();
            for (Object child : _source.getChildren()) {
                if (child != null) {
                    keys.add(child);
                }
            }
            setKeys(keys);
        }

        @Override
        protected void addNotify() {
            _source.getChangedObservable().addObserver(_observer);
            showChildren();
        }

        @Override
        protected void removeNotify() {
            _source.getChangedObservable().deleteObserver(_observer);
            setKeys(Collections.emptyList());
        }

        @Override
        protected Node[] createNodes(Object key) {
            try {
                return new Node[] {_owner.createNode(key)};
            } catch (IntrospectionException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        protected void destroyNodes(Node[] nodes) {
            for (Node n : nodes) {
                ((StarBeanNode) n).finish();
            }
        }
    }
}
