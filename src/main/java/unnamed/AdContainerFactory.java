package unnamed;

import android.view.ViewGroup;

/**
 * 由布局中的占位 ViewGroup 造出广告容器
 */
public final class AdContainerFactory {

    private AdContainerFactory() {
    }

    /**
     * Each call wraps the group in a new container; nothing is cached or shared between calls.
     */
    public static AdContainer createContainer(ViewGroup group) {
        AdContainer container = new AdContainer();
        container.setContainer(group);
        return container;
    }
}
