"""Stand-in for the weiqi.cn correspondence-play server (com.app.game.GameService), a part of backend.py.

Not the real game server: a small loopback server keeping users, games, moves, comments and teaching
rooms in memory. It answers POST /playnrt/mo.php, whose body is one of the app's request templates
(assets/playnrt/*.xml: <request act="mo_..."> with one element per value), with
<r><response error="0" errmsg=""/>...</r>, and GET /playnrt/mo_dt.xml with the news <dt msg dt_version/>.
It serves one app on this machine, so the last account signed in is the session's user. Its own users
(the robots below) take part: one applies to each game the user creates and accepts the user's
challenges, and the opponent answers each move with a legal one of its own and agrees to a count that
its own area count confirms.
"""
import hashlib
import re
import time
import xml.etree.ElementTree as ET
from xml.sax.saxutils import quoteattr

HOSTS = {"www.weiqi.cn", "weiqi.cn", "127.0.0.1", "localhost"}
TYPES = ["友谊对局", "等级对局"]
ROBOTS = ["robot", "robot2"]
USERS = {}          # username -> user
GAMES = {}          # game_id -> game
ROOMS = [{"room_id": "1", "name": "入门指导室", "teacher_name": "teacher", "teacher_level": "5段",
          "intro": "每周指导对局", "notice": "报名后等老师开局"}]
MATCHES = [{"room_id": "1", "match_id": "1", "match_intro": "让子指导", "limit_cnt": "1", "limit_time": "3;86400",
            "money_type": "1", "money_value": "50", "apply_cnt": "0", "apply_limit": "100", "create_time": "2026-12-01",
            "status": "1", "teach_rank": "5段", "teach_username": "teacher", "teach_realname": "老师"},
           {"room_id": "1", "match_id": "2", "match_intro": "职业指导", "limit_cnt": "1", "limit_time": "3;86400",
            "money_type": "1", "money_value": "5000", "apply_cnt": "0", "apply_limit": "2", "create_time": "2026-12-01",
            "status": "1", "teach_rank": "1段", "teach_username": "pro", "teach_realname": "职业"}]
NEWS = {"msg": "欢迎来到本机对弈服务", "dt_version": "1"}
session = {"user": None}


class Refused(Exception):
    pass


def md5(s):
    return hashlib.md5(s.encode("utf-8")).hexdigest()


def add_user(name, password, rank="1级", email=""):
    USERS[name] = {"uid": str(len(USERS) + 1), "username": name, "password": md5(password), "email": email,
                   "dan_grading": rank, "ranking": str(len(USERS) + 1), "level": "1", "money": "100",
                   "credits": "1500", "rmb": "0", "game_count": "0", "win": "0", "lose": "0"}


def new_game(creator, black, white, size=19, handicap=0, type_=0, state="0", limit_time="3;86400", deposit="0"):
    gid = str(len(GAMES) + 1)
    stones = "HA[%d]AB%s" % (handicap, "".join("[%s]" % p for p in star_points(size)[:handicap])) if handicap >= 2 else ""
    GAMES[gid] = {"game_id": gid, "game_state": state, "game_size": str(size), "game_type": TYPES[type_],
                  "game_handicaps": str(handicap), "game_komi": "6.5" if handicap == 0 else "0.5",
                  "req_deposit": deposit, "req_player": "", "req_rank": "", "req_color": "", "p_creator": creator,
                  "p_black": black, "p_white": white, "p_last": "", "time_start": now(), "time_end": "",
                  "time_last": now(), "time_limit": limit_time, "time_left": limit_time.split(";")[-1],
                  "move_steps": stones, "over_winner": "0", "over_result": "", "apply_time": "", "apply_player": "",
                  "apply_result": "", "game_ver": "1", "chat": [], "favour": set()}
    return GAMES[gid]


def now():
    return time.strftime("%Y-%m-%d %H:%M:%S")


def star_points(size):
    lo, hi, mid = (2 if size < 13 else 3), size - (3 if size < 13 else 4), size // 2
    pts = [(lo, hi), (hi, lo), (hi, hi), (lo, lo), (mid, mid), (lo, mid), (hi, mid), (mid, lo), (mid, hi)]
    return ["%s%s" % (chr(97 + x), chr(97 + y)) for x, y in pts]


# ---------------------------------------------------------------- the board (Go rules)

def neighbours(p, size):
    x, y = p
    return [(a, b) for a, b in ((x - 1, y), (x + 1, y), (x, y - 1), (x, y + 1)) if 0 <= a < size and 0 <= b < size]


def group(board, p, size):
    color, seen, todo, libs = board[p], {p}, [p], set()
    while todo:
        for n in neighbours(todo.pop(), size):
            if board.get(n) is None:
                libs.add(n)
            elif board[n] == color and n not in seen:
                seen.add(n)
                todo.append(n)
    return seen, libs


def play(board, color, p, size):
    """The board after color plays p, and the captured count; Refused for an illegal move."""
    if board.get(p) is not None:
        raise Refused("此处已有棋子")
    after = dict(board)
    after[p] = color
    taken = 0
    for n in neighbours(p, size):
        if after.get(n) not in (None, color):
            stones, libs = group(after, n, size)
            if not libs:
                taken += len(stones)
                for s in stones:
                    del after[s]
    if not group(after, p, size)[1]:
        raise Refused("不能自杀")
    return after, taken


def position(g):
    """Board, next colour and history of positions of a game, from its moves; passes counted."""
    size = int(g["game_size"])
    board = {}
    for m in re.finditer(r"AB((?:\[[a-s]{2}\])+)", g["move_steps"]):
        for xy in re.findall(r"\[([a-s]{2})\]", m.group(1)):
            board[(ord(xy[0]) - 97, ord(xy[1]) - 97)] = "B"
    history, passes = [dict(board)], 0
    color = "W" if int(g["game_handicaps"]) >= 2 else "B"
    for c, xy in re.findall(r";([BW])\[([a-s]{2})?\]", g["move_steps"]):
        passes = passes + 1 if not xy else 0
        if xy:
            board = play(board, c, (ord(xy[0]) - 97, ord(xy[1]) - 97), size)[0]
        history.append(dict(board))
        color = "W" if c == "B" else "B"
    return board, color, history, passes


def add_moves(g, moves):
    """Appends ";B[dd];W[pp]..." after checking turn, rules and the simple ko."""
    size = int(g["game_size"])
    board, color, history, _ = position(g)
    for c, xy in re.findall(r";([BW])\[([a-s]{2})?\]", moves):
        if c != color:
            raise Refused("不是该方落子")
        if xy:
            board = play(board, c, (ord(xy[0]) - 97, ord(xy[1]) - 97), size)[0]
            if len(history) > 1 and board == history[-2]:
                raise Refused("打劫须先找劫材")
        history.append(board)
        color = "W" if c == "B" else "B"
        g["move_steps"] += ";%s[%s]" % (c, xy or "")


def robot_move(g):
    """The opponent's answer: a pass after a pass, else the legal point that takes most, then
    keeps most liberties, never filling its own eye."""
    board, color, history, passes = position(g)
    size = int(g["game_size"])
    best = None
    if passes == 0:
        for x in range(size):
            for y in range(size):
                p = (x, y)
                if board.get(p) is not None or all(board.get(n) == color for n in neighbours(p, size)):
                    continue
                try:
                    after, taken = play(board, color, p, size)
                except Refused:
                    continue
                if len(history) > 1 and after == history[-2]:
                    continue
                score = (taken, len(group(after, p, size)[1]), -abs(x - size // 2) - abs(y - size // 2))
                if best is None or score > best[0]:
                    best = (score, p)
    xy = "%s%s" % (chr(97 + best[1][0]), chr(97 + best[1][1])) if best else ""
    g["move_steps"] += ";%s[%s]" % (color, xy)


def territory(stones, points, near):
    """Area count by colour: stones plus the empty regions that touch one colour only."""
    count, seen = {"B": 0, "W": 0}, set()
    for p in points:
        if p in stones:
            count[stones[p]] += 1
        elif p not in seen:
            region, todo, touch = {p}, [p], set()
            while todo:
                for n in near(todo.pop()):
                    if n in stones:
                        touch.add(stones[n])
                    elif n not in region:
                        region.add(n)
                        todo.append(n)
            seen |= region
            if len(touch) == 1:
                count[touch.pop()] += len(region)
    return count


def area(g):
    """Area count of a game: (black, white with komi)."""
    board, size = position(g)[0], int(g["game_size"])
    count = territory(board, [(x, y) for x in range(size) for y in range(size)], lambda p: neighbours(p, size))
    return count["B"], count["W"] + float(g["game_komi"] or 0)


# ---------------------------------------------------------------- replies

def attrs(d, keys):
    return " ".join("%s=%s" % (k, quoteattr(str(d.get(k, "")))) for k in keys)


USER_KEYS = ["uid", "username", "email", "dan_grading", "ranking", "level", "money", "credits", "rmb",
             "game_count", "win", "lose"]


def user_xml(name):
    return "<user %s/>" % attrs(USERS[name], USER_KEYS)


def game_xml(g, children=""):
    d = dict(g)
    for c in ("black", "white", "creator"):
        u = USERS.get(g["p_" + c])
        d["uid_" + c] = u["uid"] if u else ""
        d["rank_" + c] = u["dan_grading"] if u and c != "creator" else ""
    d["move_count"] = len(re.findall(r";[BW]\[", g["move_steps"]))
    d["game_favour"] = "1" if session["user"] in g["favour"] else "0"
    keys = ["game_id", "game_state", "game_size", "game_type", "game_handicaps", "game_komi", "req_deposit",
            "req_player", "req_rank", "req_color", "p_creator", "p_black", "p_white", "p_last", "uid_black",
            "uid_white", "uid_creator", "rank_black", "rank_white", "time_start", "time_end", "time_last",
            "time_limit", "time_left", "move_steps", "move_count", "over_winner", "over_result", "apply_time",
            "apply_player", "apply_result", "game_favour", "game_ver"]
    return "<game %s>%s</game>" % (attrs(d, keys), children)


def chat_xml(g):
    return "".join("<c %s/>" % attrs(c, ["username", "time", "msg"]) for c in g["chat"])


def page_xml(tag, rows, index, cnt, head=""):
    index, cnt = int(index), max(1, int(cnt))
    total = (len(rows) + cnt - 1) // cnt
    return "<%s %s page_index=\"%d\" page_item_cnt=\"%d\" page_total=\"%d\">%s</%s>" % (
        tag, head, index, cnt, total, "".join(rows[index * cnt:(index + 1) * cnt]), tag)


def game_list(username, states, extra, index, cnt):
    wanted = states.split(",")
    games = [g for g in GAMES.values() if g["game_state"] in wanted and (
        not username or username in (g["p_black"], g["p_white"], g["p_creator"]))]
    if extra == "recommend":
        games.sort(key=lambda g: -len(g["favour"]))
    else:
        games.sort(key=lambda g: -int(g["game_id"]))
    head = "username=%s states=%s" % (quoteattr(username), quoteattr(states))
    return page_xml("games", [game_xml(g) for g in games], index, cnt, head)


def me():
    if session["user"] not in USERS:
        raise Refused("请先登录")
    return session["user"]


def game(gid):
    if gid not in GAMES:
        raise Refused("对局不存在")
    return GAMES[gid]


def start(g, player):
    """The applicant takes the free colour and the game begins; a robot to move answers at once,
    and a robot whose open game was taken opens another like it."""
    g["p_black" if not g["p_black"] else "p_white"] = player
    robot = g["p_creator"]
    if robot in ROBOTS:
        black = robot == g["p_black"]
        new_game(robot, robot if black else "", "" if black else robot, int(g["game_size"]))
    g["game_state"], g["apply_result"], g["time_start"] = "1", "accept", now()
    bump(g)
    robot_turn(g)


def bump(g):
    g["game_ver"] = str(int(g["game_ver"]) + 1)
    g["time_last"] = now()


def robot_turn(g):
    color = position(g)[1]
    mover = g["p_black"] if color == "B" else g["p_white"]
    if g["game_state"] == "1" and mover in ROBOTS:
        robot_move(g)
        g["p_last"] = mover
        bump(g)


def finish(g, winner, result):
    g["game_state"], g["over_winner"], g["over_result"], g["time_end"] = "3", winner, result, now()
    for color, name in (("1", g["p_black"]), ("2", g["p_white"])):
        if name in USERS:
            u = USERS[name]
            u["game_count"] = str(int(u["game_count"]) + 1)
            key = "win" if color == winner else "lose"
            u[key] = str(int(u[key]) + 1)
    bump(g)


def act(r):
    """The reply body after the <response/> for one request, or Refused."""
    v = lambda k: (r.findtext(k) or "").strip()
    a = r.get("act")
    if a == "mo_user_login":
        u = USERS.get(v("account"))
        if u is None:
            raise Refused("用户不存在")
        if u["password"] != v("password"):
            raise Refused("密码错误")
        session["user"] = u["username"]
        return user_xml(u["username"]) + game_list(u["username"], "1,2", "", 0, 10)
    if a == "mo_user_reg":
        name = v("username")
        if not re.match(r"^\w{2,20}$", name):
            raise Refused("用户名须为2到20个字母或数字")
        if name in USERS:
            raise Refused("用户名已存在")
        add_user(name, "", v("rank"), v("email"))
        USERS[name]["password"] = v("password")
        return ""
    if a == "mo_game_list":
        return game_list(v("username"), v("states"), v("extra"), v("page_index"), v("page_item_cnt"))
    if a == "mo_user_space":
        user = me()
        games = [g for g in GAMES.values() if user in g["favour"] or v("favour_only") != "1" and user in (
            g["p_black"], g["p_white"], g["p_creator"])]
        return page_xml("games", [game_xml(g) for g in games], 0, 10, "username=%s states=\"1,2\"" % quoteattr(user))
    if a == "mo_get_detail":
        item, param = v("item"), v("param")
        if item == "game":
            g = game(param)
            return game_xml(g, chat_xml(g))
        if item == "sgf":
            return "<game sgf=%s/>" % quoteattr(game(param)["move_steps"])
        names = [n for n in param.split(",") if n] if item == "username" else [
            n for n, u in USERS.items() if u["uid"] == param]
        if not names or any(n not in USERS for n in names):
            raise Refused("用户不存在")
        return "".join(user_xml(n) for n in names)
    if a == "mo_game_create":
        user = me()
        size, handicap = int(v("size") or 19), int(v("handicaps") or 0)
        if size > 19 and handicap > 0:
            raise Refused("超过19路不支持让子")
        if v("type") == "1" and (size != 19 or handicap > 0):
            raise Refused("等级对局只支持19路不让子")
        sente = v("sente") or "0"
        black = user if sente == "1" or sente == "0" and len(GAMES) % 2 == 0 else ""
        g = new_game(user, black, "" if black else user, size, handicap, int(v("type") or 0),
                     limit_time=v("limit_time"), deposit=v("deposit"))
        g["req_player"], g["req_rank"] = v("limit_opponent"), v("limit_rank")
        robot = g["req_player"] or ROBOTS[0]
        if robot in ROBOTS:
            g["apply_player"], g["apply_time"] = robot, now()
        return ""
    if a == "mo_game_op":
        user, g, op, param = me(), game(v("game_id")), v("op"), v("param")
        if op == "favour":
            (g["favour"].discard if param in ("0", "delete") else g["favour"].add)(user)
            return ""
        if g["game_state"] != "0":
            raise Refused("对局已开始")
        if op == "challenge":
            if user == g["p_creator"] or g["apply_player"]:
                raise Refused("不能申请此对局")
            g["apply_player"], g["apply_time"] = user, now()
            if g["p_creator"] in ROBOTS:
                start(g, user)
            return ""
        if op == "invite" and user == g["p_creator"] and g["apply_player"]:
            if param == "accept":
                start(g, g["apply_player"])
            else:
                g["apply_player"], g["apply_result"] = "", "refuse"
            return ""
        raise Refused("无效操作")
    if a == "mo_game_play":
        user, g, action = me(), game(v("game_id")), v("action")
        if user not in (g["p_black"], g["p_white"]) or g["game_state"] != "1":
            raise Refused("不是进行中的本人对局")
        if v("game_ver") != g["game_ver"]:
            raise Refused("对局已更新，请刷新")
        mine = "1" if user == g["p_black"] else "2"
        if action == "move":
            if (position(g)[1] == "B") != (mine == "1"):
                raise Refused("还没轮到你")
            add_moves(g, v("moves"))
            g["p_last"] = user
            bump(g)
            robot_turn(g)
        elif action == "giveup":
            finish(g, "2" if mine == "1" else "1", "中盘胜")
        elif action == "result":
            black, white = area(g)
            if ("1" if black > white else "2") != v("win_color"):
                raise Refused("对方不同意数子结果")
            finish(g, v("win_color"), "胜%s目" % v("result"))
        else:
            raise Refused("无效操作")
        return ""
    if a == "mo_game_ext":
        g = game(v("gameid"))
        if v("ext") == "comment":
            g["chat"].append({"username": me(), "time": str(int(time.time())), "msg": v("param")})
        return game_xml(g, chat_xml(g))
    if a == "mo_teach_room_query":
        rows = ["<room %s/>" % attrs(room, ["room_id", "name", "teacher_name", "teacher_level", "intro", "notice"])
                for room in ROOMS if v("room_id") in ("", "0", room["room_id"])]
        return page_xml("query", rows, v("page_index"), v("page_item_cnt"))
    if a == "mo_teach_match_query":
        keys = list(MATCHES[0])
        rows = ["<match %s/>" % attrs(m, keys) for m in MATCHES if v("room_id") in ("", "0", m["room_id"])]
        return page_xml("query", rows, v("page_index"), v("page_item_cnt"), "room_id=%s" % quoteattr(v("room_id")))
    if a == "mo_teach_match_join":
        u = USERS[me()]
        m = next((m for m in MATCHES if m["match_id"] == v("match_id")), None)
        if m is None:
            raise Refused("比赛不存在")
        if int(m["apply_cnt"]) >= int(m["apply_limit"]):
            raise Refused("报名已满")
        cash = "money" if m["money_type"] == "1" else "rmb"
        if float(u[cash]) < float(m["money_value"]):
            raise Refused("余额不足")
        if not 0 <= int(v("handicaps") or 0) <= 9:
            raise Refused("让子数无效")
        u[cash] = "%g" % (float(u[cash]) - float(m["money_value"]))
        m["apply_cnt"] = str(int(m["apply_cnt"]) + 1)
        return ""
    raise Refused("未知请求")


def answer(host, path, q, base, data):
    if host not in HOSTS:
        return None
    if path == "/playnrt/mo_dt.xml":
        return ("text/xml; charset=utf-8", ("<dt %s/>" % attrs(NEWS, ["msg", "dt_version"])).encode("utf-8"))
    if path != "/playnrt/mo.php":
        return None
    try:
        body = act(ET.fromstring(data))
        reply = "<r><response error=\"0\" errmsg=\"\"/>%s</r>" % body
    except Refused as e:
        reply = "<r><response error=\"1\" errmsg=%s/></r>" % quoteattr(str(e))
    except (ET.ParseError, ValueError) as e:
        reply = "<r><response error=\"2\" errmsg=%s/></r>" % quoteattr("请求无效 " + str(e))
    return ("text/xml; charset=utf-8", reply.encode("utf-8"))


# the stand-in's own players and games: robots playing each other fill the hall's lists and pages
for _name in ROBOTS + ["teacher", "pro"]:
    add_user(_name, _name, "3段")
for _i in range(12):
    _g = new_game(ROBOTS[1], ROBOTS[1], ROBOTS[0], state="1")
    for _ in range(_i % 4):
        robot_move(_g)
new_game(ROBOTS[0], ROBOTS[0], "", size=13)
new_game(ROBOTS[1], "", ROBOTS[1], size=9)
finish(new_game(ROBOTS[0], ROBOTS[0], ROBOTS[1], state="1"), "1", "中盘胜")
