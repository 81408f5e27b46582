/*
 * Reads the Android ID and the telephony device id. Any null result or thrown exception becomes an
 * empty string, so callers get no nulls.
 */
package com.velraria.identity.common.util;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class UiHandler {

    /**
     * "" when it cannot be read.
     */
    public static String getAndroidId(Context context) {
        try {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * "" without the phone permission or a telephony service.
     */
    public static String getImei(Context context) {
        try {
            // If no telephony service exists, tm is null; the NullPointerException on the next
            // line is caught and gives "".
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

}
