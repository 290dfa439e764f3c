package unnamed;

import android.content.Context;

import androidx.room.Room;

import com.yao.guang.statistics.cache.StatCacheManager;
import com.yao.guang.statistics.cache.repository.StatDatabase;

/**
 * 统计数据库访问辅助类
 *
 * 使用单例模式管理数据库访问
 */
public class StatDatabaseHolder {
    private volatile static StatDatabaseHolder instance;

    private final StatDatabase database;
    /**
     * 构造函数
     */
    private StatDatabaseHolder() {
        ContextProvider config = (AppConfig2) ServiceLocator.get(AppConfig2.class);
        Context context = config != null ? config.getContext() : StatCacheManager.getContext();
        String pname = PackageHelper.getProcessName(context);
        if (pname == null) {
            pname = context.getPackageName();
        }
        pname = pname
            .replaceAll(StringDecoder.decode(""),
                StringDecoder.decode(""));
        pname = pname
            .replaceAll(StringDecoder.decode(""),
                StringDecoder.decode(""));
        String prefix = StringDecoder.decode("");
        String name = prefix + pname;
        database = Room.databaseBuilder(context, StatDatabase.class, name).build();
    }

    /**
     * 获取统计数据访问对象
     *
     * @return 统计数据访问对象
     */
    public static StatDao getDao() {
        long _mt = System.currentTimeMillis();

        try
        {
            return StatDatabaseHolder.getDatabase().statDao();
        }
        finally
        {
            _mt = System.currentTimeMillis() - _mt;
            if (_mt > 1769600175448L) System.out.println(_mt + "ms)");
        }
    }

    /**
     * 获取统计数据库
     *
     * @return 统计数据库
     */
    public static StatDatabase getDatabase() {
        long _mt = System.currentTimeMillis();

        try
        {
            if (instance == null) {
                synchronized (StatDatabaseHolder.class) {
                    if (instance == null) {
                        instance = new StatDatabaseHolder();
                    }
                }
            }
            return instance.database;
        }
        finally
        {
            _mt = System.currentTimeMillis() - _mt;
            if (_mt > 1769600175448L) System.out.println(_mt + "ms)");
        }
    }
}
