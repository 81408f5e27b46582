package net.sourceforge.gallarel;

/**
 * Layout IDs carry type 0x03; alert_dialog_menu_layout, 2130903048, is 0x7F030008, entry 8. These
 * go to inflation or setContentView. Since no view ID shares the 0x7F03 high half, findViewById
 * with one of these returns null.
 */
public final class R$layout {
    public static final int alert_dialog_menu_layout = 2130903048;
    public static final int alert_dialog_menu_list_layout = 2130903049;
    public static final int alert_dialog_menu_list_layout_cancel = 2130903050;
    public static final int alert_dialog_menu_list_layout_special = 2130903051;
    public static final int alert_dialog_menu_list_layout_title = 2130903052;
    public static final int balance_view = 2130903056;
    public static final int entry = 2130903102;
    public static final int fexplorer = 2130903107;
    public static final int fexplorer_item = 2130903108;
    public static final int get_from_wx = 2130903118;
    public static final int image_button = 2130903147;
    public static final int item_backup = 2130903151;
    public static final int item_restore = 2130903153;
    public static final int main = 2130903168;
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
    public static final int mymoney = 2130903202;
    public static final int order = 2130903206;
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
    public static final int security_image = 2130903236;
    public static final int send_to_wx = 2130903238;
    public static final int sendrequest_dialog = 2130903239;
    public static final int show_from_wx = 2130903240;
    public static final int webalert = 2130903281;
    /**
     * wvutil, 2130903302 (0x7F030106, entry 262), is the highest value in this class.
     */
    public static final int wvutil = 2130903302;
}
