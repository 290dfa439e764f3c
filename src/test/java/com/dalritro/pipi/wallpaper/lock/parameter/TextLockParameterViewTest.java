package com.dalritro.pipi.wallpaper.lock.parameter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;

import com.blankj.utilcode.util.SPUtils;
import com.dalritro.pipi.wallpaper.BlankStringShadows;
import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.lock.TextLockManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = BlankStringShadows.BlankColor.class)
public class TextLockParameterViewTest {

    /** The preferences outlive a test here, and the blank hidden keys make one's values clash with another's. */
    @Before
    @After
    public void freshPreferences() {
        SPUtils.getInstance().clear();
    }

    @Test
    public void theSettingsShowTheirRowsAndTheSwitchesAndCloseReachTheirActions() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The view is built directly and set as the page content, with no dialog around it.
        TextLockParameterView view = new TextLockParameterView(host);
        host.setContentView(view);

        // Each switch row holds a CheckBox with the same id, so the row's id is looked up first to
        // reach the right one.
        CheckBox appLock = view.findViewById(R.id.appLockSwitch).findViewById(R.id.checkBox);
        // Flips whatever state it starts in, so the check holds for either stored default.
        appLock.setChecked(!appLock.isChecked());
        // The switch writes straight through to the manager; no save step is needed.
        assertEquals(appLock.isChecked(), TextLockManager.INSTANCE.isNoticeShown());

        // A one-element array, so the lambda can record the call.
        boolean[] closed = {false};
        view.setCloseEvent(() -> {
            closed[0] = true;
            return Unit.INSTANCE;
        });
        view.findViewById(R.id.close).performClick();
        assertTrue(closed[0]);
    }
}
