package com.solvatra.weiqi;

/**
 * Both IDs are non-zero, so read the flag with Resources.getBoolean.
 */
public final class R$bool {
		public static final int booleanFalse = 0x7f0d0000;
		public static final int booleanTrue = 0x7f0d0001;
	}
