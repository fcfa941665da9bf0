/*
 * Drives RequestBuilder and HttpProcess end to end against the local server that serve() starts
 * once, before any test runs. Each test builds a request string with RequestBuilder and passes it
 * to send(), which fails the test if the builder returned an "error" text and asserts that the
 * server answered. The test then reads named values from the HttpProcess. Text answers are cut
 * into records and fields by records() and column(), and XML answers are scanned for names by
 * xmlNames(). Tests of refusals compare the returned "error" string directly and never reach the
 * server.
 */
package com.belveno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.Printed;
import standin.StandInServer;

/**
 * RequestBuilder builds each request, HttpProcess sends it to the stand-in server and reads the
 * answer, as com.belveno.Test does.
 */
public class RequestBuilderTest {
	/** A short form of the line of the azimuth examples, through the point 116.418022 39.90826. */
	public static final String LINE = "116.347969 39.907245 116.418022 39.90826 116.435211 39.908512 116.435791 39.909709 "
			+ "116.434349 39.930351 116.439888 39.934616";

	/**
	 * JUnit makes a new instance of the class for each test method, so each test gets its own
	 * builder.
	 */
	private final RequestBuilder rb = new RequestBuilder();

	/**
	 * Runs once before the first test of the class, so every request passed to send() has a server
	 * to answer it. GISRequestBuilderTest starts the same server in the same way.
	 */
	@BeforeClass
	public static void serve() throws Exception {
		StandInServer.start();
	}

	/**
	 * Shared path from a built request to a checked answer, used by most tests here and by none of
	 * the refusal checks.
	 */
	static HttpProcess send(String request) {
		// Builders report bad input by returning a string that starts with "error" instead of a
		// request. The request is used as the failure message, so the builder's reason shows in
		// the report.
		assertFalse(request, request.startsWith("error"));
		HttpProcess http = new HttpProcess(request);
		// The exchange happens in this call. Callers read values with getValue() only after it has
		// returned true, and the HttpProcess error text becomes the failure message otherwise.
		boolean answered = http.getHttpResult();
		assertTrue(http.getError(), answered);
		return http;
	}

	/** The places of a search in the text form, a field array each. */
	static String[][] records(HttpProcess http) {
		// The "search" value holds records separated by ';' and fields separated by ','. For
		// example, "a,b;c,,d" gives {{"a","b"},{"c","","d"}}. An empty value still gives one
		// record with one empty field.
		String[] records = http.getValue("search").split(";");
		String[][] fields = new String[records.length][];
		for (int i = 0; i < records.length; i++) {
			// The limit -1 keeps trailing empty fields, so the positions the tests read stay in
			// place even when later fields are blank: 9 and 10 for x and y, and 11 for distance.
			fields[i] = records[i].split(",", -1);
		}
		return fields;
	}

	/**
	 * Gathers one field position across all records in record order, so a test can compare a whole
	 * ordered list of names or ids in a single assertEquals. A record shorter than the position
	 * throws ArrayIndexOutOfBoundsException, which fails the test.
	 */
	static List<String> column(String[][] records, int field) {
		List<String> values = new ArrayList<>();
		for (String[] r : records) {
			values.add(r[field]);
		}
		return values;
	}

	/**
	 * For answers whose "search" value is XML, collects every POIName attribute value in document
	 * order. The sort tests rely on that order. An answer without POIName attributes gives an
	 * empty list.
	 */
	static List<String> xmlNames(HttpProcess http) {
		List<String> names = new ArrayList<>();
		Matcher m = Pattern.compile("POIName=\"([^\"]*)\"").matcher(http.getValue("search"));
		while (m.find()) {
			names.add(m.group(1));
		}
		return names;
	}

	/**
	 * A text that is not a number throws NumberFormatException, which fails the test instead of
	 * comparing a wrong value.
	 */
	static double number(String text) {
		return Double.parseDouble(text);
	}

	/**
	 * A fixed 400 by 300 map centred on 116.3378 39.9787, with one marker string and one route
	 * string. Only scale, format and content differ between the map tests.
	 */
	private String map(String scale, String format, String content) {
		return rb.getMap("400", "300", "116.3378", "39.9787", "false", scale, "", "", "", "", format, "256", content,
				"116.3378,39.9787,25,北大,false;", "0xff00aa,2,0,route,116.32569,39.96682,116.33316,39.967426", "en");
	}

	@Test
	public void getMapAnswersTheImageItsBoundsAndCity() {
		// Empty scale, png format and content "0". With content "0", the "map" value is the image
		// URL rather than the image.
		HttpProcess http = send(map("", "png", "0"));
		assertEquals("http://localhost:18180/map/400x300.png", http.getValue("map"));
		String[] bound = http.getValue("bound").split(",");
		assertEquals(4, bound.length);
		// "bound" is minx,miny,maxx,maxy, so the mean of fields 0 and 2, and the mean of fields 1
		// and 3, must give back the requested centre to within 1e-6.
		assertEquals(116.3378, (number(bound[0]) + number(bound[2])) / 2, 1e-6);
		assertEquals(39.9787, (number(bound[1]) + number(bound[3])) / 2, 1e-6);
		assertEquals("北京", http.getValue("city"));
		// a map without markers
		http = send(rb.getMap("400", "300", "116.3378", "39.9787", "false", "", "", "", "", "", "png", "256", "0", "", "", "en"));
		assertEquals("http://localhost:18180/map/400x300.png", http.getValue("map"));
	}

	@Test
	public void getMapMapsScaleFormatAndContent() {
		// Scale 30 and scale 13 are compared through the widths maxx minus minx of their bounds.
		// 20000 divided by 4000 is 5, and the ratio is checked to 1e-3.
		String[] wide = send(map("30", "png", "0")).getValue("bound").split(",");
		HttpProcess gif = send(map("13", "gif", "0"));
		String[] near = gif.getValue("bound").split(",");
		// 1 to 13 become 1:4000, anything else 1:20000
		assertEquals(5, (number(wide[2]) - number(wide[0])) / (number(near[2]) - number(near[0])), 1e-3);
		assertTrue(gif.getValue("map").endsWith("400x300.gif"));
		// With content "1", the "map" value is the image itself in Base64. Bytes 1 to 3 of a PNG
		// file are the letters P, N, G.
		byte[] image = Base64.getDecoder().decode(send(map("", "png", "1")).getValue("map"));
		assertEquals("PNG", new String(image, 1, 3));
		// With content "2", the "map" value is a URL again.
		assertTrue(send(map("", "png", "2")).getValue("map").startsWith("http://"));
	}

	@Test
	public void parameterExceptionsComeBackAsErrors() {
		// Bad parameters do not throw out of the builder. It returns the exception text prefixed
		// with "error:", here for a width of 0, so callers must test the returned string.
		assertEquals("error:width is not a positive whole number: 0",
				rb.getMap("0", "300", "116.3", "39.9", "false", "", "", "", "", "", "png", "", "", "1,2,3,a,false", "", ""));
		// an area code that citylist lacks leaves no city
		assertEquals("error:city is required", rb.searchName("银行", "9999", "", null, null, ""));
	}

	@Test
	public void searchNameFindsTheKeywordInTheCityOfTheAreaCode() {
		// This calls the seven-argument overload of searchName. The city comes from area code 024.
		HttpProcess http = send(rb.searchName("银行", "024", "", null, null, "10", "9"));
		assertEquals("沈阳", http.getValue("city"));
		List<String> names = xmlNames(http);
		// containsAll together with a size of 3 checks which places came back without depending on
		// their order.
		assertEquals(3, names.size());
		assertTrue(names.containsAll(Arrays.asList("中国银行沈阳分行", "工商银行沈阳分行", "建设银行沈阳中街支行")));
	}

	@Test
	public void searchNameMapsSortTypeAndDirection() {
		// Sort type "type" with "asc" sets the reference order for the checks below.
		List<String> byType = xmlNames(send(rb.searchName("沈阳", "024", "", "type", "asc", "")));
		assertEquals(Arrays.asList("沈阳故宫", "工商银行沈阳分行", "建设银行沈阳中街支行", "中国银行沈阳分行"), byType);
		// Upper-case "TYPE" with "DES" must give exactly the reverse list, so both the sort type
		// and the direction are matched without regard to case.
		List<String> reversed = xmlNames(send(rb.searchName("沈阳", "024", "", "TYPE", "DES", "")));
		java.util.Collections.reverse(reversed);
		assertEquals(byType, reversed);
		// "desc" is not "des": it stays ascending
		assertEquals(byType, xmlNames(send(rb.searchName("沈阳", "024", "", "Type", "desc", ""))));
		// an unknown sort type sorts by name
		assertEquals(Arrays.asList("工商银行沈阳分行", "建设银行沈阳中街支行", "沈阳故宫", "中国银行沈阳分行"),
				xmlNames(send(rb.searchName("沈阳", "024", "", "size", null, ""))));
	}

	@Test
	public void searchNameRefusesAMissingKeywordOrCity() {
		// A keyword made of one space is refused in the same way as an empty keyword, with the
		// builder's own Chinese message.
		assertEquals("error:普通查询的关键字不能为空！", rb.searchName(" ", "024", "", null, null, ""));
		assertEquals("error:普通查询的城市号不能为空！", rb.searchName("银行", "", "", null, null, ""));
	}

	@Test
	public void searchIntersectingStreetFindsTheCrossing() {
		// Exactly one crossing is expected. Field 1 is its name, and fields 9 and 10 are its x and
		// y, compared to three decimals.
		String[][] found = records(send(rb.searchIntersectingStreet("知春路", "中关村大街", "010", "5")));
		assertEquals(1, found.length);
		assertEquals("知春路与中关村大街交叉口", found[0][1]);
		assertEquals(116.316, number(found[0][9]), 1e-3);
		assertEquals(39.976, number(found[0][10]), 1e-3);
	}

	@Test
	public void searchPOIByIDFindsThePlacesWithThoseIds() {
		// The answer keeps the order of the ids passed in. Column 0 must equal the id array
		// exactly, and column 1 must hold the names in that same order.
		String[] ids = { "B000A1DC57", "B000A268A8", "B000A0BA7C" };
		String[][] found = records(send(rb.searchPOIByID(ids, "010")));
		assertEquals(Arrays.asList(ids), column(found, 0));
		assertEquals(Arrays.asList("西单商场", "君太百货", "西单大悦城"), column(found, 1));
	}

	@Test
	public void searchBusLineFindsByLineNameStationOrId() {
		// Search by line name. "buslinedesc" lists the field names and ends with xys and
		// stationdes. The single record has the line name at field 24 and five stations joined by
		// '~' at field 30.
		HttpProcess http = send(rb.searchBusLine("100路", "", "", "025", ""));
		assertTrue(http.getValue("buslinedesc").endsWith(",xys,stationdes"));
		assertEquals("南京", http.getValue("city"));
		String[] line = http.getValue("buslinesearch").split(";");
		assertEquals(1, line.length);
		String[] fields = line[0].split(",");
		assertEquals("100路", fields[24]);
		assertEquals(5, fields[30].split("~").length);
		// Search by station alone finds the two lines that pass through it.
		assertEquals(2, send(rb.searchBusLine("", "新街口", "", "025", "")).getValue("buslinesearch").split(";").length);
		// With null name and station and only an id, the record of that line contains its name
		// between commas.
		assertTrue(send(rb.searchBusLine(null, null, "BL025003", "025", "")).getValue("buslinesearch").contains(",3路,"));
		// only the first condition is sent: 中华门 is not on 100路
		assertTrue(send(rb.searchBusLine("100路", "中华门", "", "025", "")).getValue("buslinesearch").startsWith("BL025100,"));
	}

	@Test
	public void searchNearFindsPlacesNearANamedPlaceByDistance() {
		// Centre given by name with area code 0531 and keyword in the seventh argument. Five
		// places come back, and the nearest is first.
		HttpProcess http = send(rb.searchNear("山东大学", "", "", "", "", "0531", "酒店", null, null, "50", ""));
		String[][] found = records(http);
		assertEquals(5, found.length);
		assertEquals("山大南路酒店", found[0][1]);
		// Field 11 is the distance, and each distance must be at least the one before it, so the
		// answer is ordered nearest first.
		for (int i = 1; i < found.length; i++) {
			assertTrue(number(found[i][11]) >= number(found[i - 1][11]));
		}
		assertEquals("M", http.getValue("uom"));
		assertEquals("济南", http.getValue("city"));
		// Centre given by point instead of by name. The first result has distance 0, so it sits on
		// the given point.
		String[][] byPoint = records(send(rb.searchNear("", "商场", "116.3745", "39.9109", "", "", "", "", "", "2")));
		assertEquals(Arrays.asList("西单商场", "君太百货"), column(byPoint, 1));
		assertEquals(0, number(byPoint[0][11]), 1e-6);
	}

	@Test
	public void searchNearAndAroundNeedACentreNameWithCityOrAPoint() {
		// The refusal order shown here: without a name, both coordinates are required; with a
		// name, a city is required; a coordinate that is present but not numeric, such as "1a",
		// gets its own message.
		assertEquals("error: neither centname nor cenx ceny!", rb.searchNear("", "", "116.3", "", "", "", "", "", "", ""));
		assertEquals("error: while centname appear city is required!", rb.searchNear("山东大学", "", "", "", "", "", "", "", "", ""));
		assertEquals("error: cenx is error!", rb.searchNear("", "", "1a", "39.9", "", "", "", "", "", ""));
		// searchAround refuses with the same three messages as searchNear.
		assertEquals("error: neither centname nor cenx ceny!", rb.searchAround(null, "", "", "39.9", "", "", "1", "KM", "", "", "", ""));
		assertEquals("error: while centname appear city is required!", rb.searchAround("东图大厦", "", "", "", "", "", "1", "KM", "", "", "", ""));
		assertEquals("error: ceny is error!", rb.searchAround("", "", "117", "3x", "", "", "1", "KM", "", "", "", ""));
	}

	@Test
	public void searchNearAzimuthFindsPlacesAheadOnOneSide() {
		// Line LINE with a width of 300 M, the centre on one of its vertices, and direction
		// ForwardRight. Three hotels come back in order, the first at about 718 M, checked to
		// within 1.
		HttpProcess http = send(rb.searchNearAzimuth("宾馆", LINE, "", "300", "M", "116.418022", "39.90826", "", "ForwardRight", "", "", "", "50"));
		String[][] found = records(http);
		assertEquals(Arrays.asList("北京站宾馆", "建国门宾馆", "朝阳门宾馆"), column(found, 1));
		assertEquals(718, number(found[0][11]), 1);
		assertEquals("M", http.getValue("uom"));
	}

	@Test
	public void searchAroundFindsPlacesWithinTheRange() {
		// With a range of 3 KM, every distance in field 11 is at most 3. Distances therefore come
		// in the requested unit, as the "uom" value KM confirms.
		HttpProcess http = send(rb.searchAround("东图大厦", "", "", "", "", "0531", "3", "KM", "酒店", null, null, "50", ""));
		String[][] found = records(http);
		assertEquals(4, found.length);
		for (String[] place : found) {
			assertTrue(number(place[11]) <= 3);
		}
		assertEquals("KM", http.getValue("uom"));
		// Narrowing the range to 1 KM leaves a single hotel.
		assertEquals(Arrays.asList("和平路酒店"), column(records(send(rb.searchAround("东图大厦", "", "", "", "", "0531", "1", "KM", "酒店", null, null, "50"))), 1));
		// no distance: no range
		assertEquals(5, records(send(rb.searchAround("东图大厦", "", "", "", "", "0531", null, "KM", "酒店", null, null, "50"))).length);
	}

	@Test
	public void searchAroundAzimuthFindsPlacesAheadOnOneSideWithinTheRange() {
		// ForwardLeft within 2000 M gives two hotels, the second at about 887 M. With a null
		// range, a third hotel further along appears, so no range means no limit.
		String[][] found = records(send(rb.searchAroundAzimuth("宾馆", LINE, "", "300", "M", "116.418022", "39.90826", "", "ForwardLeft", "2000", "M", "", "", "", "50")));
		assertEquals(Arrays.asList("东单宾馆", "金宝街宾馆"), column(found, 1));
		assertEquals(887, number(found[1][11]), 1);
		found = records(send(rb.searchAroundAzimuth("宾馆", LINE, "", "300", "M", "116.418022", "39.90826", "", "ForwardLeft", null, "M", "", "", "", "50")));
		assertEquals(Arrays.asList("东单宾馆", "金宝街宾馆", "东四宾馆"), column(found, 1));
	}

	@Test
	public void urlBuildersMapFlagsAndUnits() {
		// The flag is added only for the exact text "true". "yes" leaves isEncrypted out of the
		// request.
		assertTrue(rb.searchNear("", "", "116.3", "39.9", "true", "", "", "", "", "").contains("&isEncrypted=true"));
		assertFalse(rb.searchNear("", "", "116.3", "39.9", "yes", "", "", "", "", "").contains("isEncrypted"));
		// With a range of -1 and orbit "false", neither orbit nor range appears in the request.
		// With a range of 1 and orbit "true", the request ends with orbit=true.
		assertTrue(rb.searchAround("", "", "116.3", "39.9", "", "", "1", "KM", "", "", "", "", "", "true").endsWith("&orbit=true"));
		assertFalse(rb.searchAround("", "", "116.3", "39.9", "", "", "-1", "KM", "", "", "", "", "", "false").contains("orbit"));
		assertFalse(rb.searchAround("", "", "116.3", "39.9", "", "", "-1", "KM", "", "", "", "").contains("range"));
		// isEncryptedLineString follows the same rule: "true" adds it and "yes" leaves it out.
		assertTrue(rb.searchNearAzimuth("", LINE, "true", "300", "M", "116.4", "39.9", "", "", "", "", "", "").contains("isEncryptedLineString=true"));
		assertFalse(rb.searchNearAzimuth("", LINE, "yes", "300", "M", "116.4", "39.9", "", "", "", "", "", "").contains("isEncryptedLineString"));
		// Lower-case "km" is not taken as a unit and leaves uom out. "MI" is appended last, after
		// the bus preference.
		assertFalse(rb.routing("1", "2", "", "3", "4", "", "", "", "km", "Fastest", "", "").contains("uom"));
		assertTrue(rb.routing("1", "2", "", "3", "4", "", "", "", "MI", "Walk", "MinChange", "").endsWith("&BusRoutePreference=MinChange&uom=MI"));
		// "Pedestrian" is accepted as a route preference. As a bus preference it falls back to
		// Fastest.
		assertTrue(rb.routing("1", "2", "", "3", "4", "", "", "", "M", "Pedestrian", "MinChange", "").contains("&RoutePreference=Pedestrian&"));
		assertTrue(rb.routing("1", "2", "", "3", "4", "", "", "", "M", "", "Pedestrian", "").contains("&BusRoutePreference=Fastest&"));
		// Type "cartesian" appends type=1 after the unit. Type "flat" with unit "km" adds nothing
		// after y2.
		assertTrue(rb.cogoDistance("1", "2", "", "3", "4", "", "KM", "cartesian").endsWith("&uom=KM&type=1"));
		assertTrue(rb.cogoDistance("1", "2", "", "3", "4", "", "km", "flat").endsWith("&y2=4"));
		// Language "en" is appended, while "fr" leaves the request ending at y.
		assertTrue(rb.reverseGeocode("1", "2", "", "en").endsWith("&lang=en"));
		assertTrue(rb.reverseGeocode("1", "2", "", "fr").endsWith("&y=2"));
	}

	@Test
	public void routingGoesFromStartToEnd() {
		// Two points about 8.47 km apart give one route with a total of 8.471 KM, checked within
		// 0.01. The pos list holds both ends rounded to six decimals.
		HttpProcess http = send(rb.routing("116.44054488", "39.93462603", "", "116.347968", "39.90700701", "", "", "", "KM", "Fastest", "", ""));
		assertEquals("1", http.getValue("count"));
		assertEquals(8.471, number(http.getValue("totaldist")), 0.01);
		assertEquals("KM", http.getValue("uom"));
		assertTrue(http.getValue("route").contains("<pos>116.440545 39.934626 116.347968 39.907007</pos>"));
	}

	@Test
	public void routingNeedsAnEndPointUnlessKBSPriority() {
		// These routing messages use a full-width colon after "error", unlike most builders, and
		// the tests compare them exactly.
		assertEquals("error：startX point is error!", rb.routing("", "39.9", "", "116.3", "39.9", "", "", "", "M", "", "", ""));
		// With an empty last argument, a place name given in the eighth position does not replace
		// the missing end point.
		assertEquals("error：endX point is error!", rb.routing("116.4", "39.9", "", "", "", "", "", "北京大学", "M", "", "", ""));
		assertEquals("error：endY point is error!", rb.routing("116.4", "39.9", "", "116.3", "3y", "", "", "", "M", "", "", "false"));
		// With the last argument "true" and a place name in the seventh position, no x2 is sent,
		// and the route the server answers ends at 116.331 39.988.
		String req = rb.routing("116.44054488", "39.93462603", "", "", "", "", "北京大学", "", "M", "", "", "true");
		assertFalse(req.contains("x2="));
		assertTrue(send(req).getValue("route").contains("116.331 39.988</pos>"));
	}

	@Test
	public void geocodeFindsTheAddressesPlace() {
		// The match degree comes back as 21 for this address. GISRequestBuilderTest gets 79 for an
		// address written differently.
		HttpProcess http = send(rb.geocode("示例市示例区示例路1号示例大厦101室", "北京"));
		assertEquals("116.35", http.getValue("x"));
		assertEquals("39.93", http.getValue("y"));
		assertEquals("21", http.getValue("degree"));
		assertEquals("北京", http.getValue("city"));
	}

	@Test
	public void reverseGeocodeDescribesTheNearestPlace() {
		HttpProcess http = send(rb.reverseGeocode("116.333605", "39.987223", "", ""));
		assertEquals("北京市海淀区颐和园路5号北京大学附近", http.getValue("xydesc"));
		assertEquals("116.333605", http.getValue("x"));
		assertEquals("北京", http.getValue("city"));
		// a letter-coded point is not decoded: the server refuses it
		HttpProcess coded = new HttpProcess(rb.reverseGeocode("mjufjqlkrlvDNNK", "pkjjnsnmpuvHJFK", "false", ""));
		// This request is sent without send(), because the server is expected to refuse it.
		// getHttpResult() is false, getError() carries the server's reason, and getValue() then
		// answers an "error:" text naming the missing value rather than null.
		assertFalse(coded.getHttpResult());
		assertEquals("不支持加密坐标: mjufjqlkrlvDNNK", coded.getError());
		assertEquals("error:the answer has no value xydesc", coded.getValue("xydesc"));
		// A malformed x is caught before any request is built.
		assertEquals("error: x is error!", rb.reverseGeocode("1a", "39.9", "", ""));
	}

	@Test
	public void cogoDistanceOnTheSphereAndThePlane() {
		// Spherical distance with both flags "true" is 8.471 KM. The cartesian call in MI expects
		// 8471 metres divided by 1609.344 metres per mile, about 5.264.
		HttpProcess http = send(rb.cogoDistance("116.44054488", "39.93462603", "true", "116.347968", "39.90700701", "true", "KM", "spherical"));
		assertEquals(8.471, number(http.getValue("distance")), 0.001);
		assertEquals("KM", http.getValue("uom"));
		http = send(rb.cogoDistance("116.44054488", "39.93462603", "", "116.347968", "39.90700701", "", "MI", "cartesian"));
		assertEquals(8471 / 1609.344, number(http.getValue("distance")), 0.01);
		assertEquals("MI", http.getValue("uom"));
	}

	@Test
	public void cogoPointInGeometryTellsInsideEdgeAndOutside() {
		// A closed ring as alternating x,y pairs, with the first pair repeated at the end.
		String square = "0,0,10,0,10,10,0,10,0,0";
		// (5,5) is inside and (10,5) lies on the right edge. In the last case, (2,2) falls in the
		// hole from 1 to 4, so it counts as outside.
		assertEquals("内含", send(rb.cogoPointInGeometry("5", "5", "", square, "", "", "")).getValue("ralate"));
		assertEquals("相切", send(rb.cogoPointInGeometry("10", "5", "", square, "", "", "")).getValue("ralate"));
		assertEquals("相离", send(rb.cogoPointInGeometry("2", "2", "", square, "", "1,1,4,1,4,4,1,4,1,1", "")).getValue("ralate"));
	}

	@Test
	public void cogoLinebufferTellsWhetherThePointIsWithinTheDistance() {
		String line = "0,0,5,0,10,0,10,5,10,10";
		// (5,0) is on the line, so it lies within a 5 M buffer.
		assertEquals("内含", send(rb.cogoLinebuffer("5", "0", "", line, "", "5", "M")).getValue("ralate"));
		// 0.001 degrees north is about 111 metres
		assertEquals("相离", send(rb.cogoLinebuffer("5", "0.001", "", line, "", "100", "M")).getValue("ralate"));
		// 0.2 KM is 200 M, more than the roughly 111 M offset, so the point is inside. Against 100
		// M on the line above, the same point is outside.
		assertEquals("内含", send(rb.cogoLinebuffer("5", "0.001", "", line, "", "0.2", "KM")).getValue("ralate"));
		// no distance: the line itself
		assertEquals("相离", send(rb.cogoLinebuffer("5", "0.001", "", line, "", null, "M")).getValue("ralate"));
	}

	@Test
	public void cogoAreaOfEnvelopePolygonAndCircle() {
		// An envelope from (0,0) to (10,10), asked in SQ.KM.
		double envelope = number(send(rb.cogoArea("Envelope", "SQ.KM", "0", "0", "", "10", "10", "", "", "", "", "", "", "", "", "", "")).getValue("GeometryArea1"));
		// on the sphere: R * R * (10 degrees in radians) * sin(10 degrees)
		assertEquals(6371.0088 * 6371.0088 * Math.toRadians(10) * Math.sin(Math.toRadians(10)), envelope, 1);
		HttpProcess http = send(rb.cogoArea("Polygon", "SQ.KM", "", "", "", "", "", "", "0,0,10,0,10,10,0,10,0,0", "", "", "", "", "", "", "", ""));
		// A polygon of the same square gives the envelope's area within 1 square km.
		assertEquals(envelope, number(http.getValue("GeometryArea1")), 1);
		assertEquals("SQ.KM", http.getValue("areaUnit"));
		// A circle of radius 5 KM, asked in SQ.M: pi times 5000 squared is pi * 25e6 square
		// metres, about 78,539,816.
		http = send(rb.cogoArea("CircleByCenterPoint", "SQ.M", "", "", "", "", "", "", "", "", "", "", "5", "5", "", "5", "KM"));
		assertEquals(Math.PI * 25e6, number(http.getValue("GeometryArea1")), 1);
		// An unknown geometry type is refused by the builder before any request is built.
		assertEquals("error: cogo service not supply geometry type", rb.cogoArea("Triangle", "SQ.KM", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""));
	}

	@Test
	public void urlBuildersRefuseMissingValues() {
		// Each line checks one missing or malformed argument. The expected messages are compared
		// character for character, so any change to a builder's message must be repeated here.
		assertEquals("error: plaese input parameter intersectingStreet!", rb.searchIntersectingStreet("", "", "010", ""));
		assertEquals("error: not city code!", rb.searchIntersectingStreet("知春路", "", "", ""));
		assertEquals("error: not city code!", rb.searchPOIByID(new String[] { "B000A1DC57" }, null));
		assertEquals("error: not city code!", rb.searchBusLine("100路", "", "", " ", ""));
		assertEquals("error: lineStrings is error!", rb.searchNearAzimuth("", "", "", "300", "M", "116.4", "39.9", "", "", "", "", "", ""));
		assertEquals("error: width is error!", rb.searchAroundAzimuth("", LINE, "", "", "M", "116.4", "39.9", "", "", "1", "M", "", "", "", ""));
		assertEquals("error: parameter cenx or ceny error!", rb.searchNearAzimuth("", LINE, "", "300", "M", "116.4", "", "", "", "", "", "", ""));
		assertEquals("error：no address value!", rb.geocode(" ", "北京"));
		assertEquals("error: endY is error!", rb.cogoDistance("1", "2", "", "3", "", "", "M", "spherical"));
		assertEquals("error: not input parameter exteriorLinearRing!", rb.cogoPointInGeometry("5", "5", "", " ", "", "", ""));
		assertEquals("error: parameter lineString is null!", rb.cogoLinebuffer("5", "0", "", null, "", "5", "M"));
		assertEquals("error: x2 is error!", rb.cogoArea("Envelope", "SQ.KM", "0", "0", "", "", "10", "", "", "", "", "", "", "", "", "", ""));
		assertEquals("error: not parameter radius for cogo Circle area!", rb.cogoArea("CircleByCenterPoint", "SQ.KM", "", "", "", "", "", "", "", "", "", "", "5", "5", "", "-5", "KM"));
	}

	@Test
	public void isPointAndIsNumber() {
		// isPoint accepts a signed decimal, exponent form, letters only and "0". It rejects a
		// leading dot, a leading plus, letters mixed with digits, an empty string and null.
		for (String point : new String[] { "-116.5", "ABC", "1e3", "0" }) {
			assertTrue(point, rb.isPoint(point));
		}
		for (String point : new String[] { "1a", ".5", "+5", "a1", "", null }) {
			assertFalse(point, rb.isPoint(point));
		}
		// isNumber accepts 0 but rejects a negative value and NaN.
		assertTrue(rb.isNumber("0"));
		assertFalse(rb.isNumber("-1"));
		assertFalse(rb.isNumber("NaN"));
	}

	@Test
	public void getCoordinateGivesThePointIn1024thsOfAnArcSecond() {
		// A degree is 3600 arc seconds and each arc second is 1024 units. So 116 becomes
		// 116*3600*1024 = 427,622,400, and 39.5 becomes 145,612,800.
		String[] xy = rb.getCoordinate("116", "39.5");
		assertEquals(116 * 3600 * 1024, number(xy[0]), 1e-6);
		assertEquals(39.5 * 3600 * 1024, number(xy[1]), 1e-6);
	}

	@Test
	public void sendHttpRequestAnswersTheText() throws Exception {
		Properties props = new Properties();
		// Reads the server address from webapp.properties on the test classpath.
		props.load(getClass().getResourceAsStream("/webapp.properties"));
		// SendHttpRequest takes a full URL and returns the raw response text. The request given to
		// this HttpProcess is left empty.
		String answer = new HttpProcess("").SendHttpRequest(props.getProperty("url") + "?serviceType=7&x=116.333605&y=39.987223");
		assertTrue(answer, answer.contains("<xydesc>北京市海淀区颐和园路5号北京大学附近</xydesc>"));
		// With nothing listening at port 1, the method returns its error text prefixed with
		// "error: " instead of throwing.
		assertTrue(new HttpProcess("").SendHttpRequest("http://localhost:1/gis?serviceType=7").startsWith("error: "));
	}

	@Test
	public void anUnreachableServerIsSeenThroughGetError() throws Exception {
		HttpProcess http = new HttpProcess(rb.reverseGeocode("116.3", "39.9", "", ""));
		// Reflection redirects the private baseURL field of this HttpProcess to a closed port, so
		// renaming that field breaks this test.
		Field baseURL = HttpProcess.class.getDeclaredField("baseURL");
		baseURL.setAccessible(true);
		baseURL.set(http, "http://localhost:1/gis");
		assertFalse(http.getHttpResult());
		// The connection failure reaches getError() rather than surfacing as an exception.
		assertTrue(http.getError(), http.getError().contains("Connection refused"));
	}

	@Test
	public void urlEncodeEscapesUtf8() {
		// UTF-8 bytes become %XX and a space becomes '+'. The characters - _ . * are left alone,
		// while + and / are escaped.
		assertEquals("%E5%8C%97%E5%A4%A7+a-_.*%2B%2F", com.belveno.Test.urlEncode("北大 a-_.*+/"));
		// An already encoded street name with a null second street finds both crossings on that
		// street, in the order shown.
		String[][] found = records(send(rb.searchIntersectingStreet(com.belveno.Test.urlEncode("知春路"), null, "010", "")));
		assertEquals(Arrays.asList("知春路与中关村大街交叉口", "知春路与学院路交叉口"), column(found, 1));
	}

	@Test
	public void mainRunsItsNearSearch() {
		// Printed.by captures what main prints. Only one hotel name and the city are checked.
		String out = Printed.by(() -> com.belveno.Test.main(new String[0]));
		assertTrue(out, out.contains(",山大南路酒店,"));
		assertTrue(out, out.contains("济南"));
	}
}
