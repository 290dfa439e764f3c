// Stand-in for androidx.room.util.DBUtil: runs a Room query.
package androidx.room.util;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class DBUtil {
    private DBUtil() {
    }

    public static Cursor query(RoomDatabase db, RoomSQLiteQuery sqLiteQuery, boolean maybeCopy, CancellationSignal signal) {
        // maybeCopy is ignored here, unlike Room, which may copy the rows into memory.
        return db.query(sqLiteQuery, signal);
    }
}
