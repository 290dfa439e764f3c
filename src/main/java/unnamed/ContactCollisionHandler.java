package unnamed;

import org.jbox2d.collision.Manifold;
import org.jbox2d.common.Transform;

public class ContactCollisionHandler extends ContactHandlerBase {
	public ContactCollisionHandler(WorldPool pool) {
		super(pool);
	}

	@Override
	public void collide(Manifold manifold, Transform xfA, Transform xfB) {
		CollisionDispatcher.getInstance().collide(manifold, (FixtureA)fixtureA.getFixture(), xfA, (FixtureB)fixtureB.getFixture(), xfB);
	}

	@Override
	public void processPair(AdCandidate bodyA, int proxyIdA, AdCandidate bodyB, int proxyIdB) {
		super.processPair(bodyA, proxyIdA, bodyB, proxyIdB);
	}
}
