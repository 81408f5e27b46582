"""Stand-in for the app's own-account sign-in (com.solvatra.util.GobibleUser: /user/*.php over HTTPS
on PublicData.siteSafeVip()), a part of backend.py (see PARTS there), on loopback only.

A plain sign-in service: the accounts registered on it are kept in memory only; it checks the
form's signature, the id and the password, and answers with the account's token (the text the app
decrypts with the key of this tree's PublicData.getRc4KeyOfGobible()) or with an error text. It
grants no VIP: that stays with the backend's VIP tables, which nothing fills.
"""
import itertools
from datetime import date
from urllib.parse import quote_plus

from kifu import decrypt, encrypt, md5

HOSTS = {"gobible.applinzi.com"}
KEY_RC4 = KEY_MD5 = "00000000aaaaaaaa"
ACCOUNTS = {}           # id -> {pass, uid, nick, id_phone, id_wifimac, date}
DEVICES = {}            # (id_phone, id_wifimac) -> id of the account last signed in there
ids = itertools.count(100001)


def known(utype, uid):
    return utype == "gobible" and any(u["uid"] == uid for u in ACCOUNTS.values())


def token(i, phone, mac):
    u = ACCOUNTS[i]
    DEVICES[(phone, mac)] = i
    return encrypt(KEY_RC4, ",".join([i, u["pass"], u["uid"], quote_plus(u["nick"]), u["date"], phone,
                                      mac, "gobible"]))


def answer(host, path, q, base, data):
    if host not in HOSTS or not path.startswith("/user/"):
        return None
    a = lambda k: q.get(k, [""])[0]
    d = lambda k: decrypt(KEY_RC4, a(k)) or ""
    phone, mac, sign = d("id_phone"), d("id_wifimac"), a("md5")
    if path == "/user/apply.php":
        if sign != md5(d("vercode") + mac + d("uid") + phone + KEY_MD5) or len(d("uid")) != 32:
            return "注册失败：校验错误"
        if not a("nick") or any(u["nick"] == a("nick") for u in ACCOUNTS.values()):
            return "注册失败：昵称已被使用"
        i = str(next(ids))
        ACCOUNTS[i] = {"pass": d("vercode"), "uid": d("uid"), "nick": a("nick"), "id_phone": phone,
                       "id_wifimac": mac, "date": date.today().isoformat()}
        return token(i, phone, mac)
    if path == "/user/login_by_device.php":
        if sign != md5(mac + KEY_MD5 + phone):
            return "校验错误"
        i = DEVICES.get((phone, mac))
        return token(i, phone, mac) if i else "此设备尚未登录过围棋宝典帐号"
    if path in ("/user/login.php", "/user/modify.php"):
        i, pw, new = d("uid"), d("pass"), d("newpass")
        if sign != md5(pw + mac + i + KEY_MD5 + (new if path == "/user/modify.php" else "") + phone):
            return "校验错误"
        if i not in ACCOUNTS or ACCOUNTS[i]["pass"] != pw:
            return "帐号或密码错误"
        if path == "/user/modify.php":
            if not new or not a("nick"):
                return "修改失败：密码和昵称不能为空"
            ACCOUNTS[i].update({"pass": new, "nick": a("nick")})
        return token(i, phone, mac)
    if path in ("/user/get.php", "/user/getid.php"):
        who = d("uid")
        if sign != md5(mac + who + KEY_MD5 + phone):
            return "校验错误"
        i = next((i for i, u in ACCOUNTS.items() if who in (u["uid"], u["nick"])), None)
        return token(i, phone, mac) if i else "没有找到此用户的围棋宝典帐号"
    return None
