package unnamed;

/**
 * 包一层广点通广告的事件回调，把事件转给原来的监听
 */
public class GdtAdEventListener implements AdEventListener {

    /**
     * May be null; then every event is dropped without error.
     */
    private final AdEventListener delegate;

    public GdtAdEventListener(AdEventListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onAdLoaded() {
        // Each callback forwards to the delegate with the same arguments, so the delegate sees
        // events in the order the SDK sends them.
        if (delegate != null) delegate.onAdLoaded();
    }

    @Override
    public void onAdFailed(String msg) {
        if (delegate != null) delegate.onAdFailed(msg);
    }

    @Override
    public void onAdImpression() {
        if (delegate != null) delegate.onAdImpression();
    }

    @Override
    public void onAdClicked() {
        if (delegate != null) delegate.onAdClicked();
    }

    @Override
    public void onAdPlaying() {
        if (delegate != null) delegate.onAdPlaying();
    }

    @Override
    public void onAdCompleted() {
        if (delegate != null) delegate.onAdCompleted();
    }

    @Override
    public void onAdReward(Object extra) {
        // The reward's extra object is passed on as given.
        if (delegate != null) delegate.onAdReward(extra);
    }

    @Override
    public void onSkippedVideo() {
        if (delegate != null) delegate.onSkippedVideo();
    }

    @Override
    public void onAdDismissed() {
        if (delegate != null) delegate.onAdDismissed();
    }

    @Override
    public void onAdClosed() {
        if (delegate != null) delegate.onAdClosed();
    }

    @Override
    public void onAdExpired() {
        if (delegate != null) delegate.onAdExpired();
    }
}
