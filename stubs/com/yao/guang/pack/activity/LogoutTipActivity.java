// Stand-in for the maker SDK's com.yao.guang.pack.activity.LogoutTipActivity: tells the user they have been signed out.
package com.yao.guang.pack.activity;

import android.content.Context;

public class LogoutTipActivity extends NoticeActivity {
    public static void start(Context context) { start(context, LogoutTipActivity.class); }

    @Override
    CharSequence notice() { return "You have been signed out."; }
}
