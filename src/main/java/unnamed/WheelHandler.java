package unnamed;

import android.os.Handler;
import android.os.Message;

import com.pipi.wallpaper.view.wheel.view.WheelView;

public final class WheelHandler extends Handler {

    private final WheelView wheelView;
    /**
     * 代表使视图无效的消息
     */
    public static final int MSG_INVALIDATE = 1000;
    /**
     * 惯性滑动的消息
     */
    public static final int MSG_FLING = 2000;
    /**
     * 指示滚动结束的消息
     */
    public static final int MSG_SCROLL_END = 3000;

    /**
     * 构造函数，用于初始化 WheelHandler 实例。
     * 将传入的 WheelView 视图对象存储到成员变量中，以便后续处理消息时使用。
     *
     * @param wheelView 要处理消息的 WheelView 视图对象
     */
    public WheelHandler(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_INVALIDATE:
                wheelView.invalidate();
                break;

            case MSG_FLING:
                wheelView.performAction(WheelView.ACTION.FLING);
                break;

            case MSG_SCROLL_END:
                wheelView.scrollEnd();
                break;
        }
    }
}
