package unnamed;

import android.view.View;
import android.view.ViewGroup;

public class AdContainer {
    private static String adId;

    public static String getAdId() {
        return adId;
    }
    private boolean containerView;

    public boolean getContainerView() {
        return containerView;
    }
    private static String id;

    public static String getId() {
        return id;
    }
    private String requestId;

    public String getRequestId() {
        return requestId;
    }
    private static String sourceId;

    public static String getSourceId() {
        return sourceId;
    }
    private ViewGroup viewGroup;

    public ViewGroup getViewGroup() {
        return viewGroup;
    }
}
