/*
 * Wraps a remote GIS service in one class. Each public ...ResponseBuilder method checks and
 * normalizes its string parameters, then gets a request string in one of two ways: from the rb
 * builder, or by appending name=value pairs to baseURL. It hands that string to HttpProcess and
 * copies the keyed response values, and for some calls an embedded XML fragment, into bean objects
 * returned as GISClientResponseBuilder. The constructor loads the service settings and the city
 * lookup table once, and every method reads them. Coordinates flagged as encrypted are converted
 * here through coorTrans in the rb-based methods, and passed on as request flags in the URL-built
 * ones. Validation failures, rb ParameterException and failures reported by HttpProcess are raised
 * as GISClientException.
 */
package com.sydedex.gisp.client;

import com.sydedex.gisp.client.bean.BusLine;
import com.sydedex.gisp.client.bean.BusLines;
import com.sydedex.gisp.client.bean.BusStation;
import com.sydedex.gisp.client.bean.CogoAreaBean;
import com.sydedex.gisp.client.bean.CogoDistBean;
import com.sydedex.gisp.client.bean.CogoRelaBean;
import com.sydedex.gisp.client.bean.GISClientResponseBuilder;
import com.sydedex.gisp.client.bean.Geobean;
import com.sydedex.gisp.client.bean.MapBean;
import com.sydedex.gisp.client.bean.PoiBean;
import com.sydedex.gisp.client.bean.PoiBeans;
import com.sydedex.gisp.client.bean.PointBean;
import com.sydedex.gisp.client.bean.RGeoBean;
import com.sydedex.gisp.client.bean.RouteBean;
import com.sydedex.gisp.client.bean.RouteBeans;

import java.io.InputStream;
import java.io.StringReader;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * Each instance reads the properties file and the city bundle in its constructor, so creating a
 * new instance reloads both.
 */
public class GISRequestBuilder {

	/**
	 * Builder behind getMap, searchName, searchNear, searchAround, routing and reverseGeocode. Its
	 * calls return a request string or throw ParameterException, which the callers turn into an
	 * "error:" string.
	 */
	private com.neusoft.avnc.gisapi.RequestBuilderIml rb = null;
	/**
	 * Service URL from the url property. URL-built methods append "&" and name=value pairs
	 * straight onto it, while reverseGeocodeResponseBuilder adds "?" and the rb output instead.
	 */
	private String baseURL = "";
	/**
	 * clientId, password and serviceId come from the user, pwd and serviceid properties.
	 */
	private String clientId = "";
	private String password = "";
	private String serviceId = "";
	/**
	 * Endpoint of the coordinate conversion service. coorTrans sends this value, then "?", then
	 * its XML envelope.
	 */
	private String transPosAddress = "";
	/**
	 * transUser and transPwd are written into the id and pwd elements of the envelope header that
	 * coorTrans builds.
	 */
	private String transUser = "";
	private String transPwd = "";

	/**
	 * Maps the city keys that callers pass to the values in the citylist bundle. searchName,
	 * searchNear and searchAround replace their city argument through it, and an unknown key
	 * yields null.
	 */
	private HashMap cityMap = null;

	/**
	 * Settings and the city table are filled inside one try block. Any exception is printed and
	 * swallowed, so a partly configured instance can still be returned.
	 */
	public GISRequestBuilder() {
		try {
			this.rb = new com.neusoft.avnc.gisapi.RequestBuilderIml();

			// 填入GIS服务配置文件
			Properties urlProps = new Properties();
			// The file is looked up at the classpath root. If it is absent the stream is null,
			// load fails, and the catch leaves every field at its initial value, with cityMap
			// still null.
			InputStream is = getClass().getResourceAsStream("/webapp.properties");
			urlProps.load(is);
			is.close();
			// Properties.getProperty returns null for an absent key, so any of these fields can
			// end up null rather than empty.
			clientId = urlProps.getProperty("user");
			password = urlProps.getProperty("pwd");
			serviceId = urlProps.getProperty("serviceid");
			baseURL = urlProps.getProperty("url");
			transPosAddress = urlProps.getProperty("transPosAddress");
			transUser = urlProps.getProperty("transUser");
			transPwd = urlProps.getProperty("transPwd");

			// Called last, so the city table is built only when the properties loaded without
			// error. The cityMap.get calls in the search methods depend on it being non-null.
			getCityListInfo();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Rebuilds cityMap from scratch by copying each key of the citylist bundle with its string
	 * value. Duplicate keys cannot occur, because bundle keys are unique.
	 */
	private void getCityListInfo() {
		cityMap = new HashMap();

		String key = "";
		// ResourceBundle.getBundle throws MissingResourceException when no citylist bundle is
		// found, and that exception reaches the constructor's catch.
		ResourceBundle cityBundle = ResourceBundle.getBundle("citylist");
		// getKeys also enumerates keys inherited from parent bundles, so those are copied as well.
		for (Enumeration e = cityBundle.getKeys(); e.hasMoreElements();) {
			key = (String) e.nextElement();
			cityMap.put(key, cityBundle.getString(key));
		}
	}

	// 禁止解析外部实体
	private static SAXBuilder newSAXBuilder() {
		// false makes the builder non-validating, so no DTD checks are applied to service
		// responses.
		SAXBuilder sb = new SAXBuilder(false);
		// Every external entity or DTD reference resolves to an empty input source, so parsing
		// never reads the referenced system identifier.
		sb.setEntityResolver(new EntityResolver() {
			public InputSource resolveEntity(String publicId, String systemId) {
				return new InputSource(new StringReader(""));
			}
		});
		return sb;
	}

	/**
	 * Builds a map image request. It converts the center and POIs when they are flagged, turns the
	 * zoom level into a scale, reshapes the lines and POI strings, and calls rb.getMap. The
	 * response's map, bound and city values go into a MapBean. The map value is stored as Base64
	 * text when content is "1" and as a URL otherwise.
	 */
	public GISClientResponseBuilder getMapResponseBuilder(String width, String height, String centerPointX, String centerPointY, String isEncrypted, String DisplayScale, String minx, String miny, String maxx, String maxy, String format,
			String colors, String content, String pois, String lines, String languageType) throws GISClientException {
		String result = "";
		PointBean xy = null;

		// 地图中心点和坐标转换
		if ((isEncrypted != null) && isEncrypted.equals("true")) {
			// coorTrans returns converted coordinates, and these replace the center. That is why
			// the encryption argument to rb.getMap is fixed at "false" below.
			xy = coorTrans(centerPointX, centerPointY);
			centerPointX = xy.getX();
			centerPointY = xy.getY();
		}

		// Only levels 1 to 14 are mapped to a scale: for example "3" becomes "8000" and "14"
		// becomes "32000000". Blank, null, "0" or "15" fall to the else branch and get "20000".
		// Non-numeric text such as "abc" makes Integer.parseInt throw NumberFormatException out of
		// the method.
		if ((DisplayScale != null) && !DisplayScale.trim().equals("") && (Integer.parseInt(DisplayScale) > 0) && (Integer.parseInt(DisplayScale) <= 14)) {
			switch (Integer.parseInt(DisplayScale)) {
			case 1:
				DisplayScale = "4000";
				break;
			case 2:
				DisplayScale = "5000";
				break;
			case 3:
				DisplayScale = "8000";
				break;
			case 4:
				DisplayScale = "10000";
				break;
			case 5:
				DisplayScale = "12000";
				break;
			case 6:
				DisplayScale = "18000";
				break;
			case 7:
				DisplayScale = "20000";
				break;
			case 8:
				DisplayScale = "50000";
				break;
			case 9:
				DisplayScale = "1000000";
				break;
			case 10:
				DisplayScale = "2000000";
				break;
			case 11:
				DisplayScale = "3000000";
				break;
			case 12:
				DisplayScale = "8000000";
				break;
			case 13:
				DisplayScale = "10000000";
				break;
			case 14:
				DisplayScale = "32000000";
				break;
			default:
				DisplayScale = "20000";
				break;
			}
		} else {
			// 错误：DisplayScale为空
			DisplayScale = "20000";
		}

		// 处理数据格式
		if ((format != null) && format.equals("gif")) {
			// Each recognised format is reassigned to itself and no else branch exists, so any
			// format string, including null, reaches rb.getMap unchanged.
			format = "gif";
		} else if ((format != null) && format.equals("png")) {
			format = "png";
		} else if ((format != null) && format.equals("jpg")) {
			format = "jpg";
		}

		// 处理图片返回格式
		if ((content != null) && content.equals("1")) {
			// content is normalized to "1" or "0", so it is never null afterwards. The later null
			// check always takes its first branch.
			content = "1";
		} else {
			content = "0";
		}

		// 处理线条格式
		if ((lines != null) && !lines.trim().equals("")) {
			// Commas become spaces and everything up to the text after "route" plus one separator
			// is cut. For example "route:1,2,3,4" becomes "1 2 3 4". If "route" is absent, indexOf
			// gives -1 and the first five characters are dropped instead.
			lines = lines.replace(',', ' ');
			lines = lines.substring(lines.indexOf("route") + 6);
		}

		// 坐标转换
		String poi = "";
		// POIs are separated by ";", and a null or blank value gives no entries, which leaves pois
		// as "".
		String[] arraypois = ((pois == null) || pois.trim().equals("")) ? new String[0] : pois.split(";");
		pois = "";
		for (int i = 0; i < arraypois.length; i++) {
			poi = "";
			// Each entry needs at least five comma fields: x, y, an unused field, a label and the
			// encryption flag. Fewer fields make s_poi[4] throw ArrayIndexOutOfBoundsException.
			String[] s_poi = arraypois[i].split(",");
			if ((s_poi[4] != null) && s_poi[4].equals("true")) {
				xy = coorTrans(s_poi[0], s_poi[1]);
				s_poi[0] = xy.getX();
				s_poi[1] = xy.getY();
			}
			// Builds "x y,label,Marker7,false;", with the flag fixed at false because any
			// conversion is already done. For example "116.3,39.9,a,Home,false" becomes "116.3
			// 39.9,Home,Marker7,false;".
			poi = s_poi[0] + " " + s_poi[1] + "," + s_poi[3] + ",Marker7," + "false;";
			pois += poi;
		}

		// rb.getMap also receives an empty string and "Line1" as fixed trailing arguments.
		try {
			// 向服务返回结果
			result = rb.getMap(width, height, centerPointX, centerPointY, "false", DisplayScale, format, colors, content, pois, lines, "", "Line1");
		} catch (com.neusoft.avnc.gisapi.ParameterException e) {
			// Turning ParameterException into an "error:" string lets a single prefix test below
			// handle both kinds of failure.
			result = "error:" + e.getMessage();
		}

		MapBean mapbean = null;
		// The prefix test needs at least five characters in result, since substring(0, 5) throws
		// on shorter strings.
		if (result.substring(0, 5).equals("error")) {
			throw new GISClientException(result);
		}

		System.out.println(result);

		// HttpProcess takes the request string. getHttpResult then decides between reading keyed
		// values with getValue and throwing with getError's text.
		HttpProcess http = new HttpProcess(result);

		if (http.getHttpResult()) {
			String url = http.getValue("map");
			String bound = http.getValue("bound");
			String city = http.getValue("city");

			mapbean = new MapBean();
			if (content != null) {
				if (content.equals("1")) {
					mapbean.setBase64Code(url);
				} else {
					mapbean.setMapURL(url);
				}
			} else {
				mapbean.setMapURL(url);
			}
			// 空格换成逗号并去掉末尾字符
			bound = bound.replace(' ', ',');
			// Spaces become commas and the last character is dropped. For example "1 2 3 4 "
			// becomes "1,2,3,4", so the value needs at least one character or substring throws.
			bound = bound.substring(0, bound.length() - 1);
			mapbean.setBounds(bound);
			mapbean.setCity(city);

			return mapbean;
		} else {
			throw new GISClientException(http.getError());
		}
	}

	/**
	 * Keyword POI search. It requires name and city, maps city through cityMap, normalizes the
	 * sort key and direction, and asks rb for the request. The XML fragment in the search value is
	 * then parsed by xmlParse4Bean, capped at maxpoi entries.
	 */
	public GISClientResponseBuilder searchNameResponseBuilder(String name, String city, String category, String sorttype, String sortdirection, String maxpoi, String POIMatchDegree) throws GISClientException {
		String xml = null;
		// 参数校验
		if ((name == null) || name.trim().equals("")) {
			// 普通查询的关键字不能为空
			throw new GISClientException("error:普通查询的关键字不能为空！");
		}
		if ((city == null) || city.trim().equals("")) {
			// 普通查询的城市号不能为空
			throw new GISClientException("error:普通查询的城市号不能为空！");
		}

		// The city key is swapped for its citylist value. A key missing from the bundle makes city
		// null here, after the blank check has already passed.
		city = (String) cityMap.get(city);
		// Matching ignores case, so "DISTANCE" becomes "Distance", and any other value, including
		// null, becomes "Name".
		if ((sorttype != null) && sorttype.equalsIgnoreCase("name")) {
			sorttype = "Name";
		} else if ((sorttype != null) && sorttype.equalsIgnoreCase("type")) {
			sorttype = "Type";
		} else if ((sorttype != null) && sorttype.equalsIgnoreCase("distance")) {
			sorttype = "Distance";
		} else {
			// 错误sorttype 默认name
			sorttype = "Name";
		}

		// Only "des" selects Descending. "desc" and anything else fall to Ascending.
		if ((sortdirection != null) && sortdirection.equalsIgnoreCase("asc")) {
			sortdirection = "Ascending";
		} else if ((sortdirection != null) && sortdirection.equalsIgnoreCase("des")) {
			sortdirection = "Descending";
		} else {
			// 错误 sortdirection 默认asc
			sortdirection = "Ascending";
		}

		// rb.searchName receives null for its second and last two arguments, so category, sorttype
		// and sortdirection are the only options sent along with name and city.
		try {
			// 向服务返回结果
			xml = rb.searchName(name, null, city, category, sorttype, sortdirection, null, null);
		} catch (com.neusoft.avnc.gisapi.ParameterException e) {
			xml = "error:" + e.getMessage();
		}

		PoiBeans beans = null;
		if (xml.substring(0, 5).equals("error")) {
			throw new GISClientException(xml);
		}

		System.out.println(xml);

		HttpProcess http = new HttpProcess(xml);

		String content = "";
		String _city = "";

		if (http.getHttpResult()) {
			content = http.getValue("search");
			_city = http.getValue("city");

			// / xml Parse
			try {
				// Wrapping in <DRA> gives the fragment one root element, so several POIContext
				// siblings parse as a single document. Any parse or structure failure is rethrown
				// as GISClientException with the original message.
				beans = xmlParse4Bean("<DRA>\r\n" + content + "</DRA>\r\n", maxpoi);
				beans.setCity(_city);
			} catch (Exception e) {
				throw new GISClientException(e.getMessage());
			}

			return beans;
		} else {
			throw new GISClientException(http.getError());
		}
	}

	/**
	 * Parses POIContext children of the root into PoiBeans, reading id, name, phone, a composed
	 * type string and the point. Only the first maxpoi entries are read.
	 */
	private PoiBeans xmlParse4Bean(String xml, String maxpoi) throws Exception {
		PoiBeans beans = new PoiBeans();
		SAXBuilder sb = newSAXBuilder();
		Document doc = sb.build(new StringReader(xml));
		Element root = doc.getRootElement();
		List poiList = root.getChildren("POIContext");
		int maxtmp = 0;
		try {
			// A non-numeric or null maxpoi reads every entry. A number is capped at the list size
			// below, so "10" with 4 entries reads 4, and a negative value reads none.
			maxtmp = Integer.parseInt(maxpoi);
		} catch (RuntimeException e) {
			maxtmp = poiList.size();
		}
		if (maxtmp > poiList.size()) {
			maxtmp = poiList.size();
		}

		for (int i = 0; i < maxtmp; i++) {
			Element poi = (Element) poiList.get(i);
			Element poi_xml = poi.getChild("POI");

			PoiBean bean = new PoiBean();
			bean.setId(poi_xml.getAttributeValue("ID"));
			bean.setName(poi_xml.getAttributeValue("POIName"));
			bean.setTel(poi_xml.getAttributeValue("phoneNumber"));

			String CUCS_Otype = "";
			String CUCS_Stype = "";
			String CUCS_Atype = "";
			// Every POI must have POIAttributeList and POIInfoList children. JDOM's getChild
			// returns null when one is missing, and the next call then throws, which the caller
			// wraps.
			Element attr_List = poi_xml.getChild("POIAttributeList");
			Element poiInfoL = attr_List.getChild("POIInfoList");
			List poi_attr = poiInfoL.getChildren("POIInfo");
			for (int j = 0; j < poi_attr.size(); j++) {
				Element attr = (Element) poi_attr.get(j);
				// Each POIInfo is compared against all three names. If a name appears more than
				// once, the last value wins.
				if (attr.getAttributeValue("name").equals("CUCS_Otype")) {
					CUCS_Otype = attr.getAttributeValue("value");
				}
				if (attr.getAttributeValue("name").equals("CUCS_Stype")) {
					CUCS_Stype = attr.getAttributeValue("value");
				}
				if (attr.getAttributeValue("name").equals("CUCS_Atype")) {
					CUCS_Atype = attr.getAttributeValue("value");
				}
			}
			// Non-blank parts are joined with "-". Otype "A", Stype "B" and an empty Atype give
			// "A-B", while an empty Otype with Stype "B" gives "-B".
			String type = "";
			if (!CUCS_Otype.trim().equals("")) {
				type += CUCS_Otype;
			}
			if (!CUCS_Stype.trim().equals("")) {
				type += "-" + CUCS_Stype;
			}
			if (!CUCS_Atype.trim().equals("")) {
				type += "-" + CUCS_Atype;
			}

			bean.setType(type);

			String point = poi_xml.getChild("Point").getChildText("pos");
			// pos holds "x y" separated by one space. x comes from the first token and y from the
			// second.
			String[] x_y = point.split(" ");
			bean.setX(x_y[0]);
			bean.setY(x_y[1]);

			beans.addPoi(bean);
		}
		return beans;
	}

	/**
	 * @param intersectingStreet
	 *            街道名称
	 * @param Street
	 *            街道名称
	 * @param city
	 *            返回结果城市限制
	 * @param maxpoi
	 *            最多返回点数
	 * @param POIMatchDegree
	 *            匹配度
	 * @throws GISClientException
	 * @return GISClientResponseBuilder返回类型
	 */
	public GISClientResponseBuilder searchIntersectingStreetResponseBuilder(String intersectingStreet, String Street, String city, String maxpoi, String POIMatchDegree) throws GISClientException {
		// Cross-street search built directly as a URL with serviceType=2. intersectingStreet and
		// then city are required, each by a nested else that throws, and Street, maxpoi and
		// POIMatchDegree are optional.
		StringBuffer reqUrl = new StringBuffer(baseURL);
		reqUrl.append("&");
		reqUrl.append("serviceType=2&");
		// 街道名称
		if ((intersectingStreet != null) && !intersectingStreet.equals("")) {
			reqUrl.append("intersectingStreet=").append(intersectingStreet).append("&");
			// 街道名称
			if ((Street != null) && !Street.equals("")) {
				reqUrl.append("Street=").append(Street).append("&");
			}
			// 返回结果城市限制
			if ((city != null) && !city.equals("")) {
				reqUrl.append("Municipality=").append(city).append("&");

				// 最多返回点数
				if ((maxpoi != null) && !maxpoi.equals("")) {
					reqUrl.append("maxpoi=").append(maxpoi).append("&");
				}

				// 匹配度
				if ((POIMatchDegree != null) && isNumber(POIMatchDegree)) {
					reqUrl.append("POIMatchDegree=").append(POIMatchDegree).append("&");
				}

				String result = reqUrl.toString();
				// Each pair ends with "&", so the last character is cut to drop the trailing
				// separator.
				result = result.substring(0, result.length() - 1);
				PoiBeans beans = new PoiBeans();
				// The string tested is the URL just built from baseURL, so this throws only when
				// baseURL itself begins with "error".
				if (result.substring(0, 5).equals("error")) {
					throw new GISClientException(result);
				}

				System.out.println(result);

				HttpProcess http = new HttpProcess(result);
				String content = "";
				String _city = "";
				if (http.getHttpResult()) {
					content = http.getValue("search");
					_city = http.getValue("city");

					// Repeats because replaceAll matches do not overlap. ",,," becomes ", ,," on
					// the first pass and ", , ," on the second, so every empty field ends up as a
					// single space.
					while (content.indexOf(",,") != -1) {
						content = content.replaceAll(",,", ", ,");
					}
					// Padding the empty field before ";" turns it into a token. Without this,
					// split would drop it when it ends a record and shift the field count.
					if (content.indexOf(",;") != -1) {
						content = content.replaceAll(",;", ", ;");
					}
					// control BEAN
					beans.setCity(_city);
					// Records are ";"-separated and each must hold at least 16 comma fields, read
					// by position from 0 to 15. A shorter record throws
					// ArrayIndexOutOfBoundsException.
					String[] pois = content.split(";");
					for (int i = 0; i < pois.length; i++) {
						String[] poi = pois[i].split(",");

						PoiBean bean = new PoiBean();
						bean.setId(poi[0]);
						bean.setName(poi[1]);
						bean.setSrctype(poi[2]);
						bean.setGridcode(poi[3]);
						bean.setAddress(poi[4]);
						bean.setTel(poi[5]);
						bean.setIcon(poi[6]);
						bean.setType(poi[7]);
						bean.setBuscode(poi[8]);
						bean.setX(poi[9]);
						bean.setY(poi[10]);
						bean.setImageid(poi[11]);
						bean.setCitycode(poi[12]);
						bean.setLineid(poi[13]);
						bean.setExtid(poi[14]);
						bean.setLinename(poi[15]);
						beans.addPoi(bean);
					}
					return beans;
				} else {
					throw new GISClientException(http.getError());
				}
			} else {
				throw new GISClientException("error: not city code!");
			}
		} else {
			throw new GISClientException("error: plaese input parameter intersectingStreet!");
		}
	}

	/**
	 * Looks up POIs by id within a city, using the same URL form, padding and 16-field record
	 * layout as the cross-street search.
	 */
	public GISClientResponseBuilder searchPOIByIDResponseBuilder(String[] poiIDs, String city) throws GISClientException {
		StringBuffer reqUrl = new StringBuffer(baseURL);
		reqUrl.append("&");
		reqUrl.append("serviceType=2&");
		if ((city != null) && !city.equals("")) {
			reqUrl.append("Municipality=").append(city).append("&");

			if (poiIDs != null) {
				String pois = "";
				for (int i = 0; i < poiIDs.length; i++) {
					// Ids are joined with commas, so {"a","b"} becomes "a,b," and then "a,b" after
					// the trim below.
					pois = pois + poiIDs[i] + ",";
				}
				// An empty array leaves pois as "", and substring(0, -1) then throws. A null array
				// simply omits pguid.
				pois = pois.substring(0, pois.length() - 1);
				reqUrl.append("pguid=").append(pois).append("&");
			}

			String result = reqUrl.toString();
			result = result.substring(0, result.length() - 1);
			PoiBeans beans = new PoiBeans();
			if (result.substring(0, 5).equals("error")) {
				throw new GISClientException(result);
			}

			System.out.println(result);

			HttpProcess http = new HttpProcess(result);
			String content = "";
			String _city = "";
			if (http.getHttpResult()) {
				content = http.getValue("search");
				_city = http.getValue("city");

				while (content.indexOf(",,") != -1) {
					content = content.replaceAll(",,", ", ,");
				}
				if (content.indexOf(",;") != -1) {
					content = content.replaceAll(",;", ", ;");
				}
				// control BEAN
				beans.setCity(_city);
				String[] pois = content.split(";");
				for (int i = 0; i < pois.length; i++) {
					String[] poi = pois[i].split(",");

					PoiBean bean = new PoiBean();
					bean.setId(poi[0]);
					bean.setName(poi[1]);
					bean.setSrctype(poi[2]);
					bean.setGridcode(poi[3]);
					bean.setAddress(poi[4]);
					bean.setTel(poi[5]);
					bean.setIcon(poi[6]);
					bean.setType(poi[7]);
					bean.setBuscode(poi[8]);
					bean.setX(poi[9]);
					bean.setY(poi[10]);
					bean.setImageid(poi[11]);
					bean.setCitycode(poi[12]);
					bean.setLineid(poi[13]);
					bean.setExtid(poi[14]);
					bean.setLinename(poi[15]);
					beans.addPoi(bean);
				}
				return beans;
			} else {
				throw new GISClientException(http.getError());
			}
		} else {
			throw new GISClientException("error: not city code!");
		}
	}

	/**
	 * Bus line search by line name, station name or line id, with a city required. Each record has
	 * 29 fields, and a 30th and 31st field appear with coordinates and stations when the response
	 * describes them.
	 */
	public GISClientResponseBuilder searchBusLineResponseBuilder(String busName, String busStation, String busLineId, String city, String maxpoi) throws GISClientException {
		StringBuffer reqUrl = new StringBuffer(baseURL);
		reqUrl.append("&");
		reqUrl.append("serviceType=2&");
		boolean flag = false;
		if ((busName != null) && !busName.trim().equals("")) {
			reqUrl.append("busLineName=").append(busName).append("&");
			flag = true;
		}
		// The flag gives priority to busName, then busStation, then busLineId. Only the first
		// non-blank one is sent, so a name and a station together send just the name.
		if ((busStation != null) && !busStation.trim().equals("") && !flag) {
			reqUrl.append("stationName=").append(busStation).append("&");
			flag = true;
		}

		if ((busLineId != null) && !busLineId.trim().equals("") && !flag) {
			reqUrl.append("lineID=").append(busLineId).append("&");
			flag = true;
		}

		// If all three search values are blank, the request still goes out with only Municipality
		// and maxpoi.
		if ((city != null) && !city.trim().equals("")) {
			reqUrl.append("Municipality=").append(city).append("&");
			// 最多返回点数
			if ((maxpoi != null) && !maxpoi.equals("")) {
				reqUrl.append("maxpoi=").append(maxpoi).append("&");
			}

			String result = reqUrl.toString();
			result = result.substring(0, result.length() - 1);
			BusLines beans = new BusLines();
			if (result.substring(0, 5).equals("error")) {
				throw new GISClientException(result);
			}

			System.out.println(result);

			HttpProcess http = new HttpProcess(result);
			String fielddesc = "";
			String content = "";
			String _city = "";
			if (http.getHttpResult()) {
				fielddesc = http.getValue("buslinedesc");
				content = http.getValue("buslinesearch");
				_city = http.getValue("city");
				int type = 0; // 3: 带线路坐标和站点

				// The buslinedesc value lists the field names. When it contains ",xys,stationdes",
				// each record has two extra fields at indexes 29 and 30.
				if (fielddesc.indexOf(",xys,stationdes") != -1) {
					// 结果中包含线路坐标和站点
					type = 3;
				}

				while (content.indexOf(",,") != -1) {
					content = content.replaceAll(",,", ", ,");
				}
				if (content.indexOf(",;") != -1) {
					content = content.replaceAll(",;", ", ;");
				}
				// control BEAN
				beans.setCity(_city);
				String[] pois = content.split(";");

				for (int i = 0; i < pois.length; i++) {
					// Fields 0 to 28 are read by position, so every record must have at least 29
					// tokens after padding, or 31 when type is 3.
					String[] poi = pois[i].split(",");
					BusLine bean = new BusLine();
					bean.setLineId(poi[0]);
					bean.setKeyName(poi[1]);
					bean.setFrontName(poi[2]);
					bean.setTerminalName(poi[3]);
					bean.setStartTime(poi[4]);
					bean.setEndTime(poi[5]);
					bean.setServicePeriod(poi[6]);
					bean.setTimeInterval1(poi[7]);
					bean.setInterval1(poi[8]);
					bean.setCompany(poi[9]);
					bean.setBasicPrice(poi[10]);
					bean.setTotalPrice(poi[11]);
					bean.setAir(poi[12]);
					bean.setCommutationTicket(poi[13]);
					bean.setAuto(poi[14]);
					bean.setIcCard(poi[15]);
					bean.setExpressWay(poi[16]);
					bean.setDataSource(poi[17]);
					bean.setLoop(poi[18]);
					bean.setDoubleDeck(poi[19]);
					bean.setPhotoId(poi[20]);
					bean.setPhotoFolder(poi[21]);
					bean.setPaperTableId(poi[22]);
					bean.setSpeed(poi[23]);
					bean.setName(poi[24]);
					bean.setType(poi[25]);
					bean.setLength(poi[26]);
					bean.setDescription(poi[27]);
					bean.setStatus(poi[28]);

					if (type == 3) {
						bean.setXys(poi[29]);
						// Stations are "~"-separated and each has the form name:x|y. For example
						// "A:116.1|39.9" gives name "A", x "116.1" and y "39.9".
						String[] stations = poi[30].split("~");
						for (int j = 0; j < stations.length; j++) {
							BusStation station = new BusStation();
							// A station missing ":" or "|" makes indexOf return -1, and substring
							// then throws StringIndexOutOfBoundsException.
							String name = stations[j].substring(0, stations[j].indexOf(":"));
							String x = stations[j].substring(stations[j].indexOf(":") + 1, stations[j].indexOf("|"));
							String y = stations[j].substring(stations[j].indexOf("|") + 1);
							station.setName(name);
							station.setX(x);
							station.setY(y);
							bean.addBusStation(station);
						}

					}
					beans.addBusLine(bean);
				}

				return beans;
			} else {
				throw new GISClientException(http.getError());
			}
		} else {
			throw new GISClientException("error: not city code!");
		}
	}

	/**
	 * 
	 * @param centname
	 *            中心点名称
	 * @param searchname
	 *            查找关键字
	 * @param cenx
	 *            中心点坐标
	 * @param ceny
	 *            中心点坐标
	 * @param isEncrypted
	 *            是否加密标志
	 * @param city
	 *            城市编号
	 * @param category
	 *            兴趣点分类筛选编号
	 * @param sorttype
	 *            查询结果排序关键字 name、type、distance(缺省按name排序)
	 * @param sortdirection
	 *            查询结果排序方向 asc、des(缺省为asc)
	 * @param maxpoi
	 *            最多返回点数
	 * @param POIMatchDegree
	 *            匹配度
	 * @return
	 * @throws GISClientException
	 */
	public GISClientResponseBuilder searchNearResponseBuilder(String centname, String searchname, String cenx, String ceny, String isEncrypted, String city, String category, String sorttype, String sortdirection, String maxpoi,
			String POIMatchDegree) throws GISClientException {
		// POI search near a center, given either as a named place within a city or as x/y
		// coordinates. The parsing follows searchName. An unknown city key maps to null, which
		// leaves only the coordinate form usable.
		city = (String) cityMap.get(city);
		if ((sorttype != null) && sorttype.equalsIgnoreCase("name")) {
			sorttype = "Name";
		} else if ((sorttype != null) && sorttype.equalsIgnoreCase("type")) {
			sorttype = "Type";
		} else if ((sorttype != null) && sorttype.equalsIgnoreCase("distance")) {
			sorttype = "Distance";
		} else {
			// 错误sorttype 默认name
			sorttype = "Name";
		}

		if ((sortdirection != null) && sortdirection.equalsIgnoreCase("asc")) {
			sortdirection = "Ascending";
		} else if ((sortdirection != null) && sortdirection.equalsIgnoreCase("des")) {
			sortdirection = "Descending";
		} else {
			// 错误 sortdirection 默认asc
			sortdirection = "Ascending";
		}

		// Accepts a non-blank centname with a mapped city, or non-blank cenx and ceny. Either pair
		// is enough, and both may be sent together.
		if (((centname != null) && !centname.trim().equals("") && (city != null) && !city.equals("")) || ((cenx != null) && !cenx.trim().equals("") && (ceny != null) && !ceny.trim().equals(""))) {

			// 坐标转换
			PointBean xy = null;
			if ((isEncrypted != null) && isEncrypted.equals("true")) {
				// Conversion runs whenever the flag is "true", and it parses cenx and ceny as
				// doubles, so the flag needs numeric coordinates.
				xy = coorTrans(cenx, ceny);
				cenx = xy.getX();
				ceny = xy.getY();
			}
			String result = null;
			// Converted coordinates are sent with the flag "false", and the last argument is null.
			// maxpoi is applied later, during parsing.
			try {
				// 向服务返回结果
				result = rb.searchNear(centname, searchname, cenx, ceny, "false", city, category, sorttype, sortdirection, null);
			} catch (com.neusoft.avnc.gisapi.ParameterException e) {
				result = "error:" + e.getMessage();
			}

			PoiBeans beans = new PoiBeans();
			if (result.substring(0, 5).equals("error")) {
				throw new GISClientException(result);
			}

			System.out.println(result);

			HttpProcess http = new HttpProcess(result);
			String content = "";
			String _city = "";

			if (http.getHttpResult()) {
				content = http.getValue("search");
				_city = http.getValue("city");

				try {
					// The same <DRA> wrapping and xmlParse4Bean parsing as searchName, capped at
					// maxpoi.
					beans = xmlParse4Bean("<DRA>\r\n" + content + "</DRA>\r\n", maxpoi);
					beans.setCity(_city);
				} catch (Exception e) {
					throw new GISClientException(e.getMessage());
				}

				return beans;
			} else {
				throw new GISClientException(http.getError());
			}
		} else {
			throw new GISClientException("error: 没有中心点坐标或者没有中心点名称以及城市代码！");
		}
	}

	/**
	 * Search along a buffered line string around a center, built as a URL with serviceType=3.
	 * Coordinates are not converted here: encryption flags are passed to the service. The response
	 * records carry a distance field, so each record has 17 fields.
	 */
	public GISClientResponseBuilder searchNearAzimuthResponseBuilder(String searchname, String lineStrings, String isEncryptedLineString, String width, String widthUom, String cenx, String ceny, String isEncrypted,
			String searchDirection, String category, String sorttype, String sortdirection, String maxpoi, String POIMatchDegree) throws GISClientException {
		StringBuffer reqUrl = new StringBuffer(baseURL);
		reqUrl.append("&");
		reqUrl.append("serviceType=3&");

		// 查找的关键字
		if ((searchname != null) && !searchname.equals("")) {
			reqUrl.append("searchname=").append(searchname).append("&");
		} else {
			// A blank or missing keyword is still sent, as a single space, so the searchname
			// parameter is always present.
			reqUrl.append("searchname= &");
		}
		// 线串对象（必填）
		if ((lineStrings != null) && !lineStrings.equals("")) {
			reqUrl.append("LineString=").append(lineStrings).append("&");
		} else {// 参数错误，没有线对象
			throw new GISClientException("error: lineStrings is error!");
		}
		// 线串对象是否加密 VALUES:true false
		if ((isEncryptedLineString != null) && !isEncryptedLineString.equals("")) {
			// The flag is sent only when it is literally "true" or "false". Any other text is left
			// out without an error.
			if (isEncryptedLineString.equals("true") || isEncryptedLineString.equals("false")) {
				reqUrl.append("isEncryptedLineString=").append(isEncryptedLineString).append("&");
			}
		}

		// 缓冲区宽度（必填）
		if ((width != null) && !width.equals("")) {
			reqUrl.append("width=").append(width).append("&");
		} else {// 参数错误，宽度未指定
			throw new GISClientException("error: width is error!");
		}

		// 宽度单位
		if ((widthUom != null) && !widthUom.equals("")) {
			reqUrl.append("widthUom=").append(widthUom).append("&");
		}

		// 中心点位置
		if ((cenx != null) && !cenx.equals("") && (ceny != null) && !ceny.equals("")) {
			// isPoint accepts numeric text or text made only of letters. So "116.3" and "abc" both
			// pass, while ".5" fails and throws here.
			if (isPoint(cenx)) {
				reqUrl.append("cenx=").append(cenx).append("&");
			} else {
				// cenx格式不正确
				throw new GISClientException("error: cenx is error!");
			}
			if (isPoint(ceny)) {
				reqUrl.append("ceny=").append(ceny).append("&");
			} else {
				// ceny格式不正确
				throw new GISClientException("error: ceny is error!");
			}
		} else {// 参数错误，没有指定中心点坐标
			throw new GISClientException("error: parameter cenx or ceny error!");
		}
		// 坐标是否加密
		if ((isEncrypted != null) && isEncrypted.equals("true")) {
			// Only "true" is forwarded. No conversion happens here, unlike the rb-based methods.
			reqUrl.append("isEncrypted=").append(isEncrypted).append("&");
		}

		// 兴趣点分类筛选编号
		if ((category != null) && !category.equals("")) {
			reqUrl.append("category=").append(category).append("&");
		}

		// 查询结果排序关键字
		if ((sorttype != null) && !sorttype.equals("")) {
			reqUrl.append("sorttype=").append(sorttype).append("&");
		}

		// 查询结果排序方向
		if ((sortdirection != null) && !sortdirection.equals("")) {
			reqUrl.append("sortdirection=").append(sortdirection).append("&");
		}

		// 查询方向
		if ((searchDirection != null) && !searchDirection.equals("")) {
			reqUrl.append("searchDirection=").append(searchDirection).append("&");
		}

		// 最多返回点数
		if ((maxpoi != null) && !maxpoi.equals("")) {
			reqUrl.append("maxpoi=").append(maxpoi).append("&");
		}

		// 匹配度
		if ((POIMatchDegree != null) && isNumber(POIMatchDegree)) {
			reqUrl.append("POIMatchDegree=").append(POIMatchDegree).append("&");
		}

		String result = reqUrl.toString();
		// Cuts the final "&", which is always present because the last required pair, ceny, ends
		// with one.
		result = result.substring(0, result.length() - 1);

		PoiBeans beans = new PoiBeans();
		if (result.substring(0, 5).equals("error")) {
			throw new GISClientException(result);
		}

		System.out.println(result);

		HttpProcess http = new HttpProcess(result);
		String content = "";
		String _city = "";
		if (http.getHttpResult()) {
			content = http.getValue("search");
			_city = http.getValue("city");

			while (content.indexOf(",,") != -1) {
				content = content.replaceAll(",,", ", ,");
			}
			if (content.indexOf(",;") != -1) {
				content = content.replaceAll(",;", ", ;");
			}
			// control BEAN
			beans.setCity(_city);
			String[] pois = content.split(";");
			for (int i = 0; i < pois.length; i++) {
				// Same padding and splitting as the 16-field search, but distance sits at index
				// 11, shifting imageid to linename to indexes 12 to 16, so 17 tokens are needed.
				String[] poi = pois[i].split(",");

				PoiBean bean = new PoiBean();
				bean.setId(poi[0]);
				bean.setName(poi[1]);
				bean.setSrctype(poi[2]);
				bean.setGridcode(poi[3]);
				bean.setAddress(poi[4]);
				bean.setTel(poi[5]);
				bean.setIcon(poi[6]);
				bean.setType(poi[7]);
				bean.setBuscode(poi[8]);
				bean.setX(poi[9]);
				bean.setY(poi[10]);
				bean.setDistance(poi[11]);
				bean.setImageid(poi[12]);
				bean.setCitycode(poi[13]);
				bean.setLineid(poi[14]);
				bean.setExtid(poi[15]);
				bean.setLinename(poi[16]);
				beans.addPoi(bean);
			}
			return beans;
		} else {
			throw new GISClientException(http.getError());
		}
	}

	/**
	 * POI search within a distance of a center. It follows searchNear, adds a distance value and a
	 * normalized unit, and uses rb.searchAround.
	 */
	public GISClientResponseBuilder searchAroundResponseBuilder(String centname, String searchname, String cenx, String ceny, String isEncrypted, String city, String distance, String uom, String category, String sorttype,
			String sortdirection, String maxpoi, String POIMatchDegree) throws GISClientException {
		city = (String) cityMap.get(city);
		if ((sorttype != null) && sorttype.equalsIgnoreCase("name")) {
			sorttype = "Name";
		} else if ((sorttype != null) && sorttype.equalsIgnoreCase("type")) {
			sorttype = "Type";
		} else if ((sorttype != null) && sorttype.equalsIgnoreCase("distance")) {
			sorttype = "Distance";
		} else {
			// 错误sorttype 默认name
			sorttype = "Name";
		}

		if ((sortdirection != null) && sortdirection.equalsIgnoreCase("asc")) {
			sortdirection = "Ascending";
		} else if ((sortdirection != null) && sortdirection.equalsIgnoreCase("des")) {
			sortdirection = "Descending";
		} else {
			// 错误 sortdirection 默认asc
			sortdirection = "Ascending";
		}

		// Units match without case and are written in upper case, so "km" becomes "KM". Anything
		// else, including null, becomes "M".
		if ((uom != null) && uom.equalsIgnoreCase("M")) {
			uom = "M";
		} else if ((uom != null) && uom.equalsIgnoreCase("KM")) {
			uom = "KM";
		} else if ((uom != null) && uom.equalsIgnoreCase("DM")) {
			uom = "DM";
		} else if ((uom != null) && uom.equalsIgnoreCase("MI")) {
			uom = "MI";
		} else if ((uom != null) && uom.equalsIgnoreCase("YD")) {
			uom = "YD";
		} else if ((uom != null) && uom.equalsIgnoreCase("FT")) {
			uom = "FT";
		} else {
			// 错误
			uom = "M";
		}
		// Same center rule as searchNear: a named place with a mapped city, or both coordinates.
		if (((centname != null) && !centname.trim().equals("") && (city != null) && !city.equals("")) || ((cenx != null) && !cenx.trim().equals("") && (ceny != null) && !ceny.trim().equals(""))) {

			// 坐标转换
			PointBean xy = null;
			if ((isEncrypted != null) && isEncrypted.equals("true")) {
				xy = coorTrans(cenx, ceny);
				cenx = xy.getX();
				ceny = xy.getY();
			}

			String result = null;
			// distance is passed as given, with no numeric check, and the encryption argument is
			// "false" because any conversion already happened.
			try {
				// 向服务返回结果
				result = rb.searchAround(centname, searchname, cenx, ceny, "false", city, distance, uom, category, sorttype, sortdirection, null);
			} catch (com.neusoft.avnc.gisapi.ParameterException e) {
				result = "error:" + e.getMessage();
			}

			PoiBeans beans = new PoiBeans();
			if (result.substring(0, 5).equals("error")) {
				throw new GISClientException(result);
			}

			System.out.println(result);

			HttpProcess http = new HttpProcess(result);

			String content = "";
			String _city = "";
			if (http.getHttpResult()) {
				content = http.getValue("search");
				_city = http.getValue("city");

				try {
					beans = xmlParse4Bean("<DRA>\r\n" + content + "</DRA>\r\n", maxpoi);
					beans.setCity(_city);
				} catch (Exception e) {
					throw new GISClientException(e.getMessage());
				}

				return beans;
			} else {
				throw new GISClientException(http.getError());
			}
		} else {
			throw new GISClientException("error: 没有中心点坐标或者没有中心点名称以及城市代码！");
		}
	}

	/**
	 * Combines the line-buffer search of searchNearAzimuthResponseBuilder with a range and unit,
	 * producing the same 17-field record layout.
	 */
	public GISClientResponseBuilder searchAroundAzimuthResponseBuilder(String searchname, String lineStrings, String isEncryptedLineString, String width, String widthUom, String cenx, String ceny, String isEncrypted,
			String searchDirection, String distance, String uom, String category, String sorttype, String sortdirection, String maxpoi, String POIMatchDegree) throws GISClientException {

		StringBuffer reqUrl = new StringBuffer(baseURL);
		reqUrl.append("&");
		reqUrl.append("serviceType=3&");

		// 查找的关键字
		if ((searchname != null) && !searchname.equals("")) {
			reqUrl.append("searchname=").append(searchname).append("&");
		} else {
			reqUrl.append("searchname= &");
		}
		// 线串对象（必填）
		if ((lineStrings != null) && !lineStrings.equals("")) {
			reqUrl.append("LineString=").append(lineStrings).append("&");
		} else {// 参数错误，没有线对象
			throw new GISClientException("error: lineStrings is error!");
		}
		// 线串对象是否加密 VALUES:true false
		if ((isEncryptedLineString != null) && !isEncryptedLineString.equals("")) {
			if (isEncryptedLineString.equals("true") || isEncryptedLineString.equals("false")) {
				reqUrl.append("isEncryptedLineString=").append(isEncryptedLineString).append("&");
			}
		}

		// 缓冲区宽度（必填）
		if ((width != null) && !width.equals("")) {
			reqUrl.append("width=").append(width).append("&");
		} else {// 参数错误，宽度未指定
			throw new GISClientException("error: width is error!");
		}

		// 宽度单位
		if ((widthUom != null) && !widthUom.equals("")) {
			reqUrl.append("widthUom=").append(widthUom).append("&");
		}

		// 中心点位置
		if ((cenx != null) && !cenx.equals("") && (ceny != null) && !ceny.equals("")) {
			if (isPoint(cenx)) {
				reqUrl.append("cenx=").append(cenx).append("&");
			} else {
				// cenx格式不正确
				throw new GISClientException("error: cenx is error!");
			}
			if (isPoint(ceny)) {
				reqUrl.append("ceny=").append(ceny).append("&");
			} else {
				// ceny格式不正确
				throw new GISClientException("error: ceny is error!");
			}
		} else {// 参数错误，没有指定中心点坐标
			throw new GISClientException("error: parameter cenx or ceny error!");
		}
		// 坐标是否加密
		if ((isEncrypted != null) && isEncrypted.equals("true")) {
			reqUrl.append("isEncrypted=").append(isEncrypted).append("&");
		}

		// 兴趣点分类筛选编号
		if ((category != null) && !category.equals("")) {
			reqUrl.append("category=").append(category).append("&");
		}

		// 范围
		if (isNumber(distance)) {
			reqUrl.append("range=").append(distance).append("&");
		}

		// 距离单位
		if ((uom != null) && !uom.equals("")) {
			reqUrl.append("uom=").append(uom).append("&");
		}

		// 查询结果排序关键字
		if ((sorttype != null) && !sorttype.equals("")) {
			reqUrl.append("sorttype=").append(sorttype).append("&");
		}

		// 查询结果排序方向
		if ((sortdirection != null) && !sortdirection.equals("")) {
			reqUrl.append("sortdirection=").append(sortdirection).append("&");
		}

		// 查询方向
		if ((searchDirection != null) && !searchDirection.equals("")) {
			reqUrl.append("searchDirection=").append(searchDirection).append("&");
		}

		// 最多返回点数
		if ((maxpoi != null) && !maxpoi.equals("")) {
			reqUrl.append("maxpoi=").append(maxpoi).append("&");
		}

		// 匹配度
		if ((POIMatchDegree != null) && isNumber(POIMatchDegree)) {
			reqUrl.append("POIMatchDegree=").append(POIMatchDegree).append("&");
		}

		String result = reqUrl.toString();
		result = result.substring(0, result.length() - 1);

		PoiBeans beans = new PoiBeans();
		if (result.substring(0, 5).equals("error")) {
			throw new GISClientException(result);
		}

		System.out.println(result);

		HttpProcess http = new HttpProcess(result);
		String content = "";
		String _city = "";
		if (http.getHttpResult()) {
			content = http.getValue("search");
			_city = http.getValue("city");

			while (content.indexOf(",,") != -1) {
				content = content.replaceAll(",,", ", ,");
			}
			if (content.indexOf(",;") != -1) {
				content = content.replaceAll(",;", ", ;");
			}
			// control BEAN
			beans.setCity(_city);
			String[] pois = content.split(";");
			for (int i = 0; i < pois.length; i++) {
				String[] poi = pois[i].split(",");

				PoiBean bean = new PoiBean();
				bean.setId(poi[0]);
				bean.setName(poi[1]);
				bean.setSrctype(poi[2]);
				bean.setGridcode(poi[3]);
				bean.setAddress(poi[4]);
				bean.setTel(poi[5]);
				bean.setIcon(poi[6]);
				bean.setType(poi[7]);
				bean.setBuscode(poi[8]);
				bean.setX(poi[9]);
				bean.setY(poi[10]);
				bean.setDistance(poi[11]);
				bean.setImageid(poi[12]);
				bean.setCitycode(poi[13]);
				bean.setLineid(poi[14]);
				bean.setExtid(poi[15]);
				bean.setLinename(poi[16]);
				beans.addPoi(bean);
			}
			return beans;
		} else {
			throw new GISClientException(http.getError());
		}
	}

	/**
	 * Route between two points by road preference and/or bus preference. Flagged endpoints are
	 * converted, the unit and preferences are normalized, and rb.routing is called. The route XML
	 * fills RouteBeans with a count, total distance, unit, city, coordinates and instruction
	 * texts.
	 */
	public GISClientResponseBuilder routingResponseBuilder(String startX, String startY, String isEncrypted1, String endX, String endY, String isEncrypted2, String uom, String routePreference, String busRoutePreference,
			String mid_point, String avoidPolygon) throws GISClientException {
		// 坐标转换
		PointBean xy = null;

		String result = "";

		// Empty branches: only the else matters, and it rejects a null or blank start coordinate.
		if ((startX != null) && !startX.trim().equals("")) {

		} else {
			throw new GISClientException("error:起点坐标X不能为空！");
		}
		if ((startY != null) && !startY.trim().equals("")) {

		} else {
			throw new GISClientException("error:起点坐标Y不能为空！");
		}

		// The start point is converted before the end point is checked, so a missing end
		// coordinate is reported only after the start conversion request has been made.
		if ((isEncrypted1 != null) && isEncrypted1.equals("true")) {
			xy = coorTrans(startX, startY);
			startX = xy.getX();
			startY = xy.getY();
		}

		if ((endX != null) && !endX.trim().equals("")) {

		} else {
			throw new GISClientException("error:终点坐标X不能为空！");
		}
		if ((endY != null) && !endY.trim().equals("")) {

		} else {
			throw new GISClientException("error:终点坐标Y不能为空！");
		}
		if ((isEncrypted2 != null) && isEncrypted2.equals("true")) {
			xy = coorTrans(endX, endY);
			endX = xy.getX();
			endY = xy.getY();
		}

		// 处理单位
		if ((uom != null) && uom.equalsIgnoreCase("M")) {
			uom = "M";
		} else if ((uom != null) && uom.equalsIgnoreCase("KM")) {
			uom = "KM";
		} else if ((uom != null) && uom.equalsIgnoreCase("DM")) {
			uom = "DM";
		} else if ((uom != null) && uom.equalsIgnoreCase("MI")) {
			uom = "MI";
		} else if ((uom != null) && uom.equalsIgnoreCase("YD")) {
			uom = "YD";
		} else if ((uom != null) && uom.equalsIgnoreCase("FT")) {
			uom = "FT";
		} else {
			// 错误
			uom = "M";
		}

		// 处理路径服务
		if ((routePreference != null) && routePreference.trim().equalsIgnoreCase("Fastest")) {
			routePreference = "Fastest";
		} else if ((routePreference != null) && routePreference.trim().equalsIgnoreCase("Shortest")) {
			routePreference = "Shortest";
		} else if ((routePreference != null) && routePreference.trim().equalsIgnoreCase("Pedestrian")) {
			routePreference = "Pedestrian";
		} else if ((routePreference != null) && routePreference.trim().equalsIgnoreCase("Cheapest")) {
			routePreference = "Cheapest";
		}

		// 处理公交服务
		if ((busRoutePreference != null) && busRoutePreference.trim().equalsIgnoreCase("Fastest")) {
			busRoutePreference = "Fastest";
		} else if ((busRoutePreference != null) && busRoutePreference.trim().equalsIgnoreCase("Shortest")) {
			busRoutePreference = "Shortest";
		} else if ((busRoutePreference != null) && busRoutePreference.trim().equalsIgnoreCase("Cheapest")) {
			busRoutePreference = "Cheapest";
		} else if ((busRoutePreference != null) && busRoutePreference.trim().equalsIgnoreCase("MinChange")) {
			busRoutePreference = "MinChange";
		}

		// 检查路径服务与公交服务
		if (((routePreference != null) && !routePreference.trim().equals("")) || ((busRoutePreference != null) && !busRoutePreference.trim().equals(""))) {

		} else {
			throw new GISClientException("error:路径服务或公交服务必须选其中一种！");
		}

		try {
			// Both endpoint flags are fixed at "false" since conversion happened above, and
			// mid_point and avoidPolygon pass through unchanged.
			result = rb.routing(startX, startY, "false", endX, endY, "false", uom, routePreference, busRoutePreference, mid_point, avoidPolygon);
		} catch (com.neusoft.avnc.gisapi.ParameterException e) {
			result = "error:" + e.getMessage();
		}

		RouteBeans beans = new RouteBeans();
		if (result.substring(0, 5).equals("error")) {
			throw new GISClientException(result);
		}

		System.out.println(result);

		String count = "";
		String totaldist = "";
		String content = "";
		String _uom = "";

		HttpProcess http = new HttpProcess(result);
		if (http.getHttpResult()) {
			count = http.getValue("count");
			totaldist = http.getValue("totaldist");
			content = http.getValue("route");
			_uom = http.getValue("uom");

			// count must be an integer string. Integer.parseInt throws NumberFormatException
			// otherwise, and that exception is not converted to GISClientException.
			beans.setCount(Integer.parseInt(count));
			beans.setTotalDistance(totaldist);
			beans.setUom(_uom);
			beans.setCity(http.getValue("city"));
			try {
				// Wraps the route fragment in <RTA> so its sibling elements parse under one root.
				routeXMLtoBean(beans, "<RTA>\r\n" + content + " </RTA>\r\n");
			} catch (Exception e) {
				throw new GISClientException(e.getMessage());
			}

			return beans;
		} else {
			throw new GISClientException(http.getError());
		}
	}

	/**
	 * Reads the route coordinates from RouteGeometry/LineString/pos and adds one RouteBean per
	 * RouteInstruction, holding that element's text. Each element in the chain must exist, since
	 * getChild returns null for a missing child.
	 */
	private void routeXMLtoBean(RouteBeans beans, String xml) throws Exception {
		SAXBuilder sb = newSAXBuilder();
		Document doc = sb.build(new StringReader(xml));
		Element root = doc.getRootElement();

		Element routeGeometry = root.getChild("RouteGeometry");
		Element lineString = routeGeometry.getChild("LineString");
		Element pos = lineString.getChild("pos");
		String coorStr = pos.getText();
		beans.setCoor(coorStr);

		Element routeList = root.getChild("RouteInstructionsList");
		List listRouteInstruction = routeList.getChildren("RouteInstruction");
		// Instructions are added in document order, so beans keeps the order the service listed
		// them in.
		for (int i = 0; i < listRouteInstruction.size(); i++) {
			RouteBean bean = new RouteBean();
			Element route = ((Element) listRouteInstruction.get(i));
			bean.setRoutedest(route.getText());
			beans.addRoute(bean);
		}
	}

	/**
	 * Address geocoding built as a URL with serviceType=6. The address is required and the city is
	 * optional, and x, y, degree and city are copied into a Geobean.
	 */
	public GISClientResponseBuilder geocodeResponseBuilder(String address, String cityName) throws GISClientException {
		StringBuffer reqUrl = new StringBuffer(baseURL);
		reqUrl.append("&");
		reqUrl.append("serviceType=6&");

		if ((address != null) && !address.trim().equals("")) {

		} else {
			throw new GISClientException("error：no address value!");
		}
		// The address is appended without a trailing "&", and the city pair starts with its own
		// "&", so no trimming step is needed here.
		reqUrl.append("address=").append(address);

		if ((cityName != null) && !cityName.trim().equals("")) {
			reqUrl.append("&Municipality=").append(cityName);
		}

		String result = reqUrl.toString();

		Geobean bean = new Geobean();
		if (result.substring(0, 5).equals("error")) {
			throw new GISClientException(result);
		}

		System.out.println(result);

		HttpProcess http = new HttpProcess(result);
		String x = "";
		String y = "";
		String degree = "";
		String city = "";

		if (http.getHttpResult()) {
			x = http.getValue("x");
			y = http.getValue("y");
			degree = http.getValue("degree");
			city = http.getValue("city");

			bean.setX(x);
			bean.setY(y);
			bean.setDegree(degree);
			bean.setCity(city);
			return bean;
		} else {
			throw new GISClientException(http.getError());
		}
	}

	/**
	 * Reverse geocoding of one point. It validates and optionally converts the point, gets a
	 * request string from rb, sends it to baseURL after "?", and extracts the free-form address
	 * and city from the XML reply.
	 */
	public GISClientResponseBuilder reverseGeocodeResponseBuilder(String x, String y, String isEncrypted) throws GISClientException {
		if (isPoint(x)) {
		} else {
			throw new GISClientException("error: 请输入正确的X坐标!");
		}

		if (isPoint(y)) {
		} else {
			throw new GISClientException("error: 请输入正确的Y坐标!");
		}

		// 坐标转换
		PointBean xy = null;
		if ((isEncrypted != null) && isEncrypted.equals("true")) {
			xy = coorTrans(x, y);
			x = xy.getX();
			y = xy.getY();
		}

		// 处理逆地址编码类型
		String type = "";
		// type starts as "", so none of the tests match and the else branch always yields
		// "PositionOfInterest".
		if ((type != null) && type.equalsIgnoreCase("POI")) {
			type = "PositionOfInterest";
		} else if ((type != null) && type.equalsIgnoreCase("INTERSECTION")) {
			type = "IntersectionAddress";
		} else if ((type != null) && type.equalsIgnoreCase("STREET")) {
			type = "StreetAddress";
		} else {
			type = "PositionOfInterest";
		}

		String result = "";
		try {
			result = rb.reverseGeocode(x, y, "false", type);
		} catch (com.neusoft.avnc.gisapi.ParameterException e) {
			result = "error:" + e.getMessage();
		}

		RGeoBean bean = new RGeoBean();
		if (result.substring(0, 5).equals("error")) {
			throw new GISClientException(result);
		}

		System.out.println(result);

		// Unlike the other methods, the response body is fetched with SendHttpRequest and parsed
		// as XML instead of being read through getValue.
		HttpProcess http = new HttpProcess("");
		String xml = http.SendHttpRequest(baseURL + "?" + result);
		// A reply shorter than five characters makes substring throw before the prefix test.
		if (xml.substring(0, 5).equals("error")) {
			throw new GISClientException(xml);
		}

		try {
			processXMLToReverseGeocoding(xml, bean);
			return bean;
		} catch (Exception e) {
			throw new GISClientException("error:" + e.getMessage());
		}
	}

	/**
	 * Parses the reply from the first "<Gis_Res>" onward, so anything before that tag is skipped.
	 * Without the tag, indexOf returns -1 and substring throws.
	 */
	public void processXMLToReverseGeocoding(String xml, RGeoBean bean) throws Exception {
		SAXBuilder sb = newSAXBuilder();
		Document doc = sb.build(new StringReader(xml.substring(xml.indexOf("<Gis_Res>"))));
		Element root = doc.getRootElement();

		Element rga = root.getChild("RGA");
		List rgLocation = rga.getChildren("ReverseGeocodedLocation");
		// Only the first ReverseGeocodedLocation is read. An empty list makes get(0) throw, and
		// the caller reports that as "error:" plus the message.
		String addressText = ((Element) rgLocation.get(0)).getChild("Address").getChildText("freeFormAddress");
		bean.setDesc(addressText);
		bean.setCity(root.getChildText("city"));
	}

	/**
	 * @param startX
	 *            原始点X坐标
	 * @param startY
	 *            原始点Y坐标
	 * @param endX
	 *            目标点X坐标
	 * @param endY
	 *            目标点Y坐标
	 * @param distanceUnit
	 *            距离单位
	 * @param type
	 *            地球模型
	 * @return CogoDistBean 距离值和单位
	 */
	public GISClientResponseBuilder cogoDistanceResponseBuilder(String startX, String startY, String isEncrypted1, String endX, String endY, String isEncrypted2, String distanceUnit, String type) throws GISClientException {
		// Point-to-point distance through the serviceType=8 PointToPointDistance operation. All
		// four coordinates must pass isPoint, encryption flags are forwarded only when "true", and
		// the distance and unit come back in a CogoDistBean.
		StringBuffer reqUrl = new StringBuffer(baseURL);
		reqUrl.append("&");
		reqUrl.append("serviceType=").append("8");
		reqUrl.append("&");
		reqUrl.append("cogotype=PointToPointDistance");
		reqUrl.append("&");
		// 原始点经度（必填）
		if (isPoint(startX)) {
			reqUrl.append("x1=").append(startX);
		} else {// 原始点经度
			throw new GISClientException("error: startX is error!");
		}
		// 原始点纬度（必填）
		if (isPoint(startY)) {
			reqUrl.append("&y1=").append(startY);
		} else {// 原始点纬度
			throw new GISClientException("error: startY is error!");
		}
		// 原始点是否加密，"true"为加密坐标
		if ((isEncrypted1 != null) && isEncrypted1.equals("true")) {
			reqUrl.append("&isEncrypted1=").append(isEncrypted1);
		}
		// 目标点经度（必填）
		if (isPoint(endX)) {
			reqUrl.append("&x2=").append(endX);
		} else {// 目标点经度
			throw new GISClientException("error: endX is error!");
		}
		// 目标点纬度（必填）
		if (isPoint(endY)) {
			reqUrl.append("&y2=").append(endY);
		} else {// 目标点纬度
			throw new GISClientException("error: endY is error!");
		}
		// 目标点是否加密，"true"为加密坐标
		if ((isEncrypted2 != null) && isEncrypted2.equals("true")) {
			reqUrl.append("&isEncrypted2=").append(isEncrypted2);
		}
		// 距离单位 VALUES:M,KM,DM,MI,YD,FT
		if (distanceUnit.equals("M") || distanceUnit.equals("KM") || distanceUnit.equals("DM") || distanceUnit.equals("MI") || distanceUnit.equals("YD") || distanceUnit.equals("FT")) {
			reqUrl.append("&uom=").append(distanceUnit);
		}
		// 类型 VALUES:spherical 球面 cartesian 平面
		if (type.equals("spherical")) {
			reqUrl.append("&type=0");
		} else if (type.equals("cartesian")) {
			reqUrl.append("&type=1");
		}
		String result = reqUrl.toString();
		CogoDistBean bean = new CogoDistBean();
		if (result.substring(0, 5).equals("error")) {
			throw new GISClientException(result);
		}

		System.out.println(result);

		HttpProcess http = new HttpProcess(result);
		String distance = "";
		String uom = "";
		if (http.getHttpResult()) {
			distance = http.getValue("distance");
			uom = http.getValue("uom");

			bean.setDistance(distance);
			bean.setUom(uom);
			return bean;
		} else {
			throw new GISClientException(http.getError());
		}
	}

	/**
	 * @param x
	 *            被判断的点X坐标
	 * @param y
	 *            被判断的点Y坐标
	 * @param exteriorLinearRing
	 *            外部多边形样条线
	 * @param interiorLinearRing
	 *            内部多边形样条线
	 * @return CogoRelaBean 包含点和多边形关系的字符串
	 */
	public GISClientResponseBuilder cogoPointInGeometryResponseBuilder(String x, String y, String isEncrypted, String exteriorLinearRing, String isEncryptedExteriorLinearRing, String interiorLinearRing,
			String isEncryptedInteriorLinearRing) throws GISClientException {
		// Point-in-polygon test through the serviceType=8 PointInGeometry operation with a single
		// polygon. The exterior ring is required, at most one interior ring is sent, and the
		// relation string is read from the ralate key.
		StringBuffer reqUrl = new StringBuffer(baseURL);
		reqUrl.append("&");
		reqUrl.append("serviceType=").append("8");
		reqUrl.append("&");
		reqUrl.append("cogotype=PointInGeometry");
		reqUrl.append("&");
		reqUrl.append("geometrytype=Polygon").append("&");

		// 被判断点经度（必填）
		if (isPoint(x)) {
			reqUrl.append("x=").append(x);
		} else {
			throw new GISClientException("error: x is error!");
		}
		// 被判断点纬度（必填）
		if (isPoint(y)) {
			reqUrl.append("&y=").append(y);
		} else {
			throw new GISClientException("error: y is error!");
		}
		// 被判断点是否加密，"true"为加密坐标
		if ((isEncrypted != null) && isEncrypted.equals("true")) {
			reqUrl.append("&isEncryptedPoint=").append(isEncrypted);
		}
		// 外部多边形样条线（必填）
		if ((exteriorLinearRing != null) && !exteriorLinearRing.trim().equals("")) {
			// Commas become spaces, so "1,2,3,4" is sent as "1 2 3 4".
			reqUrl.append("&exteriorLinearRing=").append(exteriorLinearRing.replaceAll(",", " "));
		} else {
			throw new GISClientException("error: not input parameter exteriorLinearRing!");
		}
		// 外部多边形样条线是否加密
		if ((isEncryptedExteriorLinearRing != null) && isEncryptedExteriorLinearRing.equals("true")) {
			reqUrl.append("&isEncryptedExteriorLinearRing=").append("true");
		}
		// 内部多边形样条线
		if ((interiorLinearRing != null) && !interiorLinearRing.trim().equals("")) {
			// The interior ring count is fixed at 1, matching the single interiorLinearRing1
			// parameter.
			reqUrl.append("&interiorLinearRingCount=").append("1");
			reqUrl.append("&interiorLinearRing1=").append(interiorLinearRing.replaceAll(",", " "));
			// 内部多边形样条线是否加密
			if ((isEncryptedInteriorLinearRing != null) && isEncryptedInteriorLinearRing.equals("true")) {
				reqUrl.append("&isEncryptedInteriorLinearRing1=").append("true");
			}
		}
		String result = reqUrl.toString();
		CogoRelaBean bean = new CogoRelaBean();
		if (result.substring(0, 5).equals("error")) {
			throw new GISClientException(result);
		}

		System.out.println(result);

		HttpProcess http = new HttpProcess(result);
		String ralate = "";
		if (http.getHttpResult()) {
			ralate = http.getValue("ralate");
			bean.setRalate(ralate);
			return bean;
		} else {
			throw new GISClientException(http.getError());
		}
	}

	/**
	 * @param x
	 *            被判断的点X坐标
	 * @param y
	 *            被判断的点Y坐标
	 * @param lineString
	 *            线缓冲区样条线
	 * @param distanceValue
	 *            缓冲区范围 缓冲区大小
	 * @param distanceUom
	 *            距离单位
	 * @return CogoRelaBean 包含点和缓冲区关系的字符串
	 */
	public GISClientResponseBuilder cogoLinebufferResponseBuilder(String x, String y, String isEncrypted, String lineString, String isEncryptedLineString, String distanceValue, String distanceUom) throws GISClientException {
		// Point-to-line-buffer test through the serviceType=8 Linebuffer operation. Point and line
		// string are required, buffer size and unit are optional, and the result is the ralate
		// value.
		StringBuffer reqUrl = new StringBuffer(baseURL);
		reqUrl.append("&");
		reqUrl.append("serviceType=").append("8");
		reqUrl.append("&");
		reqUrl.append("cogotype=Linebuffer").append("&");
		// 被判断点经度（必填）
		if (isPoint(x)) {
			reqUrl.append("x=").append(x);
		} else {
			throw new GISClientException("error: x is error!");
		}
		// 被判断点纬度（必填）
		if (isPoint(y)) {
			reqUrl.append("&y=").append(y);
		} else {
			throw new GISClientException("error: y is error!");
		}
		// 被判断点是否加密，"true"为加密坐标
		if (isEncrypted != null && isEncrypted.equals("true")) {
			reqUrl.append("&isEncryptedPoint=").append(isEncrypted);
		}

		// 线缓冲区样条线（必填），用","代替空格
		if ((lineString != null) && !lineString.trim().equals("")) {
			// In the code, commas in the line string are replaced with spaces.
			reqUrl.append("&LineString=").append(lineString.replaceAll(",", " "));
		} else {
			throw new GISClientException("error: parameter lineString is null!");
		}
		// 线缓冲区样条线是否加密
		if ((isEncryptedLineString != null) && isEncryptedLineString.equals("true")) {
			reqUrl.append("&isEncryptedLineString=").append("true");
		}

		// 缓冲区大小
		if (isNumber(distanceValue)) {
			// The buffer size is sent only when it is a non-negative number, so a negative or
			// non-numeric value silently drops it.
			reqUrl.append("&distanceValue=").append(distanceValue);
		}

		// 距离单位 VALUES:米"M" 公里"KM" 分米"DM" 英里"MI" 码"YD" 英尺"FT"
		if (distanceUom != null) {
			// Any non-null unit is sent unchecked, followed by "&". A trailing "&" remains in the
			// URL only in this case.
			reqUrl.append("&distanceUom=").append(distanceUom).append("&");
		}

		String result = reqUrl.toString();
		CogoRelaBean bean = new CogoRelaBean();
		if (result.substring(0, 5).equals("error")) {
			throw new GISClientException(result);
		}

		System.out.println(result);

		HttpProcess http = new HttpProcess(result);
		String ralate = "";
		if (http.getHttpResult()) {
			ralate = http.getValue("ralate");
			bean.setRalate(ralate);
			return bean;
		} else {
			throw new GISClientException(http.getError());
		}
	}

	/**
	 * @param geometryType
	 *            范围类型 VALUES:CircleByCenterPoint Envelope Polygon
	 * @param areaUnit
	 *            平方单位
	 * @param x1
	 *            点X坐标
	 * @param y1
	 *            点Y坐标
	 * @param isEncrypted1
	 *            点坐标是否加密
	 * @param x2
	 *            点X坐标
	 * @param y2
	 *            点Y坐标
	 * @param isEncrypted2
	 *            点坐标是否加密
	 * @param exteriorPos
	 *            样条线
	 * @param isEncryptedExteriorPos
	 *            样条线是否加密
	 * @param interiorrPos
	 *            样条线
	 * @param isEncryptedInteriorr
	 *            样条线是否加密
	 * @param cenx
	 *            X坐标
	 * @param ceny
	 *            Y坐标
	 * @param isEncryptedCirclePos
	 *            点坐标是否加密
	 * @param radius
	 *            半径
	 * @param uom
	 *            单位
	 */
	public GISClientResponseBuilder cogoAreaResponseBuilder(String geometryType, String areaUnit, String x1, String y1, String isEncrypted1, String x2, String y2, String isEncrypted2, String exteriorPos, String isEncryptedExteriorPos,
			String interiorrPos, String isEncryptedInteriorr, String cenx, String ceny, String isEncryptedCirclePos, String radius, String uom) throws GISClientException {

		// Area of one geometry through the serviceType=8 GeometryArea operation. The count is
		// fixed at 1 and areaUnit is sent as given. One of three shapes is chosen by exact name,
		// and the GeometryArea1 and areaUnit values are read back.
		StringBuffer reqUrl = new StringBuffer(baseURL);
		reqUrl.append("&");
		reqUrl.append("serviceType=").append("8");
		reqUrl.append("&");
		reqUrl.append("cogotype=GeometryArea");
		reqUrl.append("&");
		// 范围数
		reqUrl.append("GeometryAreaCount=").append("1");
		// 平方单位
		reqUrl.append("&areaUnit=").append(areaUnit);

		// Names match case-sensitively: "Envelope" needs two corner points, "Polygon" an exterior
		// ring, and "CircleByCenterPoint" a center and a radius. Any other value, including null,
		// throws.
		if (geometryType != null && geometryType.equals("Envelope")) {
			// 范围类型 Envelope
			reqUrl.append("&GeometryAreaUnit1=").append("Envelope");
			// 点X坐标（必填）
			if (isPoint(x1)) {
				reqUrl.append("&x11=").append(x1);
			} else {
				throw new GISClientException("error: x1 is error!");
			}
			// 点Y坐标（必填）
			if (isPoint(y1)) {
				reqUrl.append("&y11=").append(y1);
			} else {
				throw new GISClientException("error: y1 is error!");
			}
			// 点坐标是否加密
			if (isEncrypted1 != null && isEncrypted1.equals("true")) {
				reqUrl.append("&isEncrypted11=").append(isEncrypted1);
			}
			// 点X坐标（必填）
			if (isPoint(x2)) {
				reqUrl.append("&x12=").append(x2);
			} else {
				throw new GISClientException("error: x2 is error!");
			}
			// 点Y坐标（必填）
			if (isPoint(y2)) {
				reqUrl.append("&y12=").append(y2);
			} else {
				throw new GISClientException("error: y2 is error!");
			}
			// 点坐标是否加密
			if (isEncrypted2 != null && isEncrypted2.equals("true")) {
				reqUrl.append("&isEncrypted12=").append(isEncrypted2);
			}
		} else if (geometryType != null && geometryType.equals("Polygon")) {
			// 范围类型 Polygon
			reqUrl.append("&GeometryAreaUnit1=").append("Polygon");
			// 外部样条线（必填）
			if ((exteriorPos != null) && !exteriorPos.trim().equals("")) {
				reqUrl.append("&exteriorPos1=").append(exteriorPos.replaceAll(",", " "));
			} else {
				throw new GISClientException("error: not input parameter exteriorLinearRing!");
			}
			// 外部样条线是否加密
			if ((isEncryptedExteriorPos != null) && isEncryptedExteriorPos.equals("true")) {
				reqUrl.append("&isEncryptedExteriorPos1=").append("true");
			}
			// 内部样条线
			if ((interiorrPos != null) && !interiorrPos.trim().equals("")) {
				reqUrl.append("&interiorrCount1=").append("1");
				// As in the point-in-polygon test, at most one interior ring is sent and commas in
				// it become spaces.
				reqUrl.append("&interiorr11=").append(interiorrPos.replaceAll(",", " "));
				// 内部样条线是否加密
				if ((isEncryptedInteriorr != null) && isEncryptedInteriorr.equals("true")) {
					reqUrl.append("&isEncryptedInteriorr11=").append("true");
				}
			}
		} else if (geometryType != null && geometryType.equals("CircleByCenterPoint")) {
			// 范围类型 CircleByCenterPoint
			reqUrl.append("&GeometryAreaUnit1=").append("CircleByCenterPoint");
			// X坐标（必填）
			if (isPoint(cenx)) {
				reqUrl.append("&cenx1=").append(cenx);
			} else {
				throw new GISClientException("error: cenx is error!");
			}
			// Y坐标（必填）
			if (isPoint(ceny)) {
				reqUrl.append("&ceny1=").append(ceny);
			} else {
				throw new GISClientException("error: ceny is error!");
			}
			// 点坐标是否加密
			if (isEncryptedCirclePos != null && isEncryptedCirclePos.equals("true")) {
				reqUrl.append("&isEncryptedCircle1=").append("true");
			}
			// 半径（必填）
			if (isNumber(radius)) {
				// isNumber requires a non-negative number, so a radius of "0" is accepted and "-5"
				// is rejected.
				reqUrl.append("&radius1=").append(radius);
			} else {
				throw new GISClientException("error: not parameter radius for cogo Circle area!");
			}
			// 单位
			if (uom != null) {
				reqUrl.append("&uom1=").append(uom);
			}
		} else {
			throw new GISClientException("error: cogo service not supply geometry type");
		}
		String result = reqUrl.toString();
		CogoAreaBean bean = new CogoAreaBean();
		if (result.substring(0, 5).equals("error")) {
			throw new GISClientException(result);
		}

		System.out.println(result);

		HttpProcess http = new HttpProcess(result);

		String area = "";
		String areaUnit1 = "";
		if (http.getHttpResult()) {
			area = http.getValue("GeometryArea1");
			areaUnit1 = http.getValue("areaUnit");
			bean.setArea(area);
			bean.setAreaUnit(areaUnit1);
			return bean;
		} else {
			throw new GISClientException(http.getError());
		}
	}

	/**
	 * True only for text that Double.parseDouble accepts with a value of zero or more. "3.5" gives
	 * true, "-1" and "abc" give false, and "NaN" gives false because NaN >= 0 is false.
	 */
	public boolean isNumber(String number) {
		if (number == null) {
			return false;
		}
		try {
			if (Double.parseDouble(number) >= 0) {
				return true;
			} else {
				return false;
			}
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/**
	 * Accepts two shapes. Text starting with a digit or "-" must parse as a double, so "-12.5" is
	 * true and "1a" is false. Text starting with anything else must consist only of ASCII letters,
	 * so "abc" is true and ".5" or "+3" is false.
	 */
	public boolean isPoint(String point) {
		if ((point != null) && !point.equals("")) {
			try {
				if ((point.charAt(0) >= '0') && (point.charAt(0) <= '9') || point.charAt(0) == '-') {
					Double.parseDouble(point);
					return true;
				} else {
					for (int i = 0; i < point.length(); i++) {
						char charAtoZ = point.charAt(i);
						if (((charAtoZ >= 'a') && (charAtoZ <= 'z')) || ((charAtoZ >= 'A') && (charAtoZ <= 'Z'))) {
							continue;
						} else {
							return false;
						}
					}
				}
				// Reached only after every character of the letters-only branch passed, because
				// the numeric branch returns earlier.
				return true;
			} catch (Exception e) {
				return false;
			}
		} else {
			return false;
		}
	}

	/**
	 * Converts one coordinate pair through the external conversion service. Degrees are scaled to
	 * integers, the service's china_lng and china_lat values are read, and these are scaled back
	 * to degrees. Parsing errors are swallowed, so the result depends on what xy holds after the
	 * try block.
	 */
	public PointBean coorTrans(String x, String y) {
		// Scales by 1024 * 3600 = 3,686,400 and truncates toward zero. For example, 1.5 becomes
		// 5,529,600.
		long l_x = (long) (Double.parseDouble(x) * 1024 * 3600);
		long l_y = (long) (Double.parseDouble(y) * 1024 * 3600);
		PointBean xy = new PointBean();
		// The envelope carries the scaled lng and lat, heit fixed at 0, and week and time
		// properties with fixed values.
		String xml = "<?xml version=\"1.0\" encoding=\"GB2312\"?>\r\n" + "<Envelope>\r\n" + "  <Header>\r\n" + "    <id>" + transUser + "</id>\r\n" + "    <pwd>" + transPwd + "</pwd>\r\n" + "  </Header>\r\n" + "  <Body>\r\n"
				+ "    <request>\r\n" + "      <property key=\"lng\">" + l_x + "</property>\r\n" + "      <property key=\"lat\">" + l_y + "</property>\r\n" + "      <property key=\"heit\">0</property>\r\n"
				+ "      <property key=\"week\">1381</property>\r\n" + "      <property key=\"time\">252001542</property>\r\n" + "    </request>\r\n" + "  </Body>\r\n" + "</Envelope>\r\n";
		HttpProcess http = new HttpProcess("");
		// The XML is appended unencoded after "?" to the conversion endpoint.
		String result = http.SendHttpRequest(transPosAddress + "?" + xml);
		try {
			SAXBuilder sb = newSAXBuilder();
			Document doc = sb.build(new StringReader(result));
			Element root = doc.getRootElement();
			Element body = root.getChild("Body");
			Element response = body.getChild("response");
			List xyList = response.getChildren("property");
			Element ele0 = (Element) xyList.get(0);
			Element ele1 = (Element) xyList.get(1);
			// The two properties may come in either order, and the x and y fields are assigned by
			// key. Any other pair of keys leaves xy unset.
			if (ele0.getAttributeValue("key").equalsIgnoreCase("china_lng") && ele1.getAttributeValue("key").equalsIgnoreCase("china_lat")) {
				xy.setX(ele0.getText());
				xy.setY(ele1.getText());
			} else if (ele0.getAttributeValue("key").equalsIgnoreCase("china_lat") && ele1.getAttributeValue("key").equalsIgnoreCase("china_lng")) {
				xy.setX(ele1.getText());
				xy.setY(ele0.getText());
			}
		} catch (Exception e) {
		}
		// Divides by the same 1024 * 3600 factor, so 5,529,600 comes back as 1.5.
		xy.setX(String.valueOf((Double.parseDouble(xy.getX()) / 1024 / 3600)));
		xy.setY(String.valueOf((Double.parseDouble(xy.getY()) / 1024 / 3600)));
		return xy;
	}

	/**
	 * Runs a single conversion of a sample point and prints the converted x and y, which exercises
	 * the properties file and the conversion endpoint.
	 */
	public static void main(String[] args) {
		GISRequestBuilder gb = new GISRequestBuilder();
		PointBean pb = gb.coorTrans("116.348899", "39.9072375");
		System.out.println(pb.getX());
		System.out.println(pb.getY());
	}
}
