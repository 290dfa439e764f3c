// Stand-in for the maker SDK's com.yao.guang.pack.activity.WXEntryActivity: the screen WeChat answers to; with no WeChat it only closes.
package com.yao.guang.pack.activity;

import android.app.Activity;
import android.os.Bundle;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    @Override
    public void onReq(BaseReq req) { finish(); }

    @Override
    public void onResp(BaseResp resp) { finish(); }
}
