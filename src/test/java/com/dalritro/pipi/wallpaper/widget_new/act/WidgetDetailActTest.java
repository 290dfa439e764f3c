package com.dalritro.pipi.wallpaper.widget_new.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.widget.TextView;

import com.dalritro.pipi.wallpaper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WidgetDetailActTest {

    /** The page's extras are named by hidden strings, all blank here, so the widget's code and name share one extra. */
    @Test
    public void theOpenPageShowsItsWidgetAndHandsItToTheEditPanelsUntilItCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WidgetDetailAct.class)
                .putExtra(BaseWidgetActivity.typeExtraKey, "Clock_Simple_22");
        ActivityController<WidgetDetailAct> controller = Robolectric.buildActivity(WidgetDetailAct.class, intent).setup();
        WidgetDetailAct page = controller.get();

        assertEquals("Clock_Simple_22", ((TextView) page.findViewById(R.id.tvTitle)).getText().toString());
        WidgetDetailAct.State state = WidgetDetailAct.getPendingState();
        assertSame(page, state.getWeakActRef().get());
        assertEquals("Clock_Simple_22", state.getCurrentWidget());

        controller.pause().stop().destroy();
        assertNull(WidgetDetailAct.getPendingState());
    }
}
