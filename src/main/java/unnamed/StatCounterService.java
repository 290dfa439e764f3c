package unnamed;

import android.content.Context;

import com.yao.guang.statistics.cache.repository.Stat;

import java.util.List;

/**
 * 计数服务：统计缓存里还在排队（未上报成功）的条数与已上报成功的条数
 */
public class StatCounterService implements CounterService {

    @Override
    public int getPendingCount(Context context) {
        // The context is not used; the counts come from the shared dao.
        return count(false);
    }

    @Override
    public int getSentCount(Context context) {
        return count(true);
    }

    private static int count(boolean uploaded) {
        List<Stat> stats;
        try {
            stats = StatDatabaseHolder.getDao().getAll();
        } catch (Exception e) {
            Logger2.error("StatCounterService", e);
            return 0;
        }
        int count = 0;
        if (stats != null) {
            for (Stat stat : stats) {
                // The two counts split the rows by uploadSuccess, so together they cover every row
                // read.
                if (stat.uploadSuccess == uploaded) {
                    count++;
                }
            }
        }
        return count;
    }
}
