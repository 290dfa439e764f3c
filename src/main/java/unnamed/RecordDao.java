package unnamed;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class RecordDao extends DesktopAppWidgetDao {

    private final RoomDatabase database;
    private final EntityInsertionAdapter<AppWidgetOptions> insertAdapter;
    private final EntityDeletionOrUpdateAdapter<AppWidgetOptions> deleteAdapter;
    private final EntityDeletionOrUpdateAdapter<AppWidgetOptions> updateAdapter;
    private final SharedSQLiteStatement deleteStatement;

    public RecordDao(final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<AppWidgetOptions>(database) {
            @Override
            public String createQuery() {
                return StringDecoder.decode("");
            }

            @Override
            public void bind(SupportSQLiteStatement statement, AppWidgetOptions value) {
                statement.bindLong(1, value.getId());
                statement.bindLong(2, value.getRowId());
                statement.bindLong(3, value.getTime());
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<AppWidgetOptions>(database) {
            @Override
            public String createQuery() {
                return StringDecoder.decode("");
            }

            @Override
            public void bind(SupportSQLiteStatement statement, AppWidgetOptions value) {
                statement.bindLong(1, value.getId());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<AppWidgetOptions>(database) {
            @Override
            public String createQuery() {
                return StringDecoder.decode("");
            }

            @Override
            public void bind(SupportSQLiteStatement statement, AppWidgetOptions value) {
                statement.bindLong(1, value.getId());
                statement.bindLong(2, value.getRowId());
                statement.bindLong(3, value.getTime());
                statement.bindLong(4, value.getId());
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                String _query = StringDecoder.decode("");
                _query = StringDecoder.decode("");
                return _query;
            }
        };
    }

    @Override
    public List<AppWidgetOptions> queryByIds(List<Integer> ids) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append(StringDecoder.decode(""));
        _stringBuilder.append(StringDecoder.decode(""));
        _stringBuilder.append(StringDecoder.decode(""));
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(StringDecoder.decode(""));
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (Integer _item : ids) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.decode(""));
            final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.decode(""));
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.decode(""));
            final List<AppWidgetOptions> _result = new ArrayList<AppWidgetOptions>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final AppWidgetOptions _item_1;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpWidgetId;
                _tmpWidgetId = _cursor.getInt(_cursorIndexOfWidgetId);
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                _item_1 = new AppWidgetOptions(_tmpId,_tmpWidgetId,_tmpTime);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<AppWidgetOptions> queryAll() {
        StringDecoder.decode("");
        final String _sql = StringDecoder.decode("");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.decode(""));
            final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.decode(""));
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.decode(""));
            final List<AppWidgetOptions> _result = new ArrayList<AppWidgetOptions>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final AppWidgetOptions _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpWidgetId;
                _tmpWidgetId = _cursor.getInt(_cursorIndexOfWidgetId);
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                _item = new AppWidgetOptions(_tmpId,_tmpWidgetId,_tmpTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void updateTime(int widgetId, long time) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, time);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, widgetId);
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteStatement.release(_stmt);
        }
    }

    @Override
    public long insert(AppWidgetOptions options) {
        long _result = 0;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            _result=insertAdapter.insertAndReturnId(options);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void updateWidgetType(int id, String type) {
        database.beginTransaction();
        try {
            super.updateWidgetType(id, type);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void delete(AppWidgetOptions options) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            deleteAdapter.handle(options);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public LiveData<AppWidgetOptions> queryLiveById(int id) {
        StringDecoder.decode("");
        final String _sql = StringDecoder.decode("");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        return database.getInvalidationTracker().createLiveData(new String[]{StringDecoder.decode("")}, false, new Callable<AppWidgetOptions>() {

            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public AppWidgetOptions call() throws Exception {
                AppWidgetOptions _result = null;
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor,
                            StringDecoder.decode(""));
                    final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor,
                            StringDecoder.decode(""));
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor,
                            StringDecoder.decode(""));
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpWidgetId;
                        _tmpWidgetId = _cursor.getInt(_cursorIndexOfWidgetId);
                        final long _tmpTime;
                        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        _result = new AppWidgetOptions(_tmpId,_tmpWidgetId,_tmpTime);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public int updateAll(AppWidgetOptions... options) {
        int _total = 0;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            _total += updateAdapter.handleMultiple(options);
            database.setTransactionSuccessful();
            return _total;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public AppWidgetOptions queryById(int id) {
        StringDecoder.decode("");
        final String _sql = StringDecoder.decode("");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        database.assertNotSuspendingTransaction();
        AppWidgetOptions _result = null;
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.decode(""));
            final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.decode(""));
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.decode(""));
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpWidgetId;
                _tmpWidgetId = _cursor.getInt(_cursorIndexOfWidgetId);
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                _result = new AppWidgetOptions(_tmpId,_tmpWidgetId,_tmpTime);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
