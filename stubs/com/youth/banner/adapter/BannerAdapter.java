// Stand-in for youth Banner's BannerAdapter: a RecyclerView adapter over the banner's items.
package com.youth.banner.adapter;

import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;

public abstract class BannerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected List<T> mDatas = new ArrayList<>();

    public BannerAdapter(List<T> datas) { setDatas(datas); }

    public void setDatas(List<T> datas) {
        mDatas = datas == null ? new ArrayList<>() : datas;
        notifyDataSetChanged();
    }

    public T getData(int position) { return mDatas.get(position); }

    public int getRealCount() { return mDatas.size(); }

    /**
     * Counts the real items only. youth Banner adds two extra pages so that it can loop without
     * end.
     */
    @Override public int getItemCount() { return getRealCount(); }

    @Override public VH onCreateViewHolder(ViewGroup parent, int viewType) { return onCreateHolder(parent, viewType); }

    @Override public void onBindViewHolder(VH holder, int position) { onBindView(holder, getData(position), position, getRealCount()); }

    public abstract VH onCreateHolder(ViewGroup parent, int viewType);

    public abstract void onBindView(VH holder, T data, int position, int size);
}
