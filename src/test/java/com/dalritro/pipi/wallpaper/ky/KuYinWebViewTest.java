package com.dalritro.pipi.wallpaper.ky;

import static org.junit.Assert.assertEquals;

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
        // The WebView's background is fully transparent, so the page behind it shows through.
        assertEquals(0, web.getBackground().getAlpha());
    }
}
