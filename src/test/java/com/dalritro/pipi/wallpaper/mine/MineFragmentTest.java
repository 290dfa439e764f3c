package com.dalritro.pipi.wallpaper.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.base.AppManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.Document;
import unnamed.LoginEvent;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    private ActivityController<FragmentActivity> host;
    private MineFragment page;

    @Before
    public void showThePage() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        page = new MineFragment();
        // commitNow creates the fragment's view before the tests use requireView.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void closeThePage() {
        // The page is taken through its full teardown, and the signed-in user is reset because
        // AppManager is shared with other tests.
        host.pause().stop().destroy();
        AppManager.INSTANCE.setUserInfo(null);
    }

    private String openedBy(int id) {
        // Started activities queue up on the application, and each call takes the next one, so the
        // checks read one page per tap, in order.
        page.requireView().findViewById(id).performClick();
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theEntriesOpenTheirPages() {
        assertEquals(WallPaperListActivity.class.getName(), openedBy(R.id.tvMineCollect));
        assertEquals(HasSetHistoryActivity.class.getName(), openedBy(R.id.clMineHistory));
        assertEquals(SettingsActivity.class.getName(), openedBy(R.id.imgMineSet));
    }

    @Test
    public void aSignInShowsTheUserAndASignOutForgetsThem() {
        Document user = new Document();
        user.setPayload(new Document.Link());
        user.getPayload().setHost("Ana");
        EventBus.getDefault().post(new LoginEvent(user, true));
        // The name is read straight after the post with no looper run, so the event is handled on
        // this thread.
        TextView name = page.requireView().findViewById(R.id.tvMineName);
        assertEquals("Ana", name.getText().toString());

        // A user is set first, so the sign-out event itself has to clear it.
        AppManager.INSTANCE.setUserInfo(user);
        EventBus.getDefault().post(new LoginEvent(null, false));
        assertNull(AppManager.INSTANCE.getUserInfo());
        assertEquals("", name.getText().toString());
    }

    @Test
    public void aSignedOutTapOnTheHeadOpensTheSignIn() {
        // No user is signed in here, since the teardown clears it. A tap on the head shows the
        // sign-in popup in the host's window.
        page.requireView().findViewById(R.id.imgMineHead).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(host.get().getWindow().getDecorView().findViewById(R.id.vLogin));
    }
}
