// Stand-in for androidx.room.RoomDatabase: a database over Android's SQLite; the generated _Impl subclass creates its tables in createAllTables.
package androidx.room;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.CancellationSignal;
import android.os.Looper;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;

public abstract class RoomDatabase {
    private SQLiteOpenHelper openHelper;
    private boolean allowMainThreadQueries;
    private final InvalidationTracker invalidationTracker = new InvalidationTracker(this);

    public RoomDatabase() {
    }

    /** Creates this database's tables in a new (or wiped) database file. */
    protected abstract void createAllTables(SQLiteDatabase db);

    void init(Context context, String name, boolean allowMainThreadQueries) {
        this.allowMainThreadQueries = allowMainThreadQueries;
        openHelper = new SQLiteOpenHelper(context, name, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                createAllTables(db);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                dropAllTables(db);
                createAllTables(db);
            }

            @Override
            public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                onUpgrade(db, oldVersion, newVersion);
            }
        };
    }

    private static void dropAllTables(SQLiteDatabase db) {
        ArrayList<String> tables = new ArrayList<>();
        try (Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table'", null)) {
            while (c.moveToNext()) tables.add(c.getString(0));
        }
        for (String table : tables) {
            if (table.equals("android_metadata") || table.startsWith("sqlite_")) continue;
            db.execSQL("DROP TABLE IF EXISTS `" + table.replace("`", "``") + "`");
        }
    }

    SQLiteDatabase db() {
        return openHelper.getWritableDatabase();
    }

    public InvalidationTracker getInvalidationTracker() {
        return invalidationTracker;
    }

    public void assertNotMainThread() {
        if (!allowMainThreadQueries && Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    public void assertNotSuspendingTransaction() {
        // This stub checks the main thread here; Room throws only for a suspending transaction's
        // context used outside it.
        if (!inTransaction()) assertNotMainThread();
    }

    public boolean inTransaction() {
        return openHelper != null && db().inTransaction();
    }

    public void beginTransaction() {
        assertNotMainThread();
        db().beginTransaction();
    }

    public void setTransactionSuccessful() {
        db().setTransactionSuccessful();
    }

    public void endTransaction() {
        SQLiteDatabase db = db();
        db.endTransaction();
        if (!db.inTransaction()) invalidationTracker.refreshVersionsAsync();
    }

    public SupportSQLiteStatement compileStatement(String sql) {
        assertNotMainThread();
        return new FrameworkStatement(db().compileStatement(sql));
    }

    public Cursor query(RoomSQLiteQuery query, CancellationSignal signal) {
        assertNotMainThread();
        return db().rawQueryWithFactory((database, driver, editTable, sqLiteQuery) -> {
            query.bindTo(sqLiteQuery);
            return new android.database.sqlite.SQLiteCursor(driver, editTable, sqLiteQuery);
        }, query.getSql(), new String[0], null, signal);
    }

    /** Runs the body in one transaction and gives back its result. */
    public <V> V runInTransaction(java.util.concurrent.Callable<V> body) {
        beginTransaction();
        try {
            V result = body.call();
            setTransactionSuccessful();
            return result;
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            // Checked exceptions are wrapped here; Room rethrows them unwrapped.
            throw new RuntimeException(e);
        } finally {
            endTransaction();
        }
    }

    public boolean isOpen() {
        // db() reopens a closed file, so this stays true after close(), unlike Room.
        return openHelper != null && db().isOpen();
    }

    public void close() {
        if (openHelper != null) openHelper.close();
    }

    public static class Builder<T extends RoomDatabase> {
        private final Class<T> klass;
        private final String name;
        private final Context context;
        private boolean allowMainThreadQueries;

        Builder(Context context, Class<T> klass, String name) {
            this.context = context;
            this.klass = klass;
            this.name = name;
        }

        public Builder<T> allowMainThreadQueries() {
            allowMainThreadQueries = true;
            return this;
        }

        /** The schema has one version here, so a version change always recreates the tables. */
        public Builder<T> fallbackToDestructiveMigration() {
            // A no-op here; Room without it throws when no migration covers a version change.
            return this;
        }

        public T build() {
            if (context == null) throw new IllegalArgumentException("Cannot provide null context for the database.");
            String implName = klass.getName() + "_Impl";
            T db;
            try {
                db = klass.cast(Class.forName(implName, true, klass.getClassLoader()).getDeclaredConstructor().newInstance());
            } catch (ClassNotFoundException e) {
                throw new RuntimeException("Cannot find implementation for " + klass.getCanonicalName() + ". "
                        + implName + " does not exist", e);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Failed to create an instance of " + klass.getCanonicalName(), e);
            }
            db.init(context.getApplicationContext() != null ? context.getApplicationContext() : context, name,
                    allowMainThreadQueries);
            return db;
        }
    }
}
