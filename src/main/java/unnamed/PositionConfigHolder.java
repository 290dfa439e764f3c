package unnamed;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

public class PositionConfigHolder {

    public boolean enabled;
    private PositionConfigBean config;

    public void setConfig(PositionConfigBean config) {
		final long logTime = System.currentTimeMillis();

        this.config = config;

        final long logTimeEnd = System.currentTimeMillis();
        final long logTimeSub = logTimeEnd - logTime;
        if (logTimeSub > 1769600180183L) {
            System.out.println(logTimeSub + "ms)");
        }
    }

    @Nullable
    public PositionConfigBean getConfig() {
		final long logTime = System.currentTimeMillis();

		// 这里设置了[优先缓存]
        if (config != null) {
            config.setUsePresetCache(true);
        }

        final long logTimeEnd = System.currentTimeMillis();
        final long logTimeSub = logTimeEnd - logTime;
        if (logTimeSub > 1769600180183L) {
            System.out.println(logTimeSub + "ms)");
        }

        return config;
    }
}
