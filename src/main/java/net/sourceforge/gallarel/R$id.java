package net.sourceforge.gallarel;

/**
 * All view IDs here carry type 0x0F; about, 2131689533, is 0x7F0F003D, entry 61. Because the type
 * byte differs from every other class, no value here can equal a layout, string or drawable ID.
 * findViewById with an ID absent from the current view tree returns null.
 */
public final class R$id {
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
