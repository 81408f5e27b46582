/*
 * Option lists for game creation as shown text, with lookups that turn a shown choice back into
 * its index or, for time lengths, into seconds.
 */
package com.app.game;

/*
 * 建局选项表
 */
public class GameFlags {

	// 段位名称, 下标即服务器的段位编号
	public static String[] rankNames = { "18级", "17级", "16级", "15级", "14级", "13级",
			"12级", "11级", "10级", "9级", "8级", "7级", "6级", "5级", "4级", "3级", "2级",
			"1级", "1段", "2段", "3段", "4段", "5段", "6段", "7段", "8段", "9段" };

	// 让子名称, 下标即让子数编号 (0 分先, 1 让先)
	public static String[] handicapNames = { "分先", "让先", "让2子", "让3子", "让4子",
			"让5子", "让6子", "让7子", "让8子", "让9子" };

	public static String[] type = { "友谊对局", "等级对局" };
	public static String[] sente = { "猜先", "执黑", "执白" };
	public static String[] size = { "9", "13", "19", "21" };
	/**
	 * handicap, rank and flag refer to the very arrays handicapNames and rankNames, so a change
	 * made through one name shows through all.
	 */
	public static String[] handicap = handicapNames;

	// 下标即次数, 空项不列出
	public static String[] timeCount = { "", "1", "2", "3", "4", "5" };
	public static String[] timeLength = { "1小时", "2小时", "4小时", "8小时", "12小时",
			"24小时", "48小时", "72小时" };
	// timeLength 的单位, 秒
	public static int timeUnit = 3600;

	public static String[] rank = rankNames;
	// 注册时选择的段位
	public static String[] flag = rankNames;

	// 列表中的下标, 没有时为 -1
	public static int valueIndex(String[] list, String shown) {
		// A null shown matches nothing and gives -1.
		for (int i = 0; i < list.length; i++) {
			if (list[i].equals(shown))
				return i;
		}
		return -1;
	}

	// 列表中的时长换成秒, 没有时为 0
	public static int valueByUnit(String[] list, int unit, String shown) {
		if (valueIndex(list, shown) < 0)
			return 0;
		// Keeps only the digits of the shown text: "24小时" gives 24, times 3600 is 86400.
		return Integer.parseInt(shown.replaceAll("[^0-9]", "")) * unit;
	}
}
