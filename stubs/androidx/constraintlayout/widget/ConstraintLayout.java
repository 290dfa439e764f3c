// Stand-in for androidx.constraintlayout.widget.ConstraintLayout: places children by their side-to-side constraints (to the parent or to siblings), with bias, margins, match-constraint sizes and ratios; chains are not solved.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class ConstraintLayout extends ViewGroup {
    public ConstraintLayout(Context context) {
        super(context);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public View getViewById(int id) {
        return findViewById(id);
    }

    private static boolean isHelper(View child) {
        return child instanceof ConstraintHelper;
    }

    // ---- solving one axis ----

    private static final int LOW = 0;
    private static final int HIGH = 1;

    /** Lays out one axis: fills lp.pos[axis*2], lp.pos[axis*2+1] for every child; returns the content extent. */
    private int solveAxis(int axis, int size, boolean ignoreParentEnd) {
        int count = getChildCount();
        int padLow = axis == 0 ? getPaddingLeft() : getPaddingTop();
        int padHigh = axis == 0 ? getPaddingRight() : getPaddingBottom();
        markSolved(axis, false);
        int remaining = count;
        for (int pass = 0; pass <= count && remaining > 0; pass++) {
            boolean progress = false;
            for (int i = 0; i < count; i++) {
                View child = getChildAt(i);
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                if (lp.solved[axis]) continue;
                boolean gone = child.getVisibility() == GONE || isHelper(child);
                int[] low = lp.anchor(axis, LOW), high = lp.anchor(axis, HIGH);
                Integer a = anchorPos(low, padLow, size - padHigh, ignoreParentEnd);
                Integer b = anchorPos(high, padLow, size - padHigh, ignoreParentEnd);
                if (low != null && a == null && !isParentEnd(low, ignoreParentEnd)) continue;
                if (high != null && b == null && !isParentEnd(high, ignoreParentEnd)) continue;
                int mLow = gone ? 0 : (axis == 0 ? lp.leftMargin : lp.topMargin);
                int mHigh = gone ? 0 : (axis == 0 ? lp.rightMargin : lp.bottomMargin);
                int dim = axis == 0 ? lp.width : lp.height;
                int extent;
                if (gone) {
                    extent = 0;
                } else if (dim == LayoutParams.MATCH_CONSTRAINT && a != null && b != null) {
                    extent = Math.max(0, (b - mHigh) - (a + mLow));
                    int max = axis == 0 ? lp.matchConstraintMaxWidth : lp.matchConstraintMaxHeight;
                    int min = axis == 0 ? lp.matchConstraintMinWidth : lp.matchConstraintMinHeight;
                    if (max > 0) extent = Math.min(extent, max);
                    extent = Math.max(extent, min);
                } else {
                    extent = lp.measured[axis];
                }
                float bias = axis == 0 ? lp.horizontalBias : lp.verticalBias;
                int start;
                if (a != null && b != null) {
                    start = Math.round(a + mLow + bias * ((b - mHigh) - (a + mLow) - extent));
                } else if (a != null) {
                    start = a + mLow;
                } else if (b != null) {
                    start = b - mHigh - extent;
                } else {
                    // The low margin applies here even though neither side has a constraint, while
                    // the library uses a margin only on a constrained side.
                    start = padLow + mLow;
                }
                lp.pos[axis * 2] = start;
                lp.pos[axis * 2 + 1] = start + extent;
                lp.solved[axis] = true;
                remaining--;
                progress = true;
            }
            if (!progress) break;
        }
        int contentEnd = padLow;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            // A child whose anchors never resolve, as in a chain or a cycle, is left at the start
            // padding with its measured size. The library solves chains.
            if (!lp.solved[axis]) {
                lp.pos[axis * 2] = padLow;
                lp.pos[axis * 2 + 1] = padLow + lp.measured[axis];
            }
            if (child.getVisibility() != GONE && !isHelper(child)) {
                int mHigh = axis == 0 ? lp.rightMargin : lp.bottomMargin;
                contentEnd = Math.max(contentEnd, lp.pos[axis * 2 + 1] + mHigh);
            }
        }
        return contentEnd + padHigh;
    }

    private boolean isParentEnd(int[] anchor, boolean ignoreParentEnd) {
        return ignoreParentEnd && anchor[0] == LayoutParams.PARENT_ID && anchor[1] == HIGH;
    }

    private Integer anchorPos(int[] anchor, int parentLow, int parentHigh, boolean ignoreParentEnd) {
        if (anchor == null) return null;
        if (anchor[0] == LayoutParams.PARENT_ID || anchor[0] == getId()) {
            if (anchor[1] == HIGH && ignoreParentEnd) return null;
            return anchor[1] == LOW ? parentLow : parentHigh;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View sibling = getChildAt(i);
            if (sibling.getId() != anchor[0]) continue;
            LayoutParams slp = (LayoutParams) sibling.getLayoutParams();
            if (!slp.solved[anchor[2]]) return null;
            return slp.pos[anchor[2] * 2 + anchor[1]];
        }
        // An id that names no child counts as the parent here, while the library drops such a
        // constraint.
        return anchor[1] == LOW ? parentLow : parentHigh;
    }

    private int childSpec(int parentSize, int parentMode, int margins, int dim) {
        int avail = Math.max(0, parentSize - margins);
        if (dim > 0) return MeasureSpec.makeMeasureSpec(dim, MeasureSpec.EXACTLY);
        if (dim == LayoutParams.MATCH_PARENT && parentMode != MeasureSpec.UNSPECIFIED) {
            return MeasureSpec.makeMeasureSpec(avail, MeasureSpec.EXACTLY);
        }
        if (parentMode == MeasureSpec.UNSPECIFIED) return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        return MeasureSpec.makeMeasureSpec(avail, MeasureSpec.AT_MOST);
    }

    private void markSolved(int axis, boolean value) {
        for (int i = 0; i < getChildCount(); i++) {
            ((LayoutParams) getChildAt(i).getLayoutParams()).solved[axis] = value;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child instanceof ConstraintHelper) ((ConstraintHelper) child).updatePreLayout(this);
        }
        int wMode = MeasureSpec.getMode(widthMeasureSpec), hMode = MeasureSpec.getMode(heightMeasureSpec);
        int wSize = MeasureSpec.getSize(widthMeasureSpec), hSize = MeasureSpec.getSize(heightMeasureSpec);
        int padW = getPaddingLeft() + getPaddingRight(), padH = getPaddingTop() + getPaddingBottom();
        // first measure: sizes that do not depend on constraints
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            lp.resolveLayoutDirection(getLayoutDirection());
            if (child.getVisibility() == GONE || isHelper(child)) {
                lp.measured[0] = lp.measured[1] = 0;
                continue;
            }
            int ws = childSpec(wSize - padW, wMode, lp.leftMargin + lp.rightMargin, lp.width);
            int hs = childSpec(hSize - padH, hMode, lp.topMargin + lp.bottomMargin, lp.height);
            child.measure(ws, hs);
            lp.measured[0] = child.getMeasuredWidth();
            lp.measured[1] = child.getMeasuredHeight();
            if (lp.ratio > 0 && lp.width == LayoutParams.MATCH_CONSTRAINT && lp.height > 0) {
                lp.measured[0] = Math.round(lp.height * lp.ratio);
            }
        }
        // horizontal pass, using the solved flags for siblings' positions
        int width = solveMarked(0, widthMeasureSpec);
        // measure again with the solved widths, then the vertical pass
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (child.getVisibility() == GONE || isHelper(child)) continue;
            int w = lp.pos[1] - lp.pos[0];
            int hs;
            if (lp.height == LayoutParams.MATCH_CONSTRAINT && lp.ratio > 0) {
                hs = MeasureSpec.makeMeasureSpec(Math.round(w / lp.ratio), MeasureSpec.EXACTLY);
            } else {
                hs = childSpec(hSize - padH, hMode, lp.topMargin + lp.bottomMargin, lp.height);
            }
            child.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), hs);
            lp.measured[1] = child.getMeasuredHeight();
        }
        int height = solveMarked(1, heightMeasureSpec);
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (child.getVisibility() == GONE || isHelper(child)) {
                child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY));
                continue;
            }
            int w = lp.pos[1] - lp.pos[0], h = lp.pos[3] - lp.pos[2];
            if (child.getMeasuredWidth() != w || child.getMeasuredHeight() != h) {
                child.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            }
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /** Solves an axis; a wrap-content size is first taken from the content, ignoring constraints to the parent's far side. */
    private int solveMarked(int axis, int spec) {
        int mode = MeasureSpec.getMode(spec);
        int size = mode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE / 4 : MeasureSpec.getSize(spec);
        if (mode != MeasureSpec.EXACTLY) {
            int content = solveAxis(axis, size, true);
            size = mode == MeasureSpec.AT_MOST ? Math.min(content, size) : content;
            size = Math.max(size, axis == 0 ? getSuggestedMinimumWidth() : getSuggestedMinimumHeight());
        }
        solveAxis(axis, size, false);
        return size;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (child.getVisibility() == GONE || isHelper(child)) {
                child.layout(0, 0, 0, 0);
                continue;
            }
            child.layout(lp.pos[0], lp.pos[2], lp.pos[1], lp.pos[3]);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof LayoutParams) return new LayoutParams((LayoutParams) p);
        return new LayoutParams(p);
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        return false;
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public static final int PARENT_ID = 0;
        public static final int UNSET = -1;
        public static final int MATCH_CONSTRAINT = 0;
        public static final int LEFT = 1;
        public static final int RIGHT = 2;
        public static final int TOP = 3;
        public static final int BOTTOM = 4;
        public static final int BASELINE = 5;
        public static final int START = 6;
        public static final int END = 7;

        public int leftToLeft = UNSET;
        public int leftToRight = UNSET;
        public int rightToLeft = UNSET;
        public int rightToRight = UNSET;
        public int topToTop = UNSET;
        public int topToBottom = UNSET;
        public int bottomToTop = UNSET;
        public int bottomToBottom = UNSET;
        public int baselineToBaseline = UNSET;
        public int startToEnd = UNSET;
        public int startToStart = UNSET;
        public int endToStart = UNSET;
        public int endToEnd = UNSET;
        public float horizontalBias = 0.5f;
        public float verticalBias = 0.5f;
        public String dimensionRatio;
        public int matchConstraintMinWidth;
        public int matchConstraintMinHeight;
        public int matchConstraintMaxWidth;
        public int matchConstraintMaxHeight;
        /**
         * Nothing sets or reads these two here, since the XML names them layout_constrainedWidth
         * and layout_constrainedHeight. The library limits a wrap-content size to its constraints
         * when they are true.
         */
        public boolean constrainedWidth;
        public boolean constrainedHeight;

        float ratio;
        final int[] measured = new int[2];
        final int[] pos = new int[4];
        final boolean[] solved = new boolean[2];

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            if (source instanceof MarginLayoutParams) {
                MarginLayoutParams m = (MarginLayoutParams) source;
                setMargins(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
                setMarginStart(m.getMarginStart());
                setMarginEnd(m.getMarginEnd());
            }
        }

        public LayoutParams(LayoutParams source) {
            super((MarginLayoutParams) source);
            copyConstraints(source, this);
        }

        static void copyConstraints(LayoutParams s, LayoutParams d) {
            d.leftToLeft = s.leftToLeft;
            d.leftToRight = s.leftToRight;
            d.rightToLeft = s.rightToLeft;
            d.rightToRight = s.rightToRight;
            d.topToTop = s.topToTop;
            d.topToBottom = s.topToBottom;
            d.bottomToTop = s.bottomToTop;
            d.bottomToBottom = s.bottomToBottom;
            d.baselineToBaseline = s.baselineToBaseline;
            d.startToEnd = s.startToEnd;
            d.startToStart = s.startToStart;
            d.endToStart = s.endToStart;
            d.endToEnd = s.endToEnd;
            d.horizontalBias = s.horizontalBias;
            d.verticalBias = s.verticalBias;
            d.dimensionRatio = s.dimensionRatio;
            d.ratio = s.ratio;
            d.matchConstraintMinWidth = s.matchConstraintMinWidth;
            d.matchConstraintMinHeight = s.matchConstraintMinHeight;
            d.matchConstraintMaxWidth = s.matchConstraintMaxWidth;
            d.matchConstraintMaxHeight = s.matchConstraintMaxHeight;
            d.constrainedWidth = s.constrainedWidth;
            d.constrainedHeight = s.constrainedHeight;
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if (name == null || !name.startsWith("layout_constraint")) continue;
                String key = name.substring("layout_constraint".length());
                switch (key) {
                    case "Left_toLeftOf": leftToLeft = ref(attrs, i); break;
                    case "Left_toRightOf": leftToRight = ref(attrs, i); break;
                    case "Right_toLeftOf": rightToLeft = ref(attrs, i); break;
                    case "Right_toRightOf": rightToRight = ref(attrs, i); break;
                    case "Top_toTopOf": topToTop = ref(attrs, i); break;
                    case "Top_toBottomOf": topToBottom = ref(attrs, i); break;
                    case "Bottom_toTopOf": bottomToTop = ref(attrs, i); break;
                    case "Bottom_toBottomOf": bottomToBottom = ref(attrs, i); break;
                    case "Baseline_toBaselineOf": baselineToBaseline = ref(attrs, i); break;
                    case "Start_toStartOf": startToStart = ref(attrs, i); break;
                    case "Start_toEndOf": startToEnd = ref(attrs, i); break;
                    case "End_toStartOf": endToStart = ref(attrs, i); break;
                    case "End_toEndOf": endToEnd = ref(attrs, i); break;
                    case "Horizontal_bias": horizontalBias = fraction(c, attrs, i, 0.5f); break;
                    case "Vertical_bias": verticalBias = fraction(c, attrs, i, 0.5f); break;
                    case "DimensionRatio": setRatio(attrs.getAttributeValue(i)); break;
                    case "Width_min": matchConstraintMinWidth = dim(c, attrs, i); break;
                    case "Width_max": matchConstraintMaxWidth = dim(c, attrs, i); break;
                    case "Height_min": matchConstraintMinHeight = dim(c, attrs, i); break;
                    case "Height_max": matchConstraintMaxHeight = dim(c, attrs, i); break;
                    // Percent sizes, circle constraints and chain styles fall through here unused,
                    // while the library applies them.
                    default: break;
                }
            }
        }

        private static float fraction(Context c, AttributeSet attrs, int i, float def) {
            TypedArray a = c.obtainStyledAttributes(attrs, new int[] {attrs.getAttributeNameResource(i)});
            try {
                return a.getFloat(0, def);
            } finally {
                a.recycle();
            }
        }

        private static int dim(Context c, AttributeSet attrs, int i) {
            TypedArray a = c.obtainStyledAttributes(attrs, new int[] {attrs.getAttributeNameResource(i)});
            try {
                return a.getDimensionPixelSize(0, 0);
            } finally {
                a.recycle();
            }
        }

        private static int ref(AttributeSet attrs, int i) {
            int id = attrs.getAttributeResourceValue(i, 0);
            if (id != 0) return id;
            String value = attrs.getAttributeValue(i);
            if ("parent".equals(value) || "0".equals(value)) return PARENT_ID;
            return attrs.getAttributeIntValue(i, UNSET);
        }

        void setRatio(String value) {
            dimensionRatio = value;
            ratio = 0;
            if (value == null) return;
            // A W or H prefix before the comma is dropped, while the library uses it to choose
            // which side the ratio sets.
            String v = value.contains(",") ? value.substring(value.indexOf(',') + 1) : value;
            try {
                if (v.contains(":")) {
                    float a = Float.parseFloat(v.substring(0, v.indexOf(':')).trim());
                    float b = Float.parseFloat(v.substring(v.indexOf(':') + 1).trim());
                    if (a > 0 && b > 0) ratio = a / b;
                } else {
                    ratio = Float.parseFloat(v.trim());
                }
            } catch (NumberFormatException e) {
                ratio = 0;
            }
        }

        /** The constraint of one side of an axis as {target id, target side (0 low, 1 high), axis}. */
        int[] anchor(int axis, int side) {
            if (axis == 0) {
                if (side == 0) {
                    // Start and end count as left and right whatever the layout direction, while
                    // the library swaps them in a right-to-left layout.
                    if (startToStart != UNSET) return new int[] {startToStart, 0, 0};
                    if (startToEnd != UNSET) return new int[] {startToEnd, 1, 0};
                    if (leftToLeft != UNSET) return new int[] {leftToLeft, 0, 0};
                    if (leftToRight != UNSET) return new int[] {leftToRight, 1, 0};
                } else {
                    if (endToEnd != UNSET) return new int[] {endToEnd, 1, 0};
                    if (endToStart != UNSET) return new int[] {endToStart, 0, 0};
                    if (rightToRight != UNSET) return new int[] {rightToRight, 1, 0};
                    if (rightToLeft != UNSET) return new int[] {rightToLeft, 0, 0};
                }
            } else {
                if (side == 0) {
                    if (topToTop != UNSET) return new int[] {topToTop, 0, 1};
                    if (topToBottom != UNSET) return new int[] {topToBottom, 1, 1};
                    // A baseline constraint is treated as top to top here, while the library lines
                    // up the text baselines.
                    if (baselineToBaseline != UNSET) return new int[] {baselineToBaseline, 0, 1};
                } else {
                    if (bottomToBottom != UNSET) return new int[] {bottomToBottom, 1, 1};
                    if (bottomToTop != UNSET) return new int[] {bottomToTop, 0, 1};
                }
            }
            return null;
        }
    }
}
