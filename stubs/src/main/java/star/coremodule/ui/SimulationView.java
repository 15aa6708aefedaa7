// Stand-in for the host application's class: a simulation's window: its object tree and property sheet.
package star.coremodule.ui;

import java.awt.BorderLayout;
import java.beans.IntrospectionException;
import java.beans.PropertyVetoException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.KeyStroke;
import javax.swing.text.DefaultEditorKit;

import org.openide.explorer.ExplorerManager;
import org.openide.explorer.ExplorerUtils;
import org.openide.explorer.propertysheet.PropertySheetView;
import org.openide.explorer.view.BeanTreeView;
import org.openide.nodes.Node;
import org.openide.util.Lookup;

import star.base.neo.ClientServerObject;
import star.base.neo.ui.ClientServerObjectNode;
import star.common.Simulation;
import star.common.ui.SimulationProcessNode;
import star.coremodule.SimulationProcessObject;
import star.coremodule.actions.ActiveSimulationAction;

public class SimulationView extends JPanel implements ExplorerManager.Provider, Lookup.Provider {
    private static volatile SimulationView _active;

    private final ExplorerManager _manager = new ExplorerManager();
    private final BeanTreeView _tree = new BeanTreeView();
    private final SimulationProcessObject _simulationProcessObject;
    private final Lookup _lookup;

    public SimulationView(Simulation simulation) throws IntrospectionException {
        super(new BorderLayout());
        SimulationProcessNode root = new SimulationProcessNode(simulation, this);
        _simulationProcessObject = new SimulationProcessObject(simulation, root);
        _manager.setRootContext(root);
        ActionMap map = getActionMap();
        map.put(DefaultEditorKit.copyAction, ExplorerUtils.actionCopy(_manager));
        map.put(DefaultEditorKit.cutAction, ExplorerUtils.actionCut(_manager));
        map.put(DefaultEditorKit.pasteAction, ExplorerUtils.actionPaste(_manager));
        map.put("delete", ExplorerUtils.actionDelete(_manager, true));
        InputMap keys = getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        keys.put(KeyStroke.getKeyStroke("ctrl C"), DefaultEditorKit.copyAction);
        keys.put(KeyStroke.getKeyStroke("ctrl V"), DefaultEditorKit.pasteAction);
        keys.put(KeyStroke.getKeyStroke("DELETE"), "delete");
        _lookup = ExplorerUtils.createLookup(_manager, map);
        ExplorerUtils.activateActions(_manager, true);
        add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, _tree, new PropertySheetView()), BorderLayout.CENTER);
        _manager.addPropertyChangeListener(e -> {
            if (ExplorerManager.PROP_SELECTED_NODES.equals(e.getPropertyName())) {
                ActiveSimulationAction.selectionChanged();
            }
        });
        _active = this;
    }

    /** Opens a window on the simulation. */
    public static SimulationView open(Simulation simulation) throws IntrospectionException {
        SimulationView view = new SimulationView(simulation);
        JFrame frame = new JFrame(simulation.getPresentationName());
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        frame.getContentPane().add(view);
        frame.setSize(900, 600);
        frame.setVisible(true);
        view._tree.expandNode(view._manager.getRootContext());
        return view;
    }

    /** The window the user works in now, or null. */
    public static SimulationView getActive() {
        return _active;
    }

    public ExplorerManager getExplorerManager() {
        return _manager;
    }

    public Lookup getLookup() {
        return _lookup;
    }

    public SimulationProcessObject getSimulationProcessObject() {
        return _simulationProcessObject;
    }

    public Simulation getSimulation() {
        return _simulationProcessObject.getSimulation();
    }

    public List<ClientServerObject> getSelectedObjects() {
        List<ClientServerObject> objects = new ArrayList<>();
        for (Node n : _manager.getSelectedNodes()) {
            if (n instanceof ClientServerObjectNode) {
                objects.add(((ClientServerObjectNode) n).getClientServerObject());
            }
        }
        return objects;
    }

    public void selectNodes(Node[] nodes) {
        List<Node> shown = new ArrayList<>();
        for (Node n : nodes) {
            if (n != null) {
                shown.add(n);
            }
        }
        try {
            _manager.setSelectedNodes(shown.toArray(new Node[0]));
        } catch (PropertyVetoException e) {
            throw new IllegalStateException(e);
        }
    }

    public void expandNode(Node node) {
        _tree.expandNode(node);
    }

    public void selectAndExpandNode(Node node) {
        if (node != null) {
            expandNode(node);
            selectNodes(new Node[] {node});
        }
    }
}
