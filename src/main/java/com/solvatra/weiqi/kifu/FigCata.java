package com.solvatra.weiqi.kifu;

/**
 * One figure catalogue row: the four "|" fields of a get_catalog.php segment, kept as received.
 */
public class FigCata {
	String id;
	String name;
	String num;
	String addtime;

	public FigCata(String id, String name, String num, String addtime) {
		this.id = id;
		this.name = name;
		this.num = num;
		this.addtime = addtime;
	}

	public String getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	public String getNum() {
		return num;
	}
}
