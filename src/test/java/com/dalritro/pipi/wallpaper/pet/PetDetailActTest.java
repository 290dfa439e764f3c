package com.dalritro.pipi.wallpaper.pet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.dalritro.pipi.wallpaper.MainApplication;
import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.base.ad.AdManager;
import com.dalritro.pipi.wallpaper.base.bean.PageTag;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import unnamed.PetController;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PetDetailActTest.NamedAnimationFiles.class, instrumentedPackages = "unnamed.PetController")
public class PetDetailActTest {

    /**
     * The animation files' names are hidden strings, blank in this build, so each animation's file would be the pet's
     * folder itself: here each gets a plain name of its own, as the real build's names are.
     */
    @Implements(className = "unnamed.PetController")
    public static class NamedAnimationFiles {
        @Implementation
        protected String getAnimFileName(PetAnimLottie lottie) {
            return lottie.name().toLowerCase() + ".json";
        }
    }

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // the pet's folder is found through MainApplication.getCurrentApp(): give it one over this test's app
        MainApplication main = new MainApplication();
        ReflectionHelpers.callInstanceMethod(main, "attachBaseContext",
                ReflectionHelpers.ClassParameter.from(Context.class, app));
        MainApplication.Companion.setCurrentApp(main);
        ShadowSettings.setCanDrawOverlays(true);
        AdManager.INSTANCE.disableAd();
        SPUtils.getInstance().put(PetController.INSTANCE.getSpKey(), "");
        PetController.INSTANCE.init(app);
        idle();
    }

    @After
    public void tearDown() {
        AdManager.INSTANCE.enableAd();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static PetBean pet(int id) {
        PetBean pet = new PetBean();
        pet.setId(id);
        pet.setDownloadUrl("http://pets.invalid/" + id + ".zip");
        return pet;
    }

    /** The pet's animation pack, as a download would have left it. */
    private static void packDownloaded(PetBean pet) throws IOException {
        File zip = new File(PetController.INSTANCE.getPetDir(pet), "pet.zip");
        zip.getParentFile().mkdirs();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("down_anim.json"));
            out.write("{}".getBytes());
            out.closeEntry();
        }
    }

    private PetDetailAct open(PetBean pet) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PetDetailAct.Companion.start(from, pet, PageTag.UNKNOWN);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(started);
        PetDetailAct act = Robolectric.buildActivity(PetDetailAct.class, started).setup().get();
        idle();
        return act;
    }

    private static List<Integer> desktop() {
        List<Integer> ids = new ArrayList<>();
        for (PetView4Float view : PetController.INSTANCE.getPets()) ids.add(view.getPetBean().getId());
        return ids;
    }

    @Test
    public void startShowsThePetAndItsOpenButtonPutsItOnTheDesktopOnce() throws IOException {
        PetBean pet = pet(11);
        packDownloaded(pet);
        PetDetailAct act = open(pet);
        assertSame(pet, PetDetailAct.Companion.getCurrentPet());
        assertEquals(android.view.View.VISIBLE, act.findViewById(R.id.petView).getVisibility());
        assertEquals(true, PetController.INSTANCE.getAnimFile(pet, PetAnimLottie.DOWN_ANIM).isFile());

        act.findViewById(R.id.tvOpenPet).performClick();
        idle();
        assertEquals(List.of(11), desktop());

        // the button is off once the pet is on the desktop: a second tap does nothing
        act.findViewById(R.id.tvOpenPet).performClick();
        idle();
        assertEquals(List.of(11), desktop());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void aRecreatedPageStillShowsThePetAndItsOpenButtonWorks() throws IOException {
        PetBean pet = pet(14);
        packDownloaded(pet);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PetDetailAct.Companion.start(from, pet, PageTag.UNKNOWN);
        PetDetailAct act = Robolectric.buildActivity(PetDetailAct.class, shadowOf(from).getNextStartedActivity())
                .setup().recreate().get();
        idle();
        act.findViewById(R.id.tvOpenPet).performClick();
        idle();
        assertEquals(List.of(14), desktop());
    }

    @Test
    public void aPetWhoseDownloadFailedCannotBeAdded() {
        PetBean pet = pet(12);
        pet.setDownloadUrl(null);
        PetDetailAct act = open(pet);
        assertEquals(1, ShadowToast.shownToastCount());
        act.findViewById(R.id.tvOpenPet).performClick();
        idle();
        assertEquals(List.of(), desktop());
    }

    @Test
    public void aPetAlreadyOnTheDesktopOpensWithItsButtonOff() throws IOException {
        PetBean pet = pet(13);
        packDownloaded(pet);
        PetController.INSTANCE.playPet(pet);
        PetDetailAct act = open(pet);
        act.findViewById(R.id.tvOpenPet).performClick();
        idle();
        assertEquals(List.of(13), desktop());
        // refused at the button: not even the "already added" toast
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
