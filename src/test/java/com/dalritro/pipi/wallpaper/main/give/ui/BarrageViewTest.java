package com.dalritro.pipi.wallpaper.main.give.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.main.give.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class BarrageViewTest {

    private static UserInfo user(String name) {
        UserInfo info = new UserInfo();
        info.setUserName(name);
        return info;
    }

    @Test
    public void theFirstNameEntersFromTheRightCutToFiveCharacters() {
        BarrageView barrage = new BarrageView(RuntimeEnvironment.getApplication());
        // A width of 900 puts the right edge, where a name enters, at x = 900.
        barrage.layout(0, 0, 900, 100);
        ArrayList<UserInfo> users = new ArrayList<>();
        users.add(user("Alexander"));
        users.add(user("Bo"));
        barrage.setData(users);

        // Two users are given but only one view is added: setData shows the first name at once.
        assertEquals(1, barrage.getChildCount());
        View first = barrage.getChildAt(0);
        // The tag is the user's index in the list.
        assertEquals(0, first.getTag());
        assertEquals(900F, first.getX(), 0F);
        String shown = ((TextView) first.findViewById(R.id.userName)).getText().toString();
        // "Alexander" is cut to its first five characters, "Alexa". Only the prefix is checked,
        // and the sixth letter must be gone.
        assertTrue(shown.startsWith("Alexa"));
        assertFalse(shown.contains("Alexan"));

        // clearAll removes every name view.
        barrage.clearAll();
        assertEquals(0, barrage.getChildCount());
    }
}
