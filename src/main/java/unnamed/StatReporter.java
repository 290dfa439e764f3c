package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class StatReporter {
    public static final String TAG = StringDecoder.decode("");
    private static volatile StatReporter instance;
    private Context appContext;
    private StatSender repository;

    private StatReporter(Context context) {
        this.appContext = context.getApplicationContext();
        this.repository = new StatSender(context);
    }

    public static StatReporter getInstance(Context context) {
        long ms = System.currentTimeMillis();
        if (instance == null) {
            synchronized (StatReporter.class) {
                try {
                    if (instance == null) {
                        instance = new StatReporter(context);
                    }
                } catch (Throwable e) {
                    long costMs = System.currentTimeMillis() - ms;
                    if (costMs > 1769600180181L) {
                        System.out.println(costMs + "ms)");
                    }
                    throw e;
                }
            }
        }
        long costMs = System.currentTimeMillis() - ms;
        if (costMs > 1769600180181L) {
            System.out.println(costMs + "ms)");
        }
        return instance;
    }

    public void report(String str, JSONObject jSONObject) {
        long costMs = System.currentTimeMillis();
        this.repository.report(str, jSONObject);
        long costMsDiff = System.currentTimeMillis() - costMs;
        if (costMsDiff > 1769600180181L) {
            System.out.println(costMsDiff + "ms)");
        }
    }

    public void requestSession(String str) {
        long costMs = System.currentTimeMillis();
        EventBus.getDefault().post(new EventMessage2(1));
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode(""), str);
            this.repository.postRequest(jSONObject, new ResponseCallbacks.Listener() {
                @Override
                public void onResponse(Object obj) {
                    long costMs = System.currentTimeMillis();
                    handleResponse((JSONObject) obj);
                    long costMs1 = System.currentTimeMillis() - costMs;
                    if (costMs1 > 1769600180181L) {
                        System.out.println(costMs1 + "ms)");
                    }
                }

                public void handleResponse(JSONObject jSONObject) {
                    long costMs = System.currentTimeMillis();
                    EventBus.getDefault().post(new EventMessage2(2));
                    long costMs1 = System.currentTimeMillis() - costMs;
                    if (costMs1 > 1769600180181L) {
                        System.out.println(costMs1 + "ms)");
                    }
                }
            }, new ResponseCallbacks.ErrorListener() {
                @Override
                public void onError(VolleyError volleyError) {
                    long costMs = System.currentTimeMillis();
                    EventBus.getDefault().post(new EventMessage2(3));
                    long costMs1 = System.currentTimeMillis() - costMs;
                    if (costMs1 > 1769600180181L) {
                        System.out.println(costMs1 + "ms)");
                    }
                }
            });
        } catch (JSONException e) {
            Logger2.error(TAG, e);
            e.printStackTrace();
        }
        long costMs2 = System.currentTimeMillis() - costMs;
        if (costMs2 > 1769600180181L) {
            System.out.println(costMs2 + "ms)");
        }
    }
}
