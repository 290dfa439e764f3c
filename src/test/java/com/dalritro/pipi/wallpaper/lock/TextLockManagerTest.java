package com.dalritro.pipi.wallpaper.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.dalritro.pipi.wallpaper.BlankStringShadows;
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper;
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean;
import com.dalritro.pipi.wallpaper.lock.dialog.Permission4TextLockDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.PrivacyManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = BlankStringShadows.BlankColor.class)
public class TextLockManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The manager is a shared singleton whose state outlives a test, which is why each test first
     * clears the preferences and the binder reference.
     */
    private final TextLockManager lock = TextLockManager.INSTANCE;
    private Activity activity;
    /**
     * Counts calls to the completion callback. It must stay 0 until the dialog reports both
     * permissions on.
     */
    private final AtomicInteger done = new AtomicInteger();

    @Before
    public void openDetail() {
        Utils.init(app);
        PrivacyManager.initialize(app);
        SPUtils.getInstance().clear();
        lock.setBinderReference(null);
        // A plain page: the set-success recommendation of a FragmentActivity reads its flags under the blank
        // hidden keys, where the wallpaper JSON is kept in this build
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private Permission4TextLockDialog askForLock(WallPaperBean bean) {
        lock.setTextLock(activity, bean, () -> {
            done.incrementAndGet();
            return kotlin.Unit.INSTANCE;
        });
        // The dialog is posted, so the main looper has to run before the window is searched for
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        return find((ViewGroup) activity.getWindow().getDecorView());
    }

    /**
     * A depth-first search of the view tree. It returns the first dialog found, or null when none
     * is attached.
     */
    private static Permission4TextLockDialog find(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof Permission4TextLockDialog) return (Permission4TextLockDialog) child;
            if (child instanceof ViewGroup) {
                Permission4TextLockDialog found = find((ViewGroup) child);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theLockIsSetOnlyOnceThePermissionDialogReportsBothPermissionsOn() throws Exception {
        TextLockService service = Robolectric.buildService(TextLockService.class).create().get();
        IBinder binder = service.onBind(new Intent(app, TextLockService.class));
        // Hands this binder to any bindService call aimed at TextLockService, so the final
        // assertSame can tell that setTextLock bound the service.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TextLockService.class), binder);
        WallPaperBean bean = new WallPaperBean();
        bean.setId(77);
        // A one-byte file at the wallpaper's local path counts as already downloaded, so no
        // network is needed.
        File local = new File(WallPaperModuleHelper.getLocalWallpaperPath(activity, bean));
        local.getParentFile().mkdirs();
        Files.write(local.toPath(), new byte[] {1});

        Permission4TextLockDialog dialog = askForLock(bean);
        assertNotNull("without the overlay and accessibility permissions the user is asked first", dialog);
        // The callback is handed 0, not 200. The lock stays unset and the completion callback is
        // not called.
        dialog.getCallBack().invoke(0);
        assertEquals(0, done.get());
        assertFalse(lock.isTextLockSet());

        dialog.getCallBack().invoke(200);
        // Lets the main-thread steps that follow a granted permission run before the state is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, done.get());
        assertTrue(lock.isTextLockSet());
        assertSame(bean, lock.getWallPaperBean());
        assertSame("the lock service is bound", binder, lock.getBinderReference().get());
    }

    @Test
    public void aWallpaperThatCanNotBeDownloadedSetsNoLock() {
        // Nothing is written to id 78's local path and the bean carries no address, so the
        // wallpaper can't be fetched.
        WallPaperBean bean = new WallPaperBean();
        bean.setId(78);

        // The dialog is assumed to be shown; a null result here fails with a NullPointerException.
        askForLock(bean).getCallBack().invoke(200);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, done.get());
        assertFalse(lock.isTextLockSet());
    }
}
