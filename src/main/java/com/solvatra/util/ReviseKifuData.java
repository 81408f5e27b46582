/*
 * Holds one file and version pair; _parseKifus builds one for each element of the "revised" array.
 */
package com.solvatra.util;

public class ReviseKifuData {
	String file, version;

	public String getFile() {
		return file;
	}

	public String getVersion() {
		return version;
	}

	public void setFile(String file) {
		this.file = file;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
