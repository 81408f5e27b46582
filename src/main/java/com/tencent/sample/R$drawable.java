package com.tencent.sample;

/**
 * Drawable ids, all 0x7f02____. With 0x7f as the top byte every value is a positive, nonzero int,
 * so 0 never names a drawable of this class. They are compile-time constants and can serve as case
 * labels in a switch.
 */
public final class R$drawable {
    public static final int bg_base_title_bar = 0x7f020035;
    public static final int bg_vertical_line = 0x7f020036;
    /**
     * btn_base_back, _click and _normal are three separate ids (0x7f02004f, 0x7f020050,
     * 0x7f020051); referencing one never selects another.
     */
    public static final int btn_base_back = 0x7f02004f;
    public static final int btn_base_back_click = 0x7f020050;
    public static final int btn_base_back_normal = 0x7f020051;
    public static final int btn_check_off_disable = 0x7f02005e;
    public static final int btn_check_off_normal = 0x7f02005f;
    public static final int btn_check_on_disable = 0x7f020060;
    public static final int btn_check_on_normal = 0x7f020061;
    public static final int btn_style_alert_dialog_background = 0x7f020083;
    public static final int btn_style_alert_dialog_button_normal = 0x7f020085;
    public static final int btn_style_alert_dialog_button_pressed = 0x7f020086;
    public static final int btn_style_alert_dialog_cancel_normal = 0x7f020088;
    public static final int btn_style_alert_dialog_special_normal = 0x7f02008a;
    public static final int btn_style_alert_dialog_special_pressed = 0x7f02008b;
    public static final int btn_style_one_disabled = 0x7f02008d;
    public static final int btn_style_one_focused = 0x7f02008e;
    public static final int btn_style_one_normal = 0x7f02008f;
    public static final int btn_style_one_pressed = 0x7f020090;
    public static final int data = 0x7f0200cf;
    public static final int dialog_bg = 0x7f0200d1;
    public static final int divider = 0x7f0200d3;
    public static final int energy = 0x7f0200dd;
    public static final int ic_dialog_alert = 0x7f0200fc;
    public static final int ic_dialog_long_click = 0x7f0200fd;
    /**
     * ic_launcher (0x7f0200fe) and icon (0x7f02010d) are distinct ids; swapping one for the other
     * changes which image is loaded.
     */
    public static final int ic_launcher = 0x7f0200fe;
    public static final int ic_preference_first_normal = 0x7f020100;
    public static final int ic_preference_first_pressed = 0x7f020101;
    public static final int ic_preference_last_normal = 0x7f020102;
    public static final int ic_preference_last_pressed = 0x7f020103;
    public static final int ic_preference_normal = 0x7f020104;
    public static final int ic_preference_one_normal = 0x7f020105;
    public static final int ic_preference_one_pressed = 0x7f020106;
    public static final int ic_preference_pressed = 0x7f020107;
    public static final int ic_preference_single_normal = 0x7f020108;
    public static final int ic_preference_single_pressed = 0x7f020109;
    public static final int ic_preference_top_normal = 0x7f02010a;
    public static final int ic_preference_top_pressed = 0x7f02010b;
    public static final int icon = 0x7f02010d;
    public static final int igs_bg_btn = 0x7f02010e;
    public static final int igs_bg_btn_disable = 0x7f02010f;
    public static final int igs_style_btn = 0x7f020111;
    public static final int image_add_item_selector = 0x7f020112;
    public static final int mm_checkbox_mini_checked = 0x7f0201aa;
    public static final int mm_checkbox_mini_normal = 0x7f0201ab;
    public static final int mm_edit_focused = 0x7f0201ad;
    public static final int mm_edit_normal = 0x7f0201ae;
    public static final int mm_listitem_disable = 0x7f0201af;
    public static final int mm_listitem_normal = 0x7f0201b0;
    public static final int mm_listitem_pressed = 0x7f0201b1;
    public static final int mm_submenu_normal = 0x7f0201b3;
    public static final int mm_submenu_pressed = 0x7f0201b4;
    public static final int mm_title_act_btn_disable = 0x7f0201b5;
    public static final int mm_title_act_btn_focused = 0x7f0201b6;
    public static final int mm_title_act_btn_normal = 0x7f0201b7;
    public static final int mm_title_act_btn_pressed = 0x7f0201b8;
    public static final int mm_title_back_focused = 0x7f0201b9;
    public static final int mm_title_back_normal = 0x7f0201ba;
    public static final int mm_title_back_pressed = 0x7f0201bb;
    public static final int mm_title_bg = 0x7f0201bc;
    public static final int mm_title_btn_focused = 0x7f0201be;
    public static final int mm_title_btn_normal = 0x7f0201bf;
    public static final int mm_title_btn_pressed = 0x7f0201c0;
    public static final int mm_trans = 0x7f0201c2;
    /**
     * paper and paper100 are neighbouring but separate ids.
     */
    public static final int paper = 0x7f0201dc;
    public static final int paper100 = 0x7f0201dd;
    public static final int pay_crystal = 0x7f0201de;
    public static final int payeco_camera_clicked = 0x7f0201df;
    public static final int payeco_camera_normal = 0x7f0201e0;
    public static final int payeco_camerabtn_background = 0x7f0201e1;
    public static final int payeco_keyboard_bg = 0x7f0201e2;
    public static final int payeco_keyboard_btn1_background = 0x7f0201e3;
    public static final int payeco_keyboard_btn1_default = 0x7f0201e4;
    public static final int payeco_keyboard_btn1_on = 0x7f0201e5;
    public static final int payeco_keyboard_btn_selector = 0x7f0201e6;
    public static final int payeco_keyboard_input_bg = 0x7f0201e7;
    public static final int payeco_keyboard_key = 0x7f0201e8;
    public static final int payeco_keyboard_letter_a1 = 0x7f0201e9;
    public static final int payeco_keyboard_letter_a2 = 0x7f0201ea;
    public static final int payeco_keyboard_toast_bg = 0x7f0201eb;
    public static final int payeco_pay_input = 0x7f0201ec;
    public static final int payeco_plugin_btnleft_selector = 0x7f0201ed;
    public static final int payeco_plugin_btnright_selector = 0x7f0201ee;
    public static final int payeco_plugin_checkbox_bg = 0x7f0201ef;
    public static final int payeco_plugin_checkbox_checked = 0x7f0201f0;
    public static final int payeco_plugin_checkbox_normal = 0x7f0201f1;
    public static final int payeco_plugin_common_info_bg = 0x7f0201f2;
    public static final int payeco_plugin_common_info_bottom = 0x7f0201f3;
    public static final int payeco_plugin_common_info_title = 0x7f0201f4;
    public static final int payeco_plugin_input_bg = 0x7f0201f5;
    public static final int payeco_plugin_input_bg_on = 0x7f0201f6;
    public static final int payeco_plugin_listview_selector = 0x7f0201f7;
    public static final int payeco_plugin_pop_bg = 0x7f0201f8;
    public static final int payeco_plugin_progressbar = 0x7f0201f9;
    public static final int payeco_plugin_radiobt_bg = 0x7f0201fa;
    public static final int payeco_plugin_radiobt_bg_checked = 0x7f0201fb;
    public static final int payeco_plugin_radiobt_selector = 0x7f0201fc;
    public static final int payeco_plugin_solidgray = 0x7f0201fd;
    public static final int payeco_plugin_solidyellow = 0x7f0201fe;
    public static final int payeco_plugin_spinner_bg = 0x7f0201ff;
    public static final int payeco_plugin_spinner_bg_on = 0x7f020200;
    public static final int payeco_plugin_spinner_selector = 0x7f020201;
    public static final int payeco_plugin_toast_bg = 0x7f020202;
    public static final int payeco_radiu_dialog = 0x7f020203;
    public static final int payeco_smallbtn_bg = 0x7f020204;
    public static final int payeco_takepickture_tips_bg = 0x7f020205;
    public static final int payeco_unionpay_logo = 0x7f020206;
    /**
     * Fields are sorted by name, not by value; shape_button is 0x7f02021f and sharepic 0x7f020222.
     */
    public static final int shape_button = 0x7f02021f;
    public static final int sharepic = 0x7f020222;
    public static final int timepicker_down_normal = 0x7f02023e;
    public static final int timepicker_up_normal = 0x7f02023f;
    public static final int wplogin_btn_quick_login_selector2 = 0x7f02025a;
    public static final int wplogin_btn_quick_regist_selector2 = 0x7f02025b;
    public static final int wplogin_dialog_bg = 0x7f02025c;
    public static final int wplogin_et_dialog_bg = 0x7f02025d;
    public static final int wplogin_et_dialog_bg2 = 0x7f02025e;
    public static final int wplogin_et_password = 0x7f02025f;
    public static final int wplogin_et_password_auto = 0x7f020260;
    public static final int wplogin_et_username = 0x7f020261;
    public static final int wplogin_et_username_auto = 0x7f020262;
    public static final int wplogin_et_window_modify_pwd_bg = 0x7f020263;
    public static final int wplogin_iv_et_right_bg = 0x7f020264;
    public static final int wplogin_pop_names_delete = 0x7f020265;
    public static final int wplogin_title_bottom_line2 = 0x7f020266;
    /**
     * The wppay_btn_back family takes four consecutive ids, 0x7f020267 through 0x7f02026a, in the
     * order listed; other families here have gaps, so don't count on that elsewhere.
     */
    public static final int wppay_btn_back = 0x7f020267;
    public static final int wppay_btn_back_clicked = 0x7f020268;
    public static final int wppay_btn_back_normal = 0x7f020269;
    public static final int wppay_btn_back_selector = 0x7f02026a;
    public static final int wppay_btn_login_selector = 0x7f02026b;
    public static final int wppay_btn_recharge_selector = 0x7f02026c;
    public static final int wppay_info_waps = 0x7f02026d;
    public static final int wppay_login_head = 0x7f02026e;
    public static final int wppay_logo_alipay = 0x7f02026f;
    public static final int wppay_logo_bankpay = 0x7f020270;
    public static final int wppay_logo_cardpay = 0x7f020271;
    public static final int wppay_logo_tenpay = 0x7f020272;
    public static final int wppay_logo_waps = 0x7f020273;
    public static final int wppay_logo_wechat = 0x7f020274;
    public static final int wppay_pay_type_bg = 0x7f020275;
    public static final int wppay_title_waps = 0x7f020276;
    /**
     * The name is used exactly as written; a reference must match it letter for letter or the
     * build cannot resolve it.
     */
    public static final int yue_arraw_normal = 0x7f02027c;
    public static final int yue_arraw_selected = 0x7f02027d;
    public static final int yue_balancelayoutshape = 0x7f02027e;
    public static final int yue_balancetitleshape = 0x7f02027f;
    public static final int yue_bg = 0x7f020280;
    public static final int yue_bg_panel = 0x7f020281;
    public static final int yue_bp_arrow_selector = 0x7f020282;
    public static final int yue_bp_bg_selector = 0x7f020283;
    public static final int yue_bp_btn_normal = 0x7f020284;
    public static final int yue_bp_btn_push = 0x7f020285;
    public static final int yue_bp_btn_submit_selector = 0x7f020286;
    public static final int yue_bp_refresh_selector = 0x7f020287;
    public static final int yue_btn_showex_selector = 0x7f020288;
    public static final int yue_checkbox_bg = 0x7f020289;
    public static final int yue_checkbox_click_bg = 0x7f02028a;
    public static final int yue_dropdown_click = 0x7f02028b;
    public static final int yue_dropdown_normal = 0x7f02028c;
    public static final int yue_info = 0x7f02028d;
    public static final int yue_info_waps = 0x7f02028e;
    public static final int yue_popup_bg = 0x7f02028f;
}
