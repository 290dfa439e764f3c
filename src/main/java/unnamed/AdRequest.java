package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 列表底部的加载更多视图：加载中显示进度，加载完毕显示给定的提示文字，失败时提示点击重试
 */
public class AdRequest extends BaseLoadMoreView {

    private static final String TAG_LOADING = "load_more_loading";
    private static final String TAG_COMPLETE = "load_more_complete";
    private static final String TAG_END = "load_more_end";
    private static final String TAG_FAIL = "load_more_fail";

    private final String endText;

    public AdRequest(Context context, String endText) {
        // context is not used; a null endText leaves the end view with no text.
        this.endText = endText;
    }

    /** A footer that shows no text once the list has ended. */
    public AdRequest(Context context) {
        this(context, null);
    }

    @Override
    public View getRootView(ViewGroup parent) {
        FrameLayout root = new FrameLayout(parent.getContext());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // 12 dp of vertical padding in pixels, truncated by the cast: on a density 2.75 screen
        // this is 33.
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        root.setPadding(0, padding, 0, padding);

        ProgressBar loading = new ProgressBar(parent.getContext());
        // The four state views are found again by tag in the getters below, so each tag must stay
        // unique within this root.
        loading.setTag(TAG_LOADING);
        // All four sit centered and overlapping in one FrameLayout.
        root.addView(loading, centered());

        View complete = new View(parent.getContext());
        complete.setTag(TAG_COMPLETE);
        root.addView(complete, centered());

        TextView end = new TextView(parent.getContext());
        end.setTag(TAG_END);
        end.setText(endText);
        root.addView(end, centered());

        TextView fail = new TextView(parent.getContext());
        fail.setTag(TAG_FAIL);
        root.addView(fail, centered());
        return root;
    }

    private static FrameLayout.LayoutParams centered() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    @Override
    public View getLoadingView(BaseViewHolder holder) {
        // findViewWithTag compares tags with equals, so the String constants match; it returns
        // null if no view under itemView has the tag.
        return holder.itemView.findViewWithTag(TAG_LOADING);
    }

    @Override
    public View getLoadComplete(BaseViewHolder holder) {
        return holder.itemView.findViewWithTag(TAG_COMPLETE);
    }

    @Override
    public View getLoadEndView(BaseViewHolder holder) {
        return holder.itemView.findViewWithTag(TAG_END);
    }

    @Override
    public View getLoadFailView(BaseViewHolder holder) {
        return holder.itemView.findViewWithTag(TAG_FAIL);
    }
}
