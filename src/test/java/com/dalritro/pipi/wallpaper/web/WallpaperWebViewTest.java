package com.dalritro.pipi.wallpaper.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalritro.pipi.wallpaper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WallpaperWebViewTest {

    @Test
    public void aFailedPageShowsTheNoNetworkLayerAndATapReloadsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WallpaperWebView view = new WallpaperWebView(activity);
        activity.setContentView(view);
        // This is the URL that a tap on the layer reloads.
        view.setUrl("https://example.com/page");

        WebView web = view.findViewById(R.id.seahorseWebview);
        ShadowWebView shadow = shadowOf(web);
        WebViewClient client = shadow.getWebViewClient();
        View noNet = view.findViewById(R.id.clNoNetRoot);

        // The request and response are null, so marking the failure must not read them.
        client.onReceivedHttpError(web, null, null);
        // The layer shows once the page finishes after an error.
        client.onPageFinished(web, "https://example.com/page");
        assertEquals(View.VISIBLE, noNet.getVisibility());

        // A tap hides the layer and loads the set URL again.
        noNet.performClick();
        assertEquals(View.GONE, noNet.getVisibility());
        assertEquals("https://example.com/page", shadow.getLastLoadedUrl());

        // a page that loads cleanly leaves the layer as it was
        client.onPageFinished(web, "https://example.com/page");
        assertEquals(View.GONE, noNet.getVisibility());
    }

    @Test
    public void backGoesBackInThePageHistoryOnlyWhenThereIsOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WallpaperWebView view = new WallpaperWebView(activity);
        ShadowWebView shadow = shadowOf((WebView) view.findViewById(R.id.seahorseWebview));

        // With no history, goBackIfPossible returns false and never calls goBack.
        shadow.setCanGoBack(false);
        assertFalse(view.goBackIfPossible());
        assertEquals(0, shadow.getGoBackInvocations());

        shadow.setCanGoBack(true);
        assertTrue(view.goBackIfPossible());
        assertEquals(1, shadow.getGoBackInvocations());
    }
}
