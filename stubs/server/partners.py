"""Stand-in for the partner sites whose pages the app reads (com.solvatra.coop), and for the own
backend's partner lists, on loopback only; a part of backend.py (its PARTS list), reached through
the same HTTP proxy by the host names the code writes.

Partner hosts, each in the format its parser reads: live game records as GBK HTML lists and GBK SGF
(weiqi.tom.com, duiyi.sina.com.cn, www.eweiqi.com with www.tygem.com), daily problems as GBK SGF
(weiqibar.com), weiqitv.com's JSON and script pages, the yike live rooms' JSON (gzip, as the site
sends it) and their reload text (gohub.example), and www.weiqi.cn's live pages (index.php?app=live
only; its other paths are not answered here). The own hosts get get_site.php, the weiqitv pattern
and catalog lists (print_r rows) and the yike banner. All pages are made from the small tables below.
"""
import gzip
import json
import struct
import zlib
from datetime import date
from urllib.parse import parse_qs

OWN_HOSTS = {"gobible.applinzi.com", "weiqibaodian.com", "weiqibaodian.duapp.com", "127.0.0.1", "localhost"}
# event, date, black, white, (winner, margin) or None while it is played; one game names no white
GAMES = [("春兰杯", "2026-03-02", "张明", "李华", ("黑", "中盘")),
         ("围甲联赛", "2026-03-01", "王强", "赵磊", ("白", "3目半")),
         ("农心杯", "2026-02-27", "周凯", "", ("黑", "中盘")),
         ("名人战", "2026-02-25", "陈晨", "刘洋", None),
         ("天元战", "2026-02-20", "孙涛", "吴迪", ("白", "中盘")),
         ("阿含杯", "2026-02-18", "郑宇", "冯远", ("黑", "1目半")),
         ("新人王战", "2026-02-15", "何平", "许诺", None)]
PER_PAGE = 3
# get_site.php: id, domain, label; with ?domain= one row: intro, domain, label, live url, live label, play type
SITES = [("weiqitv.com", "围棋TV", "<b>围棋TV</b>：比赛直播与讲座视频。", "http://weiqitv.com/live", "春兰杯直播中", "1"),
         ("weiqi.cn", "中国围棋网", "对弈与直播。", "", "", "1"),
         ("topweiqi.com", "顶级围棋", "职业棋手的课堂。", "", "", "1"),
         ("weiqibar.com", "围棋吧", "每日三题。", "", "", "1"),
         ("jqno1.com", "解棋互动", "<b>解棋互动</b>：名局讲解。", "http://www.jqno1.com/live", "讲解直播", "0"),
         ("yike.com", "弈客围棋", "弈客直播。", "http://www.yikeweiqi.com/live/", "弈客直播", "1"),
         ("iqidao.com", "爱棋道", "", "", "", "1"),
         ("tianrang.com", "天壤", "", "", "", "1")]
WEIQITV = "http://weiqitv.com/index/"
PATTERNS = [WEIQITV + "getPageMatchVideos?page=", WEIQITV + "video_play?videoId=", r"var(\s)specials(\s)=(\s)\[",
            r"var(\s)video(\s)=(\s)\{", "msg", "total", "videos", "letv_url"]
CATALOGS = [(WEIQITV + "getPageMatchVideos?page=", "比赛视频"), (WEIQITV + "specials?cat=1", "入门讲座"),
            (WEIQITV + "specials?cat=2", "名局细解")]
MATCH_VIDEOS = [("m%d" % i, "%s 第%d局" % (g[0], i), g[1], ["解说%d" % i] if i % 2 else []) for i, g in enumerate(GAMES)]
YIKE_ROOMS = 40     # room n (1..40) plays GAMES[n % 7]; rooms 1 and 2 are still live
YIKE_HANDS = 19     # a room's whole game; a live room's detail gives the first 10 moves
LIVE_IDS = {"11": 3, "12": 6}  # weiqi.cn live id -> game, both still played
LIVE_HANDS = 250    # a weiqi.cn live game's length: it goes on by one move a reload up to this
live_sent = {}      # weiqi.cn live id -> the moves of the record it sent last


def print_r(rows):
    return "".join("Array\n(\n" + "".join("    [%d] => %s\n" % (i, v) for i, v in enumerate(r)) + ")\n"
                   for r in rows) or "Array\n(\n)\n"


def gbk(text):
    return "text/html; charset=gbk", text.encode("gbk")


def html(text):
    return "text/html; charset=utf-8", text.encode("utf-8")


def js(obj):
    return json.dumps(obj, ensure_ascii=False)


def gz(text):
    return "application/json", gzip.compress(text.encode("utf-8")), ("Content-Encoding", "gzip")


def unescape(v):
    # query values that came in another charset than UTF-8 (backend.py keeps their bytes as surrogates)
    return v.encode("utf-8", "surrogateescape").decode("gbk", "replace")


def sgf(i, hands=None, extra=""):
    ev, day, b, w, res = GAMES[i % len(GAMES)]
    n = hands if hands is not None else 12 + i % len(GAMES)
    # no point twice (k // 19 shifts each round of 19 moves), so a long live game stays legal
    pts = ["abcdefghijklmnopqrs"[(3 + 7 * k + i + k // 19) % 19] + "abcdefghijklmnopqrs"[(3 + 11 * k + 2 * i) % 19] for k in range(n)]
    re = "RE[%s%s胜]" % res if res and hands in (None, YIKE_HANDS) else ""
    return "(;GM[1]FF[4]SZ[19]EV[%s]DT[%s]PB[%s]PW[%s]%s%s%s)" % (
        ev, day, b, w, re, extra, "".join(";%s[%s]" % ("BW"[k % 2], p) for k, p in enumerate(pts)))


def result(res):
    return "%s%s胜" % res if res else ""


def page_of(rows, page):
    page = max(page, 0)
    return rows[page * PER_PAGE:(page + 1) * PER_PAGE]


def tom(path):
    if path.startswith("/qipu/") and path.endswith(".sgf") and path[6:-4].isdigit():
        return gbk(sgf(int(path[6:-4])))
    if not (path.startswith("/php/listqipu") and path.endswith(".html")):
        return None
    num = path[13:-5].lstrip("_")
    rows = page_of(list(enumerate(GAMES)), int(num) - 1 if num.isdigit() else 0)
    if not rows:
        return None
    out = ""
    for i, (ev, day, b, w, res) in rows:
        who = "%s－%s" % (b, w) if not res else \
            "%s执黑%s胜%s" % (b, res[1], w) if res[0] == "黑" else "%s执白%s胜%s" % (w, res[1], b)
        out += '<ul><li class="t">%s %s</li><li class="d">%s</li>' % (ev, who, day) + \
            '<li class="s"><a href="../../qipu/%d.sgf">下载</a></li></ul>\n' % i
    return gbk('<html><head><meta charset="gbk"></head><body><div class="qipu">\n%s</div></body></html>' % out)


def table(rows, cells):
    head = '<table><tr class="h"><td class="h">棋谱</td></tr>\n'
    body = "".join('<tr class="r">%s</tr>\n' % "".join('<td class="c">%s</td>' % c for c in cells(i, g)) for i, g in rows)
    return gbk("<html><body>%s%s</table>%s</body></html>" % (head, body, "" if rows else "没有找到棋谱"))


def sina(path, q):
    arg = lambda k: unescape(q.get(k, [""])[0])
    if path.startswith("/gibo/sgf/") and path.endswith(".sgf"):
        i = path[10:-4].split("-")[-1]
        return gbk(sgf(int(i))) if i.isdigit() else None
    if path != "/gibo/new_gibo.asp":
        return None
    name = lambda i, g: "%s-%d.sgf" % (g[1], i)
    found = [(i, g) for i, g in enumerate(GAMES) if not arg("keyword") or
             (arg("keyword") in name(i, g) if arg("key") == "2" else arg("keyword") in g[0] + g[2] + g[3])]
    page = arg("cur_page")
    return table(page_of(found, int(page) if page.isdigit() else 0), lambda i, g: (
        g[1], g[2], g[3], "<a href=\"JavaScript:gibo_load('http://duiyi.sina.com.cn/gibo/sgf/%s');\">%s</a>" % (name(i, g), g[0]),
        result(g[4])))


def eweiqi(data):
    q = parse_qs(data.decode("ascii", "replace"), encoding="gbk")  # the form is posted in GBK
    keys, page = q.get("keys", [""])[0], q.get("page", [""])[0]
    found = [(i, g) for i, g in enumerate(GAMES) if keys in g[0] + g[2] + g[3]]
    return table(page_of(found, int(page) - 1 if page.isdigit() else 0), lambda i, g: (
        '<a href="qipu_view.asp?id=%d" target="_blank">%s</a>' % (1000 + i, g[0]), g[3], g[2], result(g[4]), g[1]))


def weiqibar(path):
    # /gibo/YYYY/MM/DD-L.gxt: a problem of level L (1..3) for each of the last 7 days
    try:
        day, level = date(int(path[6:10]), int(path[11:13]), int(path[14:16])), int(path[17:-4])
    except ValueError:
        return None
    if not path.endswith(".gxt") or not 0 <= (date.today() - day).days < 7 or not 1 <= level <= 3:
        return None
    stones = ["AB[qc][rc][qd][pe][pf]AW[pb][qb][rb][oc][od][oe]", "AB[cc][dc][ec][cd]AW[bb][cb][db][eb][fc][fd]",
              "AB[po][qo][ro][pp]AW[pq][qq][rq][oo][op][oq]"][level - 1]
    move = ["sb", "bc", "sp"][level - 1]
    return gbk("(;GM[1]FF[4]SZ[19]GN[%s 第%d题]C[黑先 %s]%s;B[%s]C[正解])" % (day, level, day, stones, move))


def weiqitv(path, q):
    if path == "/index/getPageMatchVideos":
        page = int(q.get("page", ["1"])[0]) if q.get("page", ["1"])[0].isdigit() else 1
        videos = [{"_id": v, "name": n, "pic": "", "number": str(k), "ct": d, "docentName": c, "mood": "0"}
                  for k, (v, n, d, c) in enumerate(page_of(MATCH_VIDEOS, page - 1))]
        pages = -(-len(MATCH_VIDEOS) // PER_PAGE)
        return "application/json", js({"msg": {"total": pages, "videos": videos}, "status": 1}).encode("utf-8")
    if path == "/index/video_play":
        vid = q.get("videoId", [""])[0]
        video = {"vid": vid, "letv_url": "http://weiqitv.com/play/%s?a=1&b=2&c=3" % vid}
        return html("<html><body><script>var video = %s;</script></body></html>" % js(video))
    if path == "/index/specials":
        cat = q.get("cat", ["1"])[0]
        specials = [{"special_name": "%s 专辑%s%d" % (ev, cat, s), "sid": "%s%d" % (cat, s), "cover": "", "detail": ev,
                     "videos": [{"name": "第%d讲" % (v + 1), "new_tip": "", "number": str(v + 1), "vid": "v%s%d%d" % (cat, s, v)}
                                for v in range(3)]} for s, (ev, *_) in enumerate(GAMES[:2])]
        return html("<html><script>\nvar specials = %s;\n</script></html>" % js(specials))
    if path.startswith("/play/") or path == "/live":
        return html("<html><body>围棋TV 视频 %s</body></html>" % path)
    return None


def room(n):
    ev, day, b, w, res = GAMES[n % len(GAMES)]
    live = n <= 2
    return {"Id": str(n), "GameName": ev, "BlackName": b, "WhiteName": w or "佚名", "BlackPlayer": b, "WhitePlayer": w or "佚名",
            "LiveMember": "讲解%d" % n, "GameDate": day, "BroadcastTime": "10:00", "GameResult": "" if live else result(res) or "和棋",
            "HandsCount": str(10 if live else YIKE_HANDS), "Status": "1" if live else "2"}


def yike(path):
    p = path.strip("/").split("/")
    if len(p) == 6 and p[:2] == ["golive", "lists"] and p[2].isdigit():
        page = int(p[2])
        rooms = [room(n) for n in range(1, YIKE_ROOMS + 1)][(page - 1) * PER_PAGE:page * PER_PAGE] if page > 0 else []
        since = "1772323200" if p[3] == "0" else p[3]
        return gz(js({"Status": 1200, "Message": "", "Result": {"since": since, "list": rooms}}))
    if len(p) == 4 and p[:2] == ["golive", "detail"]:
        if not (p[2].isdigit() and 1 <= int(p[2]) <= YIKE_ROOMS):
            return gz(js({"Status": 1404, "Message": "直播不存在"}))
        r = room(int(p[2]))
        r["Content"] = sgf(int(p[2]), int(r["HandsCount"]))
        return gz(js({"Status": "1200", "Result": {"live": r}}))
    return None


def yike_reload(q):
    # one more move than the board holds while the room is live (8 fields), its end once it has them all (4 fields)
    arg = lambda k: q.get(k, [""])[0]
    n, step = arg("live_id"), arg("client_step")
    if not (n.isdigit() and 1 <= int(n) <= YIKE_ROOMS):
        return "直播不存在"
    r = room(int(n))
    hands = int(step) + 1 if step.isdigit() else int(r["HandsCount"])
    if r["Status"] != "1" or hands > YIKE_HANDS:
        return "2~,_%s~,_60~,_" % (r["GameResult"] or result(GAMES[int(n) % len(GAMES)][4]) or "和棋")
    return "1~,_%s~,_%d~,_0~,_0~,_%s~,_20~,_" % (n, hands, sgf(int(n), hands))


def weiqicn(q):
    arg = lambda k: q.get(k, [""])[0]
    act, live = arg("act"), "http://www.weiqi.cn/index.php?app=live&mod=Index&act=view&id="
    if act == "mobile":
        links = "".join('<li><a href="%s%s">%s %s－%s</a></li>' % ((live, i) + GAMES[g][0:1] + GAMES[g][2:4])
                        for i, g in LIVE_IDS.items())
        return html("<html><body><h3>直播</h3><ul>%s</ul></body></html>" % links)
    if arg("id") not in LIVE_IDS:
        return None
    if act == "view":
        return html("<html><body>%s</body></html>" % GAMES[LIVE_IDS[arg("id")]][0])
    if act == "updateSgf":
        # one move more than the board holds (step) or than the record sent last, 15 at the first
        step = int(arg("step")) if arg("step").isdigit() else 0
        n = live_sent[arg("id")] = min(max(live_sent.get(arg("id"), 14), step) + 1, LIVE_HANDS)
        return "application/json", js({"move": sgf(LIVE_IDS[arg("id")], n)}).encode("utf-8")
    return None


def png(w, h, rgb):
    raw = b"".join(b"\0" + bytes(rgb) * w for _ in range(h))
    chunk = lambda t, d: struct.pack(">I", len(d)) + t + d + struct.pack(">I", zlib.crc32(t + d))
    return b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 2, 0, 0, 0)) + \
        chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b"")


def own(path, q):
    domain = q.get("domain", [""])[0]
    if path == "/get_site.php":
        if not domain:
            return print_r([[str(i + 1), s[0], s[1]] for i, s in enumerate(SITES)])
        return print_r([[s[2], s[0], s[1], s[3], s[4], s[5]] for s in SITES if s[0] == domain])
    if path == "/weiqitv/patterns.php":
        return print_r([[p] for p in PATTERNS])
    if path == "/weiqitv/catalogs.php":
        return print_r([list(c) for c in CATALOGS])
    if path == "/yike/banner.txt":
        return "弈客直播：%s&http://www.yikeweiqi.com/live/" % GAMES[1][0]
    if path == "/yike/banner.jpg":
        return "image/png", png(64, 16, (40, 90, 160))  # a plain placeholder
    return None


def answer(host, path, q, base, data):
    if host in OWN_HOSTS:
        return own(path, q)
    if host == "weiqi.tom.com":
        return tom(path)
    if host == "duiyi.sina.com.cn":
        return sina(path, q)
    if host == "www.eweiqi.com" and path == "/qipu_search/qipu_search_result.asp":
        return eweiqi(data)
    if host == "www.tygem.com" and path == "/ewgibo/sgffile.asp" and q.get("seq", [""])[0].isdigit():
        return gbk(sgf(int(q["seq"][0]) - 1000))
    if host in ("weiqibar.com", "www.weiqibar.com") and path.startswith("/gibo/"):
        return weiqibar(path)
    if host == "weiqitv.com":
        return weiqitv(path, q)
    if host == "api.yikeweiqi.com":
        return yike(path)
    if host == "gohub.example" and path == "/yike/one.php":
        return yike_reload(q)
    if host == "www.weiqi.cn" and path == "/index.php" and q.get("app", [""])[0] == "live":
        return weiqicn(q)
    return None
