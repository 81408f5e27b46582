/*
 * Pairs each exam preference key with a string resource id at the same index, and _Goods.getExams
 * reads both arrays in step. The three quick-test keys all map to one shared resource.
 */
package com.solvatra.publicdata;

public class _Grade {
	public static String[] exams = { "exam_xlgy", "exam_jpquicktest1to2",
			"exam_jpquicktest3to4", "exam_jpquicktest5to6", "exam_wgzs",
			"exam_wylayout", "exam_wyroutine", "exam_wywalk", "exam_wymid",
			"exam_wytesuji", "exam_wyyose", "exam_wylife" };

	public static int[] examnames = { R.string.exam_xlgy, R.string.exam_rbqy,
			R.string.exam_rbqy, R.string.exam_rbqy, R.string.exam_wgzs,
			R.string.exam_wylayout, R.string.exam_wyroutine,
			R.string.exam_wywalk, R.string.exam_wymid, R.string.exam_wytesuji,
			R.string.exam_wyyose, R.string.exam_wylife };
}
