/*
 * Static helpers for null-tolerant equality and combined hash codes; the private constructor
 * prevents instances.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.ElementTypesAreNonnullByDefault;

import java.util.Arrays;

import javax.annotation.CheckForNull;

@GwtCompatible
@ElementTypesAreNonnullByDefault
public final class ObjectUtil extends AbstractObjectUtil {
    private ObjectUtil() {
    }

    public static boolean equal(@CheckForNull Object a, @CheckForNull Object b) {
        // The identity check covers the both-null case; otherwise a null first argument is
        // unequal, and a non-null one decides through its equals.
        if (a == b) {
            return true;
        }
        if (a != null) {
            return a.equals(b);
        }
        return false;
    }

    public static int hashOf(@CheckForNull Object... objects) {
        return Arrays.hashCode(objects);
    }
}
