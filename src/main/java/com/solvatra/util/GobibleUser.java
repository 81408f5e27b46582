/*
 * Holds the fields of a user token and wraps the account requests to the server. update resets
 * every field, passes the token through ErrorLog.decrypt with PublicData's RC4 key, and fills the
 * fields only when the plain text splits into exactly eight comma-separated parts. Each static
 * request method computes an MD5 signature over the plain values mixed with PublicData's MD5 key,
 * then encrypts and URL-encodes most values before posting the form and returning the raw
 * response.
 */
package com.solvatra.util;

import com.go.util.ErrorLog;
import com.go.util.DirectoryLister;
import com.go.util.HttpClient;
import com.go.util.HashUtils;
import com.go.util.MiscUtils;
import com.solvatra.publicdata.PublicData;

import java.net.URLDecoder;
import java.net.URLEncoder;

public class GobibleUser {

	public String id;
	public String id_phone;
	public String id_wifimac;
	public String date;

	public String nick;
	public String uid;
	public String pass;

	public String utype;

	public GobibleUser(String token) {
		update(token);
	}

	public void update(String token) {
		try {
			reset();
			// A null result leaves every field null after reset.
			String s = decryptToken(token);
			if (s != null) {
				String[] ss = s.split(",");
				// Any count other than eight leaves all fields null.
				if (8 == ss.length) {
					id = ss[0];
					pass = ss[1];
					uid = ss[2];
					// If decoding the nick throws, the catch below keeps id, pass and uid as
					// already set and leaves the rest null.
					nick = URLDecoder.decode(ss[3], "UTF-8");
					date = ss[4];

					id_phone = ss[5];
					id_wifimac = ss[6];
					utype = ss[7];

					// the token is only valid on the device it was issued for
					if (!id_phone.equals(_PhoneState.imei) && !id_wifimac.equals(_PhoneState.wifimac))
						uid = null;
				}
			}
		} catch (Exception e) {

		} catch (Error e) {

		}
	}

	void reset() {
		utype = null;

		id_wifimac = null;
		id_phone = null;
		date = null;

		nick = null;
		uid = null;
		pass = null;
		id = null;
	}

	public static String decryptToken(String token) {
		return ErrorLog.decrypt(PublicData.getRc4KeyOfGobible(), token);
	}

	public static boolean isToken(String token) {
		String s = decryptToken(token);

		// True only when decryption yields non-empty text; the text is not checked for the eight
		// fields.
		if (s != null && !s.equals("")) {
			return true;
		} else
			return false;
	}

	/**
	 * Classifies a uid by its characters. For 32 characters, whichever comes first decides: an
	 * uppercase letter returns "qq", a character that is neither letter nor digit returns null; if
	 * neither occurs it returns "gobible". Any other length returns "weibo" if all characters are
	 * digits, else null; e.g. "12345" gives "weibo" and "12a" gives null.
	 */
	public static String getUtypeByUid(String uid) {
		if (null == uid)
			return null;
		int len = uid.length();
		if (32 == len) {
			for (int i = 0; i < len; i++) {
				char c = uid.charAt(i);
				if (Character.isDigit(c))
					continue;
				else if (Character.isLetter(c)) {
					if (Character.isUpperCase(c))
						return "qq";
				}
				else
					return null;
			}

			return "gobible";
		} else {
			for (int i = 0; i < len; i++) {
				char c = uid.charAt(i);
				if (Character.isDigit(c))
					continue;
				else
					return null;
			}
			return "weibo";
		}
	}

	public static String getLocalTokenString() {
		String s = null;
		// Reads the file at _BAE.guGetLocalTokenPath() as UTF-8 text through DirectoryLister's
		// toString.
		s = new DirectoryLister(_BAE.guGetLocalTokenPath(), "UTF-8").toString();
		return s;
	}

	/**
	 * Each request method below follows the same steps: sign, encrypt and URL-encode the fields,
	 * then post. If any encoding step throws, it returns null without sending; otherwise it
	 * returns whatever HttpClient.request returns.
	 */
	public static String get(String uid, String id_phone, String id_wifimac) {
		String s = null;
		String url = PublicData.siteSafeVip() + "/user/get.php";
		String rc4 = PublicData.getRc4KeyOfGobible();
		String md5 = PublicData.getMd5KeyOfGobible();

		// The signature is taken over the plain values in a fixed order that differs per method,
		// so reordering it changes the md5 field sent.
		String sign = HashUtils.md5Hex(id_wifimac + uid + md5 + id_phone);

		String puid;
		String pid_phone;
		String pid_wifimac;
		try {
			puid = URLEncoder.encode(ErrorLog.encrypt(rc4, uid), "UTF-8");
			pid_phone = URLEncoder.encode(ErrorLog.encrypt(rc4, id_phone), "UTF-8");
			pid_wifimac = URLEncoder.encode(ErrorLog.encrypt(rc4, id_wifimac), "UTF-8");
		} catch (Exception e) {
			return s;
		} catch (Error er) {
			return s;
		}

		String post = "uid=" + puid + "&id_phone=" + pid_phone + "&id_wifimac=" + pid_wifimac + "&md5=" + sign;

		s = HttpClient.request(url, "POST", post, "UTF-8");

		return s;
	}

	public static String getid(String nick, String id_phone, String id_wifimac) {
		String s = null;
		String url = PublicData.siteSafeVip() + "/user/getid.php";
		String rc4 = PublicData.getRc4KeyOfGobible();
		String md5 = PublicData.getMd5KeyOfGobible();

		// Same shape as get, with nick in the place of uid in the signature.
		String sign = HashUtils.md5Hex(id_wifimac + nick + md5 + id_phone);

		String pnick;
		String pid_phone;
		String pid_wifimac;
		try {
			pnick = URLEncoder.encode(ErrorLog.encrypt(rc4, nick), "UTF-8");
			pid_phone = URLEncoder.encode(ErrorLog.encrypt(rc4, id_phone), "UTF-8");
			pid_wifimac = URLEncoder.encode(ErrorLog.encrypt(rc4, id_wifimac), "UTF-8");
		} catch (Exception e) {
			return s;
		} catch (Error er) {
			return s;
		}

		String post = "uid=" + pnick + "&id_phone=" + pid_phone + "&id_wifimac=" + pid_wifimac + "&md5=" + sign;

		s = HttpClient.request(url, "POST", post, "UTF-8");

		return s;
	}

	public static String loginByDevice(String id_phone, String id_wifimac) {
		String s = null;
		String url = PublicData.siteSafeVip() + "/user/login_by_device.php";
		String rc4 = PublicData.getRc4KeyOfGobible();
		String md5 = PublicData.getMd5KeyOfGobible();

		// Only the two device ids are signed and sent, so this request carries no user
		// credentials.
		String sign = HashUtils.md5Hex(id_wifimac + md5 + id_phone);

		String pid_phone;
		String pid_wifimac;
		try {
			pid_phone = URLEncoder.encode(ErrorLog.encrypt(rc4, id_phone), "UTF-8");
			pid_wifimac = URLEncoder.encode(ErrorLog.encrypt(rc4, id_wifimac), "UTF-8");
		} catch (Exception e) {
			return s;
		} catch (Error er) {
			return s;
		}

		String post = "id_phone=" + pid_phone + "&id_wifimac=" + pid_wifimac + "&md5=" + sign;

		s = HttpClient.request(url, "POST", post, "UTF-8");

		return s;

	}

	public static String login(String uid, String pass, String id_phone, String id_wifimac) {
		String s = null;
		String url = PublicData.siteSafeVip() + "/user/login.php";
		String rc4 = PublicData.getRc4KeyOfGobible();
		String md5 = PublicData.getMd5KeyOfGobible();

		String sign = HashUtils.md5Hex(pass + id_wifimac + uid + md5 + id_phone);

		String puid;
		String ppass;
		String pid_phone;
		String pid_wifimac;
		try {
			puid = URLEncoder.encode(ErrorLog.encrypt(rc4, uid), "UTF-8");
			ppass = URLEncoder.encode(ErrorLog.encrypt(rc4, pass), "UTF-8");
			pid_phone = URLEncoder.encode(ErrorLog.encrypt(rc4, id_phone), "UTF-8");
			pid_wifimac = URLEncoder.encode(ErrorLog.encrypt(rc4, id_wifimac), "UTF-8");
		} catch (Exception e) {
			return s;
		} catch (Error er) {
			return s;
		}

		String post = "uid=" + puid + "&pass=" + ppass + "&id_phone=" + pid_phone + "&id_wifimac=" + pid_wifimac
				+ "&md5=" + sign;

		s = HttpClient.request(url, "POST", post, "UTF-8");

		return s;
	}

	public static String modify(String uid, String pass, String newpass, String nick, String id_phone,
			String id_wifimac) {
		String s = null;
		String url = PublicData.siteSafeVip() + "/user/modify.php";
		String rc4 = PublicData.getRc4KeyOfGobible();
		String md5 = PublicData.getMd5KeyOfGobible();

		// Both the old and new password are in the signature, but nick is not.
		String sign = HashUtils.md5Hex(
				pass + id_wifimac + uid + md5 + newpass + id_phone);

		String puid;
		String ppass;
		String pnewpass;
		String pnick;
		String pid_phone;
		String pid_wifimac;
		try {
			puid = URLEncoder.encode(ErrorLog.encrypt(rc4, uid), "UTF-8");
			ppass = URLEncoder.encode(ErrorLog.encrypt(rc4, pass), "UTF-8");
			pnewpass = URLEncoder.encode(ErrorLog.encrypt(rc4, newpass), "UTF-8");
			// nick is only URL-encoded, not passed through encrypt, unlike the other fields.
			pnick = URLEncoder.encode(nick, "UTF-8");
			pid_phone = URLEncoder.encode(ErrorLog.encrypt(rc4, id_phone), "UTF-8");
			pid_wifimac = URLEncoder.encode(ErrorLog.encrypt(rc4, id_wifimac), "UTF-8");
		} catch (Exception e) {
			return s;
		} catch (Error er) {
			return s;
		}

		String post = "uid=" + puid + "&nick=" + pnick + "&id_phone=" + pid_phone + "&id_wifimac=" + pid_wifimac
				+ "&pass=" + ppass + "&newpass=" + pnewpass + "&md5=" + sign;

		s = HttpClient.request(url, "POST", post, "UTF-8");

		return s;
	}

	public static String reg(String nick, String pass, String id_phone, String id_wifimac) {
		String s = null;
		String url = PublicData.siteSafeVip() + "/user/apply.php";
		String rc4 = PublicData.getRc4KeyOfGobible();
		String md5 = PublicData.getMd5KeyOfGobible();

		// A new uid comes from MiscUtils.randomHash rather than from the caller; it is sent in the
		// request but not returned by this method.
		String uid = MiscUtils.randomHash(md5);

		// Here the key comes last in the signature, unlike the other methods.
		String sign = HashUtils.md5Hex(
				pass + id_wifimac + uid + id_phone + md5);

		String puid;
		String pnick;
		String ppass;
		String pid_phone;
		String pid_wifimac;
		try {
			puid = URLEncoder.encode(ErrorLog.encrypt(rc4, uid), "UTF-8");
			pnick = URLEncoder.encode(nick, "UTF-8");
			ppass = URLEncoder.encode(ErrorLog.encrypt(rc4, pass), "UTF-8");
			pid_phone = URLEncoder.encode(ErrorLog.encrypt(rc4, id_phone), "UTF-8");
			pid_wifimac = URLEncoder.encode(ErrorLog.encrypt(rc4, id_wifimac), "UTF-8");
		} catch (Exception e) {
			return s;
		} catch (Error er) {
			return s;
		}

		String post = "uid=" + puid + "&nick=" + pnick + "&id_phone=" + pid_phone + "&id_wifimac=" + pid_wifimac
				+ "&vercode=" + ppass + "&md5=" + sign;

		s = HttpClient.request(url, "POST", post, "UTF-8");

		return s;
	}
}
