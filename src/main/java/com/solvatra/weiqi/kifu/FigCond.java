/*
 * Mutable holder of eleven strings describing one item in a category. FigCondA builds it from the
 * '|' fields of one response row, in constructor argument order. FigCondAdapter displays the name,
 * id, num, detail and thumbnail URL. FigCondA passes id, toStep, num and matrix on to FigCacheA.
 */
package com.solvatra.weiqi.kifu;

public class FigCond {
	/**
	 * Shown after "#" in the list subtitle and passed on as the "id_cond" extra.
	 */
	String id;
	String matrix;
	String name;
	String originator;
	String click;
	String num;
	/**
	 * Passed to NetworkImageView as the thumbnail address.
	 */
	String url_thumb;
	String id_catalog;
	String toStep;
	String addtime;
	String detail;

	/**
	 * Argument order matches fields[0] through fields[10] in FigCondA's parser. Reordering the
	 * parameters would silently move values into the wrong fields.
	 */
	public FigCond(String id, String matrix, String name, String originator, String click, String num, String url_thumb,
			String id_catalog, String toStep, String addtime, String detail) {
		super();
		this.id = id;
		this.matrix = matrix;
		this.name = name;
		this.originator = originator;
		this.click = click;
		this.num = num;
		this.url_thumb = url_thumb;
		this.id_catalog = id_catalog;
		this.toStep = toStep;
		this.addtime = addtime;
		this.detail = detail;
	}

	public String getAddtime() {
		return addtime;
	}
	public String getClick() {
		return click;
	}
	public String getDetail() {
		return detail;
	}
	public String getId() {
		return id;
	}
	public String getId_catalog() {
		return id_catalog;
	}
	public String getMatrix() {
		return matrix;
	}
	public String getName() {
		return name;
	}
	public String getNum() {
		return num;
	}
	public String getOriginator() {
		return originator;
	}
	public String getToStep() {
		return toStep;
	}
	public String getUrl_thumb() {
		return url_thumb;
	}
	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}
	public void setClick(String click) {
		this.click = click;
	}
	public void setDetail(String detail) {
		this.detail = detail;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setId_catalog(String id_catalog) {
		this.id_catalog = id_catalog;
	}
	public void setMatrix(String matrix) {
		this.matrix = matrix;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setNum(String num) {
		this.num = num;
	}
	public void setOriginator(String originator) {
		this.originator = originator;
	}
	public void setToStep(String toStep) {
		this.toStep = toStep;
	}
	public void setUrl_thumb(String url_thumb) {
		this.url_thumb = url_thumb;
	}
	

}
