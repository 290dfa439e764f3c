package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 把广告的各种事件转告给主监听与一组附加的监听；也作原生广告展示、点击时的回调
 */
public class AdCallbackTask extends AdListener implements AdConfig, Runnable {

    protected final AdListener listener;
    protected final Object extra;

    /**
     * @param listener 主监听，可为 null
     * @param extra    附加的监听（AdListener 的集合），可为 null
     */
    public AdCallbackTask(AdListener listener, Object extra) {
        this.listener = listener;
        this.extra = extra;
    }

    /**
     * Built anew on every event. The main listener comes first, then every AdListener in the
     * extras except the main one, so the main listener is not called twice. Other objects in the
     * collection are ignored, and an extra listed twice is called twice.
     */
    private List<AdListener> targets() {
        List<AdListener> all = new ArrayList<>();
        if (listener != null) {
            all.add(listener);
        }
        // An extra that is not a Collection adds nobody.
        if (extra instanceof Collection) {
            for (Object o : (Collection<?>) extra) {
                if (o instanceof AdListener && o != listener) {
                    all.add((AdListener) o);
                }
            }
        }
        return all;
    }

    @Override
    public void onAdLoaded() {
        for (AdListener l : targets()) l.onAdLoaded();
    }

    @Override
    public void onAdFailed(String msg) {
        for (AdListener l : targets()) l.onAdFailed(msg);
    }

    public void onAdFailed(AdErrorInfo error) {
        // Passed on as text, so every failure reaches the listeners through onAdFailed(String).
        onAdFailed(error == null ? null : error.toString());
    }

    /** 开始加载 */
    public void onAdStart() {
    }

    @Override
    public void onAdError(AdError2 error) {
        // Error objects are turned into text as well, and a null error becomes a null message.
        onAdFailed(error == null ? null : error.toString());
    }

    @Override
    public void onError(AdError2 error) {
        // onError goes through onAdError, so overriding onAdError covers both.
        onAdError(error);
    }

    @Override
    public void onAdShowed() {
        for (AdListener l : targets()) l.onAdShowed();
    }

    @Override
    public void onAdClicked() {
        for (AdListener l : targets()) l.onAdClicked();
    }

    @Override
    public void onAdClosed() {
        for (AdListener l : targets()) l.onAdClosed();
    }

    @Override
    public void onRewardFinish() {
        for (AdListener l : targets()) l.onRewardFinish();
    }

    @Override
    public void onVideoFinish() {
        for (AdListener l : targets()) l.onVideoFinish();
    }

    @Override
    public void onSkippedVideo() {
        for (AdListener l : targets()) l.onSkippedVideo();
    }

    /** 原生广告展示 */
    public void onDisplay() {
        onAdShowed();
    }

    /** 原生广告点击 */
    @Override
    public void run() {
        onAdClicked();
    }

    /**
     * Same as run, on the caller's thread.
     */
    public void execute() {
        run();
    }
}
