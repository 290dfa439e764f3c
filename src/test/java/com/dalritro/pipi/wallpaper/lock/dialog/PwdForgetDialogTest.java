package com.dalritro.pipi.wallpaper.lock.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.lock.TextLockManager;
import com.dalritro.pipi.wallpaper.lock.secret.IssuesEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import unnamed.DialogFactory;

@RunWith(RobolectricTestRunner.class)
public class PwdForgetDialogTest {

    @Test
    public void aWrongAnswerIsRejectedAndLeavesTheSavedOneInPlace() {
        // SPUtils reads through Utils, so the application has to be set before getInstance is
        // called.
        Utils.init(RuntimeEnvironment.getApplication());
        SPUtils.getInstance().clear();
        // Saves "cat" as the answer under the first question. A confirm with any other answer must
        // leave it as it is.
        TextLockManager.INSTANCE.saveLockConfig(IssuesEnum.issues_1.getKey(), "cat");
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> results = new ArrayList<>();
        new DialogFactory.DialogBuilder(page).setCustomView(new PwdForgetDialog(page, r -> {
            results.add(r);
            return kotlin.Unit.INSTANCE;
        })).show();
        // Lets the dialog attach to the window before its views are looked up.
        ShadowLooper.idleMainLooper();
        View root = page.getWindow().getDecorView();

        ((EditText) root.findViewById(R.id.answer)).setText("dog");
        root.findViewById(R.id.confirm).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("cat", TextLockManager.INSTANCE.getLockText());
        // A wrong answer reports no result to the caller at all.
        assertTrue(results.isEmpty());
    }
}
