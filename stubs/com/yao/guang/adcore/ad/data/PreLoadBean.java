// Stand-in for the maker SDK's com.yao.guang.adcore.ad.data.PreLoadBean: which ad positions to load ahead.
package com.yao.guang.adcore.ad.data;

import java.util.List;

public class PreLoadBean {
    public int adLoadQueueSize;
    public List<AdConfigBean> positionList;

    public static class AdConfigBean {
        public String adPosId;
        public String vAdPosId;
        public boolean isCacheEmptyAutoPush;
        public boolean isCacheNotEmptyAutoBidding;
    }
}
