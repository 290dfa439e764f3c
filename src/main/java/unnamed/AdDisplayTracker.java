package unnamed;

import android.app.Activity;

import java.util.Calendar;

/**
 * 广告展示时长与次数追踪器
 */
public class AdDisplayTracker {

    private static final int DELAY_MS = 3 * 60 * 1000;
    private static final int INTERVAL_MS = 60 * 1000;
    private final String targetActivityName;
    private final Runnable tickRunnable;
    private long lastShowTime;
    private int showCountToday;
    private int savedDay;
    private long elapsedMs;
    private boolean stopped;
    private CountdownTimer timer;
    public static final String LOG_TAG = StringDecoder.decode("");

    public static final String STORE_NAME = StringDecoder.decode("");
    public static final String SESSION_KEY = StringDecoder.decode("");
    public static final String[] EXCLUDED_ACTIVITY_NAMES = new String[]{};

    private HttpClient storage;

    public AdDisplayTracker(String targetName) {
        this.targetActivityName = targetName;
        this.tickRunnable = () -> onTick();
        this.lastShowTime   = 0;
        this.elapsedMs      = 0;
        this.stopped        = false;
        loadStorage();
    }

    public static void flushSession(AdDisplayTracker tracker) {
        tracker.pauseSession();
    }

    private void loadStorage() {
        storage = new HttpClient(SdkFacade.getContext(), StringDecoder.decode(""));
        showCountToday = storage.getInt(StringDecoder.decode(""));
        savedDay = storage.getInt(StringDecoder.decode(""));
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        if (savedDay != today) {
            showCountToday = 0;
            savedDay = today;
        }
    }

    private long computeElapsed() {
        return System.currentTimeMillis() - lastShowTime;
    }

    private boolean isTargetActivity(Activity activity) {
        return activity.getClass().getCanonicalName().equals(targetActivityName);
    }

    private void resumeTimer() {
        if (stopped) {
            lastShowTime = 0;
            stopped = false;
        } else {
            lastShowTime = System.currentTimeMillis();
        }
        elapsedMs = 0;
    }

    private void onTick() {
        AdLogger.info(LOG_TAG, StringDecoder.decode(""));
        resumeTimer();
    }

    private void updateDailyCount(boolean sessionStart) {
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        if (savedDay == today) {
            if (sessionStart) showCountToday++;
        } else {
            showCountToday = 1;
            savedDay = today;
        }
    }

    private boolean hasTimer() {
        return timer != null;
    }

    private boolean isExcluded(String className) {
        for (String excluded : EXCLUDED_ACTIVITY_NAMES) {
            if (className.contains(excluded)) return true;
        }
        return false;
    }

    public static Runnable getTickRunnable(AdDisplayTracker tracker) {
        return tracker.tickRunnable;
    }

    private void saveCounters() {
        storage.putInt(StringDecoder.decode(""), showCountToday);
        storage.putInt(StringDecoder.decode(""), savedDay);
    }

    private void pauseSession() {
        elapsedMs = computeElapsed();
        updateDailyCount(false);
        saveCounters();
        MainThreadExecutor.execute(new SessionSaveTask(elapsedMs, showCountToday));
    }

    private int getElapsedSeconds() {
        return (int) (elapsedMs / 1000);
    }

    public void onActivityResumed(Activity activity, int bootMode) {
        if (timer == null && isTargetActivity(activity)) {
            timer = new CountdownTimer();
            timer.schedule(new AdDisplayTracker.ScheduledTickTask(), INTERVAL_MS, DELAY_MS);
            AdLogger.info(LOG_TAG, StringDecoder.decode(""));
        }

        if (hasTimer()) {
            AdLogger.info(LOG_TAG, StringDecoder.decode(""));
            if (lastShowTime != 0) {
                elapsedMs = computeElapsed();
                AdLogger.info(LOG_TAG, StringDecoder.decode("") + getElapsedSeconds() + StringDecoder.decode(""));
            } else {
                String className = activity.getClass().getSimpleName();
                if (!isExcluded(className)) {
                    lastShowTime = System.currentTimeMillis();
                    if (timer != null) timer.start();
                    AdLogger.info(LOG_TAG, StringDecoder.decode(""));
                } else {
                    AdLogger.warn(LOG_TAG, StringDecoder.decode("") + className);
                }
            }
        }
    }

    public void onActivityEntered(Activity activity) {
        if (!isTargetActivity(activity)) return;
        updateDailyCount(true);
        saveCounters();
    }

    public void onActivityExited(Activity activity, int bootMode) {
        if (!hasTimer()) return;
        elapsedMs = computeElapsed();

        if (bootMode == 0) {
            if (isExcluded(activity.getClass().getSimpleName())) {
                AdLogger.warn(LOG_TAG, StringDecoder.decode("") + activity.getClass().getSimpleName());
                return;
            }
            AdLogger.info(LOG_TAG, StringDecoder.decode(""));
            stopped = true;
            timer.cancel();
        }

        AdLogger.info(LOG_TAG, StringDecoder.decode("") + getElapsedSeconds() + StringDecoder.decode(""));
    }

    public class ScheduledTickTask implements Runnable {
        private ScheduledTickTask() {
        }

        @Override
        public void run() {
            AdDisplayTracker.flushSession(AdDisplayTracker.this);
            ThreadUtils2.postToMain(AdDisplayTracker.getTickRunnable(AdDisplayTracker.this));
        }
    }
}
