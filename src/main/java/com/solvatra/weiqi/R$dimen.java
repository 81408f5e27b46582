package com.solvatra.weiqi;

/**
 * Dimension resource IDs (type byte 0x07). Each field holds a handle, not a size.
 * getDimensionPixelSize returns the value scaled for the device, so the same ID yields different
 * pixel counts on screens of different density.
 */
public final class R$dimen {
		public static final int activity_horizontal_margin = 0x7f070000;
		public static final int activity_vertical_margin = 0x7f070001;
		public static final int com_sina_weibo_sdk_loginview_padding = 0x7f070003;
		public static final int com_sina_weibo_sdk_loginview_padding_left = 0x7f070004;
		public static final int com_sina_weibo_sdk_loginview_padding_right = 0x7f070005;
		public static final int com_sina_weibo_sdk_loginview_padding_top = 0x7f070006;
		public static final int com_sina_weibo_sdk_loginview_padding_bottom = 0x7f070007;
		public static final int com_sina_weibo_sdk_loginview_compound_drawable_padding = 0x7f070008;
		public static final int com_sina_weibo_sdk_loginview_text_size = 0x7f070002;
		public static final int margin_ = 0x7f070012;
		public static final int pading_ = 0x7f070013;
		public static final int btn_size = 0x7f070014;
		public static final int txt_size = 0x7f070015;
		public static final int line_height = 0x7f070016;
		public static final int qqshare_radioBtn_lable_width = 0x7f070017;
		public static final int qqshare_item_container_margin_top = 0x7f070018;
		public static final int qqshare_item_container_margin_left = 0x7f070019;
		public static final int qqshare_item_container_margin_right = 0x7f07001a;
		/**
		 * scoreViewMaxLines and scoreViewTextPadding share type 0x07 with the other fields here.
		 * They are therefore read through the dimension methods, not getInteger.
		 */
		public static final int scoreViewMaxLines = 0x7f070026;
		public static final int scoreViewTextPadding = 0x7f070027;
		public static final int payeco_normal_textsize = 0x7f07000b;
		public static final int payeco_small_textsize = 0x7f07000a;
		public static final int payeco_smaller_textsize = 0x7f070009;
		public static final int payeco_larger_textsize = 0x7f07000e;
		public static final int payeco_large_textsize = 0x7f07000d;
		public static final int payeco_middle_textsize = 0x7f07000c;
		public static final int payeco_pwkeyboard_button_textsize = 0x7f070011;
		public static final int payeco_pw_textsize = 0x7f070010;
		public static final int payeco_button_textsize = 0x7f07000f;
		public static final int LargeTextSize = 0x7f07001b;
		public static final int LargestTextSize = 0x7f070020;
		public static final int SmallTextSize = 0x7f07001e;
		public static final int SmallerTextSize = 0x7f07001f;
		public static final int BasicTextSize = 0x7f07001c;
		public static final int TitleTextSize = 0x7f07001d;
		public static final int ChattingTextSize = 0x7f070021;
		public static final int ChattingContentMinHeight = 0x7f070022;
		public static final int PreferenceItemHeight = 0x7f070023;
		public static final int ConversationItemHeight = 0x7f070024;
		public static final int LargeAvatarSize = 0x7f070025;
	}
