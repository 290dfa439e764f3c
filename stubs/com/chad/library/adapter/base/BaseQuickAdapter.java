// Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter: binds a list to item layouts, with header, empty view, load-more footer and click listeners.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    public static final int HEADER_VIEW = 0x10000111;
    public static final int LOAD_MORE_VIEW = 0x10000222;
    public static final int EMPTY_VIEW = 0x10000555;
    public static final int FOOTER_VIEW = 0x10000333;

    private final int layoutResId;
    private List<T> data;
    private RecyclerView recyclerView;
    private Context context;
    private LinearLayout headerLayout;
    private LinearLayout footerLayout;
    private FrameLayout emptyLayout;
    private View emptyView;
    private BaseLoadMoreModule loadMoreModule;
    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private final LinkedHashSet<Integer> childClickViewIds = new LinkedHashSet<>();

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<>() : data;
    }

    public BaseQuickAdapter(int layoutResId) { this(layoutResId, null); }

    public BaseQuickAdapter() { this(0, null); }

    protected abstract void convert(VH holder, T item);

    public List<T> getData() { return data; }

    public T getItem(int position) { return data.get(position); }

    public Context getContext() { return recyclerView != null ? recyclerView.getContext() : context; }

    public RecyclerView getRecyclerView() { return recyclerView; }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        this.context = recyclerView.getContext();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    // ---- positions and view types ----

    public int getHeaderLayoutCount() { return headerLayout != null && headerLayout.getChildCount() > 0 ? 1 : 0; }

    public int getFooterLayoutCount() { return footerLayout != null && footerLayout.getChildCount() > 0 ? 1 : 0; }

    private boolean showEmpty() { return emptyView != null && data.isEmpty(); }

    private boolean showLoadMore() { return loadMoreModule != null && loadMoreModule.hasLoadMoreView(); }

    @Override
    public int getItemCount() {
        if (showEmpty()) return 1;
        return getHeaderLayoutCount() + data.size() + getFooterLayoutCount() + (showLoadMore() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (showEmpty()) return EMPTY_VIEW;
        int headers = getHeaderLayoutCount();
        if (position < headers) return HEADER_VIEW;
        int index = position - headers;
        if (index < data.size()) return getDefItemViewType(index);
        if (index == data.size() && getFooterLayoutCount() == 1) return FOOTER_VIEW;
        return LOAD_MORE_VIEW;
    }

    protected int getDefItemViewType(int position) { return 0; }

    // ---- holders ----

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) context = parent.getContext();
        switch (viewType) {
            case HEADER_VIEW: return createBaseViewHolder(detach(headerLayout));
            case FOOTER_VIEW: return createBaseViewHolder(detach(footerLayout));
            case EMPTY_VIEW: return createBaseViewHolder(detach(emptyLayout));
            case LOAD_MORE_VIEW: {
                VH holder = createBaseViewHolder(module().getLoadMoreView().getRootView(parent));
                holder.itemView.setOnClickListener(v -> {
                    if (module().getLoadMoreStatus() == com.chad.library.adapter.base.loadmore.LoadMoreStatus.Fail) module().loadMoreToLoading();
                });
                return holder;
            }
            default: {
                VH holder = onCreateDefViewHolder(parent, viewType);
                bindViewClickListener(holder);
                return holder;
            }
        }
    }

    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        return view;
    }

    protected VH onCreateDefViewHolder(ViewGroup parent, int viewType) { return createBaseViewHolder(parent, layoutResId); }

    protected VH createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return createBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    /**
     * This always builds a plain BaseViewHolder, unlike the library, which creates the adapter's
     * own VH subclass by reflection. A subclass used as VH gives a ClassCastException once used as
     * that type.
     */
    @SuppressWarnings("unchecked")
    protected VH createBaseViewHolder(View view) { return (VH) new BaseViewHolder(view); }

    private void bindViewClickListener(VH holder) {
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                int position = holder.getBindingAdapterPosition() - getHeaderLayoutCount();
                if (position >= 0 && onItemClickListener != null) onItemClickListener.onItemClick(this, v, position);
            });
        }
        if (onItemChildClickListener != null) {
            for (int id : childClickViewIds) {
                View child = holder.itemView.findViewById(id);
                if (child == null) continue;
                child.setOnClickListener(v -> {
                    int position = holder.getBindingAdapterPosition() - getHeaderLayoutCount();
                    if (position >= 0 && onItemChildClickListener != null) onItemChildClickListener.onItemChildClick(this, v, position);
                });
            }
        }
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        if (loadMoreModule != null) loadMoreModule.autoLoadMore(position);
        switch (holder.getItemViewType()) {
            case HEADER_VIEW: case FOOTER_VIEW: case EMPTY_VIEW: return;
            case LOAD_MORE_VIEW: module().convert(holder); return;
            default: convert(holder, getItem(position - getHeaderLayoutCount()));
        }
    }

    public View getViewByPosition(int position, int viewId) {
        if (recyclerView == null) return null;
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(position);
        return holder instanceof BaseViewHolder ? ((BaseViewHolder) holder).getViewOrNull(viewId) : null;
    }

    // ---- data ----

    /** Takes the given list itself as the data. */
    public void setNewData(List<T> list) {
        if (list == data) return;
        data = list == null ? new ArrayList<>() : list;
        if (loadMoreModule != null) loadMoreModule.reset();
        notifyDataSetChanged();
    }

    public void setNewInstance(List<T> list) { setNewData(list); }

    /** The items' contents replaced, under the name the app's list screens use. */
    public void setData(Collection<? extends T> list) { setList(list); }

    /** Copies the given items into the data. */
    public void setList(Collection<? extends T> list) {
        if (list != data) {
            data.clear();
            if (list != null) data.addAll(list);
        }
        if (loadMoreModule != null) loadMoreModule.reset();
        notifyDataSetChanged();
    }

    public void addData(T item) {
        data.add(item);
        notifyItemInserted(data.size() + getHeaderLayoutCount() - 1);
        compatibilityDataSizeChanged(1);
    }

    public void addData(Collection<? extends T> items) {
        data.addAll(items);
        notifyItemRangeInserted(data.size() - items.size() + getHeaderLayoutCount(), items.size());
        compatibilityDataSizeChanged(items.size());
    }

    private void compatibilityDataSizeChanged(int size) { if (data.size() == size) notifyDataSetChanged(); }

    // ---- header, empty view, listeners ----

    public int addHeaderView(View view) {
        if (headerLayout == null) {
            headerLayout = new LinearLayout(view.getContext());
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        int before = getHeaderLayoutCount();
        headerLayout.addView(view);
        if (before == 0) notifyItemInserted(0);
        return headerLayout.getChildCount() - 1;
    }

    /** Adds a view below the items (above the load-more footer); returns its index among the footer views. */
    public int addFooterView(View view) {
        if (footerLayout == null) {
            footerLayout = new LinearLayout(view.getContext());
            footerLayout.setOrientation(LinearLayout.VERTICAL);
            footerLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        int before = getFooterLayoutCount();
        footerLayout.addView(view);
        if (before == 0) notifyItemInserted(getHeaderLayoutCount() + data.size());
        return footerLayout.getChildCount() - 1;
    }

    public void setEmptyView(View view) {
        if (emptyLayout == null) {
            emptyLayout = new FrameLayout(view.getContext());
            emptyLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        emptyLayout.removeAllViews();
        detach(view);
        emptyLayout.addView(view);
        emptyView = view;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) { onItemClickListener = listener; }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) { onItemChildClickListener = listener; }

    public void addChildClickViewIds(int... ids) { for (int id : ids) childClickViewIds.add(id); }

    // ---- load more ----

    private BaseLoadMoreModule module() { return getLoadMoreModule(); }

    public BaseLoadMoreModule getLoadMoreModule() {
        if (loadMoreModule == null) loadMoreModule = createLoadMoreModule(this);
        return loadMoreModule;
    }

    protected BaseLoadMoreModule createLoadMoreModule(BaseQuickAdapter<?, ?> adapter) { return new BaseLoadMoreModule(adapter); }

    // The names that the app's build gives getData() and setOnItemClickListener(); the VIP page picks the product it
    // buys through them, so they stay.
    public List<T> 转畅玩畅转转畅玩() { return getData(); }
    public void 畅转转转畅想想畅畅畅(OnItemClickListener listener) { setOnItemClickListener(listener); }
}
