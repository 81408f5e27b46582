package net.sourceforge.gallarel;

/**
 * Every value has the high half 0x7F07; BasicTextSize, 2131165212, is 0x7F07001C, entry 28.
 */
public final class R$dimen {
    public static final int BasicTextSize = 2131165212;
    public static final int ChattingContentMinHeight = 2131165218;
    public static final int ChattingTextSize = 2131165217;
    public static final int ConversationItemHeight = 2131165220;
    public static final int LargeAvatarSize = 2131165221;
    public static final int LargeTextSize = 2131165211;
    public static final int LargestTextSize = 2131165216;
    public static final int PreferenceItemHeight = 2131165219;
    public static final int SmallTextSize = 2131165214;
    public static final int SmallerTextSize = 2131165215;
    public static final int TitleTextSize = 2131165213;
    public static final int payeco_button_textsize = 2131165199;
    public static final int payeco_large_textsize = 2131165197;
    public static final int payeco_larger_textsize = 2131165198;
    public static final int payeco_middle_textsize = 2131165196;
    public static final int payeco_normal_textsize = 2131165195;
    public static final int payeco_pw_textsize = 2131165200;
    public static final int payeco_pwkeyboard_button_textsize = 2131165201;
    public static final int payeco_small_textsize = 2131165194;
    /**
     * The payeco_ sizes fill entries 9 to 17 with no gap, from payeco_smaller_textsize
     * (2131165193) to payeco_pwkeyboard_button_textsize (2131165201).
     */
    public static final int payeco_smaller_textsize = 2131165193;
}
