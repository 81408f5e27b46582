package com.tencent.sample;

/**
 * Dimension ids, all 0x7f07____. The value of an id says nothing about the size it resolves to;
 * the payeco text sizes span 0x7f070009 to 0x7f070011 in no order that code may rely on.
 */
public final class R$dimen {
    public static final int payeco_button_textsize = 0x7f07000f;
    public static final int payeco_large_textsize = 0x7f07000d;
    public static final int payeco_larger_textsize = 0x7f07000e;
    public static final int payeco_middle_textsize = 0x7f07000c;
    public static final int payeco_normal_textsize = 0x7f07000b;
    public static final int payeco_pw_textsize = 0x7f070010;
    public static final int payeco_pwkeyboard_button_textsize = 0x7f070011;
    public static final int payeco_small_textsize = 0x7f07000a;
    public static final int payeco_smaller_textsize = 0x7f070009;
    /**
     * margin_top is 0x7f070018, one below margin_left, so these three cannot be stepped through in
     * name order.
     */
    public static final int qqshare_item_container_margin_left = 0x7f070019;
    public static final int qqshare_item_container_margin_right = 0x7f07001a;
    public static final int qqshare_item_container_margin_top = 0x7f070018;
    public static final int qqshare_radioBtn_lable_width = 0x7f070017;
}
