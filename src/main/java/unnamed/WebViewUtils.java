/*
 * Static helpers that drive Android WebViews: they splice arguments into script text, run or check
 * scripts, route URLs to another activity or back to the caller, apply a fixed set of WebSettings,
 * post JSON bodies and relay messages on the default EventBus. configureWebView applies settings
 * and then adds the view to a shared list of weak references. setBlockNetworkImages later walks
 * that list to change every live view at once. Both list users lock on the class object and prune
 * cleared references as they go. Each method times itself and prints the elapsed milliseconds only
 * past a fixed threshold.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebViewUtils {
    /**
     * Returns the script unchanged when it is null or blank, when par is null, or when the marker
     * text is absent; otherwise it inserts one value just after the first character of the
     * marker's first occurrence.
     */
    public static String insertQuotedArg(String script, Object par) {
        // Start time for the elapsed print at the end; the print fires only when the difference
        // exceeds the fixed threshold, and the same pattern repeats in every method below.
        long t0 = System.currentTimeMillis();
        long elapsed;
        if (!(((script == null) || TextUtils.isEmpty(script.trim())) || par == null)) {
            int index = script.indexOf(StringDecoder.decode(""));
            if (index != -1) {
                // String values are wrapped in the decoded prefix and suffix; any other object is
                // concatenated through its toString form.
                Object quoted = par instanceof String ? (((StringDecoder.decode("") + par) + StringDecoder.decode(""))) : par;
                // The split point is one past the marker's start, so a marker found at index 5
                // yields substring(0, 6) + value + substring(6).
                index++;
                script = (script.substring(0, index) + quoted) + script.substring(index, script.length());
            }
        }
        elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1769600180562L) {
            System.out.println(elapsed + "ms)");
        }
        return script;
    }

    /**
     * Weak references let registered WebViews be collected without being removed here;
     * registerWebView and setBlockNetworkImages guard it with the class lock and create or prune
     * it lazily.
     */
    private static ArrayList<WeakReference<WebView>> webViewRefs;

    /**
     * Runs the script only when the view and script are non-null and the script is not blank; any
     * exception from evaluation is printed and swallowed, so callers never see it.
     */
    public static void evaluateScript(DWebView webView, String script) {
        long t0 = System.currentTimeMillis();
        long elapsed;
        if (((webView != null) && (script != null)) && (!TextUtils.isEmpty(script.trim()))) {
            try {
                webView.evaluateJavascript(script);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1769600180562L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Reports through the callback whether a script passes a check done inside the page; an empty
     * script gets false at once, and both a failure and an SDK below 19 get true.
     */
    public static void checkScript(WebView webView, String script, ValueCallback<Boolean> callback) {
        long t0 = System.currentTimeMillis();
        long elapsed;
        if (TextUtils.isEmpty(script) && (callback != null)) {
            callback.onReceiveValue(false);
            elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1769600180562L) {
                System.out.println(elapsed + "ms)");
            }
            return;
        }
        // 0x13 is API 19, where evaluateJavascript with a result callback is available; older
        // devices skip the check and are answered true.
        if (Build.VERSION.SDK_INT >= 0x00000013) {
            try {
                // replaceAll treats both decoded patterns as regular expressions; the cleaned
                // script is then substituted twice into the format template.
                String execJs0 = script.replaceAll(StringDecoder.decode(""), "").replaceAll(StringDecoder.decode(""), "");
                String execJs = String.format(StringDecoder.decode(""), execJs0, execJs0);
                // The result callback runs later, when the page returns its value, so the outer
                // timing covers only dispatching the script; the answer is true only when the
                // returned string equals the decoded expected value.
                webView.evaluateJavascript(execJs, s ->
                {
                    long t01 = System.currentTimeMillis();
                    long callbackElapsed;
                    if (callback != null) {
                        callback.onReceiveValue(TextUtils.equals(StringDecoder.decode(""), s));
                    }
                    callbackElapsed = System.currentTimeMillis() - t01;
                    if (callbackElapsed > 1769600180562L) {
                        System.out.println(callbackElapsed + "ms)");
                    }
                });
            } catch (Exception ignore) {
                // An exception while building or dispatching the script answers true, the same as
                // an unsupported device.
                if (callback != null) {
                    callback.onReceiveValue(true);

                }
            }
        } else if (callback != null) {
            callback.onReceiveValue(true);
        }
        elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1769600180562L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Returns false for URLs starting with either of the first two prefixes and true without
     * launching anything for internal URLs; otherwise it tries to open the URL in another
     * activity.
     */
    public static boolean openExternalUrl(Context context, String url) {
        long t0 = System.currentTimeMillis();
        long elapsed;
        if (url.startsWith(StringDecoder.decode(""))) {
            elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1769600180562L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        } else if (url.startsWith(StringDecoder.decode(""))) {
            elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1769600180562L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        } else if (isInternalUrl(url)) {
            elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1769600180562L) {
                System.out.println(elapsed + "ms)");
            }
            return true;
        } else {
            try {
                // A failed launch, such as no activity handling the intent, is ignored, so true is
                // returned whether or not an activity started.
                Intent intent = new Intent(StringDecoder.decode(""), Uri.parse(url));
                context.startActivity(intent);
            } catch (Exception ignore) {
            }
            elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1769600180562L) {
                System.out.println(elapsed + "ms)");
            }
            return true;
        }
    }

    /**
     * A null URL counts as internal; otherwise the URL is internal when it starts with any of four
     * decoded prefixes, checked in order.
     */
    private static boolean isInternalUrl(String url) {
        long t0 = System.currentTimeMillis();
        long elapsed;
        if (url == null) {
            elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1769600180562L) {
                System.out.println(elapsed + "ms)");
            }
            return true;
        }
        if (url.startsWith(StringDecoder.decode(""))) {
            elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1769600180562L) {
                System.out.println(elapsed + "ms)");
            }
            return true;
        }
        if (url.startsWith(StringDecoder.decode(""))) {
            elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1769600180562L) {
                System.out.println(elapsed + "ms)");
            }
            return true;
        }
        if (url.startsWith(StringDecoder.decode(""))) {
            elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1769600180562L) {
                System.out.println(elapsed + "ms)");
            }
            return true;
        } else {
            boolean matches = url.startsWith(StringDecoder.decode(""));
            elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1769600180562L) {
                System.out.println(elapsed + "ms)");
            }
            return matches;
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void configureWebView(Context context, WebView webView, boolean enableWebContentsDebug) {
        long t0 = System.currentTimeMillis();
        long elapsed;
        if ((webView != null) && (context != null)) {
            Context ctx = context.getApplicationContext();

            if (Build.VERSION.SDK_INT >= 19) {
                // This switch is static, so it affects every WebView in the process, not only this
                // one.
                WebView.setWebContentsDebuggingEnabled(enableWebContentsDebug);
            }

            webView.setWebChromeClient(new WebChromeClient());
            WebSettings settings = webView.getSettings();
            // With no settings the method returns before registering, so setBlockNetworkImages
            // will not reach this view.
            if (settings == null) {
                elapsed = System.currentTimeMillis() - t0;
                if (elapsed > 1769600180562L) {
                    System.out.println(elapsed + "ms)");
                }
                return;
            }
            settings.setJavaScriptEnabled(true);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setDomStorageEnabled(true);
            settings.setUseWideViewPort(true);

            settings.setLoadWithOverviewMode(true);
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(true);

            // Pinch zoom stays enabled through the built-in controls while their on-screen buttons
            // are hidden.
            settings.setDisplayZoomControls(false);

            settings.setAllowFileAccess(true);
            settings.setLoadsImagesAutomatically(true);
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
            settings.setSupportMultipleWindows(false);

            settings.setDatabaseEnabled(true);
            // getDir creates the private directory if it is missing, and its path becomes the
            // WebView database path.
            String cacheDirPath = ctx.getDir(StringDecoder.decode(""), Context.MODE_PRIVATE).getPath();
            settings.setDatabasePath(cacheDirPath);

            settings.setGeolocationEnabled(true);

            settings.setTextZoom(100);
            // Pages loaded from file URLs may not read other file URLs or other origins, even
            // though file access itself is allowed above.
            settings.setAllowUniversalAccessFromFileURLs(false);
            settings.setAllowFileAccessFromFileURLs(false);
            // Adds the view to the weak list so later setBlockNetworkImages calls reach it;
            // registering the same view again leaves a single entry.
            registerWebView(webView);
            if (Build.VERSION.SDK_INT >= 21) {
                // From API 21, compatibility mode lets a secure page load some insecure
                // subresources.
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            removeLegacyInterfaces(webView);
            elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1769600180562L) {
                System.out.println(elapsed + "ms)");
            }
            return;
        }
        elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1769600180562L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Posts a wrapper object with two decoded keys set to 0 and the payload under a third key; a
     * null payload makes JSONObject.put drop that key, and if building fails the partly filled
     * object is still posted.
     */
    public static void postJson(WebView webView, String url, JSONObject jsonObject) {
        long t0 = System.currentTimeMillis();
        long elapsed;
        JSONObject postData = new JSONObject();
        try {
            postData.put(StringDecoder.decode(""), 0);
            postData.put(StringDecoder.decode(""), 0);
            postData.put(StringDecoder.decode(""), jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // getBytes uses the platform default charset, which on Android is UTF-8.
        webView.postUrl(url, postData.toString().getBytes());
        elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1769600180562L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Drops null data silently; otherwise it wraps type and data in a JsEventMessage and posts it
     * on the default EventBus, whose subscribers are chosen by the message class.
     */
    public static void postEvent(int type, String jsonData) {
        long t0 = System.currentTimeMillis();
        long elapsed;
        if (jsonData == null) {
            elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1769600180562L) {
                System.out.println(elapsed + "ms)");
            }
            return;
        }
        JsEventMessage ev = new JsEventMessage(type, jsonData);
        EventBus.getDefault().post(ev);
        elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1769600180562L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Adds a weak reference to the view unless it is already registered, pruning null or cleared
     * references on the way; a null view is ignored.
     */
    public static void registerWebView(WebView webView) {
        long t0 = System.currentTimeMillis();
        try
        {
            if (webView == null) {
                return;
            }
            // Locks on the class, like setBlockNetworkImages, so the list is never walked and
            // changed by two threads at once.
            synchronized (WebViewUtils.class) {
                if (webViewRefs == null) {
                    webViewRefs = new ArrayList<>();
                }

                // Dead entries are collected and removed after the loop, because removing them
                // from the list during the iterator's walk would throw
                // ConcurrentModificationException.
                ArrayList<WeakReference<WebView>> refsToDelete = new ArrayList<>();
                Iterator<WeakReference<WebView>> itor = webViewRefs.iterator();
                while (itor.hasNext()) {
                    WeakReference<WebView> weakRef = itor.next();
                    if (weakRef == null) {
                        refsToDelete.add(weakRef);
                    } else {
                        if (weakRef.get() == null) {
                            refsToDelete.add(weakRef);
                        } else {
                            // Identity, not equals, decides a match; the early return also skips
                            // the prune, so cleared entries found so far stay until a later call.
                            if (weakRef.get() == webView){
                                // already registered, leave the list untouched
                                return;
                            }
                        }
                    }
                }
                webViewRefs.removeAll(refsToDelete);
                webViewRefs.add(new WeakReference<>(webView));
                return;
            }
        } finally
        {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1769600180562L)
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Like insertQuotedArg, but inserts several values joined by a decoded separator; null values
     * are skipped entirely.
     */
    public static String insertArguments(String script, Object... pars) {
        long t0 = System.currentTimeMillis();
        long elapsed;
        if (!(((script == null) || TextUtils.isEmpty(script.trim())) || pars == null)) {
            int index = script.indexOf(StringDecoder.decode(""));
            if (index != -1) {
                StringBuffer sb = new StringBuffer();
                index++;
                sb.append(script.substring(0, index));
                int i = 0;
                for (Object par : pars) {
                    if (par == null) {
                        continue;
                    }
                    if (par instanceof String) {
                        par = (StringDecoder.decode("") + par + StringDecoder.decode(""));
                    }
                    // i counts only appended values, so the separator comes before every value
                    // except the first non-null one: for ("a", null, 3) the result is wrapped a,
                    // then the separator and 3.
                    if (i == 0) {
                        sb.append(par);
                    } else {
                        sb.append(StringDecoder.decode("")).append(par);
                    }
                    i++;
                }
                // If every value is null, the script is rebuilt with nothing inserted.
                sb.append(script.substring(index, script.length()));
                script = sb.toString();
            }
        }
        elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1769600180562L) {
            System.out.println(elapsed + "ms)");
        }
        return script;
    }

    /**
     * Applies the image-blocking flag to every live registered view and drops cleared references;
     * it does nothing if no view was ever registered.
     */
    public static void setBlockNetworkImages(boolean flag) {
        long t0 = System.currentTimeMillis();
        try
        {
            synchronized (WebViewUtils.class) {
                if (webViewRefs != null) {
                    ArrayList<WeakReference<WebView>> refsToDelete = new ArrayList<>();
                    for (WeakReference<WebView> weakRef : webViewRefs) {
                        if (weakRef == null) {
                            refsToDelete.add(weakRef);
                            continue;
                        }
                        WebView webView = weakRef.get();
                        if (webView == null) {
                            refsToDelete.add(weakRef);
                            continue;
                        }
                        WebSettings settings = webView.getSettings();
                        if (settings != null) {
                            settings.setBlockNetworkImage(flag);
                        }
                    }
                    webViewRefs.removeAll(refsToDelete);
                }
            }
        }
        finally
        {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1769600180562L)
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Detaches the view from its parent (API 15 and up) before removeAllViews and destroy, since a
     * WebView should be out of the view hierarchy when destroyed; its weak list entry is left to
     * clear on its own.
     */
    public static void destroyWebView(WebView webView) {
        long t0 = System.currentTimeMillis();
        if (webView != null) {
            if (Build.VERSION.SDK_INT >= 0x0000000F) {
                ViewGroup parent = (ViewGroup)webView.getParent();
                if (parent != null) {
                    parent.removeView(webView);
                }
            }
            webView.removeAllViews();
            webView.destroy();
        }
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1769600180562L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Below API 17 (0x11) it removes three named JavaScript interfaces from the view; on newer
     * versions it does nothing.
     */
    public static void removeLegacyInterfaces(WebView webView) {
        long t0 = System.currentTimeMillis();
        if ((webView != null) && (Build.VERSION.SDK_INT < 0x00000011)) {
            webView.removeJavascriptInterface(StringDecoder.decode(""));
            webView.removeJavascriptInterface(StringDecoder.decode(""));
            webView.removeJavascriptInterface(StringDecoder.decode(""));
        }
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1769600180562L) {
            System.out.println(elapsed + "ms)");
        }
    }

}
