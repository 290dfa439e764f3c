package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 一条原生广告的内容：广告视图、图片，以及展示、点击时要执行的回调
 */
public abstract class AdContent {

    /**
     * Callbacks run in the order they were added; a null task is never stored.
     */
    private final List<AdCallbackTask> callbacks = new ArrayList<>();

    /** 广告的视频或模板视图，没有时为 null */
    public View getAdView() {
        return null;
    }

    /** 广告的图片地址 */
    public List<String> getImageUrls() {
        return new ArrayList<>();
    }

    public void addCallback(AdCallbackTask task) {
        if (task != null) {
            callbacks.add(task);
        }
    }

    public void registerCallback(AdCallbackTask task) {
        addCallback(task);
    }

    /**
     * Replaces every earlier callback; passing null leaves the list empty.
     */
    public void setCallbackTask(AdCallbackTask task) {
        callbacks.clear();
        addCallback(task);
    }

    /** 广告被展示时调用，通知所有回调 */
    protected void notifyDisplayed() {
        // Iterates over a copy, so a callback may add or replace callbacks during notification
        // without a ConcurrentModificationException.
        for (AdCallbackTask task : new ArrayList<>(callbacks)) {
            task.onDisplay();
        }
    }

    /** 广告被点击时调用，通知所有回调 */
    protected void notifyClicked() {
        for (AdCallbackTask task : new ArrayList<>(callbacks)) {
            // A click calls each task's run(), not onDisplay().
            task.run();
        }
    }
}
