// Stand-in for androidx.sqlite.db.SupportSQLiteStatement: a compiled SQL statement with bound arguments.
package androidx.sqlite.db;

public interface SupportSQLiteStatement {
    void bindNull(int index);

    void bindLong(int index, long value);

    void bindDouble(int index, double value);

    void bindString(int index, String value);

    void bindBlob(int index, byte[] value);

    void clearBindings();

    void execute();

    int executeUpdateDelete();

    long executeInsert();
}
