// Stand-in for BaseRecyclerViewAdapterHelper's BaseLoadMoreView: the footer that shows the load-more state.
package com.chad.library.adapter.base.loadmore;

import android.view.View;
import android.view.ViewGroup;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public abstract class BaseLoadMoreView {
    public abstract View getRootView(ViewGroup parent);
    public abstract View getLoadingView(BaseViewHolder holder);
    public abstract View getLoadComplete(BaseViewHolder holder);
    public abstract View getLoadEndView(BaseViewHolder holder);
    public abstract View getLoadFailView(BaseViewHolder holder);

    /** Shows the one child that matches the state. */
    public void convert(BaseViewHolder holder, int position, LoadMoreStatus status) {
        show(getLoadingView(holder), status == LoadMoreStatus.Loading);
        show(getLoadComplete(holder), status == LoadMoreStatus.Complete);
        show(getLoadEndView(holder), status == LoadMoreStatus.End);
        show(getLoadFailView(holder), status == LoadMoreStatus.Fail);
    }

    private static void show(View view, boolean visible) {
        if (view != null) view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
