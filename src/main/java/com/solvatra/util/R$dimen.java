package com.solvatra.util;

/**
 * Dimension resource IDs, type 0x07. Each one is a key for a dimension lookup, not a size. Using
 * 0x7f07000f as a pixel count would be meaningless.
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
}
