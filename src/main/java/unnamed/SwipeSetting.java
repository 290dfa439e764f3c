package unnamed;

import android.view.animation.Interpolator;

import com.yuyakaido.android.cardstackview.Direction;

/**
 * The settings of a card's swipe animation.
 */
public interface SwipeSetting {

    /**
     * Direction, duration and interpolator are read together for one card swipe.
     */
    Direction getDirection();

    int getDuration();

    Interpolator getInterpolator();
}
