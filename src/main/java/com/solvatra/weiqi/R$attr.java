package com.solvatra.weiqi;

/**
 * Attribute IDs (type byte 0x01) are keys for styled attributes in layouts and themes. Each field
 * is a key, not the attribute's value.
 */
public final class R$attr {
		public static final int backgroundColor = 0x7f010000;
		public static final int textColor = 0x7f010001;
		public static final int backgroundTransparent = 0x7f010002;
		public static final int delivery_server_ip = 0x7f010003;
		public static final int is_debug_mode = 0x7f010004;
		public static final int context_full_name = 0x7f010005;
		public static final int place_holder_name = 0x7f010006;
		public static final int show_ads_only_after_loaded = 0x7f010007;
		public static final int multi_match = 0x7f010008;
		public static final int rotate_time = 0x7f010009;
		public static final int is_resize = 0x7f01000a;
		public static final int default_creative_id = 0x7f01000b;
		public static final int default_creative_url = 0x7f01000c;
		public static final int default_interaction_url = 0x7f01000d;
	}
