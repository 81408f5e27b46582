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
app's own hosts and weiqi.cn is handed to a TLS listener on loopback that serves the same answers, with the
certificate that stubs/start.sh made for those names (stubs/tls/, not checked in); CONNECT for
other hosts gets a 404.

Usage: python3 backend.py [PORT]   (default 18780; exits after STANDIN_IDLE seconds without requests;
STANDIN_PARAMS="key=value;..." sets entries of the online parameters)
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
# before ctrl_*_vercode). site_* point the app's later requests straight at this server; isformal 0:
# the Upgrade dialog's 升级 opens url (1 turns it off).
SITES = ["site_kifu", "site_notices", "site_video", "site_plan", "site_vip", "site_cup",
         "site_match", "site_others"]
ONLINE_PARAMS = {"url": "{base}/download/", "version": "1.0", "vercode": "1", "status": "1",
                 "isformal": "0", "noti_ver": "1", "ctrl_hide_vip_vercode": "0",
                 # revise before url_revise, whose name holds "revise="
                 "price": "30", "revise": "1", "url_revise": "{base}/revise/"}
ONLINE_PARAMS["url_live"] = "1"  # the live-record site: Settings.LIVE_TOM 1, LIVE_SINA 2, LIVE_EWEIQI 3
# the sina list's site button and slogan (after url, whose name sina_url holds)
ONLINE_PARAMS.update(sina_url="http://duiyi.sina.com.cn/gibo/new_gibo.asp", sina_slogan="新浪围棋")
# entries set when the stand-in starts, e.g. STANDIN_PARAMS="url_live=2;ctrl_hide_vip_vercode=2"
# (ctrl_hide_vip_vercode other than 0 and the app's version code: the notices load at the start)
ONLINE_PARAMS.update(e.strip().split("=", 1) for e in os.environ.get("STANDIN_PARAMS", "").split(";") if "=" in e)
# id, seq, type (1 link, 2 screen by action, 3 function, 4 ad link), action, title, detail, date
NOTICES = [["1", "1", "1", "{base}/notice.html", "本机服务", "服务器替身在本机运行。", "2026-01-01"],
           ["2", "2", "2", "com.solvatra.social.SelectMyUserA", "VIP", "登录账户。", "2026-01-02"],
           ["3", "3", "3", "loadLives", "直播", "观看直播。", "2026-01-03"]]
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
# lists behind the social, match and World Cup screens, a few rows made for this stand-in
BULLETINS = [["2026-01-02 10:00:00", "本机服务器替身上线。"], ["2026-01-01 09:00:00", "新年快乐。"]]
CONTACTS = [["1", "1", "棋友甲", "题目有误", "2026-01-03 08:00:00", ""],
            ["2", "2", "棋友乙", "建议增加死活题", "2026-01-04 09:30:00", ""]]
CONTACT_TEXTS = {"1": "死活第二题的答案有误，已改正。", "2": "已加入新的死活题。"}
CONTRIS = {"0": [["2026-01-01 12:00:00", "棋友甲", "捐助30元"], ["2026-01-04 12:00:00", "棋友戊", "捐助10元"]],
           "1": [["2026-01-02 12:00:00", "棋友乙", "提供棋谱"], ["2026-01-05 12:00:00", "棋友己", "提供死活题"]],
           "2": [["0000-00-00 00:00:00", "棋友丙", "校对题目"], ["2026-01-06 12:00:00", "棋友庚", "校对棋谱"]],
           "3": [["2026-01-03 12:00:00", "棋友丁", "翻译"], ["2026-01-07 12:00:00", "棋友辛", "绘制棋盘"]]}
VERSIONS = [["2026-01-05 10:00:00", "1.0", "首个版本"], ["2025-12-01 10:00:00", "0.9", "测试版本"]]
ARTICLES = [["1", "2026-01-01", "定式入门", "棋友甲", "作者甲", "本机", "{base}/article/1.html", "星位定式的基本变化", "3"],
            ["2", "0000-00-00", "死活要点", "棋友乙", "作者乙", "本机", "{base}/article/2.html", "眼形与要点", "5"]]
ARTICLE_TYPES = [["定式"], ["死活"]]
VIDEO_ALBUMS = [["1", "入门讲座", "从零开始"], ["2", "名局讲解", "古今名局"]]
VIDEOS = {"1": [["11", "2026-01-01", "{base}/video/play.php?id=11", "", "第一讲 规则", "0", "10:00", "标清"],
                ["12", "2026-01-02", "{base}/video/play.php?id=12", "", "第二讲 吃子", "0", "12:00", "标清"]],
          "2": [["21", "2026-01-03", "{base}/video/play.php?id=21", "", "耳赤之局", "0", "30:00", "高清"]]}
VIDEOS["0"] = [["01", "2026-01-04", "{base}/video/play.php?id=01", "", "解棋互动 名局讲解", "0", "25:00", "标清"],
               ["02", "2026-01-05", "{base}/video/play.php?id=02", "", "解棋互动 死活讲解", "0", "18:00", "标清"]]  # album 0: jqno1's
TASKS = []              # plans: id, catalog, album, name, type, createdate, fromid, toid, step, dates_done, owner


def _day(n):
    return date.fromordinal(date.today().toordinal() + n).isoformat() + " 00:00:00"


# id, name, organizer, signup begin/end, begin, end, remark, url_live, msg_live, rule, -, clicks,
# ad, ad_url, then the counts of sign-ups, results, highlights; the type is kept apart
# (sign-up open from an hour ago to an hour from now)
MATCHES = [["1", "本机网络赛", "服务器替身", "{hour_ago}", "{in_an_hour}", _day(1), _day(20), "每周一轮。",
            "{base}/match/live.php?match_id=1", "第2轮直播", "分先，黑贴3又3/4子", "", "12", "", ""],
           ["2", "名人战（历届）", "服务器替身", "0000-00-00 00:00:00", "0000-00-00 00:00:00",
            "0000-00-00 00:00:00", "0000-00-00 00:00:00", "历届对局。", "", "", "", "", "30", "", ""]]
MATCH_TYPES = {"1": "self", "2": "seri"}
# id, match_id, id_phone, id_mac, name_qq, qq, name_at_game, game_at, level_at_game, contact, date, status
SIGNS = [["1", "1", "356938035643801", "", "棋友甲", "10001", "jia", "弈城", "3段", "", "2026-01-01 10:00:00", "1"]]
# id, match_id, black, white, round, result, -, has record, black's and white's level, date, -,
# clicks, star, group, live (the game goes on)
RESULTS = [["1", "1", "棋友甲", "棋友乙", "第1轮", "黑中盘胜", "", "1", "3段", "2段", "2026-01-05 20:00:00", "",
            "5", "1", "A组", "0"],
           ["3", "1", "棋友丙", "棋友甲", "第2轮", "对局中", "", "1", "2段", "3段", "2026-01-12 20:00:00", "",
            "2", "0", "A组", "1"],
           ["2", "2", "古力", "常昊", "第1局", "白2目半胜", "", "1", "九段", "九段", "2010-05-01 09:00:00", "",
            "9", "0", "决赛", "0"],
           ["4", "2", "常昊", "古力", "第2局", "黑中盘胜", "", "1", "九段", "九段", "2010-05-03 09:00:00", "",
            "7", "0", "决赛", "0"]]
# the moves of each result's record, by result id
RESULT_MOVES = {"1": ";B[pd];W[dp];B[pq];W[dd];B[qk]", "3": ";B[dd];W[pp];B[pd]",
                "2": ";B[pd];W[dd];B[pp];W[dp];B[fq];W[cn]", "4": ";B[qd];W[dc];B[pq];W[dp];B[oc]"}
HILIGHTS = [["1", "1", "棋友丙", "第一轮妙手"], ["2", "1", "棋友丁", "第二轮官子"]]
HILIGHT_TEXTS = {"1": "黑15手夹是本局的妙手。", "2": "白收官先手得利。"}
# World Cup: matches (-, name, champion, runner-up, year, news, url, path); the finals (match, year,
# edition, winner, loser, score), from which winners, losers, their histories and the match
# histories are drawn; players (nation, page, rating), ranked by rating for the toppers of the
# nations of R.array.nation_list
WC_MATCHS = [["1", "应氏杯", "朴廷桓", "谢科", "2023", "", "{base}/wc/ing.html", "weiqi/game/match/"],
             ["2", "春兰杯", "柯洁", "申真谞", "0000", "第十四届开赛", "{base}/wc/chunlan.html", "weiqi/game/match/"]]
WC_FINALS = [["应氏杯", "2023", "第9届", "朴廷桓", "谢科", "3:1"], ["应氏杯", "2019", "第8届", "朴廷桓", "一力辽", "3:2"],
             ["春兰杯", "2021", "第13届", "柯洁", "谢科", "2:1"], ["春兰杯", "2019", "第12届", "柯洁", "申真谞", "2:0"],
             ["春兰杯", "2017", "第11届", "柯洁", "井山裕太", "2:1"]]
WC_PLAYERS = {"柯洁": ["中国", "kejie", "3700"], "谢科": ["中国", "xieke", "3600"], "一力辽": ["日本", "ichiriki", "3600"],
              "井山裕太": ["日本", "iyama", "3550"], "申真谞": ["韩国", "shin", "3800"], "朴廷桓": ["韩国", "park", "3650"]}
NATIONS = ["中国", "日本", "韩国"]
ITEMS = {}              # (utype, uid, type) -> [[id, name], ...] kept by backup.php
# the names the app gives its goods (_Settings.STRING_STYLE / NAME_STYLE, _Grade.exams / examnames)
GOODS = {"board": dict(zip("ice rock crystal ink uni solo bamboo papercut classic bridge woodjpn1 woodjpn2 "
                           "rock_with_lines china marble".split(), "千年寒冰 寒武之岩 赤炎水晶 纸上谈兵 浩瀚宇宙 "
                           "一色棋 中华楠竹 纳福剪纸 经典 凌霄 榧木1 榧木2 寒武之岩(刻线) 定窑龙纹 大理石".split())),
         "exam": dict(zip("exam_xlgy exam_jpquicktest1to2 exam_jpquicktest3to4 exam_jpquicktest5to6 exam_wgzs "
                          "exam_wylayout exam_wyroutine exam_wywalk exam_wymid exam_wytesuji exam_wyyose "
                          "exam_wylife".split(), "棋力测试 快速测试 快速测试 快速测试 围棋知识 布局 定式 行棋 中盘 "
                          "手筋 官子 死活".split()))}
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
    if path == "/revise/":
        # url_revise: the page of revised records that VersionA opens in the browser
        rows = "".join("<li>%s%s: %s %s</li>" % (a, f, r["revise_date"], r["reviser"])
                       for a, files in REVISED.items() for f, r in files.items())
        return ("text/html; charset=utf-8", "<html><body><h3>修订的棋谱</h3><ul>%s</ul></body></html>" % rows)
    if path == "/download/":
        # url: the page that the Upgrade dialog's 升级 opens, the newest version and the versions before it
        rows = "".join("<li>%s（%s）%s</li>" % (v[1], v[0][:10], v[2]) for v in VERSIONS)
        return ("text/html; charset=utf-8", "<html><body><h3>下载 围棋 %s</h3><ul>%s</ul></body></html>"
                % (ONLINE_PARAMS["version"], rows))
    if path == "/notices/get.php":
        return print_r([[v.replace("{base}", base) for v in r] for r in NOTICES])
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
    at = lambda h: time.strftime("%Y-%m-%d %H:%M:%S", time.localtime(time.time() + h * 3600))
    fill = lambda rows: [[v.replace("{base}", base).replace("{hour_ago}", at(-1)).replace("{in_an_hour}", at(1))
                          for v in r] for r in rows]
    if path == "/bulletin_list.php":
        return print_r(BULLETINS)
    if path == "/contact_list.php":
        return print_r(CONTACTS)
    if path == "/get_contact_content.php":
        return print_r([[CONTACT_TEXTS[arg("id")]]]) if arg("id") in CONTACT_TEXTS else "无此留言"
    if path == "/contri_list.php":
        return print_r(CONTRIS.get(arg("type"), []))
    if path == "/version_list.php":
        return print_r(VERSIONS)
    if path == "/article/list.php":
        return print_r([r for r in fill(ARTICLES) if arg("tag") in r[2] + r[7]])
    if path == "/article/type.php":
        return print_r(ARTICLE_TYPES)
    if path == "/article/inc.php":
        for r in ARTICLES:
            r[8] = str(int(r[8]) + (r[0] == arg("id")))
        return print_r([])
    if path == "/video/count.php":
        for r in [v for vs in VIDEOS.values() for v in vs]:
            r[5] = str(int(r[5]) + (r[0] == arg("id")))
        return print_r([])
    if path == "/video/albums_android.php":
        return print_r(VIDEO_ALBUMS)
    if path == "/video/videos_android.php":
        return print_r(fill(VIDEOS.get(arg("album"), [])))
    if path in ("/video/play.php", "/notice.html") or path.startswith(("/article/", "/wc/", "/revise/")):
        return ("text/html; charset=utf-8", "<html><body>本机页面 %s</body></html>" % path)
    if path.startswith("/task/"):
        return task(path[6:], arg)
    # opening a match, its results (count=yes) or a record is one click more
    for r in MATCHES if path == "/match/match.php" or path == "/match/result_list.php" and arg("count") else []:
        r[12] = str(int(r[12]) + (r[0] == arg("match_id")))
    for r in RESULTS if path == "/match/get_sgf.php" else []:
        r[12] = str(int(r[12]) + (r[0] == arg("id")))
    matches = [r + [str(sum(1 for t in rows if t[1] == r[0])) for rows in (SIGNS, RESULTS, HILIGHTS)]
               for r in fill(MATCHES)]
    if path == "/match/":
        return print_r([r for r in matches if arg("type") in ("", MATCH_TYPES[r[0]])])
    if path == "/match/match.php":
        return print_r([r for r in matches if r[0] == arg("match_id")])
    if path == "/match/live.php":  # the match's game that goes on
        live = [r for r in RESULTS if r[1] == arg("match_id") and r[15] == "1"]
        return print_r([[record(live[0])]]) if live else "暂无直播"
    if path == "/match/to_sign.php":
        return print_r([r for r in SIGNS if r[1:4] == [arg("match_id"), arg("id_phone"), arg("id_mac")]])
    if path == "/match/sign.php":
        if not arg("name_qq"):
            return "请填写QQ昵称。"
        mine = [r for r in SIGNS if r[1:4] == [arg("match_id"), arg("id_phone"), arg("id_mac")]]
        if not mine:
            mine = [[str(len(SIGNS) + 1), arg("match_id"), arg("id_phone"), arg("id_mac"), arg("name_qq"), arg("qq"),
                     arg("name_at_game"), arg("game_at"), arg("level_at_game"), "", time.strftime("%Y-%m-%d %H:%M:%S"), "0"]]
            SIGNS.extend(mine)
        return print_r(mine)
    if path == "/match/sign_list.php":
        return print_r([r for r in SIGNS if r[1] == arg("match_id")])
    if path == "/match/result_list.php":
        return print_r([r for r in RESULTS if r[1] == arg("match_id")])
    if path == "/match/get_sgf.php":
        found = [[record(r)] for r in RESULTS if r[0] == arg("id")]
        return print_r(found) if found else "无此棋谱"
    if path == "/match/hilight_list.php":
        return print_r([r for r in HILIGHTS if r[1] == arg("match_id")])
    if path == "/match/get_hilight_content.php":
        return print_r([[HILIGHT_TEXTS[arg("id")]]]) if arg("id") in HILIGHT_TEXTS else "无此片段"
    page = {m[1]: m[6] for m in WC_MATCHS}
    # winners or losers (column 3 or 4 of the finals), most finals first: name, nation, finals, page, finals
    side = lambda c: [[n, WC_PLAYERS[n][0], str(k), "{base}/wc/%s.html" % WC_PLAYERS[n][1], str(k)]
                      for n, k in sorted({f[c]: sum(g[c] == f[c] for g in WC_FINALS) for f in WC_FINALS}.items(),
                                         key=lambda i: -i[1])]
    # a player's finals: match, year, edition, the other player, -, score, page
    hist = lambda c, n: [f[:3] + [f[7 - c], "", f[5], page[f[0]]] for f in WC_FINALS if f[c] == n]
    nation = {str(i): n for i, n in enumerate(NATIONS)}.get(arg("nation"))
    ranked = sorted((n for n in WC_PLAYERS if WC_PLAYERS[n][0] == nation), key=lambda n: -int(WC_PLAYERS[n][2]))
    wc = {"/worldcup/matchs.php": WC_MATCHS, "/worldcup/winners.php": side(3), "/worldcup/losers.php": side(4),
          "/worldcup/match_hist.php": [[f[3], f[4], f[1], f[2], f[5], WC_PLAYERS[f[3]][0], page[f[0]]]
                                       for f in WC_FINALS if f[0] == arg("match")],
          "/worldcup/winner_hist.php": hist(3, arg("winner")), "/worldcup/loser_hist.php": hist(4, arg("loser")),
          "/worldcup/toppers.php": [[str(i + 1), n, WC_PLAYERS[n][2], ",".join(dict.fromkeys(
              f[0] for f in WC_FINALS if f[3] == n))] for i, n in enumerate(ranked)]}
    if path in wc:
        return print_r(fill(wc[path]))
    if path.startswith("/items/"):
        kept = ITEMS.setdefault((arg("utype"), arg("uid"), arg("type")), [])
        if path == "/items/backup.php":
            kept.extend([i, GOODS.get(arg("type"), {}).get(i, i)] for i in arg("items").split(",")
                        if i and i not in [k[0] for k in kept])
        if path == "/items/restore.php" and not kept:
            return "没有可恢复的项目"
        return print_r(kept if path == "/items/list.php" else [])
    if path == "/award.php":
        return "暂无奖励"
    if path == "/conf/get_award.php":
        return print_r([["0", "0"]])
    if path == "/conf/get_award_count.php":
        return print_r([["0"]])
    return None


def record(r):
    """The SGF of a match result: its match and round, players, levels, result, date and moves."""
    name = [m[1] for m in MATCHES if m[0] == r[1]][0]
    return "(;GM[1]FF[4]CA[UTF-8]SZ[19]GN[%s %s]PB[%s]PW[%s]BR[%s]WR[%s]RE[%s]DT[%s]%s)" % (
        name, r[4], r[2], r[3], r[8], r[9], r[5], r[10][:10], RESULT_MOVES.get(r[0], ""))


def task(op, arg):
    """The study plans of /task/*: plain text, records joined by '^' after a count, numbers as replies."""
    owner = (arg("uid"), arg("id_phone"), arg("id_wifimac"))
    plan = ([t for t in TASKS if t[0] == arg("id")] or [None])[0]
    if op == "list.php":
        mine = [t[:10] for t in TASKS if t[10] == owner]
        if not mine:
            return "您尚未自建学习计划；请点击右上角新建。"
        return "^".join([str(len(mine))] + [",".join(t) for t in mine])
    if op == "last_toid.php":
        return str(max([int(t[7]) for t in TASKS if t[10] == owner and t[1:3] == [arg("catalog"), arg("album")]] or [0]))
    if op == "create.php":
        TASKS.append([str(max([int(t[0]) for t in TASKS] or [0]) + 1), arg("catalog"), arg("album"), arg("name"), "1", arg("createdate"),
                      arg("fromid"), arg("toid"), arg("step"), "", owner])
        return "1"
    if plan is None:
        return {"handin.php": "记录失败:", "reset.php": "重置计划失败:", "delete.php": "删除计划失败:"}[op] + "无此计划"
    if op == "handin.php":
        plan[9] = arg("dates_done")
    elif op == "reset.php":
        plan[5], plan[9] = arg("createdate"), ""
    else:
        TASKS.remove(plan)
    return "1"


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
        # an absolute URI when it comes as a proxy request; its bytes read as UTF-8, as the site does
        u = urlsplit(self.path.encode("iso-8859-1").decode("utf-8", "surrogateescape"))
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
        if tls_address is None or self.path.rsplit(":", 1)[0].lower() not in OWN_HOSTS | nrt.HOSTS:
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
