package com.example.advertisement;

public final class R {
    /**
     * Each value packs three fields: the package byte 0x7f on top, the resource type 0x0b next, and a
     * 16-bit entry index below. So 0x7f0b0023 is entry 35 of type 0x0b. These are compile-time
     * constants, so Java copies them into every class that reads them, and every user must be rebuilt
     * after one changes.
     */
    public static final class array {
        /**
         * Entries run 0x0000 to 0x0023 without gaps, in the order declared here.
         */
        public static final int payeco_month=0x7f0b0000;
        public static final int province_item=0x7f0b0001;
        public static final int beijin_province_item=0x7f0b0002;
        public static final int tianjin_province_item=0x7f0b0003;
        public static final int heibei_province_item=0x7f0b0004;
        public static final int shanxi1_province_item=0x7f0b0005;
        public static final int neimenggu_province_item=0x7f0b0006;
        public static final int liaoning_province_item=0x7f0b0007;
        public static final int jilin_province_item=0x7f0b0008;
        public static final int heilongjiang_province_item=0x7f0b0009;
        public static final int shanghai_province_item=0x7f0b000a;
        public static final int jiangsu_province_item=0x7f0b000b;
        public static final int zhejiang_province_item=0x7f0b000c;
        public static final int anhui_province_item=0x7f0b000d;
        public static final int fujian_province_item=0x7f0b000e;
        public static final int jiangxi_province_item=0x7f0b000f;
        public static final int shandong_province_item=0x7f0b0010;
        public static final int henan_province_item=0x7f0b0011;
        public static final int hubei_province_item=0x7f0b0012;
        public static final int hunan_province_item=0x7f0b0013;
        public static final int guangdong_province_item=0x7f0b0014;
        public static final int guangxi_province_item=0x7f0b0015;
        public static final int hainan_province_item=0x7f0b0016;
        public static final int chongqing_province_item=0x7f0b0017;
        public static final int sichuan_province_item=0x7f0b0018;
        public static final int guizhou_province_item=0x7f0b0019;
        public static final int yunnan_province_item=0x7f0b001a;
        public static final int xizang_province_item=0x7f0b001b;
        public static final int shanxi2_province_item=0x7f0b001c;
        public static final int gansu_province_item=0x7f0b001d;
        public static final int qinghai_province_item=0x7f0b001e;
        public static final int linxia_province_item=0x7f0b001f;
        public static final int xinjiang_province_item=0x7f0b0020;
        public static final int hongkong_province_item=0x7f0b0021;
        public static final int aomen_province_item=0x7f0b0022;
        public static final int taiwan_province_item=0x7f0b0023;
    }

    /**
     * Values are out of declaration order (White is 0x0003, Black 0x0004), so never derive one color
     * from its neighbour.
     */
    public static final class color {
        public static final int payeco_textColorBlack=0x7f0a0004;
        public static final int payeco_textColorWhite=0x7f0a0003;
        public static final int payeco_textColorGrayTwo=0x7f0a0002;
        public static final int payeco_textColorBlue=0x7f0a0006;
        public static final int payeco_textColorYellow=0x7f0a0005;
        public static final int payeco_hintTextColor=0x7f0a0009;
        public static final int payeco_tipsTextColor=0x7f0a0008;
        public static final int payeco_titleTextColor=0x7f0a0007;
        public static final int payeco_bgColor=0x7f0a000a;
    }

    /**
     * Entries 0x0009 to 0x0011 of type 0x07 run without gaps in declaration order, and each must stay
     * unique in this class.
     */
    public static final class dimen {
        public static final int payeco_smaller_textsize=0x7f070009;
        public static final int payeco_small_textsize=0x7f07000a;
        public static final int payeco_normal_textsize=0x7f07000b;
        public static final int payeco_middle_textsize=0x7f07000c;
        public static final int payeco_large_textsize=0x7f07000d;
        public static final int payeco_larger_textsize=0x7f07000e;
        public static final int payeco_button_textsize=0x7f07000f;
        public static final int payeco_pw_textsize=0x7f070010;
        public static final int payeco_pwkeyboard_button_textsize=0x7f070011;
    }

    /**
     * Drawable entries of type 0x02, listed out of numeric order; 0x7f0200fe, for example, is entry
     * 254. The platform resolves a drawable by this number alone. A value that no longer matches the
     * packaged table loads whatever image holds that index, or throws Resources.NotFoundException if
     * none does.
     */
    public static final class drawable {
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

    /**
     * View IDs, type 0x0f. findViewById returns null when the inflated layout holds no view with the
     * given ID, so every ID used must exist in the layout actually shown. Values are unique within
     * this class but listed in no numeric order.
     */
    public static final class id {
	
        public static final int listView=0x7f0f0162;
        /**
         * btelephone (0x0030) and telephone (0x02da) are different IDs, and a lookup with one never
         * returns the view tagged with the other. The same holds for bvgoodsName/goodsName and
         * bvmoney/amount.
         */
        public static final int btelephone=0x7f0f0030;
        public static final int phone_layout=0x7f0f002f;
        public static final int goods_info=0x7f0f0033;
        public static final int goods_info_bg=0x7f0f0032;
        public static final int scrollView=0x7f0f0031;
        public static final int bvgoodsName=0x7f0f0034;
        public static final int bvmoney=0x7f0f0035;
        /**
         * btn_back is 0x02db, between telephone and goodsName, not with the b-prefixed IDs at 0x002f
         * to 0x003f.
         */
        public static final int btn_back=0x7f0f02db;
        public static final int bd_usernamelayout=0x7f0f0036;
        public static final int bv_username=0x7f0f0037;
        public static final int bd_check=0x7f0f0038;
        public static final int bd_text1=0x7f0f0039;
        public static final int bv_balance=0x7f0f003a;
        public static final int bv_showex=0x7f0f003b;
        public static final int bv_showhide=0x7f0f003c;
        public static final int about=0x7f0f003d;
        public static final int blistView=0x7f0f003e;
        public static final int bp_btn_submit=0x7f0f003f;

        /**
         * The payeco IDs below span 0x02de to 0x039a. Declaration order says nothing about numeric
         * order, so a run of views cannot be taken from the first line to the last.
         */
        public static final int payeco_bank_view=0x7f0f0331;
        public static final int payeco_rcYixiantongInputLayout1=0x7f0f0349;
        public static final int payeco_bt_to_pay=0x7f0f0316;
        public static final int payeco_riskControl_yixiantong_tv1=0x7f0f034a;
        public static final int payeco_riskControl_yixiantong_edit1=0x7f0f034b;
        public static final int payeco_cqp_pan_tv=0x7f0f032f;
        public static final int payeco_cqpbindPanEditLayout=0x7f0f032e;
        public static final int payeco_bt_confirmPay=0x7f0f0392;
        public static final int payeco_cqpAuth_checkbox_layout=0x7f0f038c;
        public static final int payeco_cqpAuth_year_edit=0x7f0f0388;
        public static final int payeco_oldUser_inputLayout=0x7f0f030e;
        public static final int payeco_cqpAuth_cvn2_edit=0x7f0f038a;
        public static final int payeco_riskControl_province_spinner2=0x7f0f0365;
        public static final int payeco_riskControl_city_spinner2=0x7f0f0366;
        public static final int payeco_close_webview_tv=0x7f0f0396;
        public static final int payeco_riskControl_mobileNum_edit1=0x7f0f034f;
        /**
         * Suffix-1 and suffix-2 riskControl names are separate IDs: mobileNum_edit1 is 0x034f and
         * mobileNum_edit2 is 0x0376. A lookup with one never returns the view tagged with the other.
         */
        public static final int payeco_riskControl_mobileNum_edit2=0x7f0f0376;
        public static final int payeco_rcBenifitNameInputLayout2=0x7f0f0367;
        public static final int payeco_riskControl_takephototips_tv1=0x7f0f0355;
        public static final int payeco_riskControl_address_tv2=0x7f0f036e;
        public static final int payeco_riskControl_idCardPhoto_tv1=0x7f0f0356;
        public static final int payeco_riskControl_address_edit2=0x7f0f036f;
        public static final int payeco_creditLayout=0x7f0f0384;
        public static final int payeco_riskControl_mobileMac_tv2=0x7f0f0378;
        public static final int payecoReadProtocolWebView=0x7f0f0397;
        public static final int payeco_rcUserNameInputLayout1=0x7f0f0333;
        public static final int payecoReadProLoadingView=0x7f0f039a;
        public static final int telephone=0x7f0f02da;
        public static final int payeco_rcYixiantongInputLayout2=0x7f0f0370;
        /**
         * Digit key IDs are not one contiguous run. payeco_digit_display_1 to _3 sit among them, and
         * payeco_digit_0 (0x02f1) follows payeco_digit_9. For example, payeco_digit_1 + 4 gives
         * 0x02eb, which is payeco_digit_5, not _4 (0x02ea). Map keys by name, never by arithmetic.
         */
        public static final int payeco_digit_0=0x7f0f02f1;
        public static final int payeco_cqpAuth_readProtocol=0x7f0f038f;
        public static final int payeco_riskControl_getMobileMac_bt1=0x7f0f0353;
        public static final int payeco_riskControl_mobileMac_edit1=0x7f0f0352;
        public static final int payeco_cqp_pan_edit=0x7f0f0330;
        public static final int payeco_rcMobileInputLayout1=0x7f0f034c;
        public static final int payeco_waitHttpResDialog=0x7f0f0394;
        public static final int payeco_payInputLayout=0x7f0f032d;
        public static final int payeco_character_keyboard=0x7f0f02f7;
        public static final int payeco_use_cqpAuth=0x7f0f0314;
        public static final int payecoReadProLoadingLayout=0x7f0f0399;
        public static final int payeco_digit_clear=0x7f0f02f3;
        public static final int payeco_riskControl_mobileNum_tv1=0x7f0f034e;
        public static final int payeco_supportBank=0x7f0f030a;
        public static final int payeco_riskControl_yixiantong_edit2=0x7f0f0372;
        public static final int payeco_riskControl_idCardPhoto_view1=0x7f0f0358;
        public static final int payeco_riskControl_mobileMac_edit2=0x7f0f0379;
        public static final int payeco_keyboardBodyLayout=0x7f0f02e4;
        public static final int payeco_rcIdCardPhotoInputLayout1=0x7f0f0354;
        public static final int payeco_paystep_solid=0x7f0f0328;
        public static final int payeco_close_webview_bt=0x7f0f0398;
        public static final int payeco_paystep_lime=0x7f0f0327;
        public static final int payeco_bt_confirmRiskControl=0x7f0f0391;
        public static final int payeco_riskControl_address_edit1=0x7f0f0348;
        public static final int payeco_rcMobileMacInputLayout1=0x7f0f0350;
        public static final int payeco_riskControl_benifitName_edit1=0x7f0f0342;
        public static final int payeco_riskControl_province_spinner1=0x7f0f033e;
        public static final int payeco_rcMobileNumInputLayout1=0x7f0f034d;
        public static final int payeco_riskControl_benifitName_edit2=0x7f0f0369;
        public static final int payeco_rcMobileMacInputLayout2=0x7f0f0377;
        /**
         * The suffix-1 riskControl IDs lie within 0x0333 to 0x0358, just after this one (0x0332). The
         * suffix-2 IDs lie within 0x035a to 0x037f, after payeco_secondRiskControl_layout (0x0359).
         */
        public static final int payeco_firstRiskControl_layout=0x7f0f0332;
        public static final int payeco_digitBodyLayout=0x7f0f02e5;
        public static final int payeco_old_pay_panBank_tv=0x7f0f0310;
        public static final int payeco_riskControl_idNum_edit2=0x7f0f0362;
        public static final int payeco_digit_1=0x7f0f02e7;
        public static final int payeco_riskControl_takephototips_tv2=0x7f0f037c;
        public static final int payeco_riskControl_idNum_tv2=0x7f0f0361;
        public static final int payeco_rcIdCardPhotoInputLayout2=0x7f0f037b;
        public static final int payeco_riskControl_idCardPhoto_view2=0x7f0f037f;
        public static final int payeco_rcAddressInputLayout2=0x7f0f036d;
        public static final int payeco_riskControl_address_tv1=0x7f0f0347;
        public static final int payeco_keyboardButtonLayout=0x7f0f02f4;
        public static final int payeco_riskControl_bankAddr_tv1=0x7f0f033d;
        public static final int payeco_rcAddressInputLayout1=0x7f0f0346;
        public static final int payeco_keyboard_type=0x7f0f02f5;
        public static final int payeco_riskControl_getMobileMac_bt2=0x7f0f037a;
        public static final int payeco_symbol_keyboard=0x7f0f02f8;
        public static final int payeco_riskControl_idType_tv1=0x7f0f0337;
        public static final int payeco_riskControl_photoDesc_tv1=0x7f0f0344;
        public static final int payeco_digit_display_1=0x7f0f02e6;
        public static final int payeco_keyboard_password=0x7f0f02e3;
        public static final int payeco_riskControl_bankAddr_tv2=0x7f0f0364;
        public static final int payeco_riskControl_benifitName_tv2=0x7f0f0368;
        public static final int payeco_riskControl_idCardPhoto_tv2=0x7f0f037d;
        public static final int payeco_rcBankAddrInputLayout1=0x7f0f033c;
        public static final int payeco_paystep_tip=0x7f0f0329;
        public static final int payeco_riskControl_idNum_edit1=0x7f0f033b;
        public static final int payeco_keyboard_editText=0x7f0f02e2;
        public static final int payeco_riskControl_mobileNum_tv2=0x7f0f0375;
        public static final int payeco_riskControl_city_spinner1=0x7f0f033f;
        public static final int payeco_riskControl_photoDesc_edit1=0x7f0f0345;
        public static final int payeco_bt_to_cancelPay=0x7f0f0315;
        public static final int payeco_rcIdTypeInputLayout1=0x7f0f0336;
        public static final int payeco_riskControl_photoDesc_edit2=0x7f0f036c;
        /**
         * payeco_keyboard also names a layout (0x7f0300a9) and a string (0x7f080054). The type byte
         * keeps the three values apart, so this ID never stands in for the layout of the same name.
         */
        public static final int payeco_keyboard=0x7f0f02e1;
        public static final int payeco_old_pay_panBank_layout=0x7f0f030f;
        public static final int payeco_rcUserNameInputLayout2=0x7f0f035a;
        public static final int payeco_paystep_third=0x7f0f0301;
        public static final int payeco_cqp_authPin_edit=0x7f0f0383;
        public static final int payeco_digit_6=0x7f0f02ed;
        public static final int payeco_cqpAuth_cvn2_tv=0x7f0f0389;
        public static final int payeco_digit_5=0x7f0f02eb;
        public static final int payeco_digit_4=0x7f0f02ea;
        public static final int payeco_rcBenifitNameInputLayout1=0x7f0f0340;
        public static final int payeco_plugin_toastInfo=0x7f0f0393;
        public static final int payeco_rcPhotoDescInputLayout2=0x7f0f036a;
        public static final int payeco_digit_9=0x7f0f02f0;
        public static final int payeco_paystep_first=0x7f0f02ff;
        public static final int payeco_riskControl_userName_edit2=0x7f0f035c;
        public static final int payeco_cqpAuth_month_edit=0x7f0f0387;
        public static final int payeco_popupwindow_prompt_layout=0x7f0f032a;
        public static final int payeco_rcIdNumInputLayout1=0x7f0f0339;
        public static final int payeco_riskControl_idType_spinner2=0x7f0f035f;
        public static final int payeco_digit_8=0x7f0f02ef;
        public static final int payeco_digit_display_2=0x7f0f02ec;
        public static final int payeco_rcMobileInputLayout2=0x7f0f0373;
        public static final int payeco_riskControl_userName_tv1=0x7f0f0334;
        public static final int payeco_digit_3=0x7f0f02e9;
        public static final int payeco_new_pay_pan_edit=0x7f0f030d;
        public static final int payeco_rcPhotoDescInputLayout1=0x7f0f0343;
        public static final int payeco_digit_2=0x7f0f02e8;
        public static final int payeco_keyboardLayout=0x7f0f02de;
        public static final int payeco_rcIdNumInputLayout2=0x7f0f0360;
        public static final int payeco_keyboardTips=0x7f0f02e0;
        public static final int payeco_popupwindow_list=0x7f0f032c;
        public static final int payeco_riskControl_photoDesc_tv2=0x7f0f036b;
        public static final int payeco_digit_7=0x7f0f02ee;
        public static final int payeco_paystep_second=0x7f0f0300;
        public static final int payeco_riskControl_yixiantong_tv2=0x7f0f0371;
        public static final int payeco_riskControl_idType_spinner1=0x7f0f0338;
        public static final int payeco_payResultLayout=0x7f0f0317;
        public static final int payeco_progressBar=0x7f0f0395;
        public static final int payeco_digit_display_3=0x7f0f02f2;
        public static final int payeco_keyboardKey=0x7f0f02df;
        public static final int payeco_popupwindow_prompt=0x7f0f032b;
        public static final int payeco_spinner_list_item=0x7f0f02fc;
        public static final int payeco_loadingTextView=0x7f0f02fe;
        public static final int payeco_riskControl_userName_tv2=0x7f0f035b;
        public static final int payeco_rcIdTypeInputLayout2=0x7f0f035d;
        public static final int payeco_rcMobileNumInputLayout2=0x7f0f0374;
        public static final int payeco_riskControl_idNum_tv1=0x7f0f033a;
        public static final int payeco_loadingIconView=0x7f0f02fd;
        public static final int payeco_cqpAuthPinInputLayout=0x7f0f0381;
        public static final int payeco_newUser_inputLayout=0x7f0f030b;
        public static final int payeco_secondRiskControl_layout=0x7f0f0359;
        public static final int payeco_riskControl_idType_tv2=0x7f0f035e;
        public static final int payeco_riskControl_mobileMac_tv1=0x7f0f0351;
        public static final int payeco_old_pay_pan_edit=0x7f0f0311;
        public static final int amount=0x7f0f02dd;
        public static final int goodsName=0x7f0f02dc;
        public static final int payeco_bt_back_merchant=0x7f0f0326;
        public static final int payeco_bt_cancelRiskControl=0x7f0f0390;
        public static final int payeco_cb_open_cqpAuth=0x7f0f038d;
        public static final int payeco_close_creditInfo=0x7f0f02fb;
        public static final int payeco_confirm_keyboard=0x7f0f02f9;
        public static final int payeco_cqpAuth_confirm_layout=0x7f0f038b;
        public static final int payeco_cqp_authPin_tv=0x7f0f0382;
        public static final int payeco_cqp_authValidate_tv=0x7f0f0386;
        public static final int payeco_credit_info=0x7f0f0385;
        public static final int payeco_digit_keyboard=0x7f0f02f6;
        public static final int payeco_new_pay_pan_tv=0x7f0f030c;
        public static final int payeco_old_pay_usecqp_layout=0x7f0f0313;
        public static final int payeco_orderDetailLayout=0x7f0f02fa;
        /**
         * payeco_orderDetail_* fill 0x0302 to 0x0309 and payeco_payResult_* fill 0x0318 to 0x0325.
         * Within each field the IDs run layout, tv, edit; for example, payeco_orderDetail_orderId_*
         * are 0x0302, 0x0303 and 0x0304.
         */
        public static final int payeco_orderDetail_orderAmt_edit=0x7f0f0309;
        public static final int payeco_orderDetail_orderAmt_tv=0x7f0f0308;
        public static final int payeco_orderDetail_orderDesc_edit=0x7f0f0307;
        public static final int payeco_orderDetail_orderDesc_layout=0x7f0f0305;
        public static final int payeco_orderDetail_orderDesc_tv=0x7f0f0306;
        public static final int payeco_orderDetail_orderId_edit=0x7f0f0304;
        public static final int payeco_orderDetail_orderId_layout=0x7f0f0302;
        public static final int payeco_orderDetail_orderId_tv=0x7f0f0303;
        public static final int payeco_payResult_failReason_edit=0x7f0f0325;
        public static final int payeco_payResult_failReason_tv=0x7f0f0324;
        public static final int payeco_payResult_merchantName_edit=0x7f0f031a;
        public static final int payeco_payResult_merchantName_layout=0x7f0f0318;
        public static final int payeco_payResult_merchantName_tv=0x7f0f0319;
        public static final int payeco_payResult_orderAmt_edit=0x7f0f031e;
        public static final int payeco_payResult_orderAmt_tv=0x7f0f031d;
        public static final int payeco_payResult_orderId_edit=0x7f0f031c;
        public static final int payeco_payResult_orderId_tv=0x7f0f031b;
        public static final int payeco_payResult_orderTime_edit=0x7f0f0320;
        public static final int payeco_payResult_orderTime_tv=0x7f0f031f;
        public static final int payeco_payResult_payState_edit=0x7f0f0322;
        public static final int payeco_payResult_payState_tv=0x7f0f0321;
        public static final int payeco_payResult_reasonlayout=0x7f0f0323;
        public static final int payeco_quickPayChangeCard=0x7f0f0312;
        public static final int payeco_rcBankAddrInputLayout2=0x7f0f0363;
        public static final int payeco_riskControl_benifitName_tv1=0x7f0f0341;
        public static final int payeco_riskControl_idCardPhoto_img1=0x7f0f0357;
        public static final int payeco_riskControl_idCardPhoto_img2=0x7f0f037e;
        public static final int payeco_riskControl_userName_edit1=0x7f0f0335;
        public static final int payeco_tv_open_cqpAuth=0x7f0f038e;
        public static final int payeco_unIvrLayout=0x7f0f0380;
    }

    /**
     * Layout resources, type 0x03. payeco_keyboard (0x00a9) through payeco_plugin_webview (0x00b6) run
     * without gaps in declaration order, while balance_view, main and pay_view stand apart.
     */
    public static final class layout {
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

    /**
     * String resources, type 0x08. app_name is entry 3 and txt39 is entry 0x0098 (152). Values follow
     * no single order, so look each name up directly.
     */
    public static final class string {
    	public static final int hello = 0x7f080073;

    	public static final int app_name = 0x7f080003;


    	public static final int payeco_app_name = 0x7f08000e;

    	public static final int payeco = 0x7f08000f;

    	public static final int payeco_loading = 0x7f080010;

    	public static final int payeco_submiting = 0x7f080011;
	
    	public static final int payeco_prompt = 0x7f080019;

    	public static final int payeco_networkError = 0x7f08001a;

    	public static final int payeco_back_merchant = 0x7f080024;

    	/*
    	 * 支付结果提示
    	 */
    	public static final int payeco_pay_result_title = 0x7f080047;
	
    	public static final int payeco_pay_oldpan = 0x7f080035;

    	public static final int payeco_pay_pin_hint = 0x7f08003a;

    	public static final int payeco_pay_validate = 0x7f08003b;

    	public static final int payeco_pay_debit_hint = 0x7f080036;
	
    	public static final int payeco_pay_credit_hint = 0x7f080037;
	
    	public static final int payeco_pay_pin = 0x7f080039;
	
    	public static final int payeco_pay_cvn2_hint = 0x7f08003d;
	
    	public static final int payeco_pay_cvn2 = 0x7f08003c;
	
    	public static final int payeco_pay_credit_info = 0x7f08003e;
	
    	public static final int payeco_pay_idType = 0x7f080041;
	
    	public static final int payeco_pay_username = 0x7f080040;
	
    	public static final int payeco_pay_idtype_prompt = 0x7f080042;
	
    	public static final int payeco_pay_idNum = 0x7f080043;
	
    	public static final int payeco_select_province = 0x7f080045;
	
    	public static final int payeco_select_city = 0x7f080046;
	
    	public static final int payeco_pay_bank_address = 0x7f080044;
	
    	public static final int payeco_pay_photoDesc = 0x7f080049;
	
    	public static final int payeco_pay_benifitName = 0x7f080048;
	
    	public static final int payeco_pay_address = 0x7f08004a;
	
    	public static final int payeco_pay_yixiantong = 0x7f08004b;
	
    	public static final int payeco_pay_idcard_photo = 0x7f08004d;
	
    	public static final int payeco_takepickture_tips = 0x7f08004c;
	
    	public static final int payeco_scale_picture = 0x7f08004f;
	
    	public static final int payeco_get_photo_fail = 0x7f08004e;
	
    	public static final int payeco_pay_bindMobileNum = 0x7f080050;
	
    	public static final int payeco_pay_mobileMac = 0x7f080051;
	
    	public static final int payeco_pay_regetmobilemac = 0x7f080052;
	
    	public static final int payeco_pay_reget_success = 0x7f080053;
	
    	/*
    	 * 软键盘
    	 */
    	public static final int payeco_keyboard = 0x7f080054;
	
    	/**
    	 * The payeco_keyboard_* strings run 0x0054 to 0x005d in declaration order.
    	 */
    	public static final int payeco_keyboard_tips = 0x7f080055;
	
    	public static final int payeco_keyboard_digital = 0x7f080056;
	
    	public static final int payeco_keyboard_character = 0x7f080057;
	
    	public static final int payeco_keyboard_symbol = 0x7f080058;
	
    	public static final int payeco_keyboard_confirm = 0x7f080059;
	
    	public static final int payeco_keyboard_delete = 0x7f08005a;
	
    	public static final int payeco_keyboard_edit_hint = 0x7f08005b;

    	public static final int payeco_keyboard_next = 0x7f08005c;

    	public static final int payeco_keyboard_pre = 0x7f08005d;

    	public static final int payeco_exit_app_msg = 0x7f08005e;
	
    	public static final int payeco_no_sdcard = 0x7f08005f;
	
    	public static final int payeco_get_mobilemac_fail = 0x7f080060;
	
    	public static final int payeco_close = 0x7f080061;
	
    	public static final int payeco_close_line = 0x7f080062;
	
    	public static final int payeco_next = 0x7f080063;

    	public static final int payeco_back = 0x7f080064;

    	public static final int payeco_cpq_tips = 0x7f080067;

    	public static final int payeco_changeCard = 0x7f080068;

    	public static final int payeco_cardType_tip = 0x7f080069;

    	/**
    	 * payeco_open_cpq (0x0065) and payeco_read_cpq_protocol (0x0066) come before payeco_cpq_tips
    	 * (0x0067) numerically, though declared after it.
    	 */
    	public static final int payeco_open_cpq = 0x7f080065;

    	public static final int payeco_read_cpq_protocol = 0x7f080066;
	
    	public static final int payeco_plugin_pay_success = 0x7f08006a;
	
    	public static final int payeco_plugin_pay_fail = 0x7f08006b;
	
    	public static final int payeco_plugin_pay_cancel = 0x7f08006c;
	
    	public static final int payeco_plugin_pay_wait_manualrisk = 0x7f08006d;
	
    	public static final int payeco_plugin_pay_exception= 0x7f08006e;
	
    	public static final int payeco_plugin_free_auth= 0x7f080071;

    	/*
    	 * Step help text 
    	 */
    	public static final int payeco_plugin_step_1= 0x7f08006f;
    	/**
    	 * payeco_plugin_step_3 is 0x0072, not step_2 + 1, because 0x0071 is payeco_plugin_free_auth.
    	 * Stepping through these texts by adding to step_1 would show the wrong text for step 3.
    	 */
    	public static final int payeco_plugin_step_2= 0x7f080070;
    	public static final int payeco_plugin_step_3= 0x7f080072;

    	/**
    	 * The exam_* strings fill 0x0004 to 0x000d, between app_name and payeco_app_name, though they
    	 * are declared in scattered places.
    	 */
    	public static final int exam_wylayout = 0x7f080007;
	
    	public static final int payeco_amount = 0x7f080020;

    	public static final int payeco_support_bank = 0x7f08001b;
	
    	public static final int exam_xlgy=0x7f080004;
	
    	public static final int exam_rbqy=0x7f080005;
	
    	public static final int exam_wgzs=0x7f080006;
	
    	public static final int payeco_order_detail=0x7f08001c;
	
    	public static final int payeco_order_detail_orderId=0x7f08001d;
	
    	public static final int payeco_order_detail_orderDesc=0x7f08001e;
	
    	public static final int payeco_order_detail_orderAmt=0x7f08001f;
	
    	public static final int payeco_order_detail_merchantName=0x7f080021;

    	public static final int payeco_order_detail_orderTime=0x7f080022;
	
    	public static final int payeco_pay_panType=0x7f080030;
	
    	public static final int payeco_pay_detail=0x7f080023;
	
    	public static final int payeco_confirm=0x7f08002c;
	
    	public static final int payeco_cancel=0x7f08002d;
	
    	public static final int payeco_commint_pay=0x7f08002e;
	
    	public static final int payeco_confirm_pay=0x7f08002f;
	
    	public static final int payeco_panType_debit=0x7f080031;
	
    	public static final int payeco_panType_credit=0x7f080032;
	
    	public static final int payeco_pay_state=0x7f080027;

    	public static final int exam_wymid=0x7f08000a;
	
    	public static final int exam_wytesuji=0x7f08000b;
	
    	// 支付结果对照语
	
    	public static final int payeco_pay_state_success=0x7f080029;
	
    	public static final int payeco_pay_state_fail=0x7f08002a;
	
    	public static final int payeco_payfail_desc=0x7f080028;
	
    	public static final int payeco_error_http_unknow_error=0x7f08002b;
	
    	public static final int exam_wywalk=0x7f080009;
	
    	public static final int exam_wyroutine=0x7f080008;
	
    	public static final int exam_wylife=0x7f08000d;
	
    	public static final int exam_wyyose=0x7f08000c;
	
    	/**
    	 * The payeco_error_* strings fill 0x0012 to 0x0018 in the order pan, pin, cvn2, mobliemac,
    	 * riskcontrol, idNum, moblieNum. Their index is no guide to declaration order.
    	 */
    	public static final int payeco_error_cvn2=0x7f080014;
	
    	public static final int payeco_error_idNum=0x7f080017;
	
    	public static final int payeco_error_moblieNum=0x7f080018;
	
    	public static final int payeco_error_mobliemac=0x7f080015;
	
    	public static final int payeco_error_pan=0x7f080012;
	
    	public static final int payeco_error_pin=0x7f080013;
	
    	public static final int payeco_error_riskcontrol=0x7f080016;
	
    	public static final int payeco_exit_pay=0x7f080025;
	
    	public static final int payeco_pay_debit_credit_hint=0x7f080038;
	
    	public static final int payeco_pay_pan=0x7f080034;
	
    	public static final int payeco_re_toPay=0x7f080026;
	
    	public static final int payeco_usecqp_tips=0x7f080033;
	
    	public static final int payeco_validate_cvn2_detail=0x7f08003f;
	
    	/**
    	 * txt1 to txt26 run from 0x0074 to 0x008d in step. After that, txt27 is 0x008f and txt28 is
    	 * 0x008e, and txt38 (0x0099) follows txt39 (0x0098). For example, txt1 + 26 gives 0x008e,
    	 * which is txt28, so pick each one by name.
    	 */
    	public static final int txt1=0x7f080074;
    	public static final int txt2=0x7f080075;
    	public static final int txt3=0x7f080076;
    	public static final int txt4=0x7f080077;
    	public static final int txt5=0x7f080078;
    	public static final int txt6=0x7f080079;
    	public static final int txt7=0x7f08007a;
    	public static final int txt8=0x7f08007b;
    	public static final int txt9=0x7f08007c;
    	public static final int txt10=0x7f08007d;
    	public static final int txt11=0x7f08007e;
    	public static final int txt12=0x7f08007f;
    	public static final int txt13=0x7f080080;
    	public static final int txt14=0x7f080081;
    	public static final int txt15=0x7f080082;
    	public static final int txt16=0x7f080083;
    	public static final int txt17=0x7f080084;
    	public static final int txt18=0x7f080085;
    	public static final int txt19=0x7f080086;
    	public static final int txt20=0x7f080087;
    	public static final int txt21=0x7f080088;
    	public static final int txt22=0x7f080089;
    	public static final int txt23=0x7f08008a;
    	public static final int txt24=0x7f08008b;
    	public static final int txt25=0x7f08008c;
    	public static final int txt26=0x7f08008d;
    	public static final int txt27=0x7f08008f;
    	public static final int txt28=0x7f08008e;
    	public static final int txt29=0x7f080090;
    	public static final int txt30=0x7f080091;
    	public static final int txt31=0x7f080092;
    	public static final int txt32=0x7f080093;
    	public static final int txt33=0x7f080094;
    	public static final int txt34=0x7f080095;
    	public static final int txt35=0x7f080096;
    	public static final int txt36=0x7f080097;
    	public static final int txt38=0x7f080099;
    	public static final int txt39=0x7f080098;
	
    }

    /**
     * Style resources, type 0x09, whose values follow no declaration order.
     */
    public static final class style {
        public static final int payeco_fullScreendialog=0x7f090005;

        public static final int payeco_fullHeightDialog=0x7f090006;

        public static final int payeco_applicationBgStyle=0x7f090007;

        public static final int payeco_pluginTitleLayout=0x7f090008;

        public static final int payeco_pluginTitleText=0x7f090009;

        public static final int payeco_pluginNormalText=0x7f09000a;

        public static final int payeco_pluginNormalText2=0x7f09000b;


        public static final int payeco_pluginNormalEditText=0x7f09000c;

        public static final int payeco_pluginPasswordButton=0x7f09000d;

        public static final int payeco_pluginNormalInputLayout=0x7f09000e;

        public static final int payeco_pluginNormalUnInputLayout=0x7f09000f;

        public static final int payeco_pluginNormalLayout=0x7f090010;

        public static final int payeco_pluginButtonSingle=0x7f090011;

        public static final int payeco_pluginConfirmButton=0x7f090012;

        public static final int payeco_pluginCancelButton=0x7f090013;

        public static final int payeco_pluginSpinnerButton=0x7f090014;

        public static final int payeco_keyboardButton=0x7f090015;

        public static final int payeco_keyboardDigitButton=0x7f090016;

        public static final int AppBaseTheme=0x7f090000;

        public static final int AppTheme=0x7f090001;

        public static final int Theme_UPPay=0x7f090004;
        public static final int BalanceDialog=0x7f090019;

        /**
         * An underscore here stands for a dot in the style name, so TextAppearance_Small is the style
         * TextAppearance.Small. By that name it inherits TextAppearance unless given an explicit
         * parent.
         */
        public static final int TextAppearance=0x7f090017;
        public static final int TextAppearance_Small=0x7f090018;
    }
}
