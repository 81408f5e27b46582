package com.tencent.sample;

/**
 * Layout ids, all 0x7f03____, used with setContentView or an inflater. As compile-time constants
 * they are copied into callers at build time.
 */
public final class R$layout {
    public static final int account_info_activity = 0x7f030001;
    public static final int activity_main_new = 0x7f030002;
    public static final int activity_qqgroup = 0x7f030003;
    /**
     * R$menu.activity_return is 0x7f0e0000; passing that id where a layout is expected, or this
     * one as a menu, loads the wrong resource type.
     */
    public static final int activity_return = 0x7f030004;
    public static final int avatar_activity = 0x7f03000f;
    public static final int balance_view = 0x7f030010;
    public static final int base_activity_with_titlebar = 0x7f030011;
    public static final int blog_activity = 0x7f030012;
    public static final int calledactivity = 0x7f030023;
    public static final int dialog_qqgroup = 0x7f030030;
    public static final int fexplorer = 0x7f030043;
    public static final int fexplorer_item = 0x7f030044;
    public static final int get_ask_gift_params_dialog = 0x7f03004d;
    public static final int get_grade_params_dialog = 0x7f03004f;
    public static final int get_invite_params_dialog = 0x7f030050;
    public static final int get_lbs_params_dialog = 0x7f030051;
    public static final int get_pk_brag_params_dialog = 0x7f030052;
    public static final int get_reactive_params_dialog = 0x7f030053;
    public static final int get_shareqq_params_dialog = 0x7f030054;
    public static final int get_story_params_dialog = 0x7f030055;
    public static final int get_voice_params_dialog = 0x7f030056;
    public static final int image_picker_layout = 0x7f03006c;
    public static final int item_backup = 0x7f03006f;
    public static final int item_restore = 0x7f030071;
    public static final int main = 0x7f030080;
    public static final int mymoney = 0x7f0300a2;
    public static final int order = 0x7f0300a6;
    public static final int other_api_activity = 0x7f0300a7;
    public static final int pay_view = 0x7f0300a8;
    /**
     * Different from payeco_plugin_keyboard (0x7f0300ab) and from the view id
     * R$id.payeco_keyboard.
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
    public static final int photo_albun_list = 0x7f0300b7;
    public static final int photo_albun_list_item = 0x7f0300b8;
    /**
     * Shares its name with R$id.photo_list (0x7f0f039e); the field's class decides which id it is.
     */
    public static final int photo_list = 0x7f0300b9;
    public static final int photo_list_item = 0x7f0300ba;
    public static final int pic_album_list_item = 0x7f0300bb;
    public static final int pic_list_layout = 0x7f0300bc;
    public static final int qq_share_activity = 0x7f0300bf;
    public static final int qzone_share_activity = 0x7f0300c1;
    public static final int social_api_activity = 0x7f0300ca;
    public static final int social_appbar_layout = 0x7f0300cb;
    public static final int tqq_info_activity = 0x7f0300e3;
    public static final int weiyun_add_record = 0x7f0300fe;
    public static final int weiyun_filelist_activity = 0x7f0300ff;
    public static final int weiyun_filelist_item = 0x7f030100;
    public static final int weiyun_main_activity = 0x7f030101;
    public static final int weiyun_operation_record_activity = 0x7f030102;
    public static final int weiyun_operation_select_activity = 0x7f030103;
    public static final int weiyun_recordlist_item = 0x7f030104;
    public static final int wpa_activity = 0x7f030105;
    public static final int wvutil = 0x7f030106;
}
