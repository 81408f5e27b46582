/*
 * Keeps a device's VIP membership state and signs requests to remote PHP scripts, whose replies
 * PrintRClient.fetchPrintR parses into rows of strings. Each request is a query-string URL that
 * carries an MD5 value built from some of its arguments, the device ids _PhoneState.imei and
 * wifimac, and a key constant for that endpoint family. VIP state lives in the static PAY_VIP_*
 * fields and is mirrored in default SharedPreferences (nick, uid, rand, vip_login_time) and in a
 * four-line file on external storage. Both stores are checked by recomputing getPayVipMd5 and
 * comparing it to the saved rand: setVip and isPayVip read preferences first and fall back to the
 * file, recordVip writes preferences and optionally the file, and clearSavedVip wipes all three. A
 * forbidden-word list is also cached in alalForbidden, and the methods catch Exception and Error,
 * so failures surface as null, "", false or no effect.
 */
package com.solvatra.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.solvatra.publicdata.PublicData;
import com.solvatra.publicdata._Goods;
import com.go.util.DirectoryLister;
import com.go.util.HashUtils;
import com.go.util.PrintRClient;
import com.go.util.ServerDateTime;

import java.net.URLEncoder;
import java.util.ArrayList;

public class _BAE {
    /**
     * Base URL used only by _resetForbidden; every other endpoint is built from PublicData.home()
     * or PublicData.siteVip().
     */
    public static String SITE_SAE = "http://vip-site.example";
    /**
     * Empty string means no VIP is loaded. setVip, setVipBySdcard and set_pay_vip fill these
     * fields, and clearVip resets them; clearVipOnTime tests PAY_VIP_NICK against "" to decide
     * whether to run.
     */
    public static String PAY_VIP_UID = "";
    public static String PAY_VIP_NICK = "";
    public static String PAY_VIP_ID_PHONE = "";
    public static String PAY_VIP_ID_WIFIMAC = "";
    public static String PAY_VIP_AMOUNT = "";
    public static String PAY_VIP_BIND_TIME = "";
    /**
     * Written only by clearVipOnTime, holding the saved time, current server time and computed day
     * delta as text; clearVip does not reset them.
     */
    public static String PAY_VIP_debug_time0 = "";
    public static String PAY_VIP_debug_time1 = "";
    public static String PAY_VIP_debug_delta = "";

    /**
     * Each key is appended to the input of MD5 signatures for one endpoint family, so the matching
     * server script must use the same value or it will reject the request.
     */
    static final String AWARD_KEY = "AWARD_KEY_PLACEHOLDER";
    static final String ITEMS_KEY = "ITEMS_KEY_PLACEHOLDER";
    static final String LOGIN_KEY = "LOGIN_KEY_PLACEHOLDER";
    static final String MONEY_KEY = "MONEY_KEY_PLACEHOLDER";
    static final String ORDER_KEY = "ORDER_KEY_PLACEHOLDER";
    static final String PAY_VIP_KEY = "PAY_VIP_KEY_PLACEHOLDER";
    static final String PAY_VIP_TR_KEY = "PAY_VIP_TR_KEY_PLACEHOLDER";
    static final String SHARE_KEY = "SHARE_KEY_PLACEHOLDER";

    // forbidden
    public static ArrayList<ArrayList<String>> alalForbidden = new ArrayList<ArrayList<String>>();

    /**
     * Empties the VIP file and the token file instead of deleting them; an empty VIP file splits
     * into one element, so isVipBySdcard and setVipBySdcard then fail their four-line check.
     */
    @SuppressWarnings("deprecation")
    private static void clearSdcardVip() {
        try {
            DirectoryLister.writeFile(getSdcardVipFilePath(), "",
                    "UTF-8");
            // Uses the two-argument writeFile overload; guGetLocalTokenPath has no catch of its
            // own, so any exception it throws lands in the catch below.
            DirectoryLister.writeFile(guGetLocalTokenPath(), "");
            Log.d("$AD vip", "clearSdcardVipOnChangeDevice ");
        } catch (Exception e) {
        } catch (Error e) {
        }
    }

    /**
     * Ties a uid and login time to this device: md5Hex(uid + imei + wifimac + millis +
     * PAY_VIP_KEY). For uid "42" and millis "1000" it hashes "42", imei, wifimac, "1000" and the
     * key in that order, so a record copied to a device with other ids yields a different hash and
     * fails the rand comparison. Callers treat a null result as a failed check.
     */
    private static String getPayVipMd5(String uid, String millis) {
        String md5Head = PAY_VIP_KEY;
        return HashUtils.md5Hex(uid + _PhoneState.imei + _PhoneState.wifimac + millis + md5Head);
    }

    /**
     * Builds <sdcard>/<DIR_WQBD_IMG>/wqbd.ico and returns "" if either lookup throws.
     */
    @SuppressWarnings("deprecation")
    private static String getSdcardVipFilePath() {
        String pathSdcardLogin = "";
        try {
            pathSdcardLogin = _Sdcard.getPath() + "/"
                    + PublicData.DIR_WQBD_IMG() + "/";
            pathSdcardLogin += "wqbd.ico";
        } catch (Exception e) {
        } catch (Error e) {
        }
        return pathSdcardLogin;
    }

    /**
     * Writes nick, uid, signature and login time as four newline-separated lines, the exact layout
     * that isVipBySdcard and setVipBySdcard parse. The nick comes from PAY_VIP_NICK, so it must
     * already be set when this runs.
     */
    @SuppressWarnings("deprecation")
    public static void recordVipToSdcard(String path, String uid,
                                         long login_time) {
        try {
            String md5 = getPayVipMd5(uid, login_time + "");
            if (null == md5) {
                return;
            }
            String s = PAY_VIP_NICK + "\n" + uid + "\n" + md5 + "\n"
                    + login_time;
            DirectoryLister.writeFile(path, s, "UTF-8");
            Log.d("$AD vip", "recordVipToSdcard ");
        } catch (Exception e) {
        } catch (Error e) {
        }
    }

    /**
     * Replaces the cached list unconditionally. If the fetch throws, the old list stays; a null
     * result is later turned into an empty list by isForbiddenGot.
     */
    public static void _resetForbidden(Context context) {
        try {
            String forbiddenUrl = SITE_SAE + "/get_forbidden_list.php";
            alalForbidden = PrintRClient.fetchPrintR(forbiddenUrl,
                    "UTF-8");
        } catch (Exception e) {
        } catch (Error e) {
        }
    }

    /**
     * Signs with md5Hex(imei + wifimac + AWARD_KEY), the same value getAwardConf and getAwardCount
     * send, and returns null when the request fails.
     */
    public static ArrayList<ArrayList<String>> award() {
        ArrayList<ArrayList<String>> altalList = null;
        try {
            String domain = PublicData.home() + "/award.php";
            final String key = AWARD_KEY;
            String rc4 = HashUtils.md5Hex(_PhoneState.imei
                    + _PhoneState.wifimac + key);
            domain = domain + "?rc4=" + rc4;
            domain = domain + "&id_phone=" + _PhoneState.imei;
            domain = domain + "&id_wifimac=" + _PhoneState.wifimac;
            altalList = PrintRClient.fetchPrintR(domain,
                    "UTF-8");
        } catch (Exception e) {
        } catch (Error e) {
        }
        return altalList;
    }

    /**
     * Removes the four preference keys and commits, then empties the VIP file, then clears the
     * static fields, so all three stores end up empty.
     */
    public static void clearSavedVip(Context context) {
        try {
            SharedPreferences sp = PreferenceManager
                    .getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor = sp.edit();
            editor.remove("nick");
            editor.remove("uid");
            editor.remove("rand");
            editor.remove("vip_login_time");
            editor.commit();
            clearSdcardVip();
            clearVip();
        } catch (Exception e) {
        } catch (Error e) {
        }
    }

    /**
     * Clears only the in-memory fields; preferences and the file are left as they are.
     */
    public static void clearVip() {
        PAY_VIP_UID = "";
        PAY_VIP_NICK = "";
        PAY_VIP_ID_PHONE = "";
        PAY_VIP_ID_WIFIMAC = "";
        PAY_VIP_AMOUNT = "";
        PAY_VIP_BIND_TIME = "";
    }

    /**
     * Expires a loaded VIP once more than 60 days have passed on the server clock since the saved
     * vip_login_time.
     */
    public static void clearVipOnTime(Context context) {
        try {
            if (PAY_VIP_NICK.equals("")) {
                return;
            }
            SharedPreferences sp = PreferenceManager
                    .getDefaultSharedPreferences(context);
            // A missing key defaults to the current server time, which makes the delta below
            // exactly 0.
            PAY_VIP_debug_time0 = "" + sp.getLong("vip_login_time", ServerDateTime.timeMillis);
            PAY_VIP_debug_time1 = "" +ServerDateTime.timeMillis;
            // days since the saved login time
            double delta = (ServerDateTime.timeMillis - sp.getLong(
                    "vip_login_time", ServerDateTime.timeMillis)) / 1000.0F
                    / (float) (60 * 60 * 24);
            PAY_VIP_debug_delta = "" +delta;
            // A delta of zero or less means the key was missing or the saved time is ahead of the
            // server clock; the saved time is reset to now, which restarts the 60-day window.
            if (delta <= 0) {
                SharedPreferences.Editor editor = sp.edit();
                editor.putLong("vip_login_time", ServerDateTime.timeMillis);
                editor.commit();
                return;
            }
            if (delta > 60) {
                clearSavedVip(context);
            }
        } catch (Exception e) {
        } catch (Error e) {
        }
    }

    /**
     * Builds md5 = md5Hex(type + uid + MONEY_KEY), then rc4 = md5Hex(uid + money + num + md5 +
     * imei + wifimac), so rc4 depends on the first hash. Only what is URL-encoded, and a null what
     * makes URLEncoder.encode throw, so nothing is sent. The reply is discarded.
     */
    public static void consume(String type, String uid, String money,
                               String num, String what) {
        try {
            String domain = PublicData.siteVip() + "/pay/waps/consume.php";

            // 增加权限验证
            final String md5Head = MONEY_KEY;
            String md5 = HashUtils.md5Hex(type + uid + md5Head);
            domain = domain + "?id_phone=" + _PhoneState.imei;
            domain = domain + "&id_wifimac=" + _PhoneState.wifimac;
            domain = domain + "&md5=" + md5;
            String rc4 = HashUtils.md5Hex(uid + money + num + md5
                    + _PhoneState.imei + _PhoneState.wifimac);
            domain = domain + "&rc4=" + rc4;
            domain = domain + "&type=" + type;
            domain = domain + "&money=" + money;
            domain = domain + "&uid=" + uid;
            domain = domain + "&num=" + num;
            domain = domain
                    + "&what="
                    + URLEncoder.encode(what, "UTF-8");
            PrintRClient.fetchPrintR(domain, "UTF-8");
        } catch (Exception e) {
        } catch (Error e) {
        }
    }

    /**
     * Same AWARD_KEY signature and parameters as award, sent to the award configuration script;
     * returns null on failure.
     */
    public static ArrayList<ArrayList<String>> getAwardConf() {
        ArrayList<ArrayList<String>> altalList = null;
        try {
            String domain = PublicData.home() + "/conf/get_award.php";
            final String key = AWARD_KEY;
            String rc4 = HashUtils.md5Hex(_PhoneState.imei
                    + _PhoneState.wifimac + key);
            domain = domain + "?rc4=" + rc4;
            domain = domain + "&id_phone=" + _PhoneState.imei;
            domain = domain + "&id_wifimac=" + _PhoneState.wifimac;
            altalList = PrintRClient.fetchPrintR(domain,
                    "UTF-8");
        } catch (Exception e) {
        } catch (Error e) {
        }
        return altalList;
    }

    /**
     * Same signing as getAwardConf, sent to the award count script.
     */
    public static ArrayList<ArrayList<String>> getAwardCount() {
        ArrayList<ArrayList<String>> altalList = null;
        try {
            String domain = PublicData.home() + "/conf/get_award_count.php";
            final String key = AWARD_KEY;
            String rc4 = HashUtils.md5Hex(_PhoneState.imei
                    + _PhoneState.wifimac + key);
            domain = domain + "?rc4=" + rc4;
            domain = domain + "&id_phone=" + _PhoneState.imei;
            domain = domain + "&id_wifimac=" + _PhoneState.wifimac;
            altalList = PrintRClient.fetchPrintR(domain,
                    "UTF-8");
        } catch (Exception e) {
        } catch (Error e) {
        }
        return altalList;
    }

    /**
     * Builds wqbd2.bin in the same directory as the VIP file and returns "" if building the path
     * throws.
     */
    @SuppressWarnings("deprecation")
    public static String getSdcardArtiVipFilePath() {
        String pathSdcardLogin = "";
        try {
            pathSdcardLogin = _Sdcard.getPath() + "/"
                    + PublicData.DIR_WQBD_IMG() + "/";
            pathSdcardLogin += "wqbd2.bin";
        } catch (Exception e) {
        } catch (Error e) {
        }
        return pathSdcardLogin;
    }

    /**
     * Builds the token file path with no catch, so exceptions from _Sdcard or PublicData reach the
     * caller.
     */
    public static String guGetLocalTokenPath() {
        String pathToken = _Sdcard.getPath() + "/"
                + PublicData.DIR_WQBD_IMG() + "/" + "gobible.bin";
        return pathToken;
    }

    /**
     * Returns true when name contains the first column of any row from index 1 on, since row 0 is
     * skipped. For example, a row ["bad"] matches the name "a bad nick". An empty first column
     * matches every name. When no list is loaded, or name is null and contains throws, the result
     * is false.
     */
    public static boolean isForbidden(Context context, String name) {
        boolean b = false;
        try {
            if (isForbiddenGot(context)) {
                int n = alalForbidden.size();
                for (int i = 1; i < n; i++) { // 去除第一行
                    if (name.contains(alalForbidden.get(i).get(0))) {
                        b = true;
                        return b;
                    }
                }
            } else {
                // 如果没有得到禁言词
                if (!PAY_VIP_NICK.equals("") || _Goods.getBoardNum(context) > 0) {
                    b = false;
                } else {
                    b = false;
                }
            }
        } catch (Exception e) {
        } catch (Error e) {
        }
        return b;
    }

    /**
     * Turns a null list into an empty one and counts a list as loaded when it has at least one
     * row, even if that row is only the skipped header row.
     */
    public static boolean isForbiddenGot(Context context) {
        if (alalForbidden == null) {
            alalForbidden = new ArrayList<ArrayList<String>>();
        }
        int n = alalForbidden.size();
        return n > 0;
    }

    /**
     * Checks VIP status without touching the static fields. If any stored value is missing, with a
     * time of 0 read as missing, it checks the external file instead.
     */
    public static boolean isPayVip(Context context) {
        boolean b = false;
        try {
            if (!_PhoneState.rebuildPhoneSate(context)) {
                return b;
            }

            SharedPreferences sp = PreferenceManager
                    .getDefaultSharedPreferences(context);
            String nick = sp.getString("nick", "");
            String uid = sp.getString("uid", "");
            String rand = sp.getString("rand", "");
            String vip_login_time = "" + sp.getLong("vip_login_time", 0);
            if (nick.equals("") || uid.equals("") || rand.equals("")
                    || vip_login_time.equals("0")) {
                b = isVipBySdcard(getSdcardVipFilePath());
                return b;
            }

            // The long time is rendered in decimal, the same form recordVip hashed as millis + "",
            // so equal values give equal signatures.
            String md5b = getPayVipMd5(uid, vip_login_time);
            if (null == md5b) {
                return b; // false
            }
            b = md5b.equals(rand);
        } catch (Exception e) {
        } catch (Error e) {
        }

        return b;
    }

    /**
     * Valid only when the file has exactly four lines and non-empty nick, uid and signature, and
     * the signature matches. String.split drops trailing empty strings, so a trailing newline
     * still leaves four parts. A non-numeric time makes Long.valueOf throw, which gives false.
     */
    public static boolean isVipBySdcard(String pathSdcardLogin) {
        boolean b = false;
        try {
            String content = new DirectoryLister(pathSdcardLogin,
                    "UTF-8").toString();
            String[] as = content.split("\n");

            int n = as.length, i = 0;
            if (4 != n) {
                return b;
            }
            // content
            String nick = as[i++];
            String uid = as[i++];
            String rand = as[i++];
            long login_time = Long.valueOf(as[i++]);
            if (!nick.equals("") && !uid.equals("") && !rand.equals("")) {
                String md5b = getPayVipMd5(uid, login_time + "");
                if (null != md5b) {
                    b = md5b.equals(rand);
                }
                return b;
            }
        } catch (Exception e) {
        } catch (Error e) {
        }
        return b;
    }

    /**
     * Asks the server about this device's VIP using md5Hex(imei + wifimac + PAY_VIP_TR_KEY). Row 0
     * must hold nick, operator and a non-empty expiry time; otherwise, or when a short row throws,
     * the result is null. Local VIP data is wiped when the phone state cannot be rebuilt or the
     * signature is null, and after a successful reply, but not on an empty reply.
     */
    public static String is_pay_vip_transferred(Context context, String type,
                                                String what) {
        try {
            if (!_PhoneState.rebuildPhoneSate(context)) {
                clearSavedVip(context);
                return null;
            }
            String domain = PublicData.siteVip()
                    + "/is_pay_vip_transferred.php";
            String s = PAY_VIP_TR_KEY;
            String md5Head = HashUtils.md5Hex(_PhoneState.imei + _PhoneState.wifimac + s);
            if ( null == md5Head) {
                clearSavedVip(context);
                return null;
            }
            domain = domain + "?id_phone=" + _PhoneState.imei;
            domain = domain + "&id_wifimac=" + _PhoneState.wifimac;
            domain = domain + "&md5=" + md5Head;
            domain = domain + "&utype=" + type;
            domain = domain + "&uid=" + what;
            Log.d("$AD _BAE is_pay_vip_transferred", domain);
            ArrayList<ArrayList<String>> altalALVIP = PrintRClient.fetchPrintR(
                    domain, "UTF-8");
            if (null == altalALVIP) {
                return null;
            } else if (0 >= altalALVIP.size()) {
                return null;
            }
            // 接收用户的账号数据
            String nick = altalALVIP.get(0).get(0);
            String operator = altalALVIP.get(0).get(1);
            String expired_time = altalALVIP.get(0).get(2);
            if (expired_time.equals("")) {
                return null;
            }
            // Built before clearSavedVip, because clearVip empties PAY_VIP_UID and the result
            // would lose the uid.
            String s1 = PAY_VIP_UID + "," + nick + "," + operator + ","
                    + expired_time;
            clearSavedVip(context);
            return s1;
        } catch (Exception e) {
        } catch (Error e) {
        }
        return null;
    }

    /**
     * Signs md5Hex(type + what + key1 + items + ITEMS_KEY). what is sent as uid, key1 as type and
     * type as utype, and items is appended without encoding.
     */
    public static ArrayList<ArrayList<String>> item_backup(String type,
                                                           String what, String key1, String items) {
        ArrayList<ArrayList<String>> altalList = null;
        try {
            String domain = PublicData.siteVip() + "/items/backup.php";
            // 生成MD5值和KEY
            final String md5Head = ITEMS_KEY;
            String md5 = HashUtils.md5Hex(type + what + key1 + items + md5Head);
            domain = domain + "?uid=" + what;
            domain = domain + "&type=" + key1;
            domain = domain + "&rc4=" + md5;

            domain = domain + "&utype=" + type;
            // the data
            domain = domain + "&items=" + items;
            domain = domain + "&id_phone=" + _PhoneState.imei;
            domain = domain + "&id_wifimac=" + _PhoneState.wifimac;
            altalList = PrintRClient.fetchPrintR(domain,
                    "UTF-8");
        } catch (Exception e) {
        } catch (Error e) {
        }
        return altalList;
    }

    /**
     * Same parameter mapping and ITEMS_KEY signature as item_backup, without items or device ids;
     * returns the parsed list or null.
     */
    public static ArrayList<ArrayList<String>> item_list(String type,
                                                         String what, String key1) {
        ArrayList<ArrayList<String>> altalList = null;
        try {
            String domain = PublicData.siteVip() + "/items/list.php";
            // 生成MD5值和KEY
            final String md5Head = ITEMS_KEY;
            String md5 = HashUtils.md5Hex(type + what + key1 + md5Head);
            domain = domain + "?uid=" + what;
            domain = domain + "&type=" + key1;
            domain = domain + "&rc4=" + md5;

            domain = domain + "&utype=" + type;
            altalList = PrintRClient.fetchPrintR(domain,
                    "UTF-8");
        } catch (Exception e) {
        } catch (Error e) {
        }
        return altalList;
    }

    /**
     * Same signature and parameters as item_list plus the device ids; the reply is discarded.
     */
    public static void item_restore(String type, String what, String key1) {
        try {
            String domain = PublicData.siteVip() + "/items/restore.php";
            // 生成MD5值和KEY
            final String md5Head = ITEMS_KEY;
            String md5 = HashUtils.md5Hex(type + what + key1 + md5Head);
            domain = domain + "?uid=" + what;
            domain = domain + "&type=" + key1;
            domain = domain + "&rc4=" + md5;

            domain = domain + "&utype=" + type;
            domain = domain + "&id_phone=" + _PhoneState.imei;
            domain = domain + "&id_wifimac=" + _PhoneState.wifimac;
            PrintRClient.fetchPrintR(domain, "UTF-8");
        } catch (Exception e) {
        } catch (Error e) {
        }
    }

    /**
     * Signs md5Hex(type + what + LOGIN_KEY), then rc4 = md5Hex(vercode + md5), so the request also
     * depends on the app version code. Returns silently on a null what, a failed phone-state
     * rebuild or a null hash. Only nick is URL-encoded, and from is sent as pass.
     */
    public static void login(Context context, String type, String nick,
                             String from, String what) {
        try {
            if (what == null) {
                return;
            }
            if (!_PhoneState.rebuildPhoneSate(context)) {
                return;
            }
            // login
            String domain = PublicData.siteVip() + "/login.php";
            // 登录时加入权限验证
            String s = LOGIN_KEY;
            String md5 = HashUtils.md5Hex(type + what + s);
            if (md5 == null) {
                return;
            }
            domain = domain + "?id_phone=" + _PhoneState.imei;
            domain = domain + "&id_wifimac=" + _PhoneState.wifimac;
            domain = domain + "&md5=" + md5;
            String vercode = "" + _Sys.vercode();
            String rc4 = HashUtils.md5Hex(vercode + md5);
            if (rc4 == null) {
                return;
            }
            domain = domain + "&vercode=" + _Sys.vercode();
            domain = domain + "&rc4=" + rc4;

            domain = domain + "&type=" + type;
            domain = domain
                    + "&nick="
                    + URLEncoder
                    .encode(nick, "UTF-8");
            domain = domain + "&pass=" + from;

            domain = domain + "&uid=" + what;
            PrintRClient.fetchPrintR(domain, "UTF-8");
        } catch (Exception e) {
        } catch (Error e) {
        }
    }

    /**
     * Signs md5Hex(type + what + MONEY_KEY) with no device ids and returns the parsed reply or
     * null.
     */
    public static ArrayList<ArrayList<String>> money(String type, String what) {
        ArrayList<ArrayList<String>> altalList = null;
        try {
            String domain = PublicData.siteVip() + "/pay/waps/money.php";
            // 生成MD5值和KEY
            final String key = MONEY_KEY;
            String md5 = HashUtils.md5Hex(type + what + key);
            domain = domain + "?uid=" + what;
            domain = domain + "&rc4=" + md5;

            domain = domain + "&utype=" + type;
            altalList = PrintRClient.fetchPrintR(domain,
                    "UTF-8");
        } catch (Exception e) {
        } catch (Error e) {
        }
        return altalList;
    }

    /**
     * Uses the same two-step signature as login but with ORDER_KEY. key1 is sent as orderid, key2
     * as price and key3, URL-encoded, as gname; the reply is ignored.
     */
    public static void order(Context context, String type, String what,
                             String key1, String key2, String key3) {
        try {
            if (!_PhoneState.rebuildPhoneSate(context)) {
                return;
            }
            String domain = PublicData.siteVip() + "/pay/waps/order.php";
            // 生成MD5值和KEY
            final String md5Head = ORDER_KEY;
            String md5 = HashUtils.md5Hex(type + what + md5Head);
            if (md5 == null) {
                return;
            }
            domain = domain + "?id_phone=" + _PhoneState.imei;
            domain = domain + "&id_wifimac=" + _PhoneState.wifimac;
            domain = domain + "&md5=" + md5;
            String vercode = "" + _Sys.vercode();
            String rc4 = HashUtils.md5Hex(vercode + md5);
            if (rc4 == null) {
                return;
            }
            domain = domain + "&vercode=" + _Sys.vercode();
            domain = domain + "&rc4=" + rc4;

            domain = domain + "&type=" + type;
            domain = domain + "&orderid=" + key1;
            domain = domain + "&uid=" + what;
            domain = domain + "&price=" + key2;
            domain = domain
                    + "&gname="
                    + URLEncoder.encode(key3, "UTF-8");
            PrintRClient.fetchPrintR(domain, "UTF-8");
        } catch (Exception e) {
        } catch (Error e) {
        }
    }

    /**
     * Saves uid, nick from PAY_VIP_NICK, login time and signature to preferences. A millis of 0
     * means take fresh server time. If the hash is null, it returns before commit, so nothing is
     * stored.
     */
    public static void recordVip(Context context, String uid, long millis,
                                 boolean isUpToServer) {
        try {
            if (uid == null) {
                return;
            }
            if (!_PhoneState.rebuildPhoneSate(context)) {
                return;
            }
            SharedPreferences sp = PreferenceManager
                    .getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("nick", PAY_VIP_NICK);
            editor.putString("uid", uid);
            // ServerDateTime.update runs first so timeMillis is current, not stale, before it
            // becomes the stored time.
            if (0 == millis) {
                ServerDateTime.update();
                millis = ServerDateTime.timeMillis;
            }
            editor.putLong("vip_login_time", millis);
            String md5b = getPayVipMd5(uid, millis + "");
            String rand = "";
            if (null == md5b) {
                return;
            } else {
                rand = md5b;
                editor.putString("rand", rand);
                editor.commit();
                Log.d("$AD vip", "recordVip " + millis);
            }
            // When true, the file is written too; setVipBySdcard passes false so the file it just
            // read is not rewritten.
            if (isUpToServer) {
                recordVipToSdcard(getSdcardVipFilePath(), uid, millis);
            }
        } catch (Exception e) {
        } catch (Error e) {
        }
    }

    /**
     * Fetches only while no list is loaded, so a fetch that yields nothing is retried on the next
     * call.
     */
    public static void resetForbidden(Context context) {
        try {
            if (!isForbiddenGot(context)) {
                _resetForbidden(context);
            }
        } catch (Exception e) {
        } catch (Error e) {
        }
    }

    /**
     * Posts under home() rather than siteVip(). md5 = md5Hex(type + what + MONEY_KEY), then rc4 =
     * md5Hex(what + md5 + imei + wifimac + type).
     */
    public static void salary(String type, String what) {
        try {
            String domain = PublicData.home() + "/pay/waps/salary.php";
            // 增加权限验证
            final String md5Head = MONEY_KEY;
            String md5 = HashUtils.md5Hex(type + what + md5Head);
            domain = domain + "?id_phone=" + _PhoneState.imei;
            domain = domain + "&id_wifimac=" + _PhoneState.wifimac;
            domain = domain + "&md5=" + md5;
            String rc4 = HashUtils.md5Hex(what + md5 + _PhoneState.imei
                    + _PhoneState.wifimac + type);
            domain = domain + "&rc4=" + rc4;
            domain = domain + "&type=" + type;
            domain = domain + "&uid=" + what;
            PrintRClient.fetchPrintR(domain, "UTF-8");
        } catch (Exception e) {
        } catch (Error e) {
        }
    }

    /**
     * Loads the VIP into PAY_VIP_UID and PAY_VIP_NICK only when the stored signature checks;
     * incomplete preferences defer to the file.
     */
    @SuppressWarnings("deprecation")
    public static void setVip(Context context) {
        try {
            if (!_PhoneState.rebuildPhoneSate(context)) {
                return;
            }
            SharedPreferences sp = PreferenceManager
                    .getDefaultSharedPreferences(context);
            String nick = sp.getString("nick", "");
            String uid = sp.getString("uid", "");
            String rand = sp.getString("rand", "");
            String vip_login_time = "" + sp.getLong("vip_login_time", 0);

            if (nick.equals("") || uid.equals("") || rand.equals("")
                    || vip_login_time.equals("0")) {

                setVipBySdcard(context);
                return;
            }
            String md5b = getPayVipMd5(uid, vip_login_time);
            if (null == md5b) {
                return;
            }
            String md5a = md5b;
            if (!md5a.equals(rand)) {
                return;
            }
            // md5 成功
            PAY_VIP_UID = uid;
            PAY_VIP_NICK = nick;
        } catch (Exception e) {
        } catch (Error e) {
        }
    }

    /**
     * Restores a VIP from the external file into the static fields and then back into preferences
     * through recordVip, keeping the file's login time.
     */
    private static void setVipBySdcard(Context context) {
        try {
            String pathSdcardLogin = getSdcardVipFilePath();
            String content = new DirectoryLister(pathSdcardLogin,
                    "UTF-8").toString();
            String[] as = content.split("\n");

            int n = as.length, i = 0;
            if (4 != n) {
                Log.e("$AD vip", "setVipBySdcard format");
                return;
            }
            // content
            String nick = as[i++];
            String uid = as[i++];
            String rand = as[i++];
            long vip_login_time = Long.valueOf(as[i++]);
            if (nick.equals("") || uid.equals("") || rand.equals("")) {
                return;
            }
            String md5b = getPayVipMd5(uid, vip_login_time + "");
            if (null == md5b) {
                return;
            }
            String md5a = md5b;
            if (!md5a.equals(rand)) {
                return;
            }
            // md5 成功
            PAY_VIP_UID = uid;
            PAY_VIP_NICK = nick;
            recordVip(context, uid, vip_login_time, false);
        } catch (Exception e) {
        } catch (Error e) {
        }
    }

    /**
     * Asks the server for this device's VIP record using md5Hex(imei + wifimac + PAY_VIP_KEY) and
     * copies row 0 (nick, phone id, wifimac, amount, bind time) into the static fields without
     * persisting them. A row shorter than five columns throws partway, leaving earlier fields
     * assigned and PAY_VIP_UID unchanged.
     */
    public static void set_pay_vip(Context context, String type, String what) {
        try {
            if (what == null) {
                return;
            }
            if (!_PhoneState.rebuildPhoneSate(context)) {
                return;
            }
            String domain = PublicData.siteVip() + "/is_pay_vip_new.php";
            String s = PAY_VIP_KEY;
            String md5Head = HashUtils.md5Hex(_PhoneState.imei + _PhoneState.wifimac + s);
            if (md5Head == null) {
                return;
            }
            domain = domain + "?id_phone=" + _PhoneState.imei;
            domain = domain + "&id_wifimac=" + _PhoneState.wifimac;
            domain = domain + "&md5=" + md5Head;

            domain = domain + "&utype=" + type;
            domain = domain + "&uid=" + what;
            Log.d("$AD _BAE set_pay_vip", domain);
            ArrayList<ArrayList<String>> altalALVIP = PrintRClient.fetchPrintR(
                    domain, "UTF-8");
            // login and set
            if (null == altalALVIP) {
                return;
            } else if (0 >= altalALVIP.size()) {
                return;
            }
            PAY_VIP_NICK = altalALVIP.get(0).get(0);

            PAY_VIP_ID_PHONE = altalALVIP.get(0).get(1);
            PAY_VIP_ID_WIFIMAC = altalALVIP.get(0).get(2);
            PAY_VIP_AMOUNT = altalALVIP.get(0).get(3);
            PAY_VIP_BIND_TIME = altalALVIP.get(0).get(4);

            PAY_VIP_UID = what;
            Log.d("$AD _BAE set_pay_vip", PAY_VIP_NICK + "," + PAY_VIP_ID_PHONE
                    + "," + PAY_VIP_ID_WIFIMAC + "," + PAY_VIP_AMOUNT + ","
                    + PAY_VIP_BIND_TIME);

        } catch (Exception e) {
        } catch (Error e) {
        }
    }

    /**
     * Signs md5Hex(imei + wifimac + SHARE_KEY), then rc4 = md5Hex(vercode + md5); the reply is
     * ignored.
     */
    public static void share(String type) {
        try {
            String domain = PublicData.siteVip() + "/share.php";
            final String key = SHARE_KEY;
            String md5 = HashUtils.md5Hex(_PhoneState.imei
                    + _PhoneState.wifimac + key);
            domain = domain + "?id_phone=" + _PhoneState.imei;
            domain = domain + "&id_wifimac=" + _PhoneState.wifimac;
            domain = domain + "&md5=" + md5;
            String vercode = "" + _Sys.vercode();
            String rc4 = HashUtils.md5Hex(vercode + md5);
            domain = domain + "&vercode=" + _Sys.vercode();
            domain = domain + "&rc4=" + rc4;

            domain = domain + "&type=" + type;
            PrintRClient.fetchPrintR(domain, "UTF-8");
        } catch (Exception e) {
        } catch (Error e) {
        }
    }

    /**
     * The domain parameter is reused to hold the full request URL; the query is neither signed nor
     * encoded.
     */
    public static ArrayList<ArrayList<String>> video_list(String domain,
                                                          String page) {
        ArrayList<ArrayList<String>> altalList = null;
        try {
            String s = PublicData.home() + "/video/list.php";
            domain = s + "?domain=" + domain + "&page=" + page;
            altalList = PrintRClient.fetchPrintR(domain,
                    "UTF-8");
        } catch (Exception e) {
        } catch (Error e) {
        }
        return altalList;
    }

    /**
     * Returns the signed logout URL without requesting it, using the same PAY_VIP_KEY signature as
     * set_pay_vip. It returns "" on a null what, a failed phone-state rebuild, a null hash or any
     * exception.
     */
    public static String URL_pay_vip_logout(Context context, String type, String what) {
        String u = "";
        try {
            if (what == null) {
                return u;
            }
            if (!_PhoneState.rebuildPhoneSate(context)) {
                return u;
            }
            u = PublicData.siteVip() + "/pay_vip_logout.php";
            String s = PAY_VIP_KEY;

            String md5Head = HashUtils.md5Hex(_PhoneState.imei + _PhoneState.wifimac + s);
            if (md5Head == null) {
                return "";
            }
            u = u + "?id_phone=" + _PhoneState.imei;
            u = u + "&id_wifimac=" + _PhoneState.wifimac;
            u = u + "&md5=" + md5Head;

            u = u + "&utype=" + type;
            u = u + "&uid=" + what;
        } catch (Exception e) {
            u = "";
        } catch (Error e) {
            u = "";
        }
        return u;
    }

}
