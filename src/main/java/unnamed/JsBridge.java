/*
 * Exposes two methods to page JavaScript. The first makes the web view held by the current top
 * activity load a URL taken from the JSON argument. The second passes a count from the JSON
 * argument to WallPaperModuleHelper.addSetCount. Neither keeps state between calls.
 */
package unnamed;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.yao.guang.pack.view.ObservableWebView;
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper;

import java.lang.reflect.Field;

import org.json.JSONException;
import org.json.JSONObject;

public class JsBridge {

    @JavascriptInterface
    public void moveIntegral(JSONObject jsonObject) throws JSONException {
        Activity activity = ActivityUtils.getTopActivity();
        String url = jsonObject.optString(StringDecoder.decode("WENZ"));
        if (!StringUtils.isEmpty(url)) {
            try {
                // The web view is read reflectively from a private field of the top activity
                Field declaredField = activity.getClass().getDeclaredField(StringDecoder.decode("Tl5bQ1RaQGZUVWdEVEI="));
                declaredField.setAccessible(true);
                Object object = declaredField.get(activity);
                if (object instanceof ObservableWebView){
                    ((ObservableWebView) object).loadUrl(url);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @JavascriptInterface
    public void rewardFreeChance(JSONObject jsonObject) throws JSONException {
        // A missing key yields a count of 0, which is still passed on.
        int count = jsonObject.optInt(StringDecoder.decode("S0NQUnJcVV9SUg=="), 0);
        WallPaperModuleHelper.INSTANCE.addSetCount(count);
    }
}
