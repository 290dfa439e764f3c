package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.NativeResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 百度信息流广告的内容
 */
public class FeedAdView extends AdContent {

    private final Context context;
    private final NativeResponse response;
    private final AdListener listener;
    private Activity activity;

    public FeedAdView(Context context, NativeResponse response, AdListener listener) {
        this.context = context;
        this.response = response;
        this.listener = listener;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /** 在页面上展示：记下页面并通知展示回调 */
    public void show(Activity activity) {
        // The activity is stored before listeners are told, so getContext already returns it
        // inside the callback.
        setActivity(activity);
        notifyDisplayed();
    }

    @Override
    public List<String> getImageUrls() {
        List<String> urls = new ArrayList<>();
        if (response != null && response.getImageUrl() != null) {
            urls.add(response.getImageUrl());
        }
        return urls;
    }

    public NativeResponse getResponse() {
        return response;
    }

    /**
     * Prefers the activity once one is set, and falls back to the constructor's context.
     */
    public Context getContext() {
        return activity != null ? activity : context;
    }

    public AdListener getListener() {
        return listener;
    }
}
