package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * 提供读写数据库连接的访问。
 */
public interface DatabaseHelper {

  /** 播放器名称 */
  static final String PLAYER_NAME = "ExoPlayer";

  /** 返回读写数据库实例。 */
  SQLiteDatabase getWritableDatabase();

  /** 返回只读数据库实例。 */
  SQLiteDatabase getReadableDatabase();
}
