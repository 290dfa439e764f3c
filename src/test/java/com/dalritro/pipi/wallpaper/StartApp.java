package com.dalritro.pipi.wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The start (README): opens the launcher the way a user opens the app, follows the screens it starts (closing an
 * offer page with back, as a user would) until the main shell shows, then prints what the screen shows and writes
 * a screenshot to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class,
        shadows = {BlankStringShadows.BlankColor.class, BlankStringShadows.NoDesktopWidgets.class},
        instrumentedPackages = "com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager")
public class StartApp {

    // Kept as a name and loaded with Class.forName when the start runs.
    static final String LAUNCHER = "com.dalritro.pipi.wallpaper.launcher.MyLauncherActivity";

    // Reaching either class ends the walk through the start screens.
    static boolean isMainShell(Activity activity) {
        String name = activity.getClass().getName();
        return name.equals("com.dalritro.pipi.wallpaper.main.MainActivity")
                || name.equals("com.seltarel.hhxq.PlanetShellActivity");
    }

    /** Starts the app from its launcher and returns the activity on screen at the end. */
    @SuppressWarnings("unchecked")
    static Activity start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher gets the same intent a home screen would give it.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity current = Robolectric.buildActivity(
                (Class<? extends Activity>) Class.forName(LAUNCHER), launch).setup().get();
        // At most 10 hops, so a loop of screens ends the start instead of hanging it.
        for (int hop = 0; hop < 10 && !isMainShell(current); hop++) {
            // Five seconds on the main looper let a page's delayed posts run before checking
            // whether it started another screen.
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
            Intent next = shadowOf(app).getNextStartedActivity();
            // No screen was started, so this page waits for the user. Back closes it, and the app
            // gets time to start the next one.
            if (next == null) {
                current.onBackPressed();
                next = awaitNextActivity(app);
            }
            // The walk stops at the current screen when nothing starts or the intent names no
            // class.
            if (next == null || next.getComponent() == null) break;
            Class<? extends Activity> type =
                    (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            current = Robolectric.buildActivity(type, next).setup().get();
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return current;
    }

    /** Lets the app's work (main thread and background requests) go on for up to 20 s, until it starts a screen. */
    private static Intent awaitNextActivity(Application app) throws InterruptedException {
        // 200 rounds, each moving the main looper's clock 1 s and sleeping 100 ms of real time so
        // background threads can post back. That is about 20 s of real time at most.
        for (int wait = 0; wait < 200; wait++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(100);
        }
        return null;
    }

    private static void describe(View view, String indent, StringBuilder out) {
        // A hidden view is left out together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        out.append(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // an id made in code has no name
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) describe(group.getChildAt(i), indent + "  ", out);
        }
    }

    @Test
    public void run() throws Exception {
        Activity activity = start();
        View root = activity.getWindow().getDecorView();
        StringBuilder screen = new StringBuilder("Activity: " + activity.getClass().getName() + "\n");
        describe(root, "  ", screen);
        System.out.println(screen);
        // A decor view that was never laid out has a size of 0, and createBitmap throws on 0, so
        // each side is at least 1.
        int width = Math.max(root.getWidth(), 1), height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory. FileOutputStream throws if the target
        // folder is not there.
        File file = new File("target/start-screen.png");
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
