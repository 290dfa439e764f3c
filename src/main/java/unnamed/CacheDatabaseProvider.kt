package unnamed

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * 媒体缓存索引所在的数据库
 */
class CacheDatabaseProvider(context: Context) :
    SQLiteOpenHelper(context.applicationContext, DATABASE_NAME, null, VERSION) {

    /**
     * Creates no tables and ignores upgrades, so raising VERSION runs an empty onUpgrade and keeps
     * what is on disk.
     */
    override fun onCreate(db: SQLiteDatabase) {}

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    companion object {
        private const val DATABASE_NAME = "media_cache.db"
        private const val VERSION = 1
    }
}
