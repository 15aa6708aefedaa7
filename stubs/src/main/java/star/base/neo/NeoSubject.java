// Stand-in for the host application's class: an observable that tells its observers of a change.
package star.base.neo;

import java.util.concurrent.CopyOnWriteArrayList;

public class NeoSubject {
    private final CopyOnWriteArrayList<NeoObserver> _observers = new CopyOnWriteArrayList<>();

    public void addObserver(NeoObserver observer) {
        _observers.addIfAbsent(observer);
    }

    public void deleteObserver(NeoObserver observer) {
        _observers.remove(observer);
    }

    public void notifyObservers() {
        for (NeoObserver observer : _observers) {
            observer.update(this, null);
        }
    }
}
