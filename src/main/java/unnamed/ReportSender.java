package unnamed;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.Utils;

import org.json.JSONObject;

/**
 * 统计数据的上传方。统计服务不在本工程里：数据交给 {@link ReportSenderProvider} 写进日志，不发往任何地方，
 * 等待结果的一方得到“未发送”的错误。
 */
public final class ReportSender {

    /**
     * Built with the class, so getInstance needs no locking.
     */
    private static final ReportSender INSTANCE = new ReportSender();

    private ReportSender() {
    }

    public static ReportSender getInstance() {
        return INSTANCE;
    }

    public void send(JSONObject data, ResponseCallbacks.SuccessListener<JSONObject> successListener,
                     ResponseCallbacks.ErrorListener errorListener) {
        // The data goes only to the log sender.
        ReportSenderProvider.get().send(Utils.getApp(), "", data);
        // The success listener is never called. A caller with an error listener always hears "not
        // sent".
        if (errorListener != null) {
            errorListener.onErrorResponse(new VolleyError("not sent"));
        }
    }

    /** 重发：与 {@link #send} 相同 */
    public void sendRetry(JSONObject data, ResponseCallbacks.SuccessListener<JSONObject> successListener,
                          ResponseCallbacks.ErrorListener errorListener) {
        send(data, successListener, errorListener);
    }
}
