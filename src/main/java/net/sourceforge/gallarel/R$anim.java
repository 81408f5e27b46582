package net.sourceforge.gallarel;

/**
 * All three values share the high half 0x7F04; 2130968578 is 0x7F040002, entry 2.
 */
public final class R$anim {
    public static final int cycle_x = 2130968578;
    public static final int push_up_in = 2130968583;
    public static final int shaking = 2130968585;
}
