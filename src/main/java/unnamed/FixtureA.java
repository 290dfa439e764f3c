package unnamed;

import org.jbox2d.collision.shapes.CircleShape;

/**
 * The circle shape of a contact's first body.
 */
public class FixtureA extends CircleShape {
}
