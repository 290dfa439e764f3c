package unnamed;

import org.jbox2d.common.Vec2;

public class MotionState {
    public float scale = 0f;
    public final Vec2 offset = new Vec2();
    
    public MotionState copyFrom(MotionState src) {
        scale = src.scale;
        offset.set(src.offset);
        return this;
    }
}
