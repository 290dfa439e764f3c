package unnamed;

import org.jbox2d.pooling.normal.DefaultWorldPool;

/**
 * The pool of reusable physics objects that contacts work with.
 */
public class WorldPool extends DefaultWorldPool {

    public WorldPool(int usualStackSize, int usualContainerSize) {
        // Both sizes are passed unchanged to jbox2d's DefaultWorldPool.
        super(usualStackSize, usualContainerSize);
    }
}
