package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

public interface AdLoadListener {

    default void onAdFailed(String msg) {
        
    }

    default void onAdLoaded() {
        
    }

    default void onConfigLoaded(PositionConfigBean positionBean) {
        
    }

    default void onError(int errCode, String errMsg) {
        
    }

    default void onLoaded(PositionConfigBean data) {
        
    }
}
