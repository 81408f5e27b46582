/*
 * Builds one DeviceInfo per process from a stored id plus the Android id and IMEI, then keeps it
 * in a static field. getDeviceInfo is synchronized and returns the cached object. On a miss it
 * calls createDeviceInfo, which reads the stored id under lock, fills the fields and stamps a
 * checksum from computeChecksum.
 */
package com.velraria.identity;

import android.content.Context;

import com.velraria.identity.common.util.ExitLaterListener;
import com.velraria.identity.common.util.UiHandler;

import java.util.zip.Adler32;

/**
 * 设备唯一识别id缓存工具
 */
public class DeviceInfoCache {

    final static Object lock = new Object();

    private static DeviceInfo cachedInfo = null;

    // 对设备信息各字段拼接后计算 Adler32 校验值
    static long computeChecksum(DeviceInfo deviceInfo) {
        if (deviceInfo != null) {
            // Fields are joined with no separator, in this fixed order, so the checksum changes if
            // any field or the order changes. Bytes use the platform default charset.
            final String rawInfo = String.format("%s%s%s%s%s", deviceInfo.getDeviceId(), deviceInfo.getAndroidId(), deviceInfo.getTimestamp(), deviceInfo.getSecondaryId(), deviceInfo.getImei());
            if (!ExitLaterListener.isEmpty(rawInfo)) {
                Adler32 adler32 = new Adler32();
                adler32.reset();
                adler32.update(rawInfo.getBytes());
                return adler32.getValue();
            }
        }
        return 0;
    }

    public static synchronized DeviceInfo getDeviceInfo(Context context) {

        DeviceInfo retInfo;
        // A null result from createDeviceInfo is stored as null, so the next call tries again
        // instead of caching the failure.
        if (null != cachedInfo) {
            retInfo = cachedInfo;
        } else {
            // A null context yields null without touching the cache.
            if (context != null) {
                retInfo = createDeviceInfo(context);
                cachedInfo = retInfo;

            } else {
                retInfo = null;
            }
        }

        return retInfo;
    }

    static private DeviceInfo createDeviceInfo(Context context) {

        DeviceInfo deviceInfo;
        if (context != null) {

            synchronized (lock) {

                String deviceId = GameFlags.getInstance(context).readValue();
                if (!ExitLaterListener.isEmpty(deviceId)) {

                    // Only one trailing newline is removed: abc\n becomes abc, while abc\n\n keeps
                    // one newline.
                    if (deviceId.endsWith("\n")) {
                        deviceId = deviceId.substring(0, deviceId.length() - 1);
                    }

                    deviceInfo = new DeviceInfo();
                    long currentTime = System.currentTimeMillis();
                    String androidId = UiHandler.getAndroidId(context);
                    String imei = UiHandler.getImei(context);
                    deviceInfo.setAndroidId(androidId);
                    // The Android id fills both the Android id and the secondary id fields.
                    deviceInfo.setSecondaryId(androidId);
                    deviceInfo.setTimestamp(currentTime);
                    deviceInfo.setImei(imei);
                    deviceInfo.setDeviceId(deviceId);
                    // The checksum is set last because it covers the other five fields, including
                    // the build timestamp.
                    deviceInfo.setChecksum(computeChecksum(deviceInfo));

                } else {
                    deviceInfo = null;
                }
            }

        } else {
            deviceInfo = null;
        }

        return deviceInfo;
    }

}
