package com.tencent.sample;

/**
 * Animation ids; every value shares the 0x7f04 prefix, so none can equal an id of another resource
 * type.
 */
public final class R$anim {
    public static final int cycle_7 = 0x7f040001;
    public static final int cycle_x = 0x7f040002;
    public static final int push_up_in = 0x7f040007;
    public static final int shake = 0x7f040008;
    public static final int shaking = 0x7f040009;
    public static final int zoomin = 0x7f04000a;
    public static final int zoomout = 0x7f04000b;
}
