// Stand-in for com.alibaba.android.arouter.launcher.ARouter (ARouter): finds the class routed to a path and starts, makes or serves it.
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.IProvider;
import java.util.HashMap;
import java.util.Map;

public final class ARouter {
    /**
     * The route table, as ARouter's annotation processor would generate it from the app's @Route classes
     * (no processor runs in this build). Classes are looked up by name so that a class not built is skipped.
     */
    private static final String[] ROUTED_CLASSES = {
            "com.seltarel.hhxq.PaintGrantVipAct",
            "com.seltarel.hhxq.PlanetTabHelper",
            "com.seltarel.hhxq.nature.PlanetDetailAdapterHelper",
    };
    private static final ARouter INSTANCE = new ARouter();
    private static boolean debuggable;
    private static Context app;
    private final Map<String, Class<?>> routes = new HashMap<>();
    private final Map<Class<?>, IProvider> providers = new HashMap<>();

    private ARouter() {}

    public static void init(Application application) {
        app = application;
        for (String name : ROUTED_CLASSES) {
            try {
                INSTANCE.register(Class.forName(name));
            } catch (ClassNotFoundException e) {
                if (debuggable) Log.w("ARouter", "route class not built: " + name);
            }
        }
    }

    /**
     * Works before init here, while ARouter throws until init has run.
     */
    public static ARouter getInstance() { return INSTANCE; }

    public static void openLog() { debuggable = true; }

    public static void openDebug() { debuggable = true; }

    /**
     * Does nothing here; ARouter turns on stack traces in its log.
     */
    public static void printStackTrace() {}

    public synchronized void register(Class<?> clazz) {
        Route route = clazz.getAnnotation(Route.class);
        if (route != null) routes.put(route.path(), clazz);
    }

    public Postcard build(String path) { return new Postcard(path); }

    public <T> T navigation(Class<? extends T> service) {
        for (Class<?> clazz : routes.values()) {
            if (service.isAssignableFrom(clazz)) return service.cast(provider(clazz));
        }
        return null;
    }

    /**
     * No interceptors run here, and an activity starts on the calling thread, where ARouter
     * switches to the main thread.
     */
    public synchronized Object navigation(Context context, Postcard postcard) {
        Class<?> clazz = routes.get(postcard.getPath());
        if (clazz == null) {
            if (debuggable) Log.w("ARouter", "no route for " + postcard.getPath());
            return null;
        }
        if (IProvider.class.isAssignableFrom(clazz)) return provider(clazz);
        Context ctx = context != null ? context : app;
        if (Activity.class.isAssignableFrom(clazz)) {
            Intent intent = new Intent(ctx, clazz).putExtras(postcard.getExtras());
            if (!(ctx instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(intent);
            return null;
        }
        try {
            Object instance = clazz.getDeclaredConstructor().newInstance();
            try {
                clazz.getMethod("setArguments", android.os.Bundle.class).invoke(instance, postcard.getExtras());
            } catch (NoSuchMethodException ignored) {
                // not a fragment
            }
            return instance;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot make " + clazz, e);
        }
    }

    private synchronized IProvider provider(Class<?> clazz) {
        IProvider provider = providers.get(clazz);
        if (provider == null) {
            try {
                provider = (IProvider) clazz.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot make " + clazz, e);
            }
            provider.init(app);
            providers.put(clazz, provider);
        }
        return provider;
    }
}
