package com.solvatra.util;

/**
 * Color resource IDs, type 0x0a. Each one is an ID to look up, not an ARGB value, so 0x7f0a000a
 * must not be drawn as a color directly.
 */
public final class R$color {
    public static final int payeco_bgColor = 0x7f0a000a;
    public static final int payeco_hintTextColor = 0x7f0a0009;
    public static final int payeco_textColorBlack = 0x7f0a0004;
    public static final int payeco_textColorBlue = 0x7f0a0006;
    public static final int payeco_textColorGrayTwo = 0x7f0a0002;
    public static final int payeco_textColorWhite = 0x7f0a0003;
    public static final int payeco_textColorYellow = 0x7f0a0005;
    public static final int payeco_tipsTextColor = 0x7f0a0008;
    public static final int payeco_titleTextColor = 0x7f0a0007;
}
