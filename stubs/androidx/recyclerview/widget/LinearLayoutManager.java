// Stand-in for androidx.recyclerview.widget.LinearLayoutManager: lays items out in one column or row, filling the visible space (plus any extra) and scrolling it.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;
    public static final int INVALID_OFFSET = Integer.MIN_VALUE;

    int orientation;
    boolean reverseLayout;
    boolean stackFromEnd;
    /** The first laid-out line's first position, and where that line starts relative to the content start. */
    int anchorPosition;
    int anchorOffset;
    private int pendingPosition = RecyclerView.NO_POSITION;
    private int pendingOffset = INVALID_OFFSET;
    private int netShift;
    private RecyclerView.State lastState;

    static final class Line {
        int from, to, size, offset;
        final ArrayList<View> views = new ArrayList<>();
    }

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
        this.reverseLayout = reverseLayout;
    }

    public LinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this(context, VERTICAL, false);
        // Only orientation is read from XML here; AndroidX also reads reverseLayout and
        // stackFromEnd.
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("orientation".equals(attrs.getAttributeName(i))) orientation = attrs.getAttributeIntValue(i, VERTICAL);
            }
        }
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        // Any value is accepted here; AndroidX throws for anything but HORIZONTAL or VERTICAL.
        if (this.orientation == orientation) return;
        this.orientation = orientation;
        requestLayout();
    }

    public boolean getReverseLayout() {
        return reverseLayout;
    }

    /**
     * Stored but ignored by layout in this stub; AndroidX lays items out from the end when this or
     * stackFromEnd is set.
     */
    public void setReverseLayout(boolean reverseLayout) {
        this.reverseLayout = reverseLayout;
        requestLayout();
    }

    public boolean getStackFromEnd() {
        return stackFromEnd;
    }

    public void setStackFromEnd(boolean stackFromEnd) {
        this.stackFromEnd = stackFromEnd;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL;
    }

    /** Extra space to lay out before ([0]) and after ([1]) the visible area. */
    protected void calculateExtraLayoutSpace(RecyclerView.State state, int[] extraLayoutSpace) {
        // Always zero here; AndroidX's default gives a page of extra space in the scroll direction
        // while a smooth scroll has a target.
        extraLayoutSpace[0] = 0;
        extraLayoutSpace[1] = 0;
    }

    // ---- geometry along the main axis ----

    int contentStart() {
        return orientation == VERTICAL ? getPaddingTop() : getPaddingLeft();
    }

    int space() {
        return orientation == VERTICAL ? getHeight() - getPaddingTop() - getPaddingBottom()
                : getWidth() - getPaddingLeft() - getPaddingRight();
    }

    int crossSpace() {
        return orientation == VERTICAL ? getWidth() - getPaddingLeft() - getPaddingRight()
                : getHeight() - getPaddingTop() - getPaddingBottom();
    }

    int mainSize(View child) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
        return orientation == VERTICAL ? getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin
                : getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
    }

    int crossSize(View child) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
        return orientation == VERTICAL ? getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin
                : getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
    }

    int startOf(View child) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
        return orientation == VERTICAL ? getDecoratedTop(child) - lp.topMargin : getDecoratedLeft(child) - lp.leftMargin;
    }

    int endOf(View child) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
        return orientation == VERTICAL ? getDecoratedBottom(child) + lp.bottomMargin
                : getDecoratedRight(child) + lp.rightMargin;
    }

    // ---- lines: one item each here, a row of spans in the grid ----

    void prepareLines(RecyclerView.State state) {
    }

    int lineStart(int position) {
        return position;
    }

    int lineEnd(int start, int itemCount) {
        return start + 1;
    }

    void measureItem(View child, int indexInLine, Line line) {
        measureChildWithMargins(child, 0, 0);
    }

    int crossOffset(View child, int indexInLine, Line line) {
        return 0;
    }

    private Line measureLine(RecyclerView.Recycler recycler, int from, int to) {
        Line line = new Line();
        line.from = from;
        line.to = to;
        for (int p = from; p < to; p++) {
            View v = recycler.getViewForPosition(p);
            addView(v);
            measureItem(v, p - from, line);
            line.views.add(v);
            line.size = Math.max(line.size, mainSize(v));
        }
        return line;
    }

    private void layoutLine(Line line) {
        int main = contentStart() + line.offset;
        for (int i = 0; i < line.views.size(); i++) {
            View v = line.views.get(i);
            int cross = (orientation == VERTICAL ? getPaddingLeft() : getPaddingTop()) + crossOffset(v, i, line);
            if (orientation == VERTICAL) {
                layoutDecoratedWithMargins(v, cross, main, cross + crossSize(v), main + mainSize(v));
            } else {
                layoutDecoratedWithMargins(v, main, cross, main + mainSize(v), cross + crossSize(v));
            }
        }
    }

    private void dropLine(RecyclerView.Recycler recycler, Line line) {
        for (View v : line.views) recycler.recycleView(v);
    }

    private void unplaceLine(RecyclerView.Recycler recycler, Line line) {
        for (View v : line.views) {
            recyclerView.detachItemView(v);
            recycler.attachedScrap.add(recyclerView.getChildViewHolder(v));
        }
    }

    /** Recycles lines that the backward fill has pushed wholly past the end, so their views can be reused. */
    private void dropPastEnd(RecyclerView.Recycler recycler, ArrayList<Line> lines, int limit) {
        while (lines.size() > 1) {
            Line last = lines.get(lines.size() - 1);
            if (last.offset < limit || last.size == 0) break;
            dropLine(recycler, last);
            lines.remove(lines.size() - 1);
        }
    }

    // ---- layout ----

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        lastState = state;
        int count = state.getItemCount();
        boolean alignEnd = false;
        if (pendingPosition != RecyclerView.NO_POSITION && count > 0) {
            // Out-of-range positions are clamped to the first or last item here; AndroidX drops a
            // pending position outside 0..itemCount-1.
            int target = Math.max(0, Math.min(pendingPosition, count - 1));
            if (pendingOffset != INVALID_OFFSET) {
                anchorPosition = target;
                anchorOffset = pendingOffset;
            } else {
                View visible = findViewByPosition(target);
                if (visible == null || startOf(visible) < contentStart() || endOf(visible) > contentStart() + space()) {
                    int first = firstChildPosition();
                    alignEnd = visible != null ? endOf(visible) > contentStart() + space()
                            : first != RecyclerView.NO_POSITION && target > first;
                    anchorPosition = target;
                    anchorOffset = 0;
                }
            }
            pendingPosition = RecyclerView.NO_POSITION;
            pendingOffset = INVALID_OFFSET;
        }
        fill(recycler, state, alignEnd);
    }

    private int firstChildPosition() {
        int first = RecyclerView.NO_POSITION;
        for (int i = 0; i < getChildCount(); i++) {
            int p = getPosition(getChildAt(i));
            if (p != RecyclerView.NO_POSITION && (first == RecyclerView.NO_POSITION || p < first)) first = p;
        }
        return first;
    }

    void fill(RecyclerView.Recycler recycler, RecyclerView.State state, boolean alignEnd) {
        netShift = 0;
        recycler.scrapAttached();
        int count = state.getItemCount();
        if (count == 0 || recyclerView.getAdapter() == null) {
            anchorPosition = 0;
            anchorOffset = 0;
            recycler.recycleScrap();
            return;
        }
        prepareLines(state);
        int space = space();
        int[] extra = new int[2];
        calculateExtraLayoutSpace(state, extra);
        anchorPosition = lineStart(Math.max(0, Math.min(anchorPosition, count - 1)));
        ArrayList<Line> lines = new ArrayList<>();
        if (alignEnd) {
            Line line = measureLine(recycler, anchorPosition, lineEnd(anchorPosition, count));
            anchorOffset = space - line.size;
            unplaceLine(recycler, line);
        }
        int cursor = anchorOffset;
        int first = anchorPosition;
        while (cursor > -extra[0] && first > 0) {
            int ps = lineStart(first - 1);
            Line line = measureLine(recycler, ps, first);
            cursor -= line.size;
            line.offset = cursor;
            lines.add(0, line);
            first = ps;
            dropPastEnd(recycler, lines, space + extra[1]);
        }
        if (first == 0 && cursor > 0) {
            for (Line l : lines) l.offset -= cursor;
            netShift -= cursor;
            cursor = 0;
        }
        int pos = lines.isEmpty() ? first : lines.get(lines.size() - 1).to;
        int off = lines.isEmpty() ? cursor : lines.get(lines.size() - 1).offset + lines.get(lines.size() - 1).size;
        while (pos < count && off < space + extra[1]) {
            Line line = measureLine(recycler, pos, lineEnd(pos, count));
            line.offset = off;
            lines.add(line);
            off += line.size;
            pos = line.to;
        }
        if (pos >= count && off < space) {
            int gap = space - off;
            for (Line l : lines) l.offset += gap;
            netShift += gap;
            cursor += gap;
            while (cursor > -extra[0] && first > 0) {
                int ps = lineStart(first - 1);
                Line line = measureLine(recycler, ps, first);
                cursor -= line.size;
                line.offset = cursor;
                lines.add(0, line);
                first = ps;
                dropPastEnd(recycler, lines, space + extra[1]);
            }
            if (first == 0 && cursor > 0) {
                for (Line l : lines) l.offset -= cursor;
                netShift -= cursor;
            }
        }
        ArrayList<Line> kept = new ArrayList<>();
        for (Line l : lines) {
            if (l.offset + l.size <= -extra[0] && l.size > 0 || l.offset >= space + extra[1] && l.size > 0) dropLine(recycler, l);
            else kept.add(l);
        }
        for (Line l : kept) layoutLine(l);
        if (!kept.isEmpty()) {
            Line firstVisible = kept.get(0);
            for (Line l : kept) {
                if (l.offset + l.size > 0) {
                    firstVisible = l;
                    break;
                }
            }
            anchorPosition = firstVisible.from;
            anchorOffset = firstVisible.offset;
        }
        recycler.recycleScrap();
    }

    @Override
    void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        setMeasureSpecs(widthSpec, heightSpec);
        int wMode = View.MeasureSpec.getMode(widthSpec), hMode = View.MeasureSpec.getMode(heightSpec);
        if (wMode == View.MeasureSpec.EXACTLY && hMode == View.MeasureSpec.EXACTLY) {
            recyclerView.setMeasuredSize(View.MeasureSpec.getSize(widthSpec), View.MeasureSpec.getSize(heightSpec));
            return;
        }
        fill(recycler, state, false);
        int mainExtent = 0, crossExtent = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            mainExtent = Math.max(mainExtent, endOf(child) - contentStart());
            crossExtent = Math.max(crossExtent, crossSize(child) + crossOffsetOfChild(child));
        }
        int padW = getPaddingLeft() + getPaddingRight(), padH = getPaddingTop() + getPaddingBottom();
        int w = orientation == VERTICAL ? crossExtent + padW : mainExtent + padW;
        int h = orientation == VERTICAL ? mainExtent + padH : crossExtent + padH;
        recyclerView.setMeasuredSize(RecyclerView.chooseSize(widthSpec, w, recyclerView.getMinimumWidth()),
                RecyclerView.chooseSize(heightSpec, h, recyclerView.getMinimumHeight()));
    }

    private int crossOffsetOfChild(View child) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
        return orientation == VERTICAL ? getDecoratedLeft(child) - lp.leftMargin - getPaddingLeft()
                : getDecoratedTop(child) - lp.topMargin - getPaddingTop();
    }

    // ---- scrolling ----

    private int scrollBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || delta == 0) return 0;
        anchorOffset -= delta;
        fill(recycler, state, false);
        return delta + netShift;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return orientation == VERTICAL ? scrollBy(dy, recycler, state) : 0;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return orientation == HORIZONTAL ? scrollBy(dx, recycler, state) : 0;
    }

    @Override
    boolean canScrollFurther(int direction) {
        int count = getItemCount();
        if (count == 0 || getChildCount() == 0) return false;
        if (direction > 0) {
            View last = findViewByPosition(count - 1);
            return last == null || endOf(last) > contentStart() + space();
        }
        View first = findViewByPosition(0);
        return first == null || startOf(first) < contentStart();
    }

    @Override
    public void scrollToPosition(int position) {
        pendingPosition = position;
        pendingOffset = INVALID_OFFSET;
        requestLayout();
    }

    public void scrollToPositionWithOffset(int position, int offset) {
        pendingPosition = position;
        pendingOffset = offset;
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext());
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    // ---- visible positions ----

    private int findVisible(boolean fromStart, boolean completely) {
        int start = contentStart(), end = contentStart() + space();
        int found = RecyclerView.NO_POSITION;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int s = startOf(child), e = endOf(child);
            boolean visible = completely ? s >= start && e <= end : s < end && e > start;
            if (!visible) continue;
            int p = getPosition(child);
            if (found == RecyclerView.NO_POSITION || (fromStart ? p < found : p > found)) found = p;
        }
        return found;
    }

    public int findFirstVisibleItemPosition() {
        return findVisible(true, false);
    }

    public int findFirstCompletelyVisibleItemPosition() {
        return findVisible(true, true);
    }

    public int findLastVisibleItemPosition() {
        return findVisible(false, false);
    }

    public int findLastCompletelyVisibleItemPosition() {
        return findVisible(false, true);
    }
}
