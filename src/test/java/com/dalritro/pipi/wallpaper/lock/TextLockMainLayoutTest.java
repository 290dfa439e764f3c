package com.dalritro.pipi.wallpaper.lock;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.Group;

import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.base.expand.AnyKtKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The text-lock page binds its settings and tutorial taps through its groups (TextLockMainActivity.initEvent). */
@RunWith(RobolectricTestRunner.class)
public class TextLockMainLayoutTest {

    @Test
    public void eachGroupsTapReachesItsButton() {
        // A plain Activity only supplies a context. The layout is inflated with no parent, so the
        // taps are checked on the detached views alone.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View page = LayoutInflater.from(activity).inflate(R.layout.activity_text_lock_main, null);
        List<String> taps = new ArrayList<>();
        AnyKtKt.setGroupClickListener((Group) page.findViewById(R.id.textLockSetting), v -> taps.add("settings"));
        AnyKtKt.setGroupClickListener((Group) page.findViewById(R.id.tutorial), v -> taps.add("tutorial"));

        // The clicks go to the buttons, not to the groups. A Group draws nothing, so a listener
        // counts only if it was passed on to each view the group references.
        page.findViewById(R.id.textLockSettingButton).performClick();
        page.findViewById(R.id.tutorialButton).performClick();

        // Comparing against the whole list also checks order, and that each tap fired exactly once
        // and reached its own listener.
        assertEquals(List.of("settings", "tutorial"), taps);
    }
}
