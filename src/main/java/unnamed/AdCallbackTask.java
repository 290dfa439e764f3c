package unnamed;

/**
 * 原生广告展示、点击时的回调，转告给广告源的监听
 */
public class AdCallbackTask implements Runnable {

    protected final AdListener listener;
    protected final Object extra;

    public AdCallbackTask(AdListener listener, Object extra) {
        this.listener = listener;
        this.extra = extra;
    }

    /** 广告展示 */
    public void onDisplay() {
        if (listener != null) {
            listener.onAdShowed();
        }
    }

    /** 广告点击 */
    @Override
    public void run() {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    public void execute() {
        run();
    }
}
