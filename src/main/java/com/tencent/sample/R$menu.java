package com.tencent.sample;

/**
 * Menu ids, 0x7f0e____. The one entry has the same name as a layout but a different value.
 */
public final class R$menu {
    public static final int activity_return = 0x7f0e0000;
}
