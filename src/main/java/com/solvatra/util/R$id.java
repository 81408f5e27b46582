package com.solvatra.util;

/**
 * View IDs, type 0x0f, for findViewById and similar lookups. A lookup returns null when the
 * current view tree has no view carrying that ID, so using an ID from a different layout fails
 * only at run time. The values are constant expressions, so javac copies them into callers, and
 * any change here needs those callers rebuilt.
 */
public final class R$id {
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
