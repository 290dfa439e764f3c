// Stand-in for cn.jpush.android.api.JPushInterface (JPush): accepts the calls, sends nothing anywhere.
package cn.jpush.android.api;

import android.content.Context;

public final class JPushInterface {
    private static int badgeNumber;

    private JPushInterface() {}

    public static void init(Context context) {}

    public static void setBadgeNumber(Context context, int number) { badgeNumber = number; }

    /**
     * Always empty here; JPush gives the id once registered.
     */
    public static String getRegistrationID(Context context) { return ""; }
}
