package com.tencent.sample;

/**
 * Color ids, all 0x7f0a____. They are compile-time constants, so each caller keeps the value it
 * was built with; a changed value here reaches a caller only when that caller is rebuilt.
 */
public final class R$color {
    public static final int black = 0x7f0a000f;
    public static final int blue = 0x7f0a0010;
    public static final int darkgrey = 0x7f0a0012;
    public static final int grey = 0x7f0a0011;
    public static final int lightgrey = 0x7f0a0014;
    public static final int lightransparent = 0x7f0a0016;
    public static final int navpage = 0x7f0a0018;
    public static final int payeco_bgColor = 0x7f0a000a;
    public static final int payeco_hintTextColor = 0x7f0a0009;
    public static final int payeco_textColorBlack = 0x7f0a0004;
    public static final int payeco_textColorBlue = 0x7f0a0006;
    public static final int payeco_textColorGrayTwo = 0x7f0a0002;
    public static final int payeco_textColorWhite = 0x7f0a0003;
    public static final int payeco_textColorYellow = 0x7f0a0005;
    public static final int payeco_tipsTextColor = 0x7f0a0008;
    public static final int payeco_titleTextColor = 0x7f0a0007;
    public static final int semitransparent = 0x7f0a0015;
    public static final int toasterro = 0x7f0a0013;

    public static final int transparent = 0x7f0a0017;

    public static final int white = 0x7f0a000b;

    /**
     * Its position after the blank-separated entries has no effect on its value.
     */
    public static final int mm_choice_text_color = 0x7f0a0025;
}
