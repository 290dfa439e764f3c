// Stand-in for BaseRecyclerViewAdapterHelper's load-more module: keeps the footer state and asks the listener for the next page.
package com.chad.library.adapter.base.module;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class BaseLoadMoreModule {
    private final BaseQuickAdapter<?, ?> adapter;
    private OnLoadMoreListener listener;
    private LoadMoreStatus loadMoreStatus = LoadMoreStatus.Complete;
    private BaseLoadMoreView loadMoreView = new SimpleLoadMoreView();
    private boolean enableLoadMore;
    private boolean endGone;
    private boolean autoLoadMore = true;
    private int preLoadNumber = 1;

    public BaseLoadMoreModule(BaseQuickAdapter<?, ?> adapter) { this.adapter = adapter; }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.listener = listener;
        enableLoadMore = listener != null;
    }

    /** Whether the footer row is shown after the items. */
    public boolean hasLoadMoreView() {
        if (listener == null || !enableLoadMore) return false;
        if (loadMoreStatus == LoadMoreStatus.End && endGone) return false;
        return adapter.getData().size() > 0;
    }

    public int getLoadMoreViewPosition() { return adapter.getHeaderLayoutCount() + adapter.getData().size() + adapter.getFooterLayoutCount(); }

    /** Called while the adapter binds position: near the end of the list, the next page is asked for. */
    public void autoLoadMore(int position) {
        if (!autoLoadMore || !hasLoadMoreView() || loadMoreStatus != LoadMoreStatus.Complete) return;
        if (position < adapter.getItemCount() - preLoadNumber) return;
        loadMoreToLoading();
    }

    public void convert(BaseViewHolder holder) { loadMoreView.convert(holder, holder.getLayoutPosition(), loadMoreStatus); }

    /** Shows the loading state and hands the request to the listener. */
    public void loadMoreToLoading() {
        if (loadMoreStatus == LoadMoreStatus.Loading || listener == null) return;
        loadMoreStatus = LoadMoreStatus.Loading;
        refreshFooter();
        // Called at once, inside onBindViewHolder, unlike the library, which posts onLoadMore to
        // the attached RecyclerView.
        listener.onLoadMore();
    }

    public void loadMoreComplete() {
        if (!hasLoadMoreView()) return;
        loadMoreStatus = LoadMoreStatus.Complete;
        refreshFooter();
    }

    public void loadMoreEnd() { loadMoreEnd(false); }

    public void loadMoreEnd(boolean gone) {
        if (!hasLoadMoreView()) return;
        endGone = gone;
        loadMoreStatus = LoadMoreStatus.End;
        if (gone) adapter.notifyItemRemoved(getLoadMoreViewPosition());
        else refreshFooter();
    }

    public void loadMoreFail() {
        if (!hasLoadMoreView()) return;
        loadMoreStatus = LoadMoreStatus.Fail;
        refreshFooter();
    }

    private void refreshFooter() { if (hasLoadMoreView()) adapter.notifyItemChanged(getLoadMoreViewPosition()); }

    /** Puts the module back to its first state, as a new data set does. */
    public void reset() {
        if (listener == null) return;
        enableLoadMore = true;
        endGone = false;
        loadMoreStatus = LoadMoreStatus.Complete;
    }

    public LoadMoreStatus getLoadMoreStatus() { return loadMoreStatus; }
    public BaseLoadMoreView getLoadMoreView() { return loadMoreView; }
    public void setLoadMoreView(BaseLoadMoreView view) { loadMoreView = view; }
    public int getPreLoadNumber() { return preLoadNumber; }
    public void setPreLoadNumber(int value) { if (value > 1) preLoadNumber = value; }
    public boolean isEnableLoadMore() { return enableLoadMore; }
    /**
     * Only sets the flag, unlike the library, whose setter also notifies the footer row's
     * insertion or removal.
     */
    public void setEnableLoadMore(boolean value) { enableLoadMore = value; }
    public boolean isAutoLoadMore() { return autoLoadMore; }
    public void setAutoLoadMore(boolean value) { autoLoadMore = value; }
}
