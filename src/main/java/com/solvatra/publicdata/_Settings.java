/*
 * Parallel arrays give each board style a preference key and a display name at the same index. An
 * empty key marks a style that _Goods leaves out of its board counts.
 */
package com.solvatra.publicdata;

public class _Settings {

	// ////////////// style ///////////////////
	public static String[] STRING_STYLE = { "", "", "ice", "rock", "crystal",
			"ink", "uni", "solo", "", "", "bamboo", "papercut", "classic",
			"bridge", "woodjpn1", "woodjpn2", "rock_with_lines", "china",
			"marble" };

	public static String[] NAME_STYLE = { "",
			"木质棋盘", "千年寒冰",
			"寒武之岩", "赤炎水晶",
			"纸上谈兵", "浩瀚宇宙",
			"一色棋", "夜间模式",
			"旧版风格", "中华楠竹",
			"纳福剪纸", "经典",
			"凌霄", "榧木1",
			"榧木2", "寒武之岩(刻线)",
			"定窑龙纹", "大理石" };

}
