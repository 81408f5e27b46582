package com.tencent.sample;

/**
 * Style ids, all 0x7f09____, passed where a theme or style resource is expected. Java field names
 * cannot hold dots, so a dotted style name appears here with underscores; refer to the field
 * exactly as written.
 */
public final class R$style {
    public static final int Activity_Padding_Style = 0x7f090026;
    /**
     * AppBaseTheme (0x7f090000) and AppTheme (0x7f090001) are two separate style ids.
     */
    public static final int AppBaseTheme = 0x7f090000;
    public static final int AppTheme = 0x7f090001;
    public static final int BalanceDialog = 0x7f090019;
    public static final int ChattingUIContent = 0x7f09001f;
    public static final int ChattingUISplit = 0x7f09001e;
    public static final int ChattingUISystem = 0x7f090022;
    public static final int ChattingUIThumbnail = 0x7f090020;
    public static final int ChattingUIWordCount = 0x7f090021;
    public static final int ChoicePreferenceButton = 0x7f09001d;
    public static final int DataSheetAnimation = 0x7f090023;
    public static final int DemoMainActivity_Button_Style = 0x7f090025;
    public static final int DemoMainActivity_Button_Title_Style = 0x7f090024;
    public static final int Dialog_Fullscreen = 0x7f09001b;
    public static final int NavPage = 0x7f09001c;
    public static final int QQShare_RadioBtn_Style = 0x7f090027;
    public static final int TextAppearance = 0x7f090017;
    public static final int TextAppearance_Small = 0x7f090018;
    public static final int Theme_UPPay = 0x7f090004;
    public static final int noBgFullScreen = 0x7f090028;
    /**
     * The payeco_* styles span 0x7f090005 to 0x7f090016 with Theme_UPPay at 0x7f090004 just before
     * them; their order carries no meaning that code may rely on.
     */
    public static final int payeco_applicationBgStyle = 0x7f090007;
    public static final int payeco_fullHeightDialog = 0x7f090006;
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
