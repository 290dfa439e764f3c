package unnamed;

/** Short and long toasts, shown through the utility library's toasts. */
public final class ToastUtils {
    private ToastUtils() {
    }

    /**
     * Thin wrappers: each call goes straight to the library method of the same name.
     */
    public static void showShort(CharSequence text) {
        com.blankj.utilcode.util.ToastUtils.showShort(text);
    }

    public static void showShort(String format, Object... args) {
        com.blankj.utilcode.util.ToastUtils.showShort(format, args);
    }

    public static void showLong(CharSequence text) {
        com.blankj.utilcode.util.ToastUtils.showLong(text);
    }

    public static void show(CharSequence text) {
        com.blankj.utilcode.util.ToastUtils.show(text);
    }
}
