package com.example.advertisement;

/**
 * Drawable entries of type 0x02, listed out of numeric order; 0x7f0200fe, for example, is entry
 * 254. The platform resolves a drawable by this number alone. A value that no longer matches the
 * packaged table loads whatever image holds that index, or throws Resources.NotFoundException if
 * none does.
 */
public final class R$drawable {
    public static final int ic_launcher=0x7f0200fe;
    public static final int ic_dialog_long_click=0x7f0200fd;
    public static final int icon=0x7f02010d;
    /**
     * The ic_preference_* run spans 0x0100 to 0x010b, while icon is 0x010d and ic_launcher 0x00fe.
     * Declaration order here is no guide to index order.
     */
    public static final int ic_preference_normal=0x7f020104;
    public static final int ic_preference_pressed=0x7f020107;
    public static final int ic_preference_single_normal=0x7f020108;
    public static final int ic_preference_single_pressed=0x7f020109;
    public static final int ic_preference_top_normal=0x7f02010a;
    public static final int ic_preference_top_pressed=0x7f02010b;
    public static final int ic_preference_last_normal=0x7f020102;
    public static final int ic_preference_last_pressed=0x7f020103;
    public static final int ic_preference_first_normal=0x7f020100;
    public static final int ic_preference_first_pressed=0x7f020101;
    public static final int ic_preference_one_normal=0x7f020105;
    public static final int ic_preference_one_pressed=0x7f020106;
    public static final int data=0x7f0200cf;
    /**
     * The four btn_check_* states occupy 0x005e to 0x0061. Within each pair the disable entry
     * comes first numerically, though it is declared second.
     */
    public static final int btn_check_off_normal=0x7f02005f;
    public static final int btn_check_off_disable=0x7f02005e;
    public static final int btn_check_on_normal=0x7f020061;
    public static final int btn_check_on_disable=0x7f020060;
    /**
     * The payeco_* drawables fill 0x01df to 0x0206 exactly, forty entries for forty names,
     * declared in a different order. No new name may reuse an index in that span.
     */
    public static final int payeco_plugin_pop_bg=0x7f0201f8;
    public static final int payeco_plugin_spinner_selector=0x7f020201;
    public static final int payeco_plugin_spinner_bg=0x7f0201ff;
    public static final int payeco_plugin_spinner_bg_on=0x7f020200;
    public static final int payeco_keyboard_bg=0x7f0201e2;
    public static final int payeco_keyboard_toast_bg=0x7f0201eb;
    public static final int payeco_keyboard_letter_a1=0x7f0201e9;
    public static final int payeco_keyboard_letter_a2=0x7f0201ea;
    public static final int payeco_keyboard_key=0x7f0201e8;
    public static final int payeco_keyboard_btn1_default=0x7f0201e4;
    public static final int payeco_keyboard_btn1_background=0x7f0201e3;
    public static final int payeco_keyboard_btn1_on=0x7f0201e5;
    public static final int payeco_keyboard_btn_selector=0x7f0201e6;
    public static final int payeco_keyboard_input_bg=0x7f0201e7;
    public static final int payeco_plugin_toast_bg=0x7f020202;
    public static final int payeco_plugin_checkbox_bg=0x7f0201ef;
    public static final int payeco_plugin_checkbox_checked=0x7f0201f0;
    public static final int payeco_plugin_checkbox_normal=0x7f0201f1;
    public static final int payeco_plugin_common_info_bg=0x7f0201f2;
    public static final int payeco_plugin_common_info_bottom=0x7f0201f3;
    public static final int payeco_plugin_common_info_title=0x7f0201f4;
    public static final int payeco_plugin_input_bg=0x7f0201f5;
    public static final int payeco_plugin_input_bg_on=0x7f0201f6;
    public static final int payeco_plugin_listview_selector=0x7f0201f7;
    public static final int payeco_plugin_btnleft_selector=0x7f0201ed;
    public static final int payeco_plugin_btnright_selector=0x7f0201ee;
    public static final int payeco_plugin_solidgray=0x7f0201fd;
    public static final int payeco_plugin_solidyellow=0x7f0201fe;
    public static final int payeco_plugin_progressbar=0x7f0201f9;
    public static final int payeco_pay_input=0x7f0201ec;
    public static final int payeco_unionpay_logo=0x7f020206;
    public static final int payeco_camera_normal=0x7f0201e0;
    public static final int payeco_camera_clicked=0x7f0201df;
    public static final int payeco_radiu_dialog=0x7f020203;
    public static final int payeco_plugin_radiobt_selector=0x7f0201fc;
    public static final int payeco_plugin_radiobt_bg_checked=0x7f0201fb;
    public static final int payeco_plugin_radiobt_bg=0x7f0201fa;
    public static final int payeco_smallbtn_bg=0x7f020204;
    public static final int payeco_camerabtn_background=0x7f0201e1;
    public static final int payeco_takepickture_tips_bg=0x7f020205;
    /**
     * btn_style_one_* fill 0x008d to 0x0090 in the order disabled, focused, normal, pressed, not
     * in the order declared.
     */
    public static final int btn_style_one_normal=0x7f02008f;
    public static final int btn_style_one_pressed=0x7f020090;
    public static final int btn_style_one_focused=0x7f02008e;
    public static final int btn_style_one_disabled=0x7f02008d;
    /**
     * The yue_* drawables fill 0x027c to 0x028f, twenty entries for twenty names.
     */
    public static final int yue_bg_panel=0x7f020281;
    public static final int yue_bg=0x7f020280;
    public static final int yue_balancelayoutshape=0x7f02027e;
    public static final int yue_balancetitleshape=0x7f02027f;
    public static final int yue_arraw_normal=0x7f02027c;
    public static final int yue_popup_bg=0x7f02028f;
    public static final int yue_btn_showex_selector=0x7f020288;
    public static final int yue_dropdown_normal=0x7f02028c;
    public static final int yue_dropdown_click=0x7f02028b;
    public static final int yue_checkbox_bg=0x7f020289;
    public static final int yue_checkbox_click_bg=0x7f02028a;
    public static final int yue_info_waps=0x7f02028e;
    public static final int yue_info=0x7f02028d;
    public static final int yue_arraw_selected=0x7f02027d;
    public static final int yue_bp_btn_normal=0x7f020284;
    public static final int yue_bp_btn_push=0x7f020285;
    public static final int yue_bp_arrow_selector=0x7f020282;
    public static final int yue_bp_bg_selector=0x7f020283;
    public static final int yue_bp_btn_submit_selector=0x7f020286;
    public static final int yue_bp_refresh_selector=0x7f020287;
    /**
     * The wplogin_* and wppay_* drawables together fill 0x025a to 0x0276, twenty-nine entries in
     * declaration order.
     */
    public static final int wplogin_btn_quick_login_selector2=0x7f02025a;
    public static final int wplogin_btn_quick_regist_selector2=0x7f02025b;
    public static final int wplogin_dialog_bg=0x7f02025c;
    public static final int wplogin_et_dialog_bg=0x7f02025d;
    public static final int wplogin_et_dialog_bg2=0x7f02025e;
    public static final int wplogin_et_password=0x7f02025f;
    public static final int wplogin_et_password_auto=0x7f020260;
    public static final int wplogin_et_username=0x7f020261;
    public static final int wplogin_et_username_auto=0x7f020262;
    public static final int wplogin_et_window_modify_pwd_bg=0x7f020263;
    public static final int wplogin_iv_et_right_bg=0x7f020264;
    public static final int wplogin_pop_names_delete=0x7f020265;
    public static final int wplogin_title_bottom_line2=0x7f020266;
    public static final int wppay_btn_back=0x7f020267;
    public static final int wppay_btn_back_clicked=0x7f020268;
    public static final int wppay_btn_back_normal=0x7f020269;
    public static final int wppay_btn_back_selector=0x7f02026a;
    public static final int wppay_btn_login_selector=0x7f02026b;
    public static final int wppay_btn_recharge_selector=0x7f02026c;
    public static final int wppay_info_waps=0x7f02026d;
    public static final int wppay_login_head=0x7f02026e;
    public static final int wppay_logo_alipay=0x7f02026f;
    public static final int wppay_logo_bankpay=0x7f020270;
    public static final int wppay_logo_cardpay=0x7f020271;
    public static final int wppay_logo_tenpay=0x7f020272;
    public static final int wppay_logo_waps=0x7f020273;
    public static final int wppay_logo_wechat=0x7f020274;
    public static final int wppay_pay_type_bg=0x7f020275;
    public static final int wppay_title_waps=0x7f020276;
    /**
     * The mm_* values are scattered within 0x01aa to 0x01c2 and listed out of order, so look each
     * one up by name.
     */
    public static final int mm_trans=0x7f0201c2;
    public static final int mm_title_bg=0x7f0201bc;
    public static final int mm_title_btn_pressed=0x7f0201c0;
    public static final int mm_title_btn_normal=0x7f0201bf;
    public static final int mm_title_btn_focused=0x7f0201be;
    public static final int mm_submenu_pressed=0x7f0201b4;
    public static final int mm_submenu_normal=0x7f0201b3;
    public static final int mm_listitem_pressed=0x7f0201b1;
    public static final int mm_listitem_normal=0x7f0201b0;
    public static final int mm_listitem_disable=0x7f0201af;
    public static final int mm_edit_focused=0x7f0201ad;
    public static final int mm_edit_normal=0x7f0201ae;
    public static final int mm_checkbox_mini_normal=0x7f0201ab;
    public static final int mm_checkbox_mini_checked=0x7f0201aa;
    public static final int mm_title_act_btn_pressed=0x7f0201b8;
    public static final int mm_title_act_btn_normal=0x7f0201b7;
    public static final int mm_title_act_btn_focused=0x7f0201b6;
    public static final int mm_title_act_btn_disable=0x7f0201b5;
    public static final int mm_title_back_pressed=0x7f0201bb;
    public static final int mm_title_back_normal=0x7f0201ba;
    public static final int mm_title_back_focused=0x7f0201b9;
    public static final int btn_style_alert_dialog_background=0x7f020083;
    public static final int btn_style_alert_dialog_button_normal=0x7f020085;
    public static final int btn_style_alert_dialog_button_pressed=0x7f020086;
    public static final int btn_style_alert_dialog_cancel_normal=0x7f020088;
    public static final int btn_style_alert_dialog_special_normal=0x7f02008a;
    public static final int btn_style_alert_dialog_special_pressed=0x7f02008b;
    public static final int ic_dialog_alert=0x7f0200fc;
}
