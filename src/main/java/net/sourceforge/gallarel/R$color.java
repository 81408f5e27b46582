package net.sourceforge.gallarel;

/**
 * 2131361807 (black) is 0x7F0A000F: type 0x0A for every color here, entry 15. An ID that is absent
 * from the packaged resource table makes a Resources lookup throw Resources.NotFoundException.
 */
public final class R$color {
    public static final int black = 2131361807;
    public static final int blue = 2131361808;
    public static final int darkgrey = 2131361810;
    /**
     * grey (2131361809) sits between blue (2131361808) and darkgrey (2131361810), so field order
     * says nothing about value order.
     */
    public static final int grey = 2131361809;
    public static final int lightgrey = 2131361812;
    public static final int lightransparent = 2131361814;
    public static final int mm_actbtn_text = 2131361827;
    public static final int mm_btn_text = 2131361828;
    public static final int mm_choice_text_color = 2131361829;
    public static final int mm_hyper_text = 2131361830;
    public static final int mm_list_textcolor_one = 2131361831;
    public static final int mm_list_textcolor_time = 2131361832;
    public static final int mm_list_textcolor_two = 2131361833;
    public static final int mm_pref_summary = 2131361834;
    public static final int mm_pref_title = 2131361835;
    public static final int mm_style_one_btn_text = 2131361836;
    public static final int mm_style_two_btn_text = 2131361837;
    public static final int mm_title_btn_text = 2131361838;
    public static final int navpage = 2131361816;
    public static final int payeco_bgColor = 2131361802;
    public static final int payeco_hintTextColor = 2131361801;
    public static final int payeco_textColorBlack = 2131361796;
    public static final int payeco_textColorBlue = 2131361798;
    public static final int payeco_textColorGrayTwo = 2131361794;
    public static final int payeco_textColorWhite = 2131361795;
    public static final int payeco_textColorYellow = 2131361797;
    public static final int payeco_tipsTextColor = 2131361800;
    public static final int payeco_titleTextColor = 2131361799;
    public static final int semitransparent = 2131361813;
    public static final int toasterro = 2131361811;
    public static final int transparent = 2131361815;
    public static final int white = 2131361803;
}
