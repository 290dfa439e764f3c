// Stand-in for DSBridge's DWebView: a WebView whose one-argument evaluateJavascript runs the script on the UI thread.
package wendu.dsbridge;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.WebView;

public class DWebView extends WebView {
    public DWebView(Context context) { super(context); }
    public DWebView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void evaluateJavascript(String script) {
        if (Looper.myLooper() == Looper.getMainLooper()) super.evaluateJavascript(script, null);
        else post(() -> super.evaluateJavascript(script, null));
    }
}
