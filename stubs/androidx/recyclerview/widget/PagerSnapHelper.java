// Stand-in for androidx.recyclerview.widget.PagerSnapHelper: settles one item centred in the list, a page per fling.
package androidx.recyclerview.widget;

import android.view.View;

public class PagerSnapHelper extends SnapHelper {
    private static int center(LinearLayoutManager lm, View child) {
        return (lm.startOf(child) + lm.endOf(child)) / 2;
    }

    private static int boxCenter(LinearLayoutManager lm) {
        return lm.contentStart() + lm.space() / 2;
    }

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        int[] out = new int[2];
        if (!(layoutManager instanceof LinearLayoutManager)) return out;
        LinearLayoutManager lm = (LinearLayoutManager) layoutManager;
        int d = center(lm, targetView) - boxCenter(lm);
        if (lm.canScrollHorizontally()) out[0] = d;
        else out[1] = d;
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof LinearLayoutManager)) return null;
        LinearLayoutManager lm = (LinearLayoutManager) layoutManager;
        View closest = null;
        int best = Integer.MAX_VALUE;
        for (int i = 0; i < lm.getChildCount(); i++) {
            View child = lm.getChildAt(i);
            int dist = Math.abs(center(lm, child) - boxCenter(lm));
            if (dist < best) {
                best = dist;
                closest = child;
            }
        }
        return closest;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (!(layoutManager instanceof LinearLayoutManager)) return RecyclerView.NO_POSITION;
        LinearLayoutManager lm = (LinearLayoutManager) layoutManager;
        int count = lm.getItemCount();
        if (count == 0) return RecyclerView.NO_POSITION;
        int velocity = lm.canScrollHorizontally() ? velocityX : velocityY;
        int first = lm.findFirstVisibleItemPosition();
        if (first == RecyclerView.NO_POSITION) return RecyclerView.NO_POSITION;
        View firstView = lm.findViewByPosition(first);
        boolean aligned = firstView != null && lm.startOf(firstView) >= lm.contentStart();
        // Reversed layouts are not considered here; the library reads the scroll vector to flip a
        // forward fling.
        int target = velocity > 0 && !aligned ? first + 1 : first;
        if (velocity > 0 && aligned) target = first;
        return Math.max(0, Math.min(count - 1, target));
    }
}
