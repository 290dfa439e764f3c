package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

/**
 * 广告位的预置配置：本地已存的广告位配置可先用，不必等服务端
 */
public final class StrategyFactory {

    private static final StrategyFactory INSTANCE = new StrategyFactory();

    private StrategyFactory() {
    }

    public static StrategyFactory getInstance() {
        return INSTANCE;
    }

    /** 该广告位是否有本地已存的配置 */
    public boolean isEnabledFor(String positionId) {
        return positionId != null && AdConfigCache.getPositionConfig(positionId) != null;
    }

    /** 预置配置；enabled 为 false 时只带配置、不直接使用 */
    public PositionConfigHolder getHolder(String positionId, boolean enabled) {
        PositionConfigHolder holder = createHolder(positionId, 0);
        // enabled can only narrow: without a stored config the holder stays disabled even when
        // asked.
        holder.enabled = enabled && holder.enabled;
        return holder;
    }

    /**
     * flags is not read; the holder depends only on the stored config.
     */
    public PositionConfigHolder createHolder(String positionId, int flags) {
        PositionConfigHolder holder = new PositionConfigHolder();
        PositionConfigBean config = positionId != null ? AdConfigCache.getPositionConfig(positionId) : null;
        holder.setConfig(config);
        // Enabled exactly when a config is found. A null position id finds none.
        holder.enabled = config != null;
        return holder;
    }
}
