package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class ReportScheduler {
    private static final String tag = StringDecoder.decode("");
    private static final int INITIAL_DELAY_MS = 1000 * 60 * 5;
    private static final int INTERVAL_MS = 1000 * 60 * 25;

    private static Timer timer;
    private static ResourceFile scheduler;

    public static void scheduleReporting(final long delay, final long interval) {
        long startTime = System.currentTimeMillis();
        scheduleTimer(delay, interval);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180589L) { System.out.println(elapsed + "ms)");
        }
    }

    public static void report() {
        long startTime = System.currentTimeMillis();
        Application app = SdkFacade.getApplication();
        if (app != null) {
            StatsCollector.getInstance().start();
            JSONObject message = new JSONObject();
            AdStatsReporter.sendRaw(StringDecoder.decode(""), message);
            initContext(app);
        }
        
        String date = formatToday();

        logMessage(date + StringDecoder.decode(""));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180589L) { System.out.println(elapsed + "ms)");
        }
    }

    private static void scheduleTimer(final long delay, final long interval) {
        long startTime = System.currentTimeMillis();
        String date = formatToday();
        logMessage(date + StringDecoder.decode(""));
        int targetApiLevel = SdkFacade.getApplication().getApplicationInfo().targetSdkVersion;
        boolean restrictBackground = false;
        if (targetApiLevel >= Build.VERSION_CODES.S && android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            restrictBackground = true;
        }
        if (restrictBackground) {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    long cbStart = System.currentTimeMillis();
                    report();
                    long cbElapsed = System.currentTimeMillis() - cbStart;
                    if (cbElapsed > 1769600180589L) { System.out.println(cbElapsed + "ms)");
                    }
                }
            }, delay, interval);
        } else {
            if (scheduler != null) {
                scheduler.cancel(4);
            } else {
                scheduler = ResourceCacheManager.getInstance(SdkFacade.getApplication()).obtain(StringDecoder.decode(""));
            }
            scheduler.schedule(4, delay, interval, true, new ResourceFile.Callback() {
                @Override
                public void onTrigger(int code) {
                    long cbStart = System.currentTimeMillis();
                    report();
                    long cbElapsed = System.currentTimeMillis() - cbStart;
                    if (cbElapsed > 1769600180589L) { System.out.println(cbElapsed + "ms)");
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180589L) { System.out.println(elapsed + "ms)");
        }
    }

    public static String formatToday() {
        long startTime = System.currentTimeMillis();
        Date curDate = new Date();
        String date = new SimpleDateFormat(StringDecoder.decode("")).format(curDate);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180589L) { System.out.println(elapsed + "ms)");
        }
        return date;
    }

    public static void scheduleDefault() {
        long startTime = System.currentTimeMillis();
        if (SdkFacade.getConfig().isFeatureEnabled() != null) {
            SdkFacade.getConfig().isFeatureEnabled().onInterval(new IntervalTaskHost.Callback() {
                @Override
                public void onInterval(long delay, long interval) {
                    long cbStart = System.currentTimeMillis();
                    scheduleReporting(delay > 0 ? delay : INITIAL_DELAY_MS,
                            interval > 0 ? interval : INTERVAL_MS);
                    long cbElapsed = System.currentTimeMillis() - cbStart;
                    if (cbElapsed > 1769600180589L) { System.out.println(cbElapsed + "ms)");
                    }
                }
            });
        } else {
            scheduleTimer(INITIAL_DELAY_MS, INTERVAL_MS);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180589L) { System.out.println(elapsed + "ms)");
        }
    }

    private static void initContext(Context context) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180589L) { System.out.println(elapsed + "ms)");
        }
    }

    private static void logMessage(String msg) {
        long startTime = System.currentTimeMillis();
        if (SdkFacade.isFeatureEnabled()) {
            Log.i(StringDecoder.decode(""), msg);
        }
        if (SdkFacade.getConfig() != null && SdkFacade.getConfig().isEnabled()) {
            AdLogger.getLogger(tag).log(msg);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180589L) { System.out.println(elapsed + "ms)");
        }
    }

}
