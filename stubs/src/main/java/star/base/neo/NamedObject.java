// Stand-in for the host application's class: an object with a presentation name.
package star.base.neo;

public class NamedObject extends ClientServerObject {
    public static final String PRESENTATION_NAME_TAG = "PresentationName";

    public NamedObject(ClientServerObjectKey key) {
        super(key);
    }

    public String getPresentationName() {
        return getString(PRESENTATION_NAME_TAG);
    }

    public void setPresentationName(String name) {
        methodToJournal("setPresentationName", new NeoJournableArgument[] {new NeoStringArg(name)});
        set(PRESENTATION_NAME_TAG, name);
        getChangedObservable().notifyObservers();
    }
}
