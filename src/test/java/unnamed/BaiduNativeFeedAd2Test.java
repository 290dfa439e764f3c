package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.yao.guang.adcore.global.AdSourceType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Baidu's native feed ad is a feed, not a full-screen ad. */
@RunWith(RobolectricTestRunner.class)
public class BaiduNativeFeedAd2Test {

    @Test
    public void nativeFeedAdIsAFeed() {
        BaiduNativeFeedAd2 ad = new BaiduNativeFeedAd2(RuntimeEnvironment.getApplication(), null, null, null, null, "pos");

        assertEquals(AdSourceType.FEED, ad.getAdSourceType());
        assertFalse(ad.isFullScreenType());
    }
}
