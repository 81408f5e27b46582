package com.solvatra.weiqi;

public final class R$menu {
    /**
     * Menu IDs use type byte 0x0E: 2131623936 = 0x7F0E0000 is entry 0, and menu is entry 1.
     */
    public static final int activity_return = 2131623936;
    public static final int menu = 2131623937;

    public R$menu() {
    }
}
