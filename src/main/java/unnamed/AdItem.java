package unnamed;

import android.content.Context;

/**
 * 高价广告池的一次加载：按池 id 造出的 {@link AdLoadManager2}，加载结果交给 {@link AdLoadListener}
 */
public class AdItem extends AdLoadManager2 {

    public AdItem(Context context, AdInfo2 adInfo, AdItemConfig config) {
        super(context, adInfo, config);
    }

    /** 加载成功或失败时回调 listener */
    public void bindListener(AdLoadListener listener) {
        // Only load success and failure reach listener, with the failure message passed through;
        // listener must be non-null when either one fires.
        bindListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                listener.onAdLoaded();
            }

            @Override
            public void onAdFailed(String msg) {
                listener.onAdFailed(msg);
            }
        });
    }
}
