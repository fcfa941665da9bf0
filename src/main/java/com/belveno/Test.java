/*
 * Drives a map and location-query client by hand. Each private test method asks RequestBuilder for
 * a request string; a string that starts with "error" is printed and the test stops before
 * anything is sent. Otherwise the string goes to a new HttpProcess, whose getHttpResult decides
 * whether named result fields are read with getValue or getError is printed. main creates one Test
 * and runs only testNear. The static urlEncode is a separate UTF-8 percent-encoder.
 */
package com.belveno;

import java.io.UnsupportedEncodingException;

/**
 * 样例 自行完善
 *
 */
public class Test
{

	/**
	 * Builds a 400 by 400 png map request whose center coordinates equal the first point in pts,
	 * then reads the map, bound and city fields from a successful reply.
	 */
	private void testMap() {
		RequestBuilder rb = new RequestBuilder();
		// Each point entry is a comma-separated record ending in a semicolon, so more points can
		// be appended by adding further "...;" groups.
		String pts = "116.33781416666665,39.97875166,25,北大,false;";
		// Four leading fields come before the route's comma-separated longitude, latitude pairs;
		// consecutive segments repeat their shared vertex, so the coordinate list has an even
		// length.
		String line = "0xff00aa,2,0,route,116.32569,39.96682,116.325676,39.9671,116.325676,39.9671,116.32816,39.967194,116.32816,39.967194,116.32913,39.967236,116.32913,39.967236,116.330315,39.967304,116.331474,39.967346,116.331474,39.967346,116.33316,39.967426";
		String req = rb.getMap("400", "400", "116.33781416666665", "39.97875166", "false", "", "", "", "", "", "png",  "256", "0", pts, line, "en");
		// The error check takes the first five characters, so the builder's result must be
		// non-null and at least five characters long, or substring throws before anything is
		// printed.
		if(req.substring(0, 5).equals("error")) {
			System.out.println(req);
			return;
		}
		// The request string is handed over unchanged; the builder's return value is the only
		// input HttpProcess gets here.
		HttpProcess http = new HttpProcess(req);
		// getValue is only consulted after getHttpResult returns true; on false the failure text
		// comes from getError instead.
		if(http.getHttpResult()) {
			String url =  http.getValue("map");
			String bound =  http.getValue("bound");
			String city =  http.getValue("city");
			System.out.println(url);
			System.out.println(bound);
			System.out.println(city);
		}else {
			System.out.println(http.getError());
		}
	}
	
	
	private void testSearchName() {
		RequestBuilder rb = new RequestBuilder();
		// Unset options are passed both as empty strings and as null, so both forms reach the
		// builder from this call.
		String req = rb.searchName("山东大学", "0531", "", null, null, "10", "9"); 
		if(req.substring(0, 5).equals("error")) {
			System.out.println(req);
			return;
		}
		// The built request is printed before sending so it can be compared with the reply;
		// testNear, testMap and several others skip this step.
		System.out.println(req);
		HttpProcess http = new HttpProcess(req);
		if(http.getHttpResult()) {
			String fielddesc = http.getValue("fielddesc");
			String content = http.getValue("search");
			String city = http.getValue("city");
			System.out.println(fielddesc);
			System.out.println(content);
			System.out.println(city);
		}else {
			System.out.println(http.getError());
		}
	}
	
	private void testSearchIntersectingStreet() {
		RequestBuilder rb = new RequestBuilder();
		// Two street names are passed together with a city code; the reply is read under the same
		// fielddesc, search and city keys as a name search.
		String req = rb.searchIntersectingStreet("知春路", "中关村大街", "010", "5", ""); 
		if(req.substring(0, 5).equals("error")) {
			System.out.println(req);
			return;
		}
		System.out.println(req);
		HttpProcess http = new HttpProcess(req);
		if(http.getHttpResult()) {
			String fielddesc = http.getValue("fielddesc");
			String content = http.getValue("search");
			String city = http.getValue("city");
			System.out.println(fielddesc);
			System.out.println(content);
			System.out.println(city);
		}else {
			System.out.println(http.getError());
		}
	}
	
	private void testSearchPOIByID() {
		RequestBuilder rb = new RequestBuilder();
		// Several POI IDs go in as one array and produce a single request rather than one request
		// per ID.
		String[] poiIDs =new String[] {"B000A1DC57","B000A268A8","B000A0BA7C"};
		String req = rb.searchPOIByID(poiIDs, "010"); 
		if(req.substring(0, 5).equals("error")) {
			System.out.println(req);
			return;
		}
		System.out.println(req);
		HttpProcess http = new HttpProcess(req);
		if(http.getHttpResult()) {
			String fielddesc = http.getValue("fielddesc");
			String content = http.getValue("search");
			String city = http.getValue("city");
			System.out.println(fielddesc);
			System.out.println(content);
			System.out.println(city);
		}else {
			System.out.println(http.getError());
		}
	}
	
	private void testSearchBusLine() {
		RequestBuilder rb = new RequestBuilder();
		// Bus-line replies use their own keys, buslinedesc and buslinesearch, instead of fielddesc
		// and search.
		String req = rb.searchBusLine("100路", "", "", "025", ""); 
		if(req.substring(0, 5).equals("error")) {
			System.out.println(req);
			return;
		}
		System.out.println(req);
		HttpProcess http = new HttpProcess(req);
		if(http.getHttpResult()) {
			String buslinedesc = http.getValue("buslinedesc");
			String content = http.getValue("buslinesearch");
			String city = http.getValue("city");
			System.out.println(buslinedesc);
			System.out.println(content);
			System.out.println(city);
		}else {
			System.out.println(http.getError());
		}
	}
	
	/**
	 * This is the test main runs: a near search around a named place with a category keyword,
	 * whose reply also carries a uom field for its distances.
	 */
	private void testNear() {
		RequestBuilder rb = new RequestBuilder();
		String req = rb.searchNear("山东大学", "", "", "", "", "0531", "酒店", null, null, "50","");
		if(req.substring(0, 5).equals("error")) {
			System.out.println(req);
			return;
		}
		HttpProcess http = new HttpProcess(req);
		if(http.getHttpResult()) {
			String fielddesc = http.getValue("fielddesc");
			String content = http.getValue("search");
			String city = http.getValue("city");
			String uom = http.getValue("uom");
			System.out.println(fielddesc);
			System.out.println(content);
			System.out.println(city);
			System.out.println(uom);
		}else {
			System.out.println(http.getError());
		}
	}

	private void testNearAzimuth() {
		RequestBuilder rb = new RequestBuilder();
		
		// Unlike the comma-separated route in testMap, this polyline lists space-separated
		// longitude, latitude pairs; the query point 116.418022, 39.90826 passed below is one of
		// its vertices.
		String lineString = "116.347969 39.907245 116.348899 39.9072375 116.352699 39.907225833333335 116.35514 39.907215 116.355705 39.90721833333333 116.356033 39.90721833333333 116.356369 39.9072225 116.357055 39.90721083333333 116.357337 39.90721083333333 116.359672 39.90721833333333 116.360954 39.90723 116.362327 39.907241666666664 116.363151 39.907225833333335 116.363258 39.907225833333335 116.365325 39.9072375 116.365921 39.9072225 116.367218 39.907203333333335 116.368362 39.90720666666667 116.370429 39.907203333333335 116.371932 39.90719583333333 116.374 39.90721083333333 116.37416 39.90720666666667 116.376235 39.9072525 116.377494 39.90721833333333 116.37783 39.90720666666667 116.378059 39.90721083333333 116.378967 39.90721833333333 116.380035 39.90721083333333 116.381538 39.907203333333335 116.382781 39.907215 116.383659 39.90721083333333 116.385047 39.907225833333335 116.386741 39.90727583333334 116.388191 39.90734416666667 116.391845 39.90750833333333 116.391929 39.9075125 116.395599 39.90763833333333 116.399345 39.9077525 116.403366 39.907893333333334 116.406684 39.9079475 116.406776 39.90795083333333 116.411392 39.908046666666664 116.411468 39.90805 116.415916 39.9082025 116.418022 39.90826 116.418167 39.90826333333333 116.420791 39.908344166666666 116.422706 39.908385833333334 116.424667 39.9084125 116.425506 39.908431666666665 116.426963 39.908435 116.427101 39.90843916666667 116.429115 39.90845083333333 116.429191 39.90845083333333 116.430778 39.908458333333336 116.432258 39.90847333333333 116.433319 39.9084925 116.435211 39.90851166666667 116.436401 39.908519166666665 116.436401 39.908519166666665 116.436408 39.907325 116.436286 39.90719583333333 116.436218 39.907165 116.436164 39.9071575 116.43605 39.90716916666667 116.435974 39.90720666666667 116.435867 39.90729833333334 116.435791 39.909709166666666 116.435745 39.91088833333333 116.435379 39.912375833333336 116.435073 39.91405833333334 116.434959 39.9156875 116.434928 39.916698333333336 116.434776 39.920028333333335 116.434509 39.92675 116.434417 39.92865333333334 116.434349 39.930350833333335 116.434349 39.930350833333335 116.434486 39.93074416666666 116.43444 39.931445833333335 116.43444 39.931445833333335 116.436683 39.93151833333334 116.436683 39.93151833333334 116.436691 39.9318575 116.43666 39.93364666666667 116.43666 39.93364666666667 116.438514 39.933665833333336 116.439941 39.93367333333333 116.442169 39.93367333333333 116.443748 39.93367333333333 116.443748 39.93367333333333 116.443748 39.933753333333335 116.439941 39.933753333333335 116.439941 39.933753333333335 116.439941 39.93402833333333 116.439895 39.93436 116.439888 39.93461583333333";
		// Searches on the ForwardRight side of the polyline from the given point, with 300 and
		// unit M passed as the distance pair.
		String req = rb.searchNearAzimuth("宾馆", lineString, "", "300", "M", "116.418022", "39.90826", "", "ForwardRight", "", "", "", "50","");
		if(req.substring(0, 5).equals("error")) {
			System.out.println(req);
			return;
		}
		HttpProcess http = new HttpProcess(req);
		if(http.getHttpResult()) {
			String fielddesc = http.getValue("fielddesc");
			String content = http.getValue("search");
			String city = http.getValue("city");
			String uom = http.getValue("uom");
			System.out.println(fielddesc);
			System.out.println(content);
			System.out.println(city);
			System.out.println(uom);
		}else {
			System.out.println(http.getError());
		}
	}
	
	private void testAround() {
		RequestBuilder rb = new RequestBuilder();
		// Passes 3 with unit KM as the around distance, plus a city code and a category keyword;
		// null fills two unused options as in testSearchName.
		String req = rb.searchAround("东图大厦", "", "", "", "", "0531", "3", "KM", "酒店", null, null, "50","");
		if(req.substring(0, 5).equals("error")) {
			System.out.println(req);
			return;
		}
		HttpProcess http = new HttpProcess(req);
		if(http.getHttpResult()) {
			String fielddesc = http.getValue("fielddesc");
			String content = http.getValue("search");
			String city = http.getValue("city");
			String uom = http.getValue("uom");
			System.out.println(content);
			System.out.println(city);
			System.out.println(uom);
		}else {
			System.out.println(http.getError());
		}
	}

	private void testAroundAzimuth() {
		RequestBuilder rb = new RequestBuilder();
		String lineString = "116.347969 39.907245 116.348899 39.9072375 116.352699 39.907225833333335 116.35514 39.907215 116.355705 39.90721833333333 116.356033 39.90721833333333 116.356369 39.9072225 116.357055 39.90721083333333 116.357337 39.90721083333333 116.359672 39.90721833333333 116.360954 39.90723 116.362327 39.907241666666664 116.363151 39.907225833333335 116.363258 39.907225833333335 116.365325 39.9072375 116.365921 39.9072225 116.367218 39.907203333333335 116.368362 39.90720666666667 116.370429 39.907203333333335 116.371932 39.90719583333333 116.374 39.90721083333333 116.37416 39.90720666666667 116.376235 39.9072525 116.377494 39.90721833333333 116.37783 39.90720666666667 116.378059 39.90721083333333 116.378967 39.90721833333333 116.380035 39.90721083333333 116.381538 39.907203333333335 116.382781 39.907215 116.383659 39.90721083333333 116.385047 39.907225833333335 116.386741 39.90727583333334 116.388191 39.90734416666667 116.391845 39.90750833333333 116.391929 39.9075125 116.395599 39.90763833333333 116.399345 39.9077525 116.403366 39.907893333333334 116.406684 39.9079475 116.406776 39.90795083333333 116.411392 39.908046666666664 116.411468 39.90805 116.415916 39.9082025 116.418022 39.90826 116.418167 39.90826333333333 116.420791 39.908344166666666 116.422706 39.908385833333334 116.424667 39.9084125 116.425506 39.908431666666665 116.426963 39.908435 116.427101 39.90843916666667 116.429115 39.90845083333333 116.429191 39.90845083333333 116.430778 39.908458333333336 116.432258 39.90847333333333 116.433319 39.9084925 116.435211 39.90851166666667 116.436401 39.908519166666665 116.436401 39.908519166666665 116.436408 39.907325 116.436286 39.90719583333333 116.436218 39.907165 116.436164 39.9071575 116.43605 39.90716916666667 116.435974 39.90720666666667 116.435867 39.90729833333334 116.435791 39.909709166666666 116.435745 39.91088833333333 116.435379 39.912375833333336 116.435073 39.91405833333334 116.434959 39.9156875 116.434928 39.916698333333336 116.434776 39.920028333333335 116.434509 39.92675 116.434417 39.92865333333334 116.434349 39.930350833333335 116.434349 39.930350833333335 116.434486 39.93074416666666 116.43444 39.931445833333335 116.43444 39.931445833333335 116.436683 39.93151833333334 116.436683 39.93151833333334 116.436691 39.9318575 116.43666 39.93364666666667 116.43666 39.93364666666667 116.438514 39.933665833333336 116.439941 39.93367333333333 116.442169 39.93367333333333 116.443748 39.93367333333333 116.443748 39.93367333333333 116.443748 39.933753333333335 116.439941 39.933753333333335 116.439941 39.933753333333335 116.439941 39.93402833333333 116.439895 39.93436 116.439888 39.93461583333333";
		// Uses the same polyline and point as testNearAzimuth but the ForwardLeft side, adding a
		// second distance pair of 2000 with unit M.
		String req = rb.searchAroundAzimuth("宾馆", lineString, "", "300", "M", "116.418022", "39.90826", "", "ForwardLeft", "2000", "M", "", "", "", "50","");
		if(req.substring(0, 5).equals("error")) {
			System.out.println(req);
			return;
		}
		HttpProcess http = new HttpProcess(req);
		if(http.getHttpResult()) {
			String fielddesc = http.getValue("fielddesc");
			String content = http.getValue("search");
			String city = http.getValue("city");
			String uom = http.getValue("uom");
			System.out.println(content);
			System.out.println(city);
			System.out.println(uom);
		}else {
			System.out.println(http.getError());
		}
	}
	
	private void testRouting() {
		RequestBuilder rb = new RequestBuilder();
		// Routes from 116.44054488, 39.93462603 to 116.347968, 39.90700701 with KM units and the
		// Fastest option; the reply supplies count and totaldist alongside the route content.
		String req = rb.routing("116.44054488", "39.93462603", "", "116.347968", "39.90700701", "", "", "", "KM", "Fastest", "","true");
		if(req.substring(0, 5).equals("error")) {
			System.out.println(req);
			return;
		}
		System.out.println(req);
		HttpProcess http = new HttpProcess(req);
		if(http.getHttpResult()) {
			String fielddesc = http.getValue("fielddesc");
			String content = http.getValue("route");
			String count = http.getValue("count");
			String totaldist = http.getValue("totaldist");
			String city = http.getValue("city");
			String uom = http.getValue("uom");
			System.out.println(count);
			System.out.println(totaldist);
			System.out.println(fielddesc);
			System.out.println(content);
			System.out.println(city);
			System.out.println(uom);
		}else {
			System.out.println(http.getError());
		}
	}

	private void testGeocode() {
		RequestBuilder rb = new RequestBuilder();
		// Geocodes a free-text address with a city name as the second argument; a successful reply
		// yields x, y, degree and city.
		String req = rb.geocode("示例市示例区示例路1号示例大厦101室", "北京");
		if(req.substring(0, 5).equals("error")) {
			System.out.println(req);
			return;
		}
		System.out.println(req);
		HttpProcess http = new HttpProcess(req);
		if(http.getHttpResult()) {
			String x = http.getValue("x");
			String y = http.getValue("y");
			String degree = http.getValue("degree");
			String city = http.getValue("city");
			System.out.println(x);
			System.out.println(y);
			System.out.println(degree);
			System.out.println(city);
		}else {
			System.out.println(http.getError());
		}
	}
	
	private void testreverseGeocode() {
		RequestBuilder rb = new RequestBuilder();
		// The two coordinate strings are passed as-is together with the flag "false".
		String req = rb.reverseGeocode("mjufjqlkrlvDNNK", "pkjjnsnmpuvHJFK", "false", "");
		if(req.substring(0, 5).equals("error")) {
			System.out.println(req);
			return;
		}
		HttpProcess http = new HttpProcess(req);
		if(http.getHttpResult()) {
			String x = http.getValue("x");
			String y = http.getValue("y");
			String content = http.getValue("xydesc");
			String city = http.getValue("city");
			System.out.println(x);
			System.out.println(y);
			System.out.println(content);
			System.out.println(city);
		}else {
			System.out.println(http.getError());
		}
	}
	
	private void testCogo() {
		RequestBuilder rb = new RequestBuilder();
		// Both points carry the flag "true"; the distance is asked for in KM using the spherical
		// method.
		String req = rb.cogoDistance("116.44054488","39.93462603","true","116.347968","39.90700701","true", "KM", "spherical");
		if(req.substring(0, 5).equals("error")) {
			System.out.println(req);
			return;
		}
		HttpProcess http = new HttpProcess(req);
		if(http.getHttpResult()) {
			String content = http.getValue("distance");
			String uom = http.getValue("uom");
			System.out.println(content);
			System.out.println(uom);
		}else {
			System.out.println(http.getError());
		}
	}
	
	private void testCogoPointInGeometry() {
		RequestBuilder rb = new RequestBuilder();
		// The polygon ring closes by repeating its first vertex (0,0), giving a 10 by 10 square;
		// the point (5,5) is its center, and the answer is read under the key "ralate".
		String req = rb.cogoPointInGeometry("5", "5", "", "0,0,10,0,10,10,0,10,0,0", "", "", "");
		if(req.substring(0, 5).equals("error")) {
			System.out.println(req);
			return;
		}
		System.out.println(req);
		HttpProcess http = new HttpProcess(req);
		if(http.getHttpResult()) {
			String content = http.getValue("ralate");
			System.out.println(content);
		}else {
			System.out.println(http.getError());
		}
	}


	private void testCogoLinebuffer() {
		RequestBuilder rb = new RequestBuilder();
		// The query point (5,0) lies on the polyline's first leg from (0,0) through (5,0) to
		// (10,0), and the buffer distance is 5 with unit M.
		String req = rb.cogoLinebuffer("5", "0", "", "0,0,5,0,10,0,10,5,10,10", "", "5", "M");
		if(req.substring(0, 5).equals("error")) {
			System.out.println(req);
			return;
		}
		HttpProcess http = new HttpProcess(req);
		if(http.getHttpResult()) {
			String content = http.getValue("ralate");
			System.out.println(content);
		}else {
			System.out.println(http.getError());
		}
	}
	
	private void testCogoArea() {
		RequestBuilder rb = new RequestBuilder();
		// Values for every shape are filled in although the type names a circle: the circle is
		// centered at (5,5) with radius 5 KM, and the area is requested in SQ.KM.
		String geometryType = "CircleByCenterPoint";
		String areaUnit = "SQ.KM";
		String x1 = "0";
		String y1 = "0";
		String isEncrypted1 = "";
		String x2 = "10";
		String y2 = "10";
		String isEncrypted2 = "";

		String exteriorPos = "0,0,10,0,10,10,0,10,0,0";
		String isEncryptedExteriorPos = "";
		// The interior ring is a 3 by 3 square from (1,1) to (4,4), lying wholly inside the 10 by
		// 10 exterior ring.
		String interiorrPos = "1,1,4,1,4,4,1,4,1,1";
		String isEncryptedInteriorr = "";

		String cenx = "5";
		String ceny = "5";
	
		String isEncryptedCirclePos = "";

		String radius = "5";
		String uom = "KM";
		String req = rb.cogoArea(geometryType,areaUnit,x1,y1,isEncrypted1,x2,y2,isEncrypted2,exteriorPos,isEncryptedExteriorPos,
				interiorrPos,isEncryptedInteriorr,cenx,ceny,isEncryptedCirclePos,radius,uom);
		// Here the request is printed before the error check, so an error string is printed once
		// by this line and the early return adds no second print.
		System.out.println(req);
		if(req.substring(0, 5).equals("error")) {
			return;
		}
		HttpProcess http = new HttpProcess(req);
		if(http.getHttpResult()) {
			// The area comes back under GeometryArea1 and its unit under areaUnit.
			String content = http.getValue("GeometryArea1");
			String areaUnit1 = http.getValue("areaUnit");
			System.out.println(content);
	        System.out.println(areaUnit1);
		}else {
			System.out.println(http.getError());
		}
	}
	
	/**
	 * Percent-encodes text byte by byte from its UTF-8 form. Letters, digits, '-', '_', '.' and
	 * '*' stay as they are, a space becomes '+', and every other byte becomes %XX with uppercase
	 * hex. For example "北 a" gives "%E5%8C%97+a". A null argument throws NullPointerException at
	 * getBytes, since only UnsupportedEncodingException is caught.
	 */
	public static String urlEncode(String normalString){
		String urlEncodedString = "";
		try {
			// UTF-8 support is required of every Java platform, so this call does not throw
			// UnsupportedEncodingException in practice.
			byte[] utf8Bytes = normalString.getBytes("UTF-8");
			int i;
			for (i=0; i < utf8Bytes.length; i++) {
				// Widening the byte to int keeps its sign, so every byte from 0x80 up arrives here
				// as a negative number.
				int oneByte = utf8Bytes[i];
				// A negative value such as the byte 0xE5 (-27) turns into the eight-digit hex
				// string "ffffffe5"; after upper-casing, characters 6 to 8 give "E5".
				if(oneByte < 0) {
					// byte of a multi-byte UTF-8 sequence, encoded on its own as %XX
					urlEncodedString = urlEncodedString+"%"+Integer.toHexString(oneByte).toUpperCase().substring(6, 8);
				}else if((oneByte >= 'a' && oneByte <= 'z')||(oneByte>='A' && oneByte <='Z')||(oneByte>='0' && oneByte <= '9')||oneByte == 0x20
						||oneByte == 0x2D||oneByte == 0x5F||oneByte == 0x2E||oneByte == 0x2A) {
					char c = (char)oneByte;
					if(oneByte == 0x20) {
						c = '+';
					}
					urlEncodedString = urlEncodedString + c;
				}else {
					// Only bytes 0 to 127 reach this branch, so "%02X" always yields two digits;
					// for example '/' (47) becomes "%2F" and a newline (10) becomes "%0A".
					urlEncodedString = urlEncodedString+"%"+String.format("%02X", oneByte);
				}
			}
		}catch (UnsupportedEncodingException e) {
			// If the exception were raised, the stack trace is printed and the method returns
			// whatever had been encoded so far, which here is the empty initial string.
			e.printStackTrace();
		}
		return urlEncodedString;
	}
	
	/**
	 * Only testNear is run; the other tests are private and are reached by changing this method to
	 * call them.
	 */
	public static void main( String[] args )
    {
		Test test = new Test();
		test.testNear();
	}

	
}
