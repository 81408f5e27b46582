package com.tencent.sample;

/**
 * String ids, all 0x7f08____, passed to getString or setText. Each is a compile-time constant, so
 * callers keep the value they were built with. Several names repeat in other classes (btnBackup,
 * btnOrder, btnRestore, tv2energy, menu_settings), so the class in a reference decides whether it
 * is a string or a view id.
 */
public final class R$string {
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
