package com.example.advertisement;

/**
 * View IDs, type 0x0f. findViewById returns null when the inflated layout holds no view with the
 * given ID, so every ID used must exist in the layout actually shown. Values are unique within
 * this class but listed in no numeric order.
 */
public final class R$id {
	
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
