package com.example.advertisement;

/**
 * Layout resources, type 0x03. payeco_keyboard (0x00a9) through payeco_plugin_webview (0x00b6) run
 * without gaps in declaration order, while balance_view, main and pay_view stand apart.
 */
public final class R$layout {


    public static final int balance_view=0x7f030010;

    public static final int main=0x7f030080;
    public static final int pay_view=0x7f0300a8;
    public static final int payeco_keyboard=0x7f0300a9;
    public static final int payeco_plugin_creditinfo=0x7f0300aa;
    public static final int payeco_plugin_keyboard=0x7f0300ab;
    public static final int payeco_plugin_list_item=0x7f0300ac;
    public static final int payeco_plugin_loading=0x7f0300ad;
    public static final int payeco_plugin_order_detail=0x7f0300ae;
    public static final int payeco_plugin_pay_result=0x7f0300af;
    public static final int payeco_plugin_paystep_layout=0x7f0300b0;
    public static final int payeco_plugin_popupwindow=0x7f0300b1;
    public static final int payeco_plugin_risk_control=0x7f0300b2;
    public static final int payeco_plugin_title=0x7f0300b3;
    public static final int payeco_plugin_toast=0x7f0300b4;
    public static final int payeco_plugin_wait_dialog=0x7f0300b5;
    public static final int payeco_plugin_webview=0x7f0300b6;
}
