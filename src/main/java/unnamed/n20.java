package unnamed;

import java.util.Objects;

/**
 * Small object helpers.
 */
public final class n20 {

    private n20() {
    }

    /** Whether the two objects are equal, two nulls included. */
    public static boolean 转想玩畅想(Object a, Object b) {
        // Two nulls are equal; a null and a non-null are not.
        return Objects.equals(a, b);
    }
}
