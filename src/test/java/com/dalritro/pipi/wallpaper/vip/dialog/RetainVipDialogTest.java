package com.dalritro.pipi.wallpaper.vip.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.TextView;

import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RetainVipDialogTest {

    /**
     * This records the callbacks in the order they fire: "closed" from the close callback and the
     * product from the open callback. A test can then see that exactly one of them fired.
     */
    private final List<Object> outcomes = new ArrayList<>();
    private final VipProductBean offer = new VipProductBean();
    private RetainVipDialog dialog;

    @Before
    public void showTheOffer() {
        // The price view must show this amount exactly as given.
        offer.setShowAmount("9.9");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        dialog = new RetainVipDialog(activity, offer, () -> {
            outcomes.add("closed");
            return kotlin.Unit.INSTANCE;
        }, product -> {
            outcomes.add(product);
            return kotlin.Unit.INSTANCE;
        });
        dialog.show();
        assertEquals("9.9", ((TextView) dialog.findViewById(R.id.tvPrice)).getText().toString());
    }

    @Test
    public void openHandsTheOfferedProductOnToBePaidAndClosesTheOffer() {
        dialog.findViewById(R.id.imgOpen).performClick();

        assertFalse(dialog.isShow());
        // The open callback fires with the very same bean, and the close callback does not fire as
        // well.
        assertEquals(List.of(offer), outcomes);
    }

    @Test
    public void closeOnlyReportsTheOfferDeclined() {
        dialog.findViewById(R.id.imgClose).performClick();

        assertFalse(dialog.isShow());
        assertEquals(List.of("closed"), outcomes);
    }
}
