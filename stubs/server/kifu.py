"""Stand-in for the app's online game-record database (/kifu/* on siteKifu() and, over HTTPS, on
PublicData.siteSafeAAE()), a part of backend.py (see PARTS there), on loopback only.

It keeps a small set of game records made up for the purpose and searches them for real: by
players and colours, result, dates and match-name keywords (search.php, search_cond.php's hot
searches), by the moves played so far (guides.php, seq_search.php) and by the position after the
first moves in any of the board's eight symmetries (figure/*.php). load2.php and the figure replies
are encrypted as the app decrypts them (com.go.util.ErrorLog: RC4, then Base64), with the
placeholder keys of this tree (Settings.KEY_GIBO, FigAux.KEY_AES()).
"""
import base64
import hashlib

HOSTS = {"weiqibaodian.com", "gobible.applinzi.com", "127.0.0.1", "localhost"}
KEY_GIBO = "KEY_GIBO_PLACEHOLDER"
KEY_FIG = "AES_KEY_16_BYTES"
PER_PAGE, INTERVAL_MS, FIG_PER_PAGE = 5, 1000, 20
ERR_SEARCH, ERR_LOAD = "搜索失败:", "载入棋谱失败:"

# kid, black, white, result shown, result code, date, match name, setup stones, moves
RECORDS = [
    ("k001", "江晓明", "林一帆", "黑中盘胜", "b", "2025-11-20", "第30届三星杯决赛第1局", "",
     "B[pd]W[dp]B[pp]W[dd]B[fq]W[cn]B[jp]W[qf]B[nc]W[rd]B[qc]W[qi]"),
    ("k002", "林一帆", "江晓明", "白中盘胜", "w", "2025-11-21", "第30届三星杯决赛第2局", "",
     "B[pp]W[dd]B[pd]W[dp]B[qf]W[fc]B[cf]W[jd]B[nq]W[dj]"),
    ("k003", "江晓明", "林一帆", "黑胜1目半", "b", "2025-11-22", "第30届三星杯决赛第3局", "",
     "B[dd]W[pp]B[dp]W[pd]B[cf]W[qj]B[fc]W[nq]B[jd]W[pg]"),
    ("k004", "朴成俊", "江晓明", "白胜3目半", "w", "2025-11-05", "第30届三星杯半决赛", "",
     "B[pd]W[dd]B[pq]W[dp]B[fq]W[dn]B[qk]W[cf]B[ed]W[de]"),
    ("k005", "山田健一", "陈思远", "黑中盘胜", "b", "2025-02-10", "第29届LG杯决赛第1局", "",
     "B[pd]W[dp]B[pp]W[dd]B[nq]W[pj]B[qh]W[jd]B[fc]W[cf]"),
    ("k006", "陈思远", "山田健一", "白胜半目", "w", "2025-02-12", "第29届LG杯决赛第2局", "",
     "B[qd]W[dc]B[pq]W[dp]B[ce]W[ec]B[oc]W[cn]B[jp]W[fq]"),
    ("k007", "金敏浩", "林一帆", "和棋", "d", "2024-09-01", "第15届春兰杯八强", "",
     "B[pd]W[dd]B[pq]W[dp]B[nq]W[fc]B[cj]W[jd]B[qk]W[cf]"),
    ("k008", "林一帆", "朴成俊", "黑胜2目半", "b", "2024-06-15", "2024围甲第12轮", "",
     "B[pd]W[dp]B[pp]W[dd]B[fq]W[dn]B[cq]W[cp]B[dq]W[eq]"),
    ("k009", "陈思远", "金敏浩", "白中盘胜", "w", "2024-05-03", "第50期名人战挑战赛第1局", "",
     "B[qd]W[dc]B[pq]W[dp]B[oc]W[qn]B[pl]W[fq]B[ce]W[cg]"),
    ("k010", "江晓明", "金敏浩", "黑中盘胜", "b", "2023-12-01", "第28届三星杯决赛第1局", "",
     "B[pd]W[dd]B[pq]W[dp]B[fq]W[cn]B[cf]W[fc]B[jd]W[qn]"),
    ("k011", "金敏浩", "江晓明", "白胜1目半", "w", "2023-12-03", "第28届三星杯决赛第2局", "",
     "B[dp]W[pd]B[dd]W[pp]B[qf]W[nc]B[pj]W[fq]B[cn]W[jp]"),
    ("k012", "山田健一", "朴成俊", "黑胜4目半", "b", "2023-03-18", "第14届春兰杯决赛", "B[dd]B[pp]",
     "W[pd]B[dp]W[qn]B[nq]W[fc]B[cf]W[jd]B[jp]"),
]
# hot searches: label, then p1, c1, p2, c2, d1, d2, re, gn as the condition dialog shows them
HOT = [["三星杯决赛", "", "任意", "", "任意", "", "", "任意", "三星 决赛"],
       ["江晓明执黑", "江晓明", "黑", "", "任意", "", "", "任意", ""],
       ["2025年白胜", "", "任意", "", "任意", "2025-01-01", "2025-12-31", "白胜", ""]]
# figure catalogues (id, name, added) and figures: id, catalogue, name, note, the stones of the
# position after the first toStep moves (in the order the stones are given)
CATALOGS = [("1", "布局", "2026-01-01"), ("2", "对角布局", "2026-01-02")]
FIGURES = [("1", "1", "二连星对二连星", "黑右边两个星位", "B[pd]W[dp]B[pp]W[dd]"),
           ("2", "1", "星小目对二连星", "黑星与小目", "B[pd]W[dd]B[pq]W[dp]"),
           ("3", "2", "小目对向小目", "黑白都占小目", "B[qd]W[dc]B[pq]W[dp]")]


def rc4(key, data):
    s, j = list(range(256)), 0
    for i in range(256):
        j = (j + s[i] + key[i % len(key)]) & 0xff
        s[i], s[j] = s[j], s[i]
    out, i, j = bytearray(), 0, 0
    for b in data:
        i = (i + 1) & 0xff
        j = (j + s[i]) & 0xff
        s[i], s[j] = s[j], s[i]
        out.append(b ^ s[(s[i] + s[j]) & 0xff])
    return bytes(out)


def encrypt(key, text):
    return base64.b64encode(rc4(key.encode(), text.encode())).decode()


def decrypt(key, text):
    try:
        return rc4(key.encode(), base64.b64decode(text, validate=True)).decode()
    except ValueError:
        return None


def md5(text):
    return hashlib.md5(text.encode()).hexdigest()


def nodes(moves):
    return [moves[i:i + 5] for i in range(0, len(moves), 5)]


def matches(r, a):
    """Whether record r meets the conditions a(k): players (by colour when given), result, dates,
    and every space-separated keyword of the match name."""
    for p, c in ((a("p1"), a("c1")), (a("p2"), a("c2"))):
        names = {"pb": [r[1]], "pw": [r[2]]}.get(c, [r[1], r[2]])
        if p and not any(p in n for n in names):
            return False
    return ((not a("re") or a("re") == r[4]) and (not a("d1") or r[5] >= a("d1"))
            and (not a("d2") or r[5][:len(a("d2"))] <= a("d2"))
            and all(k in r[6] for k in a("gn").split()))


def stones(moves):
    return {(n[0], n[2:4]) for n in nodes(moves)}


def turn(point, t):
    x, y = ord(point[0]) - 97, ord(point[1]) - 97
    if t & 1:
        x = 18 - x
    if t & 2:
        y = 18 - y
    if t & 4:
        x, y = y, x
    return chr(x + 97) + chr(y + 97)


def figure_games(fig):
    """(record, symmetry) for each record whose position after as many moves as the figure has is
    the figure's, turned by one of the eight symmetries of the board."""
    want, n, found = stones(fig[4]), len(nodes(fig[4])), []
    for r in RECORDS:
        have = stones("".join(nodes(r[8])[:n]))
        t = next((t for t in range(8) if {(c, turn(p, t)) for c, p in want} == have), None)
        if t is not None:
            found.append((r, t))
    return found


def answer(host, path, q, base, data):
    if host not in HOSTS or not path.startswith("/kifu/"):
        return None
    a = lambda k: q.get(k, [""])[0].strip()
    if path == "/kifu/search.php":
        if a("md5") != md5(KEY_GIBO):
            return ERR_SEARCH + "校验错误"
        hits = sorted((r for r in RECORDS if matches(r, a)), key=lambda r: r[5], reverse=True)
        page = int(a("page")) if a("page").isdigit() else 1
        rows = hits[(page - 1) * PER_PAGE:page * PER_PAGE]
        return "%d,%d,%d,1" % (len(hits), PER_PAGE, INTERVAL_MS) + "".join("^" + "|".join(r[:4] + (r[5], r[6])) for r in rows)
    if path == "/kifu/search_cond.php":
        return str(len(HOT)) + "".join("^" + "|".join(h) for h in HOT)
    if path in ("/kifu/guides.php", "/kifu/seq_search.php"):
        if a("md5") != md5(a("seqs") + KEY_GIBO):
            return ERR_SEARCH + "校验错误"
        hits = [r for r in RECORDS if matches(r, a) and r[8].startswith(a("seqs"))]
        if path == "/kifu/seq_search.php":  # no hit: an empty reply, which the screen reads so
            return "".join("\n" + "|".join(r[:4] + (r[5], r[6])) for r in hits)
        counts = {}
        for r in hits:
            nxt = r[8][len(a("seqs")):][:5]
            if nxt:
                counts[nxt] = counts.get(nxt, 0) + 1
        return "".join("\n%d\t%s" % (n, g) for g, n in sorted(counts.items(), key=lambda i: -i[1]))
    if path == "/kifu/load2.php":
        enc, r = a("rc4"), next((r for r in RECORDS if r[0] == a("kid")), None)
        who = decrypt(KEY_GIBO, enc)
        if a("md5") != md5(a("kid") + KEY_GIBO + enc) or who is None or who.count(",") != 2:
            return ERR_LOAD + "校验错误"
        return encrypt(KEY_GIBO, r[7] + "|" + r[8]) if r else ERR_LOAD + "没有此棋谱"
    if path == "/kifu/figure/get_catalog.php":
        rows = [(c[0], c[1], str(sum(f[1] == c[0] for f in FIGURES)), c[2]) for c in CATALOGS]
        return encrypt(KEY_FIG, str(len(rows)) + "".join("^" + "|".join(c) for c in rows))
    if path == "/kifu/figure/get_cond.php":
        rows = [(f[0], f[4], f[2], "本机", "0", str(len(figure_games(f))), "", f[1],
                 str(len(nodes(f[4]))), "2026-01-01", f[3]) for f in FIGURES if f[1] == a("id_catalog")]
        if not rows:
            return "没有此分类"
        return encrypt(KEY_FIG, str(len(rows)) + "".join("^" + "|".join(f) for f in rows))
    if path == "/kifu/figure/get_cache.php":
        fig = next((f for f in FIGURES if f[0] == a("id_cond")), None)
        if fig is None:
            return "没有此图形"
        page = int(a("page")) if a("page").isdigit() else 1
        rows = [(r[0][1:], fig[0], str(t), r[1], r[2], r[5], r[6], r[3], r[0])
                for r, t in figure_games(fig)][(page - 1) * FIG_PER_PAGE:page * FIG_PER_PAGE]
        return encrypt(KEY_FIG, str(len(rows)) + "".join("^" + "|".join(c) for c in rows))
    return None
