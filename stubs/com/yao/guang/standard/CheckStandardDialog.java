// Stand-in for the maker SDK's com.yao.guang.standard.CheckStandardDialog: shows the summary of the compliance checks.
package com.yao.guang.standard;

import android.app.Activity;
import android.app.AlertDialog;

public class CheckStandardDialog {
    private final Activity activity;

    public CheckStandardDialog(Activity activity) { this.activity = activity; }

    public void show(String summary) {
        if (activity == null || activity.isFinishing()) return;
        new AlertDialog.Builder(activity)
                .setMessage(summary)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
