/*
 * Read-only view of a recorded motion: axis direction and origin, rotation rate and angle, and
 * translation velocity, each fetched by tag from the client-server object. Nothing in this class
 * writes these values.
 */
package star.post;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.DoubleVector;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;

@StarBean(display = "FvRecordedMotion", hint = "A recorded motion specification")
public class FvRecordedMotion extends FvRecordedObject {
    public FvRecordedMotion(ClientServerObjectKey key) {
        super(key);
    }

    @StarBeanProperty(readOnly = true, display = "Axis Direction", hint = "Axis direction vector of this motion")
    public DoubleVector getAxis() {
        // The tag literals here must match the names of the stored properties; a mismatched name
        // is not caught at compile time.
        return this.getDoubleVector("Axis");
    }

    @StarBeanProperty(readOnly = true, display = "Axis Origin", hint = "Axis origin position of this motion")
    public DoubleVector getOrigin() {
        return this.getDoubleVector("Origin");
    }

    @StarBeanProperty(readOnly = true, display = "Rotation Rate", hint = "Rotation rate of this motion")
    public double getRotationRate() {
        return this.getDouble("RotationRate");
    }

    @StarBeanProperty(readOnly = true, display = "Rotation Angle", hint = "Rotation angle of this motion")
    public double getRotationAngle() {
        return this.getDouble("RotationAngle");
    }

    @StarBeanProperty(readOnly = true, display = "Translation Velocity", hint = "Translation velocity of this motion")
    public DoubleVector getVelocity() {
        return this.getDoubleVector("Velocity");
    }
}
