package com.solvatra.weiqi;

/**
 * Color resource IDs (type byte 0x0a). These are not ARGB colors. Passed straight to a Paint or
 * setTextColor, white = 0x7f0a000b would draw with alpha 0x7f, about half opaque, and RGB
 * 0x0a000b, which is near black. Resolve each one through Resources.getColor first.
 */
public final class R$color {
		public static final int com_sina_weibo_sdk_blue = 0x7f0a0000;
		public static final int com_sina_weibo_sdk_loginview_text_color = 0x7f0a0001;
		/**
		 * Fields are grouped by name, not by index: white is entry 0x0b while
		 * whiteStoneHighlightColor is 0x21.
		 */
		public static final int white = 0x7f0a000b;
		public static final int whiteStoneHighlightColor = 0x7f0a0021;
		public static final int list_backgroud_color = 0x7f0a000c;
		public static final int title_color = 0x7f0a000d;
		public static final int content_color = 0x7f0a000e;
		public static final int black = 0x7f0a000f;
		public static final int blue = 0x7f0a0010;
		public static final int grey = 0x7f0a0011;
		public static final int darkgrey = 0x7f0a0012;
		public static final int toasterro = 0x7f0a0013;
		public static final int lightgrey = 0x7f0a0014;
		public static final int semitransparent = 0x7f0a0015;
		public static final int lightransparent = 0x7f0a0016;
		public static final int transparent = 0x7f0a0017;
		public static final int navpage = 0x7f0a0018;
		public static final int payeco_textColorGrayTwo = 0x7f0a0002;
		public static final int payeco_textColorWhite = 0x7f0a0003;
		public static final int payeco_textColorBlack = 0x7f0a0004;
		public static final int payeco_textColorYellow = 0x7f0a0005;
		public static final int payeco_textColorBlue = 0x7f0a0006;
		public static final int payeco_titleTextColor = 0x7f0a0007;
		public static final int payeco_tipsTextColor = 0x7f0a0008;
		public static final int payeco_hintTextColor = 0x7f0a0009;
		public static final int payeco_bgColor = 0x7f0a000a;
		public static final int textColor = 0x7f0a001a;
		public static final int shadowColor = 0x7f0a001b;
		public static final int boardColor = 0x7f0a001c;
		public static final int boardLineColor = 0x7f0a001d;
		public static final int blackStoneColor = 0x7f0a001e;
		public static final int blackStoneHighlightColor = 0x7f0a001f;
		public static final int transparentColor = 0x7f0a0019;
		public static final int whiteStoneColor = 0x7f0a0020;
		public static final int crossCursorColor = 0x7f0a0022;
		public static final int mm_actbtn_text = 0x7f0a0023;
		public static final int mm_btn_text = 0x7f0a0024;
		public static final int mm_choice_text_color = 0x7f0a0025;
		public static final int mm_hyper_text = 0x7f0a0026;
		public static final int mm_list_textcolor_one = 0x7f0a0027;
		public static final int mm_list_textcolor_time = 0x7f0a0028;
		public static final int mm_list_textcolor_two = 0x7f0a0029;
		public static final int mm_pref_summary = 0x7f0a002a;
		public static final int mm_pref_title = 0x7f0a002b;
		public static final int mm_style_one_btn_text = 0x7f0a002c;
		public static final int mm_style_two_btn_text = 0x7f0a002d;
		public static final int mm_title_btn_text = 0x7f0a002e;
	}
