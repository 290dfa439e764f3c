package unnamed;

import com.dalritro.pipi.wallpaper.base.ad.AdStateEnum;

/**
 * 一次广告请求的状态变化
 */
public interface AdStateListener {
    /**
     * Called once for each state change of one ad request.
     */
    void onStateChanged(AdStateEnum state);
}
