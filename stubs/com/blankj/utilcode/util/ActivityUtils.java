// Stand-in for com.blankj.utilcode.util.ActivityUtils (AndroidUtilCode): the app's running activities.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import java.util.ArrayList;
import java.util.List;

public final class ActivityUtils {
    private ActivityUtils() {}

    private static List<Activity> list() {
        Utils.getApp();
        return new ArrayList<>(Utils.ACTIVITIES);
    }

    public static Activity getTopActivity() {
        List<Activity> all = list();
        for (int i = all.size() - 1; i >= 0; i--) {
            Activity a = all.get(i);
            if (!a.isFinishing() && !a.isDestroyed()) return a;
        }
        return null;
    }

    public static Activity getActivityByContext(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static void finishAllActivities() {
        List<Activity> all = list();
        for (int i = all.size() - 1; i >= 0; i--) all.get(i).finish();
    }

    public static void finishActivity(Class<? extends Activity> clz, boolean isLoadAnim) {
        for (Activity a : list()) {
            if (a.getClass().equals(clz)) {
                a.finish();
                if (!isLoadAnim) a.overridePendingTransition(0, 0);
            }
        }
    }

    /** Finishes the activities above the given one (and not it). */
    public static boolean finishToActivity(Activity activity, boolean isIncludeSelf) {
        List<Activity> all = list();
        int index = all.indexOf(activity);
        if (index < 0) return false;
        for (int i = all.size() - 1; i > index; i--) all.get(i).finish();
        if (isIncludeSelf) activity.finish();
        return true;
    }
}
