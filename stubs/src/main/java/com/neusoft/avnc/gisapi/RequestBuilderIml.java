/*
 * Stand-in for the GIS client library com.neusoft.avnc.gisapi, which no registry serves: see
 * README.md. Builds the bodies of the requests that are posted to the GIS service: '&'-separated
 * name=value pairs without the service's url, under the parameter names that
 * com.belveno.RequestBuilder's URL builders use, as ../shared/gis-protocol.md describes.
 */
package com.neusoft.avnc.gisapi;

public class RequestBuilderIml {

	/**
	 * 地图服务
	 * @return the body of the request
	 * @throws ParameterException when the size or the centre is missing or malformed
	 */
	public String getMap(String width, String height, String centerPointX, String centerPointY, String isEncrypted,
			String DisplayScale, String format, String colors, String content, String pois, String lines,
			String languageType, String lineStyle) throws ParameterException {
		StringBuffer body = new StringBuffer("&serviceType=1");
		add(body, "width", size("width", width));
		add(body, "height", size("height", height));
		add(body, "centerPointX", point("centerPointX", centerPointX));
		add(body, "centerPointY", point("centerPointY", centerPointY));
		add(body, "isEncrypted", isEncrypted);
		add(body, "DisplayScale", DisplayScale);
		add(body, "format", format);
		add(body, "colors", colors);
		add(body, "content", content);
		add(body, "pois", pois);
		add(body, "lines", lines);
		add(body, "languageType", languageType);
		add(body, "lineStyle", lineStyle);
		return body.toString();
	}

	/**
	 * 普通查询，结果为XML形式
	 * @return the body of the request
	 * @throws ParameterException when the keyword or the city is missing
	 */
	public String searchName(String name, String address, String city, String category, String sorttype,
			String sortdirection, String maxpoi, String POIMatchDegree) throws ParameterException {
		StringBuffer body = new StringBuffer("&serviceType=2&resultType=XML");
		add(body, "searchname", required("name", name));
		add(body, "address", address);
		add(body, "Municipality", required("city", city));
		add(body, "POIMatchDegree", POIMatchDegree);
		return sorted(body, category, sorttype, sortdirection, maxpoi);
	}

	/**
	 * 近距离查询，结果为XML形式
	 * @return the body of the request
	 * @throws ParameterException when neither a centre name with its city nor a centre point is given
	 */
	public String searchNear(String centname, String searchname, String cenx, String ceny, String isEncrypted,
			String city, String category, String sorttype, String sortdirection, String maxpoi)
			throws ParameterException {
		StringBuffer body = new StringBuffer("&serviceType=3&resultType=XML");
		centre(body, centname, cenx, ceny, isEncrypted, city);
		add(body, "searchname", searchname);
		return sorted(body, category, sorttype, sortdirection, maxpoi);
	}

	/**
	 * 环绕查询，结果为XML形式
	 * @return the body of the request
	 * @throws ParameterException when neither a centre name with its city nor a centre point is
	 *             given, or the range is not a number
	 */
	public String searchAround(String centname, String searchname, String cenx, String ceny, String isEncrypted,
			String city, String distance, String uom, String category, String sorttype, String sortdirection,
			String maxpoi) throws ParameterException {
		StringBuffer body = new StringBuffer("&serviceType=4&resultType=XML");
		centre(body, centname, cenx, ceny, isEncrypted, city);
		add(body, "searchname", searchname);
		if (distance != null && !distance.trim().equals("")) {
			add(body, "range", number("distance", distance));
		}
		add(body, "uom", uom);
		return sorted(body, category, sorttype, sortdirection, maxpoi);
	}

	/**
	 * 路径分析服务
	 * @return the body of the request
	 * @throws ParameterException when the start or the end point is missing or malformed
	 */
	public String routing(String startX, String startY, String isEncrypted1, String endX, String endY,
			String isEncrypted2, String uom, String routePreference, String busRoutePreference, String midPoint,
			String avoidPolygon) throws ParameterException {
		StringBuffer body = new StringBuffer("&serviceType=5");
		add(body, "x1", point("startX", startX));
		add(body, "y1", point("startY", startY));
		add(body, "isEncrypted1", isEncrypted1);
		add(body, "x2", point("endX", endX));
		add(body, "y2", point("endY", endY));
		add(body, "isEncrypted2", isEncrypted2);
		add(body, "uom", uom);
		if (routePreference != null && !routePreference.trim().equals("")) {
			add(body, "RoutePreference", routePreference);
		} else {
			add(body, "BusRoutePreference", busRoutePreference);
		}
		add(body, "midPoint", midPoint);
		add(body, "avoidPolygon", avoidPolygon);
		return body.toString();
	}

	/**
	 * 逆地址编码服务
	 * @return the body of the request
	 * @throws ParameterException when the point is missing or malformed
	 */
	public String reverseGeocode(String x, String y, String isEncrypted, String type) throws ParameterException {
		StringBuffer body = new StringBuffer("&serviceType=7");
		add(body, "x", point("x", x));
		add(body, "y", point("y", y));
		add(body, "isEncrypted", isEncrypted);
		add(body, "type", type);
		return body.toString();
	}

	private void centre(StringBuffer body, String centname, String cenx, String ceny, String isEncrypted,
			String city) throws ParameterException {
		boolean named = centname != null && !centname.trim().equals("");
		if (named && (city == null || city.trim().equals(""))) {
			throw new ParameterException("city is required with centname");
		}
		if (!named && (cenx == null || cenx.trim().equals("") || ceny == null || ceny.trim().equals(""))) {
			throw new ParameterException("neither centname nor cenx ceny");
		}
		add(body, "centname", centname);
		if (!named) {
			add(body, "cenx", point("cenx", cenx));
			add(body, "ceny", point("ceny", ceny));
		}
		add(body, "isEncrypted", isEncrypted);
		add(body, "Municipality", city);
	}

	/** Adds the values that pick and sort the places found, and returns the body. */
	private static String sorted(StringBuffer body, String category, String sorttype, String sortdirection, String maxpoi) {
		add(body, "category", category);
		add(body, "sorttype", sorttype);
		add(body, "sortdirection", sortdirection);
		add(body, "maxpoi", maxpoi);
		return body.toString();
	}

	private static void add(StringBuffer body, String name, String value) {
		if (value != null && !value.trim().equals("")) {
			body.append('&').append(name).append('=').append(value);
		}
	}

	private static String required(String name, String value) throws ParameterException {
		if (value == null || value.trim().equals("")) {
			throw new ParameterException(name + " is required");
		}
		return value;
	}

	private static String number(String name, String value) throws ParameterException {
		try {
			Double.parseDouble(required(name, value));
			return value;
		} catch (NumberFormatException e) {
			throw new ParameterException(name + " is not a number: " + value);
		}
	}

	/** A coordinate is a number, or letter-coded (letters only). */
	private static String point(String name, String value) throws ParameterException {
		if (required(name, value).matches("[A-Za-z]+")) {
			return value;
		}
		return number(name, value);
	}

	private static String size(String name, String value) throws ParameterException {
		if (!required(name, value).matches("[1-9][0-9]*")) {
			throw new ParameterException(name + " is not a positive whole number: " + value);
		}
		return value;
	}
}
