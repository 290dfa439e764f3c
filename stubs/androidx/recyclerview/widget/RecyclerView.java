// Stand-in for androidx.recyclerview.widget.RecyclerView: a ViewGroup that creates, binds, recycles and lays out adapter items through its LayoutManager.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int NO_POSITION = -1;
    public static final long NO_ID = -1;
    public static final int INVALID_TYPE = -1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    Adapter adapter;
    LayoutManager layout;
    final Recycler recycler = new Recycler();
    final State state = new State();
    private final ArrayList<ItemDecoration> decorations = new ArrayList<>();
    private final ArrayList<OnScrollListener> scrollListeners = new ArrayList<>();
    private final ArrayList<OnChildAttachStateChangeListener> attachListeners = new ArrayList<>();
    private final DataObserver observer = new DataObserver();
    private int scrollState = SCROLL_STATE_IDLE;
    private boolean hasFixedSize;
    private OnFlingListener onFlingListener;
    private final int touchSlop;
    private float lastX, lastY, downX, downY;
    private boolean dragging;
    private int firstLaidOut = NO_POSITION;
    private int lastLaidOut = NO_POSITION;
    private boolean inLayout;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClipToPadding(true);
        setNestedScrollingEnabled(true);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("layoutManager".equals(attrs.getAttributeName(i))) {
                    createLayoutManager(context, attrs.getAttributeValue(i), attrs);
                }
            }
        }
    }

    private void createLayoutManager(Context context, String name, AttributeSet attrs) {
        if (name == null || name.isEmpty()) return;
        if (name.startsWith(".")) name = context.getPackageName() + name;
        else if (!name.contains(".")) name = RecyclerView.class.getPackage().getName() + "." + name;
        try {
            Class<? extends LayoutManager> type = Class.forName(name).asSubclass(LayoutManager.class);
            int orientation = VERTICAL;
            int spanCount = 1;
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String attr = attrs.getAttributeName(i);
                if ("orientation".equals(attr)) orientation = attrs.getAttributeIntValue(i, VERTICAL);
                if ("spanCount".equals(attr)) spanCount = attrs.getAttributeIntValue(i, 1);
            }
            LayoutManager manager;
            // The library builds an XML layout manager through a (Context, AttributeSet, int, int)
            // constructor, else a no-argument one; this stub calls fixed signatures with the
            // orientation and span count read above.
            if (GridLayoutManager.class.isAssignableFrom(type)) {
                manager = type.getConstructor(Context.class, int.class, int.class, boolean.class)
                        .newInstance(context, spanCount, orientation, false);
            } else if (LinearLayoutManager.class.isAssignableFrom(type)) {
                manager = type.getConstructor(Context.class, int.class, boolean.class)
                        .newInstance(context, orientation, false);
            } else {
                manager = type.getConstructor(Context.class).newInstance(context);
            }
            setLayoutManager(manager);
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalStateException("Unable to create the layout manager " + name, e);
        }
    }

    // ---- adapter and layout manager ----

    @SuppressWarnings("unchecked")
    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(observer);
            this.adapter.onDetachedFromRecyclerView(this);
        }
        removeAndRecycleAll();
        recycler.clear();
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
            adapter.onAttachedToRecyclerView(this);
        }
        requestLayout();
    }

    public void swapAdapter(Adapter adapter, boolean removeAndRecycleExistingViews) {
        // The flag is ignored, so views are always removed and recycled here. The library keeps
        // them for rebinding when it is false.
        setAdapter(adapter);
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        if (layout == this.layout) return;
        removeAndRecycleAll();
        if (this.layout != null) this.layout.setRecyclerView(null);
        this.layout = layout;
        // There is no check that the manager already belongs to another RecyclerView; the library
        // throws IllegalArgumentException then.
        if (layout != null) layout.setRecyclerView(this);
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return layout;
    }

    public void setHasFixedSize(boolean hasFixedSize) {
        // This is only stored here; the library uses it to skip a full layout request on item
        // changes.
        this.hasFixedSize = hasFixedSize;
    }

    public boolean hasFixedSize() {
        return hasFixedSize;
    }

    /**
     * The animator is dropped and getItemAnimator gives null, so no changes animate; the library
     * defaults to DefaultItemAnimator.
     */
    public void setItemAnimator(ItemAnimator animator) {
    }

    public ItemAnimator getItemAnimator() {
        return null;
    }

    /**
     * This is ignored, since this stub keeps no cache of detached views and recycles straight into
     * the pool; the library keeps two by default.
     */
    public void setItemViewCacheSize(int size) {
    }

    public RecycledViewPool getRecycledViewPool() {
        return recycler.pool;
    }

    public void setRecycledViewPool(RecycledViewPool pool) {
        recycler.pool = pool != null ? pool : new RecycledViewPool();
    }

    // ---- decorations and listeners ----

    public void addItemDecoration(ItemDecoration decor) {
        addItemDecoration(decor, -1);
    }

    public void addItemDecoration(ItemDecoration decor, int index) {
        // There is no check for a layout or scroll in progress; the library throws
        // IllegalStateException when a decoration is added then.
        setWillNotDraw(false);
        if (index < 0) decorations.add(decor);
        else decorations.add(index, decor);
        markItemDecorInsetsDirty();
        requestLayout();
    }

    public void removeItemDecoration(ItemDecoration decor) {
        decorations.remove(decor);
        markItemDecorInsetsDirty();
        requestLayout();
    }

    public void removeItemDecorationAt(int index) {
        decorations.remove(index);
        markItemDecorInsetsDirty();
        requestLayout();
    }

    public ItemDecoration getItemDecorationAt(int index) {
        return decorations.get(index);
    }

    public int getItemDecorationCount() {
        return decorations.size();
    }

    public void invalidateItemDecorations() {
        markItemDecorInsetsDirty();
        requestLayout();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    public void removeOnScrollListener(OnScrollListener listener) {
        scrollListeners.remove(listener);
    }

    public void clearOnScrollListeners() {
        scrollListeners.clear();
    }

    public void addOnChildAttachStateChangeListener(OnChildAttachStateChangeListener listener) {
        attachListeners.add(listener);
    }

    public void removeOnChildAttachStateChangeListener(OnChildAttachStateChangeListener listener) {
        attachListeners.remove(listener);
    }

    public void setOnFlingListener(OnFlingListener listener) {
        onFlingListener = listener;
    }

    public OnFlingListener getOnFlingListener() {
        return onFlingListener;
    }

    // ---- scrolling ----

    public int getScrollState() {
        return scrollState;
    }

    void setScrollState(int newState) {
        if (newState == scrollState) return;
        scrollState = newState;
        if (layout != null) layout.onScrollStateChanged(newState);
        onScrollStateChanged(newState);
        for (OnScrollListener l : new ArrayList<>(scrollListeners)) l.onScrollStateChanged(this, newState);
    }

    public void onScrollStateChanged(int state) {
    }

    public void onScrolled(int dx, int dy) {
    }

    void dispatchOnScrolled(int dx, int dy) {
        onScrollChanged(getScrollX(), getScrollY(), getScrollX(), getScrollY());
        onScrolled(dx, dy);
        for (OnScrollListener l : new ArrayList<>(scrollListeners)) l.onScrolled(this, dx, dy);
    }

    /** Scrolls the content by the given distance as far as the layout manager allows; returns true if it moved. */
    boolean scrollByInternal(int dx, int dy) {
        if (layout == null || adapter == null) return false;
        int cx = 0, cy = 0;
        if (dx != 0 && layout.canScrollHorizontally()) cx = layout.scrollHorizontallyBy(dx, recycler, state);
        if (dy != 0 && layout.canScrollVertically()) cy = layout.scrollVerticallyBy(dy, recycler, state);
        if (cx != 0 || cy != 0) {
            updateLaidOutRange();
            dispatchOnScrolled(cx, cy);
            invalidate();
        }
        return cx != 0 || cy != 0;
    }

    @Override
    public void scrollBy(int x, int y) {
        scrollByInternal(x, y);
    }

    @Override
    public void scrollTo(int x, int y) {
    }

    public void scrollToPosition(int position) {
        if (layout == null) return;
        stopScroll();
        layout.scrollToPosition(position);
        awakenScrollBars();
    }

    public void smoothScrollToPosition(int position) {
        if (layout == null) return;
        layout.smoothScrollToPosition(this, state, position);
    }

    public void smoothScrollBy(int dx, int dy, android.view.animation.Interpolator interpolator) {
        // The interpolator is ignored, and the distance is covered at once rather than animated
        // over frames as in the library.
        smoothScrollBy(dx, dy);
    }

    public void smoothScrollBy(int dx, int dy) {
        if (layout == null) return;
        if (!layout.canScrollHorizontally()) dx = 0;
        if (!layout.canScrollVertically()) dy = 0;
        if (dx == 0 && dy == 0) return;
        setScrollState(SCROLL_STATE_SETTLING);
        scrollByInternal(dx, dy);
        setScrollState(SCROLL_STATE_IDLE);
    }

    public void stopScroll() {
        if (layout != null && layout.smoothScroller != null) layout.smoothScroller.stop();
        if (!dragging) setScrollState(SCROLL_STATE_IDLE);
    }

    /**
     * Only the fling listener can act on a fling here; the library also checks a minimum velocity
     * and runs its own fling.
     */
    public boolean fling(int velocityX, int velocityY) {
        return onFlingListener != null && onFlingListener.onFling(velocityX, velocityY);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        if (layout == null || !layout.canScrollVertically()) return false;
        return layout.canScrollFurther(direction);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        if (layout == null || !layout.canScrollHorizontally()) return false;
        return layout.canScrollFurther(direction);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (layout == null || !isEnabled()) return false;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = e.getX();
                downY = lastY = e.getY();
                dragging = false;
                if (scrollState == SCROLL_STATE_SETTLING) stopScroll();
                return false;
            case MotionEvent.ACTION_MOVE:
                float mx = Math.abs(e.getX() - downX), my = Math.abs(e.getY() - downY);
                if ((layout.canScrollVertically() && my > touchSlop && my > mx)
                        || (layout.canScrollHorizontally() && mx > touchSlop && mx > my)) {
                    startDrag(e);
                    return true;
                }
                return false;
            default:
                return dragging;
        }
    }

    private void startDrag(MotionEvent e) {
        dragging = true;
        lastX = e.getX();
        lastY = e.getY();
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        startNestedScroll(layout.canScrollVertically() ? SCROLL_AXIS_VERTICAL : SCROLL_AXIS_HORIZONTAL);
        setScrollState(SCROLL_STATE_DRAGGING);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (layout == null || !isEnabled()) return false;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = e.getX();
                downY = lastY = e.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    float mx = Math.abs(e.getX() - downX), my = Math.abs(e.getY() - downY);
                    if (mx > touchSlop || my > touchSlop) startDrag(e);
                    else return true;
                }
                int dx = Math.round(lastX - e.getX());
                int dy = Math.round(lastY - e.getY());
                lastX = e.getX();
                lastY = e.getY();
                int[] consumed = new int[2];
                if (dispatchNestedPreScroll(dx, dy, consumed, null)) {
                    dx -= consumed[0];
                    dy -= consumed[1];
                }
                boolean moved = scrollByInternal(dx, dy);
                if (!moved) dispatchNestedScroll(0, 0, dx, dy, null);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    stopNestedScroll();
                    // Velocity is the whole drag distance in pixels, not a VelocityTracker speed
                    // in pixels per second as in the library.
                    int vx = Math.round(downX - e.getX()), vy = Math.round(downY - e.getY());
                    if (!fling(layout.canScrollHorizontally() ? vx : 0, layout.canScrollVertically() ? vy : 0)) {
                        setScrollState(SCROLL_STATE_IDLE);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    // ---- children and holders ----

    public ViewHolder getChildViewHolder(View child) {
        // A view whose parent is another ViewGroup still gives its holder here; the library throws
        // IllegalArgumentException for a view that is not a direct child.
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        return lp instanceof LayoutParams ? ((LayoutParams) lp).holder : null;
    }

    public View findContainingItemView(View view) {
        View v = view;
        while (v != null && v.getParent() != this) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return v;
    }

    public ViewHolder findContainingViewHolder(View view) {
        View item = findContainingItemView(view);
        return item == null ? null : getChildViewHolder(item);
    }

    public int getChildAdapterPosition(View child) {
        ViewHolder holder = getChildViewHolder(child);
        return holder == null ? NO_POSITION : holder.getAbsoluteAdapterPosition();
    }

    public int getChildLayoutPosition(View child) {
        ViewHolder holder = getChildViewHolder(child);
        return holder == null ? NO_POSITION : holder.getLayoutPosition();
    }

    public ViewHolder findViewHolderForLayoutPosition(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            ViewHolder holder = getChildViewHolder(getChildAt(i));
            if (holder != null && holder.layoutPosition == position) return holder;
        }
        return null;
    }

    public ViewHolder findViewHolderForAdapterPosition(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            ViewHolder holder = getChildViewHolder(getChildAt(i));
            // Holders marked invalid by notifyDataSetChanged still match by their old position;
            // the library returns null until the next layout.
            if (holder != null && holder.position == position) return holder;
        }
        return null;
    }

    public View findChildViewUnder(float x, float y) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            // Child translation is not counted here; the library adds translationX and
            // translationY to the bounds.
            if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) return child;
        }
        return null;
    }

    private void markItemDecorInsetsDirty() {
        for (int i = 0; i < getChildCount(); i++) {
            ViewGroup.LayoutParams lp = getChildAt(i).getLayoutParams();
            if (lp instanceof LayoutParams) ((LayoutParams) lp).insetsDirty = true;
        }
    }

    Rect getItemDecorInsetsForChild(View child) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        Rect insets = lp.decorInsets;
        if (!lp.insetsDirty) return insets; // as Android's: asked again only after a bind or a change of decorations
        lp.insetsDirty = false;
        insets.set(0, 0, 0, 0);
        Rect tmp = new Rect();
        for (ItemDecoration decor : decorations) {
            tmp.set(0, 0, 0, 0);
            decor.getItemOffsets(tmp, child, this, state);
            insets.left += tmp.left;
            insets.top += tmp.top;
            insets.right += tmp.right;
            insets.bottom += tmp.bottom;
        }
        return insets;
    }

    void attachItemView(View child, boolean wasDetached) {
        ViewHolder holder = getChildViewHolder(child);
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        if (wasDetached) {
            attachViewToParent(child, -1, lp);
        } else {
            if (child.getParent() instanceof ViewGroup) ((ViewGroup) child.getParent()).removeView(child);
            addViewInLayout(child, -1, lp, true);
            if (adapter != null && holder != null) adapter.onViewAttachedToWindow(holder);
            for (OnChildAttachStateChangeListener l : new ArrayList<>(attachListeners)) l.onChildViewAttachedToWindow(child);
        }
        if (holder != null) holder.detached = false;
    }

    void detachItemView(View child) {
        detachViewFromParent(child);
        ViewHolder holder = getChildViewHolder(child);
        if (holder != null) holder.detached = true;
    }

    void removeItemView(View child, boolean detached) {
        ViewHolder holder = getChildViewHolder(child);
        if (detached) removeDetachedView(child, false);
        else removeViewInLayout(child);
        if (holder != null) {
            holder.detached = false;
            if (adapter != null) adapter.onViewDetachedFromWindow(holder);
        }
        for (OnChildAttachStateChangeListener l : new ArrayList<>(attachListeners)) l.onChildViewDetachedFromWindow(child);
    }

    private void removeAndRecycleAll() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            removeItemView(child, false);
            ViewHolder holder = getChildViewHolder(child);
            if (holder != null) recycler.recycleHolder(holder);
        }
    }

    // ---- measure, layout, draw ----

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (layout == null) {
            setMeasuredDimension(chooseSize(widthSpec, getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth()),
                    chooseSize(heightSpec, getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight()));
            return;
        }
        if (inLayout) {
            layout.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }
        inLayout = true;
        try {
            state.itemCount = adapter == null ? 0 : adapter.getItemCount();
            layout.onMeasure(recycler, state, widthSpec, heightSpec);
        } finally {
            inLayout = false;
        }
    }

    static int chooseSize(int spec, int desired, int min) {
        int mode = MeasureSpec.getMode(spec), size = MeasureSpec.getSize(spec);
        switch (mode) {
            case MeasureSpec.EXACTLY:
                return size;
            case MeasureSpec.AT_MOST:
                return Math.min(size, Math.max(desired, min));
            default:
                return Math.max(desired, min);
        }
    }

    void setMeasuredSize(int width, int height) {
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        dispatchLayout();
    }

    void dispatchLayout() {
        if (layout == null || inLayout) return;
        inLayout = true;
        try {
            state.itemCount = adapter == null ? 0 : adapter.getItemCount();
            layout.setMeasureSpecs(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
            layout.onLayoutChildren(recycler, state);
            recycler.recycleScrap();
            for (ViewHolder holder : recycler.allHolders()) holder.layoutPosition = holder.position;
            state.structureChanged = false;
            layout.onLayoutCompleted(state);
        } finally {
            inLayout = false;
        }
        int oldFirst = firstLaidOut, oldLast = lastLaidOut;
        updateLaidOutRange();
        if (oldFirst != firstLaidOut || oldLast != lastLaidOut) dispatchOnScrolled(0, 0);
    }

    private void updateLaidOutRange() {
        int first = NO_POSITION, last = NO_POSITION;
        for (int i = 0; i < getChildCount(); i++) {
            ViewHolder holder = getChildViewHolder(getChildAt(i));
            if (holder == null) continue;
            if (first == NO_POSITION || holder.position < first) first = holder.position;
            if (holder.position > last) last = holder.position;
        }
        firstLaidOut = first;
        lastLaidOut = last;
    }

    @Override
    public void requestLayout() {
        if (!inLayout) super.requestLayout();
    }

    @Override
    public void onDraw(Canvas c) {
        super.onDraw(c);
        for (ItemDecoration decor : decorations) decor.onDraw(c, this, state);
    }

    @Override
    public void draw(Canvas c) {
        super.draw(c);
        for (ItemDecoration decor : decorations) decor.onDrawOver(c, this, state);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return layout != null ? layout.generateDefaultLayoutParams()
                : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof LayoutParams) return new LayoutParams((LayoutParams) p);
        if (p instanceof MarginLayoutParams) return new LayoutParams((MarginLayoutParams) p);
        return new LayoutParams(p);
    }

    // ---- data changes ----

    private class DataObserver extends AdapterDataObserver {
        @Override
        public void onChanged() {
            state.structureChanged = true;
            for (ViewHolder holder : recycler.allHolders()) holder.invalid = true;
            requestLayout();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            for (ViewHolder holder : recycler.allHolders()) {
                if (holder.position >= positionStart && holder.position < positionStart + itemCount) {
                    holder.needsBind = true;
                    if (payload != null) holder.payloads.add(payload);
                    else holder.fullUpdate = true;
                }
            }
            requestLayout();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            state.structureChanged = true;
            for (ViewHolder holder : recycler.allHolders()) {
                if (holder.position >= positionStart) holder.position += itemCount;
            }
            requestLayout();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            state.structureChanged = true;
            for (ViewHolder holder : recycler.allHolders()) {
                if (holder.position >= positionStart + itemCount) holder.position -= itemCount;
                else if (holder.position >= positionStart) {
                    holder.position = NO_POSITION;
                    holder.invalid = true;
                }
            }
            requestLayout();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            state.structureChanged = true;
            for (ViewHolder holder : recycler.allHolders()) {
                int p = holder.position;
                if (p == NO_POSITION) continue;
                if (p >= fromPosition && p < fromPosition + itemCount) {
                    holder.position = p - fromPosition + toPosition;
                } else if (fromPosition < toPosition && p >= fromPosition + itemCount && p < toPosition + itemCount) {
                    holder.position -= itemCount;
                } else if (toPosition < fromPosition && p >= toPosition && p < fromPosition) {
                    holder.position += itemCount;
                }
            }
            requestLayout();
        }
    }

    // ---- nested types ----

    public static class State {
        int itemCount;
        boolean structureChanged;
        int targetPosition = NO_POSITION;

        public int getItemCount() {
            return itemCount;
        }

        public boolean isPreLayout() {
            // This is always false because this stub runs a single layout pass, with no pre-layout
            // for predictive animations as the library may run.
            return false;
        }

        public boolean willRunPredictiveAnimations() {
            return false;
        }

        public boolean didStructureChange() {
            return structureChanged;
        }

        public int getTargetScrollPosition() {
            return targetPosition;
        }

        public boolean hasTargetScrollPosition() {
            return targetPosition != NO_POSITION;
        }
    }

    public static class RecycledViewPool {
        private final SparseArray<ArrayList<ViewHolder>> scrap = new SparseArray<>();
        private final SparseArray<Integer> maxScrap = new SparseArray<>();

        public void setMaxRecycledViews(int viewType, int max) {
            maxScrap.put(viewType, max);
        }

        public ViewHolder getRecycledView(int viewType) {
            ArrayList<ViewHolder> list = scrap.get(viewType);
            return list == null || list.isEmpty() ? null : list.remove(list.size() - 1);
        }

        public void putRecycledView(ViewHolder holder) {
            ArrayList<ViewHolder> list = scrap.get(holder.itemViewType);
            if (list == null) scrap.put(holder.itemViewType, list = new ArrayList<>());
            if (list.size() < maxScrap.get(holder.itemViewType, 5)) list.add(holder);
        }

        public void clear() {
            scrap.clear();
        }
    }

    /** Hands out item views: the attached ones for their positions first, then pooled ones rebound, then new ones. */
    public final class Recycler {
        RecycledViewPool pool = new RecycledViewPool();
        final ArrayList<ViewHolder> attachedScrap = new ArrayList<>();

        List<ViewHolder> allHolders() {
            ArrayList<ViewHolder> all = new ArrayList<>(attachedScrap);
            for (int i = 0; i < getChildCount(); i++) {
                ViewHolder holder = getChildViewHolder(getChildAt(i));
                if (holder != null && !all.contains(holder)) all.add(holder);
            }
            return all;
        }

        void clear() {
            attachedScrap.clear();
            pool.clear();
        }

        public View getViewForPosition(int position) {
            return getHolderForPosition(position).itemView;
        }

        @SuppressWarnings("unchecked")
        ViewHolder getHolderForPosition(int position) {
            // A position outside the adapter is passed to it unchecked; the library throws
            // IndexOutOfBoundsException first.
            int type = adapter.getItemViewType(position);
            ViewHolder holder = null;
            for (int i = 0; i < attachedScrap.size(); i++) {
                ViewHolder h = attachedScrap.get(i);
                if (h.position == position && !h.invalid && h.itemViewType == type) {
                    holder = attachedScrap.remove(i);
                    break;
                }
            }
            if (holder == null) {
                holder = pool.getRecycledView(type);
                if (holder == null) holder = adapter.createViewHolder(RecyclerView.this, type);
                holder.invalid = true;
            }
            holder.owner = RecyclerView.this;
            boolean bound = holder.invalid || holder.needsBind;
            if (bound) {
                holder.position = position;
                List<Object> payloads = holder.invalid || holder.fullUpdate
                        ? Collections.emptyList() : new ArrayList<>(holder.payloads);
                adapter.bindViewHolder(holder, position, payloads);
                holder.invalid = false;
                holder.needsBind = false;
                holder.fullUpdate = false;
                holder.payloads.clear();
            }
            holder.layoutPosition = position;
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            LayoutParams rlp;
            if (lp == null) rlp = (LayoutParams) generateDefaultLayoutParams();
            else if (!(lp instanceof LayoutParams)) rlp = (LayoutParams) generateLayoutParams(lp);
            else rlp = (LayoutParams) lp;
            rlp.holder = holder;
            if (bound) rlp.insetsDirty = true;
            holder.itemView.setLayoutParams(rlp);
            return holder;
        }

        /** Detaches every child and keeps it as scrap for reuse by position in this layout pass. */
        void scrapAttached() {
            for (int i = getChildCount() - 1; i >= 0; i--) {
                View child = getChildAt(i);
                ViewHolder holder = getChildViewHolder(child);
                detachItemView(child);
                if (holder != null) attachedScrap.add(holder);
            }
        }

        /** Recycles the scrap left unused by a layout pass. */
        void recycleScrap() {
            for (ViewHolder holder : new ArrayList<>(attachedScrap)) {
                removeItemView(holder.itemView, true);
                recycleHolder(holder);
            }
            attachedScrap.clear();
        }

        @SuppressWarnings("unchecked")
        void recycleHolder(ViewHolder holder) {
            if (adapter != null) adapter.onViewRecycled(holder);
            holder.position = NO_POSITION;
            holder.layoutPosition = NO_POSITION;
            holder.owner = null;
            holder.invalid = true;
            if (holder.isRecyclable()) pool.putRecycledView(holder);
        }

        public void recycleView(View view) {
            ViewHolder holder = getChildViewHolder(view);
            if (view.getParent() == RecyclerView.this) removeItemView(view, false);
            if (holder != null) recycleHolder(holder);
        }
    }

    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        public void onItemRangeChanged(int positionStart, int itemCount) {
        }

        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            onItemRangeChanged(positionStart, itemCount);
        }

        public void onItemRangeInserted(int positionStart, int itemCount) {
        }

        public void onItemRangeRemoved(int positionStart, int itemCount) {
        }

        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final ArrayList<AdapterDataObserver> observers = new ArrayList<>();
        private boolean hasStableIds;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
            onBindViewHolder(holder, position);
        }

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return NO_ID;
        }

        public void setHasStableIds(boolean hasStableIds) {
            // There is no check for registered observers; the library throws IllegalStateException
            // if this changes while it has any.
            this.hasStableIds = hasStableIds;
        }

        public final boolean hasStableIds() {
            return hasStableIds;
        }

        public final VH createViewHolder(ViewGroup parent, int viewType) {
            VH holder = onCreateViewHolder(parent, viewType);
            holder.itemViewType = viewType;
            return holder;
        }

        public final void bindViewHolder(VH holder, int position) {
            bindViewHolder(holder, position, Collections.emptyList());
        }

        final void bindViewHolder(VH holder, int position, List<Object> payloads) {
            holder.position = position;
            holder.bindingAdapter = this;
            if (hasStableIds) holder.itemId = getItemId(position);
            onBindViewHolder(holder, position, payloads);
        }

        public void onViewRecycled(VH holder) {
        }

        public boolean onFailedToRecycleView(VH holder) {
            return false;
        }

        public void onViewAttachedToWindow(VH holder) {
        }

        public void onViewDetachedFromWindow(VH holder) {
        }

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        }

        public final boolean hasObservers() {
            return !observers.isEmpty();
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            if (!observers.contains(observer)) observers.add(observer);
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            observers.remove(observer);
        }

        public final void notifyDataSetChanged() {
            for (AdapterDataObserver o : new ArrayList<>(observers)) o.onChanged();
        }

        public final void notifyItemChanged(int position) {
            notifyItemRangeChanged(position, 1, null);
        }

        public final void notifyItemChanged(int position, Object payload) {
            notifyItemRangeChanged(position, 1, payload);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart, itemCount, null);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount, Object payload) {
            for (AdapterDataObserver o : new ArrayList<>(observers)) o.onItemRangeChanged(positionStart, itemCount, payload);
        }

        public final void notifyItemInserted(int position) {
            notifyItemRangeInserted(position, 1);
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            for (AdapterDataObserver o : new ArrayList<>(observers)) o.onItemRangeInserted(positionStart, itemCount);
        }

        public final void notifyItemRemoved(int position) {
            notifyItemRangeRemoved(position, 1);
        }

        public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
            for (AdapterDataObserver o : new ArrayList<>(observers)) o.onItemRangeRemoved(positionStart, itemCount);
        }

        public final void notifyItemMoved(int fromPosition, int toPosition) {
            for (AdapterDataObserver o : new ArrayList<>(observers)) o.onItemRangeMoved(fromPosition, toPosition, 1);
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;
        int layoutPosition = NO_POSITION;
        int itemViewType = INVALID_TYPE;
        long itemId = NO_ID;
        boolean invalid = true;
        boolean needsBind;
        boolean fullUpdate;
        boolean detached;
        final ArrayList<Object> payloads = new ArrayList<>();
        RecyclerView owner;
        Adapter<?> bindingAdapter;
        private int notRecyclable;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }

        @Deprecated
        public final int getPosition() {
            return layoutPosition == NO_POSITION ? position : layoutPosition;
        }

        public final int getLayoutPosition() {
            return layoutPosition == NO_POSITION ? position : layoutPosition;
        }

        @Deprecated
        public final int getAdapterPosition() {
            return getBindingAdapterPosition();
        }

        public final int getBindingAdapterPosition() {
            // After notifyDataSetChanged this still gives the old position; the library gives
            // NO_POSITION for a holder that is invalid until it is rebound.
            return owner == null ? NO_POSITION : position;
        }

        public final int getAbsoluteAdapterPosition() {
            return owner == null ? NO_POSITION : position;
        }

        public final Adapter<? extends ViewHolder> getBindingAdapter() {
            return bindingAdapter;
        }

        public final long getItemId() {
            return itemId;
        }

        public final int getItemViewType() {
            return itemViewType;
        }

        public final void setIsRecyclable(boolean recyclable) {
            notRecyclable = recyclable ? Math.max(0, notRecyclable - 1) : notRecyclable + 1;
        }

        public final boolean isRecyclable() {
            return notRecyclable == 0;
        }

        @Override
        public String toString() {
            return getClass().getSimpleName() + "{position=" + position + ", type=" + itemViewType + "}";
        }
    }

    public static class LayoutParams extends MarginLayoutParams {
        ViewHolder holder;
        final Rect decorInsets = new Rect();
        boolean insetsDirty = true;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(LayoutParams source) {
            super((MarginLayoutParams) source);
        }

        public int getViewLayoutPosition() {
            return holder == null ? NO_POSITION : holder.getLayoutPosition();
        }

        public int getViewAdapterPosition() {
            return holder == null ? NO_POSITION : holder.getBindingAdapterPosition();
        }

        public int getAbsoluteAdapterPosition() {
            return holder == null ? NO_POSITION : holder.getAbsoluteAdapterPosition();
        }

        public int getBindingAdapterPosition() {
            return holder == null ? NO_POSITION : holder.getBindingAdapterPosition();
        }
    }

    public abstract static class ItemDecoration {
        public void onDraw(Canvas c, RecyclerView parent, State state) {
        }

        public void onDrawOver(Canvas c, RecyclerView parent, State state) {
        }

        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    public interface OnChildAttachStateChangeListener {
        void onChildViewAttachedToWindow(View view);

        void onChildViewDetachedFromWindow(View view);
    }

    public abstract static class OnFlingListener {
        public abstract boolean onFling(int velocityX, int velocityY);
    }

    /** Item animations are not run: changes show at once. */
    public abstract static class ItemAnimator {
    }

    /** Moves the list so that the target position comes into view, as one settling scroll. */
    public abstract static class SmoothScroller {
        private int targetPosition = NO_POSITION;
        private RecyclerView recyclerView;
        private LayoutManager layoutManager;
        private boolean running;

        public void setTargetPosition(int targetPosition) {
            this.targetPosition = targetPosition;
        }

        public int getTargetPosition() {
            return targetPosition;
        }

        public LayoutManager getLayoutManager() {
            return layoutManager;
        }

        public boolean isRunning() {
            return running;
        }

        void start(RecyclerView recyclerView, LayoutManager layoutManager) {
            this.recyclerView = recyclerView;
            this.layoutManager = layoutManager;
            running = true;
            recyclerView.state.targetPosition = targetPosition;
            recyclerView.setScrollState(SCROLL_STATE_SETTLING);
            onStart();
            try {
                // The whole scroll runs synchronously inside this call, capped at 1000 steps; the
                // library animates it over frames.
                int guard = 0;
                while (running && guard++ < 1000) {
                    int[] d = nextStep(recyclerView, layoutManager);
                    if (d == null || (d[0] == 0 && d[1] == 0)) break;
                    if (!recyclerView.scrollByInternal(d[0], d[1])) break;
                }
            } finally {
                stop();
            }
        }

        /** The next distance to scroll, or null once the target is where it should be. */
        abstract int[] nextStep(RecyclerView recyclerView, LayoutManager layoutManager);

        protected final void stop() {
            if (!running) return;
            running = false;
            onStop();
            if (recyclerView != null) {
                recyclerView.state.targetPosition = NO_POSITION;
                if (layoutManager != null && layoutManager.smoothScroller == this) layoutManager.smoothScroller = null;
                recyclerView.setScrollState(SCROLL_STATE_IDLE);
            }
        }

        protected void onStart() {
        }

        protected void onStop() {
        }
    }

    /** Places the children; the linear and grid managers below do the real work. */
    public abstract static class LayoutManager {
        RecyclerView recyclerView;
        SmoothScroller smoothScroller;
        int width, height;
        int widthMode = MeasureSpec.EXACTLY, heightMode = MeasureSpec.EXACTLY;

        void setMeasureSpecs(int widthSpec, int heightSpec) {
            widthMode = MeasureSpec.getMode(widthSpec);
            heightMode = MeasureSpec.getMode(heightSpec);
            // An unspecified mode gives Integer.MAX_VALUE / 4 here; the library passes the spec's
            // size through (zero on old API levels).
            width = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE / 4 : MeasureSpec.getSize(widthSpec);
            height = heightMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE / 4 : MeasureSpec.getSize(heightSpec);
        }

        public int getWidthMode() {
            return widthMode;
        }

        public int getHeightMode() {
            return heightMode;
        }

        void setRecyclerView(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        public abstract RecyclerView.LayoutParams generateDefaultLayoutParams();

        public void onLayoutChildren(Recycler recycler, State state) {
        }

        public void onLayoutCompleted(State state) {
        }

        void onMeasure(Recycler recycler, State state, int widthSpec, int heightSpec) {
            setMeasureSpecs(widthSpec, heightSpec);
            // The minimum size is 0 here; the library uses the RecyclerView's minimum width and
            // height.
            recyclerView.setMeasuredSize(
                    chooseSize(widthSpec, getPaddingLeft() + getPaddingRight(), 0),
                    chooseSize(heightSpec, getPaddingTop() + getPaddingBottom(), 0));
        }

        void onScrollStateChanged(int state) {
        }

        boolean canScrollFurther(int direction) {
            return false;
        }

        public boolean canScrollHorizontally() {
            return false;
        }

        public boolean canScrollVertically() {
            return false;
        }

        public int scrollHorizontallyBy(int dx, Recycler recycler, State state) {
            return 0;
        }

        public int scrollVerticallyBy(int dy, Recycler recycler, State state) {
            return 0;
        }

        public void scrollToPosition(int position) {
        }

        public void smoothScrollToPosition(RecyclerView recyclerView, State state, int position) {
        }

        public void startSmoothScroll(SmoothScroller smoothScroller) {
            if (this.smoothScroller != null && this.smoothScroller != smoothScroller) this.smoothScroller.stop();
            this.smoothScroller = smoothScroller;
            if (recyclerView == null) return;
            RecyclerView rv = recyclerView;
            if (getChildCount() == 0 || rv.isLayoutRequested()) {
                rv.post(() -> {
                    if (this.smoothScroller == smoothScroller && recyclerView == rv) smoothScroller.start(rv, this);
                });
            } else {
                smoothScroller.start(rv, this);
            }
        }

        public boolean isSmoothScrolling() {
            return smoothScroller != null && smoothScroller.isRunning();
        }

        public void requestLayout() {
            if (recyclerView != null) recyclerView.requestLayout();
        }

        public int getChildCount() {
            return recyclerView == null ? 0 : recyclerView.getChildCount();
        }

        public View getChildAt(int index) {
            return recyclerView == null ? null : recyclerView.getChildAt(index);
        }

        public int getItemCount() {
            Adapter<?> a = recyclerView == null ? null : recyclerView.getAdapter();
            return a == null ? 0 : a.getItemCount();
        }

        public int getPosition(View view) {
            return ((LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        }

        public View findViewByPosition(int position) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                ViewHolder holder = recyclerView.getChildViewHolder(child);
                if (holder != null && holder.getLayoutPosition() == position) return child;
            }
            return null;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public int getPaddingLeft() {
            return recyclerView == null ? 0 : recyclerView.getPaddingLeft();
        }

        public int getPaddingTop() {
            return recyclerView == null ? 0 : recyclerView.getPaddingTop();
        }

        public int getPaddingRight() {
            return recyclerView == null ? 0 : recyclerView.getPaddingRight();
        }

        public int getPaddingBottom() {
            return recyclerView == null ? 0 : recyclerView.getPaddingBottom();
        }

        public void addView(View child) {
            recyclerView.attachItemView(child, recyclerView.getChildViewHolder(child) != null
                    && recyclerView.getChildViewHolder(child).detached);
        }

        public void removeAndRecycleView(View child, Recycler recycler) {
            recycler.recycleView(child);
        }

        public void detachAndScrapAttachedViews(Recycler recycler) {
            recycler.scrapAttached();
        }

        public void measureChildWithMargins(View child, int widthUsed, int heightUsed) {
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            Rect insets = recyclerView.getItemDecorInsetsForChild(child);
            widthUsed += insets.left + insets.right;
            heightUsed += insets.top + insets.bottom;
            int ws = getChildMeasureSpec(getWidth(), widthMode,
                    getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin + widthUsed,
                    lp.width, canScrollHorizontally());
            int hs = getChildMeasureSpec(getHeight(), heightMode,
                    getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin + heightUsed,
                    lp.height, canScrollVertically());
            child.measure(ws, hs);
        }

        public static int getChildMeasureSpec(int parentSize, int parentMode, int padding, int childDimension,
                boolean canScroll) {
            int size = Math.max(0, parentSize - padding);
            if (childDimension >= 0) return MeasureSpec.makeMeasureSpec(childDimension, MeasureSpec.EXACTLY);
            if (canScroll) {
                if (childDimension == ViewGroup.LayoutParams.MATCH_PARENT && parentMode != MeasureSpec.UNSPECIFIED) {
                    return MeasureSpec.makeMeasureSpec(size, parentMode);
                }
                return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            }
            // Under an AT_MOST parent this gives EXACTLY; the library keeps the parent's mode for
            // MATCH_PARENT.
            if (childDimension == ViewGroup.LayoutParams.MATCH_PARENT) {
                return parentMode == MeasureSpec.UNSPECIFIED ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                        : MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
            }
            return parentMode == MeasureSpec.UNSPECIFIED ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    : MeasureSpec.makeMeasureSpec(size, MeasureSpec.AT_MOST);
        }

        public void layoutDecoratedWithMargins(View child, int left, int top, int right, int bottom) {
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            Rect insets = lp.decorInsets;
            child.layout(left + insets.left + lp.leftMargin, top + insets.top + lp.topMargin,
                    right - insets.right - lp.rightMargin, bottom - insets.bottom - lp.bottomMargin);
        }

        public int getDecoratedMeasuredWidth(View child) {
            Rect insets = ((LayoutParams) child.getLayoutParams()).decorInsets;
            return child.getMeasuredWidth() + insets.left + insets.right;
        }

        public int getDecoratedMeasuredHeight(View child) {
            Rect insets = ((LayoutParams) child.getLayoutParams()).decorInsets;
            return child.getMeasuredHeight() + insets.top + insets.bottom;
        }

        public int getDecoratedLeft(View child) {
            return child.getLeft() - ((LayoutParams) child.getLayoutParams()).decorInsets.left;
        }

        public int getDecoratedTop(View child) {
            return child.getTop() - ((LayoutParams) child.getLayoutParams()).decorInsets.top;
        }

        public int getDecoratedRight(View child) {
            return child.getRight() + ((LayoutParams) child.getLayoutParams()).decorInsets.right;
        }

        public int getDecoratedBottom(View child) {
            return child.getBottom() + ((LayoutParams) child.getLayoutParams()).decorInsets.bottom;
        }
    }

}
