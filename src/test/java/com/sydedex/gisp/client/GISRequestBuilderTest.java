/*
 * Exercises GISRequestBuilder against the same local server that RequestBuilderTest uses. Each
 * call returns an object that the test casts to the matching bean, such as PoiBeans, MapBean or
 * RouteBeans, and then reads through getters. Bad input and server failures arrive as
 * GISClientException, which refused() checks by looking for the expected text in the message. The
 * last three tests run the drivers' main methods through Printed.by and match what they print.
 */
package com.sydedex.gisp.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sydedex.gisp.client.bean.BusLine;
import com.sydedex.gisp.client.bean.BusLines;
import com.sydedex.gisp.client.bean.BusStation;
import com.sydedex.gisp.client.bean.CogoAreaBean;
import com.sydedex.gisp.client.bean.CogoDistBean;
import com.sydedex.gisp.client.bean.CogoRelaBean;
import com.sydedex.gisp.client.bean.Geobean;
import com.sydedex.gisp.client.bean.MapBean;
import com.sydedex.gisp.client.bean.PoiBeans;
import com.sydedex.gisp.client.bean.PointBean;
import com.sydedex.gisp.client.bean.RouteBeans;
import com.sydedex.neusoft.test.NeuSoftTest;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.Printed;
import standin.StandInServer;

/**
 * GISRequestBuilder sends each request to the stand-in server and returns its bean; the drivers'
 * mains print what comes back.
 */
public class GISRequestBuilderTest {
	/**
	 * Shared with RequestBuilderTest, so the azimuth searches here query the same line and get the
	 * same hotels.
	 */
	static final String LINE = com.belveno.RequestBuilderTest.LINE;

	/**
	 * A new instance for each test method, so the baseURL change made by
	 * anUnreachableServerIsAGISClientException does not reach the other tests.
	 */
	private final GISRequestBuilder rb = new GISRequestBuilder();

	@BeforeClass
	public static void serve() throws Exception {
		// Runs once, before any test of this class sends a request.
		StandInServer.start();
	}

	/**
	 * Lists the names of the PoiBeans in index order up to getCount(). An answer of any other bean
	 * type throws ClassCastException.
	 */
	static List<String> names(Object beans) {
		PoiBeans pois = (PoiBeans) beans;
		List<String> names = new ArrayList<>();
		for (int i = 0; i < pois.getCount(); i++) {
			names.add(pois.getPoi(i).getName());
		}
		return names;
	}

	/**
	 * Fails if the call returns normally. Only GISClientException is caught, so any other
	 * exception fails the test with its own trace. The expected text may be any part of the
	 * message.
	 */
	static void refused(String reason, Callable<?> call) throws Exception {
		try {
			call.call();
			fail("no GISClientException");
		} catch (GISClientException e) {
			assertTrue(e.getMessage(), e.getMessage().contains(reason));
		}
	}

	/**
	 * Every map test uses the same centre and size and only varies isEncrypted and content. The
	 * marker string ends in "true" here, unlike RequestBuilderTest's "false".
	 */
	private MapBean map(String isEncrypted, String content) throws GISClientException {
		return (MapBean) rb.getMapResponseBuilder("400", "400", "116.3378", "39.9787", isEncrypted, "7", "", "", "", "", "png", "256",
				content, "116.3378,39.9787,25,北大,true;", "", "en");
	}

	@Test
	public void getMapResponseBuilderReturnsTheMap() throws Exception {
		MapBean map = map("false", "0");
		// Content "0" fills getMapURL with the image address.
		assertEquals("http://localhost:18180/map/400x400.png", map.getMapURL());
		String[] bounds = map.getBounds().split(",");
		assertEquals(116.3378, (Double.parseDouble(bounds[0]) + Double.parseDouble(bounds[2])) / 2, 1e-6);
		assertEquals("北京", map.getCity());
		// Content "1" fills getBase64Code with a PNG file, identified by its signature letters.
		byte[] image = Base64.getDecoder().decode(map("false", "1").getBase64Code());
		assertEquals("PNG", new String(image, 1, 3));
		// an encrypted centre first goes through coorTrans
		bounds = map("true", "0").getBounds().split(",");
		// With isEncrypted "true", the centre moves east by 0.006, from 116.3378 to 116.3438. This
		// is the same shift that coorTrans shows in its own test.
		assertEquals(116.3438, (Double.parseDouble(bounds[0]) + Double.parseDouble(bounds[2])) / 2, 1e-5);
		// a map without markers
		assertEquals("北京", ((MapBean) rb.getMapResponseBuilder("400", "400", "116.3378", "39.9787", "false", "7", "", "", "", "", "png", "256", "0", "", "", "en")).getCity());
	}

	@Test
	public void searchNameResponseBuilderReturnsThePlaces() throws Exception {
		// The beans come in a fixed order that is checked exactly. The first bean's type, x, y and
		// tel come back from the answer.
		PoiBeans banks = (PoiBeans) rb.searchNameResponseBuilder("银行", "024", "", null, null, "10", "9");
		assertEquals(Arrays.asList("工商银行沈阳分行", "建设银行沈阳中街支行", "中国银行沈阳分行"), names(banks));
		assertEquals("金融-银行-工商银行", banks.getPoi(0).getType());
		assertEquals("123.421", banks.getPoi(0).getX());
		assertEquals("41.799", banks.getPoi(0).getY());
		assertEquals("024-23410066", banks.getPoi(0).getTel());
		assertEquals("沈阳", banks.getCity());
		// maxpoi keeps the first ones
		assertEquals(2, ((PoiBeans) rb.searchNameResponseBuilder("银行", "024", "", "name", "des", "2", "")).getCount());
	}

	@Test
	public void searchIntersectingStreetResponseBuilderReturnsTheCrossings() throws Exception {
		// With only one street given, both crossings on it come back, each with city code 010.
		PoiBeans crossings = (PoiBeans) rb.searchIntersectingStreetResponseBuilder("知春路", "", "010", "5", "");
		assertEquals(Arrays.asList("知春路与中关村大街交叉口", "知春路与学院路交叉口"), names(crossings));
		assertEquals("北京", crossings.getCity());
		assertEquals("010", crossings.getPoi(1).getCitycode());
	}

	@Test
	public void searchPOIByIDResponseBuilderReturnsThePlaces() throws Exception {
		// The ids are passed in reverse order, and the beans follow that order.
		PoiBeans found = (PoiBeans) rb.searchPOIByIDResponseBuilder(new String[] { "B000A0BA7C", "B000A1DC57" }, "010");
		assertEquals(Arrays.asList("西单大悦城", "西单商场"), names(found));
		assertEquals("B000A1DC57", found.getPoi(1).getId());
		assertEquals("北京市西城区西单北大街120号", found.getPoi(1).getAddress());
	}

	@Test
	public void searchBusLineResponseBuilderReturnsTheLinesWithTheirStations() throws Exception {
		// Search by station finds two lines. The station read below at index 3 of the first line
		// is the searched one.
		BusLines lines = (BusLines) rb.searchBusLineResponseBuilder("", "新街口", "", "025", "");
		assertEquals(2, lines.getCount());
		BusLine line = (BusLine) lines.getBusLine(0);
		assertEquals("100路", line.getName());
		assertEquals("南京站", line.getFrontName());
		assertEquals("7.65", line.getLength());
		assertEquals(5, line.getStationCount());
		BusStation station = (BusStation) line.getBusStation(3);
		assertEquals("新街口", station.getName());
		assertEquals("118.784", station.getX());
		assertEquals("32.042", station.getY());
		// getXys holds the line's coordinates as space-separated x y pairs.
		assertTrue(line.getXys().startsWith("118.797 32.087 118.79 32.07 "));
		assertEquals("南京", lines.getCity());
	}

	@Test
	public void searchNearResponseBuilderReturnsThePlacesNearTheCentre() throws Exception {
		// With the centre given by name, the centre place itself is not among the results, which
		// start at the next nearest mall.
		PoiBeans near = (PoiBeans) rb.searchNearResponseBuilder("西单商场", "商场", "", "", "", "010", "", "distance", null, "3", "");
		assertEquals(Arrays.asList("君太百货", "西单大悦城", "汉光百货"), names(near));
		assertEquals("北京", near.getCity());
		// With the centre given by point, the mall on that point comes first.
		List<String> malls = names(rb.searchNearResponseBuilder(null, "商场", "116.3745", "39.9109", "false", "", "", "distance", "", "2", ""));
		assertEquals(Arrays.asList("西单商场", "君太百货"), malls);
	}

	@Test
	public void searchNearAzimuthResponseBuilderReturnsPlacesWithDistances() throws Exception {
		// The unit is M here, so distances are metres: the first hotel is about 718 M away.
		PoiBeans hotels = (PoiBeans) rb.searchNearAzimuthResponseBuilder("宾馆", LINE, "", "300", "M", "116.418022", "39.90826", "",
				"ForwardRight", "", "", "", "50", "");
		assertEquals(Arrays.asList("北京站宾馆", "建国门宾馆", "朝阳门宾馆"), names(hotels));
		assertEquals(718, Double.parseDouble(hotels.getPoi(0).getDistance()), 1);
		assertEquals("39.9062", hotels.getPoi(0).getY());
		assertEquals("北京", hotels.getCity());
	}

	@Test
	public void searchAroundResponseBuilderReturnsThePlacesInRange() throws Exception {
		// An encrypted point ("true") with a 2 KM range gives three malls in this order.
		PoiBeans around = (PoiBeans) rb.searchAroundResponseBuilder(null, "商场", "116.3160", "39.96497", "true", "", "2", "KM", "", null, null, "", "");
		assertEquals(Arrays.asList("当代商城", "双安商场", "新中关购物中心"), names(around));
		assertEquals("北京", around.getCity());
		// The lower-case unit "km" still limits the result to one hotel here.
		List<String> malls = names(rb.searchAroundResponseBuilder("东图大厦", "", "", "", "", "0531", "1", "km", "酒店", null, null, "", ""));
		assertEquals(Arrays.asList("和平路酒店"), malls);
	}

	@Test
	public void searchAroundAzimuthResponseBuilderReturnsPlacesWithDistances() throws Exception {
		PoiBeans hotels = (PoiBeans) rb.searchAroundAzimuthResponseBuilder("宾馆", LINE, "", "300", "M", "116.418022", "39.90826", "",
				"ForwardLeft", "2", "KM", "", "", "", "50", "");
		assertEquals(Arrays.asList("东单宾馆", "金宝街宾馆"), names(hotels));
		// The range is asked in KM, so the second hotel, which RequestBuilderTest sees at 887 M,
		// comes back as 0.887.
		assertEquals(0.887, Double.parseDouble(hotels.getPoi(1).getDistance()), 0.001);
	}

	@Test
	public void routingResponseBuilderReturnsTheRoute() throws Exception {
		// One via point at 116.40 39.92 gives two legs. getCoor lists the start, the via point and
		// the end, rounded to six decimals.
		RouteBeans route = (RouteBeans) rb.routingResponseBuilder("116.44054488", "39.93462603", "", "116.347968", "39.90700701", "", "KM",
				"Fastest", null, "116.40 39.92", null);
		assertEquals(2, route.getCount());
		assertEquals("KM", route.getUom());
		assertEquals("北京", route.getCity());
		assertEquals("116.440545 39.934626 116.4 39.92 116.347968 39.907007", route.getCoor());
		// Each step text holds its leg length between 行驶 and KM. The legs must add up to the total
		// within 0.002, which allows for per-leg rounding.
		double legs = 0;
		for (int i = 0; i < route.getCount(); i++) {
			String step = route.getRoute(i).getRoutedest();
			legs += Double.parseDouble(step.substring(step.indexOf("行驶") + 2, step.indexOf("KM")));
		}
		assertEquals(Double.parseDouble(route.getTotalDistance()), legs, 0.002);
		assertTrue(route.getRoute(1).getRoutedest().endsWith("到达(116.347968,39.907007)"));
		// the bus preference is sent as asked
		String request = Printed.by(() -> {
			try {
				rb.routingResponseBuilder("116.4", "39.9", "", "116.3", "39.9", "", "M", null, "minchange", null, null);
			} catch (GISClientException e) {
				throw new AssertionError(e);
			}
		});
		// Printed.by captured what the builder printed while routing. The lower-case "minchange"
		// is sent as MinChange.
		assertTrue(request, request.contains("&BusRoutePreference=MinChange"));
	}

	@Test
	public void geocodeResponseBuilderReturnsThePoint() throws Exception {
		Geobean point = (Geobean) rb.geocodeResponseBuilder("北京市示例区示例路1号示例大厦101室", "北京");
		assertEquals("116.35", point.getX());
		assertEquals("39.93", point.getY());
		// This address is matched with degree 79.
		assertEquals("79", point.getDegree());
		assertEquals("北京", point.getCity());
	}

	@Test
	public void reverseGeocodeResponseBuilderReturnsTheAddress() throws Exception {
		com.sydedex.gisp.client.bean.RGeoBean address = (com.sydedex.gisp.client.bean.RGeoBean) rb.reverseGeocodeResponseBuilder("116.33360500", "39.98722306", "false");
		assertEquals("北京市海淀区颐和园路5号北京大学附近", address.getDesc());
		assertEquals("北京", address.getCity());
	}

	@Test
	public void cogoDistanceResponseBuilderReturnsTheDistance() throws Exception {
		CogoDistBean d = (CogoDistBean) rb.cogoDistanceResponseBuilder("116.44054488", "39.93462603", "true", "116.347968", "39.90700701",
				"true", "M", "spherical");
		// The spherical distance of the same two points asked in M is about 8471, checked to
		// within 1.
		assertEquals(8471, Double.parseDouble(d.getDistance()), 1);
		assertEquals("M", d.getUom());
	}

	@Test
	public void cogoPointInGeometryResponseBuilderReturnsTheRelation() throws Exception {
		// The square with a hole from 1 to 4 on each axis.
		String square = "0,0,10,0,10,10,0,10,0,0", hole = "1,1,4,1,4,4,1,4,1,1";
		assertEquals("内含", ((CogoRelaBean) rb.cogoPointInGeometryResponseBuilder("5", "5", "", square, "", hole, "")).getRalate());
		// (4,2) lies on the hole's edge x=4, so the answer is "touches". (11,5) lies outside the
		// square.
		assertEquals("相切", ((CogoRelaBean) rb.cogoPointInGeometryResponseBuilder("4", "2", "", square, "", hole, "")).getRalate());
		assertEquals("相离", ((CogoRelaBean) rb.cogoPointInGeometryResponseBuilder("11", "5", "", square, "", "", "")).getRalate());
	}

	@Test
	public void cogoLinebufferResponseBuilderReturnsTheRelation() throws Exception {
		String line = "0,0,5,0,10,0,10,5,10,10";
		assertEquals("内含", ((CogoRelaBean) rb.cogoLinebufferResponseBuilder("5", "0", "", line, "", "5", "M")).getRalate());
		// (10.01,11) is about one degree north of the line's end (10,10), roughly 111 km, far
		// beyond 1 KM.
		assertEquals("相离", ((CogoRelaBean) rb.cogoLinebufferResponseBuilder("10.01", "11", "", line, "", "1", "KM")).getRalate());
	}

	@Test
	public void cogoAreaResponseBuilderReturnsTheArea() throws Exception {
		CogoAreaBean whole = (CogoAreaBean) rb.cogoAreaResponseBuilder("Polygon", "SQ.KM", "", "", "", "", "", "", "0,0,10,0,10,10,0,10,0,0",
				"", "", "", "", "", "", "", "");
		CogoAreaBean holed = (CogoAreaBean) rb.cogoAreaResponseBuilder("Polygon", "SQ.KM", "", "", "", "", "", "", "0,0,10,0,10,10,0,10,0,0",
				"", "1,1,4,1,4,4,1,4,1,1", "", "", "", "", "", "");
		CogoAreaBean hole = (CogoAreaBean) rb.cogoAreaResponseBuilder("Envelope", "SQ.KM", "1", "1", "", "4", "4", "", "", "", "", "", "",
				"", "", "", "");
		// The holed polygon's area must equal the square's area minus the area of the envelope
		// from (1,1) to (4,4), within 0.01.
		assertEquals(Double.parseDouble(whole.getArea()) - Double.parseDouble(hole.getArea()), Double.parseDouble(holed.getArea()), 0.01);
		assertEquals("SQ.KM", holed.getAreaUnit());
		CogoAreaBean circle = (CogoAreaBean) rb.cogoAreaResponseBuilder("CircleByCenterPoint", "SQ.KM", "", "", "", "", "", "", "", "", "", "",
				"5", "5", "", "5", "KM");
		// pi*5*5 is 78.5398..., and the answer gives it rounded to two decimals.
		assertEquals("78.54", circle.getArea());
	}

	@Test
	public void coorTransMovesThePointThroughTheCoordinateService() {
		// For this point, x moves by +0.006 and y by +0.0013.
		PointBean p = rb.coorTrans("116.348899", "39.9072375");
		assertEquals(116.354899, Double.parseDouble(p.getX()), 1e-5);
		assertEquals(39.9085375, Double.parseDouble(p.getY()), 1e-5);
	}

	@Test
	public void isPointAndIsNumber() {
		assertTrue(rb.isPoint("-116.5") && rb.isPoint("ABC") && !rb.isPoint("a1") && !rb.isPoint(".5") && !rb.isPoint(null));
		assertTrue(rb.isNumber("0") && !rb.isNumber("-1") && !rb.isNumber("x") && !rb.isNumber(null));
	}

	@Test
	public void refusalsComeAsGISClientExceptions() throws Exception {
		// For area code 9999, searchName and searchNear refuse with different texts, as the lines
		// below show.
		refused("error:普通查询的关键字不能为空！", () -> rb.searchNameResponseBuilder("", "024", "", null, null, "", ""));
		refused("error:普通查询的城市号不能为空！", () -> rb.searchNameResponseBuilder("银行", " ", "", null, null, "", ""));
		refused("error:city is required", () -> rb.searchNameResponseBuilder("银行", "9999", "", null, null, "", ""));
		refused("error: 没有中心点坐标或者没有中心点名称以及城市代码！", () -> rb.searchNearResponseBuilder("西单商场", "", "", "", "", "9999", "", "", "", "", ""));
		refused("error: 没有中心点坐标或者没有中心点名称以及城市代码！", () -> rb.searchAroundResponseBuilder(null, "", "116.3", "", "", "", "1", "", "", "", "", "", ""));
		refused("error: not city code!", () -> rb.searchIntersectingStreetResponseBuilder("知春路", "", "", "", ""));
		refused("error: plaese input parameter intersectingStreet!", () -> rb.searchIntersectingStreetResponseBuilder(null, "", "010", "", ""));
		refused("error: not city code!", () -> rb.searchPOIByIDResponseBuilder(new String[] { "B000A1DC57" }, ""));
		refused("error: not city code!", () -> rb.searchBusLineResponseBuilder("100路", "", "", "", ""));
		refused("error: lineStrings is error!", () -> rb.searchNearAzimuthResponseBuilder("", "", "", "300", "M", "1", "2", "", "", "", "", "", "", ""));
		refused("error: width is error!", () -> rb.searchAroundAzimuthResponseBuilder("", LINE, "", "", "M", "1", "2", "", "", "1", "M", "", "", "", "", ""));
		refused("error: cenx is error!", () -> rb.searchNearAzimuthResponseBuilder("", LINE, "", "300", "M", "1x", "2", "", "", "", "", "", "", ""));
		refused("error:起点坐标X不能为空！", () -> rb.routingResponseBuilder("", "39.9", "", "116.3", "39.9", "", "M", "Fastest", null, null, null));
		refused("error:终点坐标Y不能为空！", () -> rb.routingResponseBuilder("116.4", "39.9", "", "116.3", " ", "", "M", "Fastest", null, null, null));
		refused("error:路径服务或公交服务必须选其中一种！", () -> rb.routingResponseBuilder("116.4", "39.9", "", "116.3", "39.9", "", "M", "", null, null, null));
		// A comma in place of the decimal point is refused with a message that quotes the
		// offending text.
		refused("error:endX is not a number: 116,3", () -> rb.routingResponseBuilder("116.4", "39.9", "", "116,3", "39.9", "", "M", null, "MinChange", null, null));
		refused("error：no address value!", () -> rb.geocodeResponseBuilder("", "北京"));
		refused("error: 请输入正确的X坐标!", () -> rb.reverseGeocodeResponseBuilder("1a", "39.9", "false"));
		refused("error: endX is error!", () -> rb.cogoDistanceResponseBuilder("1", "2", "", "", "4", "", "M", "spherical"));
		refused("error: not input parameter exteriorLinearRing!", () -> rb.cogoPointInGeometryResponseBuilder("1", "2", "", "", "", "", ""));
		refused("error: parameter lineString is null!", () -> rb.cogoLinebufferResponseBuilder("1", "2", "", "", "", "5", "M"));
		refused("error: cogo service not supply geometry type", () -> rb.cogoAreaResponseBuilder(null, "SQ.KM", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""));
		// the server's reasons come through getError
		refused("没有找到匹配的地址", () -> rb.geocodeResponseBuilder("火星路1号", "北京"));
		// An id searched in a city where it does not exist is refused with the server's own
		// reason.
		refused("没有找到符合条件的结果", () -> rb.searchPOIByIDResponseBuilder(new String[] { "B000A1DC57" }, "024"));
	}

	@Test
	public void anUnreachableServerIsAGISClientException() throws Exception {
		// Reflection redirects the private baseURL field of this builder to a closed port.
		// HttpProcess has its own field of the same name, which is set separately below.
		Field baseURL = GISRequestBuilder.class.getDeclaredField("baseURL");
		baseURL.setAccessible(true);
		baseURL.set(rb, "http://localhost:1/gis");
		refused("Connection refused", () -> rb.reverseGeocodeResponseBuilder("116.3336", "39.9872", "false"));
		HttpProcess http = new HttpProcess("&serviceType=7&x=116.3336&y=39.9872");
		Field processURL = HttpProcess.class.getDeclaredField("baseURL");
		processURL.setAccessible(true);
		processURL.set(http, "http://localhost:1/gis");
		assertTrue(!http.getHttpResult() && http.getError().contains("Connection refused"));
	}

	@Test
	public void gisRequestBuilderMainPrintsTheTranslatedPoint() {
		// main prints the translated point as two whitespace-separated numbers. They must match
		// the values coorTrans gives in its own test.
		String[] out = Printed.by(() -> GISRequestBuilder.main(new String[0])).trim().split("\\s+");
		assertEquals(116.354899, Double.parseDouble(out[0]), 1e-5);
		assertEquals(39.9085375, Double.parseDouble(out[1]), 1e-5);
	}

	@Test
	public void testMainPrintsItsReverseGeocode() {
		// System.lineSeparator() makes the match work with the line ends of any platform.
		String n = System.lineSeparator();
		assertTrue(Printed.by(() -> com.sydedex.gisp.client.Test.main(new String[0])).contains(n + "北京" + n + "北京市海淀区颐和园路5号北京大学附近"));
	}

	@Test
	public void neuSoftTestMainPrintsTheMap() {
		String out = Printed.by(() -> NeuSoftTest.main(new String[0]));
		assertTrue(out, out.startsWith("http://localhost:18180/map/400x400.png"));
		// (?s) lets .* cross line ends. After the URL, the output must end with four coordinates
		// in the 116.3 and 39.9 form, followed by the city.
		assertTrue(out, out.matches("(?s).*\\n116\\.3\\d+ 39\\.9\\d+ 116\\.3\\d+ 39\\.9\\d+ \\s+北京\\s*"));
	}
}
