package com.solvatra.weiqi;

/**
 * Android resource IDs for layout files. Each value has the form 0xPPTTEEEE: package byte 0x7F,
 * type byte 0x03 for layouts here, and the entry index in the low 16 bits. For example, 2130903040
 * = 0x7F030000, which is entry 0. Entries here run consecutively in name order, so adding or
 * removing one layout shifts the value of every later layout. Do not persist these IDs or compare
 * them across builds.
 */
public final class R$layout {
    /**
     * '_' (0x5F) sorts before lowercase letters, so _webview takes entry 0. It is a different
     * resource from webview, which is 2130903282, entry 242.
     */
    public static final int _webview = 2130903040;
    /**
     * These are plain ints, so the compiler accepts one where a style, string or menu ID is
     * expected. The mistake only shows at runtime, as a missing or wrong resource.
     */
    public static final int account_info_activity = 2130903041;
    public static final int activity_main_new = 2130903042;
    public static final int activity_qqgroup = 2130903043;
    public static final int activity_return = 2130903044;
    public static final int ad_banner_board = 2130903045;
    public static final int ad_banner_board_land = 2130903046;
    public static final int ad_banner_golist = 2130903047;
    public static final int alert_dialog_menu_layout = 2130903048;
    public static final int alert_dialog_menu_list_layout = 2130903049;
    public static final int alert_dialog_menu_list_layout_cancel = 2130903050;
    public static final int alert_dialog_menu_list_layout_special = 2130903051;
    public static final int alert_dialog_menu_list_layout_title = 2130903052;
    public static final int article_list = 2130903053;
    public static final int article_list_item = 2130903054;
    public static final int avatar_activity = 2130903055;
    public static final int balance_view = 2130903056;
    public static final int base_activity_with_titlebar = 2130903057;
    public static final int blog_activity = 2130903058;
    public static final int board_1 = 2130903059;
    public static final int board_2 = 2130903060;
    public static final int board_3 = 2130903061;
    public static final int board_4 = 2130903062;
    public static final int board_igs = 2130903063;
    public static final int board_igs_timer = 2130903064;
    /**
     * This landscape layout is a separate name with its own ID, so the caller must pick it
     * explicitly. A qualifier-folder alternative of board_igs_timer would share board_igs_timer's
     * ID instead.
     */
    public static final int board_igs_timer_land = 2130903065;
    public static final int board_noadv = 2130903066;
    public static final int board_noadv_land = 2130903067;
    public static final int board_noadv_scrollall = 2130903068;
    public static final int board_nrt = 2130903069;
    public static final int board_scrollall_1 = 2130903070;
    public static final int board_scrollall_2 = 2130903071;
    public static final int board_scrollall_3 = 2130903072;
    public static final int board_scrollall_4 = 2130903073;
    public static final int board_settings = 2130903074;
    public static final int calledactivity = 2130903075;
    public static final int catalog = 2130903076;
    public static final int cb_lv_item = 2130903077;
    public static final int computer_main = 2130903078;
    public static final int coop_home = 2130903079;
    public static final int course_main = 2130903080;
    public static final int daytask = 2130903081;
    public static final int daytask_item = 2130903082;
    public static final int dialog_alert = 2130903083;
    public static final int dialog_banner = 2130903084;
    public static final int dialog_color_picker = 2130903085;
    public static final int dialog_help_board_controls = 2130903086;
    public static final int dialog_help_board_settings = 2130903087;
    public static final int dialog_qqgroup = 2130903088;
    public static final int divider = 2130903089;
    public static final int duiyi_chat = 2130903090;
    public static final int duiyi_create = 2130903091;
    public static final int duiyi_gamelist = 2130903092;
    public static final int duiyi_gamelist_item = 2130903093;
    public static final int duiyi_intro = 2130903094;
    public static final int duiyi_matchlist = 2130903095;
    public static final int duiyi_matchlist_item = 2130903096;
    public static final int duiyi_reg = 2130903097;
    public static final int duiyi_roomlist = 2130903098;
    public static final int duiyi_roomlist_item = 2130903099;
    public static final int duiyi_save = 2130903100;
    public static final int duiyi_search = 2130903101;
    public static final int entry = 2130903102;
    public static final int examlist_item = 2130903103;
    public static final int fav_albums = 2130903104;
    public static final int fav_albums_item = 2130903105;
    public static final int festival = 2130903106;
    public static final int fexplorer = 2130903107;
    public static final int fexplorer_item = 2130903108;
    public static final int fig_caches = 2130903109;
    public static final int fig_caches_item = 2130903110;
    public static final int fig_catas = 2130903111;
    public static final int fig_catas_item = 2130903112;
    public static final int fig_conds = 2130903113;
    public static final int fig_conds_item = 2130903114;
    public static final int fileexplorer = 2130903115;
    public static final int fileexplorer_item = 2130903116;
    public static final int get_ask_gift_params_dialog = 2130903117;
    public static final int get_from_wx = 2130903118;
    public static final int get_grade_params_dialog = 2130903119;
    public static final int get_invite_params_dialog = 2130903120;
    public static final int get_lbs_params_dialog = 2130903121;
    public static final int get_pk_brag_params_dialog = 2130903122;
    public static final int get_reactive_params_dialog = 2130903123;
    public static final int get_shareqq_params_dialog = 2130903124;
    public static final int get_story_params_dialog = 2130903125;
    public static final int get_voice_params_dialog = 2130903126;
    public static final int gobible = 2130903127;
    public static final int gobible_login = 2130903128;
    public static final int gobible_modify = 2130903129;
    public static final int golist = 2130903130;
    public static final int golist_item = 2130903131;
    public static final int golist_item_sgf = 2130903132;
    public static final int golistbyman = 2130903133;
    public static final int gridview_menu = 2130903134;
    public static final int iatdemo = 2130903135;
    public static final int iflytek_award = 2130903136;
    public static final int igs_chat = 2130903137;
    public static final int igs_chat_list_item = 2130903138;
    public static final int igs_console = 2130903139;
    public static final int igs_game_list = 2130903140;
    public static final int igs_game_list_item = 2130903141;
    public static final int igs_help = 2130903142;
    public static final int igs_invite = 2130903143;
    public static final int igs_main = 2130903144;
    public static final int igs_user_list = 2130903145;
    public static final int igs_user_list_item = 2130903146;
    public static final int image_button = 2130903147;
    public static final int image_picker_layout = 2130903148;
    public static final int inner_gamelist = 2130903149;
    public static final int isrdemo = 2130903150;
    public static final int item_backup = 2130903151;
    public static final int item_menu = 2130903152;
    public static final int item_restore = 2130903153;
    public static final int jqhd_intro = 2130903154;
    public static final int kifu_cond_find = 2130903155;
    public static final int kifu_list = 2130903156;
    public static final int kifu_list_item = 2130903157;
    public static final int kifu_seq_find = 2130903158;
    public static final int kifu_seq_kifus = 2130903159;
    public static final int kifu_seq_kifus_item = 2130903160;
    public static final int kifu_seq_stats = 2130903161;
    public static final int kifu_seq_stats_item = 2130903162;
    public static final int list_items = 2130903163;
    public static final int load_game = 2130903164;
    public static final int load_game_list_entry = 2130903165;
    public static final int local_controls = 2130903166;
    public static final int local_info = 2130903167;
    public static final int main = 2130903168;
    public static final int match = 2130903169;
    public static final int match_hilight = 2130903170;
    public static final int match_hilight_list = 2130903171;
    public static final int match_hilight_list_item = 2130903172;
    public static final int match_list = 2130903173;
    public static final int match_list_item = 2130903174;
    public static final int match_result_list = 2130903175;
    public static final int match_result_list_item = 2130903176;
    public static final int match_sign = 2130903177;
    public static final int match_sign_list = 2130903178;
    public static final int match_sign_list_item = 2130903179;
    public static final int mm_activity = 2130903180;
    public static final int mm_example_ui = 2130903181;
    public static final int mm_preference = 2130903182;
    public static final int mm_preference_catalog = 2130903183;
    public static final int mm_preference_checkbox = 2130903184;
    public static final int mm_preference_child = 2130903185;
    public static final int mm_preference_content_choice = 2130903186;
    public static final int mm_preference_content_domainmail = 2130903187;
    public static final int mm_preference_content_domainmaillist = 2130903188;
    public static final int mm_preference_content_keyvalue = 2130903189;
    public static final int mm_preference_dialog_edittext = 2130903190;
    public static final int mm_preference_image = 2130903191;
    public static final int mm_preference_info = 2130903192;
    public static final int mm_preference_list_content = 2130903193;
    public static final int mm_preference_null = 2130903194;
    public static final int mm_preference_screen = 2130903195;
    public static final int mm_preference_self_vuser = 2130903196;
    public static final int mm_preference_submenu = 2130903197;
    public static final int mm_preference_widget_empty = 2130903198;
    public static final int mm_title = 2130903199;
    public static final int move_cell = 2130903200;
    public static final int music = 2130903201;
    public static final int mymoney = 2130903202;
    public static final int new_game = 2130903203;
    public static final int online_gamelist = 2130903204;
    public static final int online_gamelist_item = 2130903205;
    public static final int order = 2130903206;
    public static final int other_api_activity = 2130903207;
    public static final int pay_view = 2130903208;
    public static final int payeco_keyboard = 2130903209;
    public static final int payeco_plugin_creditinfo = 2130903210;
    public static final int payeco_plugin_keyboard = 2130903211;
    public static final int payeco_plugin_list_item = 2130903212;
    public static final int payeco_plugin_loading = 2130903213;
    public static final int payeco_plugin_order_detail = 2130903214;
    public static final int payeco_plugin_pay_result = 2130903215;
    public static final int payeco_plugin_paystep_layout = 2130903216;
    public static final int payeco_plugin_popupwindow = 2130903217;
    public static final int payeco_plugin_risk_control = 2130903218;
    public static final int payeco_plugin_title = 2130903219;
    public static final int payeco_plugin_toast = 2130903220;
    public static final int payeco_plugin_wait_dialog = 2130903221;
    public static final int payeco_plugin_webview = 2130903222;
    public static final int photo_albun_list = 2130903223;
    public static final int photo_albun_list_item = 2130903224;
    public static final int photo_list = 2130903225;
    public static final int photo_list_item = 2130903226;
    public static final int pic_album_list_item = 2130903227;
    public static final int pic_list_layout = 2130903228;
    public static final int play_vod = 2130903229;
    public static final int pref_layout = 2130903230;
    public static final int qq_share_activity = 2130903231;
    public static final int quit = 2130903232;
    public static final int qzone_share_activity = 2130903233;
    public static final int schedule_list = 2130903234;
    public static final int schedule_list_item = 2130903235;
    public static final int security_image = 2130903236;
    public static final int select_my_user = 2130903237;
    public static final int send_to_wx = 2130903238;
    public static final int sendrequest_dialog = 2130903239;
    public static final int show_from_wx = 2130903240;
    public static final int social = 2130903241;
    public static final int social_api_activity = 2130903242;
    public static final int social_appbar_layout = 2130903243;
    public static final int social_bulletin_list = 2130903244;
    public static final int social_bulletin_list_item = 2130903245;
    public static final int social_contact = 2130903246;
    public static final int social_contact_list = 2130903247;
    public static final int social_contact_list_item = 2130903248;
    public static final int social_contri_list = 2130903249;
    public static final int social_contri_list_item = 2130903250;
    public static final int social_energy = 2130903251;
    public static final int social_energy_board = 2130903252;
    public static final int social_home = 2130903253;
    public static final int social_home_item = 2130903254;
    public static final int social_version_list = 2130903255;
    public static final int social_version_list_item = 2130903256;
    public static final int sprite = 2130903257;
    public static final int sprite_config = 2130903258;
    public static final int sqlite_items = 2130903259;
    public static final int superman_alertdialog = 2130903260;
    public static final int task_create = 2130903261;
    public static final int task_help = 2130903262;
    public static final int task_list = 2130903263;
    public static final int task_list_item = 2130903264;
    public static final int title = 2130903265;
    public static final int topweiqi_intro = 2130903266;
    public static final int tqq_info_activity = 2130903267;
    public static final int ttsdemo = 2130903268;
    public static final int understander = 2130903269;
    public static final int unlock_func = 2130903270;
    public static final int video_list = 2130903271;
    public static final int video_list_item = 2130903272;
    public static final int vip_soloboard_settings = 2130903273;
    public static final int wc_loser_hist = 2130903274;
    public static final int wc_losers = 2130903275;
    public static final int wc_match_hist = 2130903276;
    public static final int wc_matchs = 2130903277;
    public static final int wc_toppers = 2130903278;
    public static final int wc_winner_hist = 2130903279;
    public static final int wc_winners = 2130903280;
    public static final int webalert = 2130903281;
    public static final int webview = 2130903282;
    public static final int weibo = 2130903283;
    public static final int weiqibar_gamelist = 2130903284;
    public static final int weiqibar_gamelist_item = 2130903285;
    public static final int weiqibar_intro = 2130903286;
    public static final int weiqitv_catalog_list = 2130903287;
    public static final int weiqitv_catalog_list_item = 2130903288;
    public static final int weiqitv_intro = 2130903289;
    public static final int weiqitv_match_video_list = 2130903290;
    public static final int weiqitv_match_video_list_item = 2130903291;
    public static final int weiqitv_video_list = 2130903292;
    public static final int weiqitv_video_list_item = 2130903293;
    public static final int weiyun_add_record = 2130903294;
    public static final int weiyun_filelist_activity = 2130903295;
    public static final int weiyun_filelist_item = 2130903296;
    public static final int weiyun_main_activity = 2130903297;
    public static final int weiyun_operation_record_activity = 2130903298;
    public static final int weiyun_operation_select_activity = 2130903299;
    public static final int weiyun_recordlist_item = 2130903300;
    public static final int wpa_activity = 2130903301;
    public static final int wvutil = 2130903302;
    public static final int yike_intro = 2130903303;
    public static final int yike_live_list = 2130903304;
    public static final int yike_live_list_item = 2130903305;
    public static final int youmipush = 2130903306;
    /**
     * The highest entry is 0x7F03010B, entry 267, so there are 268 layouts. The 16-bit entry field
     * allows up to 65536 per type.
     */
    public static final int youmitoolkit = 2130903307;

    /**
     * The class only holds constants, and an instance carries no state. The fields are
     * compile-time constants, so javac copies their numbers into every class that reads them. If
     * this class is regenerated without recompiling those callers, the callers keep the old
     * numbers and can inflate the wrong layout.
     */
    public R$layout() {
    }
}
