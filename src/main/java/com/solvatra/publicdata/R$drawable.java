package com.solvatra.publicdata;

/**
 * Generated resource id; must match the packaged resource table.
 */
public final class R$drawable {
    public static final int ic_launcher = 0x7f0200fe;
}
