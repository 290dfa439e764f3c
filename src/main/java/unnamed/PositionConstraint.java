package unnamed;

import org.jbox2d.collision.Manifold;
import org.jbox2d.common.Settings;
import org.jbox2d.common.Vec2;

public class PositionConstraint {
    public final Vec2[] localPoints = new Vec2[Settings.maxManifoldPoints];
    public final Vec2 localNormal = new Vec2();
    public final Vec2 localPoint = new Vec2();
    public float radiusA;
    public float radiusB;
    public Manifold.ManifoldType type;

    public PositionConstraint() {
        // Every slot is filled up front, so callers can set points in place without null checks or
        // new allocations.
        for (int i = 0; i < localPoints.length; i++) {
            localPoints[i] = new Vec2();
        }
    }
}
