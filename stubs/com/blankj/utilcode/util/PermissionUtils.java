// Stand-in for com.blankj.utilcode.util.PermissionUtils (AndroidUtilCode): checks and requests runtime and overlay permissions.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import java.util.ArrayList;
import java.util.List;

public final class PermissionUtils {
    private final String[] permissions;
    private OnRationaleListener rationale;
    private SimpleCallback callback;

    private PermissionUtils(String... permissions) { this.permissions = permissions; }

    public static PermissionUtils permission(String... permissions) { return new PermissionUtils(permissions); }

    public static boolean isGranted(String... permissions) {
        for (String p : permissions) {
            if (Utils.getApp().checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    public static boolean isGrantedDrawOverlays() { return Settings.canDrawOverlays(Utils.getApp()); }

    public static void requestDrawOverlays(SimpleCallback callback) {
        if (isGrantedDrawOverlays()) {
            if (callback != null) callback.onGranted();
            return;
        }
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + Utils.getApp().getPackageName()));
        RequestFragment.start(intent, null, () -> {
            if (callback == null) return;
            if (isGrantedDrawOverlays()) callback.onGranted(); else callback.onDenied();
        });
    }

    public static void launchAppDetailsSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + Utils.getApp().getPackageName()));
        Utils.getApp().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public PermissionUtils rationale(OnRationaleListener listener) { rationale = listener; return this; }

    public PermissionUtils callback(SimpleCallback callback) { this.callback = callback; return this; }

    public void request() {
        if (isGranted(permissions)) {
            if (callback != null) callback.onGranted();
            return;
        }
        Activity top = ActivityUtils.getTopActivity();
        if (rationale != null && top != null) {
            for (String p : permissions) {
                if (top.shouldShowRequestPermissionRationale(p)) {
                    rationale.rationale(top, again -> { if (again) requestFromSystem(); });
                    return;
                }
            }
        }
        requestFromSystem();
    }

    private void requestFromSystem() {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) if (!isGranted(p)) missing.add(p);
        RequestFragment.start(null, missing.toArray(new String[0]), () -> {
            if (callback == null) return;
            if (isGranted(permissions)) callback.onGranted(); else callback.onDenied();
        });
    }

    public interface SimpleCallback {
        void onGranted();
        void onDenied();
    }

    public interface OnRationaleListener {
        void rationale(Activity activity, ShouldRequest shouldRequest);
    }

    public interface ShouldRequest {
        void again(boolean again);
    }

    /** A headless fragment on the top activity that asks the system and hands back when it answers. */
    public static class RequestFragment extends Fragment {
        private Intent intent;
        private String[] permissions;
        private Runnable done;

        static void start(Intent intent, String[] permissions, Runnable done) {
            Activity top = ActivityUtils.getTopActivity();
            // With no activity on top, this reports the current grant state at once; the library
            // starts its own activity instead.
            if (top == null) {
                done.run();
                return;
            }
            RequestFragment f = new RequestFragment();
            f.intent = intent;
            f.permissions = permissions;
            f.done = done;
            top.getFragmentManager().beginTransaction().add(f, "PermissionUtils").commitAllowingStateLoss();
        }

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (done == null) { finish(); return; }
            if (intent != null) startActivityForResult(intent, 1); else requestPermissions(permissions, 1);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) { finish(); }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) { finish(); }

        private void finish() {
            Runnable r = done;
            done = null;
            if (getFragmentManager() != null) getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (r != null) r.run();
        }
    }
}
