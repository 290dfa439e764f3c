package com.dalritro.pipi.wallpaper.theme.shortcuts.customize;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalritro.pipi.wallpaper.BlankStringShadows;
import com.dalritro.pipi.wallpaper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = BlankStringShadows.BlankColor.class)
public class UserCustomizeQuickIconActivityTest {

    @Test
    public void tappingARowsAppOpensTheAppChooserWithTheInstalledApps() throws InterruptedException {
        UserCustomizeQuickIconActivity page = Robolectric.buildActivity(UserCustomizeQuickIconActivity.class).setup().get();
        page.addEmptyItem(); // as the list's add button does
        // Advances the main looper by 100 ms so delayed work for the new row runs before the
        // click.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

        page.findViewById(R.id.originalAppIcon).performClick();
        ShadowLooper.idleMainLooper();

        // The chooser is a view attached somewhere in the window, so it is found by walking the
        // view tree.
        CustomizeQuickAppChooseDlalog chooser = chooser(page.getWindow().getDecorView());
        assertNotNull(chooser);
        assertTrue(chooser.isShow());
        // The chooser lists the apps from a worker thread: wait, bounded, until they are handed back, so that
        // nothing it posts outlives this test.
        RecyclerView list = chooser.findViewById(R.id.chooseAppRecyclerView);
        for (int i = 0; i < 500 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // A further 100 ms lets the list lay out its rows, so they can be searched as children.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

        // The app under test is itself installed, so its own label must be among the chooser's
        // rows.
        String ownLabel = page.getPackageManager().getApplicationLabel(page.getApplicationInfo()).toString();
        assertTrue("the chooser shows no row of " + ownLabel, rowShows(list, ownLabel));
    }

    /**
     * Looks only at rows laid out as children. A row outside the visible area is not found.
     */
    private static boolean rowShows(RecyclerView list, String appName) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.chooseAppListName);
            if (name != null && appName.contentEquals(name.getText())) return true;
        }
        return false;
    }

    /**
     * Depth-first search of the view tree. Returns the first chooser met, or null if there is
     * none.
     */
    private static CustomizeQuickAppChooseDlalog chooser(View view) {
        if (view instanceof CustomizeQuickAppChooseDlalog) return (CustomizeQuickAppChooseDlalog) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                CustomizeQuickAppChooseDlalog found = chooser(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
