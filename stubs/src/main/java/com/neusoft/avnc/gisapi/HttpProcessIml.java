/*
 * Stand-in for the GIS client library com.neusoft.avnc.gisapi, which no registry serves: see
 * README.md. Posts one request to the GIS service and reads the named values of its <Gis_Res>
 * answer, as ../shared/gis-protocol.md describes.
 */
package com.neusoft.avnc.gisapi;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import org.jdom.output.XMLOutputter;

public class HttpProcessIml {
	private String request;
	private Element answer = null;
	private String error = "";

	/**
	 * @param request the request: a body of name=value pairs, or the GIS url followed by one
	 */
	public HttpProcessIml(String request) {
		this.request = request;
	}

	/**
	 * Posts the request to url and reads the answer.
	 * @param url the GIS service's address
	 * @return false when the service answers an error or can't be reached; getError says why
	 */
	public boolean getHttpResult(String url) {
		answer = null;
		try {
			String body = request.startsWith(url) ? request.substring(url.length()) : request;
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = conn.getOutputStream();
			out.write(body.getBytes("GBK"));
			out.close();
			Element root = new SAXBuilder().build(new InputStreamReader(conn.getInputStream(), "UTF-8")).getRootElement();
			if (!root.getName().equals("Gis_Res")) {
				error = "not a GIS answer: " + root.getName();
				return false;
			}
			if (root.getChild("error") != null) {
				error = root.getChildText("error");
				return false;
			}
			answer = root;
			return true;
		} catch (Exception e) {
			error = e.toString();
			return false;
		}
	}

	/**
	 * @param key the name of a value of the answer
	 * @return its text, or the elements that it holds as XML text
	 * @throws ParameterException when the answer has no such value
	 */
	public String getValue(String key) throws ParameterException {
		Element value = answer == null ? null : answer.getChild(key);
		if (value == null) {
			throw new ParameterException("the answer has no value " + key);
		}
		if (value.getChildren().isEmpty()) {
			return value.getText();
		}
		return new XMLOutputter().outputString(value.getContent());
	}

	/**
	 * @return why the last getHttpResult failed
	 */
	public String getError() {
		return error;
	}
}
