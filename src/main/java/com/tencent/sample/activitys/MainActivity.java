/*
 * Drives QQ login through the Tencent SDK and lets the user into the money, order and item
 * backup/restore screens only while that login holds. onCreate builds the views, creates the
 * shared static Tencent instance and the login listener, forwards activity results to the SDK with
 * that listener, and reads intent extras to pick which share buttons stay visible. Work such as
 * the pay config fetch, VIP payment, user lookup and server logout runs on separate thread classes
 * built with this activity, and Handler fields are created alongside them. Login state is read
 * from mTencent together with the nick field, which mirrors the nickname TextView.
 */
package com.tencent.sample.activitys;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solvatra.publicdata.PublicData;
import com.solvatra.util.GobibleUser;
import com.solvatra.util.SimpleDialog;
import com.solvatra.util._BAE;
import com.solvatra.util._PhoneState;
import com.solvatra.util._Sdcard;
import com.solvatra.util._Sys;
import com.solvatra.util._UI;
import com.solvatra.util.weiqi.ItemBackupA;
import com.solvatra.util.weiqi.ItemRestoreA;
import com.solvatra.util.weiqi.MyMoneyA;
import com.solvatra.util.weiqi.OrderA;
import com.go.util.PrintRClient;
import com.go.util.LogScrollTask;
import com.tencent.connect.UserInfo;
import com.tencent.sample.R;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import org.json.JSONObject;

public class MainActivity extends Activity {
    /**
     * This field is static, so it outlives the activity and is what the static ready() checks. It
     * is replaced by a new instance on every onCreate.
     */
    public static Tencent mTencent;
    public static String mAppid;
    /**
     * Both award counters are overwritten in onCreate from the launching intent's extras and
     * default to 0 when those extras are absent.
     */
    static int award_qq = 0;
    static int award_qqzone = 0;
    private static final String TAG = MainActivity.class.getName();
    Button btnDonate;
    Button btnMyMoney;
    Button btnItemsBackup;
    Button btnItemsRestore;
    EditText mEtAppid = null;
    TextView tvLoginMsg;
    TextView tvResult;
    TextView tvVersion;
    TextView tvContact;
    Button btnQQShare;
    Button btnQQZoneShare;
    Button btnQQShareKifu;
    Button btnQQZoneShareKifu;
    ImageView iv;
    Bitmap bmp;
    IUiListener listener;
    private UserInfo mInfo;
    final Activity activity = this;
    private Button mNewLoginButton;
    private TextView mUserInfo;
    ImageView mUserLogo;
    boolean showDonate = false;

    /**
     * Holds the open id read just before logout in onClickLogin, since the SDK logout clears the
     * session.
     */
    String strUidBeforeLogout;
    private String nick;
    TextView tvGobibleUserInfo;

    Handler mHandler = new MainMessageHandler(this);

    Handler handler = new UiHandler(this);

    JSONObject jsn = null;

    private DialogInterface.OnClickListener mAppidCommitListener = new AppidCommitListener(this);

    Handler hdlrGuInfo = new GuInfoHandler(this);

    /**
     * Returns at once; the lookup for the given uid runs on its own thread.
     */
    final void t_getGuInfo(String uid) {
        new GuInfoThread(this, uid).start();
    }

    /**
     * Returns true only when a Tencent instance exists, its session is valid and its token carries
     * an open id. The toast appears only when the instance exists but that check fails; with
     * mTencent null it returns false silently.
     */
    public static boolean ready(Context context) {
        boolean ret = false;
        if (mTencent != null) {
            ret = mTencent.isSessionValid()
                    && (mTencent.getQQToken().getOpenId() != null);
            if (ret == false) {
                Toast.makeText(context,
                        context.getString(R.string.tip_need_to_login),
                        Toast.LENGTH_SHORT).show();
            }
        }
        return ret;
    }

    /**
     * The type extra is "board" for 0 and "exam" for 1; any other value adds none. Action 1 opens
     * ItemRestoreA, while 0 and every other value open ItemBackupA. For example, enterAction(1, 0)
     * starts ItemRestoreA with type "board".
     */
    final void enterAction(int action, int type) {
        if (!ready(this)) {
            return;
        } else {

            Intent intent = new Intent();
            intent.putExtra("utype", "qq");
            intent.putExtra("uid", mTencent.getOpenId());

            if (type == 0) {
                intent.putExtra("type", "board");
            } else if (1 == type) {
                intent.putExtra("type", "exam");
            }

            if (action == 0) {
                intent.setClass(this, ItemBackupA.class);
            } else if (1 == action) {
                intent.setClass(this, ItemRestoreA.class);
            } else {
                intent.setClass(this, ItemBackupA.class);
            }

            startActivity(intent);
        }
    }

    private void enterMyMoney() {

        // needLogin already shows the dialog or toast when it returns true, so this method just
        // does nothing in that case.
        if (false == needLogin()) {
            Intent intent = new Intent();
            intent.putExtra("utype", "qq");
            intent.putExtra("uid", mTencent.getOpenId());

            intent.setClass(this, MyMoneyA.class);
            startActivity(intent);
        }
    }

    final void enterOrder() {
        if (false == needLogin()) {
            Intent intent = new Intent();
            intent.putExtra("utype", "qq");
            intent.putExtra("uid", mTencent.getOpenId());

            intent.putExtra("order_suffix", PublicData.ORDER_QQ());
            intent.setClass(this, OrderA.class);
            startActivity(intent);
        }
    }

    private void getConfPay() {
        // The progress dialog is shown before the thread starts; nothing in this method closes it.
        _UI._showProgDialog(this, "", "Loading...");
        new ConfPayThread(this).start();
    }

    Handler hdlrGetConfPay = new ConfPayHandler(this);

    private void initMyViews() {

        btnDonate = (Button) findViewById(R.id.btnDonate);
        btnDonate.setOnClickListener(new MainButtonClickListener(this));

        btnMyMoney = (Button) findViewById(R.id.btnMyMoney);
        btnMyMoney.setOnClickListener(new MainButtonClickListener(this));

        btnItemsBackup = (Button) findViewById(R.id.btnItemsBackup);
        btnItemsBackup.setOnClickListener(new MainButtonClickListener(this));

        btnItemsRestore = (Button) findViewById(R.id.btnItemsRestore);
        btnItemsRestore.setOnClickListener(new MainButtonClickListener(this));

        // Because initViews runs before mTencent is created in onCreate, this fetch starts before
        // the Tencent instance of this activity exists.
        getConfPay();

    }

    private void initViews() {

        initMyViews();

        tvLoginMsg = (TextView) findViewById(R.id.tvLoginMsg);
        tvLoginMsg.setText("");
        tvVersion = (TextView) findViewById(R.id.tvVersion);
        tvVersion.setText("版本："
                + _Sys.version()
                + "("
                + _Sys.vercode()
                + ")"
                + "\n当前设备："
                + _PhoneState.imei
                + "\n" + _PhoneState.wifimac);
        tvContact = (TextView) findViewById(R.id.tvContact);

        tvGobibleUserInfo = (TextView) findViewById(R.id.tvGobibleUserInfo);

        mNewLoginButton = (Button) findViewById(R.id.new_login_btn);

        LinearLayout l = (LinearLayout) findViewById(R.id.main_container);
        View.OnClickListener lsnBtn = new MainButtonClickListener(this);
        // Only direct Button children of main_container get the shared listener; buttons nested
        // deeper are not reached. Any of the four buttons from initMyViews that is a direct child
        // gets its listener replaced here.
        for (int i = 0; i < l.getChildCount(); i++) {
            View v = l.getChildAt(i);
            if (v instanceof Button) {
                v.setOnClickListener(lsnBtn);
            }
        }
        tvContact.setOnClickListener(lsnBtn);
        tvGobibleUserInfo.setOnClickListener(lsnBtn);

        mUserInfo = (TextView) findViewById(R.id.user_nickname);
        mUserLogo = (ImageView) findViewById(R.id.user_logo);
        // On the first creation mTencent is still null at this point, so the button shows the
        // login text.
        updateLoginButton();

        // Passing false means no VIP record is written while the views are being set up.
        showPayVipMsg(false);
    }

    private void logoutAtServer() {
        new LogoutThread(this).start();
    }

    private boolean needLogin() {

        // The nick is taken from the displayed nickname, so an empty label counts as logged out
        // even when the SDK session is valid. That case shows the relogin dialog; otherwise the
        // answer comes from ready(), which may show a toast.
        nick = mUserInfo.getText().toString();
        boolean ret = false;
        if (nick != null && nick.equals("")) {
            ret = true;

            new SimpleDialog(this, R.drawable.ic_launcher,
                    R.string.tip_need_to_login,
                    getString(R.string.tip_need_to_login),
                    R.string.tipReloginOk, 1.0f);
        } else {
            ret = !ready(this);
        }
        return ret;
    }

    final void onClickLogin() {
        // This acts as a toggle. Without a valid session it starts an SDK login with the "all"
        // scope, and the result arrives at listener through onActivityResult. With a session it
        // logs out.
        if (!mTencent.isSessionValid()) {
            nick = "";

            mTencent.login(this, "all", listener);
            Log.d("SDKQQAgentPref", "FirstLaunch_SDK:"
                    + SystemClock.elapsedRealtime());

        } else {
            strUidBeforeLogout = mTencent.getOpenId();
            mTencent.logout(this);
            nick = "";

            // After the saved VIP is cleared, updateUserInfo takes its no-session branch: it
            // blanks and hides the nickname and logo, then starts the server logout.
            _BAE.clearSavedVip(activity);
            tvGobibleUserInfo.setVisibility(View.INVISIBLE);

            updateUserInfo();
            updateLoginButton();

        }

    }

    /**
     * Re-enables the four buttons that updateLoginButton disables while the nick is empty.
     */
    final void setNickAndButtonsEnabled(String nick) {
        this.nick = nick;
        mUserInfo.setVisibility(android.view.View.VISIBLE);
        mUserInfo.setText(this.nick);

        {
            btnDonate.setEnabled(true);
            btnMyMoney.setEnabled(true);

            btnItemsBackup.setEnabled(true);

            btnItemsRestore.setEnabled(true);

        }
    }

    final void set_pay_vip() {
        new PayVipThread(this).start();
    }

    final void showPayVipMsg(boolean record_vip) {
        // A non-empty PrintRClient.lastMessage takes priority. The saved VIP is cleared, and the
        // message is shown in red and copied to the clipboard. Otherwise the text depends on
        // whether _BAE.PAY_VIP_NICK is set.
        if ((PrintRClient.lastMessage != null)
                && PrintRClient.lastMessage.equals("") == false) {

            _BAE.clearSavedVip(activity);

            tvLoginMsg.setTextColor(Color.RED);
            tvLoginMsg.setText(PrintRClient.lastMessage);
            _Sys.copyToClipboard(this, PrintRClient.lastMessage);

        } else {
            // rgb(0, 0, 1) is effectively black, which replaces the red used for error messages.
            tvLoginMsg.setTextColor(Color.rgb(0, 0, 1));

            String openId = "";
            if (mTencent != null) {
                openId = mTencent.getOpenId();
                if (openId == null)
                    openId = "";
            }
            // When there is no Tencent instance or open id, this is built from an empty string.
            String openidMasked = LogScrollTask.left(openId, 6) + "***" + LogScrollTask.right(openId, 6);
            if (_BAE.PAY_VIP_NICK.equals("") == false) {

                Toast.makeText(
                        this,
                        this.getString(R.string.vip_welcome)
                                + _BAE.PAY_VIP_NICK,
                        Toast.LENGTH_LONG).show();

                // The safe-code line and the user-info view are shown only when the VIP uid's
                // utype resolves to "qq".
                String loginNameUtype = GobibleUser
                        .getUtypeByUid(_BAE.PAY_VIP_UID);
                String safeCodeDesc = "";
                if (loginNameUtype != null && loginNameUtype.equals("qq")) {
                    safeCodeDesc = this.getString(R.string.vip_safecode);
                }

                String msg = "欢迎您，尊贵的VIP: " + _BAE.PAY_VIP_NICK
                        + "<br>" + openidMasked + "<br>" + safeCodeDesc
                        + "<br>请点击手机自带的返回键，以VIP身份浏览围棋宝典。<br>您的昵称将显示在主界面正下方。<br><br>"
                        + _BAE.PAY_VIP_ID_PHONE + "<br>"
                        + _BAE.PAY_VIP_ID_WIFIMAC + "<br>" + "¥"
                        + _BAE.PAY_VIP_AMOUNT + "<br>"
                        + _BAE.PAY_VIP_BIND_TIME;
                // The message uses <br> because it is rendered through Html.fromHtml; the non-VIP
                // branch below uses "\n" because it is set as plain text.
                tvLoginMsg.setText(Html.fromHtml(msg));

                // The VIP is recorded only when the caller asks for it and a Tencent instance
                // exists to supply the open id.
                if (record_vip && (mTencent != null)) {
                    _BAE.recordVip(this, mTencent.getOpenId(),
                            0L, true);
                }

                if (loginNameUtype != null && loginNameUtype.equals("qq")) {
                    tvGobibleUserInfo.setVisibility(View.VISIBLE);
                }

            } else {
                String msg = openidMasked
                        + "\n"
                        + this.getString(R.string.vip_help_howmuch1)
                        + PublicData.getPriceDesc()
                        + this.getString(R.string.vip_help_howmuch2)
                        + _BAE.PAY_VIP_AMOUNT;
                String warning_demo = msg
                        + this.getString(R.string.vip_notify_relogin);
                tvLoginMsg.setText(warning_demo);

                tvGobibleUserInfo.setVisibility(View.INVISIBLE);
            }
        }

    }

    final void showItemTypes(int action) {

        if (false == needLogin()) {
            // The list order matches enterAction's type codes: index 0 is board and index 1 is
            // exam.
            String[] items = {getString(R.string.typeItemBoard),
                    getString(R.string.typeItemExam)};

            new AlertDialog.Builder(this).setItems(items,
                    new ItemTypeClickListener(this, action)).show();
        }
    }

    final void updateUserInfo() {
        if (mTencent != null && mTencent.isSessionValid()) {
            // The lookup is asynchronous; the nickname is filled in later by UserInfoListener, not
            // by this method.
            IUiListener listener = new UserInfoListener(this);

            mInfo = new UserInfo(this, mTencent.getQQToken());
            mInfo.getUserInfo(listener);

        } else {
            mUserInfo.setText("");
            mUserInfo.setVisibility(android.view.View.GONE);
            mUserLogo.setVisibility(android.view.View.GONE);

            logoutAtServer();
        }
    }

    final void updateLoginButton() {
        if (mTencent != null && mTencent.isSessionValid()) {
            mNewLoginButton.setText("退出QQ");
            // With a valid session but an empty nick, all four feature buttons are disabled and a
            // wait toast is shown. setNickAndButtonsEnabled turns them back on once a nickname
            // arrives.
            if ((nick != null) && (nick.equals(""))) {
                btnDonate.setEnabled(false);
                btnMyMoney.setEnabled(false);
                btnItemsBackup.setEnabled(false);
                btnItemsRestore.setEnabled(false);

                Toast.makeText(this, R.string.errBackupWait, Toast.LENGTH_LONG)
                        .show();
            } else
                mUserInfo.setText(nick);

        } else {
            mNewLoginButton.setText("登录QQ");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The same listener that was passed to login is handed to the SDK here, so the login
        // outcome reaches LoginUiListener.
        Tencent.onActivityResultData(requestCode, resultCode, data, listener);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "-->onCreate");
        setContentView(R.layout.activity_main_new);
        initViews();
        // The Tencent instance and the login listener are created after initViews, so the view
        // setup above runs without them.
        mAppid = com.tencent.sample.AppConstants.APP_ID;
        mTencent = Tencent.createInstance(mAppid, this);
        listener = new LoginUiListener(this, this);

        Intent intent = getIntent();
        award_qq = intent.getIntExtra("award_qq", 0);
        award_qqzone = intent.getIntExtra("award_qqzone", 0);
        String t = intent.getStringExtra("type");
        btnQQShare = (Button) findViewById(R.id.main_qqShare_btn);
        btnQQZoneShare = (Button) findViewById(R.id.main_qzoneShare_btn);
        btnQQShareKifu = (Button) findViewById(R.id.share_img);
        btnQQZoneShareKifu = (Button) findViewById(R.id.share_img_all);
        // A type of "qq" hides the QZone share buttons and "qqzone" hides the QQ ones. Any other
        // value, or none, leaves all share buttons visible.
        if (null != t) {
            if (t.equals("qq")) {
                btnQQZoneShare.setVisibility(View.GONE);
                btnQQZoneShareKifu.setVisibility(View.GONE);
            } else if (t.equals("qqzone")) {
                btnQQShare.setVisibility(View.GONE);
                btnQQShareKifu.setVisibility(View.GONE);
            }
        }
        iv = (ImageView) findViewById(R.id.iv);

        // Only in the "board" share position is the captured image loaded from the sdcard path. If
        // decodeFile cannot read it, bmp is null and the image view stays empty. Other positions
        // hide both kifu share buttons.
        if (PublicData.sharePos.equals("board")) {

            iv.setVisibility(View.VISIBLE);
            bmp = BitmapFactory.decodeFile(_Sdcard.getPath()
                    + PublicData.SHARE_CAP_IMG);
            iv.setImageBitmap(bmp);
        } else {
            btnQQShareKifu.setVisibility(View.GONE);
            btnQQZoneShareKifu.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onDestroy() {
        Log.d(TAG, "-->onDestroy");
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always finishes with a fade and returns true. Volume-up finishes only when the
        // preference key_volkey_func is "5"; otherwise it falls through to default handling.
        // Integer.valueOf throws if that preference holds non-numeric text.
        boolean super_ret = true;
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            finish();
            overridePendingTransition(android.R.anim.fade_in,
                    android.R.anim.fade_out);
        } else if (KeyEvent.KEYCODE_VOLUME_UP == keyCode) {
            SharedPreferences sp = PreferenceManager
                    .getDefaultSharedPreferences(this);
            int key_volkey_func = Integer.valueOf(sp.getString(
                    "key_volkey_func", "0"));
            if (5 == key_volkey_func) {
                finish();
                overridePendingTransition(android.R.anim.fade_in,
                        android.R.anim.fade_out);
            } else
                return super.onKeyDown(keyCode, event);
        } else {
            super_ret = super.onKeyDown(keyCode, event);
        }
        return super_ret;
    }

    @Override
    protected void onPause() {
        Log.d(TAG, "-->onPause");
        super.onPause();
    }

    @Override
    protected void onResume() {
        Log.d(TAG, "-->onResume");
        super.onResume();
        // Phone state is rebuilt on every resume, so the values it holds are refreshed each time
        // the screen returns.
        _PhoneState.rebuildPhoneSate(this);
    }

    @Override
    protected void onStart() {
        Log.d(TAG, "-->onStart");
        super.onStart();
    }

    @Override
    protected void onStop() {
        Log.d(TAG, "-->onStop");
        super.onStop();
    }
}
