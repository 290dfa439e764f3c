// Stand-in for androidx.recyclerview.widget.SnapHelper: after a drag or fling, scrolls so that the snap view lands on its place.
package androidx.recyclerview.widget;

import android.view.View;

public abstract class SnapHelper extends RecyclerView.OnFlingListener {
    RecyclerView recyclerView;
    private boolean scrolled;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView rv, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE && scrolled) {
                scrolled = false;
                snapToTargetExistingView();
            }
        }

        @Override
        public void onScrolled(RecyclerView rv, int dx, int dy) {
            if (dx != 0 || dy != 0) scrolled = true;
        }
    };

    public void attachToRecyclerView(RecyclerView recyclerView) {
        if (this.recyclerView == recyclerView) return;
        if (this.recyclerView != null) {
            this.recyclerView.removeOnScrollListener(scrollListener);
            this.recyclerView.setOnFlingListener(null);
        }
        this.recyclerView = recyclerView;
        if (recyclerView != null) {
            if (recyclerView.getOnFlingListener() != null) {
                throw new IllegalStateException("An instance of OnFlingListener already set.");
            }
            recyclerView.addOnScrollListener(scrollListener);
            recyclerView.setOnFlingListener(this);
            snapToTargetExistingView();
        }
    }

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        RecyclerView.LayoutManager lm = recyclerView == null ? null : recyclerView.getLayoutManager();
        if (lm == null || recyclerView.getAdapter() == null) return false;
        // Unlike the library, this stub does not compare the velocities with the view's minimum
        // fling velocity, so even a slow fling starts a snap scroll when a target is found.
        int target = findTargetSnapPosition(lm, velocityX, velocityY);
        if (target == RecyclerView.NO_POSITION) return false;
        RecyclerView.SmoothScroller scroller = new RecyclerView.SmoothScroller() {
            @Override
            int[] nextStep(RecyclerView rv, RecyclerView.LayoutManager manager) {
                View view = manager.findViewByPosition(getTargetPosition());
                if (view == null) {
                    return new LinearSmoothScroller(rv.getContext()) {
                        {
                            setTargetPosition(target);
                        }
                    }.nextStep(rv, manager);
                }
                int[] d = calculateDistanceToFinalSnap(manager, view);
                return d == null || (d[0] == 0 && d[1] == 0) ? null : d;
            }
        };
        scroller.setTargetPosition(target);
        lm.startSmoothScroll(scroller);
        return true;
    }

    void snapToTargetExistingView() {
        if (recyclerView == null) return;
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm == null) return;
        View snapView = findSnapView(lm);
        if (snapView == null) return;
        int[] d = calculateDistanceToFinalSnap(lm, snapView);
        if (d != null && (d[0] != 0 || d[1] != 0)) recyclerView.smoothScrollBy(d[0], d[1]);
    }

    public abstract int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView);

    public abstract View findSnapView(RecyclerView.LayoutManager layoutManager);

    public abstract int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY);
}
