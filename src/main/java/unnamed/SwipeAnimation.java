package unnamed;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;

import com.yuyakaido.android.cardstackview.Direction;
import com.yuyakaido.android.cardstackview.Duration;

public class SwipeAnimation implements SwipeSetting {

    private final Direction direction;
    private final int duration;
    private final Interpolator interpolator;

    @Override
    public int getDuration() {
        return duration;
    }

    @Override
    public Direction getDirection() {
        return direction;
    }


    @Override
    public Interpolator getInterpolator() {
        return interpolator;
    }

    private SwipeAnimation(Direction direction, int duration, Interpolator interpolator) {
        this.direction = direction;
        this.duration = duration;
        this.interpolator = interpolator;
    }

    public static class Builder {

        private Direction direction = Direction.Right;
        private int duration = Duration.Normal.duration;
        private Interpolator interpolator = new AccelerateInterpolator();

        public SwipeAnimation build() {
            return new SwipeAnimation(
                    direction,
                    duration,
                    interpolator
            );
        }

        public Builder setInterpolator(Interpolator interpolator) {
            this.interpolator = interpolator;
            return this;
        }

        public Builder setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        public Builder setDirection(Direction direction) {
            this.direction = direction;
            return this;
        }
    }

}
