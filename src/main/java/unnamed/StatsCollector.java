package unnamed;

/**
 * 统计的收集：启动时把数据库里缓存的统计交给上传
 */
public final class StatsCollector {

    /**
     * volatile lets double-checked locking publish a fully built instance.
     */
    private static volatile StatsCollector instance;

    private final StatWorker worker = new StatWorker(new StatDao2(), null);

    private StatsCollector() {
    }

    public static StatsCollector getInstance() {
        if (instance == null) {
            synchronized (StatsCollector.class) {
                if (instance == null) {
                    instance = new StatsCollector();
                }
            }
        }
        return instance;
    }

    public void start() {
        // Each call asks the worker to flush again.
        worker.flush();
    }
}
