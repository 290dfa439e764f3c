// Stand-in for the maker SDK's com.yao.guang.adcore.ad.data.BottomAdPoolConfig: the bottom ad pools, those that filled and those that failed.
package com.yao.guang.adcore.ad.data;

import java.util.ArrayList;
import java.util.List;

public class BottomAdPoolConfig {
    public List<SuccessPositionConfigItem> poolConfigs = new ArrayList<>();
    public List<ErrorPositionConfigItem> errorPoolConfigs = new ArrayList<>();

    public BottomAdPoolConfig() {}

    public BottomAdPoolConfig(List<SuccessPositionConfigItem> poolConfigs, List<ErrorPositionConfigItem> errorPoolConfigs) {
        this.poolConfigs = poolConfigs;
        this.errorPoolConfigs = errorPoolConfigs;
    }

    public static class BottomAdPoolConfigItem extends PositionConfigBean {
    }

    public static class SuccessPositionConfigItem extends BottomAdPoolConfigItem {
        public int minCacheAdCount;
    }

    public static class ErrorPositionConfigItem extends BottomAdPoolConfigItem {
        public String errorMsg;
    }
}
