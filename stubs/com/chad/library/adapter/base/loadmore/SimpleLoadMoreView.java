// Stand-in for BaseRecyclerViewAdapterHelper's default load-more footer: four plain text rows built in code.
package com.chad.library.adapter.base.loadmore;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SimpleLoadMoreView extends BaseLoadMoreView {
    @Override
    public View getRootView(ViewGroup parent) {
        LinearLayout root = new LinearLayout(parent.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        String[] texts = {"…", "", "—", "↻"};
        for (int i = 0; i < texts.length; i++) {
            TextView text = new TextView(parent.getContext());
            text.setText(texts[i]);
            root.addView(text);
        }
        return root;
    }

    private static View child(BaseViewHolder holder, int index) { return ((ViewGroup) holder.itemView).getChildAt(index); }
    @Override public View getLoadingView(BaseViewHolder holder) { return child(holder, 0); }
    @Override public View getLoadComplete(BaseViewHolder holder) { return child(holder, 1); }
    @Override public View getLoadEndView(BaseViewHolder holder) { return child(holder, 2); }
    @Override public View getLoadFailView(BaseViewHolder holder) { return child(holder, 3); }
}
