// Stand-in for androidx.room.util.CursorUtil: column lookup that also accepts a back-quoted column name.
package androidx.room.util;

import android.database.Cursor;

public final class CursorUtil {
    private CursorUtil() {
    }

    public static int getColumnIndexOrThrow(Cursor c, String name) {
        int index = c.getColumnIndex(name);
        if (index >= 0) return index;
        index = c.getColumnIndex("`" + name + "`");
        if (index >= 0) return index;
        return c.getColumnIndexOrThrow(name);
    }
}
