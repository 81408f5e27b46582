package net.sourceforge.gallarel;

/**
 * Each value is a packed resource ID: 2131427341 is 0x7F0B000D, which is package byte 0x7F, type
 * 0x0B (shared by every field here) and entry 13. These are static final ints, so each class that
 * reads one gets the number copied in when that class is compiled. Changing a value here does not
 * reach code already built against it, and every value must match the resource table packaged with
 * the app.
 */
public final class R$array {
    public static final int anhui_province_item = 2131427341;
    public static final int aomen_province_item = 2131427362;
    /**
     * beijin_province_item (2131427330) is one past province_item (2131427329). The province
     * arrays follow neither name order nor field order, so never derive one array ID from another
     * by adding an offset.
     */
    public static final int beijin_province_item = 2131427330;
    public static final int chongqing_province_item = 2131427351;
    public static final int fujian_province_item = 2131427342;
    public static final int gansu_province_item = 2131427357;
    public static final int guangdong_province_item = 2131427348;
    public static final int guangxi_province_item = 2131427349;
    public static final int guizhou_province_item = 2131427353;
    public static final int hainan_province_item = 2131427350;
    public static final int heibei_province_item = 2131427332;
    public static final int heilongjiang_province_item = 2131427337;
    public static final int henan_province_item = 2131427345;
    public static final int hongkong_province_item = 2131427361;
    public static final int hubei_province_item = 2131427346;
    public static final int hunan_province_item = 2131427347;
    public static final int jiangsu_province_item = 2131427339;
    public static final int jiangxi_province_item = 2131427343;
    public static final int jilin_province_item = 2131427336;
    public static final int liaoning_province_item = 2131427335;
    public static final int linxia_province_item = 2131427359;
    public static final int neimenggu_province_item = 2131427334;
    /**
     * payeco_month is entry 0 (0x7F0B0000) and send_emoji_item_format is entry 52 (0x7F0B0034),
     * the lowest and highest values in this class.
     */
    public static final int payeco_month = 2131427328;
    public static final int province_item = 2131427329;
    public static final int qinghai_province_item = 2131427358;
    public static final int send_appdata_item = 2131427378;
    public static final int send_emoji_item = 2131427379;
    public static final int send_emoji_item_format = 2131427380;
    public static final int send_img_item = 2131427374;
    public static final int send_music_item = 2131427375;
    public static final int send_video_item = 2131427376;
    public static final int send_webpage_item = 2131427377;
    public static final int shandong_province_item = 2131427344;
    public static final int shanghai_province_item = 2131427338;
    public static final int shanxi1_province_item = 2131427333;
    public static final int shanxi2_province_item = 2131427356;
    public static final int sichuan_province_item = 2131427352;
    public static final int taiwan_province_item = 2131427363;
    public static final int tianjin_province_item = 2131427331;
    public static final int xinjiang_province_item = 2131427360;
    public static final int xizang_province_item = 2131427355;
    public static final int yunnan_province_item = 2131427354;
    public static final int zhejiang_province_item = 2131427340;
}
