// Stand-in for the host application's class: a node of the simulation tree for one object.
package star.coremodule;

import java.awt.EventQueue;
import java.awt.Image;
import java.beans.IntrospectionException;
import java.beans.PropertyChangeListener;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.Deque;

import org.openide.nodes.BeanNode;
import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.util.ImageUtilities;
import org.openide.util.WeakListeners;

import star.base.neo.ClientServerObject;
import star.base.neo.ui.ClientServerObjectNode;
import star.common.ui.SimulationProcessNode;
import star.coremodule.beaninfo.StarPropertySheet;
import star.coremodule.ui.SimulationView;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;

public class StarBeanNode extends BeanNode<Object> {
    /** Held here only, so the objects' weak listeners end with the node. */
    private final PropertyChangeListener _refresh = e -> firePropertyChange(null, null, null);

    public StarBeanNode(Object bean, Children children) throws IntrospectionException {
        super(bean, children);
        setSheet(StarPropertySheet.create(bean));
        StarBean starBean = bean.getClass().getAnnotation(StarBean.class);
        showName(starBean != null ? starBean.display() : bean.getClass().getSimpleName());
        if (bean instanceof ClientServerObject) {
            refreshOnChange((ClientServerObject) bean);
        }
    }

    /** The sheet shows every change of the object, and of the child (and its quantity) that a property links. */
    private void refreshOnChange(ClientServerObject object) {
        object.addPropertyChangeListener(WeakListeners.propertyChange(_refresh, object));
        for (Method getter : object.getClass().getMethods()) {
            StarBeanProperty property = getter.getAnnotation(StarBeanProperty.class);
            for (ClientServerObject linked = property == null ? null : object.getClientServerObject(property.link()); linked != null;
                    linked = linked.getClientServerObject(property.link())) {
                linked.addPropertyChangeListener(WeakListeners.propertyChange(_refresh, linked));
            }
        }
    }

    /** A rename of the node is shown as its display name. */
    @Override
    public void setName(String name) {
        showName(name);
    }

    protected final void showName(String name) {
        super.setName(name);
        setDisplayName(name);
    }

    @Override
    public Image getIcon(int type) {
        return applyIconDecoration(getUndecoratedIcon(type));
    }

    @Override
    public Image getOpenedIcon(int type) {
        return getIcon(type);
    }

    protected Image getUndecoratedIcon(int type) {
        return ImageUtilities.loadImage("org/openide/nodes/defaultNode.png");
    }

    protected Image applyIconDecoration(Image icon) {
        return icon;
    }

    /** Nodes that answer true are opened in the tree when they appear. */
    public boolean autoExpand() {
        return false;
    }

    /** Called when the node is no longer shown. */
    public void finish() {
    }

    /** Builds the node of a child: &lt;package&gt;.ui.&lt;SimpleName&gt;Node of its class or nearest superclass, else a plain node. */
    protected StarBeanNode createNode(Object obj) throws IntrospectionException {
        StarBeanNode node = null;
        for (Class<?> c = obj.getClass(); c != null && node == null; c = c.getSuperclass()) {
            try {
                Class<?> nodeClass = Class.forName(c.getPackageName() + ".ui." + c.getSimpleName() + "Node");
                for (Constructor<?> k : nodeClass.getConstructors()) {
                    if (k.getParameterCount() == 1 && k.getParameterTypes()[0].isInstance(obj)) {
                        node = (StarBeanNode) k.newInstance(obj);
                    }
                }
            } catch (ClassNotFoundException e) {
                // try the superclass
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e.getCause() != null ? e.getCause() : e);
            }
        }
        if (node == null) {
            node = new ClientServerObjectNode((ClientServerObject) obj, (ClientServerObject) obj);
        }
        if (node.autoExpand()) {
            final Node expand = node;
            EventQueue.invokeLater(() -> {
                SimulationView view = SimulationView.getActive();
                if (view != null) {
                    view.expandNode(expand);
                }
            });
        }
        return node;
    }

    /** The shown node of an object, found under the simulation's node. */
    public static StarBeanNode getNode(SimulationProcessNode spn, Object obj) {
        Deque<Node> open = new ArrayDeque<>();
        open.add(spn);
        while (!open.isEmpty()) {
            Node n = open.poll();
            if (n instanceof StarBeanNode && ((StarBeanNode) n).getBean() == obj) {
                return (StarBeanNode) n;
            }
            for (Node child : n.getChildren().getNodes(true)) {
                open.add(child);
            }
        }
        return null;
    }
}
