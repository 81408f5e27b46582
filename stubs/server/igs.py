#!/usr/bin/env python3
"""Stand-in for an IGS (Internet Go Server): text lines over TCP, on loopback only.

It answers the commands of the app's IGS client (app.igs) in the line formats that client parses,
from its own state: one account, a few stand-in players, two games between stand-in players that go
on by one move a second while someone watches, and the games of the user. A stand-in player who is
open takes a match (and opens at once when it takes black), answers each move of the user with one
of its own, passes after the user passes, types done after the user and counts the score by area
(komi to white). kim, looking for a game, offers a match to a user who is open for matches when the
user turns open (once) and each time the user starts watching a game. A tell to a stand-in player
is answered.

Usage: python3 igs.py [PORT]   (default 6969; exits after STANDIN_IDLE seconds without a connection)
"""
import os
import socketserver
import sys
import threading
import time

from nrt import territory  # the area count, shared with the weiqi.cn stand-in

ACCOUNTS = {"tester": "secret"}
COLS = "ABCDEFGHJKLMNOPQRST"
# name: [rank, country, wins, losses, open for matches, who-list flags (X: closed)]
PLAYERS = {"lee": ["3d*", "Korea", 210, 180, False, " Q"], "kim": ["2d*", "Korea", 95, 90, True, " !"],
           "chen": ["5k*", "China", 40, 38, True, "  "], "zhao": ["5k+", "China", 12, 15, True, "  "],
           "wu": ["7k", "China", 3, 9, False, " X"], "sun": ["12k", "Japan", 7, 4, False, " Q"],
           "ma": ["10k", "China", 5, 5, False, " Q"], "guest7": ["NR", "-", 0, 0, True, "  "]}
RANKS = {"tester": "5k"}
RANGES = {"1d-10d": ("d", 1, 10), "4k-1k": ("k", 1, 4), "9k-5k": ("k", 5, 9),
          "17k-10k": ("k", 10, 17), "NR": ("NR", 0, 0)}
lock = threading.RLock()
users = {}      # name -> Session of a logged-in user
games = {}      # id -> Game
last_seen = time.time()


class Game:
    def __init__(self, gid, white, black, moves=(), size=19, komi=6.5):
        self.id, self.white, self.black, self.size, self.komi = gid, white, black, size, komi
        self.board, self.moves, self.watchers = {}, [], set()
        self.passes, self.scoring, self.dead, self.done = 0, False, set(), set()
        for m in moves:
            self.play(m)

    def turn(self):
        return "B" if len(self.moves) % 2 == 0 else "W"

    def neighbours(self, p):
        c, r = p
        return [(x, y) for x, y in ((c - 1, r), (c + 1, r), (c, r - 1), (c, r + 1))
                if 0 <= x < self.size and 1 <= y <= self.size]

    def group(self, p):
        colour, seen, todo, libs = self.board[p], {p}, [p], set()
        while todo:
            for n in self.neighbours(todo.pop()):
                if n not in self.board:
                    libs.add(n)
                elif self.board[n] == colour and n not in seen:
                    seen.add(n)
                    todo.append(n)
        return seen, libs

    def point(self, text):
        try:
            p = (COLS.index(text[0].upper()), int(text[1:]))
            return p if 0 <= p[0] < self.size and 1 <= p[1] <= self.size else None
        except (ValueError, IndexError):
            return None

    def play(self, text):
        """Plays text ("D4" or "Pass") for the side to move; False for an illegal point."""
        colour = self.turn()
        if text.lower() != "pass":
            p = self.point(text)
            if p is None or p in self.board:
                return False
            self.board[p] = colour
            for n in self.neighbours(p):
                if self.board.get(n) not in (None, colour) and not self.group(n)[1]:
                    for q in self.group(n)[0]:
                        del self.board[q]
            if not self.group(p)[1]:
                del self.board[p]
                return False
            self.passes = 0
        else:
            self.passes += 1
        self.moves.append((colour, text if text.lower() != "pass" else "Pass"))
        return True

    def choose(self):
        """The stand-in player's move: the first free point with two free neighbours, else Pass."""
        order = ["Q16", "D4", "Q4", "D16", "K10", "C3", "R17"]
        order += [COLS[c] + str(r) for r in range(self.size, 0, -1) for c in range(self.size)]
        for text in order:
            p = self.point(text)
            if p and p not in self.board and sum(n not in self.board for n in self.neighbours(p)) >= 2:
                return text
        return "Pass"

    def score(self):
        """Area score without the dead stones: (white, black)."""
        stones = {p: c for p, c in self.board.items() if p not in self.dead}
        points = [(c, r) for c in range(self.size) for r in range(1, self.size + 1)]
        count = territory(stones, points, self.neighbours)
        return count["W"] + self.komi, count["B"]

    def rank(self, name):
        return PLAYERS[name][0] if name in PLAYERS else RANKS.get(name, "NR")

    def row(self):
        return "7 [%2d] %11s [%4s] vs. %11s [%4s] (%3d %4d %2d %4.1f %2d  I) (%3d)" % (
            self.id, self.white, self.rank(self.white), self.black, self.rank(self.black),
            len(self.moves), self.size, 0, self.komi, 10, len(self.watchers))

    def header(self):
        return "15 Game %d I: %s (0 600 -1) vs %s (0 600 -1)" % (self.id, self.white, self.black)

    def move_lines(self, i):
        return [self.header(), "15 %3d(%s): %s" % (i, self.moves[i][0], self.moves[i][1])]

    def send(self, lines, to_players=True):
        for s in list(self.watchers) + ([users.get(self.white), users.get(self.black)] if to_players else []):
            if s:
                s.send(*lines)


def start_games():
    games[1] = Game(1, "lee", "kim", ["Q16", "D4", "Q4", "D16", "C14", "F17", "C6", "R6"])
    games[2] = Game(2, "sun", "ma", ["D4", "Q16"])


def look_for_game(user):
    """kim offers a match to a user who is open for matches and in no game of its own."""
    time.sleep(1.0)
    if user.open and user.game is None and users.get(user.name) is user:
        user.offers.add("kim")
        user.send("9 Match[19x19] in 1 minutes requested with kim as White.",
                  "9 Use <match kim W 19 1 10> or <decline kim> to respond.")


class Session(socketserver.StreamRequestHandler):
    def send(self, *lines):
        with lock:
            try:
                self.wfile.write("".join(l + "\r\n" for l in lines).encode())
                self.wfile.flush()
            except OSError:
                pass

    def handle(self):
        global last_seen
        last_seen = time.time()
        self.name, self.open, self.game, self.offers, self.offered = "", True, None, set(), False
        self.wfile.write(b"Login: ")
        name = self.rfile.readline().decode(errors="replace").strip()
        password = self.rfile.readline().decode(errors="replace").strip()
        if ACCOUNTS.get(name) != password:
            self.send("", "5 Invalid password.")
            return
        self.name = name
        with lock:
            users[name] = self
        self.send("", "39 IGS entry on " + time.strftime("%m-%d-%Y") + " " + name, "1 5")
        try:
            for raw in self.rfile:
                line = raw.decode(errors="replace").strip()
                if line == "quit":
                    self.send("9 Thank you for playing.")
                    break
                with lock:
                    self.command(line.split(" ")[0].lower(), line.split(" ")[1:])
        finally:
            with lock:
                if users.get(name) is self:
                    del users[name]
                for g in games.values():
                    g.watchers.discard(self)
                if self.game:
                    self.end_game("White forfeits on time.")

    def stats(self, name):
        rank, country, wins, losses = (PLAYERS[name][:4] if name in PLAYERS else
                                       (RANKS.get(name), "China", 0, 0) if name in users else [None] * 4)
        if rank is None:
            return self.send("5 Cannot find player.", "1 5")
        self.send("9 Player:      " + name, "9 Rank:  %s  21" % rank, "9 Wins:        %d" % wins,
                  "9 Losses:      %d" % losses, "9 Country:     " + country, "1 5")

    def who(self, spec):
        kind, low, high = RANGES.get(spec, ("", 0, 99))
        entries = []
        everyone = {n: (p[0], p[5]) for n, p in PLAYERS.items()}
        everyone.update({n: (RANKS[n], "  " if s.open else " X") for n, s in users.items()})
        for name, (rank, flags) in sorted(everyone.items()):
            number = rank.rstrip("*+?")
            fits = kind == "NR" and number == "NR" or kind and number.endswith(kind) and low <= int(number[:-1]) <= high
            if spec and not fits:
                continue
            playing = [g.id for g in games.values() if name in (g.white, g.black)]
            entries.append(" %s %s %s %s %s %s " % (flags, "--", str(playing[0]) if playing else "--",
                                                     name, "1m", rank))
        self.send("27  Info Name Idle Rank | Info Name Idle Rank")
        for i in range(0, len(entries), 2):
            self.send("27 " + "| ".join(entries[i:i + 2]))
        self.send("27                 ******** %d Players %d Total Games ********" % (len(entries), len(games)),
                  "1 5")

    def match(self, args):
        name = args[0] if args else ""
        if name not in PLAYERS and name not in users:
            return self.send("5 %s is not logged on." % name)
        if name == self.name:
            return self.send("5 You can't match against yourself (playing with yourself)")
        if name not in PLAYERS or not PLAYERS[name][4] and name not in self.offers:
            return self.send("5 %s is currently not accepting matches." % name)
        colour = "B" if len(args) < 2 or args[1].upper() != "W" else "W"
        size = int(args[2]) if len(args) > 2 and args[2].isdigit() and 5 <= int(args[2]) <= 19 else 19
        self.offers.discard(name)
        if self.game:
            return self.send("5 %s is currently involved in a match." % self.name)
        self.send("9 Requesting match in %s min with %s as %s" % (
            args[3] if len(args) > 3 else "1", name, "Black" if colour == "B" else "White"), "1 5")
        gid = max(list(games) + [9]) + 1
        white, black = (name, self.name) if colour == "B" else (self.name, name)
        self.game = games[gid] = Game(gid, white, black, size=size)
        PLAYERS[name][4] = False
        self.send("9 Match [%d] with %s in 1 accepted." % (gid, name), "9 Creating match [%d] with %s." % (gid, name),
                  self.game.header(), "1 6")
        if white == self.name:
            self.robot_move(gid)   # black moves as soon as the game starts

    def robot_move(self, gid):
        with lock:
            g = games.get(gid)
            if g is None or g is not self.game or g.scoring:
                return
            g.play("Pass" if g.passes else g.choose())
            g.send(g.move_lines(len(g.moves) - 1))
            if g.passes >= 2:
                g.scoring = True
                self.send("9 You can check your score with the score command, type 'done' when finished.", "1 7")

    def end_game(self, result):
        g, self.game = self.game, None
        g.send(["21 {Game %d: %s vs %s : %s}" % (g.id, g.white, g.black, result)])
        games.pop(g.id, None)
        PLAYERS[g.white if g.white in PLAYERS else g.black][4] = True

    def command(self, cmd, args):
        g = self.game
        if cmd == "toggle" and args[:1] == ["open"]:
            self.open = args[1:] == ["on"]
            if self.open and not self.offered:
                self.offered = True
                threading.Thread(target=look_for_game, args=(self,), daemon=True).start()
        elif cmd == "stats":
            self.stats(args[0] if args else self.name)
        elif cmd == "who":
            self.who(args[0] if args else "")
        elif cmd == "games":
            rows = [x.row() for i, x in sorted(games.items()) if not args or args[0] in (str(i), x.white, x.black)]
            self.send("7 [##]  white name [ rk ]       black name [ rk ] (Move size H Komi BY FR) (###)", *rows)
            self.send("1 5")
        elif cmd == "match":
            self.match(args)
        elif cmd == "decline":
            self.offers.discard(args[0] if args else "")
        elif cmd == "observe" and args and args[0].isdigit() and int(args[0]) in games:
            w = games[int(args[0])]
            w.watchers.add(self)
            self.send(*[l for i in range(len(w.moves)) for l in w.move_lines(i)])
            if self.open and self.game is None:
                threading.Thread(target=look_for_game, args=(self,), daemon=True).start()
        elif cmd == "unobserve":
            for w in games.values():
                w.watchers.discard(self)
        elif cmd == "moves" and g:
            self.send(*[l for i in range(len(g.moves)) for l in g.move_lines(i)])
        elif cmd == "status" and g:
            for name in (g.white, g.black):
                self.send("22 %s %s 0 600 -1 T %.1f 0" % (name, g.rank(name), g.komi))
        elif cmd in ("tell", "say"):
            to = args[0] if cmd == "tell" and args else (g.white if g and g.black == self.name else g.black if g else "")
            if to in PLAYERS:
                threading.Timer(0.3, self.send, ["24 *%s*: 你好，%s" % (to, self.name)]).start()
        elif g and not g.scoring and (cmd == "pass" or g.point(cmd)):
            if (g.turn() == "B") != (g.black == self.name):
                return self.send("5 It is not your turn.")
            if not g.play("Pass" if cmd == "pass" else cmd.upper()):
                return self.send("5 Illegal move.")
            g.send(g.move_lines(len(g.moves) - 1))
            threading.Timer(0.3, self.robot_move, [g.id]).start()
        elif g and g.scoring and g.point(cmd) and g.point(cmd) in g.board:
            g.dead ^= g.group(g.point(cmd))[0]
        elif g and g.scoring and cmd == "done":
            opponent = g.white if g.black == self.name else g.black
            self.send("9 %s has typed done." % opponent)
            white, black = g.score()
            self.end_game("W %.1f B %.1f" % (white, black))
        elif g and cmd == "resign":
            self.send("9 %s has resigned the game." % self.name)
            self.end_game(("Black" if g.black == self.name else "White") + " resigns.")


def tick():
    """Each second, every watched game between stand-in players takes one more move (up to 120)."""
    while True:
        time.sleep(1.0)
        with lock:
            for g in games.values():
                if g.watchers and g.white in PLAYERS and g.black in PLAYERS and len(g.moves) < 120:
                    g.play(g.choose())
                    g.send(g.move_lines(len(g.moves) - 1))


def main():
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 6969
    idle = float(os.environ.get("STANDIN_IDLE", "7200"))
    start_games()
    socketserver.ThreadingTCPServer.allow_reuse_address = True
    server = socketserver.ThreadingTCPServer(("127.0.0.1", port), Session)
    server.daemon_threads = True
    threading.Thread(target=server.serve_forever, daemon=True).start()
    threading.Thread(target=tick, daemon=True).start()
    print("IGS stand-in on 127.0.0.1:%d" % port, flush=True)
    while users or time.time() - last_seen < idle:
        time.sleep(5)


if __name__ == "__main__":
    main()
