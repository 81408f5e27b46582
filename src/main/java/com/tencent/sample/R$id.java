package com.tencent.sample;

/**
 * View ids, all 0x7f0f____. findViewById finds a view only if its layout declares the same id, so
 * a value changed here without the resource table breaks lookups silently, returning null. These
 * are compile-time constants copied into callers and usable as switch case labels; callers built
 * earlier keep the old number until rebuilt.
 */
public final class R$id {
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
