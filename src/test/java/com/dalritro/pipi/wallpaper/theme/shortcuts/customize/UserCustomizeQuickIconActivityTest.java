package com.dalritro.pipi.wallpaper.theme.shortcuts.customize;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.dalritro.pipi.wallpaper.BlankStringShadows;
import com.dalritro.pipi.wallpaper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = BlankStringShadows.BlankColor.class)
public class UserCustomizeQuickIconActivityTest {

    @Test
    public void tappingARowsAppOpensTheAppChooser() {
        UserCustomizeQuickIconActivity page = Robolectric.buildActivity(UserCustomizeQuickIconActivity.class).setup().get();
        page.addEmptyItem(); // as the list's add button does
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);

        page.findViewById(R.id.originalAppIcon).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(chooserShown(page.getWindow().getDecorView()));
    }

    private static boolean chooserShown(View view) {
        if (view instanceof CustomizeQuickAppChooseDlalog) return ((CustomizeQuickAppChooseDlalog) view).isShow();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (chooserShown(group.getChildAt(i))) return true;
        }
        return false;
    }
}
