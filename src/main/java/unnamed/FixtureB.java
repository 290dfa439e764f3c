package unnamed;

import org.jbox2d.collision.shapes.CircleShape;

/**
 * The circle shape of a contact's second body.
 */
public class FixtureB extends CircleShape {
}
