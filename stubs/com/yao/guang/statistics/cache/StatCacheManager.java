// Stand-in for the maker SDK's statistics store com.yao.guang.statistics.cache.StatCacheManager: keeps the session info it is given, sends nothing anywhere.
package com.yao.guang.statistics.cache;

import android.app.Application;
import android.content.Context;

public final class StatCacheManager {
    private static volatile StatCacheManager instance;
    private static Context appContext;
    private Object sessionInfo;

    private StatCacheManager(Context context) { appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context; }

    public static StatCacheManager getInstance(Context context) {
        if (instance == null) {
            synchronized (StatCacheManager.class) {
                if (instance == null) instance = new StatCacheManager(context);
            }
        }
        return instance;
    }

    /** The context given to the store, else the running application. */
    public static Context getContext() {
        if (appContext == null) {
            try {
                appContext = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
        return appContext;
    }

    public void saveSessionInfo(Object info) { sessionInfo = info; }

    public Object getSessionInfo() { return sessionInfo; }

    /** Nothing is uploaded by this stand-in, so there is nothing to flush. */
    public void flush() {}
}
