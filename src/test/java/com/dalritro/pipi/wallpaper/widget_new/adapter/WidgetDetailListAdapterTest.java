package com.dalritro.pipi.wallpaper.widget_new.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.dalritro.pipi.wallpaper.BlankStringShadows;
import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.widget_new.WidgetType;
import com.dalritro.pipi.wallpaper.widget_new.widget_view.ClockSimpleEditProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseEditProvider;
import unnamed.ItemRecord;

/** The simple clock's default text colour is a hidden string, blank here: BlankColor reads it as grey. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BlankStringShadows.BlankColor.class)
public class WidgetDetailListAdapterTest {

    @Test
    public void theEndCardsAreCentredAndEachCardHoldsItsWidgetsPreview() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host, RecyclerView.HORIZONTAL, false));
        WidgetDetailListAdapter adapter = new WidgetDetailListAdapter();
        list.setAdapter(adapter);
        // The list is attached to the window so it can lay out its cards.
        host.setContentView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        List<BaseEditProvider> cards = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            ItemRecord record = new ItemRecord();
            record.setCode(WidgetType.Clock_Simple_22.getCode());
            cards.add(new ClockSimpleEditProvider(record));
        }
        adapter.setList(cards);
        ShadowLooper.idleMainLooper();

        int gap = host.getResources().getDimensionPixelSize(R.dimen.pipi_dp_20);
        // This side margin centres a 130dp card on screen. For example, a 1080 px screen with
        // 130dp at 390 px gives (1080 - 390) / 2 = 345.
        int centre = (ScreenUtils.getScreenWidth() - host.getResources().getDimensionPixelSize(R.dimen.pipi_dp_130)) / 2;
        // The first card is centred on its left and the last on its right; inner edges use the
        // 20dp gap.
        int[][] expected = {{centre, gap}, {gap, gap}, {gap, centre}};
        for (int i = 0; i < 3; i++) {
            // a card is as wide as the list: it is scrolled to and laid out alone
            list.scrollToPosition(i);
            // A fixed 800 by 800 size keeps the layout apart from the screen, while the margins
            // still come from the screen width.
            list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 800, 800);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams)
                    holder.itemView.findViewById(R.id.cdRootView).getLayoutParams();
            assertEquals("left of card " + i, expected[i][0], margins.leftMargin);
            assertEquals("right of card " + i, expected[i][1], margins.rightMargin);
            ViewGroup container = holder.itemView.findViewById(dev.utils.R.id.container);
            // Each card's container holds its provider's root view as its first child.
            assertEquals(cards.get(i).getRootView(), container.getChildAt(0));
        }
    }
}
