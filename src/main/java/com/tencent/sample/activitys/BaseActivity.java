/*
 * Wraps every subclass layout inside a shared title-bar layout that has a left "返回" button.
 * onCreate installs the outer layout through super.setContentView. Subclasses then call the
 * overridden setContentView, which adds their layout into the layout_content container instead of
 * replacing the window. The title and button helpers look views up by id in that outer layout, so
 * they only work after onCreate has run. On destroy and on the back key the activity also calls
 * into Util.
 */
package com.tencent.sample.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.sample.R;
import com.tencent.sample.Util;

/**
 * 有标题栏和返回键的基础页面类
 * 
 */
public class BaseActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置成带标题的页面
        super.setContentView(R.layout.base_activity_with_titlebar);

        // 设置默认标题
        setTitle(null);
        // 设置默认的返回键监听器
        setLeftButton("返回", new BackClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Util.release();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key only triggers the Util dialog dismissal first; the event still goes on
            // to the default handling, so the activity is still closed as usual.
            Util.dismissDialog();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 设置主体内容页面，添加到id为layout_content的容器里
     * 
     */
    @Override
    public void setContentView(int layoutResId) {
        LayoutInflater inflater = LayoutInflater.from(this);
        // The base layout from onCreate must already be set, or findViewById returns null and
        // addView throws. Each call adds one more child, so calling it twice stacks both layouts.
        LinearLayout llayout = (LinearLayout) findViewById(R.id.layout_content);
        llayout.addView(inflater.inflate(layoutResId, null));
    }

    /**
     * 设置标题栏名称
     * 
     */
    public void setBarTitle(String title) {
        ((TextView) this.findViewById(R.id.base_title)).setText(title);
    }

    /**
     * 设置标题栏左边按钮信息
     * 
     * @param resId
     *            获取文字的id
     * @param l
     *            监听器
     */
    public void setLeftButton(int resId, View.OnClickListener l) {
        Button leftbtn = (Button) this.findViewById(R.id.left_button);
        leftbtn.setText(getResources().getString(resId));
        leftbtn.setOnClickListener(l);
    }

    /**
     * 设置标题栏左边按钮信息
     * 
     * @param text
     *            按钮上的文字
     * @param l
     *            监听器
     */
    public void setLeftButton(String text, View.OnClickListener l) {
        Button leftbtn = (Button) this.findViewById(R.id.left_button);
        leftbtn.setText(text);
        leftbtn.setOnClickListener(l);
    }

    public void setLeftButtonEnable() {
        Button leftbtn = (Button) this.findViewById(R.id.left_button);
        // This only changes visibility; the text and listener stay as the last setLeftButton call
        // left them.
        leftbtn.setVisibility(View.VISIBLE);

    }


}
