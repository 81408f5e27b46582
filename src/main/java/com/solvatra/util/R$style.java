package com.solvatra.util;

/**
 * Style IDs, type 0x09, for themes and dialog styles. AppBaseTheme is entry 0 and AppTheme entry
 * 1, and the two are distinct.
 */
public final class R$style {
    public static final int AppBaseTheme = 0x7f090000;
    public static final int AppTheme = 0x7f090001;
    /**
     * BalanceDialog is entry 0x19, the highest in this class.
     */
    public static final int BalanceDialog = 0x7f090019;
    /**
     * TextAppearance (0x17) and TextAppearance_Small (0x18) are separate styles. Picking the wrong
     * one changes text size or look.
     */
    public static final int TextAppearance = 0x7f090017;
    public static final int TextAppearance_Small = 0x7f090018;
    public static final int Theme_UPPay = 0x7f090004;
    public static final int payeco_applicationBgStyle = 0x7f090007;
    public static final int payeco_fullHeightDialog = 0x7f090006;
    /**
     * payeco_fullScreendialog (0x05) and payeco_fullHeightDialog (0x06) are different styles
     * despite the similar names.
     */
    public static final int payeco_fullScreendialog = 0x7f090005;
    public static final int payeco_keyboardButton = 0x7f090015;
    public static final int payeco_keyboardDigitButton = 0x7f090016;
    public static final int payeco_pluginButtonSingle = 0x7f090011;
    public static final int payeco_pluginCancelButton = 0x7f090013;
    public static final int payeco_pluginConfirmButton = 0x7f090012;
    public static final int payeco_pluginNormalEditText = 0x7f09000c;
    public static final int payeco_pluginNormalInputLayout = 0x7f09000e;
    public static final int payeco_pluginNormalLayout = 0x7f090010;
    public static final int payeco_pluginNormalText = 0x7f09000a;
    public static final int payeco_pluginNormalText2 = 0x7f09000b;
    public static final int payeco_pluginNormalUnInputLayout = 0x7f09000f;
    public static final int payeco_pluginPasswordButton = 0x7f09000d;
    public static final int payeco_pluginSpinnerButton = 0x7f090014;
    public static final int payeco_pluginTitleLayout = 0x7f090008;
    public static final int payeco_pluginTitleText = 0x7f090009;
}
