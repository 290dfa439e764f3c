package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.yao.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

/**
 * 统计缓存的工具：工作线程、统计行的生成、日志
 */
public final class StatUtils {

    private static final String TAG = "StatWorker";

    private StatUtils() {
    }

    /** 在自己的线程上处理消息的 Handler */
    public static Handler createHandler(String name, Handler.Callback callback) {
        // Each call starts a new thread, which keeps running until its looper is quit.
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        // getLooper() waits until the thread has prepared its looper, so the handler can post
        // immediately.
        return new Handler(thread.getLooper(), callback);
    }

    /** JSON 的各个键（事件名） */
    public static List<String> jsonToList(JSONObject json) {
        List<String> list = new ArrayList<>();
        if (json != null) {
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                list.add(keys.next());
            }
        }
        return list;
    }

    /** JSON 里的每个事件（键为事件名，值为内容）成为一行统计 */
    public static List<Stat> jsonToStats(JSONObject json) {
        List<Stat> list = new ArrayList<>();
        if (json != null) {
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = json.opt(key);
                // A non-object value, such as a string or number, gives a row with null content.
                list.add(createStat(key, value instanceof JSONObject ? (JSONObject) value : null));
            }
        }
        return list;
    }

    /** 一行待上传的统计 */
    public static Stat createStat(String eventName, JSONObject content) {
        Stat stat = new Stat();
        // Each row gets its own random id, so repeated events stay separate rows.
        stat.sessionId = UUID.randomUUID().toString();
        stat.eventName = eventName;
        stat.content = content != null ? content.toString() : null;
        stat.statCacheTime = System.currentTimeMillis();
        // New rows are allowed to upload and count as pending until marked successful.
        stat.uploadEnable = true;
        stat.uploadSuccess = false;
        return stat;
    }

    public static void log(String msg) {
        // Written only when ad logging is enabled.
        if (AdLogger.isEnabled()) {
            Log.d(TAG, msg);
        }
    }
}
