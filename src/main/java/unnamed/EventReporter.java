package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.yao.guang.base.beans.UserInfo;
import com.yao.guang.statistics.cache.StatCacheManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter {
    private static EventReporter instance;
    private static volatile String pendingSessionId;

    private Context context;
    private EventCache eventCache;
    private List<PendingEvent> pendingEvents;

    private EventReporter(Context context) {
        this.context = context.getApplicationContext();
        this.eventCache = new EventCache(this.context);
    }

    public static String addParams(String text, String name, String value) {
        long t0 = System.currentTimeMillis();
        String result;
        try {
            JSONObject json = new JSONObject(text);
            JSONObject ad = json.optJSONObject(StringDecoder.decode(""));
            if (ad == null) {
                ad = new JSONObject();
                json.put(StringDecoder.decode(""), ad);
            }
            ad.put(StringDecoder.decode(""), name);
            ad.put(StringDecoder.decode(""), value);
            result = json.toString();
        } catch (Exception e) {
            e.printStackTrace();
            result = text;
        }
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1769600175435L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    private boolean isSameDay(long d) {
        long t0 = System.currentTimeMillis();
        Calendar diff = Calendar.getInstance();
        diff.setTimeInMillis(d);
        Calendar now = Calendar.getInstance();
        boolean same = diff.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1769600175436L) {
            System.out.println(elapsed + "ms)");
        }
        return same;
    }

    /** Sends one content event with its parameters (content, device, app and user fields). */
    public static void report(EventParams params) {
        getInstance(com.blankj.utilcode.util.Utils.getApp()).sendEvent("content_event", params.toJson());
    }

    public static EventReporter getInstance(Context context) {
        long t0 = System.currentTimeMillis();
        EventReporter result;
        try {
            if (instance == null) {
                synchronized (EventReporter.class) {
                    if (instance == null) {
                        instance = new EventReporter(context);
                    }
                }
            }
            result = instance;
        } finally {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1769600175435L) {
                System.out.println(elapsed + "ms)");
            }
        }
        return result;
    }

    public static void setPendingSessionId(String sessionId) {
        long t0 = System.currentTimeMillis();
        pendingSessionId = sessionId;
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1769600175435L) {
            System.out.println(elapsed + "ms)");
        }
    }

    private UROIAdEnum.ADN parseAdNetwork(String value) {
        long t0 = System.currentTimeMillis();
        UROIAdEnum.ADN adn;
        if (StringDecoder.decode("").equals(value)) {
            adn = UROIAdEnum.ADN.bytedance_pangle;
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1769600175436L) {
                System.out.println(elapsed + "ms)");
            }
            return adn;
        }
        if (StringDecoder.decode("").equals(value)) {
            adn = UROIAdEnum.ADN.gdt;
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1769600175436L) {
                System.out.println(elapsed + "ms)");
            }
            return adn;
        }
        if (StringDecoder.decode("").equals(value)) {
            adn = UROIAdEnum.ADN.baidu;
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1769600175436L) {
                System.out.println(elapsed + "ms)");
            }
            return adn;
        }
        adn = UROIAdEnum.ADN.other;
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1769600175436L) {
            System.out.println(elapsed + "ms)");
        }
        return adn;
    }

    private void cacheEvent(String eventName, JSONObject data) {
        long t0 = System.currentTimeMillis();
        if (pendingEvents == null) {
            pendingEvents = new ArrayList<>();
        }
        pendingEvents.add(new PendingEvent(eventName, data));
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1769600175436L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void reportUid(String uid) {
        long t0 = System.currentTimeMillis();
        try {
            JSONObject data = new JSONObject();
            data.put(StringDecoder.decode(""), uid);
            sendEvent(StringDecoder.decode(""), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1769600175435L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void reportAdEvent(int type, String category, String network, String unitId, String adId) {
        long t0 = System.currentTimeMillis();
        AdReportManager.getInstance(context).requestWithCallbacks(type, category, network, unitId, adId);
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1769600175435L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void reportOrderInfo(String orderId, String amount) {
        long t0 = System.currentTimeMillis();
        JSONObject data = new JSONObject();
        try {
            data.put(StringDecoder.decode(""), orderId);
            data.put(StringDecoder.decode(""), amount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent(StringDecoder.decode(""), data);
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1769600175436L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void reportAdInfo(AdEventListener2 adEvent, String sid, String network, int position, @Nullable Map<String, Object> extra) {
        long t0 = System.currentTimeMillis();
        AdReportManager.getInstance(context).reportAdShow(adEvent, sid, network, position, extra);
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1769600175435L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void reportAdDetail(int type, AdEventListener2 adEvent, String unitId, String network, long latency, Map<String, Object> extra) {
        long t0 = System.currentTimeMillis();
        try {
            JSONObject data = new JSONObject();
            data.put(StringDecoder.decode(""), type);
            data.put(StringDecoder.decode(""), adEvent.getAdUnitId());
            data.put(StringDecoder.decode(""), unitId);
            data.put(StringDecoder.decode(""), network);
            UserService userService = ServiceLocator.getService(UserService.class);
            UserInfo info = userService.getUserInfo();
            String city = info != null ? info.getCurrentCity() : null;
            data.put(StringDecoder.decode(""), city);
            if (latency > 0) {
                data.put(StringDecoder.decode(""), latency);
            }
            if (extra != null) {
                for (Map.Entry<String, Object> entry : extra.entrySet()) {
                    data.put(entry.getKey(), entry.getValue());
                }
            }
            sendEvent(StringDecoder.decode(""), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1769600175435L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void reportSceneEvent(String id, String network, String unitId) {
        long t0 = System.currentTimeMillis();
        if (TextUtils.isEmpty(network)) {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1769600175435L) {
                System.out.println(elapsed + "ms)");
            }
            return;
        }
        try {
            JSONObject data = new JSONObject();
            data.put(StringDecoder.decode(""), network);
            if (!TextUtils.isEmpty(unitId)) {
                data.put(StringDecoder.decode(""), unitId);
            }
            if (!TextUtils.isEmpty(id)) {
                data.put(StringDecoder.decode(""), id);
            }
            sendEvent(StringDecoder.decode(""), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1769600175435L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void reportTimedEvent(String key, long value) {
        long t0 = System.currentTimeMillis();
        try {
            JSONObject data = new JSONObject();
            data.put(StringDecoder.decode(""), key);
            data.put(StringDecoder.decode(""), value);
            sendEvent(StringDecoder.decode(""), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1769600175435L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void reportAdExtended(AdEventListener2 adEvent, String sid, String network, int position, @Nullable Map<String, Object> extra, Map<String, Object> detail) {
        long t0 = System.currentTimeMillis();
        AdReportManager.getInstance(context).reportAdClickExtended(adEvent, sid, network, position, extra, detail);
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1769600175435L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void reportPing() {
        long t0 = System.currentTimeMillis();
        sendEvent(StringDecoder.decode(""), null);
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1769600175436L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void flushCache(boolean force) {
        long t0 = System.currentTimeMillis();
        if (force) {
            if (pendingEvents != null) {
                for (PendingEvent event : pendingEvents) {
                    sendEvent(event.eventName, event.data);
                }
                pendingEvents.clear();
            }
            StatCacheManager cache = StatCacheManager.getInstance(context);
            cache.flush();
        }
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1769600175436L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void reportTrade(String tradeNo, String data) {
        long t0 = System.currentTimeMillis();
        try {
            JSONObject tradeInfo = new JSONObject();
            tradeInfo.put(StringDecoder.decode(""), tradeNo);
            if (!TextUtils.isEmpty(data)) {
                tradeInfo.put(StringDecoder.decode(""), data);
            }
            sendEvent(StringDecoder.decode(""), tradeInfo);
            ReportSenderProvider.get().send(context, StringDecoder.decode(""), tradeInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1769600175435L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void reportSource(String source) {
        long t0 = System.currentTimeMillis();
        try {
            JSONObject data = new JSONObject();
            data.put(StringDecoder.decode(""), source);
            sendEvent(StringDecoder.decode(""), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1769600175435L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void reportAdClick(AdEventListener2 adEvent, String sid, String network, int position, @Nullable Map<String, Object> extra) {
        long t0 = System.currentTimeMillis();
        AdReportManager.getInstance(context).reportAdClick(adEvent, sid, network, position, extra);
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1769600175435L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void reportMap(String eventName, Map<?, ?> dataMap) {
        long t0 = System.currentTimeMillis();
        try {
            sendEvent(eventName, dataMap == null ? null : new JSONObject(dataMap));
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1769600175435L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void reportAdFailure(int type, String network, String unitId, String placementId) {
        long t0 = System.currentTimeMillis();
        try {
            JSONObject data = new JSONObject();
            data.put(StringDecoder.decode(""), type);
            data.put(StringDecoder.decode(""), network);
            data.put(StringDecoder.decode(""), unitId);
            if (!TextUtils.isEmpty(placementId)) {
                data.put(StringDecoder.decode(""), placementId);
            }
            sendEvent(StringDecoder.decode(""), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1769600175435L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void saveSessionStats() {
        long t0 = System.currentTimeMillis();
        StatCacheManager cache = StatCacheManager.getInstance(context);
        cache.saveSessionInfo(new SessionInfoBuilder().build());
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1769600175435L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void placeholder() {
        long t0 = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1769600175436L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void sendEvent(String eventName, JSONObject data) {
        long t0 = System.currentTimeMillis();
        AppConfig2 config = ServiceLocator.getService(AppConfig2.class);
        if (config.isBlocked()) {
            cacheEvent(eventName, data);
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1769600175435L) {
                System.out.println(elapsed + "ms)");
            }
        } else {
            eventCache.put(eventName, data);
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1769600175435L) {
                System.out.println(elapsed + "ms)");
            }
        }
    }

    public void reportCachedText(String text) {
        long t0 = System.currentTimeMillis();
        try {
            JSONObject data = new JSONObject();
            data.put(StringDecoder.decode(""), text);
            if (!TextUtils.isEmpty(pendingSessionId)) {
                data.put(StringDecoder.decode(""), pendingSessionId);
                pendingSessionId = null;
            }
            sendEvent(StringDecoder.decode(""), data);
            ReportSenderProvider.get().send(context, StringDecoder.decode(""), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1769600175435L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void reportClickUrl(String url, long timestamp) {
        long t0 = System.currentTimeMillis();
        if (!TextUtils.isEmpty(url) && timestamp > 0) {
            if (!isSameDay(timestamp)) {
                AdLogger.error(null, StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - t0;
                if (elapsed > 1769600175436L) {
                    System.out.println(elapsed + "ms)");
                }
                return;
            }
            Uri.Builder builder = Uri.parse(url).buildUpon();
            builder.appendQueryParameter(StringDecoder.decode(""), StringDecoder.decode(""));
            builder.appendQueryParameter(StringDecoder.decode(""), String.valueOf(System.currentTimeMillis()));
            String finalUrl = builder.build().toString();
            AdLogger.info(null, StringDecoder.decode("") + finalUrl);
            eventCache.requestUrl(finalUrl);
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1769600175436L) {
                System.out.println(elapsed + "ms)");
            }
            return;
        }
        AdLogger.error(null, StringDecoder.decode(""));
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1769600175436L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void reportCustomEvent(String eventName, JSONObject data) {
        long t0 = System.currentTimeMillis();
        try {
            if (data == null) {
                data = new JSONObject();
            }
            data.put(StringDecoder.decode(""), eventName);
            sendEvent(StringDecoder.decode(""), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1769600175435L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void reportDeviceInfo() {
        long t0 = System.currentTimeMillis();
        JSONObject data = new JSONObject();
        try {
            data.put(StringDecoder.decode(""), StringDecoder.decode(""));
            data.put(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppConfig2 config = ServiceLocator.getService(AppConfig2.class);
        config.sendEvent(StringDecoder.decode(""), data);
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1769600175435L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void reportAdExposure(AdEventListener2 adEvent, String sid, String network, int position, @Nullable Map<String, Object> extra, Map<String, Object> detail) {
        long t0 = System.currentTimeMillis();
        AdReportManager.getInstance(context).reportAdShowExtended(adEvent, sid, network, position, extra, detail);
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1769600175435L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void reportSecondaryCustomEvent(String eventName, JSONObject data) {
        long t0 = System.currentTimeMillis();
        try {
            if (data == null) {
                data = new JSONObject();
            }
            data.put(StringDecoder.decode(""), eventName);
            sendEvent(StringDecoder.decode(""), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1769600175435L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void reportAdTrack(String network, String unitId, String placementId, int position, @Nullable Map<String, Object> extra) {
        long t0 = System.currentTimeMillis();
        AdReportManager.getInstance(context).reportAdFill(network, unitId, placementId, position, extra);
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1769600175435L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public class PendingEvent {
        public String eventName;
        public JSONObject data;

        public PendingEvent(String eventName, JSONObject data) {
            this.eventName = eventName;
            this.data = data;
        }
    }
}
