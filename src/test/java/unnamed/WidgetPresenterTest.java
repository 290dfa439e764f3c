package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.dalritro.pipi.wallpaper.base.AppManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WidgetPresenterTest {

    @Test
    public void anAdThatFailsClosesTheLoadingDialogAndCarriesOn() throws InterruptedException {
        // A real Activity from Robolectric gives showAd a live context.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> events = new ArrayList<>();
        WidgetPresenter presenter = new WidgetPresenter();
        presenter.setOnWidgetListener(new WidgetListener() {
            @Override
            public void onEvent(int type) {
                events.add(type);
            }
        });
        // no ad server is set: the ad fails
        presenter.showAd(activity, null, 1);
        // Waits up to 5 seconds, idling the main looper, until the listener reports.
        long end = System.currentTimeMillis() + 5_000;
        while (events.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly one event, type 1, even though the ad failed.
        assertEquals(List.of(1), events);
        // The failure also closes the loading dialog.
        assertNull(ReflectionHelpers.getStaticField(AppManager.class, "loadingDialog"));
    }
}
