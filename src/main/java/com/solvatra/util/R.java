package com.solvatra.util;

public final class R {
    /**
     * Animation resource IDs, all with type byte 0x04.
     */
    public static final class anim {
        public static final int cycle_x = 0x7f040002;
        public static final int shaking = 0x7f040009;
    }

    /**
     * Array resource IDs. Each value packs three parts: package 0x7f, type 0x0b, then an entry index.
     * For example, 0x7f0b000d is entry 13 of type 0x0b. The names below are sorted alphabetically, but
     * the entry indices are not, so never work out one ID from another's place in this list. These are
     * constant expressions, so javac copies each value into every class that reads it. If a value
     * changes here, those classes keep the old ID until they are recompiled.
     */
    public static final class array {
        public static final int sprite_board = 0x7f0b008b;
        public static final int sprite_board_sm = 0x7f0b008a;
        public static final int sprite_bookface = 0x7f0b0082;
        public static final int sprite_bookface_sm = 0x7f0b0081;
        public static final int sprite_catalog = 0x7f0b0085;
        public static final int sprite_catalog_sm = 0x7f0b0084;
        public static final int sprite_list = 0x7f0b0088;
        public static final int sprite_list_sm = 0x7f0b0087;
        public static final int anhui_province_item = 0x7f0b000d;
        public static final int aomen_province_item = 0x7f0b0022;
        public static final int beijin_province_item = 0x7f0b0002;
        public static final int chongqing_province_item = 0x7f0b0017;
        public static final int fujian_province_item = 0x7f0b000e;
        public static final int gansu_province_item = 0x7f0b001d;
        public static final int guangdong_province_item = 0x7f0b0014;
        public static final int guangxi_province_item = 0x7f0b0015;
        public static final int guizhou_province_item = 0x7f0b0019;
        public static final int hainan_province_item = 0x7f0b0016;
        public static final int heibei_province_item = 0x7f0b0004;
        public static final int heilongjiang_province_item = 0x7f0b0009;
        public static final int henan_province_item = 0x7f0b0011;
        public static final int hongkong_province_item = 0x7f0b0021;
        public static final int hubei_province_item = 0x7f0b0012;
        public static final int hunan_province_item = 0x7f0b0013;
        public static final int jiangsu_province_item = 0x7f0b000b;
        public static final int jiangxi_province_item = 0x7f0b000f;
        public static final int jilin_province_item = 0x7f0b0008;
        public static final int liaoning_province_item = 0x7f0b0007;
        public static final int linxia_province_item = 0x7f0b001f;
        public static final int neimenggu_province_item = 0x7f0b0006;
        /**
         * Entry 0 of the array type.
         */
        public static final int payeco_month = 0x7f0b0000;
        /**
         * Entry 1. The per-province arrays fill entries 0x02 to 0x23, starting with
         * beijin_province_item at 0x02 rather than in name order.
         */
        public static final int province_item = 0x7f0b0001;
        public static final int qinghai_province_item = 0x7f0b001e;
        public static final int shandong_province_item = 0x7f0b0010;
        public static final int shanghai_province_item = 0x7f0b000a;
        public static final int shanxi1_province_item = 0x7f0b0005;
        public static final int shanxi2_province_item = 0x7f0b001c;
        public static final int sichuan_province_item = 0x7f0b0018;
        public static final int taiwan_province_item = 0x7f0b0023;
        public static final int tianjin_province_item = 0x7f0b0003;
        public static final int xinjiang_province_item = 0x7f0b0020;
        public static final int xizang_province_item = 0x7f0b001b;
        public static final int yunnan_province_item = 0x7f0b001a;
        public static final int zhejiang_province_item = 0x7f0b000c;
    }

    /**
     * Color resource IDs, type 0x0a. Each one is an ID to look up, not an ARGB value, so 0x7f0a000a
     * must not be drawn as a color directly.
     */
    public static final class color {
        public static final int payeco_bgColor = 0x7f0a000a;
        public static final int payeco_hintTextColor = 0x7f0a0009;
        public static final int payeco_textColorBlack = 0x7f0a0004;
        public static final int payeco_textColorBlue = 0x7f0a0006;
        public static final int payeco_textColorGrayTwo = 0x7f0a0002;
        public static final int payeco_textColorWhite = 0x7f0a0003;
        public static final int payeco_textColorYellow = 0x7f0a0005;
        public static final int payeco_tipsTextColor = 0x7f0a0008;
        public static final int payeco_titleTextColor = 0x7f0a0007;
    }

    /**
     * Dimension resource IDs, type 0x07. Each one is a key for a dimension lookup, not a size. Using
     * 0x7f07000f as a pixel count would be meaningless.
     */
    public static final class dimen {
        public static final int payeco_button_textsize = 0x7f07000f;
        public static final int payeco_large_textsize = 0x7f07000d;
        public static final int payeco_larger_textsize = 0x7f07000e;
        public static final int payeco_middle_textsize = 0x7f07000c;
        public static final int payeco_normal_textsize = 0x7f07000b;
        public static final int payeco_pw_textsize = 0x7f070010;
        public static final int payeco_pwkeyboard_button_textsize = 0x7f070011;
        public static final int payeco_small_textsize = 0x7f07000a;
        public static final int payeco_smaller_textsize = 0x7f070009;
    }

    /**
     * Drawable resource IDs, type 0x02. For example, 0x7f02005e splits into package 0x7f, type 0x02
     * and entry 0x005e (94). Every constant here is a compile-time constant, so classes that read one
     * hold a copy of its value. Changing a value without recompiling them leaves them asking for the
     * old drawable. An ID only resolves against the resource table packaged with this app.
     */
    public static final class drawable {
        public static final int go_logo = 0x7f02029a;
        public static final int ic_desktop = 0x7f02029b;
        /**
         * The four check-box drawables sit on consecutive entries 0x5e to 0x61. Look each one up by
         * its own constant, not by adding an offset to the first.
         */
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
         * ic_launcher (entry 0xfe) and icon (entry 0x10d) are separate drawables. Using one in place
         * of the other loads a different image.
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
         * paper and paper100 are adjacent entries (0x1dc and 0x1dd) but distinct resources.
         */
        public static final int paper = 0x7f0201dc;
        public static final int paper100 = 0x7f0201dd;
        public static final int pay_crystal = 0x7f0201de;
        /**
         * The payeco_ drawables currently run without a break from entry 0x1df to 0x206. That range is
         * a property of these values only and is not something to iterate over.
         */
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
        public static final int shape_button = 0x7f02021f;
        public static final int sharepic = 0x7f020222;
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
         * wppay_btn_back, its _clicked and _normal forms, and wppay_btn_back_selector are four
         * separate IDs, 0x267 to 0x26a. Each call site must name the exact one it wants.
         */
        public static final int wppay_btn_back = 0x7f020267;
        public static final int wppay_btn_back_clicked = 0x7f020268;
        public static final int wppay_btn_back_normal = 0x7f020269;
        public static final int wppay_btn_back_selector = 0x7f02026a;
        public static final int wppay_btn_login_selector = 0x7f02026b;
        public static final int wppay_btn_recharge_selector = 0x7f02026c;
        public static final int wppay_info_waps = 0x7f02026d;
        public static final int wppay_login_head = 0x7f02026e;
        /**
         * The six wppay_logo_ entries are consecutive, 0x26f to 0x274, but each must still be
         * referenced by name.
         */
        public static final int wppay_logo_alipay = 0x7f02026f;
        public static final int wppay_logo_bankpay = 0x7f020270;
        public static final int wppay_logo_cardpay = 0x7f020271;
        public static final int wppay_logo_tenpay = 0x7f020272;
        public static final int wppay_logo_waps = 0x7f020273;
        public static final int wppay_logo_wechat = 0x7f020274;
        public static final int wppay_pay_type_bg = 0x7f020275;
        public static final int wppay_title_waps = 0x7f020276;
        /**
         * The yue_ drawables take entries 0x27c to 0x28f.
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

    /**
     * View IDs, type 0x0f, for findViewById and similar lookups. A lookup returns null when the
     * current view tree has no view carrying that ID, so using an ID from a different layout fails
     * only at run time. The values are constant expressions, so javac copies them into callers, and
     * any change here needs those callers rebuilt.
     */
    public static final class id {
        public static final int btnDialogClose = 0x7f0f00e0;
        public static final int iv = 0x7f0f0019;
        public static final int tvBtn = 0x7f0f00e6;
        public static final int tvDialogMsg = 0x7f0f00e5;
        public static final int tvDialogTitle = 0x7f0f00e1;
        public static final int tvNewsSina = 0x7f0f00e3;
        public static final int tvNewsYike = 0x7f0f00e4;
        public static final int tvUpgrade = 0x7f0f00e2;
        public static final int vv = 0x7f0f04df;
        public static final int tv_speed = 0x7f0f04e0;
        public static final int btnHelp = 0x7f0f0412;
        public static final int btnHide = 0x7f0f0411;
        public static final int item_cb = 0x7f0f00b6;
        public static final int item_tv = 0x7f0f00b4;
        public static final int item_tvDetail = 0x7f0f00b5;
        public static final int lv = 0x7f0f0413;
        public static final int about = 0x7f0f003d;
        public static final int amount = 0x7f0f02dd;
        /**
         * bd_check and bd_text1 are separate from the plain text1 at 0x15c. The prefix makes them
         * different IDs.
         */
        public static final int bd_check = 0x7f0f0038;
        public static final int bd_text1 = 0x7f0f0039;
        public static final int bd_usernamelayout = 0x7f0f0036;
        /**
         * blistView (0x03e) and listView (0x162) are different IDs. A list found through the wrong one
         * comes back null.
         */
        public static final int blistView = 0x7f0f003e;
        public static final int bp_btn_submit = 0x7f0f003f;
        /**
         * btelephone (0x030) and telephone (0x2da) are distinct views.
         */
        public static final int btelephone = 0x7f0f0030;
        /**
         * btn2energy and tv2energy (0x2ba) are different views. R$string also has a tv2energy, with
         * the unrelated value 0x7f0800b0.
         */
        public static final int btn2energy = 0x7f0f02b9;
        /**
         * Shares its name with R$string.btnBackup (0x7f08009a) but not its value. Only this one
         * identifies a view.
         */
        public static final int btnBackup = 0x7f0f0219;
        public static final int btnOrder = 0x7f0f02d0;
        public static final int btnOrderWeixin = 0x7f0f02d1;
        /**
         * Same rule as btnBackup: R$string.btnRestore is 0x7f08009b, a string, not this view.
         */
        public static final int btnRestore = 0x7f0f021d;
        public static final int btn_back = 0x7f0f02db;
        public static final int bv_balance = 0x7f0f003a;
        public static final int bv_showex = 0x7f0f003b;
        public static final int bv_showhide = 0x7f0f003c;
        public static final int bv_username = 0x7f0f0037;
        public static final int bvgoodsName = 0x7f0f0034;
        public static final int bvmoney = 0x7f0f0035;
        public static final int cbAgree = 0x7f0f02d4;
        public static final int etAmount = 0x7f0f02cf;
        public static final int etNum = 0x7f0f02b8;
        public static final int goodsName = 0x7f0f02dc;
        public static final int goods_info = 0x7f0f0033;
        public static final int goods_info_bg = 0x7f0f0032;
        public static final int listView = 0x7f0f0162;
        public static final int payecoReadProLoadingLayout = 0x7f0f0399;
        public static final int payecoReadProLoadingView = 0x7f0f039a;
        public static final int payecoReadProtocolWebView = 0x7f0f0397;
        public static final int payeco_bank_view = 0x7f0f0331;
        public static final int payeco_bt_back_merchant = 0x7f0f0326;
        public static final int payeco_bt_cancelRiskControl = 0x7f0f0390;
        public static final int payeco_bt_confirmPay = 0x7f0f0392;
        public static final int payeco_bt_confirmRiskControl = 0x7f0f0391;
        public static final int payeco_bt_to_cancelPay = 0x7f0f0315;
        public static final int payeco_bt_to_pay = 0x7f0f0316;
        public static final int payeco_cb_open_cqpAuth = 0x7f0f038d;
        public static final int payeco_character_keyboard = 0x7f0f02f7;
        public static final int payeco_close_creditInfo = 0x7f0f02fb;
        public static final int payeco_close_webview_bt = 0x7f0f0398;
        public static final int payeco_close_webview_tv = 0x7f0f0396;
        public static final int payeco_confirm_keyboard = 0x7f0f02f9;
        public static final int payeco_cqpAuthPinInputLayout = 0x7f0f0381;
        public static final int payeco_cqpAuth_checkbox_layout = 0x7f0f038c;
        public static final int payeco_cqpAuth_confirm_layout = 0x7f0f038b;
        public static final int payeco_cqpAuth_cvn2_edit = 0x7f0f038a;
        public static final int payeco_cqpAuth_cvn2_tv = 0x7f0f0389;
        public static final int payeco_cqpAuth_month_edit = 0x7f0f0387;
        public static final int payeco_cqpAuth_readProtocol = 0x7f0f038f;
        public static final int payeco_cqpAuth_year_edit = 0x7f0f0388;
        public static final int payeco_cqp_authPin_edit = 0x7f0f0383;
        public static final int payeco_cqp_authPin_tv = 0x7f0f0382;
        public static final int payeco_cqp_authValidate_tv = 0x7f0f0386;
        public static final int payeco_cqp_pan_edit = 0x7f0f0330;
        public static final int payeco_cqp_pan_tv = 0x7f0f032f;
        public static final int payeco_cqpbindPanEditLayout = 0x7f0f032e;
        public static final int payeco_creditLayout = 0x7f0f0384;
        public static final int payeco_credit_info = 0x7f0f0385;
        public static final int payeco_digitBodyLayout = 0x7f0f02e5;
        /**
         * The digit keys are not one continuous run. digit_1 to digit_5 are 0x2e7 to 0x2eb,
         * digit_display_2 takes 0x2ec, digit_6 to digit_9 are 0x2ed to 0x2f0, and digit_0 is 0x2f1.
         * Working out digit_6 as digit_1 + 5 gives 0x2ec, which is a display view, not a key.
         */
        public static final int payeco_digit_0 = 0x7f0f02f1;
        public static final int payeco_digit_1 = 0x7f0f02e7;
        public static final int payeco_digit_2 = 0x7f0f02e8;
        public static final int payeco_digit_3 = 0x7f0f02e9;
        public static final int payeco_digit_4 = 0x7f0f02ea;
        public static final int payeco_digit_5 = 0x7f0f02eb;
        public static final int payeco_digit_6 = 0x7f0f02ed;
        public static final int payeco_digit_7 = 0x7f0f02ee;
        public static final int payeco_digit_8 = 0x7f0f02ef;
        public static final int payeco_digit_9 = 0x7f0f02f0;
        public static final int payeco_digit_clear = 0x7f0f02f3;
        /**
         * The three display views sit between the key groups, at 0x2e6, 0x2ec and 0x2f2.
         */
        public static final int payeco_digit_display_1 = 0x7f0f02e6;
        public static final int payeco_digit_display_2 = 0x7f0f02ec;
        public static final int payeco_digit_display_3 = 0x7f0f02f2;
        public static final int payeco_digit_keyboard = 0x7f0f02f6;
        /**
         * The first risk-control group takes entries 0x332 to 0x358, and the second group (the fields
         * ending in 2) takes 0x359 to 0x37f. Each field's twin is currently 0x27 (39) higher; for
         * example, userName_tv1 is 0x334 and userName_tv2 is 0x35b. Do not derive the second ID by
         * adding 0x27, because that offset is only true of the present values.
         */
        public static final int payeco_firstRiskControl_layout = 0x7f0f0332;
        /**
         * Same name as R$layout.payeco_keyboard (0x7f0300a9) and R$string.payeco_keyboard
         * (0x7f080054). Only this value finds the view.
         */
        public static final int payeco_keyboard = 0x7f0f02e1;
        public static final int payeco_keyboardBodyLayout = 0x7f0f02e4;
        public static final int payeco_keyboardButtonLayout = 0x7f0f02f4;
        public static final int payeco_keyboardKey = 0x7f0f02df;
        public static final int payeco_keyboardLayout = 0x7f0f02de;
        public static final int payeco_keyboardTips = 0x7f0f02e0;
        public static final int payeco_keyboard_editText = 0x7f0f02e2;
        public static final int payeco_keyboard_password = 0x7f0f02e3;
        public static final int payeco_keyboard_type = 0x7f0f02f5;
        public static final int payeco_loadingIconView = 0x7f0f02fd;
        public static final int payeco_loadingTextView = 0x7f0f02fe;
        public static final int payeco_newUser_inputLayout = 0x7f0f030b;
        public static final int payeco_new_pay_pan_edit = 0x7f0f030d;
        public static final int payeco_new_pay_pan_tv = 0x7f0f030c;
        public static final int payeco_oldUser_inputLayout = 0x7f0f030e;
        public static final int payeco_old_pay_panBank_layout = 0x7f0f030f;
        public static final int payeco_old_pay_panBank_tv = 0x7f0f0310;
        public static final int payeco_old_pay_pan_edit = 0x7f0f0311;
        public static final int payeco_old_pay_usecqp_layout = 0x7f0f0313;
        public static final int payeco_orderDetailLayout = 0x7f0f02fa;
        public static final int payeco_orderDetail_orderAmt_edit = 0x7f0f0309;
        public static final int payeco_orderDetail_orderAmt_tv = 0x7f0f0308;
        public static final int payeco_orderDetail_orderDesc_edit = 0x7f0f0307;
        public static final int payeco_orderDetail_orderDesc_layout = 0x7f0f0305;
        public static final int payeco_orderDetail_orderDesc_tv = 0x7f0f0306;
        public static final int payeco_orderDetail_orderId_edit = 0x7f0f0304;
        public static final int payeco_orderDetail_orderId_layout = 0x7f0f0302;
        public static final int payeco_orderDetail_orderId_tv = 0x7f0f0303;
        public static final int payeco_payInputLayout = 0x7f0f032d;
        public static final int payeco_payResultLayout = 0x7f0f0317;
        public static final int payeco_payResult_failReason_edit = 0x7f0f0325;
        public static final int payeco_payResult_failReason_tv = 0x7f0f0324;
        public static final int payeco_payResult_merchantName_edit = 0x7f0f031a;
        public static final int payeco_payResult_merchantName_layout = 0x7f0f0318;
        public static final int payeco_payResult_merchantName_tv = 0x7f0f0319;
        public static final int payeco_payResult_orderAmt_edit = 0x7f0f031e;
        public static final int payeco_payResult_orderAmt_tv = 0x7f0f031d;
        public static final int payeco_payResult_orderId_edit = 0x7f0f031c;
        public static final int payeco_payResult_orderId_tv = 0x7f0f031b;
        public static final int payeco_payResult_orderTime_edit = 0x7f0f0320;
        public static final int payeco_payResult_orderTime_tv = 0x7f0f031f;
        public static final int payeco_payResult_payState_edit = 0x7f0f0322;
        public static final int payeco_payResult_payState_tv = 0x7f0f0321;
        public static final int payeco_payResult_reasonlayout = 0x7f0f0323;
        /**
         * The step views first, second and third are consecutive (0x2ff to 0x301). lime, solid and tip
         * are a separate run at 0x327 to 0x329.
         */
        public static final int payeco_paystep_first = 0x7f0f02ff;
        public static final int payeco_paystep_lime = 0x7f0f0327;
        public static final int payeco_paystep_second = 0x7f0f0300;
        public static final int payeco_paystep_solid = 0x7f0f0328;
        public static final int payeco_paystep_third = 0x7f0f0301;
        public static final int payeco_paystep_tip = 0x7f0f0329;
        public static final int payeco_plugin_toastInfo = 0x7f0f0393;
        public static final int payeco_popupwindow_list = 0x7f0f032c;
        public static final int payeco_popupwindow_prompt = 0x7f0f032b;
        public static final int payeco_popupwindow_prompt_layout = 0x7f0f032a;
        public static final int payeco_progressBar = 0x7f0f0395;
        public static final int payeco_quickPayChangeCard = 0x7f0f0312;
        /**
         * Each numbered layout has a twin in the other risk-control group, 0x27 entries apart. Keep
         * the 1 and 2 versions apart when wiring fields.
         */
        public static final int payeco_rcAddressInputLayout1 = 0x7f0f0346;
        public static final int payeco_rcAddressInputLayout2 = 0x7f0f036d;
        public static final int payeco_rcBankAddrInputLayout1 = 0x7f0f033c;
        public static final int payeco_rcBankAddrInputLayout2 = 0x7f0f0363;
        public static final int payeco_rcBenifitNameInputLayout1 = 0x7f0f0340;
        public static final int payeco_rcBenifitNameInputLayout2 = 0x7f0f0367;
        public static final int payeco_rcIdCardPhotoInputLayout1 = 0x7f0f0354;
        public static final int payeco_rcIdCardPhotoInputLayout2 = 0x7f0f037b;
        public static final int payeco_rcIdNumInputLayout1 = 0x7f0f0339;
        public static final int payeco_rcIdNumInputLayout2 = 0x7f0f0360;
        public static final int payeco_rcIdTypeInputLayout1 = 0x7f0f0336;
        public static final int payeco_rcIdTypeInputLayout2 = 0x7f0f035d;
        public static final int payeco_rcMobileInputLayout1 = 0x7f0f034c;
        public static final int payeco_rcMobileInputLayout2 = 0x7f0f0373;
        public static final int payeco_rcMobileMacInputLayout1 = 0x7f0f0350;
        public static final int payeco_rcMobileMacInputLayout2 = 0x7f0f0377;
        public static final int payeco_rcMobileNumInputLayout1 = 0x7f0f034d;
        public static final int payeco_rcMobileNumInputLayout2 = 0x7f0f0374;
        public static final int payeco_rcPhotoDescInputLayout1 = 0x7f0f0343;
        public static final int payeco_rcPhotoDescInputLayout2 = 0x7f0f036a;
        public static final int payeco_rcUserNameInputLayout1 = 0x7f0f0333;
        public static final int payeco_rcUserNameInputLayout2 = 0x7f0f035a;
        public static final int payeco_rcYixiantongInputLayout1 = 0x7f0f0349;
        public static final int payeco_rcYixiantongInputLayout2 = 0x7f0f0370;
        public static final int payeco_riskControl_address_edit1 = 0x7f0f0348;
        public static final int payeco_riskControl_address_edit2 = 0x7f0f036f;
        public static final int payeco_riskControl_address_tv1 = 0x7f0f0347;
        public static final int payeco_riskControl_address_tv2 = 0x7f0f036e;
        public static final int payeco_riskControl_bankAddr_tv1 = 0x7f0f033d;
        public static final int payeco_riskControl_bankAddr_tv2 = 0x7f0f0364;
        public static final int payeco_riskControl_benifitName_edit1 = 0x7f0f0342;
        public static final int payeco_riskControl_benifitName_edit2 = 0x7f0f0369;
        public static final int payeco_riskControl_benifitName_tv1 = 0x7f0f0341;
        public static final int payeco_riskControl_benifitName_tv2 = 0x7f0f0368;
        public static final int payeco_riskControl_city_spinner1 = 0x7f0f033f;
        public static final int payeco_riskControl_city_spinner2 = 0x7f0f0366;
        public static final int payeco_riskControl_getMobileMac_bt1 = 0x7f0f0353;
        public static final int payeco_riskControl_getMobileMac_bt2 = 0x7f0f037a;
        public static final int payeco_riskControl_idCardPhoto_img1 = 0x7f0f0357;
        public static final int payeco_riskControl_idCardPhoto_img2 = 0x7f0f037e;
        public static final int payeco_riskControl_idCardPhoto_tv1 = 0x7f0f0356;
        public static final int payeco_riskControl_idCardPhoto_tv2 = 0x7f0f037d;
        public static final int payeco_riskControl_idCardPhoto_view1 = 0x7f0f0358;
        public static final int payeco_riskControl_idCardPhoto_view2 = 0x7f0f037f;
        public static final int payeco_riskControl_idNum_edit1 = 0x7f0f033b;
        public static final int payeco_riskControl_idNum_edit2 = 0x7f0f0362;
        public static final int payeco_riskControl_idNum_tv1 = 0x7f0f033a;
        public static final int payeco_riskControl_idNum_tv2 = 0x7f0f0361;
        public static final int payeco_riskControl_idType_spinner1 = 0x7f0f0338;
        public static final int payeco_riskControl_idType_spinner2 = 0x7f0f035f;
        public static final int payeco_riskControl_idType_tv1 = 0x7f0f0337;
        public static final int payeco_riskControl_idType_tv2 = 0x7f0f035e;
        public static final int payeco_riskControl_mobileMac_edit1 = 0x7f0f0352;
        public static final int payeco_riskControl_mobileMac_edit2 = 0x7f0f0379;
        public static final int payeco_riskControl_mobileMac_tv1 = 0x7f0f0351;
        public static final int payeco_riskControl_mobileMac_tv2 = 0x7f0f0378;
        public static final int payeco_riskControl_mobileNum_edit1 = 0x7f0f034f;
        public static final int payeco_riskControl_mobileNum_edit2 = 0x7f0f0376;
        public static final int payeco_riskControl_mobileNum_tv1 = 0x7f0f034e;
        public static final int payeco_riskControl_mobileNum_tv2 = 0x7f0f0375;
        public static final int payeco_riskControl_photoDesc_edit1 = 0x7f0f0345;
        public static final int payeco_riskControl_photoDesc_edit2 = 0x7f0f036c;
        public static final int payeco_riskControl_photoDesc_tv1 = 0x7f0f0344;
        public static final int payeco_riskControl_photoDesc_tv2 = 0x7f0f036b;
        public static final int payeco_riskControl_province_spinner1 = 0x7f0f033e;
        public static final int payeco_riskControl_province_spinner2 = 0x7f0f0365;
        public static final int payeco_riskControl_takephototips_tv1 = 0x7f0f0355;
        public static final int payeco_riskControl_takephototips_tv2 = 0x7f0f037c;
        public static final int payeco_riskControl_userName_edit1 = 0x7f0f0335;
        public static final int payeco_riskControl_userName_edit2 = 0x7f0f035c;
        public static final int payeco_riskControl_userName_tv1 = 0x7f0f0334;
        public static final int payeco_riskControl_userName_tv2 = 0x7f0f035b;
        public static final int payeco_riskControl_yixiantong_edit1 = 0x7f0f034b;
        public static final int payeco_riskControl_yixiantong_edit2 = 0x7f0f0372;
        public static final int payeco_riskControl_yixiantong_tv1 = 0x7f0f034a;
        public static final int payeco_riskControl_yixiantong_tv2 = 0x7f0f0371;
        /**
         * Container for the second group, exactly 0x27 above payeco_firstRiskControl_layout at 0x332.
         */
        public static final int payeco_secondRiskControl_layout = 0x7f0f0359;
        public static final int payeco_spinner_list_item = 0x7f0f02fc;
        public static final int payeco_supportBank = 0x7f0f030a;
        public static final int payeco_symbol_keyboard = 0x7f0f02f8;
        public static final int payeco_tv_open_cqpAuth = 0x7f0f038e;
        public static final int payeco_unIvrLayout = 0x7f0f0380;
        public static final int payeco_use_cqpAuth = 0x7f0f0314;
        public static final int payeco_waitHttpResDialog = 0x7f0f0394;
        public static final int phone_layout = 0x7f0f002f;
        public static final int scrollView = 0x7f0f0031;
        public static final int telephone = 0x7f0f02da;
        /**
         * Plain text1, not bd_text1 (0x039). Both may exist in different layouts.
         */
        public static final int text1 = 0x7f0f015c;
        public static final int tv2energy = 0x7f0f02ba;
        public static final int tvEnergy = 0x7f0f01e5;
        public static final int tvGetFree = 0x7f0f02b7;
        public static final int tvItems = 0x7f0f0218;
        public static final int tvMoney = 0x7f0f02b6;
        public static final int tvUser = 0x7f0f021e;
        public static final int tvVipHelp = 0x7f0f02d3;
        /**
         * tvWarn (0x149) and tvWarn0 (0x2d2) are unrelated entries, not a pair with adjacent IDs.
         */
        public static final int tvWarn = 0x7f0f0149;
        public static final int tvWarn0 = 0x7f0f02d2;
        /**
         * Differs from R$layout.wvutil (0x7f030106) in case and in type. This is the view, that is the
         * layout.
         */
        public static final int wvUtil = 0x7f0f04c8;
    }

    /**
     * Layout IDs, type 0x03, used when inflating or setting content. A view ID from R$id is a
     * different type, so using one here finds no layout.
     */
    public static final class layout {
        public static final int dialog_alert = 0x7f03002b;
        public static final int webview = 0x7f0300f2;
        public static final int play_vod = 0x7f0300bd;
        public static final int cb_lv_item = 0x7f030025;
        public static final int sprite_config = 0x7f0300da;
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

    /**
     * String resource IDs, type 0x08, resolved through string lookups. Several names repeat names in
     * R$id with different values, such as btnBackup, btnRestore and tv2energy, so the class prefix
     * decides which resource is meant. The values are compile-time constants and are copied into
     * calling classes, so callers must be rebuilt whenever one changes.
     */
    public static final class string {
        public static final int loading = 0x7f0801ce;
        public static final int weiqicn_live_detect = 0x7f0801cf;
        public static final int msg_buffered = 0x7f0801d0;
        public static final int msg_speed_avg = 0x7f0801d1;
        public static final int msg_speed_net = 0x7f0801d2;
        public static final int msg_speed_slow = 0x7f0801d3;
        public static final int msg_vod_loading = 0x7f0801d4;
        public static final int btn_hide_tip = 0x7f0801ae;
        public static final int tag_sprite_usage = 0x7f0801af;
        /**
         * app_name (0x003) and payeco_app_name (0x00e) are separate strings. Changing one does not
         * change the other.
         */
        public static final int app_name = 0x7f080003;
        /**
         * A string, not the button: R$id.btnBackup is 0x7f0f0219.
         */
        public static final int btnBackup = 0x7f08009a;
        public static final int btnNeedNotBackup = 0x7f08009d;
        public static final int btnNeedNotRestore = 0x7f08009e;
        /**
         * Same name as R$id.btnOrder (0x7f0f02d0), different type.
         */
        public static final int btnOrder = 0x7f0800aa;
        public static final int btnRestore = 0x7f08009b;
        public static final int btnReturn = 0x7f08009c;
        public static final int errBackupPriv = 0x7f08009f;
        public static final int errBackupWait = 0x7f0800a0;
        public static final int errorInvalidImei = 0x7f0800b1;
        public static final int error_title = 0x7f0800be;
        public static final int error_uid = 0x7f0800bf;
        public static final int exam_rbqy = 0x7f080005;
        public static final int exam_wgzs = 0x7f080006;
        public static final int exam_wylayout = 0x7f080007;
        public static final int exam_wylife = 0x7f08000d;
        public static final int exam_wymid = 0x7f08000a;
        public static final int exam_wyroutine = 0x7f080008;
        public static final int exam_wytesuji = 0x7f08000b;
        public static final int exam_wywalk = 0x7f080009;
        public static final int exam_wyyose = 0x7f08000c;
        public static final int exam_xlgy = 0x7f080004;
        /**
         * hello is entry 0x73, directly before txt1.
         */
        public static final int hello = 0x7f080073;
        public static final int local_reader = 0x7f0800b9;
        public static final int music_tip_trial = 0x7f0800bd;
        public static final int payeco = 0x7f08000f;
        public static final int payeco_amount = 0x7f080020;
        public static final int payeco_app_name = 0x7f08000e;
        public static final int payeco_back = 0x7f080064;
        public static final int payeco_back_merchant = 0x7f080024;
        public static final int payeco_cancel = 0x7f08002d;
        public static final int payeco_cardType_tip = 0x7f080069;
        public static final int payeco_changeCard = 0x7f080068;
        public static final int payeco_close = 0x7f080061;
        public static final int payeco_close_line = 0x7f080062;
        public static final int payeco_commint_pay = 0x7f08002e;
        public static final int payeco_confirm = 0x7f08002c;
        public static final int payeco_confirm_pay = 0x7f08002f;
        public static final int payeco_cpq_tips = 0x7f080067;
        /**
         * The payeco_error_ strings take entries 0x12 to 0x18, but not in name order. For example,
         * _pan is 0x12 while _cvn2 is 0x14, so look each one up by name.
         */
        public static final int payeco_error_cvn2 = 0x7f080014;
        public static final int payeco_error_http_unknow_error = 0x7f08002b;
        public static final int payeco_error_idNum = 0x7f080017;
        public static final int payeco_error_moblieNum = 0x7f080018;
        public static final int payeco_error_mobliemac = 0x7f080015;
        public static final int payeco_error_pan = 0x7f080012;
        public static final int payeco_error_pin = 0x7f080013;
        public static final int payeco_error_riskcontrol = 0x7f080016;
        public static final int payeco_exit_app_msg = 0x7f08005e;
        public static final int payeco_exit_pay = 0x7f080025;
        public static final int payeco_get_mobilemac_fail = 0x7f080060;
        public static final int payeco_get_photo_fail = 0x7f08004e;
        public static final int payeco_keyboard = 0x7f080054;
        public static final int payeco_keyboard_character = 0x7f080057;
        public static final int payeco_keyboard_confirm = 0x7f080059;
        public static final int payeco_keyboard_delete = 0x7f08005a;
        public static final int payeco_keyboard_digital = 0x7f080056;
        public static final int payeco_keyboard_edit_hint = 0x7f08005b;
        public static final int payeco_keyboard_next = 0x7f08005c;
        public static final int payeco_keyboard_pre = 0x7f08005d;
        public static final int payeco_keyboard_symbol = 0x7f080058;
        public static final int payeco_keyboard_tips = 0x7f080055;
        public static final int payeco_loading = 0x7f080010;
        public static final int payeco_networkError = 0x7f08001a;
        public static final int payeco_next = 0x7f080063;
        public static final int payeco_no_sdcard = 0x7f08005f;
        public static final int payeco_open_cpq = 0x7f080065;
        public static final int payeco_order_detail = 0x7f08001c;
        public static final int payeco_order_detail_merchantName = 0x7f080021;
        public static final int payeco_order_detail_orderAmt = 0x7f08001f;
        public static final int payeco_order_detail_orderDesc = 0x7f08001e;
        public static final int payeco_order_detail_orderId = 0x7f08001d;
        public static final int payeco_order_detail_orderTime = 0x7f080022;
        public static final int payeco_panType_credit = 0x7f080032;
        public static final int payeco_panType_debit = 0x7f080031;
        public static final int payeco_pay_address = 0x7f08004a;
        public static final int payeco_pay_bank_address = 0x7f080044;
        public static final int payeco_pay_benifitName = 0x7f080048;
        public static final int payeco_pay_bindMobileNum = 0x7f080050;
        public static final int payeco_pay_credit_hint = 0x7f080037;
        public static final int payeco_pay_credit_info = 0x7f08003e;
        public static final int payeco_pay_cvn2 = 0x7f08003c;
        public static final int payeco_pay_cvn2_hint = 0x7f08003d;
        public static final int payeco_pay_debit_credit_hint = 0x7f080038;
        public static final int payeco_pay_debit_hint = 0x7f080036;
        public static final int payeco_pay_detail = 0x7f080023;
        public static final int payeco_pay_idNum = 0x7f080043;
        public static final int payeco_pay_idType = 0x7f080041;
        public static final int payeco_pay_idcard_photo = 0x7f08004d;
        public static final int payeco_pay_idtype_prompt = 0x7f080042;
        public static final int payeco_pay_mobileMac = 0x7f080051;
        public static final int payeco_pay_oldpan = 0x7f080035;
        public static final int payeco_pay_pan = 0x7f080034;
        public static final int payeco_pay_panType = 0x7f080030;
        public static final int payeco_pay_photoDesc = 0x7f080049;
        public static final int payeco_pay_pin = 0x7f080039;
        public static final int payeco_pay_pin_hint = 0x7f08003a;
        public static final int payeco_pay_reget_success = 0x7f080053;
        public static final int payeco_pay_regetmobilemac = 0x7f080052;
        public static final int payeco_pay_result_title = 0x7f080047;
        public static final int payeco_pay_state = 0x7f080027;
        public static final int payeco_pay_state_fail = 0x7f08002a;
        public static final int payeco_pay_state_success = 0x7f080029;
        public static final int payeco_pay_username = 0x7f080040;
        public static final int payeco_pay_validate = 0x7f08003b;
        public static final int payeco_pay_yixiantong = 0x7f08004b;
        public static final int payeco_payfail_desc = 0x7f080028;
        public static final int payeco_plugin_free_auth = 0x7f080071;
        public static final int payeco_plugin_pay_cancel = 0x7f08006c;
        public static final int payeco_plugin_pay_exception = 0x7f08006e;
        public static final int payeco_plugin_pay_fail = 0x7f08006b;
        public static final int payeco_plugin_pay_success = 0x7f08006a;
        public static final int payeco_plugin_pay_wait_manualrisk = 0x7f08006d;
        /**
         * The step strings are not consecutive. step_1 is 0x6f and step_2 is 0x70, but step_3 is 0x72,
         * because 0x71 is payeco_plugin_free_auth. Adding 1 to step_2 therefore selects the wrong
         * text.
         */
        public static final int payeco_plugin_step_1 = 0x7f08006f;
        public static final int payeco_plugin_step_2 = 0x7f080070;
        public static final int payeco_plugin_step_3 = 0x7f080072;
        public static final int payeco_prompt = 0x7f080019;
        public static final int payeco_re_toPay = 0x7f080026;
        public static final int payeco_read_cpq_protocol = 0x7f080066;
        public static final int payeco_scale_picture = 0x7f08004f;
        public static final int payeco_select_city = 0x7f080046;
        public static final int payeco_select_province = 0x7f080045;
        public static final int payeco_submiting = 0x7f080011;
        public static final int payeco_support_bank = 0x7f08001b;
        public static final int payeco_takepickture_tips = 0x7f08004c;
        public static final int payeco_usecqp_tips = 0x7f080033;
        public static final int payeco_validate_cvn2_detail = 0x7f08003f;
        public static final int sdcard_choice = 0x7f0800b6;
        public static final int sdcard_not_mounted = 0x7f0800b5;
        public static final int sdcard_read = 0x7f0800b7;
        public static final int strWhyDonate = 0x7f0800ab;
        public static final int tipAgree = 0x7f0800ad;
        public static final int tipAmount = 0x7f0800ae;
        public static final int tipConsume = 0x7f0800af;
        public static final int tipConvert = 0x7f0800b2;
        public static final int tipLoginQQ = 0x7f0800b3;
        public static final int tipLoginWeibo = 0x7f0800b4;
        public static final int tipRelogin = 0x7f0800a8;
        public static final int tipReloginOk = 0x7f0800a9;
        public static final int tipRestoreOk = 0x7f0800a7;
        public static final int tip_local_not_gibo = 0x7f0800ba;
        public static final int tip_local_not_good_zip = 0x7f0800bb;
        public static final int tip_local_sgf_back = 0x7f0800b8;
        public static final int tip_local_unzipped = 0x7f0800bc;
        /**
         * Matches the name of R$id.tv2energy (0x7f0f02ba). This one is the text, that one is the view.
         */
        public static final int tv2energy = 0x7f0800b0;
        public static final int tvBackupTip = 0x7f0800a1;
        public static final int tvBackupTipVip = 0x7f0800a2;
        public static final int tvBackupWarn = 0x7f0800a3;
        public static final int tvDonate = 0x7f0800ac;
        public static final int tvRestoreTip = 0x7f0800a5;
        public static final int tvRestoreTipVip = 0x7f0800a6;
        public static final int tvRestoreWarn = 0x7f0800a4;
        /**
         * For most of the txt strings, the entry equals 0x73 plus the number. For example, txt10 is
         * 0x73 + 10 = 0x7d. The pattern breaks further down, so never compute a txt ID from its
         * number.
         */
        public static final int txt1 = 0x7f080074;
        public static final int txt10 = 0x7f08007d;
        public static final int txt11 = 0x7f08007e;
        public static final int txt12 = 0x7f08007f;
        public static final int txt13 = 0x7f080080;
        public static final int txt14 = 0x7f080081;
        public static final int txt15 = 0x7f080082;
        public static final int txt16 = 0x7f080083;
        public static final int txt17 = 0x7f080084;
        public static final int txt18 = 0x7f080085;
        public static final int txt19 = 0x7f080086;
        public static final int txt2 = 0x7f080075;
        public static final int txt20 = 0x7f080087;
        public static final int txt21 = 0x7f080088;
        public static final int txt22 = 0x7f080089;
        public static final int txt23 = 0x7f08008a;
        public static final int txt24 = 0x7f08008b;
        public static final int txt25 = 0x7f08008c;
        public static final int txt26 = 0x7f08008d;
        /**
         * txt27 (0x8f) and txt28 (0x8e) break the 0x73 plus N rule: the 0x73 + 27 = 0x8e pattern would
         * point at txt28.
         */
        public static final int txt27 = 0x7f08008f;
        public static final int txt28 = 0x7f08008e;
        public static final int txt29 = 0x7f080090;
        public static final int txt3 = 0x7f080076;
        public static final int txt30 = 0x7f080091;
        public static final int txt31 = 0x7f080092;
        public static final int txt32 = 0x7f080093;
        public static final int txt33 = 0x7f080094;
        public static final int txt34 = 0x7f080095;
        public static final int txt35 = 0x7f080096;
        public static final int txt36 = 0x7f080097;
        /**
         * txt38 (0x99) and txt39 (0x98) are swapped the same way, so the arithmetic gives the other
         * string.
         */
        public static final int txt38 = 0x7f080099;
        public static final int txt39 = 0x7f080098;
        public static final int txt4 = 0x7f080077;
        public static final int txt5 = 0x7f080078;
        public static final int txt6 = 0x7f080079;
        public static final int txt7 = 0x7f08007a;
        public static final int txt8 = 0x7f08007b;
        public static final int txt9 = 0x7f08007c;
    }

    /**
     * Style IDs, type 0x09, for themes and dialog styles. AppBaseTheme is entry 0 and AppTheme entry
     * 1, and the two are distinct.
     */
    public static final class style {
        public static final int AppBaseTheme = 0x7f090000;
        public static final int AppTheme = 0x7f090001;
        /**
         * BalanceDialog is entry 0x19, the highest in this class.
         */
        public static final int BalanceDialog = 0x7f090019;
        /**
         * TextAppearance (0x17) and TextAppearance_Small (0x18) are separate styles. Picking the wrong
         * one changes text size or look.
         */
        public static final int TextAppearance = 0x7f090017;
        public static final int TextAppearance_Small = 0x7f090018;
        public static final int Theme_UPPay = 0x7f090004;
        public static final int payeco_applicationBgStyle = 0x7f090007;
        public static final int payeco_fullHeightDialog = 0x7f090006;
        /**
         * payeco_fullScreendialog (0x05) and payeco_fullHeightDialog (0x06) are different styles
         * despite the similar names.
         */
        public static final int payeco_fullScreendialog = 0x7f090005;
        public static final int payeco_keyboardButton = 0x7f090015;
        public static final int payeco_keyboardDigitButton = 0x7f090016;
        public static final int payeco_pluginButtonSingle = 0x7f090011;
        public static final int payeco_pluginCancelButton = 0x7f090013;
        public static final int payeco_pluginConfirmButton = 0x7f090012;
        public static final int payeco_pluginNormalEditText = 0x7f09000c;
        public static final int payeco_pluginNormalInputLayout = 0x7f09000e;
        public static final int payeco_pluginNormalLayout = 0x7f090010;
        public static final int payeco_pluginNormalText = 0x7f09000a;
        public static final int payeco_pluginNormalText2 = 0x7f09000b;
        public static final int payeco_pluginNormalUnInputLayout = 0x7f09000f;
        public static final int payeco_pluginPasswordButton = 0x7f09000d;
        public static final int payeco_pluginSpinnerButton = 0x7f090014;
        public static final int payeco_pluginTitleLayout = 0x7f090008;
        public static final int payeco_pluginTitleText = 0x7f090009;
    }
}
