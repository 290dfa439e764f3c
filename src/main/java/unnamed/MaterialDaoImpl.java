package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.yao.guang.adcore.ad.material.repo.db.MaterialInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 素材表操作功能
 */
public final class MaterialDaoImpl implements MaterialDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<MaterialInfo> __insertionAdapterOfMaterialInfo;

    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    public MaterialDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMaterialInfo = new EntityInsertionAdapter<MaterialInfo>(__db) {
            @Override
            public String createQuery() {
                long sentryMethodInvoke = System.currentTimeMillis();
                final String _method_result = StringDecoder.decode("");
                long sentryMethodInvokeTimeMillis = System.currentTimeMillis() - sentryMethodInvoke;
                if (sentryMethodInvokeTimeMillis > 1769600180462L) {
                    System.out.println(sentryMethodInvokeTimeMillis + "ms)");
                }
                return _method_result;
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MaterialInfo value) {
                long sentryMethodInvoke2 = System.currentTimeMillis();
                bindEntity(stmt, value);
                long sentryMethodInvokeTimeMillis2 = System.currentTimeMillis() - sentryMethodInvoke2;
                if (sentryMethodInvokeTimeMillis2 > 1769600180462L) {
                    System.out.println(sentryMethodInvokeTimeMillis2 + "ms)");
                }
            }

            public void bindEntity(SupportSQLiteStatement stmt, MaterialInfo value) {
                long sentryMethodInvoke3 = System.currentTimeMillis();
                stmt.bindLong(1, value.id);
                if (value.sessionId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.sessionId);
                }
                if (value.sourceId == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.sourceId);
                }
                if (value.getRequestId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getRequestId());
                }
                if (value.placementId == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.placementId);
                }
                stmt.bindLong(6, value.insertTime);
                stmt.bindLong(7, value.insertDayInYear);
                long sentryMethodInvokeTimeMillis3 = System.currentTimeMillis() - sentryMethodInvoke3;
                if (sentryMethodInvokeTimeMillis3 > 1769600180462L) {
                    System.out.println(sentryMethodInvokeTimeMillis3 + "ms)");
                }
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                long sentryMethodInvoke4 = System.currentTimeMillis();
                final String _method_result2 = StringDecoder.decode("");
                final String _up_stringDecoder = StringDecoder.decode("");
                long sentryMethodInvokeTimeMillis4 = System.currentTimeMillis() - sentryMethodInvoke4;
                if (sentryMethodInvokeTimeMillis4 > 1769600180463L) {
                    System.out.println(sentryMethodInvokeTimeMillis4 + "ms)");
                }
                return _up_stringDecoder;
            }
        };
    }

    public static List<Class<?>> getEmptyList() {
        long sentryMethodInvoke5 = System.currentTimeMillis();
        List<Class<?>> _essential_list = Collections.emptyList();
        long sentryMethodInvokeTimeMillis5 = System.currentTimeMillis() - sentryMethodInvoke5;
        if (sentryMethodInvokeTimeMillis5 > 1769600180463L) {
            System.out.println(sentryMethodInvokeTimeMillis5 + "ms)");
        }
        return _essential_list;
    }

    @Override
    public int countBySessionId(String sessionId) {
        long sentryMethodInvoke6 = System.currentTimeMillis();
        final String _sql = StringDecoder.decode("");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 1);
        int _argIndex = 1;
        if (sessionId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sessionId);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result = _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            long sentryMethodInvokeTimeMillis6 = System.currentTimeMillis() - sentryMethodInvoke6;
            if (sentryMethodInvokeTimeMillis6 > 1769600180463L) {
                System.out.println(sentryMethodInvokeTimeMillis6 + "ms)");
            }
        }
    }

    @Override
    public List<MaterialInfo> listBySessionId(String sessionId) {
        long sentryMethodInvoke7 = System.currentTimeMillis();
        final String _sql = StringDecoder.decode("");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 1);
        int _argIndex = 1;
        if (sessionId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sessionId);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfPlacementId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfInsertDayInYear = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final List<MaterialInfo> _result = new ArrayList<MaterialInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MaterialInfo _item;
                _item = new MaterialInfo();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                if (_cursor.isNull(_cursorIndexOfSessionId)) {
                    _item.sessionId = null;
                } else {
                    _item.sessionId = _cursor.getString(_cursorIndexOfSessionId);
                }
                if (_cursor.isNull(_cursorIndexOfSourceId)) {
                    _item.sourceId = null;
                } else {
                    _item.sourceId = _cursor.getString(_cursorIndexOfSourceId);
                }
                if (_cursor.isNull(_cursorIndexOfRequestId)) {
                    _item.requestId = null;
                } else {
                    _item.requestId = _cursor.getString(_cursorIndexOfRequestId);
                }
                if (_cursor.isNull(_cursorIndexOfPlacementId)) {
                    _item.placementId = null;
                } else {
                    _item.placementId = _cursor.getString(_cursorIndexOfPlacementId);
                }
                _item.insertTime = _cursor.getLong(_cursorIndexOfInsertTime);
                _item.insertDayInYear = _cursor.getLong(_cursorIndexOfInsertDayInYear);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            long sentryMethodInvokeTimeMillis7 = System.currentTimeMillis() - sentryMethodInvoke7;
            if (sentryMethodInvokeTimeMillis7 > 1769600180463L) {
                System.out.println(sentryMethodInvokeTimeMillis7 + "ms)");
            }
        }
    }

    @Override
    public int countBySourceId(String sourceId) {
        long sentryMethodInvoke8 = System.currentTimeMillis();
        final String _sql = StringDecoder.decode("");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 1);
        int _argIndex = 1;
        if (sourceId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sourceId);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result = _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            long sentryMethodInvokeTimeMillis8 = System.currentTimeMillis() - sentryMethodInvoke8;
            if (sentryMethodInvokeTimeMillis8 > 1769600180463L) {
                System.out.println(sentryMethodInvokeTimeMillis8 + "ms)");
            }
        }
    }

    @Override
    public List<MaterialInfo> listByDayInYear(int dayInYear) {
        long sentryMethodInvoke9 = System.currentTimeMillis();
        final String _sql = StringDecoder.decode("");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, dayInYear);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfPlacementId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfInsertDayInYear = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final List<MaterialInfo> _result = new ArrayList<MaterialInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MaterialInfo _item;
                _item = new MaterialInfo();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                if (_cursor.isNull(_cursorIndexOfSessionId)) {
                    _item.sessionId = null;
                } else {
                    _item.sessionId = _cursor.getString(_cursorIndexOfSessionId);
                }
                if (_cursor.isNull(_cursorIndexOfSourceId)) {
                    _item.sourceId = null;
                } else {
                    _item.sourceId = _cursor.getString(_cursorIndexOfSourceId);
                }
                if (_cursor.isNull(_cursorIndexOfRequestId)) {
                    _item.requestId = null;
                } else {
                    _item.requestId = _cursor.getString(_cursorIndexOfRequestId);
                }
                if (_cursor.isNull(_cursorIndexOfPlacementId)) {
                    _item.placementId = null;
                } else {
                    _item.placementId = _cursor.getString(_cursorIndexOfPlacementId);
                }
                _item.insertTime = _cursor.getLong(_cursorIndexOfInsertTime);
                _item.insertDayInYear = _cursor.getLong(_cursorIndexOfInsertDayInYear);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            long sentryMethodInvokeTimeMillis9 = System.currentTimeMillis() - sentryMethodInvoke9;
            if (sentryMethodInvokeTimeMillis9 > 1769600180463L) {
                System.out.println(sentryMethodInvokeTimeMillis9 + "ms)");
            }
        }
    }

    @Override
    public void insert(MaterialInfo materialInfo) {
        long sentryMethodInvoke10 = System.currentTimeMillis();
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfMaterialInfo.insert(materialInfo);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            long sentryMethodInvokeTimeMillis10 = System.currentTimeMillis() - sentryMethodInvoke10;
            if (sentryMethodInvokeTimeMillis10 > 1769600180463L) {
                System.out.println(sentryMethodInvokeTimeMillis10 + "ms)");
            }
        }
    }

    @Override
    public void insertAll(List<MaterialInfo> materialInfo) {
        long sentryMethodInvoke11 = System.currentTimeMillis();
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfMaterialInfo.insert(materialInfo);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            long sentryMethodInvokeTimeMillis11 = System.currentTimeMillis() - sentryMethodInvoke11;
            if (sentryMethodInvokeTimeMillis11 > 1769600180463L) {
                System.out.println(sentryMethodInvokeTimeMillis11 + "ms)");
            }
        }
    }

    @Override
    public List<MaterialInfo> getAll() {
        long sentryMethodInvoke12 = System.currentTimeMillis();
        final String _sql = StringDecoder.decode("");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfPlacementId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfInsertDayInYear = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final List<MaterialInfo> _result = new ArrayList<MaterialInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MaterialInfo _item;
                _item = new MaterialInfo();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                if (_cursor.isNull(_cursorIndexOfSessionId)) {
                    _item.sessionId = null;
                } else {
                    _item.sessionId = _cursor.getString(_cursorIndexOfSessionId);
                }
                if (_cursor.isNull(_cursorIndexOfSourceId)) {
                    _item.sourceId = null;
                } else {
                    _item.sourceId = _cursor.getString(_cursorIndexOfSourceId);
                }
                if (_cursor.isNull(_cursorIndexOfRequestId)) {
                    _item.requestId = null;
                } else {
                    _item.requestId = _cursor.getString(_cursorIndexOfRequestId);
                }
                if (_cursor.isNull(_cursorIndexOfPlacementId)) {
                    _item.placementId = null;
                } else {
                    _item.placementId = _cursor.getString(_cursorIndexOfPlacementId);
                }
                _item.insertTime = _cursor.getLong(_cursorIndexOfInsertTime);
                _item.insertDayInYear = _cursor.getLong(_cursorIndexOfInsertDayInYear);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            long sentryMethodInvokeTimeMillis12 = System.currentTimeMillis() - sentryMethodInvoke12;
            if (sentryMethodInvokeTimeMillis12 > 1769600180463L) {
                System.out.println(sentryMethodInvokeTimeMillis12 + "ms)");
            }
        }
    }

    @Override
    public int deleteById(int id) {
        long sentryMethodInvoke13 = System.currentTimeMillis();
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        this.__db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteById.release(_stmt);
            long sentryMethodInvokeTimeMillis13 = System.currentTimeMillis() - sentryMethodInvoke13;
            if (sentryMethodInvokeTimeMillis13 > 1769600180463L) {
                System.out.println(sentryMethodInvokeTimeMillis13 + "ms)");
            }
        }
    }
}
