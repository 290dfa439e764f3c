// Stands in for the Room-generated implementation of AppWidgetDatabase: creates the ItemRecord and AppWidgetOptions tables and hands out their DAOs.
package com.dalritro.pipi.wallpaper.widget_new.db;

import android.database.sqlite.SQLiteDatabase;

import unnamed.ConfigDao;
import unnamed.DesktopAppWidgetDao;
import unnamed.ItemDaoImpl;
import unnamed.RecordDao;

public final class AppWidgetDatabase_Impl extends AppWidgetDatabase {
    private volatile DesktopAppWidgetDao widgetDao;
    private volatile ConfigDao settingsDao;

    @Override
    protected void createAllTables(SQLiteDatabase db) {
        // IF NOT EXISTS lets this run again on an existing database without failing.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ItemRecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `code` TEXT NOT NULL,"
                + " `name` TEXT NOT NULL, `category` TEXT NOT NULL, `config` TEXT NOT NULL, `vipStatus` INTEGER NOT NULL,"
                + " `status` INTEGER NOT NULL)");
        // widgetId is the primary key, so each widget has at most one options row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AppWidgetOptions` (`widgetId` INTEGER NOT NULL, `rowId` INTEGER NOT NULL,"
                + " `time` INTEGER NOT NULL, PRIMARY KEY(`widgetId`))");
    }

    @Override
    public DesktopAppWidgetDao getWidgetDao() {
        // Double-checked locking. The volatile field lets the unlocked first read see a fully
        // built DAO, and the second check inside the lock stops two threads from each creating
        // one.
        if (widgetDao == null) {
            synchronized (this) {
                if (widgetDao == null) widgetDao = new RecordDao(this);
            }
        }
        return widgetDao;
    }

    @Override
    public ConfigDao getSettingsDao() {
        if (settingsDao == null) {
            synchronized (this) {
                if (settingsDao == null) settingsDao = new ItemDaoImpl(this);
            }
        }
        return settingsDao;
    }
}
