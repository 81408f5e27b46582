/*
 * Plain holder for one favorite-catalog row with id, name and creation time. The boxed Integer id
 * stays null until setId is called.
 */
package com.solvatra.weiqi.sqlite;

/** 目录收藏 */
public class SqliteFavCatalog {
	Integer id;
	String name;
	String time_create;

	public Integer getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	public String getTime_create() {
		return time_create;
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
		return "SqliteFavCatalog [id=" + id + ", name=" + name
				+ ", time_create=" + time_create + "]";
	}


}
