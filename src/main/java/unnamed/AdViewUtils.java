package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * 广告视图的挂载与移除
 */
public class AdViewUtils {

    /** 把视图从它的父容器中移除 */
    public static void removeFromParent(View view) {
        // Does nothing for a null view or one whose parent is not a ViewGroup.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** 容器离开窗口时（页面关闭）执行一次回调，用于销毁其中的广告视图 */
    public static void bindDetachCallback(ViewGroup container, View adView, Runnable onDetached) {
        if (container == null || onDetached == null) {
            return;
        }
        container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Removed first so the callback runs at most once per bind, even if the container
                // is attached again.
                v.removeOnAttachStateChangeListener(this);
                // Runs only while the ad is still in this container, so an ad moved elsewhere is
                // not destroyed.
                if (adView == null || adView.getParent() == container) {
                    onDetached.run();
                }
            }
        });
    }
}
