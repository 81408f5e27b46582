package com.solvatra.weiqi;

/**
 * Style IDs use type byte 0x09. The fields are listed alphabetically, but their entry indices do
 * not follow that order. AppBaseTheme is 2131296256 (0x7F090000, entry 0), while
 * Activity_Padding_Style, listed above it, is entry 38. A neighbouring field's value therefore
 * says nothing about an ID.
 */
public final class R$style {
    public static final int Activity_Padding_Style = 2131296294;
    public static final int AppBaseTheme = 2131296256;
    public static final int AppTheme = 2131296257;
    public static final int BalanceDialog = 2131296281;
    public static final int ChattingUIContent = 2131296287;
    public static final int ChattingUIFMessageText = 2131296334;
    public static final int ChattingUIMailSenderText = 2131296336;
    public static final int ChattingUISenderText = 2131296337;
    public static final int ChattingUISplit = 2131296286;
    public static final int ChattingUISystem = 2131296290;
    public static final int ChattingUIText = 2131296333;
    public static final int ChattingUIThumbnail = 2131296288;
    public static final int ChattingUIVoiceLength = 2131296335;
    public static final int ChattingUIWordCount = 2131296289;
    public static final int ChoicePreferenceButton = 2131296285;
    public static final int DataSheetAnimation = 2131296291;
    public static final int DemoMainActivity_Button_Style = 2131296293;
    public static final int DemoMainActivity_Button_Title_Style = 2131296292;
    public static final int Dialog_Fullscreen = 2131296283;
    public static final int FillParent = 2131296358;
    public static final int HyperText = 2131296338;
    public static final int MMBlock = 2131296302;
    public static final int MMBody = 2131296300;
    public static final int MMBriefText = 2131296315;
    public static final int MMButton = 2131296310;
    public static final int MMCheckBox = 2131296311;
    public static final int MMDivider = 2131296319;
    public static final int MMEditText = 2131296305;
    public static final int MMFontEmptyMsgLarge = 2131296330;
    public static final int MMFontPreferenceLarge = 2131296327;
    public static final int MMFontPreferenceProfile = 2131296326;
    public static final int MMFontPreferenceSmall = 2131296328;
    public static final int MMFontPreferenceSummary = 2131296329;
    public static final int MMFontTimeInList = 2131296325;
    public static final int MMFontTipInList = 2131296324;
    public static final int MMFontTitleInList = 2131296323;
    public static final int MMFooter = 2131296299;
    public static final int MMFriendListItem = 2131296321;
    public static final int MMLabel = 2131296316;
    public static final int MMLabelSplit = 2131296304;
    public static final int MMLine = 2131296306;
    public static final int MMLineActionButton = 2131296314;
    public static final int MMLineButton = 2131296312;
    public static final int MMLineEditPass = 2131296309;
    public static final int MMLineEditText = 2131296307;
    public static final int MMLineLabel = 2131296317;
    public static final int MMListCatalog = 2131296322;
    public static final int MMListItem = 2131296320;
    public static final int MMListView = 2131296349;
    public static final int MMLogin = 2131296318;
    public static final int MMMultiLineEditText = 2131296308;
    public static final int MMPreference = 2131296339;
    public static final int MMPreferenceScreen = 2131296340;
    public static final int MMPreferenceTextLarge = 2131296331;
    public static final int MMPreferenceTextSmall = 2131296332;
    public static final int MMPreference_Catagory = 2131296343;
    public static final int MMPreference_CheckBoxPreference = 2131296344;
    public static final int MMPreference_Child = 2131296341;
    public static final int MMPreference_DialogPreference = 2131296347;
    public static final int MMPreference_DialogPreference_EditTextPreference = 2131296348;
    public static final int MMPreference_DialogPreference_YesNoPreference = 2131296346;
    public static final int MMPreference_Information = 2131296342;
    public static final int MMPreference_RingtonePreference = 2131296345;
    public static final int MMScroll = 2131296301;
    public static final int MMSplit = 2131296303;
    public static final int MMTheme_Basic = 2131296350;
    public static final int MMTheme_DataSheet = 2131296354;
    public static final int MMTheme_Launcher = 2131296353;
    public static final int MMTheme_Preference = 2131296351;
    public static final int MMTheme_Search = 2131296352;
    public static final int MMTitle = 2131296297;
    public static final int MMTitleButton = 2131296298;
    public static final int MMToolbarButton = 2131296313;
    public static final int MenuButton = 2131296365;
    public static final int NavPage = 2131296284;
    public static final int QQShare_RadioBtn_Style = 2131296295;
    public static final int SpinnerDialogEntry = 2131296361;
    public static final int TableLayoutText = 2131296363;
    public static final int TableLayoutTextBase = 2131296362;
    public static final int TableLayoutTextCentered = 2131296364;
    public static final int TextAppearance = 2131296279;
    public static final int TextAppearance_Small = 2131296280;
    public static final int TextDialogEntry = 2131296360;
    public static final int Theme_AppStartLoad = 2131296366;
    public static final int Theme_CustomDialog = 2131296368;
    public static final int Theme_NoBackground = 2131296357;
    public static final int Theme_NrtCreate = 2131296355;
    /**
     * Theme_UPPay is entry 4. The payeco styles fill entries 5 to 22 (2131296261 to 2131296278) as
     * one block, and the two weibo login-view styles take entries 2 and 3.
     */
    public static final int Theme_UPPay = 2131296260;
    public static final int WrapContent = 2131296359;
    public static final int com_sina_weibo_sdk_loginview_default_style = 2131296258;
    public static final int com_sina_weibo_sdk_loginview_silver_style = 2131296259;
    public static final int dialog = 2131296282;
    public static final int noBgFullScreen = 2131296296;
    public static final int payeco_applicationBgStyle = 2131296263;
    public static final int payeco_fullHeightDialog = 2131296262;
    public static final int payeco_fullScreendialog = 2131296261;
    public static final int payeco_keyboardButton = 2131296277;
    public static final int payeco_keyboardDigitButton = 2131296278;
    public static final int payeco_pluginButtonSingle = 2131296273;
    public static final int payeco_pluginCancelButton = 2131296275;
    public static final int payeco_pluginConfirmButton = 2131296274;
    public static final int payeco_pluginNormalEditText = 2131296268;
    public static final int payeco_pluginNormalInputLayout = 2131296270;
    public static final int payeco_pluginNormalLayout = 2131296272;
    public static final int payeco_pluginNormalText = 2131296266;
    public static final int payeco_pluginNormalText2 = 2131296267;
    public static final int payeco_pluginNormalUnInputLayout = 2131296271;
    public static final int payeco_pluginPasswordButton = 2131296269;
    public static final int payeco_pluginSpinnerButton = 2131296276;
    public static final int payeco_pluginTitleLayout = 2131296264;
    public static final int payeco_pluginTitleText = 2131296265;
    public static final int textGolist = 2131296356;
    /**
     * Theme_CustomDialog, at 2131296368 (entry 112), is the highest value, which gives 113 styles
     * numbered 0 through 112.
     */
    public static final int transparent = 2131296367;

    /**
     * As with the other resource classes, callers compile these numbers in, so a regenerated value
     * only reaches callers once they are rebuilt.
     */
    public R$style() {
    }
}
