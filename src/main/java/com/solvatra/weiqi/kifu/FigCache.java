/*
 * Holds one row of the record list as strings: two ids, reverse, black and white players, date,
 * author, result and kid. FigCacheA builds one per response row and later reads pb, pw, dt, re_pro
 * and gn_pro to write the SGF header; kid selects the record to download. FigCacheAdapter reads
 * the same fields to fill each list item.
 */
package com.solvatra.weiqi.kifu;

public class  FigCache {

	String id_sgf;
	String id_figure;
	String reverse;
	
	String pb; //黑方
	String pw; //白方
	String dt; //对弈日期
	String gn_pro; //作者
	String re_pro; //胜负标记
	String kid; //存放编号
	
	/**
	 * Argument order matches the field order of a response row, segs[0] through segs[8].
	 */
	public FigCache(String _id_sgf, String _id_figure, String _reverse
			, String _pb
			, String _pw
			, String _dt
			, String _gn_pro
			, String _re_pro
			, String _kid) {
		id_sgf = _id_sgf;
		id_figure = _id_figure;
		reverse = _reverse;
		pb = _pb;
		pw = _pw;
		dt = _dt;
		gn_pro = _gn_pro;
		re_pro = _re_pro;
		kid = _kid;
	}
	

	public String getDt() {
		return dt;
	}
	public String getGn_pro() {
		return gn_pro;
	}
	public String getId_figure() {
		return id_figure;
	}
	public String getId_sgf() {
		return id_sgf;
	}
	public String getKid() {
		return kid;
	}
	public String getPb() {
		return pb;
	}
	public String getPw() {
		return pw;
	}
	public String getRe_pro() {
		return re_pro;
	}
	public String getReverse() {
		return reverse;
	}


	public void setDt(String dt) {
		this.dt = dt;
	}
	public void setGn_pro(String gn_pro) {
		this.gn_pro = gn_pro;
	}
	public void setId_figure(String id_figure) {
		this.id_figure = id_figure;
	}
	public void setId_sgf(String id_sgf) {
		this.id_sgf = id_sgf;
	}
	public void setKid(String kid) {
		this.kid = kid;
	}
	public void setPb(String pb) {
		this.pb = pb;
	}
	public void setPw(String pw) {
		this.pw = pw;
	}
	public void setRe_pro(String re_pro) {
		this.re_pro = re_pro;
	}
	public void setReverse(String reverse) {
		this.reverse = reverse;
	}
	
}
