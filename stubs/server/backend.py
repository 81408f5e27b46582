#!/usr/bin/env python3
"""Stand-in for the app's own backend: the PHP site behind PublicData, URLs and _BAE
(gobible.applinzi.com, weiqibaodian.com, weiqibaodian.duapp.com, _BAE.SITE_SAE), on loopback only.

It is also the HTTP proxy that runs point the JVM at (http.proxyHost/https.proxyHost = 127.0.0.1,
port below), so the fixed host names of the code reach it without being resolved. Requests for the
app's own hosts (or for this server directly) are answered from the small data kept here: online
parameters as get_config.php's "droidweiqi{key=value;...}" text, everything else in PHP print_r
text (one "Array\n(\n    [0] => ...\n)" block per row) as com.go.util.PrintRClient reads it.
The VIP tables are empty and nothing here adds to them: every VIP check refuses; orders are kept
unpaid. Partner sites, unknown paths and HTTPS tunnels (CONNECT) get a 404.

Usage: python3 backend.py [PORT]   (default 18780; exits after STANDIN_IDLE seconds without requests)
"""
import os
import sys
import threading
import time
from datetime import date
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

import nrt

OWN_HOSTS = {"gobible.applinzi.com", "weiqibaodian.com", "weiqibaodian.duapp.com",
             "vip-site.example", "127.0.0.1", "localhost"}

# Online parameters (UpdateInfo.set reads the first "key=" of each name: url comes first, vercode
# before ctrl_*_vercode). site_* point the app's later requests straight at this server.
SITES = ["site_kifu", "site_notices", "site_video", "site_plan", "site_vip", "site_cup",
         "site_match", "site_others"]
ONLINE_PARAMS = {"url": "{base}/download/", "version": "1.0", "vercode": "1", "status": "1",
                 "isformal": "1", "noti_ver": "1", "ctrl_hide_vip_vercode": "-1"}
NOTICES = [["1", "1", "0", "", "本机服务", "服务器替身在本机运行。", "2026-01-01"]]
FORBIDDEN = []          # banned nicknames: rows[1..][0]; row 0 is the header
VIPS = {}               # (id_phone, id_wifimac) -> is_vip.php row; stays empty
PAY_VIPS = {}           # (utype, uid) -> is_pay_vip_new.php row; stays empty
ORDERS = {}             # orderid -> order, all unpaid
BALANCES = {}           # (utype, uid) -> money paid in; nothing is ever paid
STATS = {}              # path + id -> count of stat/log calls
# stand-ins for other hosts and parts, each a module beside this file whose answer(host, path, q,
# base, data) gives the reply (str, bytes or (content_type, bytes)), or None for a request not its own
PARTS = []
PARTS.append(nrt)  # weiqi.cn correspondence play: /playnrt/*
lock = threading.Lock()
last_request = time.time()


def print_r(rows):
    if not rows:
        return "Array\n(\n)\n"
    out = ""
    for row in rows:
        out += "Array\n(\n" + "".join("    [%d] => %s\n" % (i, v) for i, v in enumerate(row)) + ")\n"
    return out


def online_params(base):
    s = "".join("%s=%s;" % (k, v.replace("{base}", base)) for k, v in ONLINE_PARAMS.items())
    return "droidweiqi{" + s + "".join("%s=%s;" % (k, base) for k in SITES) + "}"


def answer(path, q, base):
    """The reply body for one request to the app's own site, or None for a 404."""
    arg = lambda k: q.get(k, [""])[0]
    who = (arg("utype") or arg("type"), arg("uid"))
    if path in ("/get_config.php", "/get_config_test.php", "/get_config_test2.php"):
        return online_params(base)
    if path == "/is_vip.php":
        row = VIPS.get((arg("id_phone"), arg("id_wifimac")))
        return print_r([row] if row else [])
    if path == "/is_pay_vip_new.php":
        row = PAY_VIPS.get(who)
        return print_r([row] if row else [])
    if path == "/is_pay_vip_transferred.php":
        # a VIP this site doesn't hold has expired: nick, operator, expired_time
        if who in PAY_VIPS:
            return print_r([])
        return print_r([["", "", date.today().isoformat()]])
    if path == "/login.php":
        return print_r([]) if who in PAY_VIPS else "VIP登录失败"
    if path == "/notices/get.php":
        return print_r(NOTICES)
    if path == "/get_forbidden_list.php":
        return print_r([["word"]] + [[w] for w in FORBIDDEN])
    if path == "/pay/waps/order.php":
        ORDERS[arg("orderid")] = {"who": who, "price": arg("price"), "gname": arg("gname"), "paid": False}
        return print_r([])
    if path == "/pay/waps/money.php":
        return print_r([[str(BALANCES.get(who, 0))]])
    if path == "/pay/waps/consume.php":
        money = float(arg("money")) if arg("money").replace(".", "", 1).isdigit() else 0
        if money <= 0 or BALANCES.get(who, 0) < money:
            return "余额不足"
        BALANCES[who] -= money
        return print_r([])
    if path in ("/notices/stat.php", "/logact.php", "/share.php", "/pay_vip_logout.php",
                "/kifu/stat.php", "/kifu/stat_seq.php", "/kifu/tianrang_stat.php", "/kifu/yike_stat.php"):
        key = path + "?" + arg("id")
        STATS[key] = STATS.get(key, 0) + 1
        return print_r([])
    return None


class Handler(BaseHTTPRequestHandler):
    def reply(self, code, body):
        ctype, data = body if isinstance(body, tuple) else ("text/plain; charset=utf-8", body)
        data = data.encode("utf-8") if isinstance(data, str) else data
        self.send_response(code)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        if self.command != "HEAD":
            self.wfile.write(data)

    def serve(self):
        global last_request
        last_request = time.time()
        u = urlsplit(self.path)  # an absolute URI when it comes as a proxy request
        host = (u.hostname or (self.headers.get("Host") or "").split(":")[0]).lower()
        q = parse_qs(u.query or "")
        data = self.rfile.read(int(self.headers.get("Content-Length") or 0))
        for k, v in parse_qs(data.decode("utf-8", "replace")).items():
            q.setdefault(k, v)
        body = None
        base = "http://127.0.0.1:%d" % self.server.server_address[1]
        with lock:
            if host in OWN_HOSTS:
                body = answer(u.path, q, base)
            for part in PARTS:
                body = part.answer(host, u.path, q, base, data) if body is None else body
        if body is None:
            self.reply(404, "404 Not Found: no stand-in for " + host + u.path)
        else:
            self.reply(200, body)

    do_GET = do_POST = do_HEAD = serve

    def do_CONNECT(self):
        # no TLS here: HTTPS through the proxy is refused, so HTTPS calls fail as offline
        self.reply(404, "404 Not Found: no HTTPS stand-in for " + self.path)


def main():
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 18780
    idle = float(os.environ.get("STANDIN_IDLE", "7200"))
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    server.daemon_threads = True
    threading.Thread(target=server.serve_forever, daemon=True).start()
    print("backend stand-in on 127.0.0.1:%d" % port, flush=True)
    while time.time() - last_request < idle:
        time.sleep(5)
    server.shutdown()


if __name__ == "__main__":
    main()
