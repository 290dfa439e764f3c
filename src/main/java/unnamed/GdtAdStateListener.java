package unnamed;

import com.dalritro.pipi.wallpaper.base.ad.AdStateEnum;

/**
 * 包一层广点通广告的状态回调，把状态转给原来的监听
 */
public class GdtAdStateListener implements AdStateListener {

    /**
     * May be null; state changes are then dropped.
     */
    private final AdStateListener delegate;

    public GdtAdStateListener(AdStateListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onStateChanged(AdStateEnum state) {
        if (delegate != null) {
            // The state is passed on unchanged.
            delegate.onStateChanged(state);
        }
    }
}
