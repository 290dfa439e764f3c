// Stand-in for androidx.room.SharedSQLiteStatement: one compiled statement reused while it is not in use.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SharedSQLiteStatement {
    private final RoomDatabase database;
    private final AtomicBoolean lock = new AtomicBoolean(false);
    private volatile SupportSQLiteStatement statement;

    public SharedSQLiteStatement(RoomDatabase database) {
        this.database = database;
    }

    protected abstract String createQuery();

    public SupportSQLiteStatement acquire() {
        database.assertNotMainThread();
        if (lock.compareAndSet(false, true)) {
            if (statement == null) statement = database.compileStatement(createQuery());
            return statement;
        }
        return database.compileStatement(createQuery());
    }

    public void release(SupportSQLiteStatement stmt) {
        if (stmt == statement) lock.set(false);
    }
}
