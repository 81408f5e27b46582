package com.solvatra.util;

/**
 * Layout IDs, type 0x03, used when inflating or setting content. A view ID from R$id is a
 * different type, so using one here finds no layout.
 */
public final class R$layout {
    public static final int balance_view = 0x7f030010;
    public static final int fexplorer = 0x7f030043;
    public static final int fexplorer_item = 0x7f030044;
    public static final int item_backup = 0x7f03006f;
    public static final int item_restore = 0x7f030071;
    public static final int main = 0x7f030080;
    public static final int mymoney = 0x7f0300a2;
    public static final int order = 0x7f0300a6;
    public static final int pay_view = 0x7f0300a8;
    /**
     * Shares its name with R$id.payeco_keyboard (0x7f0f02e1), which is a view inside a layout, not
     * a layout.
     */
    public static final int payeco_keyboard = 0x7f0300a9;
    public static final int payeco_plugin_creditinfo = 0x7f0300aa;
    public static final int payeco_plugin_keyboard = 0x7f0300ab;
    public static final int payeco_plugin_list_item = 0x7f0300ac;
    public static final int payeco_plugin_loading = 0x7f0300ad;
    public static final int payeco_plugin_order_detail = 0x7f0300ae;
    public static final int payeco_plugin_pay_result = 0x7f0300af;
    public static final int payeco_plugin_paystep_layout = 0x7f0300b0;
    public static final int payeco_plugin_popupwindow = 0x7f0300b1;
    public static final int payeco_plugin_risk_control = 0x7f0300b2;
    public static final int payeco_plugin_title = 0x7f0300b3;
    public static final int payeco_plugin_toast = 0x7f0300b4;
    public static final int payeco_plugin_wait_dialog = 0x7f0300b5;
    public static final int payeco_plugin_webview = 0x7f0300b6;
    /**
     * Lower-case wvutil is the layout. R$id.wvUtil (0x7f0f04c8) is a view.
     */
    public static final int wvutil = 0x7f030106;
}
