package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 没有可用加载器的平台或广告类型的占位加载器：加载即报无填充
 */
public class PlaceholderAdLoader extends AdLoader {

    /**
     * Takes the same arguments as any loader, so it can be used wherever one is expected.
     */
    public PlaceholderAdLoader(Context context, AdRequest2 adRequest, PositionConfigBean.PositionConfigItem config,
                               AdListener adListener, AdContainer container, String positionId) {
        super(context, adRequest, config, adListener, container, positionId);
    }

    @Override
    public void loadAd() {
        // Reports no fill at once, without making any request.
        loadFailed(NO_FILL);
    }
}
