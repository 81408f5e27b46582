/*
 * Collects small static helpers for handing content to other apps and, as an instance, downloads
 * one URL body into memory. LaunchIntent, openWithBrowsers and sendTo build an Intent and start
 * it, swallowing failures, except that sendTo falls back to a browser on an Exception;
 * initShareIntent only builds and returns one. Constructing a WebGet performs the whole blocking
 * download and decoding at once. Content then only returns the stored text, which is the empty
 * string when any step of the download failed.
 */
package com.solvatra.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

import org.apache.http.util.ByteArrayBuffer;
import org.apache.http.util.EncodingUtils;

public class WebGet {
    /**
     * Instance fields, so the constructor can read them when choosing the connect timeout.
     */
    final int TIMEOUT_CONN = 10000;
    final int TIMEOUT_READ = 20000;
    public static void LaunchIntent(Context mContext, String packageName) {
        try {
            Intent intent = mContext.getPackageManager().getLaunchIntentForPackage(packageName);
            mContext.startActivity(intent);
        } catch (Exception e) {
        } catch (Error e) {
        }
    }

    /**
     * Returns a chooser around an ACTION_SEND intent of MIME type shareType, pinned to the first
     * handler whose package or activity name, lowercased, contains type; because only the handler
     * names are lowercased, uppercase letters in type never match. Returns null when no handler
     * matches or any step throws.
     */
    public static Intent initShareIntent(Context mContext, String type, String content, String shareType) {
        Intent intent = null;
        try {
            Intent i = new Intent(android.content.Intent.ACTION_SEND);
            i.setType(shareType);
            List<ResolveInfo> resInfo = mContext.getPackageManager().queryIntentActivities(i,
                    PackageManager.MATCH_DEFAULT_ONLY);
            if (!resInfo.isEmpty()) {
                boolean found = false;
                for (ResolveInfo info : resInfo) {
                    if (info.activityInfo.packageName.toLowerCase().contains(type)
                            || info.activityInfo.name.toLowerCase().contains(type)) {
                        i.putExtra(Intent.EXTRA_SUBJECT, "subject");
                        i.putExtra(Intent.EXTRA_TEXT, content);
                        i.setPackage(info.activityInfo.packageName);
                        found = true;
                        break;
                    }
                }
                if (found) {
                    intent = Intent.createChooser(i, "Select");
                }
            }
        } catch (Exception e) {
        } catch (Error e) {
        }
        return intent;
    }

    public static void openWithBrowsers(Context mContext, String giftSrv) {
        try {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse(giftSrv));
            mContext.startActivity(browserIntent);
        } catch (Exception e) {
        } catch (Error e) {
        }
    }

    /**
     * Targets an explicit activity; an Exception from startActivity, such as when that app is
     * absent, opens fallback as a URL instead, while an Error is not caught here.
     */
    public static void sendTo(Context mContext, String packageName, String className, String fallback, String info) {
        try {
            Intent msg = new Intent(Intent.ACTION_SEND);
            msg.setClassName(packageName, className);
            msg.putExtra(Intent.EXTRA_TEXT, info);
            mContext.startActivity(msg);
        } catch (Exception e) {
            openWithBrowsers(mContext, fallback);
        }
    }

    private String content;

    /**
     * Never null for a constructed instance: the constructor ends by assigning either the decoded
     * text or the empty string.
     */
    public String Content() {
        return content;
    }

    /**
     *
     * @param url
     *            target url
     * @param encode
     *            charset of the content
     * @param connTimeout
     *            0 as 10000, used only if readTimeout is not 0
     * @param readTimeout
     *            0 as no read timeout, the connect timeout is then 20000
     */
    public WebGet(String url, String encode, int connTimeout, int readTimeout) {
        super();
        try {
            // With readTimeout 5000 and connTimeout 0 the connect timeout is 10000; with
            // readTimeout 0 it is 20000 whatever connTimeout is, and the read timeout of 0 set
            // below then means reads never time out.
            int timeout = readTimeout != 0 ? (0 != connTimeout ? connTimeout : TIMEOUT_CONN) : TIMEOUT_READ;
            URLConnection ucon = new URL(url).openConnection();
            ucon.setConnectTimeout(timeout);
            ucon.setReadTimeout(readTimeout);
            // Both headers ask servers and proxies not to answer from a cache.
            ucon.setRequestProperty("Pragma", "no-cache");
            ucon.setRequestProperty("Cache-Control", "no-cache");
            InputStream is = ucon.getInputStream();
            BufferedInputStream bis = new BufferedInputStream(is);
            // Starts at 50 bytes and grows as bytes are appended one at a time.
            ByteArrayBuffer baf = new ByteArrayBuffer(50);
            int current = 0;
            try {
                while ((current = bis.read()) != -1) {
                    baf.append((byte) current);
                }
            } finally {
                // Closes the stream even when a read throws, before the outer catch sets content
                // to empty.
                bis.close();
            }
            content = EncodingUtils.getString(baf.toByteArray(), encode);

        } catch (Exception e) {
            content = "";
            e.printStackTrace();
            Log.e("$AD", String.valueOf(e.getMessage()));
        }
    }
}
