/*
 * Holds one text watermark: the string, size, color, alpha and start coordinates, all public and
 * set by the constructor.
 */
package com.solvatra.util;

public class WaterMark {
	public String str;
	public int textSize;// 字体大小
	public int color;// 字体颜色
	public int alpha;// 透明度
	public int x;// 起始点坐标
	public int y;

	public WaterMark(String str, int textSize, int color, int alpha, int x, int y) {
		super();
		this.str = str;
		this.textSize = textSize;
		this.color = color;
		this.alpha = alpha;
		this.x = x;
		this.y = y;
	}
}
