/*
 * Holds one request parameter: a name and a text value, or, with isFile set, a file uploaded under
 * value as its file name.
 */
package com.privevia.network.http;

import java.io.File;

public final class FormPart {

	String name;

	String value;

	boolean isFile;

	File file;

	/**
	 * 名称
	 */
	public final String getName() {
		return this.name;
	}

	/**
	 * 内容
	 */
	public final String getValue() {
		return this.value;
	}

	FormPart(String name, String value) {
		super();
		this.name = name;
		this.value = value;
	}

}
