package unnamed;

public interface SizeListener {

    // 大小改变的通知
    void onSizeChanged(float width, float height);
}
