package com.solvatra.weiqi;

public final class R$integer {
		public static final int movingStoneAlphaTransperency = 0x7f0c0000;
		public static final int crossCursorStrokeWidth = 0x7f0c0001;
		/**
		 * These IDs do not equal the numbers in their names. integer0 is 0x7f0c0002, and integer13
		 * is entry 0x0e (14). Read the stored value with Resources.getInteger.
		 */
		public static final int integer0 = 0x7f0c0002;
		public static final int integer1 = 0x7f0c0003;
		public static final int integer2 = 0x7f0c0004;
		public static final int integer3 = 0x7f0c0005;
		public static final int integer4 = 0x7f0c0006;
		public static final int integer5 = 0x7f0c0007;
		public static final int integer6 = 0x7f0c0008;
		public static final int integer7 = 0x7f0c0009;
		public static final int integer8 = 0x7f0c000a;
		public static final int integer9 = 0x7f0c000b;
		public static final int integer10 = 0x7f0c000c;
		public static final int integer11 = 0x7f0c000d;
		public static final int integer13 = 0x7f0c000e;
		public static final int integer15 = 0x7f0c000f;
		public static final int integer17 = 0x7f0c0010;
		public static final int integer19 = 0x7f0c0011;
		public static final int LINECOLOR_ICE = 0x7f0c0012;
		public static final int LINECOLOR_CRYSTAL = 0x7f0c0013;
	}
