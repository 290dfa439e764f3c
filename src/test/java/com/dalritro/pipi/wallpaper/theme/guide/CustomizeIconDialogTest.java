package com.dalritro.pipi.wallpaper.theme.guide;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.blankj.utilcode.util.Utils;
import com.dalritro.pipi.wallpaper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import unnamed.DialogFactory;

@RunWith(RobolectricTestRunner.class)
public class CustomizeIconDialogTest {

    @Test
    public void aTapOnTheGuidesGroupGoesOnToCustomizing() {
        // Utils is given the application before the dialog is built.
        Utils.init(RuntimeEnvironment.getApplication());
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        List<Boolean> results = new ArrayList<>();
        new DialogFactory.DialogBuilder(page).withDialog(new CustomizeIconDialog(page, finished -> {
            results.add(finished);
            return kotlin.Unit.INSTANCE;
        })).show();
        // Idle so the dialog's views are attached before the tap.
        ShadowLooper.idleMainLooper();

        // The label is found through the host's decor view, where the dialog is shown. The
        // callback must fire exactly once, with true.
        page.getWindow().getDecorView().findViewById(R.id.label_3).performClick();

        assertEquals(List.of(true), results);
    }
}
