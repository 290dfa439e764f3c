package unnamed;

import java.util.List;

public class PositionBlockConfig {

    public static class BlockItem {
        /** 屏蔽所针对的广告位类型 */
        public int adPositionType;
        /** 该类型下被屏蔽的广告位 */
        public List<String> blockedKeys;
    }
    /**
     * Each item lists the blocked keys for one ad position type.
     */
    public List<PositionBlockConfig.BlockItem> blockItems;
}
