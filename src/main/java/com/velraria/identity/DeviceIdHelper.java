/*
 * Gives the cached device id, or a fixed fallback when none is available.
 */
package com.velraria.identity;

import android.content.Context;

import com.velraria.identity.common.util.ExitLaterListener;

public class DeviceIdHelper {

    /**
     * 获取设备ID
     * <br> 如果无法获取设备ID，返回值将是24个f
     */
    @Deprecated
    public static String getDeviceId(Context context) {

        return resolveDeviceId(context);
    }

    private static String resolveDeviceId(Context context) {

        // DeviceInfoCache returns null for a null context or when no id could be read. Both cases,
        // like an empty id, end in the 24-character f fallback.
        DeviceInfo deviceInfo = DeviceInfoCache.getDeviceInfo(context);
        if (deviceInfo != null) {
            String deviceId = deviceInfo.getDeviceId();
            if (!ExitLaterListener.isEmpty(deviceId)) {
                return deviceId;
            }
        }
        return "ffffffffffffffffffffffff";
    }

}
