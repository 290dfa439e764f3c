package unnamed;

import android.database.Cursor;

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

public final class ItemDaoImpl extends ConfigDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<ItemRecord> insertionAdapter;

    private final EntityDeletionOrUpdateAdapter<ItemRecord> updateAdapter;

    private final SharedSQLiteStatement updateStatement;

    private final SharedSQLiteStatement deleteStatement;

    private final SharedSQLiteStatement updateItemCodeStatement;

    public ItemDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<ItemRecord>(database) {
            @Override
            public String createQuery() {
                return StringDecoder.decode("");
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ItemRecord value) {
                stmt.bindLong(1, value.getId());
                if (value.getItemCode() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getItemCode());
                }
                if (value.getItemName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getItemName());
                }
                if (value.getCategory() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCategory());
                }
                if (value.getConfig() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getConfig());
                }
                stmt.bindLong(6, value.getVipStatus());
                stmt.bindLong(7, value.getStatus());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<ItemRecord>(database) {
            @Override
            public String createQuery() {
                return StringDecoder.decode("");
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ItemRecord value) {
                stmt.bindLong(1, value.getId());
                if (value.getItemCode() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getItemCode());
                }
                if (value.getItemName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getItemName());
                }
                if (value.getCategory() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCategory());
                }
                if (value.getConfig() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getConfig());
                }
                stmt.bindLong(6, value.getVipStatus());
                stmt.bindLong(7, value.getStatus());
                stmt.bindLong(8, value.getId());
            }
        };
        this.updateStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = StringDecoder.decode("");
                return StringDecoder.decode("");
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = StringDecoder.decode("");
                return StringDecoder.decode("");
            }
        };
        this.updateItemCodeStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE ItemRecord SET code = ? WHERE id = ?";
            }
        };
    }

    @Override
    public List<ItemRecord> findByIds(List<String> codes) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append(StringDecoder.decode(""));
        _stringBuilder.append(StringDecoder.decode(""));
        _stringBuilder.append(StringDecoder.decode(""));
        final int _inputSize = codes.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(StringDecoder.decode(""));
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : codes) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex ++;
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfItemCode = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfVipStatus = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final List<ItemRecord> _result = new ArrayList<ItemRecord>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ItemRecord _item_1;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpItemCode;
                _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
                final String _tmpItemName;
                _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
                final String _tmpCategory;
                _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                final String _tmpConfig;
                _tmpConfig = _cursor.getString(_cursorIndexOfConfig);
                final int _tmpVipStatus;
                _tmpVipStatus = _cursor.getInt(_cursorIndexOfVipStatus);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _item_1 = new ItemRecord(_tmpId,_tmpItemCode,_tmpItemName,_tmpCategory,_tmpConfig,_tmpVipStatus,_tmpStatus);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ItemRecord> findByName(String itemName) {
        StringDecoder.decode("");
        final String _sql = StringDecoder.decode("");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (itemName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, itemName);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfItemCode = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfVipStatus = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final List<ItemRecord> _result = new ArrayList<ItemRecord>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ItemRecord _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpItemCode;
                _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
                final String _tmpItemName;
                _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
                final String _tmpCategory;
                _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                final String _tmpConfig;
                _tmpConfig = _cursor.getString(_cursorIndexOfConfig);
                final int _tmpVipStatus;
                _tmpVipStatus = _cursor.getInt(_cursorIndexOfVipStatus);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _item = new ItemRecord(_tmpId,_tmpItemCode,_tmpItemName,_tmpCategory,_tmpConfig,_tmpVipStatus,_tmpStatus);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public ItemRecord findById(int id) {
        StringDecoder.decode("");
        final String _sql = StringDecoder.decode("");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfItemCode = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfVipStatus = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final ItemRecord _result;
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpItemCode;
                _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
                final String _tmpItemName;
                _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
                final String _tmpCategory;
                _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                final String _tmpConfig;
                _tmpConfig = _cursor.getString(_cursorIndexOfConfig);
                final int _tmpVipStatus;
                _tmpVipStatus = _cursor.getInt(_cursorIndexOfVipStatus);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _result = new ItemRecord(_tmpId,_tmpItemCode,_tmpItemName,_tmpCategory,_tmpConfig,_tmpVipStatus,_tmpStatus);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void updateNameById(int id, String itemName) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = updateStatement.acquire();
        int _argIndex = 1;
        if (itemName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, itemName);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateStatement.release(_stmt);
        }
    }

    @Override
    public ItemRecord findEntryById(int id) {
        StringDecoder.decode("");
        final String _sql = StringDecoder.decode("");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfItemCode = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfVipStatus = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final ItemRecord _result;
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpItemCode;
                _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
                final String _tmpItemName;
                _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
                final String _tmpCategory;
                _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                final String _tmpConfig;
                _tmpConfig = _cursor.getString(_cursorIndexOfConfig);
                final int _tmpVipStatus;
                _tmpVipStatus = _cursor.getInt(_cursorIndexOfVipStatus);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _result = new ItemRecord(_tmpId,_tmpItemCode,_tmpItemName,_tmpCategory,_tmpConfig,_tmpVipStatus,_tmpStatus);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void updateItemCode(int id, String itemCode) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = updateItemCodeStatement.acquire();
        int _argIndex = 1;
        if (itemCode == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, itemCode);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateItemCodeStatement.release(_stmt);
        }
    }

    @Override
    public void deleteById(int id) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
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
    public ItemRecord findFirstByName(String itemName) {
        StringDecoder.decode("");
        final String _sql = StringDecoder.decode("");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (itemName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, itemName);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfItemCode = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfVipStatus = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final ItemRecord _result;
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpItemCode;
                _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
                final String _tmpItemName;
                _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
                final String _tmpCategory;
                _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                final String _tmpConfig;
                _tmpConfig = _cursor.getString(_cursorIndexOfConfig);
                final int _tmpVipStatus;
                _tmpVipStatus = _cursor.getInt(_cursorIndexOfVipStatus);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _result = new ItemRecord(_tmpId,_tmpItemCode,_tmpItemName,_tmpCategory,_tmpConfig,_tmpVipStatus,_tmpStatus);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ItemRecord> getAll() {
        StringDecoder.decode("");
        final String _sql = StringDecoder.decode("");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfItemCode = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfVipStatus = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final List<ItemRecord> _result = new ArrayList<ItemRecord>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ItemRecord _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpItemCode;
                _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
                final String _tmpItemName;
                _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
                final String _tmpCategory;
                _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                final String _tmpConfig;
                _tmpConfig = _cursor.getString(_cursorIndexOfConfig);
                final int _tmpVipStatus;
                _tmpVipStatus = _cursor.getInt(_cursorIndexOfVipStatus);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _item = new ItemRecord(_tmpId,_tmpItemCode,_tmpItemName,_tmpCategory,_tmpConfig,_tmpVipStatus,_tmpStatus);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int update(ItemRecord... items) {
        database.assertNotSuspendingTransaction();
        int _total = 0;
        database.beginTransaction();
        try {
            _total += updateAdapter.handleMultiple(items);
            database.setTransactionSuccessful();
            return _total;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public long insert(ItemRecord record) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            long _result = insertionAdapter.insertAndReturnId(record);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<ItemRecord> findByCategory(String category) {
        StringDecoder.decode("");
        final String _sql = StringDecoder.decode("");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (category == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, category);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfItemCode = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfVipStatus = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final List<ItemRecord> _result = new ArrayList<ItemRecord>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ItemRecord _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpItemCode;
                _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
                final String _tmpItemName;
                _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
                final String _tmpCategory;
                _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                final String _tmpConfig;
                _tmpConfig = _cursor.getString(_cursorIndexOfConfig);
                final int _tmpVipStatus;
                _tmpVipStatus = _cursor.getInt(_cursorIndexOfVipStatus);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _item = new ItemRecord(_tmpId,_tmpItemCode,_tmpItemName,_tmpCategory,_tmpConfig,_tmpVipStatus,_tmpStatus);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
