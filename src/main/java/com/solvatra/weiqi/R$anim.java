package com.solvatra.weiqi;

/**
 * Animation resource IDs (type byte 0x04). anim_curstone is entry 0 of that type. Load each one
 * with AnimationUtils.loadAnimation.
 */
public final class R$anim {
		public static final int anim_curstone = 0x7f040000;
		public static final int cycle_7 = 0x7f040001;
		public static final int cycle_x = 0x7f040002;
		public static final int in_from_left = 0x7f040003;
		public static final int in_from_right = 0x7f040004;
		public static final int out_to_left = 0x7f040005;
		public static final int out_to_right = 0x7f040006;
		public static final int push_up_in = 0x7f040007;
		public static final int shake = 0x7f040008;
		public static final int shaking = 0x7f040009;
		public static final int zoomin = 0x7f04000a;
		public static final int zoomout = 0x7f04000b;
	}
