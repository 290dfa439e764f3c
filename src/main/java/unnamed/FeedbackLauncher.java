package unnamed;

import android.content.Context;

/**
 * 反馈界面启动器接口
 */
public interface FeedbackLauncher {
    /**
     * 启动反馈界面
     * @param context 上下文
     * @param apiKey 广告配置key
     * @param callback 反馈回调
     */
    void launchFrom(Context context, String apiKey, FeedbackCallback callback);
}
