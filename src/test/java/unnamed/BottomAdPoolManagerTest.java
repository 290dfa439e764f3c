package unnamed;

import static org.junit.Assert.assertFalse;

import com.yao.guang.adcore.ad.data.BottomAdPoolConfig;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** Refreshing the bottom pool goes through its short pools once, even when a load fails as it starts. */
@RunWith(RobolectricTestRunner.class)
public class BottomAdPoolManagerTest {

    private final AppConfig config = AppConfig.getCurrent();

    @After
    public void emptyThePool() {
        BottomAdPoolManager.getInstance().applyHighEcpmConfig(new HighEcpmPositionConfigBean());
        ReflectionHelpers.setStaticField(AppConfig.class, "current", config);
    }

    @Test
    public void refreshEndsWhenAPoolsLoadFailsAsItStarts() {
        BottomAdPoolConfig.SuccessPositionConfigItem item = new BottomAdPoolConfig.SuccessPositionConfigItem();
        item.setAdPoolId("pool");
        item.setAdPositionType(7);
        item.minCacheAdCount = 1;
        List<BottomAdPoolConfig.SuccessPositionConfigItem> items = new ArrayList<>(List.of(item));
        BottomAdPoolManager.getInstance().setConfig(new BottomAdPoolConfig(items, new ArrayList<>()));
        // The ad SDK is not initialised here, so the pool's load fails at once.
        ReflectionHelpers.setStaticField(AppConfig.class, "current", null);
        assertFalse(SdkFacade.isInitialized());

        BottomAdPoolManager.getInstance().refresh();
    }
}
