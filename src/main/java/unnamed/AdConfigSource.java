package unnamed;

import org.jetbrains.annotations.NotNull;

public interface AdConfigSource extends BaseAdSource {

    // 获取广告配置
    @NotNull
    AdConfig2 getAdConfig();

}
