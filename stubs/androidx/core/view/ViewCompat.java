// Stand-in for androidx.core.view.ViewCompat: unhandled key event listeners on the platform View.
package androidx.core.view;

import android.view.KeyEvent;
import android.view.View;

public class ViewCompat {
    public interface OnUnhandledKeyEventListenerCompat {
        boolean onUnhandledKeyEvent(View v, KeyEvent event);
    }

    protected ViewCompat() {
    }

    public static void addOnUnhandledKeyEventListener(View v, OnUnhandledKeyEventListenerCompat listener) {
        // Calls the API 28 platform method directly. AndroidX also emulates this on older
        // releases.
        v.addOnUnhandledKeyEventListener(listener::onUnhandledKeyEvent);
    }
}
