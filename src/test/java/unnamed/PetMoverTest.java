package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.airbnb.lottie.LottieAnimationView;
import com.dalritro.pipi.wallpaper.pet.PetAnimLottie;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PetMoverTest {

    /** A 1000 x 2000 screen with a 100 x 100 pet. */
    static class Screen implements PetView2 {
        final LottieAnimationView lottie = new LottieAnimationView(RuntimeEnvironment.getApplication());
        int x;
        int y;
        final List<int[]> path = new ArrayList<>();

        Screen(int x, int y) {
            this.x = x;
            this.y = y;
        }

        @Override public LottieAnimationView getLottieView() { return lottie; }
        @Override public int getBorderWidth() { return 1000; }
        @Override public int getBorderHeight() { return 2000; }
        @Override public int getCurX() { return x; }
        @Override public int getCurY() { return y; }
        @Override public int getPetWidth() { return 100; }
        @Override public int getPetHeight() { return 100; }
        /**
         * Every position set is recorded, so the test can follow the whole path.
         */
        @Override public void setPosition(int x, int y) { this.x = x; this.y = y; path.add(new int[]{x, y}); }
        @Override public String toAnimationName(PetAnimLottie animation) { return ""; }
    }

    private static void run(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void aPetInTheMiddleDropsToTheBottomThenWalksTowardTheWiderSide() {
        Screen screen = new Screen(400, 300);
        new PetMover(screen).moveRandomly();
        run(3000);
        int landed = 0;
        // Until it lands at y = 1900, every step keeps x = 400, so the pet drops straight down.
        while (screen.path.get(landed)[1] != 1900) {
            assertEquals(400, screen.path.get(landed)[0]);
            landed++;
        }
        assertEquals(400, screen.path.get(landed)[0]);
        // the gap on the right is wider, so it walks right along the bottom
        int[] next = screen.path.get(landed);
        // The gaps are 400 to the left and 1000 - 100 - 400 = 500 to the right. The first step off
        // x = 400 stays at y = 1900.
        while (next[0] == 400) {
            next = screen.path.get(++landed);
        }
        assertTrue(next[0] > 400);
        assertEquals(1900, next[1]);
    }

    @Test
    public void aPetNearASideSnapsToThatSideAndRests() {
        // 50 from the left edge and 1000 - 100 - 850 = 50 from the right edge.
        Screen left = new Screen(50, 300);
        new PetMover(left).moveRandomly();
        Screen right = new Screen(850, 300);
        new PetMover(right).moveRandomly();
        // Both movers run together on the one main looper.
        run(1000);
        assertEquals(0, left.x);
        assertEquals(900, right.x);
        // Snapping to a side moves only x; y stays at 300, with no drop to the bottom.
        assertEquals(300, left.y);
        assertEquals(300, right.y);
    }
}
