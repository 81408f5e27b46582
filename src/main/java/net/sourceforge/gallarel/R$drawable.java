package net.sourceforge.gallarel;

/**
 * Each value packs package 0x7F, type 0x02 and an entry index; 2130837598 is 0x7F02005E, entry 94.
 * Like the other classes here, the numbers are copied into callers at their compile time and must
 * match the packaged resource table.
 */
public final class R$drawable {
    public static final int btn_check_off_disable = 2130837598;
    public static final int btn_check_off_normal = 2130837599;
    public static final int btn_check_on_disable = 2130837600;
    public static final int btn_check_on_normal = 2130837601;
    /**
     * Entries are not contiguous: btn_check_on_normal is 2130837601 and the next field,
     * btn_style_alert_dialog_background, is 2130837635. Numbers in such gaps are not free to
     * reuse, because a value not taken from the packaged table may resolve to nothing or to a
     * different resource.
     */
    public static final int btn_style_alert_dialog_background = 2130837635;
    public static final int btn_style_alert_dialog_button = 2130837636;
    public static final int btn_style_alert_dialog_button_normal = 2130837637;
    public static final int btn_style_alert_dialog_button_pressed = 2130837638;
    public static final int btn_style_alert_dialog_cancel = 2130837639;
    public static final int btn_style_alert_dialog_cancel_normal = 2130837640;
    public static final int btn_style_alert_dialog_special = 2130837641;
    public static final int btn_style_alert_dialog_special_normal = 2130837642;
    public static final int btn_style_alert_dialog_special_pressed = 2130837643;
    public static final int btn_style_one = 2130837644;
    public static final int btn_style_one_disabled = 2130837645;
    public static final int btn_style_one_focused = 2130837646;
    public static final int btn_style_one_normal = 2130837647;
    public static final int btn_style_one_pressed = 2130837648;
    public static final int data = 2130837711;
    public static final int dialog_bg = 2130837713;
    public static final int divider = 2130837715;
    public static final int energy = 2130837725;
    public static final int ic_dialog_alert = 2130837756;
    public static final int ic_dialog_long_click = 2130837757;
    public static final int ic_launcher = 2130837758;
    public static final int ic_preference_first_normal = 2130837760;
    public static final int ic_preference_first_pressed = 2130837761;
    public static final int ic_preference_last_normal = 2130837762;
    public static final int ic_preference_last_pressed = 2130837763;
    public static final int ic_preference_normal = 2130837764;
    public static final int ic_preference_one_normal = 2130837765;
    public static final int ic_preference_one_pressed = 2130837766;
    public static final int ic_preference_pressed = 2130837767;
    public static final int ic_preference_single_normal = 2130837768;
    public static final int ic_preference_single_pressed = 2130837769;
    public static final int ic_preference_top_normal = 2130837770;
    public static final int ic_preference_top_pressed = 2130837771;
    public static final int icon = 2130837773;
    public static final int igs_bg_btn = 2130837774;
    public static final int igs_bg_btn_disable = 2130837775;
    public static final int igs_style_btn = 2130837777;
    public static final int list_selector_background = 2130837887;
    public static final int mm_checkbox_btn = 2130837928;
    public static final int mm_checkbox_mini = 2130837929;
    public static final int mm_checkbox_mini_checked = 2130837930;
    public static final int mm_checkbox_mini_normal = 2130837931;
    public static final int mm_edit = 2130837932;
    public static final int mm_edit_focused = 2130837933;
    public static final int mm_edit_normal = 2130837934;
    public static final int mm_listitem_disable = 2130837935;
    public static final int mm_listitem_normal = 2130837936;
    public static final int mm_listitem_pressed = 2130837937;
    public static final int mm_submenu = 2130837938;
    public static final int mm_submenu_normal = 2130837939;
    public static final int mm_submenu_pressed = 2130837940;
    public static final int mm_title_act_btn_disable = 2130837941;
    public static final int mm_title_act_btn_focused = 2130837942;
    public static final int mm_title_act_btn_normal = 2130837943;
    public static final int mm_title_act_btn_pressed = 2130837944;
    public static final int mm_title_back_focused = 2130837945;
    public static final int mm_title_back_normal = 2130837946;
    public static final int mm_title_back_pressed = 2130837947;
    public static final int mm_title_bg = 2130837948;
    public static final int mm_title_btn_back = 2130837949;
    public static final int mm_title_btn_focused = 2130837950;
    public static final int mm_title_btn_normal = 2130837951;
    public static final int mm_title_btn_pressed = 2130837952;
    public static final int mm_title_btn_right = 2130837953;
    public static final int mm_trans = 2130837954;
    public static final int paper = 2130837980;
    public static final int paper100 = 2130837981;
    public static final int pay_crystal = 2130837982;
    public static final int payeco_camera_clicked = 2130837983;
    public static final int payeco_camera_normal = 2130837984;
    public static final int payeco_camerabtn_background = 2130837985;
    public static final int payeco_keyboard_bg = 2130837986;
    public static final int payeco_keyboard_btn1_background = 2130837987;
    public static final int payeco_keyboard_btn1_default = 2130837988;
    public static final int payeco_keyboard_btn1_on = 2130837989;
    public static final int payeco_keyboard_btn_selector = 2130837990;
    public static final int payeco_keyboard_input_bg = 2130837991;
    public static final int payeco_keyboard_key = 2130837992;
    public static final int payeco_keyboard_letter_a1 = 2130837993;
    public static final int payeco_keyboard_letter_a2 = 2130837994;
    public static final int payeco_keyboard_toast_bg = 2130837995;
    public static final int payeco_pay_input = 2130837996;
    public static final int payeco_plugin_btnleft_selector = 2130837997;
    public static final int payeco_plugin_btnright_selector = 2130837998;
    public static final int payeco_plugin_checkbox_bg = 2130837999;
    public static final int payeco_plugin_checkbox_checked = 2130838000;
    public static final int payeco_plugin_checkbox_normal = 2130838001;
    public static final int payeco_plugin_common_info_bg = 2130838002;
    public static final int payeco_plugin_common_info_bottom = 2130838003;
    public static final int payeco_plugin_common_info_title = 2130838004;
    public static final int payeco_plugin_input_bg = 2130838005;
    public static final int payeco_plugin_input_bg_on = 2130838006;
    public static final int payeco_plugin_listview_selector = 2130838007;
    public static final int payeco_plugin_pop_bg = 2130838008;
    public static final int payeco_plugin_progressbar = 2130838009;
    public static final int payeco_plugin_radiobt_bg = 2130838010;
    public static final int payeco_plugin_radiobt_bg_checked = 2130838011;
    public static final int payeco_plugin_radiobt_selector = 2130838012;
    public static final int payeco_plugin_solidgray = 2130838013;
    public static final int payeco_plugin_solidyellow = 2130838014;
    public static final int payeco_plugin_spinner_bg = 2130838015;
    public static final int payeco_plugin_spinner_bg_on = 2130838016;
    public static final int payeco_plugin_spinner_selector = 2130838017;
    public static final int payeco_plugin_toast_bg = 2130838018;
    public static final int payeco_radiu_dialog = 2130838019;
    public static final int payeco_smallbtn_bg = 2130838020;
    public static final int payeco_takepickture_tips_bg = 2130838021;
    public static final int payeco_unionpay_logo = 2130838022;
    public static final int preference_first_item = 2130838025;
    public static final int preference_item = 2130838026;
    public static final int preference_last_item = 2130838027;
    public static final int preference_one_item = 2130838028;
    /**
     * send_img also names an R$id constant (2131690451) and an R$string constant (2131231044).
     * Each lookup must use the constant of its own type; the names alone do not tell them apart.
     */
    public static final int send_img = 2130838040;
    public static final int send_music_thumb = 2130838041;
    public static final int send_music_thumb_backup = 2130838042;
    public static final int shape_button = 2130838047;
    public static final int sharepic = 2130838050;
    public static final int wplogin_btn_quick_login_selector2 = 2130838106;
    public static final int wplogin_btn_quick_regist_selector2 = 2130838107;
    public static final int wplogin_dialog_bg = 2130838108;
    public static final int wplogin_et_dialog_bg = 2130838109;
    public static final int wplogin_et_dialog_bg2 = 2130838110;
    public static final int wplogin_et_password = 2130838111;
    public static final int wplogin_et_password_auto = 2130838112;
    public static final int wplogin_et_username = 2130838113;
    public static final int wplogin_et_username_auto = 2130838114;
    public static final int wplogin_et_window_modify_pwd_bg = 2130838115;
    public static final int wplogin_iv_et_right_bg = 2130838116;
    public static final int wplogin_pop_names_delete = 2130838117;
    public static final int wplogin_title_bottom_line2 = 2130838118;
    public static final int wppay_btn_back = 2130838119;
    public static final int wppay_btn_back_clicked = 2130838120;
    public static final int wppay_btn_back_normal = 2130838121;
    public static final int wppay_btn_back_selector = 2130838122;
    public static final int wppay_btn_login_selector = 2130838123;
    public static final int wppay_btn_recharge_selector = 2130838124;
    public static final int wppay_info_waps = 2130838125;
    public static final int wppay_login_head = 2130838126;
    public static final int wppay_logo_alipay = 2130838127;
    public static final int wppay_logo_bankpay = 2130838128;
    public static final int wppay_logo_cardpay = 2130838129;
    public static final int wppay_logo_tenpay = 2130838130;
    public static final int wppay_logo_waps = 2130838131;
    public static final int wppay_logo_wechat = 2130838132;
    public static final int wppay_pay_type_bg = 2130838133;
    public static final int wppay_title_waps = 2130838134;
    public static final int yue_arraw_normal = 2130838140;
    public static final int yue_arraw_selected = 2130838141;
    public static final int yue_balancelayoutshape = 2130838142;
    public static final int yue_balancetitleshape = 2130838143;
    public static final int yue_bg = 2130838144;
    public static final int yue_bg_panel = 2130838145;
    public static final int yue_bp_arrow_selector = 2130838146;
    public static final int yue_bp_bg_selector = 2130838147;
    public static final int yue_bp_btn_normal = 2130838148;
    public static final int yue_bp_btn_push = 2130838149;
    public static final int yue_bp_btn_submit_selector = 2130838150;
    public static final int yue_bp_refresh_selector = 2130838151;
    public static final int yue_btn_showex_selector = 2130838152;
    public static final int yue_checkbox_bg = 2130838153;
    public static final int yue_checkbox_click_bg = 2130838154;
    public static final int yue_dropdown_click = 2130838155;
    public static final int yue_dropdown_normal = 2130838156;
    public static final int yue_info = 2130838157;
    public static final int yue_info_waps = 2130838158;
    /**
     * yue_popup_bg, 2130838159 (0x7F02028F, entry 655), is the highest value in this class.
     */
    public static final int yue_popup_bg = 2130838159;
}
