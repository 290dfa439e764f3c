package unnamed;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;
import android.os.Message;

import androidx.room.InvalidationTracker;

import com.yao.guang.statistics.cache.repository.Stat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class StatWorker implements Handler.Callback, Callable {
    private final StatStore statStore;
    private final Handler handler;
    private final StatCallback callback;
    private static final int MSG_ADD_JSON = 101;
    private static final int MSG_ADD_LIST = 102;
    private static final int MSG_UPLOAD = 103;
    private static final int MSG_SAVE_STAT = 104;
    private volatile boolean initialized = false;

    public StatWorker(StatDao2 dao, StatCallback statCallback) {
        this.statStore = new StatStore(dao);
        this.callback = statCallback;
        this.handler = StatUtils.createHandler(StringDecoder.decode(""), this);
    }

    public void flush() {
        long ms = System.currentTimeMillis();

        this.scheduleUpload(0);

        long costMs = System.currentTimeMillis() - ms;
        if (costMs > 1769600175440L) {
            System.out.println(costMs + "ms)");
        }
    }

    public void flushNow() {
        long ms = System.currentTimeMillis();

        this.requestUpload(0);

        long costMs = System.currentTimeMillis() - ms;
        if (costMs > 1769600175440L) {
            System.out.println(costMs + "ms)");
        }
    }

    public void postStatAsync(String str, JSONObject jSONObject) {
        long ms = System.currentTimeMillis();

        MainThreadExecutor.execute(() -> {
            this.postStat(str, jSONObject);
        });

        long costMs = System.currentTimeMillis() - ms;
        if (costMs > 1769600175440L) {
            System.out.println(costMs + "ms)");
        }
    }

    private void postStat(String str, JSONObject jSONObject) {
        long ms = System.currentTimeMillis();

        Stat createStat = StatUtils.createStat(str, jSONObject);
        Message message = this.handler.obtainMessage(MSG_SAVE_STAT, createStat);
        this.handler.sendMessage(message);

        long costMs = System.currentTimeMillis() - ms;
        if (costMs > 1769600175441L) {
            System.out.println(costMs + "ms)");
        }
    }

    // Wraps a message object together with its retry state.
    public static class Payload {
        public Object payload;
        public int retryCount;

        private Payload() {
        }
    }

    public void triggerUpload() {
        long ms = System.currentTimeMillis();

        Message message = this.handler.obtainMessage(MSG_ADD_JSON);
        this.handler.sendMessage(message);

        long costMs = System.currentTimeMillis() - ms;
        if (costMs > 1769600175440L) {
            System.out.println(costMs + "ms)");
        }
    }

    public void requestUpload(int i) {
        long ms = System.currentTimeMillis();

        Message message = this.handler.obtainMessage(MSG_UPLOAD, Integer.valueOf(i));
        this.handler.sendMessage(message);

        long costMs = System.currentTimeMillis() - ms;
        if (costMs > 1769600175440L) {
            System.out.println(costMs + "ms)");
        }
    }

    public void scheduleUpload(int i) {
        long ms = System.currentTimeMillis();

        Message message = this.handler.obtainMessage(MSG_UPLOAD, 1, 0, Integer.valueOf(i));
        this.handler.sendMessage(message);

        long costMs = System.currentTimeMillis() - ms;
        if (costMs > 1769600175440L) {
            System.out.println(costMs + "ms)");
        }
    }

    public void enqueueStat(JSONObject jSONObject) {
        long ms = System.currentTimeMillis();

        JSONObject deviceInfo = DeviceInfoHelper.withDeviceInfo(jSONObject);
        Message message = this.handler.obtainMessage(MSG_ADD_LIST, deviceInfo);
        this.handler.sendMessage(message);

        long costMs = System.currentTimeMillis() - ms;
        if (costMs > 1769600175440L) {
            System.out.println(costMs + "ms)");
        }
    }

    public void enqueueJson(JSONObject jSONObject) {
        long ms = System.currentTimeMillis();

        Message message = this.handler.obtainMessage(MSG_ADD_JSON, jSONObject);
        this.handler.sendMessage(message);

        long costMs = System.currentTimeMillis() - ms;
        if (costMs > 1769600175440L) {
            System.out.println(costMs + "ms)");
        }
    }

    // Replaces a private Runnable of the invalidation tracker (looked up by name) with a
    // wrapper that logs its exceptions instead of letting them propagate.
    private void hookInvalidationTracker() {
        long ms = System.currentTimeMillis();

        if (this.initialized) {
            long costMs = System.currentTimeMillis() - ms;
            if (costMs > 1769600175441L) {
                System.out.println(costMs + "ms)");
            }
            return;
        }

        try {
            InvalidationTracker invalidationTracker = StatDatabaseHolder.getDatabase().getInvalidationTracker();
            Field declaredField = invalidationTracker.getClass().getDeclaredField(StringDecoder.decode(""));
            declaredField.setAccessible(true);
            Runnable runnable = (Runnable) declaredField.get(invalidationTracker);
            if (runnable != null) {
                declaredField.set(invalidationTracker, new Runnable() {
                    @Override
                    public void run() {
                        long ms2 = System.currentTimeMillis();

                        try {
                            runnable.run();
                        } catch (Exception e) {
                            Logger2.error(StringDecoder.decode(""), e);
                        }

                        long costMs2 = System.currentTimeMillis() - ms2;
                        if (costMs2 > 1769600175440L) {
                            System.out.println(costMs2 + "ms)");
                        }
                    }
                });
                this.initialized = true;
            }
        } catch (Exception e) {
            Logger2.error(StringDecoder.decode(""), e);
        }

        long costMs = System.currentTimeMillis() - ms;
        if (costMs > 1769600175441L) {
            System.out.println(costMs + "ms)");
        }
    }

    @Override
    public Object call() throws Exception {
        long ms = System.currentTimeMillis();

        List<Stat> collectStats = this.collectStats();

        long costMs = System.currentTimeMillis() - ms;
        if (costMs > 1769600175441L) {
            System.out.println(costMs + "ms)");
        }

        return collectStats;
    }

    private void retryMessage(Message msg, SQLiteDatabaseLockedException e) {
        long ms = System.currentTimeMillis();

        Object obj = msg.obj;
        if (obj instanceof Payload) {
            Payload payload = (Payload) obj;
            if (payload.retryCount != 1) {
                long costMs = System.currentTimeMillis() - ms;
                if (costMs > 1769600175441L) {
                    System.out.println(costMs + "ms)");
                }
                throw e;
            }

            if (StatDatabaseHolder.getDatabase().inTransaction()) {
                StatDatabaseHolder.getDatabase().endTransaction();
            }
            Logger2.info(StringDecoder.decode(""), StringDecoder.decode(""));
            this.handler.sendMessageDelayed(msg, 5000L);
        } else {
            Payload payload2 = new Payload();
            payload2.retryCount = 1;
            payload2.payload = obj;
            msg.obj = payload2;
            Logger2.info(StringDecoder.decode(""), StringDecoder.decode(""));
            this.handler.sendMessageDelayed(msg, 3000L);
        }

        long costMs = System.currentTimeMillis() - ms;
        if (costMs > 1769600175441L) {
            System.out.println(costMs + "ms)");
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        long ms = System.currentTimeMillis();

        if (msg == null) {
            long costMs = System.currentTimeMillis() - ms;
            if (costMs > 1769600175440L) {
                System.out.println(costMs + "ms)");
            }
            return false;
        }

        this.hookInvalidationTracker();
        try {
            this.dispatch(msg);
        } catch (SQLiteDatabaseLockedException e) {
            this.retryMessage(Message.obtain(msg), e);
        } catch (SQLiteFullException e) {
            e.printStackTrace();
        } catch (SQLiteDiskIOException e2) {
            e2.printStackTrace();
        }

        long costMs = System.currentTimeMillis() - ms;
        if (costMs > 1769600175440L) {
            System.out.println(costMs + "ms)");
        }
        return false;
    }

    private void dispatch(Message message) {
        long ms = System.currentTimeMillis();

        Object obj = message.obj;
        switch (message.what) {
            case MSG_ADD_JSON:
                JSONObject jSONObject = null;
                if (obj instanceof Payload) {
                    obj = ((Payload) obj).payload;
                }
                if (obj instanceof JSONObject) {
                    jSONObject = (JSONObject) obj;
                }
                if (jSONObject != null) {
                    List<String> list = StatUtils.jsonToList(jSONObject);
                    StatDatabaseHolder.getDao().updateFromList(list);
                } else {
                    StatDatabaseHolder.getDao().resetAll();
                    StatDatabaseHolder.getDao().prune();
                }
                StatUtils.log(StringDecoder.decode(""));
                break;
            case MSG_ADD_LIST:
                JSONObject jSONObject2;
                if (obj instanceof Payload) {
                    jSONObject2 = (JSONObject) ((Payload) obj).payload;
                } else {
                    jSONObject2 = (JSONObject) obj;
                }
                List<Stat> entries = StatUtils.jsonToStats(jSONObject2);
                if (entries != null && !entries.isEmpty()) {
                    StatDatabaseHolder.getDao().insertAll(entries);
                    StatUtils.log(StringDecoder.decode("") + entries);
                    break;
                }
                break;
            case MSG_UPLOAD:
                int arg1 = message.arg1;
                boolean force = true;
                if (arg1 != 1) {
                    force = false;
                }
                int intValue = obj instanceof Payload ? ((Integer) ((Payload) obj).payload).intValue() : ((Integer) obj).intValue();
                int i = 0;
                try {
                    i = StatDatabaseHolder.getDao().count();
                } catch (Exception e) {
                    Logger2.error(StringDecoder.decode(""), e);
                }
                if (this.callback != null && i != 0) {
                    this.callback.onStateChanged(force ? 3 : 2);
                }
                if (!force && (i == 0 || i < intValue)) {
                    break;
                }
                if (ServiceLocator.get(SwitchService.class).isUploadDisabled()) {
                    StatUtils.log(StringDecoder.decode(""));
                    break;
                }
                try {
                    List collectStats = (List) StatDatabaseHolder.getDatabase().runInTransaction(this);
                    this.statStore.uploadStats(collectStats);
                    StatUtils.log(StringDecoder.decode("") + collectStats);
                    break;
                } catch (SQLiteFullException e2) {
                    e2.printStackTrace();
                    break;
                }
            case MSG_SAVE_STAT:
                Stat stat;
                if (obj instanceof Payload) {
                    stat = (Stat) ((Payload) obj).payload;
                } else {
                    stat = (Stat) obj;
                }
                try {
                    StatDatabaseHolder.getDao().insert(stat);
                } catch (SQLiteFullException e3) {
                    e3.printStackTrace();
                }
                StatUtils.log(StringDecoder.decode("") + stat);
                break;
            default:
                break;
        }

        long costMs = System.currentTimeMillis() - ms;
        if (costMs > 1769600175441L) {
            System.out.println(costMs + "ms)");
        }
    }

    public List<Stat> collectStats() throws Exception {
        long ms = System.currentTimeMillis();

        StatDatabaseHolder.getDao().prune();
        List<Stat> list;
        try {
            list = StatDatabaseHolder.getDao().queryPending();
        } catch (Exception e) {
            list = new ArrayList<>();
            Logger2.error(StringDecoder.decode(""), e);
        }
        List<String> arrayList = new ArrayList<>();

        if (list.isEmpty()) {
            long costMs = System.currentTimeMillis() - ms;
            if (costMs > 1769600175441L) {
                System.out.println(costMs + "ms)");
            }
            return list;
        }

        for (Stat e : list) {
            arrayList.add(e.sessionId);
        }
        StatDatabaseHolder.getDao().deleteBySessionIds(arrayList);

        long costMs = System.currentTimeMillis() - ms;
        if (costMs > 1769600175441L) {
            System.out.println(costMs + "ms)");
        }
        return list;
    }
}
