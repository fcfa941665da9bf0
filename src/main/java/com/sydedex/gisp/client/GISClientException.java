/*
 * Checked exception whose four constructors pass an optional message and optional cause straight
 * to Exception.
 */
package com.sydedex.gisp.client;

public class GISClientException extends Exception {

	public GISClientException() {
		super();
	}
	
	public GISClientException(String msg) {
		super(msg);
	}
	
	public GISClientException(Throwable cause) {
		super(cause);
	}

	public GISClientException(String msg, Throwable cause) {
		super(msg, cause);
	}

}
