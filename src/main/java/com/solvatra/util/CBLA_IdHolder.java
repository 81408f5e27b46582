/*
 * Bundles four int ids, set together by the four-argument constructor or left at 0 by the default
 * one.
 */
package com.solvatra.util;

public class CBLA_IdHolder {
	public int idLayout, idTv, idDetail, idCb;

	public CBLA_IdHolder() {
		super();
	}

	public CBLA_IdHolder(int idLayout, int idTv, int idDetail, int idCb) {
		super();
		this.idLayout = idLayout;
		this.idTv = idTv;
		this.idDetail = idDetail;
		this.idCb = idCb;
	}
}
