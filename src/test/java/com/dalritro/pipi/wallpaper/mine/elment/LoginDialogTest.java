package com.dalritro.pipi.wallpaper.mine.elment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.base.AppManager;
import com.lxj.xpopup.core.BasePopupView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import unnamed.LoginCallback;

@RunWith(RobolectricTestRunner.class)
public class LoginDialogTest {

    private final List<String> outcomes = new ArrayList<>();
    private Activity activity;
    private LoginDialog dialog;

    @Before
    public void showTheDialog() {
        // AppManager is shared, so each test starts signed out.
        AppManager.INSTANCE.setUserInfo(null);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        dialog = new LoginDialog(activity, new LoginCallback() {
            @Override
            public void onSuccess(Object data) {
                outcomes.add("signed in");
            }

            @Override
            public void onFailed() {
                outcomes.add("failed");
            }
        });
        // Recorded so that any call to it would show up in the outcomes; neither test expects one.
        dialog.setOnLoginListener(() -> outcomes.add("login listener"));
        dialog.show();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void withTheAgreementUntickedLoginAsksForConsentFirstAndStartsNothing() {
        dialog.findViewById(R.id.vLogin).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(dialog.isShow());
        // Two popups are shown: the sign-in dialog and the consent prompt on top of it.
        assertEquals(2, popupsOn(activity));
        assertTrue(outcomes.isEmpty());
        assertFalse(AppManager.INSTANCE.isLogin());
    }

    @Test
    public void withTheAgreementTickedLoginRunsAndTheSignInStandInAnswersNotSignedIn() {
        // Ticks the agreement before the login tap.
        dialog.findViewById(R.id.rlSwitch).performClick();
        dialog.findViewById(R.id.vLogin).performClick();
        ShadowLooper.idleMainLooper();

        // The dialog closes, and no popup is left showing.
        assertFalse(dialog.isShow());
        assertEquals(0, popupsOn(activity));
        // the sign-in answers "not signed in": the caller hears of a failed sign-in, the user stays signed out
        assertEquals(List.of("failed"), outcomes);
        assertFalse(AppManager.INSTANCE.isLogin());
    }

    /**
     * Counts the popups attached to the window that are currently showing.
     */
    private static int popupsOn(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        return count(decor);
    }

    private static int count(View view) {
        // A popup counts once and its children are not searched, so a popup inside another is not
        // counted.
        if (view instanceof BasePopupView) return ((BasePopupView) view).isShow() ? 1 : 0;
        int n = 0;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) n += count(group.getChildAt(i));
        }
        return n;
    }
}
