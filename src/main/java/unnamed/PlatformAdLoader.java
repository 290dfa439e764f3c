package unnamed;

import android.app.Activity;
import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

/**
 * 广告来源为 ERROR 的广告加载器
 */
public class PlatformAdLoader extends AdLoader {
    public AdRequest2 config;
    public String appId;
    public String adPlatform;//渠道

    /**
     * 构造函数，初始化广告加载器并提取必要的信息
     *
     * @param config 广告配置，为 null 时使用默认配置
     * @param data    广告数据，用于获取渠道参数
     */
    public PlatformAdLoader(Context context, AdRequest2 config, PositionConfigBean.PositionConfigItem data, AdListener listener, AdContainer view, String strategy) {
        super(context, config, data, listener, view, strategy);

        this.config = config != null ? config : new DefaultAdRequest();
        this.appId = config != null ? config.getAppId() : "";
        this.adPlatform = data.getAdPlatform();//渠道
    }

    @Override
    public void show(Activity activity) {
        // 无需展示任何内容
    }

    @Override
    public void load() {
        AdLogger.d(null, StringDecoder.decode("") + positionId);
        safeRequestAd(StringDecoder.decode("") + positionId + StringDecoder.decode("")+appId+
                StringDecoder.decode("")+adPlatform+
                StringDecoder.decode(""));
        loadNextAd();
    }

    @Override
    public AdRequest2 getAdSource() {
        return config;
    }

    @Override
    public AdSourceType getAdSourceType() {//广告来源
        return AdSourceType.ERROR;
    }
}
