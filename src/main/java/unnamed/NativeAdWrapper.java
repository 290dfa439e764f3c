package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.NativeResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 百度原生（含视频素材）广告的内容
 */
public class NativeAdWrapper extends AdContent {

    private final Context context;
    private final NativeResponse response;
    private final AdListener listener;
    private Activity activity;

    public NativeAdWrapper(Context context, NativeResponse response, AdListener listener) {
        this.context = context;
        this.response = response;
        this.listener = listener;
    }

    /** 在页面上展示：记下页面并通知展示回调 */
    public void attachActivity(Activity activity) {
        // Each call reports a display again.
        this.activity = activity;
        notifyDisplayed();
    }

    @Override
    public List<String> getImageUrls() {
        List<String> urls = new ArrayList<>();
        // At most one URL, the response's main image; the list is empty when there is none.
        if (response != null && response.getImageUrl() != null) {
            urls.add(response.getImageUrl());
        }
        return urls;
    }

    public Context getContext() {
        // The attached page when there is one, else the context given at creation.
        return activity != null ? activity : context;
    }

    public AdListener getListener() {
        return listener;
    }
}
