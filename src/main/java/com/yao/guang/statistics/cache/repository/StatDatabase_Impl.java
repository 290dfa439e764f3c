// Stands in for the Room-generated implementation of the maker SDK's StatDatabase: creates the Stat table and hands out its DAO.
package com.yao.guang.statistics.cache.repository;

import android.database.sqlite.SQLiteDatabase;

import unnamed.StatDao;
import unnamed.StatDaoImpl;

public final class StatDatabase_Impl extends StatDatabase {
    private volatile StatDao statDao;

    @Override
    protected void createAllTables(SQLiteDatabase db) {
        // IF NOT EXISTS lets this run again without error. AUTOINCREMENT ids are never reused
        // after deletes. statCacheTime, uploadEnable and uploadSuccess are NOT NULL, so every
        // insert must set them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Stat` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionId` TEXT,"
                + " `eventName` TEXT, `content` TEXT, `statCacheTime` INTEGER NOT NULL, `uploadEnable` INTEGER NOT NULL,"
                + " `uploadSuccess` INTEGER NOT NULL)");
    }

    @Override
    public StatDao statDao() {
        // Double-checked locking with the volatile field means concurrent first calls still create
        // exactly one StatDaoImpl.
        if (statDao == null) {
            synchronized (this) {
                if (statDao == null) statDao = new StatDaoImpl(this);
            }
        }
        return statDao;
    }
}
