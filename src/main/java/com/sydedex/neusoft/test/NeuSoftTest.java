/*
 * Sends one map request to a service whose address comes from a classpath properties file, then
 * prints the map, bound and city values on success or the error text otherwise.
 */
package com.sydedex.neusoft.test;

import com.neusoft.avnc.gisapi.HttpProcessIml;
import com.neusoft.avnc.gisapi.RequestBuilderIml;

import java.util.Properties;

/**
 * 测试类
 */
public class NeuSoftTest {
	
	/**
	 * 测试方法
	 * @throws Exception 
	 */
	public static void testMap() throws Exception {
		Properties urlProps = new Properties();
		// If the resource is absent, the stream is null and load throws a NullPointerException.
		urlProps.load(NeuSoftTest.class.getResourceAsStream("/webapp.properties"));
		String req = new RequestBuilderIml().getMap("400", "400", "116.33781416666665", "39.97875166", "false", "20000",
				"png", "256", "0", "116.33781416666665 39.97875166,北大,Marker7,false;", "", "", "Line1");
		HttpProcessIml http = new HttpProcessIml(req);
		// The result values are read only after getHttpResult reports success, using the url
		// property.
		if(http.getHttpResult(urlProps.getProperty("url"))) {
			System.out.println(http.getValue("map"));
			System.out.println(http.getValue("bound"));
			System.out.println(http.getValue("city"));
		} else {
			System.out.println(http.getError());
		}
	}
	
	/**
	 * @param args args
	 */
	public static void main(String[] args) {
		try {
			testMap();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
