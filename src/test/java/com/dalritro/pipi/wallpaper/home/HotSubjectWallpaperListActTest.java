package com.dalritro.pipi.wallpaper.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalritro.pipi.wallpaper.BlankStringShadows;
import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.detail.activity.DetailActivity;
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter;
import com.dalritro.pipi.wallpaper.home.act.HotSubjectWallpaperListAct;
import com.dalritro.pipi.wallpaper.home.act.WallPaperListByTagActivity;
import com.dalritro.pipi.wallpaper.home.bean.TagGroupBean;
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import unnamed.DetailArgs;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = BlankStringShadows.BlankColor.class)
public class HotSubjectWallpaperListActTest {

    /**
     * A subject's wallpapers get the ids id × 10 + 0..2; subject 7 holds 70, 71 and 72.
     */
    private static TagGroupBean subject(int id, String name) {
        TagGroupBean group = new TagGroupBean(0);
        group.setId(id);
        group.setName(name);
        ArrayList<WallPaperBean> wallpapers = new ArrayList<>();
        for (int i = 0; i < 3; i++) { // a still picture, a video and a third kind, as the home list takes them
            WallPaperBean bean = new WallPaperBean(i);
            bean.setId(id * 10 + i);
            bean.setReSizeImg("http://127.0.0.1:9/none.jpg"); // a picture that never comes
            wallpapers.add(bean);
        }
        group.setList(wallpapers);
        return group;
    }

    @Test
    public void aSubjectShowsItsNameAndCoversAndOpensTheTappedWallpaperOrItsList() {
        // The page is built without a presenter answer; the list is fed by hand below.
        HotSubjectWallpaperListAct page = Robolectric.buildActivity(HotSubjectWallpaperListAct.class).setup().get();

        // as the presenter hands the first page
        page.onTagListLoaded(new ArrayList<>(List.of(subject(7, "Cats"), subject(8, "Dogs"))));
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = page.findViewById(R.id.rcvList4Tag);
        // position 0 is the page's header; the ad slot comes third among the items
        assertEquals(1, list.getAdapter().getItemViewType(3));
        // Position 1 is the first subject, "Cats".
        View cats = list.findViewHolderForLayoutPosition(1).itemView;
        TextView name = cats.findViewById(R.id.tvName);
        assertEquals("Cats", name.getText().toString());
        RecyclerView row = cats.findViewById(R.id.rcvList);
        // The row shows every cover of the subject plus one "more" tile.
        assertEquals(4, row.getChildCount()); // three covers and "more"
        // 48 dp in pixels: the name and every tile must be at least this tall, and the tiles this
        // wide too, as touch targets.
        float minimum = 48 * page.getResources().getDisplayMetrics().density;
        assertTrue(name.getHeight() >= minimum);
        for (int i = 0; i < 4; i++) {
            assertTrue(row.getChildAt(i).getWidth() >= minimum && row.getChildAt(i).getHeight() >= minimum);
        }

        // The second cover is wallpaper 71 (7 × 10 + 1).
        row.getChildAt(1).performClick();
        assertEquals(DetailActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // The detail page's arguments come from the presenter's pending holder, not the intent;
        // they carry the whole subject of three and the tapped position.
        DetailArgs args = DetailPresenter.takePending().getDetailArgs();
        assertEquals(3, args.getWallPaperList().size());
        assertEquals(71, args.getWallPaperList().get(args.getPosition()).getId());

        // The fourth tile, "more", opens the tag list with the subject's id and name.
        row.getChildAt(3).performClick();
        Intent tagList = shadowOf(page).getNextStartedActivity();
        assertEquals(WallPaperListByTagActivity.class.getName(), tagList.getComponent().getClassName());
        assertEquals(7, tagList.getIntExtra(WallPaperListByTagActivity.EXTRA_TAG_ID, -1));
        assertEquals("Cats", tagList.getStringExtra(WallPaperListByTagActivity.EXTRA_TAG_NAME));
    }
}
