package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * 按名字取得定时器（{@link ResourceFile}），同名的只造一个
 */
public class ResourceCacheManager {

    private static volatile ResourceCacheManager instance;

    private final Context context;
    private final Map<String, ResourceFile> files = new HashMap<>();

    private ResourceCacheManager(Context context) {
        this.context = context;
    }

    /**
     * Double-checked locking. The volatile field makes the built instance visible to other
     * threads.
     */
    public static ResourceCacheManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ResourceCacheManager.class) {
                if (instance == null) {
                    // The first call's context wins, and later calls' contexts are ignored. A null
                    // context stays null.
                    instance = new ResourceCacheManager(context != null ? context.getApplicationContext() : null);
                }
            }
        }
        return instance;
    }

    /**
     * Synchronized because HashMap is not thread-safe. The same name always yields the same
     * ResourceFile.
     */
    public synchronized ResourceFile obtain(String name) {
        ResourceFile file = files.get(name);
        if (file == null) {
            file = new ResourceFile(name);
            files.put(name, file);
        }
        return file;
    }
}
