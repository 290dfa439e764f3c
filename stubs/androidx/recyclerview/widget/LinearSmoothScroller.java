// Stand-in for androidx.recyclerview.widget.LinearSmoothScroller: scrolls until the target item sits where its snap preference puts it.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;

public class LinearSmoothScroller extends RecyclerView.SmoothScroller {
    public static final int SNAP_TO_START = -1;
    public static final int SNAP_TO_END = 1;
    public static final int SNAP_TO_ANY = 0;

    private int direction;

    public LinearSmoothScroller(Context context) {
    }

    protected int getVerticalSnapPreference() {
        return direction == 0 ? SNAP_TO_ANY : direction > 0 ? SNAP_TO_END : SNAP_TO_START;
    }

    protected int getHorizontalSnapPreference() {
        return direction == 0 ? SNAP_TO_ANY : direction > 0 ? SNAP_TO_END : SNAP_TO_START;
    }

    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        switch (snapPreference) {
            case SNAP_TO_START:
                return boxStart - viewStart;
            case SNAP_TO_END:
                return boxEnd - viewEnd;
            // Any other snap preference is treated as SNAP_TO_ANY here; the library's method
            // throws IllegalArgumentException for it.
            default:
                int dtStart = boxStart - viewStart;
                if (dtStart > 0) return dtStart;
                int dtEnd = boxEnd - viewEnd;
                return Math.min(dtEnd, 0);
        }
    }

    @Override
    protected void onStart() {
        direction = 0;
        RecyclerView.LayoutManager lm = getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            int first = ((LinearLayoutManager) lm).findFirstVisibleItemPosition();
            if (first != RecyclerView.NO_POSITION && lm.findViewByPosition(getTargetPosition()) == null) {
                direction = getTargetPosition() < first ? -1 : 1;
            }
        }
    }

    @Override
    int[] nextStep(RecyclerView recyclerView, RecyclerView.LayoutManager lm) {
        if (!(lm instanceof LinearLayoutManager) || getTargetPosition() < 0 || getTargetPosition() >= lm.getItemCount()) {
            return null;
        }
        LinearLayoutManager llm = (LinearLayoutManager) lm;
        boolean vertical = llm.getOrientation() == LinearLayoutManager.VERTICAL;
        View target = lm.findViewByPosition(getTargetPosition());
        int d;
        if (target == null) {
            int first = llm.findFirstVisibleItemPosition();
            d = (getTargetPosition() < first ? -1 : 1) * Math.max(1, llm.space());
        } else {
            d = -calculateDtToFit(llm.startOf(target), llm.endOf(target), llm.contentStart(),
                    llm.contentStart() + llm.space(), vertical ? getVerticalSnapPreference() : getHorizontalSnapPreference());
            if (d == 0) return null;
        }
        return vertical ? new int[] {0, d} : new int[] {d, 0};
    }
}
