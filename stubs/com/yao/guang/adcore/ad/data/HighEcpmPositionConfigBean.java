// Stand-in for the maker SDK's com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean: the high-eCPM pools the server sends (pools that bid well, pools that failed, and the bottom pools).
package com.yao.guang.adcore.ad.data;

import java.util.ArrayList;
import java.util.List;

public class HighEcpmPositionConfigBean {
    public List<SuccessPositionConfigItem> poolConfigs = new ArrayList<>();
    public List<ErrorPositionConfigItem> errorPoolConfigs = new ArrayList<>();
    public List<BottomAdPoolConfig.SuccessPositionConfigItem> bottomAdPoolConfigs = new ArrayList<>();
    public List<BottomAdPoolConfig.ErrorPositionConfigItem> errorBottomAdPoolConfigs = new ArrayList<>();

    public static class HighEcpmPositionConfigItem extends PositionConfigBean {
        public int minCacheCount;
        public int minDuration;
        public int maxDuration;
        public int stepCount;
        public Double bidLimitEcpm;
    }

    public static class SuccessPositionConfigItem extends HighEcpmPositionConfigItem {
    }

    public static class ErrorPositionConfigItem extends HighEcpmPositionConfigItem {
        public String errorMsg;
    }
}
