package net.sourceforge.gallarel;

public final class R {
    /**
     * All three values share the high half 0x7F04; 2130968578 is 0x7F040002, entry 2.
     */
    public static final class anim {
        public static final int cycle_x = 2130968578;
        public static final int push_up_in = 2130968583;
        public static final int shaking = 2130968585;
    }

    /**
     * Each value is a packed resource ID: 2131427341 is 0x7F0B000D, which is package byte 0x7F, type
     * 0x0B (shared by every field here) and entry 13. These are static final ints, so each class that
     * reads one gets the number copied in when that class is compiled. Changing a value here does not
     * reach code already built against it, and every value must match the resource table packaged with
     * the app.
     */
    public static final class array {
        public static final int anhui_province_item = 2131427341;
        public static final int aomen_province_item = 2131427362;
        /**
         * beijin_province_item (2131427330) is one past province_item (2131427329). The province
         * arrays follow neither name order nor field order, so never derive one array ID from another
         * by adding an offset.
         */
        public static final int beijin_province_item = 2131427330;
        public static final int chongqing_province_item = 2131427351;
        public static final int fujian_province_item = 2131427342;
        public static final int gansu_province_item = 2131427357;
        public static final int guangdong_province_item = 2131427348;
        public static final int guangxi_province_item = 2131427349;
        public static final int guizhou_province_item = 2131427353;
        public static final int hainan_province_item = 2131427350;
        public static final int heibei_province_item = 2131427332;
        public static final int heilongjiang_province_item = 2131427337;
        public static final int henan_province_item = 2131427345;
        public static final int hongkong_province_item = 2131427361;
        public static final int hubei_province_item = 2131427346;
        public static final int hunan_province_item = 2131427347;
        public static final int jiangsu_province_item = 2131427339;
        public static final int jiangxi_province_item = 2131427343;
        public static final int jilin_province_item = 2131427336;
        public static final int liaoning_province_item = 2131427335;
        public static final int linxia_province_item = 2131427359;
        public static final int neimenggu_province_item = 2131427334;
        /**
         * payeco_month is entry 0 (0x7F0B0000) and send_emoji_item_format is entry 52 (0x7F0B0034),
         * the lowest and highest values in this class.
         */
        public static final int payeco_month = 2131427328;
        public static final int province_item = 2131427329;
        public static final int qinghai_province_item = 2131427358;
        public static final int send_appdata_item = 2131427378;
        public static final int send_emoji_item = 2131427379;
        public static final int send_emoji_item_format = 2131427380;
        public static final int send_img_item = 2131427374;
        public static final int send_music_item = 2131427375;
        public static final int send_video_item = 2131427376;
        public static final int send_webpage_item = 2131427377;
        public static final int shandong_province_item = 2131427344;
        public static final int shanghai_province_item = 2131427338;
        public static final int shanxi1_province_item = 2131427333;
        public static final int shanxi2_province_item = 2131427356;
        public static final int sichuan_province_item = 2131427352;
        public static final int taiwan_province_item = 2131427363;
        public static final int tianjin_province_item = 2131427331;
        public static final int xinjiang_province_item = 2131427360;
        public static final int xizang_province_item = 2131427355;
        public static final int yunnan_province_item = 2131427354;
        public static final int zhejiang_province_item = 2131427340;
    }

    /**
     * 2131361807 (black) is 0x7F0A000F: type 0x0A for every color here, entry 15. An ID that is absent
     * from the packaged resource table makes a Resources lookup throw Resources.NotFoundException.
     */
    public static final class color {
        public static final int black = 2131361807;
        public static final int blue = 2131361808;
        public static final int darkgrey = 2131361810;
        /**
         * grey (2131361809) sits between blue (2131361808) and darkgrey (2131361810), so field order
         * says nothing about value order.
         */
        public static final int grey = 2131361809;
        public static final int lightgrey = 2131361812;
        public static final int lightransparent = 2131361814;
        public static final int mm_actbtn_text = 2131361827;
        public static final int mm_btn_text = 2131361828;
        public static final int mm_choice_text_color = 2131361829;
        public static final int mm_hyper_text = 2131361830;
        public static final int mm_list_textcolor_one = 2131361831;
        public static final int mm_list_textcolor_time = 2131361832;
        public static final int mm_list_textcolor_two = 2131361833;
        public static final int mm_pref_summary = 2131361834;
        public static final int mm_pref_title = 2131361835;
        public static final int mm_style_one_btn_text = 2131361836;
        public static final int mm_style_two_btn_text = 2131361837;
        public static final int mm_title_btn_text = 2131361838;
        public static final int navpage = 2131361816;
        public static final int payeco_bgColor = 2131361802;
        public static final int payeco_hintTextColor = 2131361801;
        public static final int payeco_textColorBlack = 2131361796;
        public static final int payeco_textColorBlue = 2131361798;
        public static final int payeco_textColorGrayTwo = 2131361794;
        public static final int payeco_textColorWhite = 2131361795;
        public static final int payeco_textColorYellow = 2131361797;
        public static final int payeco_tipsTextColor = 2131361800;
        public static final int payeco_titleTextColor = 2131361799;
        public static final int semitransparent = 2131361813;
        public static final int toasterro = 2131361811;
        public static final int transparent = 2131361815;
        public static final int white = 2131361803;
    }

    /**
     * Every value has the high half 0x7F07; BasicTextSize, 2131165212, is 0x7F07001C, entry 28.
     */
    public static final class dimen {
        public static final int BasicTextSize = 2131165212;
        public static final int ChattingContentMinHeight = 2131165218;
        public static final int ChattingTextSize = 2131165217;
        public static final int ConversationItemHeight = 2131165220;
        public static final int LargeAvatarSize = 2131165221;
        public static final int LargeTextSize = 2131165211;
        public static final int LargestTextSize = 2131165216;
        public static final int PreferenceItemHeight = 2131165219;
        public static final int SmallTextSize = 2131165214;
        public static final int SmallerTextSize = 2131165215;
        public static final int TitleTextSize = 2131165213;
        public static final int payeco_button_textsize = 2131165199;
        public static final int payeco_large_textsize = 2131165197;
        public static final int payeco_larger_textsize = 2131165198;
        public static final int payeco_middle_textsize = 2131165196;
        public static final int payeco_normal_textsize = 2131165195;
        public static final int payeco_pw_textsize = 2131165200;
        public static final int payeco_pwkeyboard_button_textsize = 2131165201;
        public static final int payeco_small_textsize = 2131165194;
        /**
         * The payeco_ sizes fill entries 9 to 17 with no gap, from payeco_smaller_textsize
         * (2131165193) to payeco_pwkeyboard_button_textsize (2131165201).
         */
        public static final int payeco_smaller_textsize = 2131165193;
    }

    /**
     * Each value packs package 0x7F, type 0x02 and an entry index; 2130837598 is 0x7F02005E, entry 94.
     * Like the other classes here, the numbers are copied into callers at their compile time and must
     * match the packaged resource table.
     */
    public static final class drawable {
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

    /**
     * All view IDs here carry type 0x0F; about, 2131689533, is 0x7F0F003D, entry 61. Because the type
     * byte differs from every other class, no value here can equal a layout, string or drawable ID.
     * findViewById with an ID absent from the current view tree returns null.
     */
    public static final class id {
        public static final int about = 2131689533;
        public static final int amount = 2131690205;
        public static final int authcode_change_btn = 2131690433;
        public static final int authcode_et = 2131690434;
        public static final int authcode_iv = 2131690431;
        public static final int bd_check = 2131689528;
        public static final int bd_text1 = 2131689529;
        public static final int bd_usernamelayout = 2131689526;
        public static final int blistView = 2131689534;
        public static final int bp_btn_submit = 2131689535;
        public static final int btelephone = 2131689520;
        public static final int btn2energy = 2131690169;
        public static final int btnBackup = 2131690009;
        public static final int btnOrder = 2131690192;
        public static final int btnOrderWeixin = 2131690193;
        public static final int btnRestore = 2131690013;
        public static final int btn_back = 2131690203;
        public static final int bv_balance = 2131689530;
        public static final int bv_showex = 2131689531;
        public static final int bv_showhide = 2131689532;
        public static final int bv_username = 2131689527;
        public static final int bvgoodsName = 2131689524;
        public static final int bvmoney = 2131689525;
        public static final int cbAgree = 2131690196;
        public static final int check_timeline_supported_btn = 2131689810;
        public static final int content = 2131690143;
        public static final int content_list = 2131689510;
        public static final int content_ll = 2131690152;
        public static final int edittext_container = 2131690151;
        public static final int etAmount = 2131690191;
        public static final int etNum = 2131690168;
        public static final int firstDomainMail = 2131690146;
        public static final int get_appdata = 2131689867;
        public static final int get_img = 2131689863;
        public static final int get_music = 2131689864;
        public static final int get_text = 2131689862;
        public static final int get_token = 2131690457;
        public static final int get_video = 2131689865;
        public static final int get_webpage = 2131689866;
        public static final int goods_info = 2131689523;
        public static final int goods_info_bg = 2131689522;
        public static final int goto_send_btn = 2131689808;
        public static final int goodsName = 2131690204;
        public static final int group = 2131690144;
        public static final int icon_preference_imageview = 2131690149;
        public static final int image_iv = 2131690150;
        public static final int info_wv = 2131690629;
        public static final int is_timeline_cb = 2131690449;
        public static final int iv = 2131689497;
        public static final int launch_wx_btn = 2131689809;
        public static final int listView = 2131689826;
        public static final int mm_body_sv = 2131690142;
        public static final int mm_preference_ll_id = 2131690153;
        public static final int mm_root_view = 2131690140;
        public static final int mm_trans_layer = 2131690141;
        public static final int nav_title = 2131690155;
        public static final int payecoReadProLoadingLayout = 2131690393;
        public static final int payecoReadProLoadingView = 2131690394;
        public static final int payecoReadProtocolWebView = 2131690391;
        public static final int payeco_bank_view = 2131690289;
        public static final int payeco_bt_back_merchant = 2131690278;
        public static final int payeco_bt_cancelRiskControl = 2131690384;
        public static final int payeco_bt_confirmPay = 2131690386;
        public static final int payeco_bt_confirmRiskControl = 2131690385;
        public static final int payeco_bt_to_cancelPay = 2131690261;
        public static final int payeco_bt_to_pay = 2131690262;
        public static final int payeco_cb_open_cqpAuth = 2131690381;
        public static final int payeco_character_keyboard = 2131690231;
        public static final int payeco_close_creditInfo = 2131690235;
        public static final int payeco_close_webview_bt = 2131690392;
        public static final int payeco_close_webview_tv = 2131690390;
        public static final int payeco_confirm_keyboard = 2131690233;
        public static final int payeco_cqpAuthPinInputLayout = 2131690369;
        public static final int payeco_cqpAuth_checkbox_layout = 2131690380;
        public static final int payeco_cqpAuth_confirm_layout = 2131690379;
        public static final int payeco_cqpAuth_cvn2_edit = 2131690378;
        public static final int payeco_cqpAuth_cvn2_tv = 2131690377;
        public static final int payeco_cqpAuth_month_edit = 2131690375;
        public static final int payeco_cqpAuth_readProtocol = 2131690383;
        public static final int payeco_cqpAuth_year_edit = 2131690376;
        public static final int payeco_cqp_authPin_edit = 2131690371;
        public static final int payeco_cqp_authPin_tv = 2131690370;
        public static final int payeco_cqp_authValidate_tv = 2131690374;
        public static final int payeco_cqp_pan_edit = 2131690288;
        public static final int payeco_cqp_pan_tv = 2131690287;
        public static final int payeco_cqpbindPanEditLayout = 2131690286;
        public static final int payeco_creditLayout = 2131690372;
        public static final int payeco_credit_info = 2131690373;
        public static final int payeco_digitBodyLayout = 2131690213;
        /**
         * payeco_digit_0 (2131690225) comes after payeco_digit_9 (2131690224), and the display fields
         * interleave: digit_5 is 2131690219, display_2 is 2131690220 and digit_6 is 2131690221. So
         * digit_1 + 5 gives display_2, not digit_6. Look each key up by its own field.
         */
        public static final int payeco_digit_0 = 2131690225;
        public static final int payeco_digit_1 = 2131690215;
        public static final int payeco_digit_2 = 2131690216;
        public static final int payeco_digit_3 = 2131690217;
        public static final int payeco_digit_4 = 2131690218;
        public static final int payeco_digit_5 = 2131690219;
        public static final int payeco_digit_6 = 2131690221;
        public static final int payeco_digit_7 = 2131690222;
        public static final int payeco_digit_8 = 2131690223;
        public static final int payeco_digit_9 = 2131690224;
        public static final int payeco_digit_clear = 2131690227;
        public static final int payeco_digit_display_1 = 2131690214;
        public static final int payeco_digit_display_2 = 2131690220;
        public static final int payeco_digit_display_3 = 2131690226;
        public static final int payeco_digit_keyboard = 2131690230;
        /**
         * In these values every ...2 risk-control ID is its ...1 counterpart plus 39. For example,
         * payeco_rcAddressInputLayout1 is 2131690310 and payeco_rcAddressInputLayout2 is 2131690349,
         * and payeco_secondRiskControl_layout is this field plus 39. The two sets are still separate
         * IDs to be referenced by name.
         */
        public static final int payeco_firstRiskControl_layout = 2131690290;
        /**
         * payeco_keyboard shares its name with R$layout.payeco_keyboard (2130903209) and
         * R$string.payeco_keyboard (2131230804). Pass the layout value to inflation and this one to
         * findViewById, never the other way round.
         */
        public static final int payeco_keyboard = 2131690209;
        public static final int payeco_keyboardBodyLayout = 2131690212;
        public static final int payeco_keyboardButtonLayout = 2131690228;
        public static final int payeco_keyboardKey = 2131690207;
        public static final int payeco_keyboardLayout = 2131690206;
        public static final int payeco_keyboardTips = 2131690208;
        public static final int payeco_keyboard_editText = 2131690210;
        public static final int payeco_keyboard_password = 2131690211;
        public static final int payeco_keyboard_type = 2131690229;
        public static final int payeco_loadingIconView = 2131690237;
        public static final int payeco_loadingTextView = 2131690238;
        public static final int payeco_newUser_inputLayout = 2131690251;
        public static final int payeco_new_pay_pan_edit = 2131690253;
        public static final int payeco_new_pay_pan_tv = 2131690252;
        public static final int payeco_oldUser_inputLayout = 2131690254;
        public static final int payeco_old_pay_panBank_layout = 2131690255;
        public static final int payeco_old_pay_panBank_tv = 2131690256;
        public static final int payeco_old_pay_pan_edit = 2131690257;
        public static final int payeco_old_pay_usecqp_layout = 2131690259;
        public static final int payeco_orderDetailLayout = 2131690234;
        public static final int payeco_orderDetail_orderAmt_edit = 2131690249;
        public static final int payeco_orderDetail_orderAmt_tv = 2131690248;
        public static final int payeco_orderDetail_orderDesc_edit = 2131690247;
        public static final int payeco_orderDetail_orderDesc_layout = 2131690245;
        public static final int payeco_orderDetail_orderDesc_tv = 2131690246;
        public static final int payeco_orderDetail_orderId_edit = 2131690244;
        public static final int payeco_orderDetail_orderId_layout = 2131690242;
        public static final int payeco_orderDetail_orderId_tv = 2131690243;
        public static final int payeco_payInputLayout = 2131690285;
        public static final int payeco_payResultLayout = 2131690263;
        public static final int payeco_payResult_failReason_edit = 2131690277;
        public static final int payeco_payResult_failReason_tv = 2131690276;
        public static final int payeco_payResult_merchantName_edit = 2131690266;
        public static final int payeco_payResult_merchantName_layout = 2131690264;
        public static final int payeco_payResult_merchantName_tv = 2131690265;
        public static final int payeco_payResult_orderAmt_edit = 2131690270;
        public static final int payeco_payResult_orderAmt_tv = 2131690269;
        public static final int payeco_payResult_orderId_edit = 2131690268;
        public static final int payeco_payResult_orderId_tv = 2131690267;
        public static final int payeco_payResult_orderTime_edit = 2131690272;
        public static final int payeco_payResult_orderTime_tv = 2131690271;
        public static final int payeco_payResult_payState_edit = 2131690274;
        public static final int payeco_payResult_payState_tv = 2131690273;
        public static final int payeco_payResult_reasonlayout = 2131690275;
        public static final int payeco_paystep_first = 2131690239;
        public static final int payeco_paystep_lime = 2131690279;
        public static final int payeco_paystep_second = 2131690240;
        public static final int payeco_paystep_solid = 2131690280;
        public static final int payeco_paystep_third = 2131690241;
        public static final int payeco_paystep_tip = 2131690281;
        public static final int payeco_plugin_toastInfo = 2131690387;
        public static final int payeco_popupwindow_list = 2131690284;
        public static final int payeco_popupwindow_prompt = 2131690283;
        public static final int payeco_popupwindow_prompt_layout = 2131690282;
        public static final int payeco_progressBar = 2131690389;
        public static final int payeco_quickPayChangeCard = 2131690258;
        public static final int payeco_rcAddressInputLayout1 = 2131690310;
        public static final int payeco_rcAddressInputLayout2 = 2131690349;
        public static final int payeco_rcBankAddrInputLayout1 = 2131690300;
        public static final int payeco_rcBankAddrInputLayout2 = 2131690339;
        public static final int payeco_rcBenifitNameInputLayout1 = 2131690304;
        public static final int payeco_rcBenifitNameInputLayout2 = 2131690343;
        public static final int payeco_rcIdCardPhotoInputLayout1 = 2131690324;
        public static final int payeco_rcIdCardPhotoInputLayout2 = 2131690363;
        public static final int payeco_rcIdNumInputLayout1 = 2131690297;
        public static final int payeco_rcIdNumInputLayout2 = 2131690336;
        public static final int payeco_rcIdTypeInputLayout1 = 2131690294;
        public static final int payeco_rcIdTypeInputLayout2 = 2131690333;
        public static final int payeco_rcMobileInputLayout1 = 2131690316;
        public static final int payeco_rcMobileInputLayout2 = 2131690355;
        public static final int payeco_rcMobileMacInputLayout1 = 2131690320;
        public static final int payeco_rcMobileMacInputLayout2 = 2131690359;
        public static final int payeco_rcMobileNumInputLayout1 = 2131690317;
        public static final int payeco_rcMobileNumInputLayout2 = 2131690356;
        public static final int payeco_rcPhotoDescInputLayout1 = 2131690307;
        public static final int payeco_rcPhotoDescInputLayout2 = 2131690346;
        public static final int payeco_rcUserNameInputLayout1 = 2131690291;
        public static final int payeco_rcUserNameInputLayout2 = 2131690330;
        public static final int payeco_rcYixiantongInputLayout1 = 2131690313;
        public static final int payeco_rcYixiantongInputLayout2 = 2131690352;
        public static final int payeco_riskControl_address_edit1 = 2131690312;
        public static final int payeco_riskControl_address_edit2 = 2131690351;
        public static final int payeco_riskControl_address_tv1 = 2131690311;
        public static final int payeco_riskControl_address_tv2 = 2131690350;
        public static final int payeco_riskControl_bankAddr_tv1 = 2131690301;
        public static final int payeco_riskControl_bankAddr_tv2 = 2131690340;
        public static final int payeco_riskControl_benifitName_edit1 = 2131690306;
        public static final int payeco_riskControl_benifitName_edit2 = 2131690345;
        public static final int payeco_riskControl_benifitName_tv1 = 2131690305;
        public static final int payeco_riskControl_benifitName_tv2 = 2131690344;
        public static final int payeco_riskControl_city_spinner1 = 2131690303;
        public static final int payeco_riskControl_city_spinner2 = 2131690342;
        public static final int payeco_riskControl_getMobileMac_bt1 = 2131690323;
        public static final int payeco_riskControl_getMobileMac_bt2 = 2131690362;
        public static final int payeco_riskControl_idCardPhoto_img1 = 2131690327;
        public static final int payeco_riskControl_idCardPhoto_img2 = 2131690366;
        public static final int payeco_riskControl_idCardPhoto_tv1 = 2131690326;
        public static final int payeco_riskControl_idCardPhoto_tv2 = 2131690365;
        public static final int payeco_riskControl_idCardPhoto_view1 = 2131690328;
        public static final int payeco_riskControl_idCardPhoto_view2 = 2131690367;
        public static final int payeco_riskControl_idNum_edit1 = 2131690299;
        public static final int payeco_riskControl_idNum_edit2 = 2131690338;
        public static final int payeco_riskControl_idNum_tv1 = 2131690298;
        public static final int payeco_riskControl_idNum_tv2 = 2131690337;
        public static final int payeco_riskControl_idType_spinner1 = 2131690296;
        public static final int payeco_riskControl_idType_spinner2 = 2131690335;
        public static final int payeco_riskControl_idType_tv1 = 2131690295;
        public static final int payeco_riskControl_idType_tv2 = 2131690334;
        public static final int payeco_riskControl_mobileMac_edit1 = 2131690322;
        public static final int payeco_riskControl_mobileMac_edit2 = 2131690361;
        public static final int payeco_riskControl_mobileMac_tv1 = 2131690321;
        public static final int payeco_riskControl_mobileMac_tv2 = 2131690360;
        public static final int payeco_riskControl_mobileNum_edit1 = 2131690319;
        public static final int payeco_riskControl_mobileNum_edit2 = 2131690358;
        public static final int payeco_riskControl_mobileNum_tv1 = 2131690318;
        public static final int payeco_riskControl_mobileNum_tv2 = 2131690357;
        public static final int payeco_riskControl_photoDesc_edit1 = 2131690309;
        public static final int payeco_riskControl_photoDesc_edit2 = 2131690348;
        public static final int payeco_riskControl_photoDesc_tv1 = 2131690308;
        public static final int payeco_riskControl_photoDesc_tv2 = 2131690347;
        public static final int payeco_riskControl_province_spinner1 = 2131690302;
        public static final int payeco_riskControl_province_spinner2 = 2131690341;
        public static final int payeco_riskControl_takephototips_tv1 = 2131690325;
        public static final int payeco_riskControl_takephototips_tv2 = 2131690364;
        public static final int payeco_riskControl_userName_edit1 = 2131690293;
        public static final int payeco_riskControl_userName_edit2 = 2131690332;
        public static final int payeco_riskControl_userName_tv1 = 2131690292;
        public static final int payeco_riskControl_userName_tv2 = 2131690331;
        public static final int payeco_riskControl_yixiantong_edit1 = 2131690315;
        public static final int payeco_riskControl_yixiantong_edit2 = 2131690354;
        public static final int payeco_riskControl_yixiantong_tv1 = 2131690314;
        public static final int payeco_riskControl_yixiantong_tv2 = 2131690353;
        public static final int payeco_secondRiskControl_layout = 2131690329;
        public static final int payeco_spinner_list_item = 2131690236;
        public static final int payeco_supportBank = 2131690250;
        public static final int payeco_symbol_keyboard = 2131690232;
        public static final int payeco_tv_open_cqpAuth = 2131690382;
        public static final int payeco_unIvrLayout = 2131690368;
        public static final int payeco_use_cqpAuth = 2131690260;
        public static final int payeco_waitHttpResDialog = 2131690388;
        public static final int phone_layout = 2131689519;
        public static final int popup_layout = 2131689511;
        public static final int popup_text = 2131689512;
        public static final int refresh_mini_pb = 2131690432;
        public static final int reg_btn = 2131689807;
        /**
         * result_tv, 2131689478 (0x7F0F0006, entry 6), is the lowest value in this class.
         */
        public static final int result_tv = 2131689478;
        public static final int result_tv_detail = 2131689804;
        public static final int scrollView = 2131689521;
        public static final int secondDomainMail = 2131690147;
        /**
         * send_appdata, send_emoji, send_img, send_music, send_text, send_video and send_webpage also
         * exist in R$string with different values, for example 2131231050 for send_appdata there.
         */
        public static final int send_appdata = 2131690455;
        public static final int send_emoji = 2131690456;
        public static final int send_img = 2131690451;
        public static final int send_music = 2131690452;
        public static final int send_text = 2131690450;
        public static final int send_video = 2131690453;
        public static final int send_webpage = 2131690454;
        public static final int sendrequest = 2131690459;
        public static final int sendrequest_content = 2131690461;
        public static final int sendrequest_tip = 2131690460;
        public static final int share_1_btn = 2131689805;
        public static final int share_all_btn = 2131689806;
        public static final int share_img = 2131689494;
        public static final int share_img_all = 2131689496;
        public static final int telephone = 2131690202;
        public static final int text1 = 2131689820;
        public static final int text_tv = 2131690154;
        public static final int thirdDomainMail = 2131690148;
        public static final int title = 2131690145;
        public static final int title_btn = 2131689993;
        public static final int title_btn1 = 2131690157;
        public static final int title_btn4 = 2131690156;
        public static final int title_btn_iv = 2131689994;
        public static final int title_btn_tv = 2131689995;
        public static final int tv2energy = 2131690170;
        public static final int tvEnergy = 2131689957;
        public static final int tvGetFree = 2131690167;
        public static final int tvItems = 2131690008;
        public static final int tvMoney = 2131690166;
        public static final int tvUser = 2131690014;
        public static final int tvVipHelp = 2131690195;
        public static final int tvWarn = 2131689801;
        public static final int tvWarn0 = 2131690194;
        public static final int unregister = 2131690458;
        /**
         * wvUtil, 2131690696 (0x7F0F04C8, entry 1224), is the highest value here. It differs only in
         * case from R$layout.wvutil (2130903302), a separate constant of another type.
         */
        public static final int wvUtil = 2131690696;
    }

    /**
     * Layout IDs carry type 0x03; alert_dialog_menu_layout, 2130903048, is 0x7F030008, entry 8. These
     * go to inflation or setContentView. Since no view ID shares the 0x7F03 high half, findViewById
     * with one of these returns null.
     */
    public static final class layout {
        public static final int alert_dialog_menu_layout = 2130903048;
        public static final int alert_dialog_menu_list_layout = 2130903049;
        public static final int alert_dialog_menu_list_layout_cancel = 2130903050;
        public static final int alert_dialog_menu_list_layout_special = 2130903051;
        public static final int alert_dialog_menu_list_layout_title = 2130903052;
        public static final int balance_view = 2130903056;
        public static final int entry = 2130903102;
        public static final int fexplorer = 2130903107;
        public static final int fexplorer_item = 2130903108;
        public static final int get_from_wx = 2130903118;
        public static final int image_button = 2130903147;
        public static final int item_backup = 2130903151;
        public static final int item_restore = 2130903153;
        public static final int main = 2130903168;
        public static final int mm_activity = 2130903180;
        public static final int mm_example_ui = 2130903181;
        public static final int mm_preference = 2130903182;
        public static final int mm_preference_catalog = 2130903183;
        public static final int mm_preference_checkbox = 2130903184;
        public static final int mm_preference_child = 2130903185;
        public static final int mm_preference_content_choice = 2130903186;
        public static final int mm_preference_content_domainmail = 2130903187;
        public static final int mm_preference_content_domainmaillist = 2130903188;
        public static final int mm_preference_content_keyvalue = 2130903189;
        public static final int mm_preference_dialog_edittext = 2130903190;
        public static final int mm_preference_image = 2130903191;
        public static final int mm_preference_info = 2130903192;
        public static final int mm_preference_list_content = 2130903193;
        public static final int mm_preference_null = 2130903194;
        public static final int mm_preference_screen = 2130903195;
        public static final int mm_preference_self_vuser = 2130903196;
        public static final int mm_preference_submenu = 2130903197;
        public static final int mm_preference_widget_empty = 2130903198;
        public static final int mm_title = 2130903199;
        public static final int mymoney = 2130903202;
        public static final int order = 2130903206;
        public static final int pay_view = 2130903208;
        public static final int payeco_keyboard = 2130903209;
        public static final int payeco_plugin_creditinfo = 2130903210;
        public static final int payeco_plugin_keyboard = 2130903211;
        public static final int payeco_plugin_list_item = 2130903212;
        public static final int payeco_plugin_loading = 2130903213;
        public static final int payeco_plugin_order_detail = 2130903214;
        public static final int payeco_plugin_pay_result = 2130903215;
        public static final int payeco_plugin_paystep_layout = 2130903216;
        public static final int payeco_plugin_popupwindow = 2130903217;
        public static final int payeco_plugin_risk_control = 2130903218;
        public static final int payeco_plugin_title = 2130903219;
        public static final int payeco_plugin_toast = 2130903220;
        public static final int payeco_plugin_wait_dialog = 2130903221;
        public static final int payeco_plugin_webview = 2130903222;
        public static final int security_image = 2130903236;
        public static final int send_to_wx = 2130903238;
        public static final int sendrequest_dialog = 2130903239;
        public static final int show_from_wx = 2130903240;
        public static final int webalert = 2130903281;
        /**
         * wvutil, 2130903302 (0x7F030106, entry 262), is the highest value in this class.
         */
        public static final int wvutil = 2130903302;
    }

    /**
     * String IDs carry type 0x08; app_name, 2131230723, is 0x7F080003, entry 3. Only values from this
     * class belong in getString or setText(int).
     */
    public static final class string {
        public static final int app_back = 2131230993;
        public static final int app_cancel = 2131230995;
        public static final int app_continue = 2131230996;
        public static final int app_delete = 2131231001;
        public static final int app_edit = 2131231006;
        public static final int app_err_not_install = 2131231142;
        public static final int app_find = 2131231005;
        public static final int app_finish = 2131231004;
        public static final int app_name = 2131230723;
        public static final int app_nextstep = 2131231002;
        public static final int app_ok = 2131230994;
        public static final int app_prevstep = 2131231003;
        public static final int app_save = 2131231000;
        public static final int app_send = 2131230998;
        public static final int app_set = 2131230999;
        public static final int app_share = 2131231026;
        public static final int app_share_1 = 2131231146;
        public static final int app_share_all = 2131231147;
        public static final int app_share_desc = 2131231144;
        public static final int app_share_img = 2131231148;
        public static final int app_share_img_all = 2131231149;
        public static final int app_share_title = 2131231143;
        public static final int app_tip = 2131230997;
        public static final int applet_seccode_fail_tip = 2131231010;
        public static final int applet_seccode_tip = 2131231009;
        public static final int applet_secimg_change = 2131231008;
        public static final int applet_secimg_title = 2131231007;
        public static final int btnBackup = 2131230874;
        public static final int btnNeedNotBackup = 2131230877;
        public static final int btnNeedNotRestore = 2131230878;
        public static final int btnOrder = 2131230890;
        public static final int btnRestore = 2131230875;
        public static final int btnReturn = 2131230876;
        public static final int check_timeline_supported = 2131231031;
        public static final int enter = 2131231027;
        public static final int enter_detail = 2131231145;
        public static final int errBackupPriv = 2131230879;
        public static final int errBackupWait = 2131230880;
        public static final int errcode_cancel = 2131231036;
        public static final int errcode_deny = 2131231037;
        public static final int errcode_success = 2131231035;
        public static final int errcode_unknown = 2131231038;
        public static final int errorInvalidImei = 2131230897;
        public static final int error_title = 2131230910;
        public static final int error_uid = 2131230911;
        public static final int exam_rbqy = 2131230725;
        public static final int exam_wgzs = 2131230726;
        public static final int exam_wylayout = 2131230727;
        public static final int exam_wylife = 2131230733;
        public static final int exam_wymid = 2131230730;
        public static final int exam_wyroutine = 2131230728;
        public static final int exam_wytesuji = 2131230731;
        public static final int exam_wywalk = 2131230729;
        public static final int exam_wyyose = 2131230732;
        public static final int exam_xlgy = 2131230724;
        public static final int fmt_afternoon = 2131231022;
        public static final int fmt_date = 2131231012;
        public static final int fmt_datetime = 2131231014;
        public static final int fmt_dawn = 2131231019;
        public static final int fmt_evening = 2131231023;
        public static final int fmt_iap_err = 2131231025;
        public static final int fmt_in60min = 2131231017;
        public static final int fmt_justnow = 2131231018;
        public static final int fmt_longdate = 2131231013;
        public static final int fmt_longtime = 2131231016;
        public static final int fmt_morning = 2131231020;
        public static final int fmt_noon = 2131231021;
        public static final int fmt_patime = 2131231015;
        public static final int fmt_pre_yesterday = 2131231024;
        public static final int get_from_wx_title = 2131231033;
        public static final int get_token_from_weixin = 2131231060;
        public static final int goto_send = 2131231029;
        public static final int hello = 2131230835;
        public static final int is_timeline = 2131231041;
        public static final int launch_wx = 2131231030;
        public static final int local_reader = 2131230905;
        public static final int music_tip_trial = 2131230909;
        public static final int payeco = 2131230735;
        public static final int payeco_amount = 2131230752;
        public static final int payeco_app_name = 2131230734;
        public static final int payeco_back = 2131230820;
        public static final int payeco_back_merchant = 2131230756;
        public static final int payeco_cancel = 2131230765;
        public static final int payeco_cardType_tip = 2131230825;
        public static final int payeco_changeCard = 2131230824;
        public static final int payeco_close = 2131230817;
        public static final int payeco_close_line = 2131230818;
        public static final int payeco_commint_pay = 2131230766;
        public static final int payeco_confirm = 2131230764;
        public static final int payeco_confirm_pay = 2131230767;
        public static final int payeco_cpq_tips = 2131230823;
        public static final int payeco_error_cvn2 = 2131230740;
        public static final int payeco_error_http_unknow_error = 2131230763;
        public static final int payeco_error_idNum = 2131230743;
        public static final int payeco_error_moblieNum = 2131230744;
        public static final int payeco_error_mobliemac = 2131230741;
        public static final int payeco_error_pan = 2131230738;
        public static final int payeco_error_pin = 2131230739;
        public static final int payeco_error_riskcontrol = 2131230742;
        public static final int payeco_exit_app_msg = 2131230814;
        public static final int payeco_exit_pay = 2131230757;
        public static final int payeco_get_mobilemac_fail = 2131230816;
        public static final int payeco_get_photo_fail = 2131230798;
        public static final int payeco_keyboard = 2131230804;
        public static final int payeco_keyboard_character = 2131230807;
        public static final int payeco_keyboard_confirm = 2131230809;
        public static final int payeco_keyboard_delete = 2131230810;
        public static final int payeco_keyboard_digital = 2131230806;
        public static final int payeco_keyboard_edit_hint = 2131230811;
        public static final int payeco_keyboard_next = 2131230812;
        public static final int payeco_keyboard_pre = 2131230813;
        public static final int payeco_keyboard_symbol = 2131230808;
        public static final int payeco_keyboard_tips = 2131230805;
        public static final int payeco_loading = 2131230736;
        public static final int payeco_networkError = 2131230746;
        public static final int payeco_next = 2131230819;
        public static final int payeco_no_sdcard = 2131230815;
        public static final int payeco_open_cpq = 2131230821;
        public static final int payeco_order_detail = 2131230748;
        public static final int payeco_order_detail_merchantName = 2131230753;
        public static final int payeco_order_detail_orderAmt = 2131230751;
        public static final int payeco_order_detail_orderDesc = 2131230750;
        public static final int payeco_order_detail_orderId = 2131230749;
        public static final int payeco_order_detail_orderTime = 2131230754;
        public static final int payeco_panType_credit = 2131230770;
        public static final int payeco_panType_debit = 2131230769;
        public static final int payeco_pay_address = 2131230794;
        public static final int payeco_pay_bank_address = 2131230788;
        public static final int payeco_pay_benifitName = 2131230792;
        public static final int payeco_pay_bindMobileNum = 2131230800;
        public static final int payeco_pay_credit_hint = 2131230775;
        public static final int payeco_pay_credit_info = 2131230782;
        public static final int payeco_pay_cvn2 = 2131230780;
        public static final int payeco_pay_cvn2_hint = 2131230781;
        public static final int payeco_pay_debit_credit_hint = 2131230776;
        public static final int payeco_pay_debit_hint = 2131230774;
        public static final int payeco_pay_detail = 2131230755;
        public static final int payeco_pay_idNum = 2131230787;
        public static final int payeco_pay_idType = 2131230785;
        public static final int payeco_pay_idcard_photo = 2131230797;
        public static final int payeco_pay_idtype_prompt = 2131230786;
        public static final int payeco_pay_mobileMac = 2131230801;
        public static final int payeco_pay_oldpan = 2131230773;
        public static final int payeco_pay_pan = 2131230772;
        public static final int payeco_pay_panType = 2131230768;
        public static final int payeco_pay_photoDesc = 2131230793;
        public static final int payeco_pay_pin = 2131230777;
        public static final int payeco_pay_pin_hint = 2131230778;
        public static final int payeco_pay_reget_success = 2131230803;
        public static final int payeco_pay_regetmobilemac = 2131230802;
        public static final int payeco_pay_result_title = 2131230791;
        public static final int payeco_pay_state = 2131230759;
        public static final int payeco_pay_state_fail = 2131230762;
        public static final int payeco_pay_state_success = 2131230761;
        public static final int payeco_pay_username = 2131230784;
        public static final int payeco_pay_validate = 2131230779;
        public static final int payeco_pay_yixiantong = 2131230795;
        public static final int payeco_payfail_desc = 2131230760;
        public static final int payeco_plugin_free_auth = 2131230833;
        public static final int payeco_plugin_pay_cancel = 2131230828;
        public static final int payeco_plugin_pay_exception = 2131230830;
        public static final int payeco_plugin_pay_fail = 2131230827;
        public static final int payeco_plugin_pay_success = 2131230826;
        public static final int payeco_plugin_pay_wait_manualrisk = 2131230829;
        /**
         * payeco_plugin_step_1 and step_2 are adjacent (2131230831, 2131230832), but step_3 is
         * 2131230834, with payeco_plugin_free_auth at 2131230833 between them. Never reach a step by
         * adding to step_1.
         */
        public static final int payeco_plugin_step_1 = 2131230831;
        public static final int payeco_plugin_step_2 = 2131230832;
        public static final int payeco_plugin_step_3 = 2131230834;
        public static final int payeco_prompt = 2131230745;
        public static final int payeco_re_toPay = 2131230758;
        public static final int payeco_read_cpq_protocol = 2131230822;
        public static final int payeco_scale_picture = 2131230799;
        public static final int payeco_select_city = 2131230790;
        public static final int payeco_select_province = 2131230789;
        public static final int payeco_submiting = 2131230737;
        public static final int payeco_support_bank = 2131230747;
        public static final int payeco_takepickture_tips = 2131230796;
        public static final int payeco_usecqp_tips = 2131230771;
        public static final int payeco_validate_cvn2_detail = 2131230783;
        public static final int receive = 2131231040;
        public static final int reg = 2131231028;
        public static final int register_as_weixin_app_sender = 2131231059;
        public static final int sdcard_choice = 2131230902;
        public static final int sdcard_not_mounted = 2131230901;
        public static final int sdcard_read = 2131230903;
        public static final int send = 2131231039;
        public static final int send_appdata = 2131231050;
        public static final int send_emoji = 2131231051;
        public static final int send_img = 2131231044;
        public static final int send_img_file_not_exist = 2131231045;
        public static final int send_music = 2131231047;
        public static final int send_pic = 2131231046;
        public static final int send_text = 2131231042;
        public static final int send_text_default = 2131231043;
        public static final int send_to_wx_title = 2131231032;
        public static final int send_video = 2131231048;
        public static final int send_webpage = 2131231049;
        public static final int share_appdata_to_weixin = 2131231058;
        public static final int share_music_to_weixin = 2131231056;
        public static final int share_pic_to_weixin = 2131231055;
        public static final int share_text_default = 2131231053;
        public static final int share_text_to_weixin = 2131231052;
        public static final int share_url_to_weixin = 2131231054;
        public static final int share_video_to_weixin = 2131231057;
        public static final int show_from_wx_tip = 2131231062;
        public static final int show_from_wx_title = 2131231034;
        public static final int strWhyDonate = 2131230891;
        public static final int tipAgree = 2131230893;
        public static final int tipAmount = 2131230894;
        public static final int tipConsume = 2131230895;
        public static final int tipConvert = 2131230898;
        public static final int tipLoginQQ = 2131230899;
        public static final int tipLoginWeibo = 2131230900;
        public static final int tipRelogin = 2131230888;
        public static final int tipReloginOk = 2131230889;
        public static final int tipRestoreOk = 2131230887;
        public static final int tip_local_not_gibo = 2131230906;
        public static final int tip_local_not_good_zip = 2131230907;
        public static final int tip_local_sgf_back = 2131230904;
        public static final int tip_local_unzipped = 2131230908;
        /**
         * tv2energy also names an R$id constant (2131690170); setting the text of that view needs this
         * value, not that one.
         */
        public static final int tv2energy = 2131230896;
        public static final int tvBackupTip = 2131230881;
        public static final int tvBackupTipVip = 2131230882;
        public static final int tvBackupWarn = 2131230883;
        public static final int tvDonate = 2131230892;
        public static final int tvRestoreTip = 2131230885;
        public static final int tvRestoreTipVip = 2131230886;
        public static final int tvRestoreWarn = 2131230884;
        public static final int txt1 = 2131230836;
        public static final int txt10 = 2131230845;
        public static final int txt11 = 2131230846;
        public static final int txt12 = 2131230847;
        public static final int txt13 = 2131230848;
        public static final int txt14 = 2131230849;
        public static final int txt15 = 2131230850;
        public static final int txt16 = 2131230851;
        public static final int txt17 = 2131230852;
        public static final int txt18 = 2131230853;
        public static final int txt19 = 2131230854;
        public static final int txt2 = 2131230837;
        public static final int txt20 = 2131230855;
        public static final int txt21 = 2131230856;
        public static final int txt22 = 2131230857;
        public static final int txt23 = 2131230858;
        public static final int txt24 = 2131230859;
        public static final int txt25 = 2131230860;
        public static final int txt26 = 2131230861;
        /**
         * txt27 (2131230863) and txt28 (2131230862) are numbered in reverse of their names, and so are
         * txt38 and txt39. No txt37 field exists. For example, txt1 + 26 is 2131230862, which is
         * txt28, not txt27, so a txtN value can never be computed from txt1.
         */
        public static final int txt27 = 2131230863;
        public static final int txt28 = 2131230862;
        public static final int txt29 = 2131230864;
        public static final int txt3 = 2131230838;
        public static final int txt30 = 2131230865;
        public static final int txt31 = 2131230866;
        public static final int txt32 = 2131230867;
        public static final int txt33 = 2131230868;
        public static final int txt34 = 2131230869;
        public static final int txt35 = 2131230870;
        public static final int txt36 = 2131230871;
        public static final int txt38 = 2131230873;
        public static final int txt39 = 2131230872;
        public static final int txt4 = 2131230839;
        public static final int txt5 = 2131230840;
        public static final int txt6 = 2131230841;
        public static final int txt7 = 2131230842;
        public static final int txt8 = 2131230843;
        public static final int txt9 = 2131230844;
        public static final int unregister_from_weixin = 2131231061;
        public static final int verify_password_null_tip = 2131231011;
    }

    /**
     * Style IDs carry type 0x09; AppBaseTheme, 2131296256, is 0x7F090000, entry 0, the lowest here. A
     * field name replaces the dots of the style name with underscores, so
     * MMPreference_DialogPreference_EditTextPreference stands for a style whose resource name has dots
     * in those places.
     */
    public static final class style {
        public static final int AppBaseTheme = 2131296256;
        public static final int AppTheme = 2131296257;
        public static final int BalanceDialog = 2131296281;
        public static final int ChattingUIContent = 2131296287;
        public static final int ChattingUIFMessageText = 2131296334;
        public static final int ChattingUIMailSenderText = 2131296336;
        public static final int ChattingUISenderText = 2131296337;
        public static final int ChattingUISplit = 2131296286;
        public static final int ChattingUISystem = 2131296290;
        public static final int ChattingUIText = 2131296333;
        public static final int ChattingUIThumbnail = 2131296288;
        public static final int ChattingUIVoiceLength = 2131296335;
        public static final int ChattingUIWordCount = 2131296289;
        public static final int ChoicePreferenceButton = 2131296285;
        public static final int DataSheetAnimation = 2131296291;
        public static final int HyperText = 2131296338;
        public static final int MMBlock = 2131296302;
        public static final int MMBody = 2131296300;
        public static final int MMBriefText = 2131296315;
        public static final int MMButton = 2131296310;
        public static final int MMCheckBox = 2131296311;
        public static final int MMDivider = 2131296319;
        public static final int MMEditText = 2131296305;
        public static final int MMFontEmptyMsgLarge = 2131296330;
        public static final int MMFontPreferenceLarge = 2131296327;
        public static final int MMFontPreferenceProfile = 2131296326;
        public static final int MMFontPreferenceSmall = 2131296328;
        public static final int MMFontPreferenceSummary = 2131296329;
        public static final int MMFontTimeInList = 2131296325;
        public static final int MMFontTipInList = 2131296324;
        public static final int MMFontTitleInList = 2131296323;
        public static final int MMFooter = 2131296299;
        public static final int MMFriendListItem = 2131296321;
        public static final int MMLabel = 2131296316;
        public static final int MMLabelSplit = 2131296304;
        public static final int MMLine = 2131296306;
        public static final int MMLineActionButton = 2131296314;
        public static final int MMLineButton = 2131296312;
        public static final int MMLineEditPass = 2131296309;
        public static final int MMLineEditText = 2131296307;
        public static final int MMLineLabel = 2131296317;
        public static final int MMListCatalog = 2131296322;
        public static final int MMListItem = 2131296320;
        public static final int MMListView = 2131296349;
        public static final int MMLogin = 2131296318;
        public static final int MMMultiLineEditText = 2131296308;
        public static final int MMPreference = 2131296339;
        public static final int MMPreferenceScreen = 2131296340;
        public static final int MMPreferenceTextLarge = 2131296331;
        public static final int MMPreferenceTextSmall = 2131296332;
        public static final int MMPreference_Catagory = 2131296343;
        public static final int MMPreference_CheckBoxPreference = 2131296344;
        public static final int MMPreference_Child = 2131296341;
        public static final int MMPreference_DialogPreference = 2131296347;
        public static final int MMPreference_DialogPreference_EditTextPreference = 2131296348;
        public static final int MMPreference_DialogPreference_YesNoPreference = 2131296346;
        public static final int MMPreference_Information = 2131296342;
        public static final int MMPreference_RingtonePreference = 2131296345;
        public static final int MMScroll = 2131296301;
        public static final int MMSplit = 2131296303;
        public static final int MMTheme_Basic = 2131296350;
        public static final int MMTheme_DataSheet = 2131296354;
        public static final int MMTheme_Launcher = 2131296353;
        public static final int MMTheme_Preference = 2131296351;
        public static final int MMTheme_Search = 2131296352;
        public static final int MMTitle = 2131296297;
        public static final int MMTitleButton = 2131296298;
        public static final int MMToolbarButton = 2131296313;
        public static final int NavPage = 2131296284;
        public static final int TextAppearance = 2131296279;
        /**
         * TextAppearance_Small (2131296280, entry 24) is a separate style from TextAppearance
         * (2131296279, entry 23); each value must be used on its own.
         */
        public static final int TextAppearance_Small = 2131296280;
        public static final int Theme_UPPay = 2131296260;
        public static final int noBgFullScreen = 2131296296;
        /**
         * The payeco_ styles fill entries 5 to 22 with no gap, from payeco_fullScreendialog
         * (2131296261) to payeco_keyboardDigitButton (2131296278); field order here is by name, not by
         * value.
         */
        public static final int payeco_applicationBgStyle = 2131296263;
        public static final int payeco_fullHeightDialog = 2131296262;
        public static final int payeco_fullScreendialog = 2131296261;
        public static final int payeco_keyboardButton = 2131296277;
        public static final int payeco_keyboardDigitButton = 2131296278;
        public static final int payeco_pluginButtonSingle = 2131296273;
        public static final int payeco_pluginCancelButton = 2131296275;
        public static final int payeco_pluginConfirmButton = 2131296274;
        public static final int payeco_pluginNormalEditText = 2131296268;
        public static final int payeco_pluginNormalInputLayout = 2131296270;
        public static final int payeco_pluginNormalLayout = 2131296272;
        public static final int payeco_pluginNormalText = 2131296266;
        public static final int payeco_pluginNormalText2 = 2131296267;
        public static final int payeco_pluginNormalUnInputLayout = 2131296271;
        public static final int payeco_pluginPasswordButton = 2131296269;
        public static final int payeco_pluginSpinnerButton = 2131296276;
        public static final int payeco_pluginTitleLayout = 2131296264;
        public static final int payeco_pluginTitleText = 2131296265;
    }
}
