// Stand-in for com.blankj.utilcode.util.PhoneUtils (AndroidUtilCode): SIM state.
package com.blankj.utilcode.util;

import android.content.Context;
import android.telephony.TelephonyManager;

public final class PhoneUtils {
    private PhoneUtils() {}

    public static boolean isSimCardReady() {
        TelephonyManager tm = (TelephonyManager) Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE);
        return tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY;
    }
}
