package com.solvatra.weiqi;

public final class R$styleable {
    public static final int com_rlm_client_android_MMPlaceHolderView_context_full_name = 2;
    public static final int com_rlm_client_android_MMPlaceHolderView_default_creative_id = 8;
    public static final int com_rlm_client_android_MMPlaceHolderView_default_creative_url = 9;
    public static final int com_rlm_client_android_MMPlaceHolderView_default_interaction_url = 10;
    public static final int com_rlm_client_android_MMPlaceHolderView_delivery_server_ip = 0;
    public static final int com_rlm_client_android_MMPlaceHolderView_is_debug_mode = 1;
    public static final int com_rlm_client_android_MMPlaceHolderView_is_resize = 7;
    public static final int com_rlm_client_android_MMPlaceHolderView_multi_match = 5;
    public static final int com_rlm_client_android_MMPlaceHolderView_place_holder_name = 3;
    public static final int com_rlm_client_android_MMPlaceHolderView_rotate_time = 6;
    public static final int com_rlm_client_android_MMPlaceHolderView_show_ads_only_after_loaded = 4;
    public static final int net_youmi_android_AdView_backgroundColor = 0;
    public static final int net_youmi_android_AdView_backgroundTransparent = 2;
    public static final int net_youmi_android_AdView_textColor = 1;
    /**
     * This array lists attribute IDs (type byte 0x01) in ascending order. Pass it to
     * obtainStyledAttributes, then read the returned TypedArray using the index constants above.
     * Index 0 (delivery_server_ip) matches 2130771971, and index 10 (default_interaction_url)
     * matches 2130771981. Changing the array order without changing the indices makes every lookup
     * read the wrong attribute.
     */
    public static final int[] com_rlm_client_android_MMPlaceHolderView = new int[]{2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978, 2130771979, 2130771980, 2130771981};
    /**
     * backgroundColor at index 0 reads 2130771968, textColor at index 1 reads 2130771969, and
     * backgroundTransparent at index 2 reads 2130771970.
     */
    public static final int[] net_youmi_android_AdView = new int[]{2130771968, 2130771969, 2130771970};

    public R$styleable() {
    }
}
