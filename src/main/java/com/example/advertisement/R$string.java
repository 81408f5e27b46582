package com.example.advertisement;

/**
 * String resources, type 0x08. app_name is entry 3 and txt39 is entry 0x0098 (152). Values follow
 * no single order, so look each name up directly.
 */
public final class R$string
{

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
