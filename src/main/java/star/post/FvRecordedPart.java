/*
 * Recorded part and the base of recorded surfaces and volumes. It exposes read-only totals of
 * cells, faces and vertices, each read by tag as a long so that counts beyond the int range fit.
 */
package star.post;

import star.base.neo.ClientServerObjectKey;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;

@StarBean(display = "FvRecordedPart", hint = "A recorded part discretization")
public class FvRecordedPart extends FvRecordedObject {
    public FvRecordedPart(ClientServerObjectKey key) {
        super(key);
    }

    @StarBeanProperty(readOnly = true, display = "Cells", hint = "The number of cells of this part")
    public long getTotalCells() {
        return this.getLong("TotalCells");
    }

    @StarBeanProperty(readOnly = true, display = "Faces", hint = "The number of faces of this part")
    public long getTotalFaces() {
        return this.getLong("TotalFaces");
    }

    @StarBeanProperty(readOnly = true, display = "Vertices", hint = "The number of faces on this boundary")
    public long getTotalVertices() {
        return this.getLong("TotalVertices");
    }
}
