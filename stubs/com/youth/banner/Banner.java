// Stand-in for youth Banner: a ViewPager2 that turns to the next page on a timer, with an optional indicator.
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.Indicator;

public class Banner<T, BA extends BannerAdapter<T, ?>> extends FrameLayout implements DefaultLifecycleObserver {
    private final ViewPager2 viewPager;
    private BA adapter;
    private Indicator indicator;
    private long loopTime = 3000;
    private boolean looping;

    private final Runnable loopTask = new Runnable() {
        @Override public void run() {
            int count = adapter == null ? 0 : adapter.getRealCount();
            if (!looping || count <= 1) return;
            // Goes from the last page back to the first, scrolling back over every page. youth
            // Banner instead loops on without end through two extra pages.
            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
            postDelayed(this, loopTime);
        }
    };

    public Banner(Context context) { this(context, null); }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override public void onPageSelected(int position) { updateIndicator(); }
        });
    }

    public Banner<T, BA> setAdapter(BA adapter) {
        this.adapter = adapter;
        viewPager.setAdapter(adapter);
        updateIndicator();
        return this;
    }

    public BA getAdapter() { return adapter; }

    public Banner<T, BA> setOrientation(int orientation) {
        viewPager.setOrientation(orientation);
        return this;
    }

    public Banner<T, BA> setLoopTime(long loopTime) {
        this.loopTime = loopTime;
        return this;
    }

    public Banner<T, BA> setIndicator(Indicator indicator, boolean attachToBanner) {
        if (this.indicator != null) removeView(this.indicator.getIndicatorView());
        this.indicator = indicator;
        if (attachToBanner) {
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            addView(indicator.getIndicatorView(), params);
        }
        updateIndicator();
        return this;
    }

    private void updateIndicator() {
        if (indicator != null && adapter != null) indicator.onPageChanged(adapter.getRealCount(), viewPager.getCurrentItem());
    }

    /** Starts turning pages. */
    public Banner<T, BA> start() {
        stop();
        looping = true;
        postDelayed(loopTask, loopTime);
        return this;
    }

    public Banner<T, BA> stop() {
        looping = false;
        removeCallbacks(loopTask);
        return this;
    }

    /** Starts and stops with the owner, and stops for good when it is destroyed. */
    public Banner<T, BA> addBannerLifecycleObserver(LifecycleOwner owner) {
        owner.getLifecycle().addObserver(this);
        return this;
    }

    @Override public void onStart(LifecycleOwner owner) { if (adapter != null) start(); }
    @Override public void onStop(LifecycleOwner owner) { stop(); }
    @Override public void onDestroy(LifecycleOwner owner) {
        stop();
        owner.getLifecycle().removeObserver(this);
    }
}
