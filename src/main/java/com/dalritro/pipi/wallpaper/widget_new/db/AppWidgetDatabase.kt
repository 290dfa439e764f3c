package com.dalritro.pipi.wallpaper.widget_new.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.dalritro.pipi.wallpaper.MainApplication
import unnamed.AppWidgetOptions
import unnamed.ConfigDao
import unnamed.DesktopAppWidgetDao
import unnamed.ItemRecord
import unnamed.StringDecoder

@Database(
    entities = [ItemRecord::class, AppWidgetOptions::class],
    version = 1,
    exportSchema = true
)
abstract class AppWidgetDatabase : RoomDatabase() {
    companion object {
        private val instanceHolder by lazy {
            Room.databaseBuilder(
                MainApplication.currentApp,
                AppWidgetDatabase::class.java,
                StringDecoder.decode(""),
            ).fallbackToDestructiveMigration().allowMainThreadQueries()
                .build()
        }

        fun getInstance(): AppWidgetDatabase {
            return instanceHolder
        }

        val instance: AppWidgetDatabase @JvmName("instanceValue") get() = instanceHolder
    }

    abstract fun getWidgetDao(): DesktopAppWidgetDao
    abstract fun getSettingsDao(): ConfigDao

    val widgetDao: DesktopAppWidgetDao @JvmName("widgetDao") get() = getWidgetDao()
    val settingsDao: ConfigDao @JvmName("settingsDao") get() = getSettingsDao()
}
