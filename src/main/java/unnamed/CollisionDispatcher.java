package unnamed;

import org.jbox2d.collision.Collision;
import org.jbox2d.collision.Manifold;
import org.jbox2d.common.Transform;

/**
 * Works out the contact manifold of two circle shapes.
 */
public final class CollisionDispatcher {

    private static final CollisionDispatcher INSTANCE = new CollisionDispatcher();

    /**
     * This one Collision and its pool are shared by every caller of the single instance.
     */
    private final Collision collision = new Collision(new WorldPool(10, 10));

    private CollisionDispatcher() {
    }

    public static CollisionDispatcher getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized because all callers share one Collision and its pool, which two threads must
     * not use at once.
     */
    public synchronized void collide(Manifold manifold, FixtureA circleA, Transform xfA, FixtureB circleB, Transform xfB) {
        collision.collideCircles(manifold, circleA, xfA, circleB, xfB);
    }
}
