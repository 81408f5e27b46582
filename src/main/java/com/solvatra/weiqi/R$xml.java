package com.solvatra.weiqi;

/**
 * XML resources use type byte 0x05: aipref = 2131034112 = 0x7F050000 is entry 0, and
 * understand_setting is entry 6.
 */
public final class R$xml {
    public static final int aipref = 2131034112;
    public static final int iat_setting = 2131034113;
    public static final int igs_pref = 2131034114;
    public static final int nrt_pref = 2131034115;
    public static final int pref = 2131034116;
    public static final int tts_setting = 2131034117;
    public static final int understand_setting = 2131034118;

    public R$xml() {
    }
}
