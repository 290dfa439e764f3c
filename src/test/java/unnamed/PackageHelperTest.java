package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PackageHelperTest {

    @Test
    public void tellsInstalledAppsAndDeclaredScreensFromMissingOnes() {
        Application app = RuntimeEnvironment.getApplication();
        // The test app's own package counts as installed. A null name gives false.
        assertTrue(PackageHelper.isPackageInstalled(app, app.getPackageName()));
        assertFalse(PackageHelper.isPackageInstalled(app, "com.example.not.installed"));
        assertFalse(PackageHelper.isPackageInstalled(app, null));
        assertFalse(PackageHelper.isActivityAvailable(app, new ComponentName("com.example.not.installed", "a.B")));
    }

    @Test
    public void startActivitySafelyReportsAFailedStart() {
        Application app = RuntimeEnvironment.getApplication();
        Intent outsideActivity = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com"));
        // An application context cannot start an activity without FLAG_ACTIVITY_NEW_TASK. The
        // failed start comes back as false, and with the flag it succeeds.
        assertFalse(PackageHelper.startActivitySafely(app, outsideActivity));
        outsideActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        assertTrue(PackageHelper.startActivitySafely(app, outsideActivity));
    }
}
