package unnamed;

import org.jbox2d.common.Vec2;

public class PositionConstraint {
    public Vec2 localNormal;
    public Vec2 localPoint;
    public Object localPoints;
    public int radiusA;
    public int radiusB;
    public Object type;
}
