package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * 客户端竞价的开关，以及本次运行中已停止竞价记录的广告位
 */
public final class BiddingManager {

    /**
     * Single instance, created eagerly for the whole process.
     */
    private static final BiddingManager INSTANCE = new BiddingManager();

    /**
     * A synchronized set, so concurrent adds keep it consistent; stopRecord never adds null.
     */
    private final Set<String> stoppedPlaces = Collections.synchronizedSet(new HashSet<>());

    private BiddingManager() {
    }

    public static BiddingManager getInstance() {
        return INSTANCE;
    }

    /** 配置要求重新竞价时，加载链按竞价方式进行 */
    public boolean shouldRefresh() {
        return AdPositionConfigManager.getInstance().shouldRefresh();
    }

    /** 出价未落入任何价格档：停止记录该广告位的竞价 */
    public void stopRecord(String placeId) {
        if (placeId != null) {
            stoppedPlaces.add(placeId);
        }
    }
}
