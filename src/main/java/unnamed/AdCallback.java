package unnamed;

/**
 * 广告加载器（{@link AdLoadManager2}）向上层报告加载与展示结果的回调
 */
public abstract class AdCallback extends AdListener {

    public void onAdShowFailed() {
    }

    /**
     * The error is dropped and the no-argument version is called, so a subclass overriding only
     * that version still hears of every show failure.
     */
    public void onAdShowFailed(AdError2 error) {
        onAdShowFailed();
    }

    public void onAdFinished() {
    }
}
