// Stand-in for com.alibaba.android.arouter.facade.Postcard (ARouter): a path on its way to its target.
package com.alibaba.android.arouter.facade;

import android.content.Context;
import android.os.Bundle;
import com.alibaba.android.arouter.launcher.ARouter;

public final class Postcard {
    private final String path;
    private final Bundle extras = new Bundle();

    public Postcard(String path) { this.path = path; }

    public String getPath() { return path; }

    public Bundle getExtras() { return extras; }

    public Postcard withString(String key, String value) { extras.putString(key, value); return this; }

    public Object navigation() { return navigation(null); }

    public Object navigation(Context context) { return ARouter.getInstance().navigation(context, this); }
}
