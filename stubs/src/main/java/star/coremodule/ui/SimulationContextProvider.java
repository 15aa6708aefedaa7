// Stand-in for the host application's window system: the global action context is the active simulation view's.
package star.coremodule.ui;

import org.openide.util.ContextGlobalProvider;
import org.openide.util.Lookup;
import org.openide.util.lookup.Lookups;

public class SimulationContextProvider implements ContextGlobalProvider {
    public Lookup createGlobalContext() {
        return Lookups.proxy(() -> {
            SimulationView view = SimulationView.getActive();
            return view == null ? Lookup.EMPTY : view.getLookup();
        });
    }
}
