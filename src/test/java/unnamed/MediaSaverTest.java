package unnamed;

import static org.junit.Assert.assertFalse;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MediaSaverTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void nothingIsSavedFromAMissingFile() {
        // A path with no file behind it, and a null bitmap, both give false rather than an
        // exception.
        assertFalse(MediaSaver.saveImageFromPath(app, new File(app.getCacheDir(), "none.jpg").getAbsolutePath()));
        assertFalse(MediaSaver.saveBitmap(app, null));
    }
}
