package com.belveno;

import com.neusoft.avnc.gisapi.ParameterException;
import com.neusoft.avnc.gisapi.RequestBuilderIml;

import java.io.InputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Properties;
import java.util.ResourceBundle;

/**
 * Builds requests for the map, search, routing, geocoding and geometry services. Validation
 * failures come back as strings starting with "error" rather than as exceptions. getMap and
 * searchName call RequestBuilderIml; the other methods only return a URL built on baseURL.
 */
public class RequestBuilder {
	private RequestBuilderIml rb = null;
	private String baseURL = "";
	private String clientId = "";
	private String password = "";
	private String serviceId = "";
	private HashMap cityMap = null;
	
	public RequestBuilder(){
		try {
			rb = new RequestBuilderIml();
			Properties urlProps = new Properties();
			// The leading '/' resolves webapp.properties from the classpath root, not from this
			// class's package.
			InputStream is = this.getClass().getResourceAsStream("/webapp.properties");
			urlProps.load(is);
			is.close();
			clientId = urlProps.getProperty("user");
			password = urlProps.getProperty("pwd");
			serviceId = urlProps.getProperty("serviceid");
			baseURL = urlProps.getProperty("url");
			getCityListInfo();
		} catch (Exception e) {
			// Any failure here is only printed, and the object is still built. A missing
			// webapp.properties makes load fail on a null stream, so cityMap stays null and
			// searchName later throws NullPointerException. A missing citylist bundle leaves
			// cityMap empty. Keys absent from the file leave the matching field null.
			e.printStackTrace();
		}
	}

	/**
	 * Copies every key of the citylist resource bundle into cityMap with its string value.
	 * getBundle throws MissingResourceException when the bundle is absent; the constructor catches
	 * it after cityMap has been created, leaving the map empty.
	 */
	private void getCityListInfo() {
		cityMap = new HashMap();
		ResourceBundle cityBundle = ResourceBundle.getBundle("citylist");
		Enumeration e = cityBundle.getKeys();
		while(e.hasMoreElements()){
			String key = (String)e.nextElement();
			cityMap.put(key,cityBundle.getString(key));
		}
	}
	
	/**
	 * 地图服务
	 * @param width	指定返回图片的宽度   必须   
	 * @param height	定返回图片的高度   必须   
	 * @param centerPointX	指定中心点的X坐标  必须  
	 * @param centerPointY	指定中心点的Y坐标  必须  
	 * @param isEncrypted	指定的地图数据点坐标是否经过加密处理   可选   
	 * @param DisplayScale	指定返回图片的比例尺   可选   
	 * @param minx	未使用   
	 * @param miny	未使用   
	 * @param maxx	未使用   
	 * @param maxy	未使用   
	 * @param format	指定返回格式  可选 
	 * @param colors	指定返回数据的颜色深度   可选   
	 * @param content	指定返回图片的内容   可选   
	 * @param pois	指定返回图片的POI   可选  
	 * @param lines	指定返回图片的线   可选   
	 * @param languageType 未使用
	 * @return 错误：error:错误信息<p/>正确：地图服务返回值
	 */
	public String getMap(String width, String height, 
			String centerPointX, String centerPointY, String isEncrypted, 
			String DisplayScale, String minx, String miny, String maxx, String maxy, 
			String format, String colors, String content, String pois, String lines, String languageType){
		String result = "";
		// A non-blank DisplayScale must be an integer, because Integer.parseInt throws
		// NumberFormatException otherwise and nothing here catches it. Any value from 1 to 13
		// becomes "4000". Null, blank, zero, negative, or 14 and above become "20000". For example
		// "5" gives "4000" and "30" gives "20000".
		if(DisplayScale != null && !DisplayScale.trim().equals("") && (Integer.parseInt(DisplayScale) >0 && Integer.parseInt(DisplayScale)<14 ) ){
			 switch(Integer.parseInt(DisplayScale)) {
             	case 1: DisplayScale="4000";break;
             	case 2: DisplayScale="4000";break;
             	case 3: DisplayScale="4000";break;
             	case 4: DisplayScale="4000";break;
             	case 5: DisplayScale="4000";break;
             	case 6: DisplayScale="4000";break;
             	case 7: DisplayScale="4000";break;
             	case 8: DisplayScale="4000";break;
             	case 9: DisplayScale="4000";break;
             	case 10: DisplayScale="4000";break;
             	case 11: DisplayScale="4000";break;
             	case 12: DisplayScale="4000";break;
             	case 13: DisplayScale="4000";break;
             	case 14: DisplayScale="4000";break;
             	default : DisplayScale="20000";
     		}
		} else {
			DisplayScale = "20000";
		}
		
		if(format != null && format.equals("gif")){
			format = "gif";
		} else if(format != null && format.equals("png")) {
			format = "png";
		} else if(format != null && format.equals("jpg")) {
			format = "jpg";
		}
		// Only "1" is kept; null or any other value becomes "0".
		if(content != null && content.equals("1")){
			content = "1";
		} else {
			content = "0";
		}
		if(lines != null && !lines.trim().equals("")){
			lines = lines.replace(',',' ');
			// 截取"route"及其后一个字符之后的部分
			int posRoute = lines.indexOf("route") ;
			// posRoute+6 skips the five letters of "route" plus one separator. After the comma
			// replacement above, "route=1,2,3,4" becomes "route=1 2 3 4" and then "1 2 3 4". If
			// "route" is absent, indexOf gives -1 and substring(5) drops the first five characters
			// instead.
			lines = lines.substring(posRoute+6);
		}
		String[] arraypois = (pois == null || pois.trim().equals("")) ? new String[0] : pois.split(";");
		pois = "";
		// 拼接为"x y,第4项,Marker7,第5项;"格式的POI标注串
		for(int i=0;i<arraypois.length;i++){
			String[] poi = arraypois[i].split(",");
			// Each ';'-separated entry needs at least five comma-separated fields; fields 0, 1, 3
			// and 4 are used and field 2 is dropped. For "10,20,a,b,c" this appends "10
			// 20,b,Marker7,c;". Null or blank pois gives a map without markers; an entry with
			// fewer than five fields throws ArrayIndexOutOfBoundsException.
			pois += poi[0] +" "+poi[1]+","+poi[3]+",Marker7,"+poi[4]+";"; 
		}
		try {
			// The last two arguments are fixed at "" and "Line1". Only ParameterException becomes
			// an "error:" string; other exceptions from the call propagate.
			result = rb.getMap(width, height,centerPointX, centerPointY, isEncrypted, DisplayScale, format, colors,
					content, pois, lines, "", "Line1");
		}catch (ParameterException e){
			result = "error:"+e.getMessage();
		}
		return result; 
	}

	/**
	 * 普通查询
	 * @param name 查询关键字  必须
	 * @param city 城市名称  必须
	 * @param category 可选  
	 * @param sorttype	指定排序字段   可选   
	 * @param sortdirection	指定排序方式   可选   
	 * @param maxpoi	未使用   
	 * @return 错误：error:错误信息<p/>正确：xml值
	 */
	public String searchName(String name,String city, String category, String sorttype, String sortdirection,
			String maxpoi,String POIMatchDegree){
		String xml = null;
		// Both checks run before the city lookup, so a blank city returns an error instead of
		// reaching cityMap.
		if(name == null || name.trim().equals("")) {
			return "error:普通查询的关键字不能为空！";
		}
		if(city == null || city.trim().equals("")) {
			return "error:普通查询的城市号不能为空！";
		}
		// city is a key of the citylist bundle and is replaced by its mapped value. A key not in
		// the bundle turns city into null, which is passed on as is.
		city = (String)cityMap.get(city);
		// The sort field is matched case-insensitively and normalised to the capitalised form.
		// Null or any other value falls back to "Name".
		if(sorttype != null && sorttype.equalsIgnoreCase("name")) {
			sorttype = "Name";
		} else if(sorttype != null && sorttype.equalsIgnoreCase("type")) {
			sorttype = "Type";
		} else if(sorttype != null && sorttype.equalsIgnoreCase("distance")) {
			sorttype = "Distance";
		} else {
			sorttype = "Name";
		}
		// Only "asc" and "des" are recognised, case-insensitively. Anything else, including
		// "desc", gives "Ascending".
		if(sortdirection != null && sortdirection.equalsIgnoreCase("asc")){
			sortdirection = "Ascending";
		} else if(sortdirection != null && sortdirection.equalsIgnoreCase("des")) {
			sortdirection = "Descending";
		} else {
			sortdirection = "Ascending";
		}
		try {
			// Only ParameterException becomes an "error:" string; other exceptions from the call
			// propagate.
			xml = rb.searchName(name, null, city, category, sorttype, sortdirection, null, null);
		}catch (ParameterException e){
			xml = "error:"+e.getMessage();
		}
		return xml;
	}
	
	/**
	 * 普通查询
	 * @param name 查询关键字  必须
	 * @param city 城市名称  必须
	 * @param category 可选  
	 * @param sorttype	指定排序字段   可选   
	 * @param sortdirection	指定排序方式   可选   
	 * @param maxpoi	未使用   
	 * @return 错误：error:错误信息<p/>正确：xml值
	 */
	public String searchName(String name, String city, String category, String sorttype, String sortdirection,
			String maxpoi){
		return searchName(name, city, category, sorttype, sortdirection, maxpoi ,null);
	}
	
	/**
	 * 十字交叉点查询服务
	 * @param intersectingStreet 十字交叉点的道路名称       必须   
	 * @param Street 附近道路的名称       可选   
	 * @param city 乡镇名称       必须   
	 * @param maxpoi 最大记录数       可选   
	 * @return 错误：error:错误信息<p/>正确：请求URL
	 */
	public String searchIntersectingStreet(String intersectingStreet,String Street,
			String city,String maxpoi,String POIMatchDegree){
		// String.valueOf turns a null baseURL, which happens when the url key is absent from
		// webapp.properties, into the text "null".
		StringBuffer reqUrl = new StringBuffer(String.valueOf(this.baseURL));
		// Parameters follow baseURL directly with '&', and no '?' is added here. Values are
		// appended as given, without URL encoding, so callers must pass them already encoded.
		reqUrl.append("&serviceType=2&");
		if(intersectingStreet == null || intersectingStreet.equals("") ){
			return "error: plaese input parameter intersectingStreet!";
		}
		reqUrl.append("intersectingStreet=").append(intersectingStreet).append("&");
		if(Street != null && !Street.equals("")) {
			reqUrl.append("Street=").append(Street).append("&");
		}
		if(city == null || city.equals("") ) {
			return "error: not city code!";
		}
		reqUrl.append("Municipality=").append(city).append("&");
		if(maxpoi != null && !maxpoi.equals("")){
			reqUrl.append("maxpoi=").append(maxpoi).append("&");
		}
		// POIMatchDegree is sent only when it is a non-negative number.
		if(POIMatchDegree != null && this.isNumber(POIMatchDegree)){
			reqUrl.append("POIMatchDegree=").append(POIMatchDegree).append("&");
		}
		String result = reqUrl.toString();
		// Every appended parameter ends in '&', and so does the serviceType prefix. The string
		// therefore always ends in '&', and exactly that one character is cut. The other URL
		// builders that end this way do the same.
		result = result.substring(0,result.length()-1); 
		return result;
	}
	
	/**
	 * 十字交叉点查询服务
	 * @param intersectingStreet 十字交叉点的道路名称       必须   
	 * @param Street 附近道路的名称       可选   
	 * @param city 乡镇名称       必须   
	 * @param maxpoi 最大记录数       可选   
	 * @return 错误：error:错误信息<p/>正确：请求URL
	 */
	public String searchIntersectingStreet(String intersectingStreet,String Street,
			String city,String maxpoi){
		// Delegates with POIMatchDegree null, which leaves that parameter out.
		return searchIntersectingStreet(intersectingStreet, Street, city,maxpoi,null);
	}
	
	/**
	 * 指定POI ID 查询
	 * @param poiIDs [0,n]POI的唯一编号（标识）集合       可选   
	 * @param city 查询的乡镇名称       必须   
	 * @return 错误：error:错误信息<p/>正确：请求URL
	 */
	public String searchPOIByID(String[] poiIDs,String city){
		StringBuffer reqUrl = new StringBuffer(String.valueOf(this.baseURL));
		reqUrl.append("&serviceType=2&");
		if(city == null || city.equals("") ) {
			return "error: not city code!";
		}
		reqUrl.append("Municipality=").append(city).append("&");
		if(poiIDs != null) {
			String pois = "";
			for(int i=0;i<poiIDs.length;i++) {
				pois += poiIDs[i]+",";
			}
			// Drops the trailing comma, so {"a","b"} gives "a,b". An empty array leaves pois empty
			// and substring(0, -1) throws StringIndexOutOfBoundsException, so a non-null poiIDs
			// must hold at least one entry.
			pois = pois.substring(0,pois.length()-1);
			reqUrl.append("pguid=").append(pois).append("&");
		}
		String result = reqUrl.toString();
		result = result.substring(0,result.length()-1); 
		return result;
	}
	
	/**
	 * 公交查询服务
	 * @param busName 公交名Eg: 1路公交       可选   
	 * @param busStation 公交站EG: 1路公监资中心  可选   
	 * @param busLineId 公交线ID  可选   
	 * @param city 查询的城市名称       必须   
	 * @param maxpoi 最大记录数       可选   
	 * @return 错误：error:错误信息<p/>正确：请求URL
	 */
	public String searchBusLine(String busName,String busStation,
			String busLineId,String city,String maxpoi) {
		StringBuffer reqUrl = new StringBuffer(String.valueOf(this.baseURL));
		reqUrl.append("&serviceType=2&");
		boolean flag = false; //是否已添加查询条件
		// Only the first non-blank of busName, busStation and busLineId is sent, in that order,
		// because flag blocks the later ones. If all three are blank, the URL carries no search
		// condition and is still returned.
		if(busName != null && !busName.trim().equals("")){
			reqUrl.append("busLineName=").append(busName).append("&");
			flag = true;
		}
		if(busStation != null && !busStation.trim().equals("") && !flag) {
			reqUrl.append("stationName=").append(busStation).append("&");
			flag = true;
		}
		if(busLineId != null && !busLineId.trim().equals("") && !flag){
			reqUrl.append("lineID=").append(busLineId).append("&");
			flag = true;
		}
		if(city == null || city.trim().equals("")){
			return "error: not city code!";
		}
		reqUrl.append("Municipality=").append(city).append("&");
		if(maxpoi != null && !maxpoi.equals(""))
			reqUrl.append("maxpoi=").append(maxpoi).append("&");
		String result = reqUrl.toString();
		result = result.substring(0,result.length()-1); 
		return result;
	}
	
	/**
	 * 	近距离查询服务
	 * @param centname 指定查询的关键字（地址或POI名称）     可选   
	 * @param searchname 指定搜索的关键字    可选   
	 * @param cenx 中心点的x坐标    若用中心点则必须
	 * @param ceny 中心点的y坐标    若用中心点则必须     
	 * @param isEncrypted 指定中心点是否加密     可选   
	 * @param city 中心点的城市       有centname时必须   
	 * @param category 指定所属的分类称       可选   
	 * @param sorttype 排序类型    可选   
	 * @param sortdirection 排序方向     可选   
	 * @param maxpoi 最大POI个数     可选   
	 * @return
	 */
	public String searchNear(String centname,String searchname,
			String cenx, String ceny, String isEncrypted, String city,
			String category, String sorttype, String sortdirection,String maxpoi,
			String POIMatchDegree) {
		StringBuffer reqUrl = new StringBuffer(String.valueOf(this.baseURL));
		reqUrl.append("&serviceType=3&");
		if(centname != null && !centname.equals("")) {
			reqUrl.append("centname=").append(centname).append("&");
		}
		if(searchname != null && !searchname.equals("")) {
			reqUrl.append("searchname=").append(searchname).append("&");
		} else {
			// A blank keyword is sent as "searchname= " with a space value, so the parameter is
			// always present.
			reqUrl.append("searchname= &");
		}
		// Coordinates are checked only when both are given. If just one is non-empty, both are
		// ignored and the check at the end decides.
		if(cenx != null && !cenx.equals("") && ceny != null && !ceny.equals("")){
			if(this.isPoint(cenx)){
				reqUrl.append("cenx=").append(cenx).append("&");
			} else {
				return "error: cenx is error!";
			}
			if(this.isPoint(ceny)){
				reqUrl.append("ceny=").append(ceny).append("&");
			} else {
				return "error: ceny is error!";
			}
		}
		if(isEncrypted != null && isEncrypted.equals("true")){
			reqUrl.append("isEncrypted=").append(isEncrypted).append("&");
		}
		if(category != null && !category.equals("")){
			reqUrl.append("category=").append(category).append("&");
		}
		if(sorttype != null && !sorttype.equals("")){
			reqUrl.append("sorttype=").append(sorttype).append("&");
		}
		if(sortdirection != null && !sortdirection.equals("")){
			reqUrl.append("sortdirection=").append(sortdirection).append("&");
		}
		if(maxpoi != null && !maxpoi.equals("")){
			reqUrl.append("maxpoi=").append(maxpoi).append("&");
		}
		if(city != null && !city.equals("")){
			reqUrl.append("Municipality=").append(city).append("&");
		}
		if(POIMatchDegree != null && this.isNumber(POIMatchDegree)){
			reqUrl.append("POIMatchDegree=").append(POIMatchDegree).append("&");
		}
		String result = reqUrl.toString();
		result = result.substring(0,result.length()-1); 
		// These tests look for the key text anywhere in the assembled URL, baseURL and values
		// included, rather than parsing parameters. cenx and ceny are added together or not at
		// all. So the rule is that centname or both coordinates must be present, and centname also
		// needs a city.
		if(result.indexOf("centname") == -1 && (result.indexOf("cenx")==-1 || result.indexOf("ceny")==-1)) {
			return "error: neither centname nor cenx ceny!";
		}
		if(result.indexOf("centname") != -1 && result.indexOf("Municipality") == -1) {
			return "error: while centname appear city is required!";
		}
		return result;
	}

	/**
	 * 	近距离查询服务
	 * @param centname 指定查询的关键字（地址或POI名称）     可选   
	 * @param searchname 指定搜索的关键字    可选   
	 * @param cenx 中心点的x坐标    若用中心点则必须
	 * @param ceny 中心点的y坐标    若用中心点则必须     
	 * @param isEncrypted 指定中心点是否加密     可选   
	 * @param city 中心点的城市       有centname时必须   
	 * @param category 指定所属的分类称       可选   
	 * @param sorttype 排序类型    可选   
	 * @param sortdirection 排序方向     可选   
	 * @param maxpoi 最大POI个数     可选   
	 * @return
	 */
	public String searchNear(String centname,String searchname,
			String cenx, String ceny, String isEncrypted, String city,
			String category, String sorttype, String sortdirection,String maxpoi) {
		return searchNear(centname, searchname, cenx, ceny, isEncrypted, city, category, sorttype,
				sortdirection,maxpoi,null);
	}
	
	/**
	 * 	查询范围内的POI信息，从指定的点开始扫描
	 * @param searchname 指定搜索的关键字    可选   
	 * @param lineStrings 线 	startX startY StartElevation endX endY EndElevation    必须
	 * @param isEncryptedLineString 指定线的坐标点是否加密 可选   
	 * @param width 扫描范围的长度    必须  
	 * @param widthUom 扫描范围的长度单位     可选   
	 * @param cenx 中心点的x坐标    必须
	 * @param ceny 中心点的y坐标    必须     
	 * @param isEncrypted 指定中心点是否加密     可选   
	 * @param searchDirection 扫描的方向     可选  
	 * @param category 指定所属的分类称       可选   
	 * @param sorttype 排序类型    可选   
	 * @param sortdirection 排序方向     可选   
	 * @param maxpoi 最大POI个数     可选   
	 * @return
	 */
	public String searchNearAzimuth(String searchname,
			String lineStrings, String isEncryptedLineString, String width, String widthUom,
			String cenx, String ceny, String isEncrypted, String searchDirection,
			String category, String sorttype, String sortdirection,String maxpoi,
			String POIMatchDegree) {
		StringBuffer reqUrl = new StringBuffer(String.valueOf(this.baseURL));
		reqUrl.append("&serviceType=3&");
		if(searchname != null && !searchname.equals("")) {
			reqUrl.append("searchname=").append(searchname).append("&");
		} else {
			reqUrl.append("searchname= &");
		}
		if(lineStrings == null || lineStrings.equals("")) {
			return "error: lineStrings is error!";
		}
		reqUrl.append("LineString=").append(lineStrings).append("&");
		// Only the literal "true" or "false" is forwarded; other values are left out.
		if(isEncryptedLineString != null && !isEncryptedLineString.equals("") && (isEncryptedLineString.equals("true") || isEncryptedLineString.equals("false"))){
			reqUrl.append("isEncryptedLineString=").append(isEncryptedLineString).append("&");
		}
		if(width == null || width.equals("")){
			return "error: width is error!";
		}
		reqUrl.append("width=").append(width).append("&");
		if(widthUom != null && !widthUom.equals("")) {
			reqUrl.append("widthUom=").append(widthUom).append("&");
		}
		// Unlike searchNear, both coordinates are required here, and they are validated before the
		// optional parameters are added.
		if(cenx == null || cenx.equals("") || ceny == null || ceny.equals("")){
			return "error: parameter cenx or ceny error!";
		}
		if(this.isPoint(cenx)){
			reqUrl.append("cenx=").append(cenx).append("&");
		} else {
			return "error: cenx is error!";
		}
		if(this.isPoint(ceny)){
			reqUrl.append("ceny=").append(ceny).append("&");
		} else {
			return "error: ceny is error!";
		}
		
		if(isEncrypted != null && isEncrypted.equals("true")){
			reqUrl.append("isEncrypted=").append(isEncrypted).append("&");
		}
		if(category != null && !category.equals("")){
			reqUrl.append("category=").append(category).append("&");
		}
		if(sorttype != null && !sorttype.equals("")){
			reqUrl.append("sorttype=").append(sorttype).append("&");
		}
		if(sortdirection != null && !sortdirection.equals("")){
			reqUrl.append("sortdirection=").append(sortdirection).append("&");
		}
		if(searchDirection != null && !searchDirection.equals("")){
			reqUrl.append("searchDirection=").append(searchDirection).append("&");
		}
		if(maxpoi != null && !maxpoi.equals("")){
			reqUrl.append("maxpoi=").append(maxpoi).append("&");
		}
		if(POIMatchDegree != null && this.isNumber(POIMatchDegree)){
			reqUrl.append("POIMatchDegree=").append(POIMatchDegree).append("&");
		}
		String result = reqUrl.toString();
		result = result.substring(0,result.length()-1);
		return result;
	}
	
	/**
	 * 	查询范围内的POI信息，从指定的点开始扫描
	 * @param searchname 指定搜索的关键字    可选   
	 * @param lineStrings 线 	startX startY StartElevation endX endY EndElevation    必须
	 * @param isEncryptedLineString 指定线的坐标点是否加密 可选   
	 * @param width 扫描范围的长度    必须  
	 * @param widthUom 扫描范围的长度单位     可选   
	 * @param cenx 中心点的x坐标    必须
	 * @param ceny 中心点的y坐标    必须     
	 * @param isEncrypted 指定中心点是否加密     可选   
	 * @param searchDirection 扫描的方向     可选  
	 * @param category 指定所属的分类称       可选   
	 * @param sorttype 排序类型    可选   
	 * @param sortdirection 排序方向     可选   
	 * @param maxpoi 最大POI个数     可选   
	 * @return
	 */
	public String searchNearAzimuth(String searchname,
			String lineStrings, String isEncryptedLineString, String width, String widthUom,
			String cenx, String ceny, String isEncrypted, String searchDirection,
			String category, String sorttype, String sortdirection,String maxpoi) {
		return searchNearAzimuth(searchname, lineStrings, isEncryptedLineString, width, widthUom, cenx, ceny, isEncrypted, searchDirection,
				category, sorttype, sortdirection, maxpoi,null);
	}
	
	/**
	 * 环绕查询
	 * @param centname 指定查询的关键字（地址或POI名称）     可选   
	 * @param searchname 指定搜索的关键字    可选   
	 * @param cenx 中心点的x坐标    若用中心点则必须
	 * @param ceny 中心点的y坐标    若用中心点则必须     
	 * @param isEncrypted 指定中心点是否加密     可选   
	 * @param city 中心点的城市       有centname时必须   
	 * @param distance 查询范围（以中心点向外环绕的距离）  可选
	 * @param uom 查询范围单位      可选   
	 * @param category 指定所属的分类称       可选   
	 * @param sorttype 排序类型    可选   
	 * @param sortdirection 排序方向     可选   
	 * @param maxpoi 最大POI个数     可选   
	 * @return
	 */
	public String searchAround(String centname,String searchname,
			String cenx, String ceny, String isEncrypted, String city,String distance, String uom,
			String category, String sorttype, String sortdirection,String maxpoi,
			String POIMatchDegree,String orbit) {
		StringBuffer reqUrl = new StringBuffer(String.valueOf(this.baseURL));
		reqUrl.append("&serviceType=4&");
		if(centname != null && !centname.equals("")) {
			reqUrl.append("centname=").append(centname).append("&");
		}
		if(searchname != null && !searchname.equals("")) {
			reqUrl.append("searchname=").append(searchname).append("&");
		} else {
			reqUrl.append("searchname= &");
		}
		if(cenx != null && !cenx.equals("") && ceny != null && !ceny.equals("")){
			if(this.isPoint(cenx)){
				reqUrl.append("cenx=").append(cenx).append("&");
			} else {
				return "error: cenx is error!";
			}
			if(this.isPoint(ceny)){
				reqUrl.append("ceny=").append(ceny).append("&");
			} else {
				return "error: ceny is error!";
			}
		}
		if(isEncrypted != null && isEncrypted.equals("true")){
			reqUrl.append("isEncrypted=").append(isEncrypted).append("&");
		}
		// A null, negative or non-numeric distance is left out rather than rejected.
		if(this.isNumber(distance)){
			reqUrl.append("range=").append(distance).append("&");
		}
		if(uom != null && !uom.equals("")){
			reqUrl.append("uom=").append(uom).append("&");
		}
		if(category != null && !category.equals("")){
			reqUrl.append("category=").append(category).append("&");
		}
		if(sorttype != null && !sorttype.equals("")){
			reqUrl.append("sorttype=").append(sorttype).append("&");
		}
		if(sortdirection != null && !sortdirection.equals("")){
			reqUrl.append("sortdirection=").append(sortdirection).append("&");
		}
		
		if(maxpoi != null && !maxpoi.equals("")){
			reqUrl.append("maxpoi=").append(maxpoi).append("&");
		}
		if(city != null && !city.equals("")){
			reqUrl.append("Municipality=").append(city).append("&");
		}
		if(POIMatchDegree != null && this.isNumber(POIMatchDegree)){
			reqUrl.append("POIMatchDegree=").append(POIMatchDegree).append("&");
		}
		// orbit is sent only as "true"; any other value omits it.
		if(orbit != null && orbit.equals("true")){
			reqUrl.append("orbit=true&");
		}
		String result = reqUrl.toString();
		result = result.substring(0,result.length()-1);
		if(result.indexOf("centname") == -1 && (result.indexOf("cenx")==-1 || result.indexOf("ceny")==-1)) {
			return "error: neither centname nor cenx ceny!";
		}
		if(result.indexOf("centname") != -1 && result.indexOf("Municipality") == -1) {
			return "error: while centname appear city is required!";
		}
		return result;
	}
	
	/**
	 * 环绕查询
	 * @param centname 指定查询的关键字（地址或POI名称）     可选   
	 * @param searchname 指定搜索的关键字    可选   
	 * @param cenx 中心点的x坐标    若用中心点则必须
	 * @param ceny 中心点的y坐标    若用中心点则必须     
	 * @param isEncrypted 指定中心点是否加密     可选   
	 * @param city 中心点的城市       有centname时必须   
	 * @param distance 查询范围（以中心点向外环绕的距离）  可选
	 * @param uom 查询范围单位      可选   
	 * @param category 指定所属的分类称       可选   
	 * @param sorttype 排序类型    可选   
	 * @param sortdirection 排序方向     可选   
	 * @param maxpoi 最大POI个数     可选
	 * @param POIMatchDegree 指定POI的匹配质量     可选
	 * @return
	 */
	public String searchAround(String centname,String searchname,
			String cenx, String ceny, String isEncrypted, String city,String distance, 
			String uom,String category, String sorttype, 
			String sortdirection,String maxpoi,String POIMatchDegree) {
		// Delegates with orbit null, so orbit is never sent from this overload.
		return searchAround(centname, searchname, cenx, ceny, isEncrypted, city, distance,
				uom, category, sorttype, sortdirection, maxpoi, POIMatchDegree, null);
	}
	
	/**
	 * 环绕查询
	 * @param centname 指定查询的关键字（地址或POI名称）     可选   
	 * @param searchname 指定搜索的关键字    可选   
	 * @param cenx 中心点的x坐标    若用中心点则必须
	 * @param ceny 中心点的y坐标    若用中心点则必须     
	 * @param isEncrypted 指定中心点是否加密     可选   
	 * @param city 中心点的城市       有centname时必须   
	 * @param distance 查询范围（以中心点向外环绕的距离）  可选
	 * @param uom 查询范围单位      可选   
	 * @param category 指定所属的分类称       可选   
	 * @param sorttype 排序类型    可选   
	 * @param sortdirection 排序方向     可选   
	 * @param maxpoi 最大POI个数     可选   
	 * @return
	 */
	public String searchAround(String centname,String searchname,
			String cenx, String ceny, String isEncrypted, String city,
			String distance, String uom, String category, 
			String sorttype, String sortdirection,String maxpoi) {
		// Delegates with POIMatchDegree and orbit both null, so neither parameter is sent.
		return searchAround(centname, searchname, cenx, ceny, isEncrypted, city, distance,
				uom, category, sorttype, sortdirection, maxpoi, null, null);
	}
	
	/**
	 * 	 查询范围内的POI信息，从指定的点环绕扫描 
	 * @param searchname 指定搜索的关键字    可选   
	 * @param lineStrings 线 	startX startY StartElevation endX endY EndElevation    必须
	 * @param isEncryptedLineString 指定线的坐标点是否加密 可选   
	 * @param width 扫描范围的长度    必须  
	 * @param widthUom 扫描范围的长度单位     可选   
	 * @param cenx 中心点的x坐标    必须
	 * @param ceny 中心点的y坐标    必须     
	 * @param isEncrypted 指定中心点是否加密     可选   
	 * @param searchDirection 扫描的方向     可选  
	 * @param distance 查询范围（以中心点向外环绕的距离）  可选
	 * @param uom 查询范围单位      可选   
	 * @param category 指定所属的分类称       可选   
	 * @param sorttype 排序类型    可选   
	 * @param sortdirection 排序方向     可选   
	 * @param maxpoi 最大POI个数     可选   
	 * @return
	 */
	public String searchAroundAzimuth(String searchname,
			String lineStrings, String isEncryptedLineString, String width, String widthUom,
			String cenx, String ceny, String isEncrypted, String searchDirection,
			String distance,String uom, String category, String sorttype, 
			String sortdirection,String maxpoi,String POIMatchDegree) {
		StringBuffer reqUrl = new StringBuffer(String.valueOf(this.baseURL));
		reqUrl.append("&serviceType=3&");
		if(searchname != null && !searchname.equals("")) {
			reqUrl.append("searchname=").append(searchname).append("&");
		} else {
			reqUrl.append("searchname= &");
		}
		if(lineStrings == null || lineStrings.equals("")) {
			return "error: lineStrings is error!";
		}
		reqUrl.append("LineString=").append(lineStrings).append("&");
		if(isEncryptedLineString != null && !isEncryptedLineString.equals("") && (isEncryptedLineString.equals("true") || isEncryptedLineString.equals("false"))){
			reqUrl.append("isEncryptedLineString=").append(isEncryptedLineString).append("&");
		}
		if(width == null || width.equals("")){
			return "error: width is error!";
		}
		reqUrl.append("width=").append(width).append("&");
		if(widthUom != null && !widthUom.equals("")) {
			reqUrl.append("widthUom=").append(widthUom).append("&");
		}
		if(cenx == null || cenx.equals("") || ceny == null || ceny.equals("")){
			return "error: parameter cenx or ceny error!";
		}
		if(this.isPoint(cenx)){
			reqUrl.append("cenx=").append(cenx).append("&");
		} else {
			return "error: cenx is error!";
		}
		if(this.isPoint(ceny)){
			reqUrl.append("ceny=").append(ceny).append("&");
		} else {
			return "error: ceny is error!";
		}
		if(isEncrypted != null && isEncrypted.equals("true")){
			reqUrl.append("isEncrypted=").append(isEncrypted).append("&");
		}
		if(category != null && !category.equals("")){
			reqUrl.append("category=").append(category).append("&");
		}
		// Null, negative or non-numeric values leave range out.
		if(this.isNumber(distance)){
			reqUrl.append("range=").append(distance).append("&");
		}
		if(uom != null && !uom.equals("")){
			reqUrl.append("uom=").append(uom).append("&");
		}
		if(sorttype != null && !sorttype.equals("")){
			reqUrl.append("sorttype=").append(sorttype).append("&");
		}
		if(sortdirection != null && !sortdirection.equals("")){
			reqUrl.append("sortdirection=").append(sortdirection).append("&");
		}
		if(searchDirection != null && !searchDirection.equals("")){
			reqUrl.append("searchDirection=").append(searchDirection).append("&");
		}
		if(maxpoi != null && !maxpoi.equals("")){
			reqUrl.append("maxpoi=").append(maxpoi).append("&");
		}
		if(POIMatchDegree != null && this.isNumber(POIMatchDegree)){
			reqUrl.append("POIMatchDegree=").append(POIMatchDegree).append("&");
		}
		String result = reqUrl.toString();
		result = result.substring(0,result.length()-1);
		return result;		
	}
	
	/**
	 * 	 查询范围内的POI信息，从指定的点环绕扫描 
	 * @param searchname 指定搜索的关键字    可选   
	 * @param lineStrings 线 	startX startY StartElevation endX endY EndElevation    必须
	 * @param isEncryptedLineString 指定线的坐标点是否加密 可选   
	 * @param width 扫描范围的长度    必须  
	 * @param widthUom 扫描范围的长度单位     可选   
	 * @param cenx 中心点的x坐标    必须
	 * @param ceny 中心点的y坐标    必须     
	 * @param isEncrypted 指定中心点是否加密     可选   
	 * @param searchDirection 扫描的方向     可选  
	 * @param distance 查询范围（以中心点向外环绕的距离）  可选
	 * @param uom 查询范围单位      可选   
	 * @param category 指定所属的分类称       可选   
	 * @param sorttype 排序类型    可选   
	 * @param sortdirection 排序方向     可选   
	 * @param maxpoi 最大POI个数     可选   
	 * @return
	 */
	public String searchAroundAzimuth(String searchname,
			String lineStrings, String isEncryptedLineString, String width, String widthUom,
			String cenx, String ceny, String isEncrypted, String searchDirection,
			String distance,String uom, String category, String sorttype, 
			String sortdirection,String maxpoi) {
		return searchAroundAzimuth(searchname, lineStrings, isEncryptedLineString, width, widthUom, cenx, ceny, isEncrypted, searchDirection,
				distance,uom,category, sorttype, sortdirection,maxpoi,null);
	}

	/**
	 * 	路径分析服务
	 * @param startX   开始点的X坐标  必须    
	 * @param startY   开始点的Y坐标  必须    
	 * @param isEncrypted1 开始点的坐标类型   可选   
	 * @param endX   结束点的X坐标  必须    
	 * @param endY   结束点的Y坐标  必须    
	 * @param isEncrypted2 结束点的坐标类型   可选   
	 * @param endPOIName  结束点的名称  可选   
	 * @param endPOIID   结束点的UID   可选   
	 * @param distanceUnit   路径距离的单位   必须   
	 * @param routePreference  最偏好的路径   可选   
	 * @param busRoutePreference  公交路径   可选   
	 * @param KBSPriority  为true时结束点坐标可不填   可选   
	 * @return 错误：error:错误信息<p/>正确：请求URL
	 */
	public String routing(String startX, String startY, String isEncrypted1, String endX, String endY,
			String isEncrypted2, String endPOIName, String endPOIID, String distanceUnit,
			String routePreference, String busRoutePreference,String KBSPriority){
		StringBuffer reqUrl = new StringBuffer(String.valueOf(this.baseURL));
		reqUrl.append("&serviceType=5&");
		if(KBSPriority != null && KBSPriority.equals("true")){
			reqUrl.append("KBSPriority=true&");
		}
		if(!this.isPoint(startX)){
			// The routing and geocode messages use the full-width colon '：'. A caller testing for
			// the ASCII prefix "error:" will not match them.
			return "error：startX point is error!";
		}
		reqUrl.append("x1=").append(startX).append("&");
		if(!this.isPoint(startY)){
			return "error：startY point is error!";
		}
		reqUrl.append("y1=").append(startY).append("&");
		if(isEncrypted1 != null && isEncrypted1.equals("true")) {
			reqUrl.append("isEncrypted1=").append(isEncrypted1).append("&");
		}
		if(!this.isPoint(endX)){
			// With KBSPriority "true", a missing or invalid end coordinate is not an error; that
			// coordinate is simply left out of the URL. Otherwise both end coordinates must pass
			// isPoint.
			if(!(KBSPriority != null && KBSPriority.equals("true"))){
				return "error：endX point is error!";
			}
		} else {
			reqUrl.append("x2=").append(endX).append("&");
		}
		if(!this.isPoint(endY)){
			if(!(KBSPriority != null && KBSPriority.equals("true"))){
				return "error：endY point is error!";
			}
		} else {
			reqUrl.append("y2=").append(endY).append("&");
		}
		if(isEncrypted2 != null && isEncrypted2.equals("true")){
			reqUrl.append("isEncrypted2=").append(isEncrypted2).append("&");
		}
		if(endPOIID != null && !endPOIID.trim().equals("")){
			reqUrl.append("endPOIID=").append(endPOIID).append("&");
		}
		if(endPOIName != null && !endPOIName.trim().equals("")){
			reqUrl.append("endPOIName=").append(endPOIName).append("&");
		}
		// RoutePreference wins when it is one of its four values, and busRoutePreference is
		// considered only otherwise. If neither is valid, BusRoutePreference=Fastest is sent, so
		// one preference is always present. "Pedestrian" is accepted only as RoutePreference and
		// "MinChange" only as busRoutePreference.
		if(routePreference != null && (routePreference.equals("Fastest") || routePreference.equals("Shortest") ||
				routePreference.equals("Pedestrian") || routePreference.equals("Cheapest"))){
			reqUrl.append("RoutePreference=").append(routePreference).append("&");
		} else if(busRoutePreference != null && (busRoutePreference.equals("Fastest") || 
				busRoutePreference.equals("Shortest") || busRoutePreference.equals("Cheapest")
				|| busRoutePreference.equals("MinChange"))){
			reqUrl.append("BusRoutePreference=").append(busRoutePreference).append("&");
		} else {
			reqUrl.append("BusRoutePreference=Fastest&");
		}
		// distanceUnit must not be null, because equals is called on it. An unlisted unit,
		// including lower-case "km", leaves uom out.
		if(distanceUnit.equals("M") || distanceUnit.equals("KM") 
				|| distanceUnit.equals("DM")|| distanceUnit.equals("MI") || distanceUnit.equals("YD")
				|| distanceUnit.equals("FT")){
			reqUrl.append("uom=").append(distanceUnit).append("&");
		}
		
		String result = reqUrl.toString();
		result = result.substring(0,result.length()-1); 
		return result;
	}
	
	/**
	 * 地址编码服务
	 * @param address 地址信息      必须   
	 * @param cityName 城市名称    可选   
	 * @return 错误：error:错误信息<p/>正确：请求URL
	 */
	public String geocode(String address,String cityName) {
		StringBuffer reqUrl = new StringBuffer(String.valueOf(this.baseURL));
		reqUrl.append("&serviceType=6&");
		if(address == null || address.trim().equals("")) {
			return "error：no address value!";
		}
		// This builder and the ones below put '&' before each parameter instead of after, so no
		// trailing '&' needs cutting.
		reqUrl.append("address=").append(address);
		if(cityName != null && !cityName.trim().equals("")){
			reqUrl.append("&Municipality=").append(cityName);
		}
		return reqUrl.toString();
	}
	
	/**
	 * 地址解析服务
	 * @param x  经度 必须点有值
	 * @param y  纬度 必须点有值
	 * @param isEncrypted  坐标是否加密     可选   
	 * @param lang  语言（en:英语;为输出的语言）可选   
	 * @return 错误：error:错误信息<p/>正确：请求URL
	 */
	public String reverseGeocode(String x, String y, String isEncrypted, String lang){
		StringBuffer reqUrl = new StringBuffer(String.valueOf(this.baseURL));
		reqUrl.append("&serviceType=7&");
		if(!this.isPoint(x)) {
			return "error: x is error!";
		}
		reqUrl.append("x=").append(x);
		if(!this.isPoint(y)){
			return "error: y is error!";
		}
		reqUrl.append("&y=").append(y);
		if(isEncrypted != null && isEncrypted.equals("true")){
			reqUrl.append("&isEncrypted=").append(isEncrypted);
		}
		// Only "en" is forwarded; other languages are left out.
		if(lang != null && lang.equals("en")){
			reqUrl.append("&lang=en");
		}
		return reqUrl.toString();
	}
	
	/**
	 * 计算两点之间的距离
	 * @param startX  经度 必须点有值
	 * @param startY  纬度 必须点有值
	 * @param isEncrypted1 坐标是否加密     可选   
	 * @param endX 经度 必须点有值
	 * @param endY 纬度 必须点有值
	 * @param isEncrypted2 坐标是否加密     可选   
	 * @param distanceUnit 距离单位        必须   
	 * @param type 地球模型（spherical:球面模型/cartesian:平面模型）     必须   
	 * @return 错误：error:错误信息<p/>正确：请求URL
	 */
	public String cogoDistance(String startX, String startY, String isEncrypted1,
            String endX, String endY, String isEncrypted2,
            String distanceUnit, String type){
		StringBuffer reqUrl = new StringBuffer(String.valueOf(this.baseURL));
		reqUrl.append("&serviceType=8&cogotype=PointToPointDistance&");
		if(!this.isPoint(startX)){
			return "error: startX is error!";
		}
		reqUrl.append("x1=").append(startX);
		if(!this.isPoint(startY)){
			return "error: startY is error!";
		}
		reqUrl.append("&y1=").append(startY);
		if(isEncrypted1 != null && isEncrypted1.equals("true")) {
			reqUrl.append("&isEncrypted1=").append(isEncrypted1);
		}
		if(!this.isPoint(endX)){
			return "error: endX is error!";
		}
		reqUrl.append("&x2=").append(endX);
		if(!this.isPoint(endY)) {
			return "error: endY is error!";
		}
		reqUrl.append("&y2=").append(endY);
		if(isEncrypted2 != null && isEncrypted2.equals("true")){
			reqUrl.append("&isEncrypted2=").append(isEncrypted2);
		}
		// distanceUnit must not be null, because equals is called on it. An unlisted unit leaves
		// uom out.
		if(distanceUnit.equals("M") || distanceUnit.equals("KM") 
				|| distanceUnit.equals("DM")|| distanceUnit.equals("MI") 
				|| distanceUnit.equals("YD") || distanceUnit.equals("FT")){
			reqUrl.append("&uom=").append(distanceUnit);
		}
		// type must not be null. Values other than "spherical" and "cartesian" leave type out.
		if(type.equals("spherical")){
			reqUrl.append("&type=0");
		} else if(type.equals("cartesian")) {
			reqUrl.append("&type=1");
		}
		return reqUrl.toString();
	}
	
	/**
	 * 判断一个点是否在一个多边形内
	 * @param x 经度 必须点有值
	 * @param y 纬度 必须点有值
	 * @param isEncrypted 坐标是否加密     可选   
	 * @param exteriorLinearRing 外环      必须   
	 * @param isEncryptedExteriorLinearRing 外环是否加密     可选   
	 * @param interiorLinearRing 内环     可选   
	 * @param isEncryptedInteriorLinearRing 内环是否加密     可选   
	 * @return 错误：error:错误信息<p/>正确：请求URL
	 */
	public String cogoPointInGeometry(String x, String y,String isEncrypted,
            String exteriorLinearRing, String isEncryptedExteriorLinearRing,
            String interiorLinearRing,String isEncryptedInteriorLinearRing){
		StringBuffer reqUrl = new StringBuffer(String.valueOf(this.baseURL));
		reqUrl.append("&serviceType=8&cogotype=PointInGeometry&geometrytype=Polygon&");
		if(!this.isPoint(x)) {
			return "error: x is error!";
		}
		reqUrl.append("x=").append(x);
		if(!this.isPoint(y)){
			return "error: y is error!";
		}
		reqUrl.append("&y=").append(y);
		if(isEncrypted != null && isEncrypted.equals("true")){
			reqUrl.append("&isEncryptedPoint=").append(isEncrypted);
		}
		if(exteriorLinearRing == null || exteriorLinearRing.trim().equals("")){
			return "error: not input parameter exteriorLinearRing!";
		}
		// Commas become spaces, so "1,2,3,4" is sent as "1 2 3 4"; input already separated by
		// spaces passes unchanged.
		reqUrl.append("&exteriorLinearRing=").append(exteriorLinearRing.replaceAll(","," "));
		if(isEncryptedExteriorLinearRing != null && isEncryptedExteriorLinearRing.equals("true")){
			reqUrl.append("&isEncryptedExteriorLinearRing=true");
		}
		if(interiorLinearRing != null && !interiorLinearRing.trim().equals("")){
			// Only one interior ring is sent: the count is fixed at 1 and the ring goes under
			// interiorLinearRing1.
			reqUrl.append("&interiorLinearRingCount=1");
			reqUrl.append("&interiorLinearRing1=").append(interiorLinearRing.replaceAll(","," "));
			if(isEncryptedInteriorLinearRing!=null && isEncryptedInteriorLinearRing.equals("true")){
				reqUrl.append("&isEncryptedInteriorLinearRing1=true");
			}
		}
		return reqUrl.toString();
	}
	
	/**
	 * 线缓冲区计算
	 * @param x 经度 必须点有值
	 * @param y 纬度 必须点有值
     * @param isEncrypted  坐标是否加密     可选   
	 * @param lineString 线  必须
	 * @param isEncryptedLineString 线是否加密     可选
	 * @param distanceValue 半径     可选
	 * @param distanceUom 半径单位     可选
	 * @return 错误：error:错误信息<p/>正确：请求URL
	 */
	public String cogoLinebuffer(String x, String y,String isEncrypted,
            String lineString, String isEncryptedLineString,
            String distanceValue,String distanceUom){
		StringBuffer reqUrl = new StringBuffer(String.valueOf(this.baseURL));
		reqUrl.append("&serviceType=8&cogotype=Linebuffer&");
		if(!this.isPoint(x)) {
			return "error: x is error!";
		}
		reqUrl.append("x=").append(x);
		if(!this.isPoint(y)){
			return "error: y is error!";
		}
		reqUrl.append("&y=").append(y);
		if(isEncrypted != null && isEncrypted.equals("true")){
			reqUrl.append("&isEncryptedPoint=").append(isEncrypted);
		}
		if(lineString != null && !lineString.trim().equals("")){
			reqUrl.append("&LineString=").append(lineString.replaceAll(",", " "));
			if(isEncryptedLineString != null && isEncryptedLineString.equals("true")){
				reqUrl.append("&isEncryptedLineString=true");
			}
			// Null, negative or non-numeric values are left out.
			if(this.isNumber(distanceValue)){
				reqUrl.append("&distanceValue=").append(distanceValue);
			}
			if(distanceUom!= null) {
				reqUrl.append("&distanceUom=").append(distanceUom).append("&");
			}
		} else {
			return "error: parameter lineString is null!";
		}
		return reqUrl.toString();
	}
	
	
	/**
	 * 计算区域面积
	 * @param geometryType 服务所需的信息类型类型   必须   
	 * @param areaUnit 区域的单位         可选   
	 * @param x1 Envelope类型的左下角经度   必须(第一个点)   2
	 * @param y1 Envelope类型的左下角纬度  必须(第一个点)   2
	 * @param isEncrypted1 Envelope类型的左下角坐标类型      可选  (第一个点) 2
	 * @param x2 Envelope类型的左上角角经度   必须(第二个点)  2
	 * @param y2 Envelope类型的左上角纬度  必须(第二个点)   2
	 * @param isEncrypted2 Envelope类型的左上角坐标类型      可选  (第二个点)  2
	 * @param exteriorPos 多边行面积的外环      必须     1
	 * @param isEncryptedExteriorPos 多边行面积是否加密      可选    1
	 * @param interiorrPos 多边形区域的内环     可选    1
	 * @param isEncryptedInteriorr 多边形区域的内环是否加密     可选   1
	 * @param cenx  中心点的X坐标    必须     3
	 * @param ceny 中心点的Y坐标    必须    3
	 * @param isEncryptedCirclePos 指定中心点是否加密     可选   3
	 * @param radius 指定区域的半径     必须   3
	 * @param uom  指定区域的单位      可选   3
	 * @return 错误：error:错误信息<p/>正确：请求URL
	 */
	public String cogoArea(String geometryType, String areaUnit, String x1, String y1, String isEncrypted1,
            String x2, String y2,String isEncrypted2,
            String exteriorPos, String isEncryptedExteriorPos,
            String interiorrPos, String isEncryptedInteriorr,
            String cenx, String ceny,String isEncryptedCirclePos,
            String radius,String uom){
		StringBuffer reqUrl = new StringBuffer(String.valueOf(this.baseURL));
		reqUrl.append("&serviceType=8&cogotype=GeometryArea&");
		// areaUnit is appended unconditionally, and StringBuffer.append writes a null areaUnit as
		// "null". GeometryAreaCount is fixed at 1, and every geometry key below carries the
		// matching index 1.
		reqUrl.append("GeometryAreaCount=1&areaUnit=").append(areaUnit);
		if(geometryType != null && geometryType.equals("Envelope")){
			reqUrl.append("&GeometryAreaUnit1=Envelope");
			if(!this.isPoint(x1)) {
				return "error: x1 is error!";
			}
			// The digit after that index follows the point: x1 becomes x11, y1 becomes y11, and x2
			// becomes x12.
			reqUrl.append("&x11=").append(x1);
			if(!this.isPoint(y1)){
				return "error: y1 is error!";
			}
			reqUrl.append("&y11=").append(y1);
			if(isEncrypted1 != null && isEncrypted1.equals("true")){
				reqUrl.append("&isEncrypted11=").append(isEncrypted1);
			}
			if(!this.isPoint(x2)) {
				return "error: x2 is error!";
			}
			reqUrl.append("&x12=").append(x2);
			if(!this.isPoint(y2)){
				return "error: y2 is error!";
			}
			reqUrl.append("&y12=").append(y2);
			if(isEncrypted2 != null && isEncrypted2.equals("true")){
				reqUrl.append("&isEncrypted12=").append(isEncrypted2);
			}
		} else if(geometryType != null && geometryType.equals("Polygon")) {
			reqUrl.append("&GeometryAreaUnit1=Polygon");
			if(exteriorPos == null || exteriorPos.trim().equals("")){
				return "error: not input parameter exteriorLinearRing!";
			}
			reqUrl.append("&exteriorPos1=").append(exteriorPos.replaceAll(",", " "));
			if(isEncryptedExteriorPos != null && isEncryptedExteriorPos.equals("true")) {
				reqUrl.append("&isEncryptedExteriorPos1=true");
			}
			if(interiorrPos != null && !interiorrPos.trim().equals("")){
				reqUrl.append("&interiorrCount1=1");
				reqUrl.append("&interiorr11=").append(interiorrPos.replaceAll(",", " "));
				if(isEncryptedInteriorr != null && isEncryptedInteriorr.equals("true")) {
					reqUrl.append("&isEncryptedInteriorr11=true");
				}
			}
		} else if(geometryType != null && geometryType.equals("CircleByCenterPoint")) {
			reqUrl.append("&GeometryAreaUnit1=CircleByCenterPoint");
			if(!this.isPoint(cenx)) {
				return "error: cenx is error!";
			}
			reqUrl.append("&cenx1=").append(cenx);
			if(!this.isPoint(ceny)){
				return "error: ceny is error!";
			}
			reqUrl.append("&ceny1=").append(ceny);
			if(isEncryptedCirclePos != null && isEncryptedCirclePos.equals("true")){
				reqUrl.append("&isEncryptedCircle1=true");
			}
			// radius is required for a circle. A non-negative number is appended, anything else,
			// null included, returns an error.
			if(this.isNumber(radius)){
				reqUrl.append("&radius1=").append(radius);
			} else {
				return "error: not parameter radius for cogo Circle area!";
			}
			// A null uom leaves uom1 out, but an empty string is still sent as an empty value.
			if(uom != null){
				reqUrl.append("&uom1=").append(uom);
			}
		} else {
			return "error: cogo service not supply geometry type";
		}
		return reqUrl.toString();
	}
	
	public String[] getCoordinate(String x, String y) {
		double x0 = Double.parseDouble(x) * 3600 * 1024;
		double y0 = Double.parseDouble(y) * 3600 * 1024;
		return new String[] {String.valueOf(x0), String.valueOf(y0)};
	}
	
    /**
     * True only for text that Double.parseDouble accepts with a value of zero or more. "0" and
     * "1e3" pass; "-1", "abc", "NaN" and null fail.
     */
    public boolean isNumber(String number){      
    	if(number == null) {
    		return false;
    	}
    	try{
    		return Double.parseDouble(number)>=0;
    	} catch(NumberFormatException e) {
    		return false;
    	}
	}   
	
	/**
	 * 以数字或'-'开头时须能解析为数值，否则须全部为英文字母
	 */
	public boolean isPoint(String point){
		// For example, "-116.5" and "ABC" pass, while "1a", ".5", "+5" and "a1" fail. Text
		// starting with a digit or '-' is judged by parseDouble alone, so "1e3" passes too.
		if(point == null || point.equals("")) {
			return false;
		}
		try{
			if((point.charAt(0) >= '0' && point.charAt(0)<= '9') 
					|| point.charAt(0) == '-') {
				Double.parseDouble(point);
				return true;
			}
			for(int i=0;i<point.length();i++) {
				char charAtoZ = point.charAt(i);
				if((charAtoZ >= 'a' && charAtoZ <= 'z') || (charAtoZ >= 'A' && charAtoZ<= 'Z')){
					continue;
				} else {
					return false;
				}
			}
		}catch(Exception e) {
			return false;
		}
		return true;
	}
}
