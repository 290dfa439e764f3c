// Stand-in for BRV's DefaultDecoration: leaves a gap of the divider's width between items.
package com.drake.brv;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.drake.brv.annotaion.DividerOrientation;

public class DefaultDecoration extends RecyclerView.ItemDecoration {
    private final Context context;
    private DividerOrientation orientation = DividerOrientation.HORIZONTAL;
    private int size = 1;

    public DefaultDecoration(Context context) { this.context = context; }

    public DividerOrientation getOrientation() { return orientation; }

    public void setOrientation(DividerOrientation orientation) { this.orientation = orientation; }

    /** The gap in pixels, or in dp when {@code dp} is true. */
    public void setDivider(int width, boolean dp) {
        size = dp ? Math.round(width * context.getResources().getDisplayMetrics().density) : width;
    }

    public void setDivider(int width) { setDivider(width, false); }

    /**
     * Only the offsets are set and nothing is drawn in the gap, whereas BRV paints the divider's
     * colour or drawable there.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (position == RecyclerView.NO_POSITION || adapter == null) return;
        int count = adapter.getItemCount();
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            int span = ((GridLayoutManager) manager).getSpanCount();
            boolean lastRow = position / span == (count - 1) / span;
            boolean lastColumn = position % span == span - 1;
            if (orientation != DividerOrientation.VERTICAL && !lastRow) outRect.bottom = size;
            if (orientation != DividerOrientation.HORIZONTAL && !lastColumn) outRect.right = size;
        } else if (manager instanceof LinearLayoutManager && position < count - 1) {
            // In a plain list the gap goes between items along the list.
            if (((LinearLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL) outRect.right = size;
            else outRect.bottom = size;
        }
    }
}
