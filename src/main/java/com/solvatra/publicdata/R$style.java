package com.solvatra.publicdata;

/**
 * Generated style ids; must match the packaged resource table.
 */
public final class R$style {
    public static final int AppBaseTheme = 0x7f090000;
    public static final int AppTheme = 0x7f090001;
}
