package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dalritro.pipi.wallpaper.MainApplication;
import com.dalritro.pipi.wallpaper.pet.PetBean;
import com.dalritro.pipi.wallpaper.pet.PetService;
import com.dalritro.pipi.wallpaper.pet.PetView4Float;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PetControllerTest {

    private static PetBean pet(int id) {
        PetBean pet = new PetBean();
        pet.setId(id);
        return pet;
    }

    private static List<Integer> petIds() {
        List<Integer> ids = new ArrayList<>();
        for (PetView4Float view : PetController.INSTANCE.getPets()) ids.add(view.getPetBean().getId());
        return ids;
    }

    private static String saved() {
        return SPUtils.getInstance().getString(PetController.INSTANCE.getSpKey());
    }

    @Before
    public void allowOverlays() {
        ShadowSettings.setCanDrawOverlays(true);
        EventBus.getDefault().removeAllStickyEvents();
        // SPUtils keeps its store across tests: start each one with no saved pet
        SPUtils.getInstance().put(PetController.INSTANCE.getSpKey(), "");
    }

    private static void init() {
        PetController.INSTANCE.init((Application) RuntimeEnvironment.getApplication());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void initBindsThePetServiceAndPutsTheSavedPetsBackOnTheDesktop() {
        List<PetBean> pets = List.of(pet(7), pet(9));
        SPUtils.getInstance().put(PetController.INSTANCE.getSpKey(), GsonUtils.toJson(pets));
        init();
        assertEquals(List.of(7, 9), petIds());
        assertNotNull(EventBus.getDefault().getStickyEvent(PetEvent.class));
    }

    @Test
    public void withNothingSavedInitRestoresNoPetAndPostsNoEvent() {
        init();
        assertEquals(List.of(), petIds());
        assertEquals(null, EventBus.getDefault().getStickyEvent(PetEvent.class));
    }

    @Test
    public void addingAPetPlaysItOnceAndSavesItAndRemovingItClearsTheSave() {
        init();
        List<Integer> calls = new ArrayList<>();
        PetController.INSTANCE.addPet(RuntimeEnvironment.getApplication(), pet(3), calls::add);
        assertEquals(List.of(3), petIds());
        assertEquals(List.of(1), calls);
        assertTrue(PetController.INSTANCE.isActive());
        assertEquals(GsonUtils.toJson(List.of(pet(3))), saved());

        // the same pet again is refused: still one pet, no callback
        PetController.INSTANCE.addPet(RuntimeEnvironment.getApplication(), pet(3), calls::add);
        assertEquals(List.of(3), petIds());
        assertEquals(List.of(1), calls);

        PetController.INSTANCE.removePet(pet(3));
        assertEquals(List.of(), petIds());
        assertFalse(PetController.INSTANCE.containsPet(pet(3)));
        assertEquals("", saved());
    }

    @Test
    public void replacingAPetTakesItOffAndPutsTheNewOneOn() {
        init();
        PetController.INSTANCE.playPet(pet(1));
        PetController.INSTANCE.playPet(pet(2));
        PetController.INSTANCE.replacePet(pet(1), pet(5));
        assertEquals(List.of(2, 5), petIds());
    }

    /** The second pet is put one pet's width from the left edge, near enough to walk to it. */
    @Test
    public void aPetOnTheDesktopWalksByItself() {
        useAppFolder();
        init();
        PetController.INSTANCE.playPet(pet(1));
        PetController.INSTANCE.playPet(pet(2));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, PetController.INSTANCE.getPets().get(1).getCurX());
    }

    /** The pets' animation files live in the app's folder. */
    private static void useAppFolder() {
        MainApplication main = new MainApplication();
        ReflectionHelpers.callInstanceMethod(ContextWrapper.class, main, "attachBaseContext",
                ClassParameter.from(Context.class, RuntimeEnvironment.getApplication()));
        MainApplication.Companion.setCurrentApp(main);
    }

    @Test
    public void stoppingThePetServiceKeepsTheSavedPets() {
        useAppFolder();
        ServiceController<PetService> service = Robolectric.buildService(PetService.class).create();
        ((PetService.PetBinder) service.get().onBind(null)).addPet(pet(3));
        service.destroy();
        assertEquals(GsonUtils.toJson(List.of(pet(3))), saved());
    }

    @Test
    public void withoutTheOverlayPermissionNoPetGoesOnTheDesktop() {
        init();
        ShadowSettings.setCanDrawOverlays(false);
        PetController.INSTANCE.playPet(pet(4));
        assertEquals(List.of(), petIds());
    }
}
