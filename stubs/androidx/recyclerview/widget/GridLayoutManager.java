// Stand-in for androidx.recyclerview.widget.GridLayoutManager: lines of spanCount spans, each item taking its SpanSizeLookup size.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class GridLayoutManager extends LinearLayoutManager {
    private int spanCount;
    private SpanSizeLookup spanSizeLookup = new DefaultSpanSizeLookup();
    /** lineOf[p] is the index of the line holding position p; lineStarts[i] its first position. */
    private int[] lineOf = new int[0];
    private int[] lineStarts = new int[0];
    private int[] spanIndexOf = new int[0];

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        setSpanCount(spanCount);
    }

    public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        setSpanCount(spanCount);
    }

    public GridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        int count = 1;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("spanCount".equals(attrs.getAttributeName(i))) count = attrs.getAttributeIntValue(i, 1);
            }
        }
        setSpanCount(count);
    }

    public int getSpanCount() {
        return spanCount;
    }

    public void setSpanCount(int spanCount) {
        if (spanCount < 1) throw new IllegalArgumentException("Span count should be at least 1. Provided " + spanCount);
        this.spanCount = spanCount;
        requestLayout();
    }

    public SpanSizeLookup getSpanSizeLookup() {
        return spanSizeLookup;
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        this.spanSizeLookup = spanSizeLookup != null ? spanSizeLookup : new DefaultSpanSizeLookup();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // Plain RecyclerView.LayoutParams here; AndroidX returns GridLayoutManager.LayoutParams,
        // which carry the span index and size.
        return orientation == HORIZONTAL
                ? new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                : new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private int spanSize(int position) {
        // Sizes are clamped to 1..spanCount here; AndroidX throws for an item needing more spans
        // than spanCount.
        return Math.max(1, Math.min(spanCount, spanSizeLookup.getSpanSize(position)));
    }

    @Override
    void prepareLines(RecyclerView.State state) {
        int count = state.getItemCount();
        lineOf = new int[count];
        spanIndexOf = new int[count];
        int[] starts = new int[count + 1];
        int lines = 0, used = spanCount;
        for (int p = 0; p < count; p++) {
            int size = spanSize(p);
            if (used + size > spanCount) {
                starts[lines++] = p;
                used = 0;
            }
            spanIndexOf[p] = used;
            used += size;
            lineOf[p] = lines - 1;
        }
        lineStarts = java.util.Arrays.copyOf(starts, lines);
    }

    @Override
    int lineStart(int position) {
        return position < lineOf.length ? lineStarts[lineOf[position]] : position;
    }

    @Override
    int lineEnd(int start, int itemCount) {
        if (start >= lineOf.length) return start + 1;
        int line = lineOf[start];
        return line + 1 < lineStarts.length ? lineStarts[line + 1] : itemCount;
    }

    private int border(int span) {
        return crossSpace() * span / spanCount;
    }

    @Override
    void measureItem(View child, int indexInLine, LinearLayoutManager.Line line) {
        int p = line.from + indexInLine;
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        Rect insets = recyclerView.getItemDecorInsetsForChild(child);
        int spanIndex = p < spanIndexOf.length ? spanIndexOf[p] : 0;
        int cellSize = border(spanIndex + spanSize(p)) - border(spanIndex);
        int crossMode = orientation == VERTICAL ? getWidthMode() : getHeightMode();
        if (crossMode == View.MeasureSpec.UNSPECIFIED) crossMode = View.MeasureSpec.EXACTLY;
        int ws, hs;
        if (orientation == VERTICAL) {
            ws = getChildMeasureSpec(cellSize, crossMode, insets.left + insets.right + lp.leftMargin + lp.rightMargin,
                    lp.width, false);
            hs = getChildMeasureSpec(getHeight(), getHeightMode(), getPaddingTop() + getPaddingBottom()
                    + insets.top + insets.bottom + lp.topMargin + lp.bottomMargin, lp.height, true);
        } else {
            ws = getChildMeasureSpec(getWidth(), getWidthMode(), getPaddingLeft() + getPaddingRight()
                    + insets.left + insets.right + lp.leftMargin + lp.rightMargin, lp.width, true);
            hs = getChildMeasureSpec(cellSize, crossMode, insets.top + insets.bottom + lp.topMargin + lp.bottomMargin,
                    lp.height, false);
        }
        child.measure(ws, hs);
    }

    @Override
    int crossOffset(View child, int indexInLine, LinearLayoutManager.Line line) {
        int p = line.from + indexInLine;
        return border(p < spanIndexOf.length ? spanIndexOf[p] : 0);
    }

    public abstract static class SpanSizeLookup {
        public abstract int getSpanSize(int position);

        public int getSpanIndex(int position, int spanCount) {
            int used = 0;
            for (int p = 0; p <= position; p++) {
                int size = Math.min(spanCount, getSpanSize(p));
                if (used + size > spanCount) used = 0;
                if (p == position) return used;
                used += size;
            }
            return 0;
        }

        public int getSpanGroupIndex(int position, int spanCount) {
            int used = 0, group = 0;
            for (int p = 0; p <= position; p++) {
                int size = Math.min(spanCount, getSpanSize(p));
                if (used + size > spanCount) {
                    used = 0;
                    group++;
                }
                used += size;
            }
            return group;
        }

        public void setSpanIndexCacheEnabled(boolean enabled) {
        }

        public void invalidateSpanIndexCache() {
        }
    }

    public static final class DefaultSpanSizeLookup extends SpanSizeLookup {
        @Override
        public int getSpanSize(int position) {
            return 1;
        }
    }
}
