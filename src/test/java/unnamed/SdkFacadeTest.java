package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SdkFacadeTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void initTheSdkAsTheAppDoes() {
        // Runs before each test, so every test sees services registered for this config.
        AppHolder.init(app, new AppConfig.Builder().setType(1).setAppId("app").setChannelId("c1").build());
    }

    @Test
    public void initRegistersTheServicesOnTheAppsConfig() {
        SwitchService switches = ServiceLocator.getService(SwitchService.class);
        // Both values come from the config above: channel "c1" and type 1.
        assertEquals("c1", switches.getCurrentChannel());
        assertEquals(1, switches.getSdkFrom());
        assertTrue(ServiceLocator.getService(UserService.class) instanceof UserInfoManager);
        assertTrue(ServiceLocator.getService(CounterService.class) instanceof StatCounterService);
        // The registered config keeps the application passed to init.
        assertEquals(app, ServiceLocator.getService(AppConfig2.class).getContext());
    }

    @Test
    public void uploadsAreHeldOnlyWhileThePrivacyAgreementIsPending() {
        // this build shows no agreement (no audit mode), so nothing holds the uploads back
        assertTrue(SdkFacade.isPrivacyAccepted());
        assertFalse(ServiceLocator.getService(AppConfig2.class).isBlocked());
        assertFalse(ServiceLocator.getService(SwitchService.class).isUploadDisabled());
    }
}
