package com.dalritro.pipi.wallpaper.widget_new.widget_view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalritro.pipi.wallpaper.BlankStringShadows;
import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.widget_new.WidgetType;
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartAppBean;
import com.dalritro.pipi.wallpaper.widget_new.utils.AppEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.ItemRecord;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = BlankStringShadows.BlankColor.class)
public class QuickStartGridProviderTest {

    @Test
    public void aNewGridShowsAllItsCellsThePresetAppsFirst() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(host);
        ItemRecord record = new ItemRecord();
        record.setCode(WidgetType.Quick_Start_Grid_22.getCode());
        QuickStartGridProvider provider = new QuickStartGridProvider(record);
        // attach comes before prepare, the same order the other previews are built in.
        provider.attach(host, container);
        provider.prepare(host);

        RecyclerView grid = container.findViewById(R.id.rcvList);
        // A new record still fills all 9 cells.
        assertEquals(9, grid.getAdapter().getItemCount()); // 3 columns of a 2x2 grid
        // Preset apps come first, so cell 0 holds WEI_XIN's package.
        QuickStartAppBean first = (QuickStartAppBean) ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData().get(0);
        assertEquals(AppEnum.WEI_XIN.getAppPackage(), first.getAppPackName());
    }
}
