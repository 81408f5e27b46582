package com.solvatra.util;

/**
 * Animation resource IDs, all with type byte 0x04.
 */
public final class R$anim {
    public static final int cycle_x = 0x7f040002;
    public static final int shaking = 0x7f040009;
}
