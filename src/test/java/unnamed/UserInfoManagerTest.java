package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.android.volley.VolleyError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class UserInfoManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** No server address is set here, so the user-info request fails at once. */
    @Test
    public void aFailedFetchTellsItsListenerAndEveryWaitingOrLaterSignInCallback() {
        AppHolder.init(app, new AppConfig.Builder().setChannelId("c1").build());
        UserInfoManager users = (UserInfoManager) ServiceLocator.getService(UserService.class);
        List<String> outcomes = new ArrayList<>();
        // Registered before the fetch, to show that a waiting callback hears of the failure.
        users.addCallback(callback("waiting", outcomes));
        AtomicReference<VolleyError> error = new AtomicReference<>();

        users.fetchUserInfo(info -> outcomes.add("fetched"), error::set);

        // Checked right after the call with no looper idling, so the error listener runs before
        // fetchUserInfo returns.
        assertNotNull(error.get());
        assertNull(users.getUserInfo());
        // Added after the failure, this callback is told at once.
        users.addCallback(callback("later", outcomes));
        // The success listener never ran, so there is no "fetched" entry.
        assertEquals(List.of("waiting failed", "later failed"), outcomes);
    }

    private static LoginCallback callback(String name, List<String> outcomes) {
        return new LoginCallback() {
            @Override
            public void onSuccess(Object data) {
                outcomes.add(name + " signed in");
            }

            @Override
            public void onFailed() {
                outcomes.add(name + " failed");
            }
        };
    }
}
