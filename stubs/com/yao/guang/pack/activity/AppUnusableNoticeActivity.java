// Stand-in for the maker SDK's com.yao.guang.pack.activity.AppUnusableNoticeActivity: tells the user the app can no longer be used.
package com.yao.guang.pack.activity;

import android.content.Context;

public class AppUnusableNoticeActivity extends NoticeActivity {
    public static void start(Context context) { start(context, AppUnusableNoticeActivity.class); }

    @Override
    CharSequence notice() { return "This app can no longer be used."; }
}
