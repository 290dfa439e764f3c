package com.dalritro.pipi.wallpaper.author;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.dalritro.pipi.wallpaper.BlankStringShadows;
import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.home.bean.AuthorBean;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = BlankStringShadows.BlankColor.class)
public class AuthorUserInfoActivityTest {

    @Test
    public void theAuthorPageShowsTheTappedAuthorWithTheirVideoAndPictureTabs() {
        AuthorBean author = new AuthorBean();
        author.setName("Lin");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // as a wallpaper's detail does when its author is tapped
        AuthorUserInfoActivity.Companion.start(host, author);

        AuthorUserInfoActivity page = Robolectric.buildActivity(AuthorUserInfoActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();

        assertEquals("Lin", ((TextView) page.findViewById(R.id.authorName)).getText().toString());
        assertEquals(2, ((TabLayout) page.findViewById(R.id.tbMine)).getTabCount());
    }

    /** The system restores a tab through its no-argument constructor and hands it the saved arguments. */
    @Test
    public void aTabKeepsItsAuthorWhenTheSystemRestoresIt() {
        AuthorPictureFragment shown = new AuthorPictureFragment("Lin"); // as AuthorUserInfoActivity makes it
        AuthorPictureFragment restored = new AuthorPictureFragment();
        restored.setArguments(shown.getArguments());
        assertEquals("Lin", restored.getAuthorName());
    }
}
