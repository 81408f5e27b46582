/*
 * Holds the seven strings that _parseKifu copies from a reply: path, file, version, revise_date,
 * reporter, reviser and sgf. It has only plain getters and setters, with no checks. _parseKifu
 * sets every field in that order before it returns true, so after a true result all seven fields
 * are non-null.
 */
package com.solvatra.util;

@SuppressWarnings("all")
public class ReviseKifuOne {
	String path, file, version, revise_date, reporter, reviser, sgf;

	public String getFile() {
		return file;
	}

	public String getPath() {
		return path;
	}

	public String getReporter() {
		return reporter;
	}

	public String getRevise_date() {
		return revise_date;
	}

	public String getReviser() {
		return reviser;
	}

	public String getSgf() {
		return sgf;
	}

	public String getVersion() {
		return version;
	}

	public void setFile(String file) {
		this.file = file;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void setReporter(String reporter) {
		this.reporter = reporter;
	}

	public void setRevise_date(String revise_date) {
		this.revise_date = revise_date;
	}

	public void setReviser(String reviser) {
		this.reviser = reviser;
	}

	public void setSgf(String sgf) {
		this.sgf = sgf;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
