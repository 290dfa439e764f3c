package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.UUID;

/**
 * 广告的展示容器：承载广告视图的 ViewGroup，以及一次请求的标识
 */
public class AdContainer {

    /** 按视图类型造出列表项的工厂 */
    public interface HolderFactory {
        Object create(int viewType, android.content.Context context, ViewGroup parent, AdContent content);
    }

    /**
     * Fixed per container, and every id getter below returns this same random UUID.
     */
    private final String requestId = UUID.randomUUID().toString();
    private ViewGroup container;
    private HolderFactory holderFactory;
    /** 容器造出时的开机时长，广告统计据此算出等待时间 */
    private final long cachedUptime = android.os.SystemClock.uptimeMillis();
    private org.json.JSONObject extras;

    public ViewGroup getContainer() {
        return container;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public ViewGroup getAdRoot() {
        return container;
    }

    /**
     * All these setters go through setContainer, so they replace the same single field.
     */
    public void setAdRoot(ViewGroup adRoot) {
        setContainer(adRoot);
    }

    public void setContainerView(ViewGroup container) {
        setContainer(container);
    }

    public void attachTo(ViewGroup container) {
        setContainer(container);
    }

    public ViewGroup getContainerView() {
        return container;
    }

    public ViewGroup getViewGroup() {
        return container;
    }

    public void setHolderFactory(HolderFactory holderFactory) {
        this.holderFactory = holderFactory;
    }

    public HolderFactory getHolderFactory() {
        return holderFactory;
    }

    /** 把广告视图放进容器，替换原有内容 */
    public void show(View adView) {
        // Does nothing without a container or a view.
        if (container == null || adView == null) {
            return;
        }
        // The view is detached from any old parent first, because addView throws if it still has
        // one.
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        // Earlier content is cleared, so the container holds only this view.
        container.removeAllViews();
        container.addView(adView);
        // Made visible whatever its visibility was before.
        container.setVisibility(View.VISIBLE);
    }

    public String getRequestId() {
        return requestId;
    }

    public String getId() {
        return requestId;
    }

    public String getAdId() {
        return requestId;
    }

    public String getAdKey() {
        return requestId;
    }

    /** 容器已挂在窗口上 */
    public boolean isActive() {
        // False with no container, or while it is not attached to a window.
        return container != null && container.isAttachedToWindow();
    }

    public String getSourceId() {
        return requestId;
    }

    public long getCachedUptime() {
        return cachedUptime;
    }

    /** 随请求上报的附加参数 */
    public org.json.JSONObject getExtras() {
        return extras;
    }

    public void setExtras(org.json.JSONObject extras) {
        this.extras = extras;
    }

    /** 开屏广告关闭后是否留下点睛小窗：容器没有要求 */
    public boolean isClickEyeEnabled() {
        return false;
    }

    /** 请求发起处（容器所在页面）的类名 */
    public String getTarget() {
        // Null with no container. Otherwise it is the class of the container's context.
        return container != null ? container.getContext().getClass().getName() : null;
    }
}
