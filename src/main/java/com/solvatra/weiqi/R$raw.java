package com.solvatra.weiqi;

/**
 * Raw resources are read as unparsed bytes, for example through Resources.openRawResource. The
 * type byte is 0x06. cock = 2131099648 = 0x7F060000 is entry 0, and year is entry 26, so there are
 * 27 raw files.
 */
public final class R$raw {
    public static final int cock = 2131099648;
    public static final int dog = 2131099649;
    public static final int dragon = 2131099650;
    public static final int gsls = 2131099651;
    public static final int horse = 2131099652;
    public static final int leaf = 2131099653;
    public static final int monkey = 2131099654;
    public static final int mouse = 2131099655;
    public static final int ox = 2131099656;
    public static final int pig = 2131099657;
    public static final int play1 = 2131099658;
    public static final int play2 = 2131099659;
    public static final int play3 = 2131099660;
    public static final int play4 = 2131099661;
    public static final int play5 = 2131099662;
    public static final int play6 = 2131099663;
    public static final int play7 = 2131099664;
    public static final int play8 = 2131099665;
    public static final int play9 = 2131099666;
    public static final int remark = 2131099667;
    public static final int sheep = 2131099668;
    public static final int snake = 2131099669;
    public static final int take1 = 2131099670;
    public static final int take2 = 2131099671;
    public static final int take3 = 2131099672;
    public static final int tiger = 2131099673;
    public static final int year = 2131099674;

    public R$raw() {
    }
}
