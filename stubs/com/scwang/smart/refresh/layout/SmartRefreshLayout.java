// Stand-in for SmartRefreshLayout 2.x: pull down on the content to refresh, pull up at its end to load more; calls the listeners.
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.scwang.smart.refresh.layout.api.RefreshComponent;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static DefaultRefreshHeaderCreator defaultHeaderCreator;
    private static DefaultRefreshFooterCreator defaultFooterCreator;

    private RefreshHeader header;
    private RefreshFooter footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore;
    private boolean noMoreData;
    private boolean refreshing;
    private boolean loading;
    private final int touchSlop;
    private final float triggerDistance;
    private float downY;
    private int dragDirection; // 1 pulls the header down, -1 pulls the footer up

    public SmartRefreshLayout(Context context) { this(context, null); }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 60 * context.getResources().getDisplayMetrics().density;
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) { defaultHeaderCreator = creator; }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) { defaultFooterCreator = creator; }

    @Override public ViewGroup getLayout() { return this; }

    public SmartRefreshLayout setRefreshHeader(RefreshHeader header) {
        if (this.header != null) removeView(this.header.getView());
        this.header = header;
        addComponent(header, Gravity.TOP);
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (this.footer != null) removeView(this.footer.getView());
        this.footer = footer;
        addComponent(footer, Gravity.BOTTOM);
        footer.setNoMoreData(noMoreData);
        return this;
    }

    private void addComponent(RefreshComponent component, int gravity) {
        View view = component.getView();
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        enableLoadMore = enableLoadMore || listener != null;
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) { enableRefresh = enabled; return this; }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) { enableLoadMore = enabled; return this; }

    public boolean isRefreshing() { return refreshing; }

    public boolean isLoading() { return loading; }

    @Override
    public boolean autoRefresh() {
        if (refreshing || loading) return false;
        // The default header is made only here, on the first refresh; the library adds it when the
        // layout is attached.
        if (header == null && defaultHeaderCreator != null) setRefreshHeader(defaultHeaderCreator.createRefreshHeader(getContext(), this));
        refreshing = true;
        start(header);
        // The listener runs inside this call; the library calls it only after the header has
        // animated open.
        if (refreshListener != null) refreshListener.onRefresh(this);
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (refreshing || loading || noMoreData) return false;
        if (footer == null && defaultFooterCreator != null) setRefreshFooter(defaultFooterCreator.createRefreshFooter(getContext(), this));
        loading = true;
        start(footer);
        if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
        return true;
    }

    private void start(RefreshComponent component) {
        if (component == null) return;
        component.getView().setVisibility(VISIBLE);
        component.onStartAnimator(this, component.getView().getHeight(), (int) triggerDistance * 2);
    }

    private void finish(RefreshComponent component, boolean success) {
        if (component == null) return;
        // The delay that onFinish returns is ignored and the view hides at once; the library keeps
        // it shown that long.
        component.onFinish(this, success);
        component.getView().setVisibility(GONE);
    }

    @Override public SmartRefreshLayout finishRefresh() { return finishRefresh(true); }

    @Override
    public SmartRefreshLayout finishRefresh(boolean success) {
        if (refreshing) {
            refreshing = false;
            finish(header, success);
        }
        return this;
    }

    @Override public SmartRefreshLayout finishLoadMore() { return finishLoadMore(true); }

    @Override
    public SmartRefreshLayout finishLoadMore(boolean success) {
        if (loading) {
            loading = false;
            finish(footer, success);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (footer != null) footer.setNoMoreData(noMoreData);
        return this;
    }

    // ---- the pull gesture ----

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((header == null || child != header.getView()) && (footer == null || child != footer.getView())) return child;
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null || refreshing || loading) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragDirection = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            if (enableRefresh && dy > touchSlop && !content.canScrollVertically(-1)) dragDirection = 1;
            else if (enableLoadMore && !noMoreData && dy < -touchSlop && !content.canScrollVertically(1)) dragDirection = -1;
        }
        return dragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null || dragDirection == 0) return super.onTouchEvent(ev);
        float offset = (ev.getY() - downY) / 2;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Only the content moves; the header stays hidden until release, while the library
                // drags it into view.
                content.setTranslationY(dragDirection > 0 ? Math.max(0, offset) : Math.min(0, offset));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                content.setTranslationY(0);
                boolean pulled = ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(offset) >= triggerDistance;
                int direction = dragDirection;
                dragDirection = 0;
                if (pulled && direction > 0) autoRefresh();
                else if (pulled) autoLoadMore();
                return true;
            default:
                return true;
        }
    }
}
