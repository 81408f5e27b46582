/*
 * Plain holder for one favorite-book row: id, cid, name and creation time. It has getters, setters
 * and a toString listing all four fields.
 */
package com.solvatra.weiqi.sqlite;

/** 棋书收藏 */
public class SqliteFavBook {
	/**
	 * Boxed Integer fields stay null until their setters are called.
	 */
	Integer id;
	Integer cid;
	String name;
	String time_create;

	public Integer getCid() {
		return cid;
	}
	public Integer getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	public String getTime_create() {
		return time_create;
	}
	public void setCid(Integer cid) {
		this.cid = cid;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setTime_create(String time_create) {
		this.time_create = time_create;
	}
	@Override
	public String toString() {
		return "SqliteFavBook [id=" + id + ", cid=" + cid + ", name=" + name
				+ ", time_create=" + time_create + "]";
	}


}
