// Stand-in for the ad-SDK plugins' loader factory: no SDK is part of this build, so it makes no loader and the caller falls back to its placeholder.
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

public final class SecondaryLoaderFactory {

    private SecondaryLoaderFactory() {
    }

    public static AdLoader createLoader(Context context, AdRequest2 adapter, PositionConfigBean.PositionConfigItem config,
                                        AdListener adGroup, AdContainer container, String blockTag) {
        // This always returns null. Callers must check for null and fall back to their
        // placeholder.
        return null;
    }

    /** 平台 id 对应的适配器 */
    public static AdRequest2 create(String sourceId) {
        // This always returns null, so no platform id gets an adapter.
        return null;
    }
}
