/*
 * Stand-in for the GIS service and the coordinate service that webapp.properties names (url and
 * transPosAddress), which can't be had here: see README.md. One small HTTP server on localhost
 * answers both as ../shared/gis-protocol.md describes, computing each answer from the request and
 * the places, streets and bus lines of standin/gisdata.txt. Plain stand-ins where the real thing
 * can't be rebuilt: the map image is blank, a route is the straight line through its points with
 * one instruction a leg, and the coordinate service moves a point by the fixed offset OFFSET_LNG,
 * OFFSET_LAT. Letter-coded ("encrypted") coordinates are not decoded: a request that holds one
 * answers an error.
 */
package standin;

import static standin.GisData.R;
import static standin.GisData.format;
import static standin.GisData.numbers;
import static standin.GisData.unit;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.locationtech.jts.algorithm.Orientation;
import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.GeometryFactory;
import org.locationtech.jts.geom.LineString;
import org.locationtech.jts.geom.LinearRing;
import org.locationtech.jts.geom.Point;
import org.locationtech.jts.geom.Polygon;
import org.locationtech.jts.linearref.LengthIndexedLine;

import standin.GisData.BusLine;
import standin.GisData.Place;
import standin.GisData.Street;

public class StandInServer {
	/** The coordinate service's offset, in 1/1024 arc-seconds: 0.006 degrees east, 0.0013 degrees north. */
	static final long OFFSET_LNG = 22118, OFFSET_LAT = 4792;

	static final String FIELDS = "id,name,srctype,gridcode,address,tel,icon,type,buscode,x,y,imageid,citycode,lineid,extid,linename";
	static final String FIELDS_DISTANCE = FIELDS.replace(",y,", ",y,distance,");
	static final String BUS_FIELDS = "lineid,keyname,frontname,terminalname,starttime,endtime,serviceperiod,timeinterval1,"
			+ "interval1,company,basicprice,totalprice,air,commutationticket,auto,iccard,expressway,datasource,loop,"
			+ "doubledeck,photoid,photofolder,papertableid,speed,name,type,length,description,status,xys,stationdes";

	private static final Map<Integer, HttpServer> servers = new HashMap<>();
	private static final GeometryFactory gf = new GeometryFactory();
	private static GisData data;
	private static String mapBase;

	/**
	 * Starts the stand-in where webapp.properties points and keeps it running.
	 */
	public static void main(String[] args) throws Exception {
		start();
		System.out.println("stand-in GIS server listening on localhost, ports " + servers.keySet());
	}

	/**
	 * Starts both services where webapp.properties points; once started, a second call does nothing.
	 */
	public static synchronized void start() throws Exception {
		if (!servers.isEmpty()) {
			return;
		}
		data = GisData.load();
		Properties props = new Properties();
		props.load(StandInServer.class.getResourceAsStream("/webapp.properties"));
		URI gis = URI.create(props.getProperty("url"));
		URI trans = URI.create(props.getProperty("transPosAddress"));
		mapBase = "http://" + gis.getAuthority() + "/map/";
		server(gis).createContext(gis.getPath(), ex -> reply(ex, 200, gis(body(ex)).getBytes(StandardCharsets.UTF_8)));
		server(gis).createContext("/map/", StandInServer::image);
		server(trans).createContext(trans.getPath(), StandInServer::trans);
		for (HttpServer s : servers.values()) {
			s.start();
		}
	}

	private static HttpServer server(URI uri) throws IOException {
		if (!servers.containsKey(uri.getPort())) {
			servers.put(uri.getPort(), HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0));
		}
		return servers.get(uri.getPort());
	}

	private static String body(HttpExchange ex) throws IOException {
		return new String(ex.getRequestBody().readAllBytes(), Charset.forName("GBK"));
	}

	private static void reply(HttpExchange ex, int status, byte[] bytes) throws IOException {
		ex.sendResponseHeaders(status, bytes.length);
		OutputStream out = ex.getResponseBody();
		out.write(bytes);
		out.close();
	}

	/** The request's named values, raw or %-escaped in UTF-8. */
	static class Req {
		final Map<String, String> values = new HashMap<>();

		Req(String body) {
			for (String pair : body.replaceFirst("^[?&]", "").split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					String value = pair.substring(eq + 1);
					try {
						value = URLDecoder.decode(value, StandardCharsets.UTF_8);
					} catch (IllegalArgumentException e) {
						// a raw value that holds a lone '%'
					}
					values.put(pair.substring(0, eq), value.trim());
				}
			}
		}

		String get(String name) {
			String v = values.get(name);
			return v == null || v.isEmpty() ? null : v;
		}

		String need(String name) {
			if (get(name) == null) {
				throw new IllegalArgumentException("缺少参数: " + name);
			}
			return get(name);
		}

		double num(String name) {
			return GisData.number(need(name));
		}

		double num(String name, double absent) {
			return get(name) == null ? absent : num(name);
		}

		String uom(String name) {
			String uom = get(name) == null ? "M" : get(name).toUpperCase();
			unit(uom);
			return uom;
		}
	}

	static class Hit {
		final Place p;
		final double metres;

		Hit(Place p, double metres) {
			this.p = p;
			this.metres = metres;
		}
	}

	static String gis(String body) {
		StringBuilder out = new StringBuilder();
		try {
			Req r = new Req(body);
			switch (r.need("serviceType")) {
			case "1": map(r, out); break;
			case "2": search(r, out); break;
			case "3": near(r, out, false); break;
			case "4": near(r, out, true); break;
			case "5": routing(r, out); break;
			case "6": geocode(r, out); break;
			case "7": reverseGeocode(r, out); break;
			case "8": cogo(r, out); break;
			default: throw new IllegalArgumentException("不支持的服务类型: " + r.get("serviceType"));
			}
		} catch (RuntimeException | IOException e) {
			out.setLength(0);
			out.append(tag("error", String.valueOf(e.getMessage())));
		}
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Gis_Res>" + out + "</Gis_Res>";
	}

	static String tag(String name, String text) {
		return "<" + name + ">" + esc(text) + "</" + name + ">";
	}

	static String esc(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	static void map(Req r, StringBuilder out) throws IOException {
		int w = (int) r.num("width"), h = (int) r.num("height");
		double x = r.num("centerPointX"), y = r.num("centerPointY");
		String format = r.get("format") == null ? "png" : r.get("format");
		byte[] image = image(w, h, format);
		// half the metres that one pixel shows at 96 dots an inch
		double half = r.num("DisplayScale", 20000) * 0.0254 / 96 / 2;
		double dx = Math.toDegrees(w * half / (R * Math.cos(Math.toRadians(y)))), dy = Math.toDegrees(h * half / R);
		out.append(tag("map", "1".equals(r.get("content")) ? Base64.getEncoder().encodeToString(image)
				: mapBase + w + "x" + h + "." + format));
		out.append(tag("bound", format(x - dx, 6) + " " + format(y - dy, 6) + " " + format(x + dx, 6) + " " + format(y + dy, 6) + " "));
		out.append(tag("city", data.cityName(data.nearest(x, y).city)));
	}

	/** A blank image of that size and format. */
	static byte[] image(int w, int h, String format) throws IOException {
		if (w < 1 || h < 1 || !format.matches("png|gif|jpg")) {
			throw new IllegalArgumentException("不支持的图片: " + w + "x" + h + "." + format);
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), format, bytes);
		return bytes.toByteArray();
	}

	static void image(HttpExchange ex) throws IOException {
		Matcher m = Pattern.compile("/map/(\\d+)x(\\d+)\\.(\\w+)").matcher(ex.getRequestURI().getPath());
		try {
			if (!m.matches()) {
				throw new IllegalArgumentException("no such image");
			}
			reply(ex, 200, image(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), m.group(3)));
		} catch (IllegalArgumentException e) {
			reply(ex, 404, e.getMessage().getBytes(StandardCharsets.UTF_8));
		}
	}

	static boolean matches(Req r, Place p, String city) {
		String key = r.get("searchname"), category = r.get("category"), address = r.get("address");
		return (city == null || p.city.equals(city)) && (key == null || p.name.contains(key) || p.type.contains(key))
				&& (category == null || p.type.contains(category)) && (address == null || p.address.contains(address));
	}

	/**
	 * Sorts the places found, keeps maxpoi of them, and answers them in the text form, or in the XML
	 * form where resultType is XML.
	 */
	static void answer(Req r, StringBuilder out, List<Hit> hits, String sort, boolean distances, String city) {
		if (hits.isEmpty()) {
			throw new IllegalArgumentException("没有找到符合条件的结果");
		}
		String by = r.get("sorttype") == null ? sort : r.get("sorttype").toLowerCase();
		if (by != null) {
			Collator collator = Collator.getInstance(Locale.CHINA);
			Comparator<Hit> order = by.equals("distance") ? Comparator.comparingDouble(h -> h.metres)
					: Comparator.comparing(h -> by.equals("type") ? h.p.type : h.p.name, collator);
			hits.sort(String.valueOf(r.get("sortdirection")).toLowerCase().startsWith("des") ? order.reversed() : order);
		}
		hits = hits.subList(0, Math.min(hits.size(), (int) r.num("maxpoi", hits.size())));
		String uom = r.uom("uom");
		boolean xml = "XML".equalsIgnoreCase(r.get("resultType"));
		StringBuilder search = new StringBuilder();
		for (Hit h : hits) {
			Place p = h.p;
			if (xml) {
				String[] type = (p.type + "--").split("-", -1);
				search.append("<POIContext><POI ID=\"" + esc(p.id) + "\" POIName=\"" + esc(p.name) + "\" phoneNumber=\"" + esc(p.tel)
						+ "\"><POIAttributeList><POIInfoList><POIInfo name=\"CUCS_Otype\" value=\"" + esc(type[0])
						+ "\"/><POIInfo name=\"CUCS_Stype\" value=\"" + esc(type[1]) + "\"/><POIInfo name=\"CUCS_Atype\" value=\""
						+ esc(type[2]) + "\"/></POIInfoList></POIAttributeList><Point><pos isEncrypted=\"false\">"
						+ format(p.x, 6) + " " + format(p.y, 6) + "</pos></Point></POI></POIContext>");
			} else {
				search.append(p.id + "," + p.name + ",,," + p.address + "," + p.tel + ",," + p.type + ",," + format(p.x, 6) + ","
						+ format(p.y, 6) + (distances ? "," + format(h.metres / unit(uom), 3) : "") + ",," + p.city + ",,,;");
			}
		}
		out.append(tag("fielddesc", distances ? FIELDS_DISTANCE : FIELDS));
		out.append(xml ? "<search>" + search + "</search>" : tag("search", search.toString()));
		out.append(tag("city", data.cityName(city != null ? city : hits.get(0).p.city)));
		if (distances) {
			out.append(tag("uom", uom));
		}
	}

	static void search(Req r, StringBuilder out) {
		String city = data.cityCode(r.get("Municipality"));
		List<Hit> hits = new ArrayList<>();
		if (r.get("intersectingStreet") != null) {
			for (Street a : data.streets) {
				for (Street b : data.streets) {
					if (a != b && a.name.equals(r.get("intersectingStreet")) && (r.get("Street") == null || b.name.equals(r.get("Street")))
							&& (city == null || a.city.equals(city) && b.city.equals(city))) {
						for (Coordinate c : line(a.xy).intersection(line(b.xy)).getCoordinates()) {
							String name = a.name + "与" + b.name + "交叉口";
							hits.add(new Hit(GisData.place(a.id + b.id, name, "交通设施-道路-交叉口", data.cityName(a.city) + name, "",
									a.city, c.x, c.y), 0));
						}
					}
				}
			}
			answer(r, out, hits, null, false, city);
		} else if (r.get("pguid") != null) {
			for (String id : r.get("pguid").split(",")) {
				for (Place p : data.places) {
					if (p.id.equals(id) && (city == null || p.city.equals(city))) {
						hits.add(new Hit(p, 0));
					}
				}
			}
			answer(r, out, hits, null, false, city);
		} else if (r.get("busLineName") != null || r.get("stationName") != null || r.get("lineID") != null) {
			busLines(r, out, city);
		} else {
			r.need("searchname");
			for (Place p : data.places) {
				if (matches(r, p, city)) {
					hits.add(new Hit(p, 0));
				}
			}
			answer(r, out, hits, "name", false, city);
		}
	}

	static LineString line(double[] xy) {
		Coordinate[] cs = new Coordinate[xy.length / 2];
		for (int i = 0; i < cs.length; i++) {
			cs[i] = new Coordinate(xy[2 * i], xy[2 * i + 1]);
		}
		return gf.createLineString(cs);
	}

	static void busLines(Req r, StringBuilder out, String city) {
		StringBuilder found = new StringBuilder();
		String name = r.get("busLineName"), station = r.get("stationName"), id = r.get("lineID"), first = null;
		int left = (int) r.num("maxpoi", Integer.MAX_VALUE);
		for (BusLine b : data.lines) {
			boolean stops = false;
			for (Place s : b.stations) {
				stops |= station != null && s.name.contains(station);
			}
			if (left > 0 && (city == null || b.city.equals(city))
					&& (name != null ? b.fields[24].contains(name) : station != null ? stops : b.fields[0].equals(id))) {
				StringBuilder xys = new StringBuilder(), des = new StringBuilder();
				for (Place s : b.stations) {
					xys.append(xys.length() == 0 ? "" : " ").append(format(s.x, 6) + " " + format(s.y, 6));
					des.append(des.length() == 0 ? "" : "~").append(s.name + ":" + format(s.x, 6) + "|" + format(s.y, 6));
				}
				found.append(String.join(",", b.fields) + "," + xys + "," + des + ";");
				first = first == null ? b.city : first;
				left--;
			}
		}
		if (first == null) {
			throw new IllegalArgumentException("没有找到符合条件的公交线路");
		}
		out.append(tag("buslinedesc", BUS_FIELDS)).append(tag("buslinesearch", found.toString()));
		out.append(tag("city", data.cityName(first)));
	}

	/** Near (serviceType 3) and around (4) a named place or a point; with a LineString, along it. */
	static void near(Req r, StringBuilder out, boolean around) {
		String city = data.cityCode(r.get("Municipality"));
		if (r.get("LineString") != null) {
			azimuth(r, out, city);
			return;
		}
		Place centre = null;
		if (r.get("centname") != null) {
			r.need("Municipality");
			centre = data.named(r.get("centname"), city);
			if (centre == null) {
				throw new IllegalArgumentException("没有找到中心点: " + r.get("centname"));
			}
		}
		double x = centre != null ? centre.x : r.num("cenx"), y = centre != null ? centre.y : r.num("ceny");
		double range = around ? r.num("range", Double.POSITIVE_INFINITY) * unit(r.uom("uom")) : Double.POSITIVE_INFINITY;
		List<Hit> hits = new ArrayList<>();
		for (Place p : data.places) {
			double m = GisData.distance(p, x, y);
			if (p != centre && m <= range && matches(r, p, city)) {
				hits.add(new Hit(p, m));
			}
		}
		answer(r, out, hits, "distance", true, city);
	}

	/**
	 * The places ahead of (or, for a Backward direction, behind) cenx, ceny along the line, within
	 * width of it, on the side that searchDirection names (both where it names none), and within
	 * range of the point.
	 */
	static void azimuth(Req r, StringBuilder out, String city) {
		double x = r.num("cenx"), y = r.num("ceny");
		double width = r.num("width") * unit(r.uom("widthUom"));
		double range = r.num("range", Double.POSITIVE_INFINITY) * unit(r.uom("uom"));
		String direction = r.get("searchDirection") == null ? "Forward" : r.get("searchDirection");
		LengthIndexedLine line = new LengthIndexedLine(localLine(r.get("LineString"), x, y));
		double start = line.project(new Coordinate(0, 0)), end = line.getEndIndex();
		List<Hit> hits = new ArrayList<>();
		for (Place p : data.places) {
			Coordinate q = local(p.x, p.y, x, y);
			double along = line.project(q);
			int side = Orientation.index(line.extractPoint(Math.max(along - 1, 0)), line.extractPoint(Math.min(along + 1, end)), q);
			double m = GisData.distance(p, x, y);
			if ((direction.startsWith("Backward") ? along < start : along > start) && q.distance(line.extractPoint(along)) <= width
					&& !(direction.endsWith("Left") && side != Orientation.LEFT) && !(direction.endsWith("Right") && side != Orientation.RIGHT)
					&& m <= range && matches(r, p, city)) {
				hits.add(new Hit(p, m));
			}
		}
		answer(r, out, hits, "distance", true, city);
	}

	/** The line of "x y x y ..." text in metres about x0, y0, as local gives them. */
	static LineString localLine(String text, double x0, double y0) {
		double[] xy = numbers(text);
		Coordinate[] cs = new Coordinate[xy.length / 2];
		for (int i = 0; i < cs.length; i++) {
			cs[i] = local(xy[2 * i], xy[2 * i + 1], x0, y0);
		}
		return gf.createLineString(cs);
	}

	/** x, y in metres east and north of x0, y0, in the equirectangular projection about that point. */
	static Coordinate local(double x, double y, double x0, double y0) {
		return new Coordinate(Math.toRadians(x - x0) * R * Math.cos(Math.toRadians(y0)), Math.toRadians(y - y0) * R);
	}

	/** The straight line from the start through the mid points to the end, one instruction a leg. */
	static void routing(Req r, StringBuilder out) {
		List<double[]> points = new ArrayList<>();
		points.add(new double[] { r.num("x1"), r.num("y1") });
		if (r.get("midPoint") != null) {
			double[] mid = numbers(r.get("midPoint"));
			for (int i = 0; i + 1 < mid.length; i += 2) {
				points.add(new double[] { mid[i], mid[i + 1] });
			}
		}
		if ("true".equals(r.get("KBSPriority")) && (r.get("endPOIID") != null || r.get("endPOIName") != null)) {
			Place end = r.get("endPOIName") == null ? null : data.named(r.get("endPOIName"), null);
			for (Place p : data.places) {
				end = p.id.equals(r.get("endPOIID")) ? p : end;
			}
			if (end == null) {
				throw new IllegalArgumentException("没有找到终点");
			}
			points.add(new double[] { end.x, end.y });
		} else {
			points.add(new double[] { r.num("x2"), r.num("y2") });
		}
		String uom = r.uom("uom");
		String[] headings = { "北", "东北", "东", "东南", "南", "西南", "西", "西北" };
		StringBuilder pos = new StringBuilder(), steps = new StringBuilder();
		double total = 0;
		for (int i = 0; i < points.size(); i++) {
			double[] b = points.get(i);
			String at = format(b[0], 6) + " " + format(b[1], 6);
			pos.append(i == 0 ? at : " " + at);
			if (i > 0) {
				double[] a = points.get(i - 1);
				double m = GisData.distance(a[0], a[1], b[0], b[1]);
				Coordinate d = local(b[0], b[1], a[0], a[1]);
				double bearing = (Math.toDegrees(Math.atan2(d.x, d.y)) + 360) % 360;
				total += m;
				steps.append(tag("RouteInstruction", "从(" + format(a[0], 6) + "," + format(a[1], 6) + ")向" + headings[(int) Math.round(bearing / 45) % 8]
						+ "行驶" + format(m / unit(uom), 3) + uom + "到达(" + format(b[0], 6) + "," + format(b[1], 6) + ")"));
			}
		}
		out.append(tag("count", String.valueOf(points.size() - 1))).append(tag("totaldist", format(total / unit(uom), 3)));
		out.append("<route><RouteGeometry><LineString><pos>" + pos + "</pos></LineString></RouteGeometry><RouteInstructionsList>"
				+ steps + "</RouteInstructionsList></route>");
		out.append(tag("uom", uom)).append(tag("fielddesc", "count,totaldist,route,uom"));
		out.append(tag("city", data.cityName(data.nearest(points.get(0)[0], points.get(0)[1]).city)));
	}

	/** The place whose name or address stands in the address; degree is the share of the address they make up. */
	static void geocode(Req r, StringBuilder out) {
		String address = r.need("address"), city = data.cityCode(r.get("Municipality"));
		Place best = null;
		int matched = 0;
		for (Place p : data.places) {
			int m = (address.contains(p.name) ? p.name.length() : 0) + (address.contains(p.address) ? p.address.length() : 0);
			if ((city == null || p.city.equals(city)) && m > matched) {
				best = p;
				matched = m;
			}
		}
		if (best == null) {
			throw new IllegalArgumentException("没有找到匹配的地址: " + address);
		}
		out.append(tag("x", format(best.x, 6))).append(tag("y", format(best.y, 6)));
		out.append(tag("degree", String.valueOf(Math.min(100, Math.round(100.0 * matched / address.length())))));
		out.append(tag("city", data.cityName(best.city)));
	}

	/** The nearest place. */
	static void reverseGeocode(Req r, StringBuilder out) {
		Place p = data.nearest(r.num("x"), r.num("y"));
		String desc = p.address + p.name + "附近";
		out.append(tag("x", r.get("x"))).append(tag("y", r.get("y"))).append(tag("xydesc", desc));
		out.append(tag("city", data.cityName(p.city)));
		out.append("<RGA><ReverseGeocodedLocation><Address>" + tag("freeFormAddress", desc) + "</Address></ReverseGeocodedLocation></RGA>");
	}

	static void cogo(Req r, StringBuilder out) {
		switch (r.need("cogotype")) {
		case "PointToPointDistance": {
			double x1 = r.num("x1"), y1 = r.num("y1"), x2 = r.num("x2"), y2 = r.num("y2");
			String uom = r.uom("uom");
			// type 1 is the plane about the two points' mean latitude, else the sphere
			double m = "1".equals(r.get("type")) ? local(x2, y2, x1, (y1 + y2) / 2).distance(local(x1, y1, x1, (y1 + y2) / 2))
					: GisData.distance(x1, y1, x2, y2);
			out.append(tag("distance", format(m / unit(uom), 3))).append(tag("uom", uom));
			break;
		}
		case "PointInGeometry": {
			Polygon area = polygon(r.need("exteriorLinearRing"), r, "interiorLinearRing", "interiorLinearRingCount", false);
			Point p = gf.createPoint(new Coordinate(r.num("x"), r.num("y")));
			out.append(tag("ralate", area.contains(p) ? "内含" : area.intersects(p) ? "相切" : "相离"));
			break;
		}
		case "Linebuffer": {
			double x = r.num("x"), y = r.num("y");
			double d = localLine(r.need("LineString"), x, y).distance(gf.createPoint(new Coordinate(0, 0)));
			double radius = r.num("distanceValue", 0) * unit(r.uom("distanceUom"));
			out.append(tag("ralate", Math.abs(d - radius) < 0.001 ? "相切" : d < radius ? "内含" : "相离"));
			break;
		}
		case "GeometryArea": {
			String areaUnit = r.need("areaUnit");
			if (!areaUnit.toUpperCase().startsWith("SQ.")) {
				throw new IllegalArgumentException("不支持的面积单位: " + areaUnit);
			}
			double unit = Math.pow(unit(areaUnit.substring(3)), 2);
			for (int i = 1; i <= r.num("GeometryAreaCount", 1); i++) {
				String type = r.need("GeometryAreaUnit" + i);
				double m2;
				if (type.equals("Envelope")) {
					String x1 = format(r.num("x" + i + "1"), 9), y1 = format(r.num("y" + i + "1"), 9);
					String x2 = format(r.num("x" + i + "2"), 9), y2 = format(r.num("y" + i + "2"), 9);
					m2 = polygon(String.join(" ", x1, y1, x2, y1, x2, y2, x1, y2, x1, y1), r, "", "", true).getArea();
				} else if (type.equals("Polygon")) {
					m2 = polygon(r.need("exteriorPos" + i), r, "interiorr" + i, "interiorrCount" + i, true).getArea();
				} else if (type.equals("CircleByCenterPoint")) {
					r.num("cenx" + i);
					r.num("ceny" + i);
					m2 = Math.PI * Math.pow(r.num("radius" + i) * unit(r.uom("uom" + i)), 2);
				} else {
					throw new IllegalArgumentException("不支持的几何类型: " + type);
				}
				out.append(tag("GeometryArea" + i, format(m2 / unit, 3)));
			}
			out.append(tag("areaUnit", areaUnit));
			break;
		}
		default:
			throw new IllegalArgumentException("不支持的计算类型: " + r.get("cogotype"));
		}
	}

	/**
	 * The polygon of the exterior ring and the count interior rings named prefix1, prefix2 ...; with
	 * equalArea, in square metres of the cylindrical equal-area projection, else in degrees.
	 */
	static Polygon polygon(String exterior, Req r, String prefix, String count, boolean equalArea) {
		LinearRing[] holes = new LinearRing[count.isEmpty() ? 0 : (int) r.num(count, 0)];
		for (int i = 0; i < holes.length; i++) {
			holes[i] = ring(r.need(prefix + (i + 1)), equalArea);
		}
		return gf.createPolygon(ring(exterior, equalArea), holes);
	}

	static LinearRing ring(String text, boolean equalArea) {
		double[] xy = numbers(text);
		Coordinate[] cs = new Coordinate[xy.length / 2];
		for (int i = 0; i < cs.length; i++) {
			cs[i] = equalArea ? new Coordinate(R * Math.toRadians(xy[2 * i]), R * Math.sin(Math.toRadians(xy[2 * i + 1])))
					: new Coordinate(xy[2 * i], xy[2 * i + 1]);
		}
		return gf.createLinearRing(cs);
	}

	/** The coordinate service: the point moved by the fixed offset, in 1/1024 arc-seconds. */
	static void trans(HttpExchange ex) throws IOException {
		String xml = body(ex);
		Matcher lng = Pattern.compile("key=\"lng\">\\s*(-?\\d+)").matcher(xml);
		Matcher lat = Pattern.compile("key=\"lat\">\\s*(-?\\d+)").matcher(xml);
		String answer = !lng.find() || !lat.find() ? "<fault>no lng and lat</fault>"
				: "<response><property key=\"china_lng\">" + (Long.parseLong(lng.group(1)) + OFFSET_LNG)
						+ "</property><property key=\"china_lat\">" + (Long.parseLong(lat.group(1)) + OFFSET_LAT) + "</property></response>";
		reply(ex, 200, ("<Envelope><Body>" + answer + "</Body></Envelope>").getBytes(StandardCharsets.UTF_8));
	}
}
