package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/** Shows toasts from any thread. */
public final class ToastHelper {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastHelper() {
    }

    public static void showToast(CharSequence text) {
        ToastUtils.showShort(text);
    }

    /** A toast; [duration] is Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1). */
    public static void show(CharSequence text, int duration) {
        // Any duration other than LENGTH_LONG gives a short toast.
        if (duration == Toast.LENGTH_LONG) {
            ToastUtils.showLong(text);
        } else {
            ToastUtils.showShort(text);
        }
    }

    /** A toast of [context]'s application; a long one when [longDuration]. */
    public static void show(Context context, CharSequence text, boolean longDuration) {
        // Uses the application context, so the posted toast does not hold on to the passed one.
        Context app = context.getApplicationContext();
        Runnable show = () -> Toast.makeText(app, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        // On the main thread the toast shows at once; off it, the toast is posted to the main
        // looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            MAIN.post(show);
        }
    }
}
