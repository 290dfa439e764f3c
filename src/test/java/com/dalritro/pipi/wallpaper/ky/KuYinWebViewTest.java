package com.dalritro.pipi.wallpaper.ky;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.webkit.WebView;

import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.web.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KuYinWebViewTest {

    @Test
    public void theWebPageOpensOnAClearedWebView() {
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        WebView web = page.findViewById(R.id.mWebView);
        assertEquals(0, web.getBackground().getAlpha());
    }

    @Test
    public void oneBackPressGoesBackOnePage() {
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        WebView web = page.findViewById(R.id.mWebView);
        for (String url : new String[] {"http://127.0.0.1:9/a", "http://127.0.0.1:9/b", "http://127.0.0.1:9/c"}) {
            shadowOf(web).pushEntryToHistory(url); // pages the user has opened in turn
        }
        KuYinWebView<?> view = (KuYinWebView<?>) web.getParent().getParent();
        view.onKey(view, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        view.onKey(view, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals("http://127.0.0.1:9/b", web.copyBackForwardList().getCurrentItem().getUrl());
    }
}
