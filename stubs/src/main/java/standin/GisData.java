/*
 * Part of the stand-in GIS server (see StandInServer and README.md): the places, streets and bus
 * lines of standin/gisdata.txt, the cities of citylist.properties, and the earth's measures that
 * the answers are computed with.
 */
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.TreeMap;

class GisData {
	static final double R = 6371008.8;

	static class Place {
		String id, name, type, address, tel, city;
		double x, y;
	}

	static class Street {
		String id, name, city;
		double[] xy;
	}

	static class BusLine {
		String city;
		String[] fields;
		List<Place> stations = new ArrayList<>();
	}

	final List<Place> places = new ArrayList<>();
	final List<Street> streets = new ArrayList<>();
	final List<BusLine> lines = new ArrayList<>();
	final Map<String, String> cities = new TreeMap<>();

	static GisData load() throws Exception {
		GisData d = new GisData();
		ResourceBundle bundle = ResourceBundle.getBundle("citylist");
		for (String code : bundle.keySet()) {
			d.cities.put(code, bundle.getString(code));
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(
				GisData.class.getResourceAsStream("/standin/gisdata.txt"), StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			String[] f = line.split("\\|", -1);
			if (f[0].equals("P")) {
				d.places.add(place(f[1], f[2], f[3], f[4], f[5], f[6], Double.parseDouble(f[7]), Double.parseDouble(f[8])));
			} else if (f[0].equals("S")) {
				Street s = new Street();
				s.id = f[1];
				s.name = f[2];
				s.city = f[3];
				s.xy = numbers(f[4]);
				d.streets.add(s);
			} else if (f[0].equals("B")) {
				BusLine b = new BusLine();
				b.city = f[1];
				b.fields = f[2].split(",", -1);
				double length = 0;
				for (String station : f[3].split(";")) {
					String[] s = station.split(" ");
					Place p = place("", s[0], "", "", "", f[1], Double.parseDouble(s[1]), Double.parseDouble(s[2]));
					if (!b.stations.isEmpty()) {
						length += distance(b.stations.get(b.stations.size() - 1), p.x, p.y);
					}
					b.stations.add(p);
				}
				b.fields[26] = format(length / 1000, 2);
				d.lines.add(b);
			}
		}
		in.close();
		return d;
	}

	static Place place(String id, String name, String type, String address, String tel, String city, double x, double y) {
		Place p = new Place();
		p.id = id;
		p.name = name;
		p.type = type;
		p.address = address;
		p.tel = tel;
		p.city = city;
		p.x = x;
		p.y = y;
		return p;
	}

	/**
	 * @return the area code of a city given by its area code or its name; null for none
	 */
	String cityCode(String city) {
		if (city == null || cities.containsKey(city)) {
			return city;
		}
		for (Map.Entry<String, String> e : cities.entrySet()) {
			if (e.getValue().equals(city)) {
				return e.getKey();
			}
		}
		throw new IllegalArgumentException("未知的城市: " + city);
	}

	String cityName(String code) {
		return cities.containsKey(code) ? cities.get(code) : code;
	}

	Place nearest(double x, double y) {
		Place best = null;
		for (Place p : places) {
			if (best == null || distance(p, x, y) < distance(best, x, y)) {
				best = p;
			}
		}
		return best;
	}

	/**
	 * @return the place of that name, or else the first whose name holds it, in the city if one is given
	 */
	Place named(String name, String city) {
		Place holder = null;
		for (Place p : places) {
			if (city == null || p.city.equals(city)) {
				if (p.name.equals(name)) {
					return p;
				}
				if (holder == null && p.name.contains(name)) {
					holder = p;
				}
			}
		}
		return holder;
	}

	/**
	 * @return the great-circle distance in metres from the place to x, y
	 */
	static double distance(Place p, double x, double y) {
		return distance(p.x, p.y, x, y);
	}

	/**
	 * @return the great-circle distance in metres from x1, y1 to x2, y2
	 */
	static double distance(double x1, double y1, double x2, double y2) {
		double dLat = Math.toRadians(y2 - y1), dLng = Math.toRadians(x2 - x1);
		double h = Math.pow(Math.sin(dLat / 2), 2)
				+ Math.cos(Math.toRadians(y1)) * Math.cos(Math.toRadians(y2)) * Math.pow(Math.sin(dLng / 2), 2);
		return 2 * R * Math.asin(Math.min(1, Math.sqrt(h)));
	}

	/**
	 * @return the metres in one unit of length (M, KM, DM, MI, YD, FT); M where none is given
	 */
	static double unit(String uom) {
		if (uom == null) {
			return 1;
		}
		switch (uom.toUpperCase()) {
		case "M": return 1;
		case "KM": return 1000;
		case "DM": return 0.1;
		case "MI": return 1609.344;
		case "YD": return 0.9144;
		case "FT": return 0.3048;
		default: throw new IllegalArgumentException("不支持的单位: " + uom);
		}
	}

	static double[] numbers(String text) {
		String[] parts = text.trim().split("[\\s,]+");
		double[] n = new double[parts.length];
		for (int i = 0; i < n.length; i++) {
			n[i] = number(parts[i]);
		}
		return n;
	}

	/**
	 * A letter-coded ("encrypted") coordinate is not decoded: it is refused.
	 */
	static double number(String text) {
		if (text.matches("[A-Za-z]+")) {
			throw new IllegalArgumentException("不支持加密坐标: " + text);
		}
		try {
			return Double.parseDouble(text);
		} catch (NumberFormatException e) {
			throw new IllegalArgumentException("不是数字: " + text);
		}
	}

	static String format(double value, int decimals) {
		return java.math.BigDecimal.valueOf(value).setScale(decimals, java.math.RoundingMode.HALF_UP)
				.stripTrailingZeros().toPlainString();
	}
}
