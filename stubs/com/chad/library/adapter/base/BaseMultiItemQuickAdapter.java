// Stand-in for BaseRecyclerViewAdapterHelper's BaseMultiItemQuickAdapter: one layout per item type.
package com.chad.library.adapter.base;

import android.util.SparseIntArray;
import android.view.ViewGroup;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {
    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) { super(0, data); }

    public BaseMultiItemQuickAdapter() { this(null); }

    protected void addItemType(int type, int layoutResId) { layouts.put(type, layoutResId); }

    @Override
    protected int getDefItemViewType(int position) { return getData().get(position).getItemType(); }

    @Override
    protected VH onCreateDefViewHolder(ViewGroup parent, int viewType) {
        int layout = layouts.get(viewType, 0);
        if (layout == 0) throw new IllegalArgumentException("No layout for item type " + viewType);
        return createBaseViewHolder(parent, layout);
    }
}
