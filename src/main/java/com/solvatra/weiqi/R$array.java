package com.solvatra.weiqi;

/**
 * These are IDs for array resources, not the arrays. Each value packs three fields as 0xPPTTEEEE:
 * package byte 0x7f, type byte 0x0b for arrays, then a 16-bit entry index. For example, boardSizes
 * = 0x7f0b00c9 splits into package 0x7f, type 0x0b and entry 0x00c9 = 201. The contents come at
 * run time from Resources.getStringArray, getIntArray or obtainTypedArray.
 */
public final class R$array {
        /**
         * Fields are listed by name, but entry indexes are not in name order. Never derive one ID
         * from another by adding an offset. Here anhui_province_item is entry 0x0d, while the next
         * name, aomen_province_item, is entry 0x22.
         */
        public static final int anhui_province_item = 0x7f0b000d;
        public static final int aomen_province_item = 0x7f0b0022;
        /**
         * Most settings come as a pair: a display array and a matching _value array. The two are
         * separate resources with separate IDs, here 0x7f0b00b8 and 0x7f0b00b9. Mapping a chosen
         * label to its value by position works only while both arrays hold the same number of
         * items in the same order.
         */
        public static final int array_ai_dispBtnUndo = 0x7f0b00b8;
        public static final int array_ai_dispBtnUndo_value = 0x7f0b00b9;
        public static final int array_ai_dispDeadStep = 0x7f0b00ba;
        public static final int array_ai_dispDeadStep_value = 0x7f0b00bb;
        public static final int array_auto_enlarge_board = 0x7f0b0039;
        public static final int array_auto_enlarge_board_value = 0x7f0b003a;
        public static final int array_auto_next = 0x7f0b00bc;
        public static final int array_auto_next_value = 0x7f0b00bd;
        public static final int array_background = 0x7f0b00a2;
        public static final int array_background_value = 0x7f0b00a3;
        public static final int array_beep = 0x7f0b004b;
        public static final int array_beep_value = 0x7f0b004c;
        public static final int array_blink = 0x7f0b005b;
        public static final int array_blink_value = 0x7f0b005c;
        public static final int array_board_img = 0x7f0b0071;
        public static final int array_board_img_value = 0x7f0b0072;
        public static final int array_border_thick = 0x7f0b005f;
        public static final int array_border_thick_value = 0x7f0b0060;
        public static final int array_branch = 0x7f0b004d;
        public static final int array_branch_value = 0x7f0b004e;
        public static final int array_cali = 0x7f0b0051;
        public static final int array_cali_value = 0x7f0b0052;
        public static final int array_comment_as_btn = 0x7f0b007f;
        public static final int array_comment_as_btn_value = 0x7f0b0080;
        public static final int array_comment_as_switch_kifu = 0x7f0b009e;
        public static final int array_comment_as_switch_kifu_value = 0x7f0b009f;
        public static final int array_confirm_play = 0x7f0b0037;
        public static final int array_confirm_play_value = 0x7f0b0038;
        public static final int array_control_seq = 0x7f0b0073;
        public static final int array_control_seq_value = 0x7f0b0074;
        public static final int array_cursor = 0x7f0b003f;
        /**
         * array_cursor_duiyi (entry 0x41) is listed between array_cursor (0x3f) and
         * array_cursor_value (0x40) but is not numbered between them. Pairs must be looked up by
         * name, not by where they sit in the list.
         */
        public static final int array_cursor_duiyi = 0x7f0b0041;
        public static final int array_cursor_duiyi_value = 0x7f0b0042;
        public static final int array_cursor_value = 0x7f0b0040;
        public static final int array_digit = 0x7f0b0043;
        public static final int array_digit_hilight = 0x7f0b0096;
        public static final int array_digit_hilight_value = 0x7f0b0097;
        public static final int array_digit_red = 0x7f0b0098;
        public static final int array_digit_red_value = 0x7f0b0099;
        public static final int array_digit_value = 0x7f0b0044;
        public static final int array_enlarge_board = 0x7f0b003b;
        public static final int array_enlarge_board_value = 0x7f0b003c;
        public static final int array_findstone = 0x7f0b0045;
        public static final int array_findstone_value = 0x7f0b0046;
        public static final int array_fontcolor = 0x7f0b003d;
        public static final int array_fontcolor_value = 0x7f0b003e;
        public static final int array_icon_title = 0x7f0b00ae;
        public static final int array_icon_title_value = 0x7f0b00af;
        public static final int array_influ = 0x7f0b0077;
        public static final int array_influ_value = 0x7f0b0078;
        public static final int array_influ_way = 0x7f0b0079;
        public static final int array_influ_way_value = 0x7f0b007a;
        public static final int array_info_under_house = 0x7f0b00b4;
        public static final int array_info_under_house_value = 0x7f0b00b5;
        public static final int array_ink_border = 0x7f0b0063;
        public static final int array_ink_border_value = 0x7f0b0064;
        public static final int array_ink_color = 0x7f0b005d;
        public static final int array_ink_color_value = 0x7f0b005e;
        public static final int array_keep_quiz_or_study = 0x7f0b00bf;
        public static final int array_keep_quiz_or_study_value = 0x7f0b00c0;
        public static final int array_light = 0x7f0b0047;
        public static final int array_light_value = 0x7f0b0048;
        public static final int array_line_shadow = 0x7f0b00a0;
        public static final int array_line_shadow_value = 0x7f0b00a1;
        public static final int array_line_thick = 0x7f0b0061;
        public static final int array_line_thick_value = 0x7f0b0062;
        public static final int array_localzoomin = 0x7f0b0075;
        public static final int array_localzoomin_value = 0x7f0b0076;
        public static final int array_maxboard = 0x7f0b004f;
        public static final int array_maxboard_value = 0x7f0b0050;
        public static final int array_notify = 0x7f0b00ac;
        public static final int array_notify_value = 0x7f0b00ad;
        public static final int array_orifix = 0x7f0b006b;
        public static final int array_orifix_value = 0x7f0b006c;
        public static final int array_page = 0x7f0b0055;
        public static final int array_page2board = 0x7f0b0067;
        public static final int array_page2board_value = 0x7f0b0068;
        public static final int array_page_value = 0x7f0b0056;
        public static final int array_pass_dumb = 0x7f0b007d;
        public static final int array_pass_dumb_value = 0x7f0b007e;
        public static final int array_portfix = 0x7f0b0069;
        public static final int array_portfix_value = 0x7f0b006a;
        public static final int array_portstatus = 0x7f0b006d;
        public static final int array_portstatus_value = 0x7f0b006e;
        public static final int array_quiz_time = 0x7f0b00c1;
        public static final int array_quiz_time_value = 0x7f0b00c2;
        public static final int array_read_mode = 0x7f0b007b;
        public static final int array_read_mode_value = 0x7f0b007c;
        public static final int array_reload_by_wifi = 0x7f0b006f;
        public static final int array_reload_by_wifi_value = 0x7f0b0070;
        public static final int array_shake_btn = 0x7f0b0035;
        public static final int array_shake_btn_value = 0x7f0b0036;
        public static final int array_show_comment = 0x7f0b00c5;
        public static final int array_show_comment_value = 0x7f0b00c6;
        public static final int array_show_hc = 0x7f0b009c;
        public static final int array_show_hc_value = 0x7f0b009d;
        public static final int array_show_tag = 0x7f0b00c3;
        public static final int array_show_tag_value = 0x7f0b00c4;
        public static final int array_sound = 0x7f0b0049;
        public static final int array_sound_value = 0x7f0b004a;
        public static final int array_sprite_icon = 0x7f0b00b2;
        public static final int array_sprite_icon_value = 0x7f0b00b3;
        public static final int array_step_next = 0x7f0b009a;
        public static final int array_step_next_value = 0x7f0b009b;
        public static final int array_stone = 0x7f0b0059;
        public static final int array_stone2board = 0x7f0b0065;
        public static final int array_stone2board_value = 0x7f0b0066;
        public static final int array_stone_sound = 0x7f0b00a8;
        public static final int array_stone_sound_value = 0x7f0b00a9;
        public static final int array_stonesound2board = 0x7f0b00aa;
        public static final int array_stonesound2board_value = 0x7f0b00ab;
        public static final int array_style = 0x7f0b0053;
        public static final int array_style_value = 0x7f0b0054;
        public static final int array_text_color = 0x7f0b00a4;
        public static final int array_text_color_value = 0x7f0b00a5;
        public static final int array_use_odd_stone = 0x7f0b0057;
        public static final int array_use_odd_stone_value = 0x7f0b0058;
        public static final int array_version_info = 0x7f0b00b6;
        public static final int array_version_info_value = 0x7f0b00b7;
        public static final int array_volkey_func = 0x7f0b00a6;
        public static final int array_volkey_func_value = 0x7f0b00a7;
        public static final int array_year_icon = 0x7f0b00b0;
        public static final int array_year_icon_value = 0x7f0b00b1;
        public static final int beijin_province_item = 0x7f0b0002;
        /**
         * These static final int fields are compile-time constants, so their values are copied
         * into every class that uses them. A class built against other values keeps the old
         * numbers until it is rebuilt together with this one.
         */
        public static final int boardSizes = 0x7f0b00c9;
        public static final int capturesColumnsStrings = 0x7f0b00da;
        public static final int chongqing_province_item = 0x7f0b0017;
        public static final int chooseVariationColumnsStrings = 0x7f0b00dd;
        public static final int duiyi_list = 0x7f0b0090;
        public static final int engine_entries = 0x7f0b0024;
        public static final int engine_values = 0x7f0b0025;
        public static final int fav_list = 0x7f0b008f;
        public static final int fujian_province_item = 0x7f0b000e;
        public static final int furnace_order = 0x7f0b008d;
        public static final int furnace_order_statement = 0x7f0b008e;
        public static final int gansu_province_item = 0x7f0b001d;
        public static final int guangdong_province_item = 0x7f0b0014;
        public static final int guangxi_province_item = 0x7f0b0015;
        public static final int guizhou_province_item = 0x7f0b0019;
        public static final int hainan_province_item = 0x7f0b0016;
        public static final int handicaps = 0x7f0b00cb;
        public static final int heibei_province_item = 0x7f0b0004;
        public static final int heilongjiang_province_item = 0x7f0b0009;
        public static final int henan_province_item = 0x7f0b0011;
        public static final int hongkong_province_item = 0x7f0b0021;
        public static final int hubei_province_item = 0x7f0b0012;
        public static final int hunan_province_item = 0x7f0b0013;
        public static final int igs_array_adjust_only_ex = 0x7f0b00e0;
        public static final int igs_array_adjust_only_ex_value = 0x7f0b00e1;
        public static final int igs_array_chat_noti = 0x7f0b00e4;
        public static final int igs_array_chat_noti_value = 0x7f0b00e5;
        public static final int igs_array_toggle_invite = 0x7f0b00e2;
        public static final int igs_array_toggle_invite_value = 0x7f0b00e3;
        public static final int igs_array_invite_color = 0x7f0b00de;
        public static final int igs_array_invite_color_value = 0x7f0b00df;
        public static final int igs_array_autosave = 0x7f0b00e6;
        public static final int igs_array_autosave_value = 0x7f0b00e7;
        public static final int igs_array_pu = 0x7f0b00e8;
        public static final int igs_array_pu_value = 0x7f0b00e9;
        public static final int index_list = 0x7f0b0091;
        public static final int jiangsu_province_item = 0x7f0b000b;
        public static final int jiangxi_province_item = 0x7f0b000f;
        public static final int jilin_province_item = 0x7f0b0008;
        public static final int kifu_list = 0x7f0b0092;
        public static final int kifu_search_ways = 0x7f0b00c7;
        public static final int komis = 0x7f0b00d3;
        public static final int language_entries = 0x7f0b002a;
        public static final int language_values = 0x7f0b002b;
        public static final int liaoning_province_item = 0x7f0b0007;
        public static final int linxia_province_item = 0x7f0b001f;
        public static final int nation_list = 0x7f0b0094;
        public static final int neimenggu_province_item = 0x7f0b0006;
        /**
         * The newGameDialog...Items arrays and the plain-named arrays near them (boardSizes,
         * handicaps, strengths, komis, scorings) take adjacent entries from 0x00c8 to 0x00d5. They
         * are still distinct resources, and each must be read by its own ID.
         */
        public static final int newGameDialogBoardSizeListWievItems = 0x7f0b00c8;
        public static final int newGameDialogHandicapListWievItems = 0x7f0b00ca;
        public static final int newGameDialogHumanPlaysItems = 0x7f0b00cc;
        public static final int newGameDialogKomiItems = 0x7f0b00d2;
        public static final int newGameDialogScoringItems = 0x7f0b00d4;
        public static final int newGameDialogStrengthItems = 0x7f0b00d0;
        /**
         * Entry indexes start at 0x0000, so an ID with entry 0 is still a full non-zero value,
         * here 0x7f0b0000. The value 0 itself is never a valid resource ID.
         */
        public static final int payeco_month = 0x7f0b0000;
        public static final int play_way_list = 0x7f0b0093;
        public static final int playerBlackHumanValues = 0x7f0b00cd;
        public static final int playerBlackWhiteValues = 0x7f0b00cf;
        public static final int playerWhiteHumanValues = 0x7f0b00ce;
        /**
         * province_item is entry 0x0001, and the per-province arrays take entries from 0x0002
         * (beijin) to 0x0023 (taiwan). Their alphabetical listing does not match that numbering.
         */
        public static final int province_item = 0x7f0b0001;
        public static final int punc_entries = 0x7f0b002c;
        public static final int punc_values = 0x7f0b002d;
        public static final int qinghai_province_item = 0x7f0b001e;
        public static final int scoreColumnsStrings = 0x7f0b00db;
        public static final int scoreView3LinesColumn0Strings = 0x7f0b00d6;
        public static final int scoreView3LinesColumns = 0x7f0b00d7;
        public static final int scoreView4LinesColumn0Strings = 0x7f0b00d8;
        public static final int scoreView4LinesColumns = 0x7f0b00d9;
        public static final int scorings = 0x7f0b00d5;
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
        public static final int sprite_board = 0x7f0b008b;
        public static final int sprite_board_detail = 0x7f0b008c;
        public static final int sprite_board_sm = 0x7f0b008a;
        public static final int sprite_bookface = 0x7f0b0082;
        public static final int sprite_bookface_detail = 0x7f0b0083;
        public static final int sprite_bookface_sm = 0x7f0b0081;
        public static final int sprite_catalog = 0x7f0b0085;
        public static final int sprite_catalog_detail = 0x7f0b0086;
        public static final int sprite_catalog_sm = 0x7f0b0084;
        public static final int sprite_list = 0x7f0b0088;
        public static final int sprite_list_detail = 0x7f0b0089;
        public static final int sprite_list_sm = 0x7f0b0087;
        public static final int stream_entries = 0x7f0b0028;
        public static final int stream_values = 0x7f0b0029;
        public static final int strengths = 0x7f0b00d1;
        public static final int taiwan_province_item = 0x7f0b0023;
        public static final int task_actions = 0x7f0b00be;
        public static final int territoryColumnsStrings = 0x7f0b00dc;
        public static final int tianjin_province_item = 0x7f0b0003;
        public static final int unlock_func_list = 0x7f0b0095;
        public static final int voicer_cloud_entries = 0x7f0b0026;
        public static final int voicer_cloud_values = 0x7f0b0027;
        public static final int xinjiang_province_item = 0x7f0b0020;
        public static final int xizang_province_item = 0x7f0b001b;
        public static final int yunnan_province_item = 0x7f0b001a;
        /**
         * The highest entry here is 0x00e9 = 233. Looking up an ID the resource table does not
         * define makes Resources throw Resources.NotFoundException.
         */
        public static final int zhejiang_province_item = 0x7f0b000c;
    }
