// Stand-in for the maker SDK's com.pipi.wallpaper.view.wheel.view.WheelView: a wheel of text items that settles on the nearest one.
package com.pipi.wallpaper.view.wheel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {
    public enum ACTION { CLICK, FLING, DAGGLE }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> items = new ArrayList<>();
    private float itemHeight;
    private float scrollY;
    private int selectedIndex;
    private OnItemSelectedListener listener;

    public WheelView(Context context) { this(context, null); }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
        itemHeight = paint.getTextSize() * 2;
    }

    public void setItems(List<String> list) {
        items.clear();
        if (list != null) items.addAll(list);
        scrollY = 0;
        selectedIndex = 0;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener l) { listener = l; }

    public int getSelectedIndex() { return selectedIndex; }

    /** Moves the wheel so that the nearest item sits in the middle (after a click, fling or drag). */
    public void performAction(ACTION action) {
        if (items.isEmpty()) return;
        int index = Math.round(scrollY / itemHeight);
        index = Math.max(0, Math.min(items.size() - 1, index));
        scrollY = index * itemHeight;
        invalidate();
    }

    /** The scroll has stopped: the middle item is the selected one. */
    public void scrollEnd() {
        performAction(ACTION.FLING);
        if (items.isEmpty()) return;
        selectedIndex = Math.round(scrollY / itemHeight);
        if (listener != null) listener.onItemSelected(selectedIndex);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        for (int i = 0; i < items.size(); i++) {
            float y = centerY + i * itemHeight - scrollY;
            if (y < -itemHeight || y > getHeight() + itemHeight) continue;
            canvas.drawText(items.get(i), getWidth() / 2f, y + paint.getTextSize() / 3, paint);
        }
    }
}
