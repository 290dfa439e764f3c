package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.yao.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告事件上报统一入口，负责组装扩展参数并交由上报发送器处理。
 */
public class AdReportManager {
    private static volatile AdReportManager instance;
    private Context appContext;
    private ReportDatabase store;

    private AdReportManager(Context context) {
        this.appContext = context.getApplicationContext();
        store = new ReportDatabase(context.getApplicationContext());
    }

    public static AdReportManager getInstance(Context appContext) {
        long t_timer_ms = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AdReportManager.class) {
                if (instance == null) {
                    instance = new AdReportManager(appContext);
                }
            }
        }
        long t_total = System.currentTimeMillis() - t_timer_ms;
        if (t_total > 1769600175451L) {
            System.out.println(t_total + "ms)");
        }
        return instance;
    }

    public void requestWithCallbacks(int mediaId, String positionId, String timeStamp, String reportInfo, String paramExtra) {
        long t_timer_ms = System.currentTimeMillis();
        store.request(mediaId, positionId, timeStamp, reportInfo, paramExtra,
                (response) -> {
            long t_timer_ms2 = System.currentTimeMillis();
                    AdLogger.info(null, StringDecoder.decode(""));
            long t_total2 = System.currentTimeMillis() - t_timer_ms2;
            if (t_total2 > 1769600175451L) {
                System.out.println(t_total2 + "ms)");
            }
        },
                (error) -> {
            long t_timer_ms3 = System.currentTimeMillis();
                    AdLogger.error(null, StringDecoder.decode("") + error.getMessage());
            long t_total3 = System.currentTimeMillis() - t_timer_ms3;
            if (t_total3 > 1769600175451L) {
                System.out.println(t_total3 + "ms)");
            }
        });
        long t_total = System.currentTimeMillis() - t_timer_ms;
        if (t_total > 1769600175451L) {
            System.out.println(t_total + "ms)");
        }
    }

    public void reportAdRequest(String positionId, String reportInfo, String timeStamp, int reportType, Map<String, Object> paramExtra) {
        long t_timer_ms = System.currentTimeMillis();
        reportEvent(positionId, reportInfo, timeStamp, reportType, 2, null, paramExtra);
        long t_total = System.currentTimeMillis() - t_timer_ms;
        if (t_total > 1769600175451L) {
            System.out.println(t_total + "ms)");
        }
    }

    public void reportAdFill(String positionId, String reportInfo, String timeStamp, int reportType, Map<String, Object> paramExtra) {
        long t_timer_ms = System.currentTimeMillis();
        reportEvent(positionId, reportInfo, timeStamp, reportType, 3, null, paramExtra);
        long t_total = System.currentTimeMillis() - t_timer_ms;
        if (t_total > 1769600175451L) {
            System.out.println(t_total + "ms)");
        }
    }

    public void reportAdError(String positionId, String reportInfo, String timeStamp, int reportType, Map<String, Object> paramExtra) {
        long t_timer_ms = System.currentTimeMillis();
        reportEvent(positionId, reportInfo, timeStamp, reportType, 4, null, paramExtra);
        long t_total = System.currentTimeMillis() - t_timer_ms;
        if (t_total > 1769600175451L) {
            System.out.println(t_total + "ms)");
        }
    }

    public void reportAdClick(AdEventListener2 listener, String reportInfo, String timeStamp, int reportType, Map<String, Object> paramExtra) {
        long t_timer_ms = System.currentTimeMillis();
        reportEvent(listener.getPlacementId(), reportInfo, timeStamp, reportType, 0, listener, paramExtra);
        long t_total = System.currentTimeMillis() - t_timer_ms;
        if (t_total > 1769600175451L) {
            System.out.println(t_total + "ms)");
        }
    }

    public void reportAdShowExtended(AdEventListener2 listener, String reportInfo, String timeStamp, int reportType, Map<String, Object> paramExtra, Map<String, Object> extendedParams) {
        long t_timer_ms = System.currentTimeMillis();
        buildPayload(listener.getPlacementId(), reportInfo, timeStamp, reportType, 1, listener, paramExtra, extendedParams);
        long t_total = System.currentTimeMillis() - t_timer_ms;
        if (t_total > 1769600175451L) {
            System.out.println(t_total + "ms)");
        }
    }

    public void reportAdClickExtended(AdEventListener2 listener, String reportInfo, String timeStamp, int reportType, Map<String, Object> paramExtra, Map<String, Object> extendedParams) {
        long t_timer_ms = System.currentTimeMillis();
        buildPayload(listener.getPlacementId(), reportInfo, timeStamp, reportType, 0, listener, paramExtra, extendedParams);
        long t_total = System.currentTimeMillis() - t_timer_ms;
        if (t_total > 1769600175451L) {
            System.out.println(t_total + "ms)");
        }
    }

    public void reportAdImpression(String positionId, String timeStamp, int reportType, Map<String, Object> paramExtra) {
        long t_timer_ms = System.currentTimeMillis();
        reportEvent(positionId, StringDecoder.decode(""), timeStamp, reportType, 5, null, paramExtra);
        long t_total = System.currentTimeMillis() - t_timer_ms;
        if (t_total > 1769600175451L) {
            System.out.println(t_total + "ms)");
        }
    }

    public void reportAdShow(AdEventListener2 listener, String reportInfo, String timeStamp, int reportType, Map<String, Object> paramExtra) {
        long t_timer_ms = System.currentTimeMillis();
        reportEvent(listener.getPlacementId(), reportInfo, timeStamp, reportType, 1, listener, paramExtra);
        long t_total = System.currentTimeMillis() - t_timer_ms;
        if (t_total > 1769600175451L) {
            System.out.println(t_total + "ms)");
        }
    }

    public void reportAdLoad(AdEventListener2 listener, String reportInfo, String timeStamp, int reportType, Map<String, Object> paramExtra, Map<String, Object> extendedParams) {
        long t_timer_ms = System.currentTimeMillis();
        buildPayload(listener.getPlacementId(), reportInfo, timeStamp, reportType, 6, listener, paramExtra, extendedParams);
        long t_total = System.currentTimeMillis() - t_timer_ms;
        if (t_total > 1769600175451L) {
            System.out.println(t_total + "ms)");
        }
    }

    private void reportEvent(String positionId, String reportInfo, String timeStamp, int reportType, int eventType, AdEventListener2 listener, Map<String, Object> paramExtra) {
        long t_timer_ms = System.currentTimeMillis();
        buildPayload(positionId, reportInfo, timeStamp, reportType, eventType, listener, paramExtra, null);
        long t_total = System.currentTimeMillis() - t_timer_ms;
        if (t_total > 1769600175451L) {
            System.out.println(t_total + "ms)");
        }
    }

    private void buildPayload(String positionId, String reportInfo, String timeStamp, int reportType, int eventType, AdEventListener2 listener, Map<String, Object> paramExtra, Map<String, Object> extendedParams) {
        long t_timer_ms = System.currentTimeMillis();
        JSONObject payload = new JSONObject();
        int placementId = -1;
        try {
            placementId = Integer.parseInt(positionId);
        } catch (Exception e) {
        }

        try {
            payload.put(StringDecoder.decode(""), placementId);
            payload.put(StringDecoder.decode(""), reportInfo);
            payload.put(StringDecoder.decode(""), eventType);
            payload.put(StringDecoder.decode(""), timeStamp);
            payload.put(StringDecoder.decode(""), reportType > 0 ? String.valueOf(reportType) : "");
            payload.put(StringDecoder.decode(""), StringDecoder.decode(TextUtils.equals(reportInfo, StringDecoder.decode("")) ? "" : ""));
            if (paramExtra != null) {
                for (Map.Entry<String, Object> entry : paramExtra.entrySet()) {
                    payload.put(entry.getKey(), entry.getValue());
                }
            }
            Map<String, Object> adExtParamMap = extendedParams;
            if (adExtParamMap == null) {
                adExtParamMap = new HashMap<>();
            }

            UserService userService = ServiceLocator.get(UserService.class);
            UserInfo user = userService.getUserInfo();
            String userCity = null;
            if (user != null) {
                userCity = user.getCurrentCity();
            }
            adExtParamMap.put(StringDecoder.decode(""), userCity);

            JSONObject adExtParam = new JSONObject(adExtParamMap);
            payload.put(StringDecoder.decode(""), adExtParam);

            CounterService counterService = ServiceLocator.get(CounterService.class);
            int queued = counterService.getPendingCount(appContext);
            if (queued > 0) {
                payload.put(StringDecoder.decode(""), queued);
            }
            int sent = counterService.getSentCount(appContext);
            if (sent > 0) {
                payload.put(StringDecoder.decode(""), sent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        dispatchPayload(payload, eventType);
        long t_total = System.currentTimeMillis() - t_timer_ms;
        if (t_total > 1769600175451L) {
            System.out.println(t_total + "ms)");
        }
    }

    private void dispatchPayload(@NonNull JSONObject payload, int eventType) {
        long t_timer_ms = System.currentTimeMillis();
        String eventName;
        switch (eventType) {
            case 0:
                eventName = StringDecoder.decode("");
                break;
            case 1:
                eventName = StringDecoder.decode("");
                break;
            case 2:
            default:
                eventName = "";
                break;
            case 3:
                eventName = StringDecoder.decode("");
                break;
            case 4:
                eventName = StringDecoder.decode("");
                break;
            case 5:
                eventName = StringDecoder.decode("");
                break;
            case 6:
                eventName = StringDecoder.decode("");
                break;
        }

        if (TextUtils.isEmpty(eventName)) {
            long t_total = System.currentTimeMillis() - t_timer_ms;
            if (t_total > 1769600175451L) {
                System.out.println(t_total + "ms)");
            }
            return;
        }

        JSONObject extParam = payload.optJSONObject(StringDecoder.decode(""));
        if (extParam != null) {
            payload.remove(StringDecoder.decode(""));
            try {
                Iterator<String> it = extParam.keys();
                while (it.hasNext()) {
                    String key = it.next();
                    payload.put(key, extParam.opt(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        ReportSenderProvider.get().send(appContext, eventName, payload);
        long t_total = System.currentTimeMillis() - t_timer_ms;
        if (t_total > 1769600175451L) {
            System.out.println(t_total + "ms)");
        }
    }
}
