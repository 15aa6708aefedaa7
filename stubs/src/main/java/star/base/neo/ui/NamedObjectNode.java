// Stand-in for the host application's class: the node of a named object: shown by its name, renamed with it.
package star.base.neo.ui;

import java.beans.IntrospectionException;

import star.base.neo.ClientServerObject;
import star.base.neo.NamedObject;
import star.base.neo.NeoObserver;
import star.base.neo.NeoSubject;
import star.common.Simulation;
import star.coremodule.ApplicationManager;

public class NamedObjectNode extends ClientServerObjectNode {
    private final NeoObserver _nameObserver = new NeoObserver() {
        @Override
        public void update(NeoSubject subject, Object arg) {
            showPresentationName();
        }
    };

    public NamedObjectNode(NamedObject bean, ClientServerObject source) throws IntrospectionException {
        super(bean, source);
        bean.getChangedObservable().addObserver(_nameObserver);
        showPresentationName();
    }

    private void showPresentationName() {
        showName(((NamedObject) getBean()).getPresentationName());
    }

    @Override
    public boolean canRename() {
        return true;
    }

    /** A rename by the user renames the object. */
    @Override
    public void setName(String name) {
        NamedObject object = (NamedObject) getBean();
        if (!name.equals(object.getPresentationName())) {
            object.setPresentationName(name);
        }
    }

    public Simulation getSimulation() {
        return (Simulation) ApplicationManager.getSingleton().getRootObject(getClientServerObject());
    }

    @Override
    public void finish() {
        ((NamedObject) getBean()).getChangedObservable().deleteObserver(_nameObserver);
    }
}
