// Stand-in for androidx.coordinatorlayout.widget.CoordinatorLayout: a FrameLayout whose children's Behaviors may lay them out, follow other children and take part in nested scrolls.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context) {
        super(context);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressWarnings("unchecked")
    private static Behavior<View> behaviorOf(View child) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        return lp instanceof LayoutParams ? (Behavior<View>) ((LayoutParams) lp).behavior : null;
    }

    /**
     * Places the child at top-left padding plus margins, ignoring gravity and layoutDirection,
     * unlike the library, which honors gravity and anchors.
     */
    public void onLayoutChild(View child, int layoutDirection) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        int left = getPaddingLeft() + lp.leftMargin, top = getPaddingTop() + lp.topMargin;
        child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            Behavior<View> behavior = behaviorOf(child);
            // The return value is ignored and the FrameLayout pass already placed every child; the
            // library lays a child out itself only when its behavior returns false.
            if (behavior != null) behavior.onLayoutChild(this, child, getLayoutDirection());
        }
        dispatchDependentViewsChanged();
    }

    /** Tells each behavior about the views it depends on. */
    public void dispatchDependentViewsChanged() {
        // Calls every dependent each time, in child order; the library walks a dependency-sorted
        // list and skips dependencies whose bounds have not changed.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Behavior<View> behavior = behaviorOf(child);
            if (behavior == null) continue;
            for (int j = 0; j < getChildCount(); j++) {
                View other = getChildAt(j);
                if (other != child && behavior.layoutDependsOn(this, child, other)) {
                    behavior.onDependentViewChanged(this, child, other);
                }
            }
        }
    }

    public void dispatchDependentViewsChanged(View view) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Behavior<View> behavior = behaviorOf(child);
            if (child != view && behavior != null && behavior.layoutDependsOn(this, child, view)) {
                behavior.onDependentViewChanged(this, child, view);
            }
        }
    }

    // ---- nested scrolling, handed to the behaviors ----

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        boolean any = false;
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            Behavior<View> behavior = behaviorOf(view);
            boolean accepted = behavior != null && behavior.onStartNestedScroll(this, view, child, target, axes, 0);
            ((LayoutParams) view.getLayoutParams()).nestedScrollAccepted = accepted;
            any |= accepted;
        }
        return any;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        int cx = 0, cy = 0;
        int[] tmp = new int[2];
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            Behavior<View> behavior = behaviorOf(view);
            if (behavior == null || !((LayoutParams) view.getLayoutParams()).nestedScrollAccepted) continue;
            tmp[0] = tmp[1] = 0;
            behavior.onNestedPreScroll(this, view, target, dx, dy, tmp, 0);
            cx = dx > 0 ? Math.max(cx, tmp[0]) : Math.min(cx, tmp[0]);
            cy = dy > 0 ? Math.max(cy, tmp[1]) : Math.min(cy, tmp[1]);
        }
        consumed[0] = cx;
        consumed[1] = cy;
        if (cx != 0 || cy != 0) dispatchDependentViewsChanged();
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            Behavior<View> behavior = behaviorOf(view);
            if (behavior == null || !((LayoutParams) view.getLayoutParams()).nestedScrollAccepted) continue;
            behavior.onNestedScroll(this, view, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, 0, new int[2]);
        }
        dispatchDependentViewsChanged();
    }

    @Override
    public void onStopNestedScroll(View target) {
        super.onStopNestedScroll(target);
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            LayoutParams lp = (LayoutParams) view.getLayoutParams();
            Behavior<View> behavior = behaviorOf(view);
            if (behavior != null && lp.nestedScrollAccepted) behavior.onStopNestedScroll(this, view, target, 0);
            lp.nestedScrollAccepted = false;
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
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof LayoutParams) return new LayoutParams((LayoutParams) p);
        if (p instanceof MarginLayoutParams) return new LayoutParams((MarginLayoutParams) p);
        return new LayoutParams(p);
    }

    public static class LayoutParams extends FrameLayout.LayoutParams {
        Behavior<?> behavior;
        boolean nestedScrollAccepted;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(LayoutParams source) {
            super((MarginLayoutParams) source);
            gravity = source.gravity;
            behavior = source.behavior;
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("layout_behavior".equals(attrs.getAttributeName(i))) {
                    // The raw attribute value is used, so a string resource reference is not
                    // resolved, unlike the library's styled attributes.
                    behavior = parseBehavior(context, attrs, attrs.getAttributeValue(i));
                }
            }
        }

        private static Behavior<?> parseBehavior(Context context, AttributeSet attrs, String name) {
            if (name == null || name.isEmpty()) return null;
            String full = name.startsWith(".") ? context.getPackageName() + name : name;
            try {
                Class<?> type = Class.forName(full, false, context.getClassLoader());
                return (Behavior<?>) type.getConstructor(Context.class, AttributeSet.class).newInstance(context, attrs);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Could not inflate Behavior subclass " + full, e);
            }
        }

        public Behavior<?> getBehavior() {
            return behavior;
        }

        public void setBehavior(Behavior<?> behavior) {
            this.behavior = behavior;
        }
    }

    public abstract static class Behavior<V extends View> {
        public Behavior() {
        }

        public Behavior(Context context, AttributeSet attrs) {
        }

        public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
            return false;
        }

        public boolean layoutDependsOn(CoordinatorLayout parent, V child, View dependency) {
            return false;
        }

        public boolean onDependentViewChanged(CoordinatorLayout parent, V child, View dependency) {
            return false;
        }

        @Deprecated
        public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild,
                View target, int axes) {
            return false;
        }

        public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild,
                View target, int axes, int type) {
            return type == 0 && onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes);
        }

        @Deprecated
        public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dx, int dy,
                int[] consumed) {
        }

        public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dx, int dy,
                int[] consumed, int type) {
            if (type == 0) onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        }

        @Deprecated
        public void onNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dxConsumed,
                int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        }

        @Deprecated
        public void onNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dxConsumed,
                int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
            if (type == 0) onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        }

        public void onNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dxConsumed,
                int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
            consumed[0] += dxUnconsumed;
            consumed[1] += dyUnconsumed;
            onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        }

        @Deprecated
        public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target) {
        }

        public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target, int type) {
            if (type == 0) onStopNestedScroll(coordinatorLayout, child, target);
        }
    }
}
