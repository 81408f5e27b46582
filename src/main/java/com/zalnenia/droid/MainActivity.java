/*
 * Runs the main screen of an online Go server client: a ViewPager holds four pages (log, player
 * list, game list, help), with tab labels and a cursor image above them. onCreate inflates the
 * pages, wires the buttons, tabs and pager, creates a fresh GatewayConnection and registers a
 * connectivity receiver. Every window-focus change reloads preferences into the static
 * GatewayConfig fields, hands uiHandler to MsgRouter and sets up each page once. challengePlayer
 * and watchGame send server commands and set MsgRouter flags that block repeat requests until
 * clearUserList or clearGameList resets them. A delayed refreshRunnable drives auto-invites, and
 * onDestroy logs out, disconnects and resets the shared static state.
 */
package com.zalnenia.droid;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import app.igs.ClientHolder;
import app.igs.GatewayConfig;
import app.igs.GatewayConnection;
import app.igs.IgsGame;
import app.igs.IgsSession;

import com.solvatra.util.BaeGetInBackground;
import com.solvatra.util.BaiduStatWrap;
import com.solvatra.util.ListAdapter;
import com.solvatra.util.Sounds;
import com.solvatra.util.URLs;
import com.solvatra.util._PhoneState;
import com.solvatra.util._Sys;
import com.solvatra.weiqi.GetOnlineParamTask;
import com.solvatra.weiqi.R;
import com.solvatra.weiqi.Settings;
import com.go.util.HashUtils;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity {
    /**
     * Static so that the static scrollLogToBottom can reach them; both are set only in
     * initLogCard, so scrolling before that runs hits a null field.
     */
    static TextView logText;
    static ScrollView logScroll;

    private List<View> pages;
    ViewPager pager;
    /**
     * Number of tabs across the screen; initBanner divides the screen width by it to centre the
     * cursor under one tab.
     */
    int columnCount = 4;
    /**
     * Set on the first focus change so that the log, user and game tabs are disabled only that
     * once; a later enableTabs is not undone by further focus changes.
     */
    boolean firstFocusDone = false;
    TextView logTab, userTab, gameTab;
    private TextView helpTab;
    ImageView bannerImage;

    View logPage;

    View userPage;
    ListView userList;
    EditText userInput;
    Button userSubmitButton, autoInviteButton;
    ArrayList<String> userNames;
    ListAdapter userAdapter;

    View gamePage;
    ListView gameList;
    EditText gameInput;
    Button gameSubmitButton;
    ArrayList<String> gameNames;
    ListAdapter gameAdapter;

    View helpPage;
    TextView helpText;
    ScrollView helpScroll;
    TextView helpButton;


    Button loginButton, regButton, configButton;
    TextView statusText;
    Button refreshUsersButton, refreshGamesButton;

    _NetworkReceiver networkReceiver;

    /**
     * Static and assigned in onCreate; loadPreferences and onRestart read it, so neither may run
     * before onCreate.
     */
    public static SharedPreferences preferences;

    int logScrollPosition = 0;
    /**
     * These guards make each initXxxCard run its view lookups only once, although
     * onWindowFocusChanged calls all of them on every focus change; clearUserList and
     * clearGameList reset the user and game flags so those pages are rebuilt on the next focus
     * change.
     */
    boolean logInitialized = false, usersInitialized = false, gamesInitialized = false,
            helpInitialized = false;
    /**
     * The selected index is the row that refreshUserList highlights again after replacing the
     * adapter; the search index is where the next searchUser pass starts, so repeated searches
     * step from one match to the next.
     */
    int userSelectedIndex = 0, userSearchIndex = 0;
    int gameSelectedIndex, gameSearchIndex = 0;
    /**
     * bannerOffset is the cursor's left margin in pixels, computed in initBanner from bannerWidth,
     * the width of the cursor bitmap.
     */
    int bannerOffset = 0, bannerWidth;

    /**
     * onResume rebuilds the list this value names, so it must be set before the activity comes
     * back to the front.
     */
    int pendingRefreshTarget = 0; // 0 - none, 1 - users, 2 - games

    /**
     * Index into MsgRouter.boardNames whose rank range startRefresh checks before scheduling.
     */
    int refreshFilterIndex = 0;

    /**
     * The request code used by openBoardActivity; onActivityResult matches it and ends the process
     * when the board returns exitResultCode.
     */
    int boardRequestCode = 1;
    int exitResultCode = 0, spareResultCode = 1;

    /**
     * Passed to MsgRouter on every focus change, so messages routed there reach this activity's
     * UI.
     */
    Handler uiHandler = new MainHandler(this);

    /**
     * Position where inviteNextPlayer resumes its scan, so successive calls invite different
     * players instead of the first match again.
     */
    int userScanIndex = 0;

    /**
     * Created during construction on the main thread, so refreshRunnable runs on the UI thread
     * after refreshDelayMs, which is 10 seconds.
     */
    Handler delayHandler = new Handler();
    Runnable refreshRunnable = new RefreshTask(this);
    long refreshDelayMs = 10000L;

    int spareCounter = 0;

    /**
     * Shows a three-button invitation dialog; accept and decline get the room id, and the later
     * button gets only the activity. The beep depends on autoReconnect, which loadPreferences
     * reads from "key_igs_pu". show() does not block, so IgsGame.phase becomes 2 while the dialog
     * is still open.
     */
    final void showInviteDialog(String sAlert, String roomId) {
        if (GatewayConfig.autoReconnect) Sounds.beep();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.igs_invite_title);
        builder.setMessage(sAlert);
        builder.setPositiveButton(R.string.igs_invite_accept, new AcceptInviteListener(this, roomId));
        builder.setNeutralButton(R.string.igs_invite_decline, new DeclineInviteListener(this, roomId));
        builder.setNegativeButton(R.string.igs_invite_later, new CancelInviteListener(this));
        builder.create().show();
        IgsGame.phase = 2;
    }

    /**
     * Lists MsgRouter.boardNames for RankPickListener; any Exception or Error is swallowed, so a
     * failure just means no dialog appears.
     */
    final void showUserChoices() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setItems(MsgRouter.boardNames, new RankPickListener(this));
            builder.show();
        } catch (Exception | Error e) {
        } finally { }
    }

    /**
     * Same as showUserChoices, but over MsgRouter.inviteNames with OptionPickListener.
     */
    final void showGameChoices() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setItems(MsgRouter.inviteNames, new OptionPickListener(this));
            builder.show();
        } catch (Exception | Error e) {
        } finally { }
    }

    /**
     * Offers two registration choices and a later option, each handled by its own listener class.
     */
    final void showRegisterDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder
        .setMessage(R.string.igs_register_msg)
         .setNegativeButton(R.string.igs_register_later, new IgnoreDialogListener(this))
         .setPositiveButton(R.string.igs_register_pandanet, new RegisterPandanetClickListener(this))
         .setNeutralButton(R.string.igs_register_weiqi_cn, new RegisterWeiqiClickListener(this));
        builder.create().show();
    }

    /**
     * View.post queues ScrollToBottomTask on the UI thread's message queue, so this can be called
     * from any thread, but only after initLogCard has set logScroll.
     */
    static void scrollLogToBottom() {
        logScroll.post(new ScrollToBottomTask());
    }

    /**
     * Registers for the system connectivity-change broadcast; any failure is swallowed, so the
     * receiver may end up unregistered, and unregisterNetworkReceiver also swallows the error it
     * would then hit.
     */
    private void registerNetworkReceiver() {
        try {
            networkReceiver = new _NetworkReceiver(3);
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            registerReceiver(networkReceiver, filter);
        } catch (Exception ex) {
        } finally { }
    }

    private void unregisterNetworkReceiver() {
        try {
            unregisterReceiver(networkReceiver);
        } catch (Exception ex) {
        } finally { }
    }

    /**
     * Each string preference falls back to its default when stored as an empty string and is then
     * trimmed; for example an empty "key_server_port" gives "6969". The numeric fields are parsed
     * with their own fallbacks below. resetTimer runs last, after every setting is in place.
     */
    final void loadPreferences() {
        String s = preferences.getString("key_server", "igs.joyjoy.net");
        GatewayConfig.host = s = s.equals("") ? "igs.joyjoy.net" : s;
        GatewayConfig.host = GatewayConfig.host.trim();
        s = preferences.getString("key_server_port", "6969");
        GatewayConfig.port = s = s.equals("") ? "6969" : s;
        GatewayConfig.port = GatewayConfig.port.trim();
        // Only while the board is not ready, so a session already running keeps the name that
        // inviteNextPlayer compares list nicks against.
        if ( ! MsgRouter.boardReady )
            GatewayConfig.serialNumber = preferences.getString("key_user", "").trim();
        GatewayConfig.user = preferences.getString("key_pass", "").trim();
        GatewayConfig.token = preferences.getString("key_igs_invite_color", "").trim();
        s = preferences.getString("key_igs_invite_time", "1");
        GatewayConfig.version = s = s.equals("") ? "1" : s;
        GatewayConfig.version = GatewayConfig.version.trim();
        s = preferences.getString("key_igs_invite_byo", "10");
        GatewayConfig.model = s = s.equals("") ? "10" : s;
        GatewayConfig.model = GatewayConfig.model.trim();
        // dataMode and wifiMode start equal; onRestart later compares them to notice a changed
        // invite toggle.
        GatewayConfig.dataMode = GatewayConfig.wifiMode = preferences.getString("key_igs_toggle_invite", "on");
        s = preferences.getString("key_igs_other_byo_warn", "10");
        s = s.equals("") ? "10" : s;
        // A non-numeric value, such as "abc", sets the timeout to 10.
        try { GatewayConfig.timeout = Integer.parseInt(s.trim()); } catch (Exception ex) { GatewayConfig.timeout = 10; }
        // The default is the current retryCount, so a missing preference keeps the existing value.
        s = preferences.getString("key_igs_other_time_adjust_interval",
                GatewayConfig.retryCount + "");
        s = s.equals("") ? GatewayConfig.retryCount + "" : s;
        try { GatewayConfig.retryCount = Integer.parseInt(s.trim());
            // Non-zero values below 5 are raised to 5: 3 becomes 5, 0 stays 0, and 7 stays 7. A
            // parse failure leaves the previous value.
            if ( GatewayConfig.retryCount != 0 && GatewayConfig.retryCount < 5 )
                GatewayConfig.retryCount = 5;
        } catch (Exception ex) { }
        s = preferences.getString("key_igs_adjust_only_ex", "0");
        s = s.equals("") ? "0" : s;
        // A value that does not parse sets errorCount to 0.
        try { GatewayConfig.errorCount = Integer.valueOf(s.trim());
        } catch (Exception ex) { GatewayConfig.errorCount = 0; }
        s = preferences.getString("key_igs_chat_noti", "0");
        // Each of these three flags is true only for exactly "1"; an empty or blank value falls
        // back to its default, so "key_igs_pu" with default "1" is true when it is unset.
        s = s.trim().equals("") ? "0" : s;             GatewayConfig.enabled = s.equals("1");
        s = preferences.getString("key_igs_autosave", "0");
        s = s.trim().equals("") ? "0" : s;             GatewayConfig.debugMode = s.equals("1");
        s = preferences.getString("key_igs_pu", "1");
        s = s.trim().equals("") ? "1" : s;             GatewayConfig.autoReconnect = s.equals("1")
                ? true : false;
        MsgRouter.resetTimer();
    }

    /**
     * Replaces ClientHolder.client with a new connection without disconnecting the previous one
     * here, then resets the board, the router state and the game number.
     */
    void initSession() {
        ClientHolder.client = new GatewayConnection();
        IgsGame.resetBoard();
        MsgRouter.resetState();
        IgsSession.gameNumber = "0";
    }

    // Sends a match request to the next listed player of the wanted rank who accepts invitations
    final void inviteNextPlayer() {
        try {
                // Wraps to the start once the previous call passed the end, so the scan cycles
                // through the list across calls.
                if (userScanIndex >= userNames.size()) userScanIndex = 0;
                String sType;
                for (int i = userScanIndex; i < userNames.size(); i++) {
                    String sUser = userNames.get(i);
                    // Entries are split on single spaces: field 0 is the nick, field 1 is compared
                    // with GatewayConfig.pin, and field 4 must be "Yes". A row with fewer than
                    // five fields throws, and the catch ends the scan with userScanIndex left at
                    // that row.
                    String[] fields = sUser.split(" ");
                    String sNick = fields[0].replace(
                                "\u2026", "").replace("*", "").replace("+", "").replace("?", "");
                    // The player's own name and any nick starting with "guest" are skipped without
                    // being invited.
                    if ( sNick.equals(GatewayConfig.serialNumber) || sNick.startsWith("guest") ) {
                        continue;
                    }
                    String sOpp = fields[1].replace(
                            "\u2026", "").replace("*", "").replace("+", "").replace("?", "");
                    String sInvite = fields[4];
                    if ( sOpp.equals(GatewayConfig.pin) && sInvite.equals("Yes") ) {
                        // An empty token means a random colour, with B or W each about half the
                        // time.
                        sType = GatewayConfig.token;
                        if ( sType.equals("") )
                        { if ( Math.random() > 0.5 ) sType = "B"; else sType = "W"; }
                        // With nick "bob", colour "B" and the default preferences, the command
                        // text is "bob B 19 1 10": the board size is always 19, followed by the
                        // values read from the invite time and byo preference keys.
                        IgsGame.sendMatch(sNick + " " + sType + " 19 " + GatewayConfig.version +
                                " " + GatewayConfig.model);
                        String sTemp = getString(R.string.igs_inviting) + sNick + " " + sOpp + "...";
                        statusText.setText(sTemp);
                        MsgRouter.updateUiBoard(IgsGame.roomId, sTemp , 200);
                        // Resumes after the invited row next time, so one call sends at most one
                        // match request.
                        userScanIndex = i + 1;
                        return;
                    }
                    // Non-matching rows are passed over, so each row is checked once per pass
                    // through the list.
                    userScanIndex = i + 1;
                }
        } catch (Exception ex) {
        } finally { }
    }

    /**
     * Posts refreshRunnable once after refreshDelayMs; whether it repeats depends on RefreshTask.
     * Calling this twice queues two callbacks, and stopRefresh removes both.
     */
    final void startRefresh() {
        try {
            // If the chosen range does not hold the own rank, only a toast appears and no refresh
            // is scheduled.
            if (!MsgRouter.isLevelInRange(MsgRouter.boardNames[refreshFilterIndex])) {
                Toast.makeText(MainActivity.this, getString(R.string.igs_rank_out_of_range),
                        Toast.LENGTH_LONG).show();
                return;
            }
            autoInviteButton.setEnabled(false);
            autoInviteButton.setText(R.string.igs_refresh_stop);
            delayHandler.postDelayed(refreshRunnable, refreshDelayMs);
            autoInviteButton.setEnabled(true);
        } catch (Exception ex) {
        } finally { }
    }

    /**
     * removeCallbacks drops every pending post of refreshRunnable and does nothing when none is
     * queued; logout and challengePlayer call this too, so the status text changes to stopped
     * there as well.
     */
    final void stopRefresh() {
        try {
            autoInviteButton.setEnabled(false);
            statusText.setText(getString(R.string.igs_refresh_stopped));
            autoInviteButton.setText(R.string.igs_refresh_start);
            delayHandler.removeCallbacks(refreshRunnable);
            autoInviteButton.setEnabled(true);
        } catch (Exception ex) {
        } finally { }
    }

    // Keeps only the first five space-separated fields of a list entry
    String trimToFiveFields(String sEntry) {
        try {
            String[] fields = sEntry.split(" ");
            // "a b c d e f" becomes "a b c d e"; with fewer than five fields the index exception
            // is caught and the entry comes back unchanged.
            sEntry = fields[0] + " " + fields[1] + " " + fields[2] + " " + fields[3] + " " + fields[4];
        } catch (Exception ex) {
        } finally { }
        return sEntry;
    }

    // Builds a readable description from a space-separated stats line
    String formatStats(String sStats) {
        String sText = "";
        try {
            // Fields 0 to 4 are always read, and any colour other than "W" reads as black. Fields
            // 6 to 9 are added only when field 5 repeats the name in field 0. Short input returns
            // whatever text was built before the missing field.
            String[] fields = sStats.split(" ");
            sText = "" + fields[0] + getString(R.string.igs_stats_invites_you);
            sText = sText + getString(R.string.igs_stats_your_color)
                    + (fields[1].equals("W") ? getString(R.string.igs_color_white) : getString(R.string.igs_color_black));
            sText = sText + getString(R.string.igs_stats_board_size) + fields[2];
            sText = sText + getString(R.string.igs_stats_main_time) + fields[3];
            sText = sText + getString(R.string.igs_stats_byoyomi) + fields[4] + getString(R.string.igs_stats_minutes);
            if (fields[0].equals(fields[5])) {
                sText = sText + "\n\n";
                sText = sText + getString(R.string.igs_stats_rank) + fields[6];
                sText = sText + getString(R.string.igs_stats_wins_losses) + fields[7] + "/" + fields[8];
                sText = sText + getString(R.string.igs_stats_country) + fields[9];
            }
        } catch (Exception ex) {
        } finally { }
        return sText;
    }

    final void openSettings() {
        Intent intent = new Intent();
        intent.setClass(MainActivity.this, PrefA.class);
        startActivity(intent);
    }

    final void openBoardActivity() {
        // A non-zero levelIndex is only logged, and the board opens anyway.
        if ( MsgRouter.levelIndex != 0 ) Log.e("IGS", "popupBoard:" + MsgRouter.levelIndex);
        // A pending list refresh is cancelled before the board opens while playing.
        if ( IgsGame.isPlaying() ) stopRefresh();
        // startActivityForResult with boardRequestCode is what lets onActivityResult recognise the
        // board's return.
        Intent intent = new Intent();
        intent.putExtra("from", MainActivity.this.getString(R.string.igs_board_from));
        intent.putExtra("title", IgsGame.getMatchTitle());
        intent.putExtra("type", "igs");
        intent.putExtra("brief", IgsGame.getMatchTitle());
        intent.setClass(MainActivity.this, com.solvatra.weiqi.BoardActivity.class);
        MainActivity.this.startActivityForResult(intent, boardRequestCode);
    }

    /**
     * Centres the cursor under the first tab: a 1080-pixel screen with 4 columns and a 120-pixel
     * cursor gives (270 - 120) / 2 = 75 pixels of offset, using integer division.
     */
    private void initBanner() {
        bannerImage = (ImageView) findViewById(R.id.cursor);
        bannerWidth = BitmapFactory.decodeResource(getResources(), R.drawable.igs_page_cursor).getWidth();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        bannerOffset = (dm.widthPixels / columnCount - bannerWidth) / 2;
        Matrix matrix = new Matrix();
        matrix.postTranslate(bannerOffset, 0);
        bannerImage.setImageMatrix(matrix);
    }

    /**
     * The indices 0 to 3 given to each listener match the page order that initPager adds, so a tap
     * and a swipe select the same page.
     */
    private void initTabs() {
        logTab = (TextView) findViewById(R.id.tvConsole);
        userTab = (TextView) findViewById(R.id.tvUsers);
        gameTab = (TextView) findViewById(R.id.tvGames);
        helpTab = (TextView) findViewById(R.id.tvHelp);
        logTab.setOnClickListener(new PageTabClickListener(this, 0));
        userTab.setOnClickListener(new PageTabClickListener(this, 1));
        gameTab.setOnClickListener(new PageTabClickListener(this, 2));
        helpTab.setOnClickListener(new PageTabClickListener(this, 3));
    }

    /**
     * The help tab is left out, so the help page stays reachable while the others are disabled.
     */
    final void disableTabs() {
        logTab.setEnabled(false);
        userTab.setEnabled(false);
        gameTab.setEnabled(false);
    }

    final void enableTabs() {
        logTab.setEnabled(true);
        userTab.setEnabled(true);
        gameTab.setEnabled(true);
    }

    final void disableInviteButtons() {
        refreshUsersButton.setEnabled(false);
        refreshGamesButton.setEnabled(false);
    }

    final void enableInviteButtons() {
        refreshUsersButton.setEnabled(true);
        refreshGamesButton.setEnabled(true);
    }

    /**
     * The pages must already be inflated, so this runs after the inflation in onCreate; their list
     * order defines the page index used by the tabs.
     */
    private void initPager() {
        pager = (ViewPager)findViewById(R.id.vPager);
        pages = new ArrayList<View>();
        pages.add(logPage);
        pages.add(userPage);
        pages.add(gamePage);
        pages.add(helpPage);
        MainPagerAdapter mpa = new MainPagerAdapter(MainActivity.this, pages);
        pager.setAdapter(mpa);
        pager.setCurrentItem(0);
        pager.setOnPageChangeListener(new TabPageChangeListener(this));
    }

    /**
     * Stops the refresh, disables the controls, sends "quit" only while connected, and empties
     * both lists. Any Exception or Error here ends the whole process through System.exit(0).
     */
    void logout() {
        try {
            stopRefresh();
            userSubmitButton.setEnabled(false);
            gameSubmitButton.setEnabled(false);
            autoInviteButton.setEnabled(false);
            loginButton.setEnabled(false);
            if ( ClientHolder.client.isConnected() ) {
                ClientHolder.client.send("quit");
            }
            clearUserList();
            clearGameList();
        } catch (Exception | Error ex) {
            System.exit(0);
        } finally { }
    }

    /**
     * Builds the player page once, creating an empty name list and its adapter. The flag is set
     * only when the ListView is found, so a missing view makes the next focus change try again.
     */
    void initUserCard() {
        try {
            if ( ! usersInitialized ) {
                userInput = (EditText) userPage.findViewById(R.id.etFind);
                userSubmitButton = (Button) userPage.findViewById(R.id.btnFind);
                userSubmitButton.setOnClickListener(new MainButtonClickListener(this));
                autoInviteButton = (Button) userPage.findViewById(R.id.btnAutoInvite);
                autoInviteButton.setOnClickListener(new MainButtonClickListener(this));
                userSelectedIndex = 0;
                userNames = new ArrayList<String>();
                if (userNames != null) {
                    userAdapter = new ListAdapter(this, R.layout.igs_user_list_item, userNames, "#000001", "#000001", 48);
                    userList = (ListView) userPage.findViewById(android.R.id.list);
                    if (userList != null && userAdapter != null) {
                        userList.setAdapter(userAdapter);
                        userList.setOnItemClickListener(new InviteItemClickListener(this));
                        refreshUserList();
                        usersInitialized = true;
                    }
                }
            }
        } catch (Exception ex) {
            Toast.makeText(MainActivity.this, "Exception: while initCardUsers.",
                    Toast.LENGTH_LONG).show();
        } finally { }
    }

    /**
     * Runs only while the board is ready and no player request is pending; setting sendBlocked
     * ignores further taps until clearUserList clears it. It sends "who" with the chosen rank
     * name, and an index outside boardNames is swallowed before anything is sent.
     */
    void challengePlayer(int nSelect) {
        try {
            if (MsgRouter.boardReady && !MsgRouter.inviteReady && !MsgRouter.sendBlocked) {
                MsgRouter.boardIndex = nSelect;
                stopRefresh();
                MsgRouter.sendBlocked = true;
                statusText.setText(R.string.igs_loading_users);
                loginButton.setEnabled(false);
                refreshUsersButton.setEnabled(false);
                userSubmitButton.setEnabled(false);
                autoInviteButton.setEnabled(false);
                ClientHolder.client.send("who " + MsgRouter.boardNames[nSelect]);
            }
        } catch (Exception | Error ex) {
        } finally { }
    }

    /**
     * Builds a new adapter on each call instead of notifying the old one, then restores the
     * highlighted row from userSelectedIndex.
     */
    void refreshUserList() {
        try {
            userAdapter = new ListAdapter(this, R.layout.igs_user_list_item, userNames, "#000001","#000001", 48);
            userList.setAdapter(userAdapter);
            selectUser(userSelectedIndex);
        } catch (Exception | Error ex) {
        } finally { }
    }
    private void selectUser(int nSelect) {
        try {
            userAdapter.setSelectItem(nSelect);
            userList.setSelection(nSelect);
            userSelectedIndex = nSelect;
        } catch (Exception | Error ex) {
        } finally { }
    }

    /**
     * Needs userNames to exist, which means initUserCard has run. Clearing usersInitialized makes
     * the next focus change build a fresh player page.
     */
    void clearUserList() {
        userNames.clear();
        refreshUserList();
        usersInitialized = false;
        MsgRouter.sendBlocked = false;
        MsgRouter.inviteReady = false;
    }

    /**
     * Only the nick is lowercased, so the caller must pass sName in lowercase. For the list "Ann",
     * "bob", "annie" and the search "ann", calls return 0, then 2; the third call finds nothing
     * and shows a toast, and the fourth call starts again from 0.
     */
    int searchUser(String sName) {
        try {
            if (userSearchIndex >= userNames.size()) userSearchIndex = 0;
            for (int i = userSearchIndex; i < userNames.size(); i++) {
                String sUser = userNames.get(i);
                String sNick = sUser.split(" ")[0].replace("\u2026", "");
                if (sNick.toLowerCase().contains(sName)) {
                    selectUser(i);
                    userSearchIndex = i + 1;
                    return i;
                } else {
                    userSearchIndex = i + 1;
                }
            }
            Toast.makeText(MainActivity.this, getString(R.string.igs_not_found_head) + MsgRouter.boardNames[MsgRouter.boardIndex]
                    + getString(R.string.igs_not_found_tail) + "  " + sName, Toast.LENGTH_SHORT).show();
        } catch (Exception | Error ex) {
        } finally { }
        // After a miss the previous selection index is returned, so the caller cannot tell a miss
        // from a hit on the same row.
        return userSelectedIndex;
    }

    /**
     * Mirrors initUserCard for the game page, except that no auto-invite button is set up.
     */
    void initGameCard() {
        try {
            if ( ! gamesInitialized ) {
                gameInput = (EditText) gamePage.findViewById(R.id.etFind);
                gameSubmitButton = (Button) gamePage.findViewById(R.id.btnFind);
                gameSubmitButton.setOnClickListener(new MainButtonClickListener(this));
                gameSelectedIndex = 0;
                gameNames = new ArrayList<String>();
                if (gameNames != null) {
                    gameAdapter = new ListAdapter(this, R.layout.igs_game_list_item, gameNames, "#000001", "#000001", 48);
                    gameList = (ListView) gamePage.findViewById(android.R.id.list);
                    if (gameList != null && gameAdapter != null) {
                        gameList.setAdapter(gameAdapter);
                        gameList.setOnItemClickListener(new PlayerItemClickListener(this));
                        refreshGameList();
                        gamesInitialized = true;
                    }
                }
            }
        } catch (Exception ex) {
            Toast.makeText(MainActivity.this, "Exception: while initCardGames.",
                    Toast.LENGTH_LONG).show();
        } finally { }
    }

    /**
     * Runs only while the board is ready and no game request is pending; waitingForBoard blocks
     * repeats until clearGameList. The chosen index is kept in inviteIndex and pendingCount, and
     * the full "games" list is requested.
     */
    void watchGame(int nSelect) {
        try {
            if (MsgRouter.boardReady && !MsgRouter.chatReady && !MsgRouter.waitingForBoard) {
                MsgRouter.inviteIndex = nSelect;
                MsgRouter.waitingForBoard = true;
                statusText.setText(R.string.igs_loading_games);
                loginButton.setEnabled(false);
                MsgRouter.pendingCount = nSelect;
                gameList.setEnabled(false);
                refreshGamesButton.setEnabled(false);
                gameSubmitButton.setEnabled(false);
                ClientHolder.client.send("games");
            }
        } catch (Exception | Error ex) {
        } finally { }
    }

    /**
     * Like refreshUserList: a new adapter is built, then gameSelectedIndex is highlighted again.
     */
    void refreshGameList() {
        try {
            gameAdapter = new ListAdapter(this, R.layout.igs_game_list_item, gameNames, "#000001", "#000001", 48);
            gameList.setAdapter(gameAdapter);
            selectGame(gameSelectedIndex);
        } catch (Exception ex) {
        } finally { }
    }
    private void selectGame(int nSelect) {
        try {
            gameAdapter.setSelectItem(nSelect);
            gameList.setSelection(nSelect);
            gameSelectedIndex = nSelect;
        } catch (Exception | Error ex) {
        } finally { }
    }

    /**
     * Resets the game request flags and gamesInitialized, so the game page is rebuilt on the next
     * focus change.
     */
    void clearGameList() {
        gameNames.clear();
        refreshGameList();
        gamesInitialized = false;
        MsgRouter.waitingForBoard = false;
        MsgRouter.chatReady = false;
    }

    /**
     * Unlike searchUser, the first field must equal sGameNumber exactly, so "12" does not match
     * "123"; the search wraps and reports a miss in the same way.
     */
    int searchGame(String sGameNumber) {
        try {
            if (gameSearchIndex >= gameNames.size()) gameSearchIndex = 0;
            for (int i = gameSearchIndex; i < gameNames.size(); i++) {
                String sGame = gameNames.get(i);
                String sNum = sGame.split(" ")[0].replace("\u2026", "");
                if (sNum.equals(sGameNumber)) {
                    selectGame(i);
                    gameSearchIndex = i + 1;
                    return i;
                } else {
                    gameSearchIndex = i + 1;
                }
            }
            Toast.makeText(MainActivity.this , getString(R.string.igs_not_found_head) +
                    MsgRouter.inviteNames[MsgRouter.inviteIndex] + getString(R.string.igs_not_found_tail) + "  " + sGameNumber,
                    Toast.LENGTH_SHORT).show();
        } catch (Exception | Error ex) {
        } finally { }
        return gameSelectedIndex;
    }

    /**
     * Both refresh buttons start disabled; enableInviteButtons turns them on.
     */
    void initMainButtons() {
        try {
            loginButton = (Button) findViewById(R.id.btnLogin);
            loginButton.setOnClickListener(new MainButtonClickListener(this));
            regButton = (Button) findViewById(R.id.btnReg);
            regButton.setOnClickListener(new MainButtonClickListener(this));
            configButton = (Button) findViewById(R.id.btnConfig);
            configButton.setOnClickListener(new MainButtonClickListener(this));
            refreshUsersButton = (Button) findViewById(R.id.btnRefreshUsers);
            refreshUsersButton.setOnClickListener(new MainButtonClickListener(this));
            refreshUsersButton.setEnabled(false);
            refreshGamesButton = (Button) findViewById(R.id.btnRefreshGames);
            refreshGamesButton.setOnClickListener(new MainButtonClickListener(this));
            refreshGamesButton.setEnabled(false);
            statusText = (TextView) findViewById(R.id.tvStatus);
        } catch (Exception ex) {
            Toast.makeText(MainActivity.this, "Exception: while initMainOthers.",
                    Toast.LENGTH_LONG).show();
        } finally { }
    }

    /**
     * Sets the static logText and logScroll that scrollLogToBottom depends on.
     */
    void initLogCard() {
        try {
            if ( ! logInitialized ) {
                logScroll = (ScrollView) logPage.findViewById(R.id.svConsole);
                logText = (TextView) logPage.findViewById(R.id.tvConsoleMsg);
                logText.setMovementMethod(new ScrollingMovementMethod());
                logScrollPosition = 0;
                logInitialized = true;
            }
        } catch (Exception | Error ex) {
        } finally { }
    }

    /**
     * After setting the help text, the simulated tap on the help tab runs its PageTabClickListener
     * with index 3 once, on first setup.
     */
    void initHelpCard() {
        try {
            if (!helpInitialized) {
                helpScroll = (ScrollView) helpPage.findViewById(R.id.svHelp);
                helpText = (TextView) helpPage.findViewById(R.id.tvHelpMsg);
                helpText.setText(Html.fromHtml(getString(R.string.igs_help_html)));
                helpButton = (TextView) helpPage.findViewById(R.id.tvModiPass);
                helpButton.setOnClickListener(new MainButtonClickListener(this));
                helpInitialized = true;
                helpTab.performClick();
            }
        } catch (Exception | Error ex) {
        } finally { }
    }

    /**
     * Only results that carry an Intent are handled, and super is called only for them. A board
     * result equal to exitResultCode (0) ends the process.
     */
    @Override
    protected void onActivityResult(int nRequest, int nResult, Intent i) {
        // - called before 'onResume'
        if ( i != null ) {
        try {
            if ( boardRequestCode == nRequest ) {
                if( exitResultCode == nResult ) System.exit(0);
            }
        } catch (Exception ex) {
        } finally { }
            super.onActivityResult(nRequest, nResult, i);
        }
    }

    /**
     * If inflating a page fails, a toast shows and the method returns before the buttons, pager,
     * session and receiver are set up. Otherwise the pager is built after the pages exist, and the
     * shared pending-message list is emptied or created.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.igs_main);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        LayoutInflater inflate = getLayoutInflater();
        try {
            logPage = inflate.inflate(R.layout.igs_console, null);
            userPage = inflate.inflate(R.layout.igs_user_list, null);
            gamePage = inflate.inflate(R.layout.igs_game_list, null);
            helpPage = inflate.inflate(R.layout.igs_help, null);
        } catch (Exception ex) {
            Toast.makeText(MainActivity.this, "Exception: while inflating layouts.",
                    Toast.LENGTH_LONG).show();
            return;
        } finally { }
        initMainButtons();
        initBanner();
        initTabs();
        initPager();
        initSession();
        registerNetworkReceiver();
        if (GatewayConfig.pendingMessages != null) {
            GatewayConfig.pendingMessages.clear();
        } else {
            GatewayConfig.pendingMessages = new ArrayList<String>();
        }
    }

    /**
     * logout runs first so "quit" can still be sent, then the connection is closed, the shared
     * static state is reset and the receiver is unregistered.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        logout();
        if ( ClientHolder.client != null ) ClientHolder.client.disconnect();
        IgsGame.resetBoard();
        MsgRouter.resetState();
        unregisterNetworkReceiver();
    }

    @Override
    protected void onPause() {
        super.onPause();
        BaiduStatWrap.onPause(this);
    }


    /**
     * When the invite toggle in preferences no longer matches dataMode, for example after
     * returning from settings, the new value is sent to the server and a message with code 11 goes
     * to the main handler. dataMode is then updated, so the change is sent only once.
     */
    @Override
    protected void onRestart() {
        Settings.rebuildMainSm(this);
        Settings.rebuildPhoneSate(this);
        try {
            GatewayConfig.wifiMode = preferences.getString("key_igs_toggle_invite", "on");
            if ( ! GatewayConfig.dataMode.equals( GatewayConfig.wifiMode) ) {
                IgsGame.sendToggleOpen(GatewayConfig.wifiMode);
                if (GatewayConfig.wifiMode.equals("off")) {
                    MsgRouter.sendToMainHandler(getString(R.string.igs_invite_off), 11);
                } else {
                    MsgRouter.sendToMainHandler(getString(R.string.igs_invite_on), 11);
                }
                GatewayConfig.dataMode = GatewayConfig.wifiMode;
                if ( GatewayConfig.autoReconnect ) Sounds.beep();
            }
        } catch (Exception e) { } finally { }
        super.onRestart();
    }

    /**
     * Rebuilds only the list named by pendingRefreshTarget: 1 for players, 2 for games, and
     * nothing for any other value.
     */
    @Override
    protected void onResume() {
        super.onResume();
        BaiduStatWrap.onResume(this);
        if ( pendingRefreshTarget == 1 ) {
            refreshUserList();
        } else if ( pendingRefreshTarget == 2 ) {
            refreshGameList();
        }
    }

    /**
     * Back always finishes with a fade. Volume-up finishes only when the "key_volkey_func"
     * preference equals 5, and is otherwise passed to the superclass. Returning true tells the
     * system the key was handled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean r = true;
        if ( KeyEvent.KEYCODE_BACK == keyCode ) {
            finish();
            MainActivity.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } else if (KeyEvent.KEYCODE_VOLUME_UP == keyCode) {
            SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(this);
            // Integer.valueOf throws on a non-numeric stored value, and nothing in this method
            // catches it.
            int v = Integer.valueOf(p.getString("key_volkey_func", "" + Settings.VOLKEY_FUNC));
            if ( 5 == v ) {
                finish();
                MainActivity.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            } else {
                r = super.onKeyDown(keyCode, event);
            }
        } else {
            r = super.onKeyDown(keyCode, event);
        }
        return r;
    }

    /**
     * Runs on both gaining and losing focus, so preferences are reloaded and the handler is
     * re-registered each time; the card setup methods do their work only once because of their
     * flags.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        try {
            loadPreferences();
            MsgRouter.setMainHandler(uiHandler);
            initLogCard();
            initUserCard();
            initGameCard();
            initHelpCard();
            if ( ! firstFocusDone ) {
                logTab.setEnabled(false);
                userTab.setEnabled(false);
                gameTab.setEnabled(false);
                firstFocusDone = true;
            }
        } catch (Exception ex) {
            Toast.makeText(MainActivity.this, "Exception: while onWindowFocusChanged.",
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Runs only when the online parameter from getLogLogin is non-empty. The URL carries the name
     * and the device ids along with an HashUtils.md5Hex value of those ids joined with
     * Settings.KEY, and the request is sent by BaeGetInBackground off the UI thread.
     */
    final void sendLoginRecord() {
        try {
            if ( ! GetOnlineParamTask.ui.getLogLogin().equals("") ) {
                String url = URLs.siteOthers() + "/record_igs_login.php";
                String device = _PhoneState.imei + _PhoneState.wifimac;
                String key = HashUtils.md5Hex(device + Settings.KEY);
                url += "?name=" + GatewayConfig.serialNumber + "&"
                    + "id_phone=" + _PhoneState.imei + "&" +
                    "id_wifimac=" + _PhoneState.wifimac + "&" +
                    "md5=" + key;
                url += "&type=igs&version=" + _Sys.version();
                new BaeGetInBackground().execute(url, "UTF-8", "");
            }
        } catch (Exception | Error ex) {
        } finally { }
    }

}
