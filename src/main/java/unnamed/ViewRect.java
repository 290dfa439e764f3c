package unnamed;

import androidx.annotation.IntRange;

public class ViewRect {
    public int left;
    public int top;
    @IntRange(from = 0)
    public int width;
    @IntRange(from = 0)
    public int height;

    public ViewRect(int left, int top, @IntRange(from = 0) int width, @IntRange(from = 0) int height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }
}
