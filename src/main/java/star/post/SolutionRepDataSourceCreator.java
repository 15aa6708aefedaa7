/*
 * Data source creator that offers no sources and adds no data flavors.
 */
package star.post;

import java.util.Collection;
import java.util.Vector;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.NamedObject;
import star.common.DataSourceCreator;
import star.locale.annotation.StarBean;

@StarBean(display = "Solution Rep Data Source Creator", hint = "Solution Rep data source creator")
public class SolutionRepDataSourceCreator extends DataSourceCreator {
    public SolutionRepDataSourceCreator(ClientServerObjectKey key) {
        super(key);
    }

    /**
     * A new empty vector is returned on each call.
     */
    public Collection<NamedObject> getAvailableSources() {
        Vector<NamedObject> v = new Vector<NamedObject>();
        return v;
    }


    public void addFlavorsTo(Vector dataFlavors) {}
}
