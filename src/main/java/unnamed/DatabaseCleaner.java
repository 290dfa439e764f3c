package unnamed;

import com.blankj.utilcode.util.Utils;

/**
 * Deletes the app's databases.
 */
public final class DatabaseCleaner {

    private DatabaseCleaner() {
    }

    /**
     * Returns false when no database by that name was deleted.
     */
    public static boolean deleteDatabase(String name) {
        return Utils.getApp().deleteDatabase(name);
    }
}
