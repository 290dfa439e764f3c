package com.dalritro.pipi.wallpaper.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.dalritro.pipi.wallpaper.base.bean.DevicesUserInfo;
import com.dalritro.pipi.wallpaper.base.bean.WallpaperVipDto;
import com.dalritro.pipi.wallpaper.main.give.NewUserGiftManage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * AppManager is a singleton, and it and SPUtils keep their state across tests, so each test starts
 * from a cleared store and no user.
 */
@RunWith(RobolectricTestRunner.class)
public class AppManagerTest {

    @Before
    public void freshUser() {
        // SPUtils.getInstance needs Utils to hold the application first.
        Utils.init(RuntimeEnvironment.getApplication());
        SPUtils.getInstance().clear();
        AppManager.INSTANCE.devicesUserInfoValue(null);
    }

    @After
    public void noUser() {
        // Dropped again after the test so this user cannot leak into another test class that reads
        // AppManager.
        AppManager.INSTANCE.devicesUserInfoValue(null);
    }

    /** What the new-user gift offer (a feature only non-members get) sees for each kind of user. */
    @Test
    public void anyMembershipMakesAVipButOnlyTypeOneLiftsTheNewUserGift() {
        // Each state() reads isVip, hasVipTypeOne, needsNewUserGift. Any membership makes a VIP,
        // but only a type-one entry turns the gift off.
        assertEquals("no user info: not a VIP, gift offered", "false false true", state());

        DevicesUserInfo flagged = new DevicesUserInfo();
        flagged.setVip(1);
        AppManager.INSTANCE.devicesUserInfoValue(flagged);
        assertEquals("vip flag only", "true false true", state());

        AppManager.INSTANCE.devicesUserInfoValue(member(2));
        assertEquals("a membership of another type", "true false true", state());

        AppManager.INSTANCE.devicesUserInfoValue(member(3, 1));
        assertEquals("a type-one membership among others", "true true false", state());

        // An info with no flag and no membership list counts the same as no info.
        AppManager.INSTANCE.devicesUserInfoValue(new DevicesUserInfo());
        assertFalse(AppManager.INSTANCE.isVip());
        assertTrue(NewUserGiftManage.INSTANCE.needsNewUserGift());
    }

    /**
     * Joins the three answers so a failing step shows them all, e.g. "true true false".
     */
    private static String state() {
        return AppManager.INSTANCE.isVip() + " " + AppManager.INSTANCE.hasVipTypeOne() + " "
                + NewUserGiftManage.INSTANCE.needsNewUserGift();
    }

    /**
     * One list entry per given type, in the given order; member(3, 1) shows the type-one entry
     * need not come first.
     */
    private static DevicesUserInfo member(int... types) {
        ArrayList<WallpaperVipDto.WallpaperVip> list = new ArrayList<>();
        for (int type : types) {
            WallpaperVipDto.WallpaperVip vip = new WallpaperVipDto.WallpaperVip();
            vip.setVipType(type);
            list.add(vip);
        }
        WallpaperVipDto dto = new WallpaperVipDto();
        dto.setWallpaperVipList(list);
        DevicesUserInfo info = new DevicesUserInfo();
        info.setWallpaperVipDto(dto);
        return info;
    }
}
