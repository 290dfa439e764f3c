// Stand-in for androidx.room.RoomSQLiteQuery: a query's SQL with its typed arguments, bound when it runs.
package androidx.room;

import android.database.sqlite.SQLiteProgram;

import java.util.Arrays;

public class RoomSQLiteQuery {
    private static final int NULL = 1, LONG = 2, DOUBLE = 3, STRING = 4, BLOB = 5;

    private final String sql;
    private final int[] types;
    private final Object[] values;

    private RoomSQLiteQuery(String sql, int argCount) {
        this.sql = sql;
        this.types = new int[argCount + 1];
        this.values = new Object[argCount + 1];
    }

    public static RoomSQLiteQuery acquire(String query, int argumentCount) {
        // Always a new query in this stub; Room hands out pooled queries, which release() returns
        // to the pool.
        return new RoomSQLiteQuery(query, argumentCount);
    }

    public String getSql() {
        return sql;
    }

    public int getArgCount() {
        return types.length - 1;
    }

    public void bindNull(int index) {
        types[index] = NULL;
        values[index] = null;
    }

    public void bindLong(int index, long value) {
        types[index] = LONG;
        values[index] = value;
    }

    public void bindDouble(int index, double value) {
        types[index] = DOUBLE;
        values[index] = value;
    }

    public void bindString(int index, String value) {
        types[index] = STRING;
        values[index] = value;
    }

    public void bindBlob(int index, byte[] value) {
        types[index] = BLOB;
        values[index] = value;
    }

    void bindTo(SQLiteProgram program) {
        for (int i = 1; i < types.length; i++) {
            switch (types[i]) {
                case NULL: program.bindNull(i); break;
                case LONG: program.bindLong(i, (Long) values[i]); break;
                case DOUBLE: program.bindDouble(i, (Double) values[i]); break;
                case STRING: program.bindString(i, (String) values[i]); break;
                case BLOB: program.bindBlob(i, (byte[]) values[i]); break;
                default: break;
            }
        }
    }

    public void release() {
        Arrays.fill(values, null);
    }
}
