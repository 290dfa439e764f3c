package com.dalritro.pipi.wallpaper.landing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.dalritro.pipi.wallpaper.BlankStringShadows;
import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.home.bean.LandingBean;
import com.dalritro.pipi.wallpaper.home.bean.LandingElementBean;
import com.dalritro.pipi.wallpaper.home.bean.LandingElementGroupBean;
import com.dalritro.pipi.wallpaper.landing.data.LandingBeanList;
import com.dalritro.pipi.wallpaper.landing.preview.LandingPreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfig;
import unnamed.AppHolder;
import unnamed.LandingElementLoader;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = BlankStringShadows.BlankColor.class)
public class LandingPreviewActivityTest {

    @Test
    public void onceBothElementFilesAreDownloadedThePreviewCanBeSet() throws Exception {
        AppHolder.init(RuntimeEnvironment.getApplication(), new AppConfig.Builder().setAppId("app").build()); // as the app starts
        LandingElementGroupBean group = new LandingElementGroupBean();
        // Nothing serves these URLs; the files are made at their local paths instead.
        for (String url : List.of("http://localhost:1/a.png", "http://localhost:1/b.png")) {
            LandingElementBean element = new LandingElementBean();
            element.setImgUrl(url);
            group.getElements().add(element);
            // The parent folders may not exist yet, so they are made first.
            File file = new File(LandingElementLoader.localPathOf(url));
            file.getParentFile().mkdirs();
            assertTrue(file.isFile() || file.createNewFile()); // as downloaded
        }
        LandingBean bean = new LandingBean(0);
        bean.setId(7);
        bean.getElementGroup().add(group);
        LandingBeanList list = new LandingBeanList();
        list.setListData(new ArrayList<>(List.of(bean)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LandingPreviewActivity.class)
                .putExtra("landingList", list);

        LandingPreviewActivity page = Robolectric.buildActivity(LandingPreviewActivity.class, intent).setup().get();
        // The check for the element files runs through the main looper.
        ShadowLooper.idleMainLooper();

        // An enabled set button and a hidden loading view show that both files were found.
        assertTrue(page.findViewById(R.id.landingSetWallpaper).isEnabled());
        assertEquals(View.GONE, page.findViewById(R.id.landingPreviewLoading).getVisibility());
    }
}
