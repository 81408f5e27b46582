#!/usr/bin/env python3
"""Stand-in for the app's own backend: the PHP site behind PublicData, URLs and _BAE
(gobible.applinzi.com, weiqibaodian.com, weiqibaodian.duapp.com, _BAE.SITE_SAE), on loopback only.

It is also the HTTP proxy that runs point the JVM at (http.proxyHost/https.proxyHost = 127.0.0.1,
port below), so the fixed host names of the code reach it without being resolved. Requests for the
app's own hosts (or for this server directly) are answered from the small data kept here: online
parameters as get_config.php's "droidweiqi{key=value;...}" text, everything else in PHP print_r
text (one "Array\n(\n    [0] => ...\n)" block per row) as com.go.util.PrintRClient reads it.
The VIP tables are empty and nothing here adds to them: every VIP check refuses; orders are kept
unpaid. Partner sites go to the parts in PARTS; unknown paths get a 404. HTTPS (CONNECT) for the
app's own hosts is handed to a TLS listener on loopback that serves the same answers, with the
certificate that stubs/start.sh made for those names (stubs/tls/, not checked in); CONNECT for
other hosts gets a 404.

Usage: python3 backend.py [PORT]   (default 18780; exits after STANDIN_IDLE seconds without requests)
"""
import json
import os
import socket
import ssl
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
                 "isformal": "1", "noti_ver": "1", "ctrl_hide_vip_vercode": "-1",
                 # revise before url_revise, whose name holds "revise=": records revised online are on
                 "revise": "1", "url_revise": "{base}/revise/"}
ONLINE_PARAMS["url_live"] = "1"  # the live-record site: Settings.LIVE_TOM 1, LIVE_SINA 2, LIVE_EWEIQI 3
NOTICES = [["1", "1", "0", "", "本机服务", "服务器替身在本机运行。", "2026-01-01"]]
FORBIDDEN = []          # banned nicknames: rows[1..][0]; row 0 is the header
VIPS = {}               # (id_phone, id_wifimac) -> is_vip.php row; stays empty
PAY_VIPS = {}           # (utype, uid) -> is_pay_vip_new.php row; stays empty
ORDERS = {}             # orderid -> order, all unpaid
BALANCES = {}           # (utype, uid) -> money paid in; nothing is ever paid
STATS = {}              # path + id -> count of stat/log calls
# records revised since they were shipped: album path -> file -> the revision (get_revised_*.php)
REVISED = {"weiqi/game/match/zhang/": {"01.sgf": {
    "version": "2", "revise_date": "2026-01-02", "reporter": "棋友", "reviser": "编辑",
    "sgf": "(;GM[1]FF[4]CA[UTF-8]SZ[19]GN[弈城杯决赛]PB[张弈]PW[李棋]RE[B+R]C[修订版：第6手改正。]"
           ";B[pd];W[dp];B[pq];W[dd];B[fq];W[cm];B[jp];W[fc];B[nc];W[qj])"}}}
# stand-ins for other hosts and parts, each a module beside this file whose answer(host, path, q,
# base, data) gives the reply (str, bytes or (content_type, bytes, (header, value)...)), or None
# for a request not its own
import partners  # partner sites (partners.py)
import kifu, users  # noqa: E401,E402 (the game-record database and the own-account sign-in)
PARTS = [partners, kifu, users, nrt]  # nrt: weiqi.cn correspondence play, /playnrt/*
lock = threading.Lock()
TLS_DIR = os.path.join(os.path.dirname(os.path.abspath(__file__)), "..", "tls")
tls_address = None      # the loopback TLS listener that CONNECT tunnels are handed to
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
        # the sign-in of an account that users.py holds is recorded; the VIP checks still refuse it
        return print_r([]) if who in PAY_VIPS or users.known(*who) else "VIP登录失败"
    if path == "/get_revised_in_album.php":
        album = REVISED.get(arg("path"), {})
        return json.dumps({"revised": [{"file": f, "version": r["version"]} for f, r in album.items()]})
    if path == "/get_revised_sgf.php":
        r = REVISED.get(arg("path"), {}).get(arg("file"))
        if not r or r["version"] != arg("version"):
            return json.dumps({"status": "no such revision"})
        return json.dumps(dict(r, path=arg("path"), file=arg("file")), ensure_ascii=False)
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
        ctype, data, *headers = body if isinstance(body, tuple) else ("text/plain; charset=utf-8", body)
        data = data.encode("utf-8") if isinstance(data, str) else data
        self.send_response(code)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(data)))
        for k, v in headers:
            self.send_header(k, v)
        self.end_headers()
        if self.command != "HEAD":
            self.wfile.write(data)

    def serve(self):
        global last_request
        last_request = time.time()
        u = urlsplit(self.path)  # an absolute URI when it comes as a proxy request
        host = (u.hostname or (self.headers.get("Host") or "").split(":")[0]).lower()
        q = parse_qs(u.query or "", errors="surrogateescape")  # bytes of other charsets kept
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
        if tls_address is None or self.path.rsplit(":", 1)[0].lower() not in OWN_HOSTS:
            return self.reply(404, "404 Not Found: no HTTPS stand-in for " + self.path)
        up = socket.create_connection(tls_address)
        self.send_response(200, "Connection established")
        self.end_headers()
        threading.Thread(target=relay, args=(up, self.connection), daemon=True).start()
        relay(self.connection, up)
        self.close_connection = True


def relay(src, dst):
    try:
        while True:
            data = src.recv(65536)
            if not data:
                break
            dst.sendall(data)
    except OSError:
        pass
    try:
        dst.shutdown(socket.SHUT_WR)
    except OSError:
        pass


def main():
    global tls_address
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 18780
    idle = float(os.environ.get("STANDIN_IDLE", "7200"))
    if os.path.exists(os.path.join(TLS_DIR, "standin.key")):
        ctx = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
        ctx.load_cert_chain(os.path.join(TLS_DIR, "standin.pem"), os.path.join(TLS_DIR, "standin.key"))
        tls = ThreadingHTTPServer(("127.0.0.1", 0), Handler)
        tls.daemon_threads = True
        tls.socket = ctx.wrap_socket(tls.socket, server_side=True, do_handshake_on_connect=False)
        tls_address = tls.server_address
        threading.Thread(target=tls.serve_forever, daemon=True).start()
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    server.daemon_threads = True
    threading.Thread(target=server.serve_forever, daemon=True).start()
    print("backend stand-in on 127.0.0.1:%d" % port, flush=True)
    while time.time() - last_request < idle:
        time.sleep(5)
    server.shutdown()


if __name__ == "__main__":
    main()
