package com.tencent.sample.activitys;

import android.os.Bundle;
import android.os.Handler;

import com.solvatra.publicdata.PublicData;
import com.solvatra.util._Sdcard;
import com.solvatra.weiqi.UpdateInfo;
import com.tencent.connect.share.QQShare;
import com.tencent.sample.R;

/**
 * Shares to a QQ friend: the board picture when started with isImage, else the app's link with
 * the shared text. A share that QQ confirms is awarded (share()); cancel or error closes the page.
 */
public class QQShareActivity extends BaseActivity {
    QQShare mQQShare;
    Handler hdlr = new ShareResultHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarTitle(getString(R.string.app_name));
        mQQShare = new QQShare(this, MainActivity.mTencent.getQQToken());

        Bundle params = new Bundle();
        if (getIntent().getBooleanExtra("isImage", false)) {
            params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
            params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, _Sdcard.getPath() + PublicData.SHARE_CAP_IMG);
        } else {
            String link = UpdateInfo.share_url == null ? "" : UpdateInfo.share_url;
            String summary = getString(R.string.share_msg) + link;
            if (PublicData.sharePos.equals("board")) {
                summary = PublicData.shareThumbText;
            } else if (PublicData.sharePos.equals("exam")) {
                summary = UpdateInfo.share_score_msg + link;
            }
            params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
            params.putString(QQShare.SHARE_TO_QQ_TITLE, getString(R.string.app_name));
            params.putString(QQShare.SHARE_TO_QQ_SUMMARY, summary);
            params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, link);
        }
        new Handler().post(new QQShareRunnable(this, this, params));
    }

    /**
     * QQ confirmed the share: the award is set and recorded away from the UI thread, then hdlr
     * shows it and closes the page.
     */
    final void share() {
        new AwardShareThread(this).start();
    }
}
