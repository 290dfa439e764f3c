package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ScreenUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FloatingBallMoverTest {

    @Test
    public void ballShowsThenTouchesEachPointInTurnUntilStopped() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout ball = new FrameLayout(activity);
        activity.setContentView(ball);
        ball.setVisibility(View.GONE);
        List<FloatingBallMover.MoveStep> steps = new ArrayList<>();
        FloatingBallMover mover = new FloatingBallMover();
        mover.start2(ball, steps::add);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, ball.getVisibility());
        assertEquals(ScreenUtils.getScreenWidth() * 0.30F, ball.getX(), 0.01F);
        assertEquals(ScreenUtils.getScreenHeight() * 0.33F, ball.getY(), 0.01F);
        assertEquals(1, steps.size());
        assertTrue(steps.get(0).isTouch());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        assertTrue(steps.size() >= 6);
        for (int i = 0; i < 6; i++) {
            // touch, then move, at each of the three points
            assertEquals(i % 2 == 0, steps.get(i).isTouch());
        }
        assertEquals(0.70F, steps.get(2).getX(), 0F);
        assertEquals(0.67F, steps.get(4).getY(), 0F);

        mover.stop();
        int seen = steps.size();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals(View.GONE, ball.getVisibility());
        assertEquals(seen, steps.size());
    }

    @Test
    public void aBallStoppedBeforeItShowsStaysHidden() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout ball = new FrameLayout(activity);
        activity.setContentView(ball);
        List<FloatingBallMover.MoveStep> steps = new ArrayList<>();
        FloatingBallMover mover = new FloatingBallMover();
        mover.start2(ball, steps::add);
        mover.stop();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(View.GONE, ball.getVisibility());
        assertTrue(steps.isEmpty());
    }
}
