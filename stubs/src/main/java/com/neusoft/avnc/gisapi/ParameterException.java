/*
 * Stand-in for the GIS client library com.neusoft.avnc.gisapi, which no registry serves: see
 * README.md. Thrown where a required value of a request is missing or malformed, or where an
 * answer lacks the value that was asked for.
 */
package com.neusoft.avnc.gisapi;

public class ParameterException extends Exception {

	public ParameterException(String msg) {
		super(msg);
	}
}
