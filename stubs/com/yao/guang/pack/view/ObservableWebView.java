// Stand-in for the maker SDK's com.yao.guang.pack.view.ObservableWebView: a WebView that reports its scrolling.
package com.yao.guang.pack.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class ObservableWebView extends WebView {
    public interface OnScrollChangedCallback {
        void onScroll(int l, int t, int oldl, int oldt);
    }

    private OnScrollChangedCallback onScrollChangedCallback;

    public ObservableWebView(Context context) { super(context); }

    public ObservableWebView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setOnScrollChangedCallback(OnScrollChangedCallback callback) { onScrollChangedCallback = callback; }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangedCallback != null) onScrollChangedCallback.onScroll(l, t, oldl, oldt);
    }
}
