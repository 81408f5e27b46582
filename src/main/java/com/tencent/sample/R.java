package com.tencent.sample;

public final class R {
    /**
     * Animation ids; every value shares the 0x7f04 prefix, so none can equal an id of another resource
     * type.
     */
    public static final class anim {
        public static final int cycle_7 = 0x7f040001;
        public static final int cycle_x = 0x7f040002;
        public static final int push_up_in = 0x7f040007;
        public static final int shake = 0x7f040008;
        public static final int shaking = 0x7f040009;
        public static final int zoomin = 0x7f04000a;
        public static final int zoomout = 0x7f04000b;
    }

    /**
     * Array resource ids, all 0x7f0b____. A Resources lookup resolves one only if the value matches
     * the app's packaged resource table, so a hand-edited number points at another array or at none.
     * Fields are listed alphabetically but values follow a different order: beijin_province_item is
     * 0x7f0b0002 while anhui_province_item is 0x7f0b000d.
     */
    public static final class array {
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
        public static final int payeco_month = 0x7f0b0000;
        /**
         * Don't find a per-name array by adding an index to this id or to any other;
         * beijin_province_item is 0x7f0b0002, but 0x7f0b0001 + 2 is heibei_province_item (0x7f0b0003
         * is tianjin_province_item). Take each field by name.
         */
        public static final int province_item = 0x7f0b0001;
        public static final int qinghai_province_item = 0x7f0b001e;
        /**
         * The send_* arrays run 0x7f0b002e (img) to 0x7f0b0034 (emoji_item_format), again in an order
         * unrelated to this listing.
         */
        public static final int send_appdata_item = 0x7f0b0032;
        public static final int send_emoji_item = 0x7f0b0033;
        public static final int send_emoji_item_format = 0x7f0b0034;
        public static final int send_img_item = 0x7f0b002e;
        public static final int send_music_item = 0x7f0b002f;
        public static final int send_video_item = 0x7f0b0030;
        public static final int send_webpage_item = 0x7f0b0031;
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
     * Color ids, all 0x7f0a____. They are compile-time constants, so each caller keeps the value it
     * was built with; a changed value here reaches a caller only when that caller is rebuilt.
     */
    public static final class color {
        public static final int black = 0x7f0a000f;
        public static final int blue = 0x7f0a0010;
        public static final int darkgrey = 0x7f0a0012;
        public static final int grey = 0x7f0a0011;
        public static final int lightgrey = 0x7f0a0014;
        public static final int lightransparent = 0x7f0a0016;
        public static final int navpage = 0x7f0a0018;
        public static final int payeco_bgColor = 0x7f0a000a;
        public static final int payeco_hintTextColor = 0x7f0a0009;
        public static final int payeco_textColorBlack = 0x7f0a0004;
        public static final int payeco_textColorBlue = 0x7f0a0006;
        public static final int payeco_textColorGrayTwo = 0x7f0a0002;
        public static final int payeco_textColorWhite = 0x7f0a0003;
        public static final int payeco_textColorYellow = 0x7f0a0005;
        public static final int payeco_tipsTextColor = 0x7f0a0008;
        public static final int payeco_titleTextColor = 0x7f0a0007;
        public static final int semitransparent = 0x7f0a0015;
        public static final int toasterro = 0x7f0a0013;

        public static final int transparent = 0x7f0a0017;

        public static final int white = 0x7f0a000b;

        /**
         * Its position after the blank-separated entries has no effect on its value.
         */
        public static final int mm_choice_text_color = 0x7f0a0025;
    }

    /**
     * Dimension ids, all 0x7f07____. The value of an id says nothing about the size it resolves to;
     * the payeco text sizes span 0x7f070009 to 0x7f070011 in no order that code may rely on.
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
        /**
         * margin_top is 0x7f070018, one below margin_left, so these three cannot be stepped through in
         * name order.
         */
        public static final int qqshare_item_container_margin_left = 0x7f070019;
        public static final int qqshare_item_container_margin_right = 0x7f07001a;
        public static final int qqshare_item_container_margin_top = 0x7f070018;
        public static final int qqshare_radioBtn_lable_width = 0x7f070017;
    }

    /**
     * Drawable ids, all 0x7f02____. With 0x7f as the top byte every value is a positive, nonzero int,
     * so 0 never names a drawable of this class. They are compile-time constants and can serve as case
     * labels in a switch.
     */
    public static final class drawable {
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

    /**
     * View ids, all 0x7f0f____. findViewById finds a view only if its layout declares the same id, so
     * a value changed here without the resource table breaks lookups silently, returning null. These
     * are compile-time constants copied into callers and usable as switch case labels; callers built
     * earlier keep the old number until rebuilt.
     */
    public static final class id {
        /**
         * The three QZoneShare radio ids run downward in this listing: image_text_share is 0x7f0f03b8,
         * image_share 0x7f0f03b9, app_share 0x7f0f03ba.
         */
        public static final int QZoneShare_radioBtn_app_share = 0x7f0f03ba;
        public static final int QZoneShare_radioBtn_image_share = 0x7f0f03b9;
        public static final int QZoneShare_radioBtn_image_text_share = 0x7f0f03b8;
        /**
         * This field is an int named TextView, not the widget class; R$id.TextView always means
         * 0x7f0f039c, even in a file that imports the widget.
         */
        public static final int TextView = 0x7f0f039c;
        public static final int about = 0x7f0f003d;
        public static final int add_album_btn = 0x7f0f03a3;
        public static final int add_one_blog_btn = 0x7f0f0043;
        public static final int add_pic_t_btn = 0x7f0f044a;
        public static final int add_share_btn = 0x7f0f0045;
        public static final int add_t_btn = 0x7f0f0448;
        public static final int add_topic_btn = 0x7f0f0044;
        public static final int album_image = 0x7f0f03a1;
        public static final int album_list = 0x7f0f039b;
        public static final int album_name = 0x7f0f03a2;
        public static final int amount = 0x7f0f02dd;
        public static final int appbar_detail = 0x7f0f03e8;
        public static final int appbar_label = 0x7f0f03eb;
        public static final int appbar_my_message = 0x7f0f03e9;
        public static final int appbar_send_blog = 0x7f0f03ea;
        public static final int ask_gift_btn = 0x7f0f03e0;
        public static final int base_title = 0x7f0f0041;
        public static final int bd_check = 0x7f0f0038;
        public static final int bd_text1 = 0x7f0f0039;
        public static final int bd_usernamelayout = 0x7f0f0036;
        public static final int blistView = 0x7f0f003e;
        public static final int bp_btn_submit = 0x7f0f003f;
        public static final int bt_commit = 0x7f0f0185;
        public static final int bt_imgselecter = 0x7f0f01b6;
        public static final int btelephone = 0x7f0f0030;
        public static final int btn2energy = 0x7f0f02b9;
        public static final int btnBackup = 0x7f0f0219;
        public static final int btnDonate = 0x7f0f000b;
        public static final int btnItemsBackup = 0x7f0f0011;
        public static final int btnItemsRestore = 0x7f0f0012;
        public static final int btnMyMoney = 0x7f0f0010;
        public static final int btnOrder = 0x7f0f02d0;
        public static final int btnOrderWeixin = 0x7f0f02d1;
        public static final int btnRestore = 0x7f0f021d;
        public static final int btn_addImage = 0x7f0f03bd;
        public static final int btn_back = 0x7f0f02db;
        public static final int bv_balance = 0x7f0f003a;
        public static final int bv_showex = 0x7f0f003b;
        public static final int bv_showhide = 0x7f0f003c;
        public static final int bv_username = 0x7f0f0037;
        public static final int bvgoodsName = 0x7f0f0034;
        public static final int bvmoney = 0x7f0f0035;
        public static final int cbAgree = 0x7f0f02d4;
        public static final int checkBox_qzone_auto_open = 0x7f0f03ad;
        public static final int checkBox_qzone_item_hide = 0x7f0f03ae;
        public static final int check_login_btn = 0x7f0f02d8;
        public static final int del = 0x7f0f04c3;
        public static final int del_t_btn = 0x7f0f0449;
        public static final int deleteButton = 0x7f0f04b6;
        public static final int delete_location = 0x7f0f03e7;
        public static final int dialog = 0x7f0f04ad;
        public static final int downloadButton = 0x7f0f04b5;
        public static final int errorcode = 0x7f0f009d;
        public static final int etAmount = 0x7f0f02cf;
        public static final int etNum = 0x7f0f02b8;
        public static final int et_desc = 0x7f0f0191;
        public static final int et_description = 0x7f0f01ad;
        public static final int et_distance = 0x7f0f019a;
        public static final int et_exclude = 0x7f0f017d;
        public static final int et_grade_hint = 0x7f0f018d;
        public static final int et_img = 0x7f0f017b;
        public static final int et_latitude = 0x7f0f0196;
        public static final int et_longitude = 0x7f0f0198;
        public static final int et_msg = 0x7f0f0179;
        public static final int et_page = 0x7f0f0194;
        public static final int et_pics = 0x7f0f01b3;
        public static final int et_picurl = 0x7f0f018f;
        public static final int et_playurl = 0x7f0f01af;
        public static final int et_receiver = 0x7f0f0175;
        public static final int et_recimg = 0x7f0f019e;
        public static final int et_recimg_desc = 0x7f0f01a0;
        public static final int et_reqnum = 0x7f0f019c;
        public static final int et_shareqq_audioUrl = 0x7f0f03b2;
        public static final int et_shareurl = 0x7f0f01b1;
        public static final int et_source = 0x7f0f0181;
        public static final int et_specified = 0x7f0f017f;
        public static final int et_summary = 0x7f0f01ae;
        public static final int et_title = 0x7f0f0177;
        public static final int filelist_listview = 0x7f0f04b0;
        public static final int get = 0x7f0f04c5;
        public static final int get_openid_btn = 0x7f0f02d7;
        public static final int get_tqq_info_btn = 0x7f0f0447;
        public static final int goodsName = 0x7f0f02dc;
        public static final int goods_info = 0x7f0f0033;
        public static final int goods_info_bg = 0x7f0f0032;
        public static final int grade_btn = 0x7f0f03e3;
        public static final int imagelayout = 0x7f0f008e;
        public static final int imageradiobtn = 0x7f0f0088;
        public static final int images_picker_layout = 0x7f0f03be;
        public static final int intimate_friends_btn = 0x7f0f02d6;
        public static final int invite_btn = 0x7f0f03df;
        public static final int iv = 0x7f0f0019;
        public static final int iv_photo = 0x7f0f01b7;
        public static final int key = 0x7f0f04ae;
        public static final int key_description = 0x7f0f00fe;
        public static final int key_edit = 0x7f0f00ff;
        public static final int layout_content = 0x7f0f0042;
        public static final int left_button = 0x7f0f0040;
        public static final int listView = 0x7f0f0162;
        public static final int llMsg = 0x7f0f000d;
        public static final int ll_bottom = 0x7f0f0184;
        /**
         * The main_* button ids are interleaved with others: main_qqShare_btn is 0x7f0f0015 and
         * main_qzoneShare_btn 0x7f0f0017, with share_img at 0x7f0f0016 between them.
         */
        public static final int main_appbar_btn = 0x7f0f0021;
        public static final int main_avatar_btn = 0x7f0f001b;
        public static final int main_container = 0x7f0f0001;
        public static final int main_getInfo_btn = 0x7f0f0014;
        public static final int main_others_btn = 0x7f0f0020;
        public static final int main_qqShare_btn = 0x7f0f0015;
        public static final int main_qqgroup_btn = 0x7f0f0022;
        public static final int main_qzonePic_btn = 0x7f0f001c;
        public static final int main_qzoneShare_btn = 0x7f0f0017;
        public static final int main_social_api_btn = 0x7f0f001a;
        public static final int main_sso_btn = 0x7f0f0013;
        public static final int main_tqqInfo_btn = 0x7f0f001d;
        public static final int main_wap_btn = 0x7f0f001e;
        public static final int main_weiyun_btn = 0x7f0f001f;
        public static final int mainlayout = 0x7f0f008d;
        public static final int menu_settings = 0x7f0f04d6;
        public static final int modify = 0x7f0f04c4;
        public static final int new_login_btn = 0x7f0f000a;
        public static final int nick_tips_btn = 0x7f0f02d5;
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
         * Don't derive a digit key's id from another key's id. payeco_digit_1 is 0x7f0f02e7, and
         * adding 5 gives 0x7f0f02ec, which is payeco_digit_display_2, not payeco_digit_6 (0x7f0f02ed).
         * payeco_digit_0 is 0x7f0f02f1, after digit_9.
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
         * The three display ids sit between the digit keys (0x7f0f02e6, 0x7f0f02ec, 0x7f0f02f2), which
         * is what breaks any base-plus-offset scheme for the keypad.
         */
        public static final int payeco_digit_display_1 = 0x7f0f02e6;
        public static final int payeco_digit_display_2 = 0x7f0f02ec;
        public static final int payeco_digit_display_3 = 0x7f0f02f2;
        public static final int payeco_digit_keyboard = 0x7f0f02f6;
        /**
         * Each *1 risk-control id sits 0x27 below its *2 partner: first layout 0x7f0f0332, second
         * 0x7f0f0359; userName_edit1 0x7f0f0335, userName_edit2 0x7f0f035c. That spacing is only how
         * the values came out, not a rule; look up each field by name.
         */
        public static final int payeco_firstRiskControl_layout = 0x7f0f0332;
        /**
         * The same name exists as R$layout.payeco_keyboard (0x7f0300a9) and R$string.payeco_keyboard
         * (0x7f080054); the three values differ and are not interchangeable.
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
         * The three step ids are consecutive (0x7f0f02ff to 0x7f0f0301), but lime, solid and tip sit
         * apart, at 0x7f0f0327 to 0x7f0f0329.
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
         * Paired inputs appear as *1 and *2; a view found with a *1 id is never the *2 view, even when
         * both come from one layout.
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
        public static final int payeco_secondRiskControl_layout = 0x7f0f0359;
        public static final int payeco_spinner_list_item = 0x7f0f02fc;
        public static final int payeco_supportBank = 0x7f0f030a;
        public static final int payeco_symbol_keyboard = 0x7f0f02f8;
        public static final int payeco_tv_open_cqpAuth = 0x7f0f038e;
        public static final int payeco_unIvrLayout = 0x7f0f0380;
        public static final int payeco_use_cqpAuth = 0x7f0f0314;
        public static final int payeco_waitHttpResDialog = 0x7f0f0394;
        public static final int phone_layout = 0x7f0f002f;
        public static final int photo_image = 0x7f0f039f;
        public static final int photo_list = 0x7f0f039e;
        public static final int photo_name = 0x7f0f03a0;
        public static final int picGridView = 0x7f0f03a5;
        public static final int pickedimage = 0x7f0f0092;
        public static final int pickedvideo = 0x7f0f0098;
        public static final int pickpicbtn = 0x7f0f0091;
        public static final int pickvideobtn = 0x7f0f0097;
        public static final int picpath = 0x7f0f0090;
        public static final int pk_brag_btn = 0x7f0f03e1;
        public static final int qq_group_btn = 0x7f0f0023;
        public static final int qqshare_appName_container = 0x7f0f03b7;
        public static final int qqshare_audioUrl_container = 0x7f0f03b1;
        public static final int qqshare_imageUrl_container = 0x7f0f03b4;
        public static final int qqshare_summary_container = 0x7f0f03b0;
        public static final int qqshare_targetUrl_container = 0x7f0f03b3;
        public static final int qqshare_title_container = 0x7f0f03af;
        public static final int quik_login_btn = 0x7f0f02d9;
        public static final int qzone_specail_radio_container = 0x7f0f03ab;
        public static final int radioBtn_local_image = 0x7f0f03b6;
        public static final int radioBtn_net_image = 0x7f0f03b5;
        /**
         * The share-type radio ids, in value order, are default 0x7f0f03a7, audio 0x7f0f03a8, image
         * 0x7f0f03a9, app 0x7f0f03aa, which is not the alphabetical order here.
         */
        public static final int radioBtn_share_type_app = 0x7f0f03aa;
        public static final int radioBtn_share_type_audio = 0x7f0f03a8;
        public static final int radioBtn_share_type_default = 0x7f0f03a7;
        public static final int radioBtn_share_type_image = 0x7f0f03a9;
        public static final int radioGroup1 = 0x7f0f0087;
        public static final int reactive_btn = 0x7f0f03e5;
        public static final int result_tv = 0x7f0f0006;
        public static final int reward_btn = 0x7f0f03e4;
        public static final int scrollView = 0x7f0f0031;
        public static final int search_nearby = 0x7f0f03e6;
        public static final int send_story_btn = 0x7f0f03de;
        public static final int sendcontent = 0x7f0f008c;
        public static final int sendimagepathbth = 0x7f0f0093;
        public static final int sendtextbtn = 0x7f0f009b;
        public static final int sendvideopathbtn = 0x7f0f0099;
        public static final int set_avatar_btn = 0x7f0f002e;
        public static final int share_img = 0x7f0f0016;
        public static final int share_img_all = 0x7f0f0018;
        public static final int shareqq_app_name = 0x7f0f01aa;
        public static final int shareqq_commit = 0x7f0f01ab;
        public static final int shareqq_image_url = 0x7f0f01a8;
        public static final int shareqq_summary = 0x7f0f01a4;
        /**
         * Differs from shareqq_target_url (0x7f0f01a6) by spelling only; the two ids are unrelated and
         * name different views.
         */
        public static final int shareqq_targetUrl = 0x7f0f03bc;
        public static final int shareqq_target_url = 0x7f0f01a6;
        public static final int shareqq_title = 0x7f0f01a2;
        public static final int show_image = 0x7f0f039d;
        public static final int sp_act = 0x7f0f01b5;
        public static final int sp_only = 0x7f0f0183;
        public static final int sp_options = 0x7f0f0173;
        public static final int start_wpa_btn = 0x7f0f04c6;
        public static final int telephone = 0x7f0f02da;
        public static final int tenpay_info_btn = 0x7f0f0005;
        public static final int text1 = 0x7f0f015c;
        public static final int textView1 = 0x7f0f0086;
        public static final int textView2 = 0x7f0f008f;
        public static final int textView4 = 0x7f0f009c;
        /**
         * The file-list item ids run filename 0x7f0f04b1, ctime 0x7f0f04b2, filesize 0x7f0f04b3, then
         * thumbButton, downloadButton and deleteButton at 0x7f0f04b4 to 0x7f0f04b6.
         */
        public static final int textView_ctime = 0x7f0f04b2;
        public static final int textView_filename = 0x7f0f04b1;
        public static final int textView_filesize = 0x7f0f04b3;
        public static final int textcontent = 0x7f0f008b;
        public static final int textlayout = 0x7f0f009a;
        public static final int textradiobtn = 0x7f0f008a;
        public static final int thumbButton = 0x7f0f04b4;
        public static final int tv2energy = 0x7f0f02ba;
        public static final int tvContact = 0x7f0f000c;
        public static final int tvEnergy = 0x7f0f01e5;
        public static final int tvGetFree = 0x7f0f02b7;
        public static final int tvGobibleUserInfo = 0x7f0f0007;
        public static final int tvItems = 0x7f0f0218;
        public static final int tvLoginMsg = 0x7f0f000e;
        public static final int tvMoney = 0x7f0f02b6;
        public static final int tvUser = 0x7f0f021e;
        public static final int tvVersion = 0x7f0f000f;
        public static final int tvVipHelp = 0x7f0f02d3;
        /**
         * tvWarn (0x7f0f0149) and tvWarn0 (0x7f0f02d2) are separate ids, not a base and its variant.
         */
        public static final int tvWarn = 0x7f0f0149;
        public static final int tvWarn0 = 0x7f0f02d2;
        public static final int tv_act = 0x7f0f01b4;
        public static final int tv_app_name = 0x7f0f01a9;
        public static final int tv_ask_gift_only = 0x7f0f0182;
        public static final int tv_desc = 0x7f0f0190;
        public static final int tv_description = 0x7f0f01ac;
        public static final int tv_dialog_page = 0x7f0f0193;
        public static final int tv_dialog_tittle = 0x7f0f0176;
        public static final int tv_distance = 0x7f0f0199;
        public static final int tv_exclude = 0x7f0f017c;
        public static final int tv_grade_hint = 0x7f0f018c;
        public static final int tv_img = 0x7f0f017a;
        public static final int tv_latitude = 0x7f0f0195;
        public static final int tv_longitude = 0x7f0f0197;
        public static final int tv_msg = 0x7f0f0178;
        public static final int tv_only = 0x7f0f0192;
        public static final int tv_pics = 0x7f0f01b2;
        public static final int tv_picurl = 0x7f0f018e;
        public static final int tv_pk_brag_options = 0x7f0f0172;
        public static final int tv_playurl = 0x7f0f01a7;
        public static final int tv_qzone_special_items = 0x7f0f03ac;
        public static final int tv_receiver = 0x7f0f0174;
        public static final int tv_recimg = 0x7f0f019d;
        public static final int tv_recimg_desc = 0x7f0f019f;
        public static final int tv_reqnum = 0x7f0f019b;
        public static final int tv_shareurl = 0x7f0f01b0;
        public static final int tv_source = 0x7f0f0180;
        public static final int tv_specified = 0x7f0f017e;
        public static final int tv_summary = 0x7f0f01a3;
        public static final int tv_targetUrl = 0x7f0f03bb;
        public static final int tv_title = 0x7f0f01a1;
        public static final int tv_type = 0x7f0f01a5;
        public static final int upload_pic_btn = 0x7f0f03a4;
        public static final int user_info_btn = 0x7f0f0002;
        public static final int user_logo = 0x7f0f0009;
        public static final int user_nickname = 0x7f0f0008;
        public static final int value = 0x7f0f04af;
        public static final int videolayout = 0x7f0f0094;
        public static final int videopath = 0x7f0f0096;
        public static final int videoradiobtn = 0x7f0f0089;
        public static final int videotextView2 = 0x7f0f0095;
        public static final int vip_info_btn = 0x7f0f0003;
        public static final int vip_rich_info_btn = 0x7f0f0004;
        public static final int voice_btn = 0x7f0f03e2;
        /**
         * The weiyun record and select ids are listed by name, but values run create, manage, check,
         * return (0x7f0f04bc to 0x7f0f04bf), then upload, getlist, return (0x7f0f04c0 to 0x7f0f04c2).
         */
        public static final int weiyun_main_cancel = 0x7f0f04bb;
        public static final int weiyun_main_music = 0x7f0f04b8;
        public static final int weiyun_main_picture = 0x7f0f04b7;
        public static final int weiyun_main_structure = 0x7f0f04b9;
        public static final int weiyun_main_video = 0x7f0f04ba;
        public static final int weiyun_operation_record_check = 0x7f0f04be;
        public static final int weiyun_operation_record_create = 0x7f0f04bc;
        public static final int weiyun_operation_record_manage = 0x7f0f04bd;
        public static final int weiyun_operation_record_return = 0x7f0f04bf;
        public static final int weiyun_operation_select_getlist = 0x7f0f04c1;
        public static final int weiyun_operation_select_return = 0x7f0f04c2;
        public static final int weiyun_operation_select_upload = 0x7f0f04c0;
        public static final int wpa_state_btn = 0x7f0f04c7;
        public static final int wvUtil = 0x7f0f04c8;
    }

    /**
     * Layout ids, all 0x7f03____, used with setContentView or an inflater. As compile-time constants
     * they are copied into callers at build time.
     */
    public static final class layout {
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

    /**
     * Menu ids, 0x7f0e____. The one entry has the same name as a layout but a different value.
     */
    public static final class menu {
        public static final int activity_return = 0x7f0e0000;
    }

    /**
     * String ids, all 0x7f08____, passed to getString or setText. Each is a compile-time constant, so
     * callers keep the value they were built with. Several names repeat in other classes (btnBackup,
     * btnOrder, btnRestore, tv2energy, menu_settings), so the class in a reference decides whether it
     * is a string or a view id.
     */
    public static final class string {
        public static final int share_msg = 0x7f080313;
        public static final int act = 0x7f0800e6;
        public static final int act1 = 0x7f0800e7;
        public static final int act2 = 0x7f0800e8;
        public static final int act3 = 0x7f0800e9;
        public static final int act4 = 0x7f0800ea;
        public static final int add_openid = 0x7f08010e;
        public static final int app_back = 0x7f080111;
        public static final int app_cancel = 0x7f080113;
        public static final int app_continue = 0x7f080114;
        public static final int app_delete = 0x7f080119;
        public static final int app_edit = 0x7f08011e;
        /**
         * app_find is 0x7f08011d and app_finish 0x7f08011c; the alphabetical order here is the reverse
         * of their value order.
         */
        public static final int app_find = 0x7f08011d;
        public static final int app_finish = 0x7f08011c;
        /**
         * app_name (0x7f080003) and payeco_app_name (0x7f08000e) are separate strings.
         */
        public static final int app_name = 0x7f080003;
        public static final int app_nextstep = 0x7f08011a;
        public static final int app_ok = 0x7f080112;
        public static final int app_prevstep = 0x7f08011b;
        public static final int app_save = 0x7f080118;
        public static final int app_send = 0x7f080116;
        public static final int app_set = 0x7f080117;
        public static final int app_share = 0x7f080132;
        public static final int app_tip = 0x7f080115;
        public static final int applet_seccode_fail_tip = 0x7f080122;
        public static final int applet_seccode_tip = 0x7f080121;
        public static final int applet_secimg_change = 0x7f080120;
        public static final int applet_secimg_title = 0x7f08011f;
        public static final int ask_gift_dialog_tittle = 0x7f0800da;
        public static final int ask_gift_only = 0x7f0800f1;
        public static final int ask_gift_only1 = 0x7f0800f2;
        public static final int ask_gift_only2 = 0x7f0800f3;
        public static final int btnBackup = 0x7f08009a;
        public static final int btnNeedNotBackup = 0x7f08009d;
        public static final int btnNeedNotRestore = 0x7f08009e;
        public static final int btnOrder = 0x7f0800aa;
        public static final int btnRestore = 0x7f08009b;
        public static final int btnReturn = 0x7f08009c;
        public static final int btn_donate_msg = 0x7f0801a5;
        public static final int btn_iknow = 0x7f080195;
        public static final int check_timeline_supported = 0x7f080137;
        public static final int choice = 0x7f0800ee;
        public static final int choice1 = 0x7f0800ef;
        public static final int choice2 = 0x7f0800f0;
        public static final int commit = 0x7f0800e4;
        public static final int default_qzone_dialog = 0x7f080174;
        public static final int desc = 0x7f0800e2;
        public static final int desc_hint = 0x7f0800e3;
        public static final int description = 0x7f0800f8;
        public static final int description_hint = 0x7f0800f9;
        public static final int enter = 0x7f080133;
        public static final int errBackupPriv = 0x7f08009f;
        public static final int errBackupWait = 0x7f0800a0;
        /**
         * The errcode strings take consecutive values in the order success 0x7f08013b, cancel
         * 0x7f08013c, deny 0x7f08013d, unknown 0x7f08013e, not the order listed.
         */
        public static final int errcode_cancel = 0x7f08013c;
        public static final int errcode_deny = 0x7f08013d;
        public static final int errcode_success = 0x7f08013b;
        public static final int errcode_unknown = 0x7f08013e;
        public static final int errorInvalidImei = 0x7f0800b1;
        public static final int error_decrpted_func = 0x7f0801a3;
        public static final int error_mymoney = 0x7f0801a4;
        public static final int error_title = 0x7f0800be;
        public static final int error_uid = 0x7f0800bf;
        /**
         * The exam_* ids run from exam_xlgy 0x7f080004 to exam_wylife 0x7f08000d in an order unrelated
         * to their names.
         */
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
         * The fmt_* ids run from fmt_date 0x7f080124 to fmt_iap_err 0x7f080131; don't pick one by
         * offset from another.
         */
        public static final int fmt_afternoon = 0x7f08012e;
        public static final int fmt_date = 0x7f080124;
        public static final int fmt_datetime = 0x7f080126;
        public static final int fmt_dawn = 0x7f08012b;
        public static final int fmt_evening = 0x7f08012f;
        public static final int fmt_iap_err = 0x7f080131;
        public static final int fmt_in60min = 0x7f080129;
        public static final int fmt_justnow = 0x7f08012a;
        public static final int fmt_longdate = 0x7f080125;
        public static final int fmt_longtime = 0x7f080128;
        public static final int fmt_morning = 0x7f08012c;
        public static final int fmt_noon = 0x7f08012d;
        public static final int fmt_patime = 0x7f080127;
        public static final int fmt_pre_yesterday = 0x7f080130;
        public static final int get_from_wx_title = 0x7f080139;
        public static final int get_token_from_weixin = 0x7f080154;
        public static final int goto_send = 0x7f080135;
        public static final int grade_dialog_tittle = 0x7f0800db;
        public static final int grade_msg_hint = 0x7f0800dc;
        public static final int grade_msg_hint_hint = 0x7f0800dd;
        public static final int gu_get_error = 0x7f08019f;
        public static final int gu_get_ok = 0x7f0801a0;
        public static final int gu_remember_qq = 0x7f0801a1;
        public static final int gu_remember_weibo = 0x7f0801a2;
        /**
         * hello (0x7f080073) and hello_world (0x7f0800d4) are unrelated ids.
         */
        public static final int hello = 0x7f080073;
        public static final int hello_world = 0x7f0800d4;
        public static final int home_energy_share_qq_ok = 0x7f080193;
        public static final int img = 0x7f0800fa;
        public static final int img_hint = 0x7f0800fb;
        public static final int invite_dialog_tittle = 0x7f0800d7;
        public static final int is_timeline = 0x7f080141;
        public static final int label_description = 0x7f08018d;
        public static final int launch_wx = 0x7f080136;
        public static final int local_reader = 0x7f0800b9;
        public static final int menu_settings = 0x7f0800d5;
        public static final int msg = 0x7f080100;
        public static final int msg_hint = 0x7f080101;
        public static final int music_tip_trial = 0x7f0800bd;
        public static final int openid = 0x7f08010d;
        public static final int openid_hint = 0x7f08010c;
        public static final int options = 0x7f0800eb;
        public static final int options1 = 0x7f0800ec;
        public static final int options2 = 0x7f0800ed;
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
         * payeco_error_* values are scattered over 0x7f080012 to 0x7f080018 plus 0x7f08002b for the
         * http error; take each by name.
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
        /**
         * free_auth (0x7f080071) sits between payeco_plugin_step_2 (0x7f080070) and step_3
         * (0x7f080072), so step_3 is not step_1 + 2.
         */
        public static final int payeco_plugin_free_auth = 0x7f080071;
        public static final int payeco_plugin_pay_cancel = 0x7f08006c;
        public static final int payeco_plugin_pay_exception = 0x7f08006e;
        public static final int payeco_plugin_pay_fail = 0x7f08006b;
        public static final int payeco_plugin_pay_success = 0x7f08006a;
        public static final int payeco_plugin_pay_wait_manualrisk = 0x7f08006d;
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
        public static final int pics = 0x7f0800f4;
        public static final int pics_hint = 0x7f0800f5;
        public static final int picurl = 0x7f0800e0;
        public static final int picurl_hint = 0x7f0800e1;
        public static final int pk_brag_dialog_tittle = 0x7f0800d9;
        public static final int playurl = 0x7f08010a;
        public static final int playurl_hint = 0x7f08010b;
        public static final int qq_group_description = 0x7f08018c;
        public static final int qq_group_dialog_title = 0x7f08018b;
        public static final int qqshare_appName_content = 0x7f080183;
        public static final int qqshare_appName_hint = 0x7f080182;
        public static final int qqshare_appName_lable = 0x7f080181;
        public static final int qqshare_audioUrl_content = 0x7f08017c;
        public static final int qqshare_audioUrl_hint = 0x7f08017b;
        public static final int qqshare_audio_url_lable = 0x7f08017a;
        public static final int qqshare_imageUrl_content = 0x7f08016c;
        /**
         * This hint is 0x7f080180, away from imageUrl_lable and imageUrl_content (0x7f08016b,
         * 0x7f08016c); the other qqshare label, hint and content groups are consecutive.
         */
        public static final int qqshare_imageUrl_hint = 0x7f080180;
        public static final int qqshare_imageUrl_lable = 0x7f08016b;
        public static final int qqshare_summary_content = 0x7f080179;
        public static final int qqshare_summary_hint = 0x7f080178;
        public static final int qqshare_targetUrl_content = 0x7f08017f;
        public static final int qqshare_targetUrl_hint = 0x7f08017e;
        public static final int qqshare_targetUrl_lable = 0x7f08017d;
        public static final int qqshare_title_content = 0x7f080177;
        public static final int qqshare_title_hint = 0x7f080176;
        public static final int qzone_item_hide = 0x7f080175;
        public static final int qzoneshare_summary_content = 0x7f080185;
        public static final int qzoneshare_title_content = 0x7f080184;
        public static final int receive = 0x7f080140;
        public static final int recimg = 0x7f0800fc;
        public static final int recimg_desc = 0x7f0800fe;
        public static final int recimg_desc_hint = 0x7f0800ff;
        public static final int recimg_hint = 0x7f0800fd;
        public static final int reg = 0x7f080134;
        public static final int register_as_weixin_app_sender = 0x7f080153;
        public static final int sdcard_choice = 0x7f0800b6;
        public static final int sdcard_not_mounted = 0x7f0800b5;
        public static final int sdcard_read = 0x7f0800b7;
        public static final int send = 0x7f08013f;
        public static final int send_appdata = 0x7f08014a;
        public static final int send_emoji = 0x7f08014b;
        public static final int send_img = 0x7f080144;
        public static final int send_img_file_not_exist = 0x7f080145;
        public static final int send_music = 0x7f080147;
        public static final int send_pic = 0x7f080146;
        public static final int send_text = 0x7f080142;
        public static final int send_text_default = 0x7f080143;
        public static final int send_to_wx_title = 0x7f080138;
        public static final int send_video = 0x7f080148;
        public static final int send_webpage = 0x7f080149;
        public static final int share_appdata_to_weixin = 0x7f080152;
        public static final int share_music_to_weixin = 0x7f080150;
        public static final int share_pic_to_weixin = 0x7f08014f;
        public static final int share_text_default = 0x7f08014d;
        public static final int share_text_to_weixin = 0x7f08014c;
        public static final int share_url_to_weixin = 0x7f08014e;
        public static final int share_video_to_weixin = 0x7f080151;
        public static final int show_from_wx_tip = 0x7f080156;
        public static final int show_from_wx_title = 0x7f08013a;
        public static final int source = 0x7f0800de;
        public static final int source_hint = 0x7f0800df;
        public static final int special_qzone_action = 0x7f080173;
        public static final int story_dialog_tittle = 0x7f0800d8;
        public static final int strWhyDonate = 0x7f0800ab;
        public static final int str_add_album = 0x7f080188;
        public static final int str_album_list = 0x7f080186;
        public static final int str_app_share = 0x7f080170;
        public static final int str_audio_share = 0x7f08016e;
        public static final int str_default_share = 0x7f08016d;
        public static final int str_image_local = 0x7f080169;
        public static final int str_image_net = 0x7f08016a;
        public static final int str_image_share = 0x7f08016f;
        public static final int str_image_text_share = 0x7f080171;
        public static final int str_photo_list = 0x7f080187;
        public static final int str_share_type = 0x7f080172;
        public static final int str_share_wait = 0x7f08018e;
        public static final int str_upload_photo = 0x7f080189;
        public static final int str_weiyun_delete_file = 0x7f080168;
        public static final int str_weiyun_download_file = 0x7f080167;
        public static final int str_weiyun_main_cancel = 0x7f08015d;
        public static final int str_weiyun_main_login = 0x7f080157;
        public static final int str_weiyun_main_logout = 0x7f080158;
        public static final int str_weiyun_main_musice = 0x7f08015a;
        public static final int str_weiyun_main_picture = 0x7f080159;
        public static final int str_weiyun_main_structure = 0x7f08015b;
        public static final int str_weiyun_main_video = 0x7f08015c;
        public static final int str_weiyun_operation_manage = 0x7f080162;
        public static final int str_weiyun_operation_record_check = 0x7f080160;
        public static final int str_weiyun_operation_record_create = 0x7f08015e;
        public static final int str_weiyun_operation_record_manage = 0x7f08015f;
        public static final int str_weiyun_operation_select_delete = 0x7f080164;
        public static final int str_weiyun_operation_select_download = 0x7f080163;
        public static final int str_weiyun_operation_select_return = 0x7f080165;
        public static final int str_weiyun_operation_select_upload = 0x7f080161;
        public static final int str_weiyun_thumb = 0x7f080166;
        public static final int str_wpa_input_uin = 0x7f08018a;
        public static final int summary = 0x7f080102;
        public static final int summary_hint = 0x7f080105;
        public static final int targetUrl = 0x7f080103;
        public static final int targetUrl_hint = 0x7f080104;
        public static final int tipAgree = 0x7f0800ad;
        public static final int tipAmount = 0x7f0800ae;
        public static final int tipConsume = 0x7f0800af;
        public static final int tipConvert = 0x7f0800b2;
        public static final int tipLoginQQ = 0x7f0800b3;
        public static final int tipLoginWeibo = 0x7f0800b4;
        public static final int tipRelogin = 0x7f0800a8;
        public static final int tipReloginOk = 0x7f0800a9;
        public static final int tipRestoreOk = 0x7f0800a7;
        public static final int tip_contact = 0x7f080191;
        public static final int tip_contact_detail = 0x7f080192;
        public static final int tip_gu_info = 0x7f080190;
        public static final int tip_how2shareimg2zone = 0x7f080194;
        public static final int tip_local_not_gibo = 0x7f0800ba;
        public static final int tip_local_not_good_zip = 0x7f0800bb;
        public static final int tip_local_sgf_back = 0x7f0800b8;
        public static final int tip_local_unzipped = 0x7f0800bc;
        public static final int tip_need_to_login = 0x7f08018f;
        public static final int title = 0x7f0800f6;
        public static final int title_activity_auth = 0x7f080110;
        public static final int title_activity_main = 0x7f0800d6;
        public static final int title_activity_return = 0x7f08010f;
        public static final int title_hint = 0x7f0800f7;
        public static final int tv2energy = 0x7f0800b0;
        public static final int tvBackupTip = 0x7f0800a1;
        public static final int tvBackupTipVip = 0x7f0800a2;
        public static final int tvBackupWarn = 0x7f0800a3;
        public static final int tvDonate = 0x7f0800ac;
        public static final int tvRestoreTip = 0x7f0800a5;
        public static final int tvRestoreTipVip = 0x7f0800a6;
        public static final int tvRestoreWarn = 0x7f0800a4;
        /**
         * The txt* numbers in names don't map to values by arithmetic. txt1 is 0x7f080074, and txt1 +
         * 26 gives 0x7f08008e, which is txt28; txt27 is 0x7f08008f.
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
         * txt38 (0x7f080099) is one above txt39 (0x7f080098); there is no txt37 field.
         */
        public static final int txt38 = 0x7f080099;
        public static final int txt39 = 0x7f080098;
        public static final int txt4 = 0x7f080077;
        public static final int txt5 = 0x7f080078;
        public static final int txt6 = 0x7f080079;
        public static final int txt7 = 0x7f08007a;
        public static final int txt8 = 0x7f08007b;
        public static final int txt9 = 0x7f08007c;
        public static final int type = 0x7f080106;
        public static final int typeItemBoard = 0x7f080196;
        public static final int typeItemExam = 0x7f080197;
        public static final int type_hint = 0x7f080107;
        public static final int unregister_from_weixin = 0x7f080155;
        public static final int url = 0x7f080108;
        public static final int url_hint = 0x7f080109;
        public static final int use_default = 0x7f0800e5;
        public static final int verify_password_null_tip = 0x7f080123;
        public static final int vip_help_howmuch1 = 0x7f08019b;
        public static final int vip_help_howmuch2 = 0x7f08019c;
        public static final int vip_help_relogin = 0x7f08019d;
        public static final int vip_notify_relogin = 0x7f08019e;
        public static final int vip_safecode = 0x7f080199;
        public static final int vip_safecode2 = 0x7f08019a;
        public static final int vip_welcome = 0x7f080198;
    }

    /**
     * Style ids, all 0x7f09____, passed where a theme or style resource is expected. Java field names
     * cannot hold dots, so a dotted style name appears here with underscores; refer to the field
     * exactly as written.
     */
    public static final class style {
        public static final int Activity_Padding_Style = 0x7f090026;
        /**
         * AppBaseTheme (0x7f090000) and AppTheme (0x7f090001) are two separate style ids.
         */
        public static final int AppBaseTheme = 0x7f090000;
        public static final int AppTheme = 0x7f090001;
        public static final int BalanceDialog = 0x7f090019;
        public static final int ChattingUIContent = 0x7f09001f;
        public static final int ChattingUISplit = 0x7f09001e;
        public static final int ChattingUISystem = 0x7f090022;
        public static final int ChattingUIThumbnail = 0x7f090020;
        public static final int ChattingUIWordCount = 0x7f090021;
        public static final int ChoicePreferenceButton = 0x7f09001d;
        public static final int DataSheetAnimation = 0x7f090023;
        public static final int DemoMainActivity_Button_Style = 0x7f090025;
        public static final int DemoMainActivity_Button_Title_Style = 0x7f090024;
        public static final int Dialog_Fullscreen = 0x7f09001b;
        public static final int NavPage = 0x7f09001c;
        public static final int QQShare_RadioBtn_Style = 0x7f090027;
        public static final int TextAppearance = 0x7f090017;
        public static final int TextAppearance_Small = 0x7f090018;
        public static final int Theme_UPPay = 0x7f090004;
        public static final int noBgFullScreen = 0x7f090028;
        /**
         * The payeco_* styles span 0x7f090005 to 0x7f090016 with Theme_UPPay at 0x7f090004 just before
         * them; their order carries no meaning that code may rely on.
         */
        public static final int payeco_applicationBgStyle = 0x7f090007;
        public static final int payeco_fullHeightDialog = 0x7f090006;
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
