// Stand-in for the host application's class: the data flavours render windows accept.
package star.base.neo.ui;

import java.awt.datatransfer.DataFlavor;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DataFlavorRegistry {
    private static final List<DataFlavor> RENDER_WINDOW_FLAVORS = new CopyOnWriteArrayList<>();

    public static void registerRenderWindowDataFlavor(DataFlavor flavor) {
        RENDER_WINDOW_FLAVORS.add(flavor);
    }

    public static List<DataFlavor> getRenderWindowDataFlavors() {
        return RENDER_WINDOW_FLAVORS;
    }
}
