package com.example.advertisement;

/**
 * Each value packs three fields: the package byte 0x7f on top, the resource type 0x0b next, and a
 * 16-bit entry index below. So 0x7f0b0023 is entry 35 of type 0x0b. These are compile-time
 * constants, so Java copies them into every class that reads them, and every user must be rebuilt
 * after one changes.
 */
public final class R$array {
    /**
     * Entries run 0x0000 to 0x0023 without gaps, in the order declared here.
     */
    public static final int payeco_month=0x7f0b0000;
    public static final int province_item=0x7f0b0001;
    public static final int beijin_province_item=0x7f0b0002;
    public static final int tianjin_province_item=0x7f0b0003;
    public static final int heibei_province_item=0x7f0b0004;
    public static final int shanxi1_province_item=0x7f0b0005;
    public static final int neimenggu_province_item=0x7f0b0006;
    public static final int liaoning_province_item=0x7f0b0007;
    public static final int jilin_province_item=0x7f0b0008;
    public static final int heilongjiang_province_item=0x7f0b0009;
    public static final int shanghai_province_item=0x7f0b000a;
    public static final int jiangsu_province_item=0x7f0b000b;
    public static final int zhejiang_province_item=0x7f0b000c;
    public static final int anhui_province_item=0x7f0b000d;
    public static final int fujian_province_item=0x7f0b000e;
    public static final int jiangxi_province_item=0x7f0b000f;
    public static final int shandong_province_item=0x7f0b0010;
    public static final int henan_province_item=0x7f0b0011;
    public static final int hubei_province_item=0x7f0b0012;
    public static final int hunan_province_item=0x7f0b0013;
    public static final int guangdong_province_item=0x7f0b0014;
    public static final int guangxi_province_item=0x7f0b0015;
    public static final int hainan_province_item=0x7f0b0016;
    public static final int chongqing_province_item=0x7f0b0017;
    public static final int sichuan_province_item=0x7f0b0018;
    public static final int guizhou_province_item=0x7f0b0019;
    public static final int yunnan_province_item=0x7f0b001a;
    public static final int xizang_province_item=0x7f0b001b;
    public static final int shanxi2_province_item=0x7f0b001c;
    public static final int gansu_province_item=0x7f0b001d;
    public static final int qinghai_province_item=0x7f0b001e;
    public static final int linxia_province_item=0x7f0b001f;
    public static final int xinjiang_province_item=0x7f0b0020;
    public static final int hongkong_province_item=0x7f0b0021;
    public static final int aomen_province_item=0x7f0b0022;
    public static final int taiwan_province_item=0x7f0b0023;
}
