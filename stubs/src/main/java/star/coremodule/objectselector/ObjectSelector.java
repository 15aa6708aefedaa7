// Stand-in for the host application's class: a list of the descriptor's candidates to choose from.
package star.coremodule.objectselector;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import star.base.neo.ClientServerObject;
import star.base.neo.NamedObject;

public class ObjectSelector extends JPanel {
    private final JList<Object> _list;
    private final List<SelectionListener> _listeners = new CopyOnWriteArrayList<>();

    public ObjectSelector(SelectorDescriptor descriptor) {
        super(new BorderLayout());
        _list = new JList<>(descriptor.getCandidates().toArray());
        _list.setSelectionMode(descriptor.isMultiSelect() ? ListSelectionModel.MULTIPLE_INTERVAL_SELECTION : ListSelectionModel.SINGLE_SELECTION);
        _list.setCellRenderer(new DefaultListCellRenderer() {
            @Override
            public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean selected, boolean focus) {
                return super.getListCellRendererComponent(list, ((ClientServerObject) value).getString(NamedObject.PRESENTATION_NAME_TAG), index, selected, focus);
            }
        });
        for (Object o : descriptor.getSelected()) {
            int i = descriptor.getCandidates().indexOf(o);
            _list.addSelectionInterval(i, i);
        }
        _list.addListSelectionListener(e -> {
            for (SelectionListener l : _listeners) {
                l.selectionChanged(new SelectionEvent(this));
            }
        });
        add(new JScrollPane(_list), BorderLayout.CENTER);
    }

    public void addSelectionListener(SelectionListener listener) {
        _listeners.add(listener);
    }

    public List<Object> getSelected() {
        return _list.getSelectedValuesList();
    }
}
