package com.example.advertisement;

/**
 * Entries 0x0009 to 0x0011 of type 0x07 run without gaps in declaration order, and each must stay
 * unique in this class.
 */
public final class R$dimen {
    public static final int payeco_smaller_textsize=0x7f070009;
    public static final int payeco_small_textsize=0x7f07000a;
    public static final int payeco_normal_textsize=0x7f07000b;
    public static final int payeco_middle_textsize=0x7f07000c;
    public static final int payeco_large_textsize=0x7f07000d;
    public static final int payeco_larger_textsize=0x7f07000e;
    public static final int payeco_button_textsize=0x7f07000f;
    public static final int payeco_pw_textsize=0x7f070010;
    public static final int payeco_pwkeyboard_button_textsize=0x7f070011;
}
