/*
 * WeChat share screen and WeChat's reply target. onCreate picks the text by PublicData.sharePos
 * ("board", "exam" or anything else), wires two buttons that send to a chat or to the moments, and
 * registers with the WeChat API. It then passes its own intent to handleIntent, so a reply WeChat
 * delivers to this activity reaches onResp. After a successful reply, a background thread records
 * the share at the server and then posts to hdlr. hdlr runs on the UI thread, shows a server
 * message or adds the award, and finishes.
 */
package com.solvatra.weiqi.wxapi;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;
import android.widget.Toast;

import com.go.util.PrintRClient;
import com.solvatra.publicdata.PublicData;
import com.solvatra.util._BAE;
import com.solvatra.util._Sdcard;
import com.solvatra.weiqi.R;
import com.solvatra.weiqi.UpdateInfo;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import wallet.CoinWallet;

/**
 * WeChat share screen, and the page WeChat answers to: shares the board picture (or the app's
 * link) with a friend or to the moments. A share that WeChat confirms is recorded at the server
 * and PublicData.award, set by AdUtil before this starts, is added to the wallet.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
	private static final String APP_ID = "WEIXIN_APP_ID_PLACEHOLDER";
	IWXAPI api;
	String msg;

	/**
	 * The Handler is created along with the activity on the main thread, so handleMessage runs
	 * there and can show toasts. finish() runs even when the toast or the wallet call throws.
	 */
	Handler hdlr = new Handler() {
		@Override
		public void handleMessage(Message m) {
			try {
				// A non-empty server message is shown instead of the award, and in that case
				// nothing is added to the wallet. The award counts only when it is positive.
				if (!PrintRClient.lastMessage.equals(""))
					Toast.makeText(WXEntryActivity.this, PrintRClient.lastMessage, Toast.LENGTH_LONG).show();
				else if (PublicData.award > 0) {
					Toast.makeText(WXEntryActivity.this, getString(R.string.share_award_alrt) + PublicData.award,
							Toast.LENGTH_LONG).show();
					CoinWallet.addAward(WXEntryActivity.this, PublicData.award);
				}
			} catch (Exception e) {
			} catch (Error e) {
			}
			finish();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.entry);

		// A null share URL becomes "" so the message text never ends in "null".
		String link = UpdateInfo.share_url == null ? "" : UpdateInfo.share_url;
		if (PublicData.sharePos.equals("board"))
			msg = PublicData.shareThumbText;
		else if (PublicData.sharePos.equals("exam"))
			msg = UpdateInfo.share_score_msg + link;
		else
			msg = getString(R.string.share_msg) + link;
		((TextView) findViewById(R.id.result_tv_detail)).setText(msg);

		findViewById(R.id.share_1_btn).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				share(SendMessageToWX.Req.WXSceneSession);
			}
		});
		findViewById(R.id.share_all_btn).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				share(SendMessageToWX.Req.WXSceneTimeline);
			}
		});

		api = WXAPIFactory.createWXAPI(this, APP_ID, false);
		api.registerApp(APP_ID);
		api.handleIntent(getIntent(), this);
	}

	final void share(int scene) {
		WXMediaMessage m = new WXMediaMessage();
		Bitmap bmp = null;
		// An image is sent only for board shares whose capture file decodes. decodeFile returns
		// null when it can't, and the share then falls back to a web page with share_url.
		if (PublicData.sharePos.equals("board"))
			bmp = BitmapFactory.decodeFile(_Sdcard.getPath() + PublicData.SHARE_CAP_IMG);
		if (bmp != null) {
			m.mediaObject = new WXImageObject(bmp);
		} else {
			WXWebpageObject page = new WXWebpageObject();
			page.webpageUrl = UpdateInfo.share_url;
			m.mediaObject = page;
		}
		m.title = getString(R.string.app_name);
		m.description = msg;

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The millisecond timestamp makes each request's transaction string differ from the last
		// one.
		req.transaction = "share" + System.currentTimeMillis();
		req.message = m;
		req.scene = scene;
		// sendReq returns false when WeChat could not be opened; the user gets a toast and the
		// screen stays open.
		if (!api.sendReq(req))
			Toast.makeText(this, "分享失败：未能打开微信", Toast.LENGTH_LONG).show();
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// A failed or cancelled share shows WeChat's error text and returns, so nothing is
		// recorded, no award is given and the activity stays open.
		if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
			Toast.makeText(this, "分享失败：" + resp.errStr, Toast.LENGTH_LONG).show();
			return;
		}
		// The server call runs off the main thread. The handler message is sent whether or not
		// that call threw, so the screen always closes.
		new Thread() {
			public void run() {
				try {
					_BAE.share("weixin");
				} catch (Exception e) {
				} catch (Error e) {
				}
				hdlr.sendEmptyMessage(0);
			}
		}.start();
	}
}
