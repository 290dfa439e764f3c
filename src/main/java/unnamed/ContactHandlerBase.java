package unnamed;

import org.jbox2d.collision.Manifold;
import org.jbox2d.common.Transform;

/**
 * A contact between two bodies: which two sides touch, and the manifold their shapes make.
 */
public abstract class ContactHandlerBase {

    /**
     * Supplied by the creator and kept for the handler's whole life.
     */
    protected final WorldPool pool;
    protected AdCandidate fixtureA;
    protected AdCandidate fixtureB;
    protected int indexA;
    protected int indexB;

    protected ContactHandlerBase(WorldPool pool) {
        this.pool = pool;
    }

    /** Records the two sides of the contact. */
    public void processPair(AdCandidate bodyA, int proxyIdA, AdCandidate bodyB, int proxyIdB) {
        this.fixtureA = bodyA;
        this.indexA = proxyIdA;
        this.fixtureB = bodyB;
        this.indexB = proxyIdB;
    }

    /** Fills the manifold of the two shapes at the given transforms. */
    public abstract void collide(Manifold manifold, Transform xfA, Transform xfB);
}
