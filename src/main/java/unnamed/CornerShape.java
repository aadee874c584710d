/*
 * Material corner treatment that draws a circular arc starting on the left edge and sweeping the
 * given angle.
 */
package unnamed;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.ShapePath;

public class CornerShape extends CornerTreatment {
    public float radius = -1f;

    @Override
    public void getCornerPath(ShapePath path, float angle, float previousLength, float currentLength) {
        path.reset(0f, previousLength * currentLength, 180f, 180f - angle);
        // With previousLength 0.5 and currentLength 8, the path starts at y 4 and the arc's
        // bounding square is 8 wide.
        final float diameter = currentLength * 2f * previousLength;
        path.addArc(0.0f, 0.0f, diameter, diameter, 180f, angle);
    }
}
