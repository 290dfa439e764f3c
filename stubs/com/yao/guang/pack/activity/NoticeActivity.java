// Part of the maker SDK stand-in (com.yao.guang.pack.activity): a screen that shows one notice and closes on tap.
package com.yao.guang.pack.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

abstract class NoticeActivity extends Activity {
    static void start(Context context, Class<? extends Activity> screen) {
        Intent intent = new Intent(context, screen);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    abstract CharSequence notice();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText(notice());
        text.setOnClickListener(v -> finish());
        setContentView(text);
    }
}
