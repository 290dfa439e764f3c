package unnamed;

import static org.junit.Assert.assertEquals;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** A bid that can't be made fails the load and tells the source's listener. */
@RunWith(RobolectricTestRunner.class)
public class CsjBiddingAdSourceTest {

    @Test
    public void bidWithoutBidCodeFailsTheLoad() {
        List<String> failures = new ArrayList<>();
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("unit");
        CsjBiddingAdSource source = new CsjBiddingAdSource(RuntimeEnvironment.getApplication(), new AdRequest2(), item,
                new AdListener() {
                    @Override
                    public void onAdFailed(String msg) {
                        failures.add(msg);
                    }
                }, null, "pos") {
            @Override
            public String getBidCodeName() {
                return "";
            }
        };

        source.startBidding();
        ShadowLooper.idleMainLooper();

        assertEquals(1, failures.size());
    }
}
