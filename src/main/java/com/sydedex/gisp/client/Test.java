/*
 * Runs sample queries through GISRequestBuilder and prints the fields of each result to standard
 * output. Each private check builds its own GISRequestBuilder, calls one builder method with
 * literal string arguments, casts the returned object to the bean type it expects, and prints that
 * bean's getters. The checks share no state and can run in any order. A GISClientException is
 * caught inside each check and its stack trace printed, so one failed query does not end the
 * program. A result of an unexpected type would throw ClassCastException, which is not caught.
 * main calls only testreverseGeocode.
 */
package com.sydedex.gisp.client;

import com.sydedex.gisp.client.bean.BusLine;
import com.sydedex.gisp.client.bean.BusLines;
import com.sydedex.gisp.client.bean.BusStation;
import com.sydedex.gisp.client.bean.CogoAreaBean;
import com.sydedex.gisp.client.bean.CogoDistBean;
import com.sydedex.gisp.client.bean.CogoRelaBean;
import com.sydedex.gisp.client.bean.Geobean;
import com.sydedex.gisp.client.bean.MapBean;
import com.sydedex.gisp.client.bean.PoiBean;
import com.sydedex.gisp.client.bean.PoiBeans;
import com.sydedex.gisp.client.bean.RGeoBean;
import com.sydedex.gisp.client.bean.RouteBean;
import com.sydedex.gisp.client.bean.RouteBeans;

public class Test {

    /**
     * Requests a map image around one point and prints the URL, bounds and city held by the
     * returned MapBean. The center coordinate passed to the builder is the same longitude and
     * latitude that opens the marker string, so the marker sits at the center of the map.
     */
    private void testMap() {
        GISRequestBuilder rb = new GISRequestBuilder();
        // One marker record: comma-separated fields of longitude, latitude, a number, a label and
        // a boolean flag, closed by a semicolon. More markers would be added as further
        // semicolon-terminated records.
        String pts = "116.33781416666665,39.97875166,25,北大,false;";
        // One line record: a hex colour, two numbers and a label, then a flat list of
        // longitude,latitude pairs. Several pairs repeat the one before them, such as
        // 116.325676,39.9671, so the list holds fewer distinct vertices than pairs. The literal is
        // split with + only to keep source lines short.
        String line = "0xff00aa,2,0,route,116.32569,39.96682,"
                + "116.325676,39.9671,116.325676,39.9671,116.32816,39.967194,"
                + "116.32816,39.967194,116.32913,39.967236,116.32913,39.967236,"
                + "116.330315,39.967304,116.331474,39.967346,116.331474,39.967346,"
                + "116.33316,39.967426";
        try {
            // All arguments are strings, numeric ones included, and empty strings fill positions
            // given no value. The result is declared as a general object and must be cast to
            // MapBean before its getters can be used.
            MapBean map = (MapBean) rb.getMapResponseBuilder("400", "400",
                    "116.33781416666665", "39.97875166", "false", "", "", "",
                    "", "", "png", "256", "0", pts, line, "en");
            System.out.println(map.getMapURL());
            System.out.println(map.getBounds());
            System.out.println(map.getCity());
        } catch (GISClientException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs a keyword search and prints every field of each PoiBean in the result. The two null
     * arguments go to the builder as null, not as empty strings, so this call exercises the
     * builder's handling of null input.
     */
    private void testSearchName() {
        GISRequestBuilder rb = new GISRequestBuilder();
        try {
            PoiBeans bs = (PoiBeans) rb.searchNameResponseBuilder("银行", "024",
                    "", null, null, "10", "9");
            // getCount bounds the loop and getPoi takes indexes 0 through count minus 1. A count
            // of zero prints nothing and raises no error.
            for (int i = 0; i < bs.getCount(); i++) {
                PoiBean bean = bs.getPoi(i);
                System.out.println(bean.getId());
                System.out.println(bean.getName());
                System.out.println(bean.getSrctype());
                System.out.println(bean.getGridcode());
                System.out.println(bean.getAddress());
                System.out.println(bean.getTel());
                System.out.println(bean.getIcon());
                System.out.println(bean.getType());
                System.out.println(bean.getBuscode());
                System.out.println(bean.getX());
                System.out.println(bean.getY());
                System.out.println(bean.getImageid());
                System.out.println(bean.getCitycode());
                System.out.println(bean.getLineid());
                System.out.println(bean.getExtid());
                System.out.println(bean.getLinename());
            }
        } catch (GISClientException e) {
            e.printStackTrace();
        }
    }

    /**
     * Searches on two street names together with a code string and prints each returned point of
     * interest. The printing loop matches the one in testSearchName field for field.
     */
    private void testSearchIntersectingStreet() {
        GISRequestBuilder rb = new GISRequestBuilder();
        try {
            PoiBeans bs = (PoiBeans) rb.searchIntersectingStreetResponseBuilder(
                    "知春路", "中关村大街", "010", "5", "");
            for (int i = 0; i < bs.getCount(); i++) {
                PoiBean bean = bs.getPoi(i);
                System.out.println(bean.getId());
                System.out.println(bean.getName());
                System.out.println(bean.getSrctype());
                System.out.println(bean.getGridcode());
                System.out.println(bean.getAddress());
                System.out.println(bean.getTel());
                System.out.println(bean.getIcon());
                System.out.println(bean.getType());
                System.out.println(bean.getBuscode());
                System.out.println(bean.getX());
                System.out.println(bean.getY());
                System.out.println(bean.getImageid());
                System.out.println(bean.getCitycode());
                System.out.println(bean.getLineid());
                System.out.println(bean.getExtid());
                System.out.println(bean.getLinename());
            }
        } catch (GISClientException e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up points of interest by ID and prints the fields of each one returned.
     */
    private void testSearchPOIByID() {
        GISRequestBuilder rb = new GISRequestBuilder();
        // Three IDs go to the builder in a single array, so one request covers all three. The loop
        // prints only as many beans as getCount reports, which may differ from the array length.
        String[] poiIDs = { "B000A1DC57", "B000A268A8", "B000A0BA7C" };
        try {
            PoiBeans bs = (PoiBeans) rb.searchPOIByIDResponseBuilder(poiIDs,
                    "010");
            for (int i = 0; i < bs.getCount(); i++) {
                PoiBean bean = bs.getPoi(i);
                System.out.println(bean.getId());
                System.out.println(bean.getName());
                System.out.println(bean.getSrctype());
                System.out.println(bean.getGridcode());
                System.out.println(bean.getAddress());
                System.out.println(bean.getTel());
                System.out.println(bean.getIcon());
                System.out.println(bean.getType());
                System.out.println(bean.getBuscode());
                System.out.println(bean.getX());
                System.out.println(bean.getY());
                System.out.println(bean.getImageid());
                System.out.println(bean.getCitycode());
                System.out.println(bean.getLineid());
                System.out.println(bean.getExtid());
                System.out.println(bean.getLinename());
            }
        } catch (GISClientException e) {
            e.printStackTrace();
        }
    }

    /**
     * Searches for a bus line and prints every field of each BusLine, followed by the name and
     * coordinates of each of its stations.
     */
    private void testSearchBusLine() {
        GISRequestBuilder rb = new GISRequestBuilder();
        try {
            BusLines buslines = (BusLines) rb.searchBusLineResponseBuilder(
                    "100路", "", "", "025", "");
            for (int i = 0; i < buslines.getCount(); i++) {
                // getBusLine's result is cast to BusLine before its getters are called. Each line
                // carries its own station count, so the inner loop below runs over that line's
                // stations only.
                BusLine busline = (BusLine) buslines.getBusLine(i);
                System.out.println(busline.getLineId());
                System.out.println(busline.getKeyName());
                System.out.println(busline.getFrontName());
                System.out.println(busline.getTerminalName());
                System.out.println(busline.getStartTime());
                System.out.println(busline.getEndTime());
                System.out.println(busline.getServicePeriod());
                System.out.println(busline.getTimeInterval1());
                System.out.println(busline.getInterval1());
                System.out.println(busline.getCompany());
                System.out.println(busline.getBasicPrice());
                System.out.println(busline.getTotalPrice());
                System.out.println(busline.getAir());
                System.out.println(busline.getCommutationTicket());
                System.out.println(busline.getAuto());
                System.out.println(busline.getIcCard());
                System.out.println(busline.getExpressWay());
                System.out.println(busline.getDataSource());
                System.out.println(busline.getLoop());
                System.out.println(busline.getDoubleDeck());
                System.out.println(busline.getPhotoId());
                System.out.println(busline.getPhotoFolder());
                System.out.println(busline.getPaperTableId());
                System.out.println(busline.getSpeed());
                System.out.println(busline.getName());
                System.out.println(busline.getType());
                System.out.println(busline.getLength());
                System.out.println(busline.getDescription());
                System.out.println(busline.getStatus());
                System.out.println(busline.getXys());
                // The station loop is nested in the line loop, so output groups each line's
                // stations right after that line's own fields. A line with zero stations prints
                // none.
                for (int j = 0; j < busline.getStationCount(); j++) {
                    BusStation station = (BusStation) busline.getBusStation(j);
                    System.out.println(station.getName());
                    System.out.println(station.getX());
                    System.out.println(station.getY());
                }
            }
        } catch (GISClientException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs a search near a named place, filtered by a second keyword, and prints each point of
     * interest found. Empty strings and two nulls fill the optional positions; the string "50" is
     * passed near the end of the list.
     */
    private void testNear() {
        GISRequestBuilder rb = new GISRequestBuilder();
        try {
            PoiBeans bs = (PoiBeans) rb.searchNearResponseBuilder("西单商场",
                    "商场", "", "", "", "010", "", null, null, "50", "");
            for (int i = 0; i < bs.getCount(); i++) {
                PoiBean bean = bs.getPoi(i);
                System.out.println(bean.getId());
                System.out.println(bean.getName());
                System.out.println(bean.getSrctype());
                System.out.println(bean.getGridcode());
                System.out.println(bean.getAddress());
                System.out.println(bean.getTel());
                System.out.println(bean.getIcon());
                System.out.println(bean.getType());
                System.out.println(bean.getBuscode());
                System.out.println(bean.getX());
                System.out.println(bean.getY());
                System.out.println(bean.getImageid());
                System.out.println(bean.getCitycode());
                System.out.println(bean.getLineid());
                System.out.println(bean.getExtid());
                System.out.println(bean.getLinename());
            }
        } catch (GISClientException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs a near-search along a path in a chosen direction and prints each point of interest
     * returned.
     */
    private void testNearAzimuth() {
        GISRequestBuilder rb = new GISRequestBuilder();
        // The path is a single space-separated list of longitude latitude pairs, with no commas,
        // unlike the comma-separated coordinates used by testMap and the cogo checks. The pair
        // 116.418022 39.90826 in this list is the same point passed separately to the builder
        // below.
        String lineString = "116.347969 39.907245 116.348899 39.9072375 116.352699 39.907225833333335 116.35514 39.907215 116.355705 39.90721833333333 116.356033 39.90721833333333 116.356369 39.9072225 116.357055 39.90721083333333 116.357337 39.90721083333333 116.359672 39.90721833333333 116.360954 39.90723 116.362327 39.907241666666664 116.363151 39.907225833333335 116.363258 39.907225833333335 116.365325 39.9072375 116.365921 39.9072225 116.367218 39.907203333333335 116.368362 39.90720666666667 116.370429 39.907203333333335 116.371932 39.90719583333333 116.374 39.90721083333333 116.37416 39.90720666666667 116.376235 39.9072525 116.377494 39.90721833333333 116.37783 39.90720666666667 116.378059 39.90721083333333 116.378967 39.90721833333333 116.380035 39.90721083333333 116.381538 39.907203333333335 116.382781 39.907215 116.383659 39.90721083333333 116.385047 39.907225833333335 116.386741 39.90727583333334 116.388191 39.90734416666667 116.391845 39.90750833333333 116.391929 39.9075125 116.395599 39.90763833333333 116.399345 39.9077525 116.403366 39.907893333333334 116.406684 39.9079475 116.406776 39.90795083333333 116.411392 39.908046666666664 116.411468 39.90805 116.415916 39.9082025 116.418022 39.90826 116.418167 39.90826333333333 116.420791 39.908344166666666 116.422706 39.908385833333334 116.424667 39.9084125 116.425506 39.908431666666665 116.426963 39.908435 116.427101 39.90843916666667 116.429115 39.90845083333333 116.429191 39.90845083333333 116.430778 39.908458333333336 116.432258 39.90847333333333 116.433319 39.9084925 116.435211 39.90851166666667 116.436401 39.908519166666665 116.436401 39.908519166666665 116.436408 39.907325 116.436286 39.90719583333333 116.436218 39.907165 116.436164 39.9071575 116.43605 39.90716916666667 116.435974 39.90720666666667 116.435867 39.90729833333334 116.435791 39.909709166666666 116.435745 39.91088833333333 116.435379 39.912375833333336 116.435073 39.91405833333334 116.434959 39.9156875 116.434928 39.916698333333336 116.434776 39.920028333333335 116.434509 39.92675 116.434417 39.92865333333334 116.434349 39.930350833333335 116.434349 39.930350833333335 116.434486 39.93074416666666 116.43444 39.931445833333335 116.43444 39.931445833333335 116.436683 39.93151833333334 116.436683 39.93151833333334 116.436691 39.9318575 116.43666 39.93364666666667 116.43666 39.93364666666667 116.438514 39.933665833333336 116.439941 39.93367333333333 116.442169 39.93367333333333 116.443748 39.93367333333333 116.443748 39.93367333333333 116.443748 39.933753333333335 116.439941 39.933753333333335 116.439941 39.933753333333335 116.439941 39.93402833333333 116.439895 39.93436 116.439888 39.93461583333333";
        try {
            // Passes a distance of "300" with unit "M", a point on the path, and the direction
            // "ForwardRight". Every other optional position gets an empty string rather than null.
            PoiBeans bs = (PoiBeans) rb.searchNearAzimuthResponseBuilder("宾馆",
                    lineString, "", "300", "M", "116.418022", "39.90826", "",
                    "ForwardRight", "", "", "", "50", "");
            for (int i = 0; i < bs.getCount(); i++) {
                PoiBean bean = bs.getPoi(i);
                System.out.println(bean.getId());
                System.out.println(bean.getName());
                System.out.println(bean.getSrctype());
                System.out.println(bean.getGridcode());
                System.out.println(bean.getAddress());
                System.out.println(bean.getTel());
                System.out.println(bean.getIcon());
                System.out.println(bean.getType());
                System.out.println(bean.getBuscode());
                System.out.println(bean.getX());
                System.out.println(bean.getY());
                System.out.println(bean.getImageid());
                System.out.println(bean.getCitycode());
                System.out.println(bean.getLineid());
                System.out.println(bean.getExtid());
                System.out.println(bean.getLinename());
            }
        } catch (GISClientException e) {
            e.printStackTrace();
        }
    }

    /**
     * Searches around a coordinate and prints the points of interest found. This call takes a null
     * first argument instead of a keyword.
     */
    private void testAround() {
        GISRequestBuilder rb = new GISRequestBuilder();
        try {
            // The coordinate 116.3160, 39.96497 comes with a "true" flag, a distance of "2" in
            // "KM", two nulls, and a "2" near the end of the list.
            PoiBeans bs = (PoiBeans) rb.searchAroundResponseBuilder(null, "商场",
                    "116.3160", "39.96497", "true", "", "2", "KM", "", null,
                    null, "2", "");
            for (int i = 0; i < bs.getCount(); i++) {
                PoiBean bean = bs.getPoi(i);
                System.out.println(bean.getId());
                System.out.println(bean.getName());
                System.out.println(bean.getSrctype());
                System.out.println(bean.getGridcode());
                System.out.println(bean.getAddress());
                System.out.println(bean.getTel());
                System.out.println(bean.getIcon());
                System.out.println(bean.getType());
                System.out.println(bean.getBuscode());
                System.out.println(bean.getX());
                System.out.println(bean.getY());
                System.out.println(bean.getImageid());
                System.out.println(bean.getCitycode());
                System.out.println(bean.getLineid());
                System.out.println(bean.getExtid());
                System.out.println(bean.getLinename());
            }
        } catch (GISClientException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the around-search along the same path as testNearAzimuth, but with direction
     * "ForwardLeft" and an extra distance of "2000" in "M". Comparing output of the two checks
     * shows how the direction and the extra distance change the result.
     */
    private void testAroundAzimuth() {
        GISRequestBuilder rb = new GISRequestBuilder();
        // The coordinate list is the same literal as in testNearAzimuth. Changing one copy leaves
        // the other unchanged, because each check declares its own.
        String lineString = "116.347969 39.907245 116.348899 39.9072375 116.352699 39.907225833333335 116.35514 39.907215 116.355705 39.90721833333333 116.356033 39.90721833333333 116.356369 39.9072225 116.357055 39.90721083333333 116.357337 39.90721083333333 116.359672 39.90721833333333 116.360954 39.90723 116.362327 39.907241666666664 116.363151 39.907225833333335 116.363258 39.907225833333335 116.365325 39.9072375 116.365921 39.9072225 116.367218 39.907203333333335 116.368362 39.90720666666667 116.370429 39.907203333333335 116.371932 39.90719583333333 116.374 39.90721083333333 116.37416 39.90720666666667 116.376235 39.9072525 116.377494 39.90721833333333 116.37783 39.90720666666667 116.378059 39.90721083333333 116.378967 39.90721833333333 116.380035 39.90721083333333 116.381538 39.907203333333335 116.382781 39.907215 116.383659 39.90721083333333 116.385047 39.907225833333335 116.386741 39.90727583333334 116.388191 39.90734416666667 116.391845 39.90750833333333 116.391929 39.9075125 116.395599 39.90763833333333 116.399345 39.9077525 116.403366 39.907893333333334 116.406684 39.9079475 116.406776 39.90795083333333 116.411392 39.908046666666664 116.411468 39.90805 116.415916 39.9082025 116.418022 39.90826 116.418167 39.90826333333333 116.420791 39.908344166666666 116.422706 39.908385833333334 116.424667 39.9084125 116.425506 39.908431666666665 116.426963 39.908435 116.427101 39.90843916666667 116.429115 39.90845083333333 116.429191 39.90845083333333 116.430778 39.908458333333336 116.432258 39.90847333333333 116.433319 39.9084925 116.435211 39.90851166666667 116.436401 39.908519166666665 116.436401 39.908519166666665 116.436408 39.907325 116.436286 39.90719583333333 116.436218 39.907165 116.436164 39.9071575 116.43605 39.90716916666667 116.435974 39.90720666666667 116.435867 39.90729833333334 116.435791 39.909709166666666 116.435745 39.91088833333333 116.435379 39.912375833333336 116.435073 39.91405833333334 116.434959 39.9156875 116.434928 39.916698333333336 116.434776 39.920028333333335 116.434509 39.92675 116.434417 39.92865333333334 116.434349 39.930350833333335 116.434349 39.930350833333335 116.434486 39.93074416666666 116.43444 39.931445833333335 116.43444 39.931445833333335 116.436683 39.93151833333334 116.436683 39.93151833333334 116.436691 39.9318575 116.43666 39.93364666666667 116.43666 39.93364666666667 116.438514 39.933665833333336 116.439941 39.93367333333333 116.442169 39.93367333333333 116.443748 39.93367333333333 116.443748 39.93367333333333 116.443748 39.933753333333335 116.439941 39.933753333333335 116.439941 39.933753333333335 116.439941 39.93402833333333 116.439895 39.93436 116.439888 39.93461583333333";
        try {
            // Argument order differs from the near-azimuth call: "2000" and "M" follow the
            // direction string, and three more empty strings come before "50".
            PoiBeans bs = (PoiBeans) rb.searchAroundAzimuthResponseBuilder("宾馆",
                    lineString, "", "300", "M", "116.418022", "39.90826", "",
                    "ForwardLeft", "2000", "M", "", "", "", "50", "");
            for (int i = 0; i < bs.getCount(); i++) {
                PoiBean bean = bs.getPoi(i);
                System.out.println(bean.getId());
                System.out.println(bean.getName());
                System.out.println(bean.getSrctype());
                System.out.println(bean.getGridcode());
                System.out.println(bean.getAddress());
                System.out.println(bean.getTel());
                System.out.println(bean.getIcon());
                System.out.println(bean.getType());
                System.out.println(bean.getBuscode());
                System.out.println(bean.getX());
                System.out.println(bean.getY());
                System.out.println(bean.getImageid());
                System.out.println(bean.getCitycode());
                System.out.println(bean.getLineid());
                System.out.println(bean.getExtid());
                System.out.println(bean.getLinename());
            }
        } catch (GISClientException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests a route between two coordinates and prints the summary fields of the RouteBeans
     * result, then each step's getRoutedest value.
     */
    private void testRouting() {
        GISRequestBuilder rb = new GISRequestBuilder();
        try {
            // The start point 116.44054488, 39.93462603 lies close to the last vertex of the
            // azimuth path, and the end point 116.347968, 39.90700701 close to its first vertex.
            // The same two points are used again in testCogo. The last three arguments are null.
            RouteBeans pb = (RouteBeans) rb.routingResponseBuilder("116.44054488",
                    "39.93462603", "", "116.347968", "39.90700701", "", "KM",
                    "Fastest", null, null, null);
            System.out.println(pb.getCity());
            System.out.println(pb.getCount());
            System.out.println(pb.getTotalDistance());
            System.out.println(pb.getUom());
            System.out.println(pb.getCoor());
            // getCount drives both the printed count just above and this loop, so each printed
            // count is followed by that many routedest lines.
            for (int i = 0; i < pb.getCount(); i++) {
                RouteBean bean = pb.getRoute(i);
                System.out.println(bean.getRoutedest());
            }
        } catch (GISClientException e) {
            e.printStackTrace();
        }
    }

    /**
     * Geocodes an address string together with a second place string and prints the city, degree
     * and x, y coordinates of the returned Geobean.
     */
    private void testGeocode() {
        GISRequestBuilder rb = new GISRequestBuilder();
        try {
            Geobean gb = (Geobean) rb.geocodeResponseBuilder(
                    "北京市示例区示例路1号示例大厦101室", "北京");
            System.out.println(gb.getCity());
            System.out.println(gb.getDegree());
            System.out.println(gb.getX());
            System.out.println(gb.getY());
        } catch (GISClientException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reverse-geocodes one coordinate pair with the flag "false" and prints the city and
     * description from the RGeoBean. This is the only check main calls.
     */
    private void testreverseGeocode() {
        GISRequestBuilder rb = new GISRequestBuilder();
        try {
            RGeoBean rgb = (RGeoBean) rb.reverseGeocodeResponseBuilder(
                    "116.33360500", "39.98722306", "false");
            System.out.println(rgb.getCity());
            System.out.println(rgb.getDesc());
        } catch (GISClientException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for the distance between the same two points used in testRouting and prints the value
     * and its unit. Each point carries a "true" flag, the unit is "KM" and the method string is
     * "spherical", so the printed distance depends on how the builder treats those flags.
     */
    private void testCogo() {
        GISRequestBuilder rb = new GISRequestBuilder();
        try {
            CogoDistBean cd = (CogoDistBean) rb.cogoDistanceResponseBuilder(
                    "116.44054488", "39.93462603", "true", "116.347968",
                    "39.90700701", "true", "KM", "spherical");
            System.out.println(cd.getDistance());
            System.out.println(cd.getUom());
        } catch (GISClientException e) {
            e.printStackTrace();
        }
    }

    /**
     * Tests whether point (5, 5) falls inside a square ring and prints the relation the service
     * reports.
     */
    private void testCogoPointInGeometry() {
        GISRequestBuilder rb = new GISRequestBuilder();
        try {
            // The ring 0,0 10,0 10,10 0,10 0,0 is closed, since its last pair repeats its first,
            // and (5, 5) is the square's center, well away from every edge.
            CogoRelaBean cb = (CogoRelaBean) rb.cogoPointInGeometryResponseBuilder(
                    "5", "5", "", "0,0,10,0,10,10,0,10,0,0", "", "", "");
            System.out.println(cb.getRalate());
        } catch (GISClientException e) {
            e.printStackTrace();
        }
    }

    /**
     * Tests point (5, 0) against a buffer around a polyline and prints the relation returned.
     */
    private void testCogoLinebuffer() {
        GISRequestBuilder rb = new GISRequestBuilder();
        try {
            // The polyline runs 0,0 to 5,0 to 10,0 to 10,5 to 10,10, so (5, 0) lies on its first
            // leg. The buffer is "5" with unit "M".
            CogoRelaBean cb = (CogoRelaBean) rb.cogoLinebufferResponseBuilder(
                    "5", "0", "", "0,0,5,0,10,0,10,5,10,10", "", "5", "M");
            System.out.println(cb.getRalate());
        } catch (GISClientException e) {
            e.printStackTrace();
        }
    }

    /**
     * Collects every input the area call accepts in named locals, then prints the area and the
     * unit the CogoAreaBean reports. geometryType is set to "Polygon", so the polygon inputs match
     * the type asked for; the corner points and the circle are filled in as well.
     */
    private void testCogoArea() {
        GISRequestBuilder rb = new GISRequestBuilder();
        String geometryType = "Polygon";
        String areaUnit = "SQ.KM";
        // Corners (0, 0) and (10, 10) are opposite corners of the same 10 by 10 square that
        // exteriorPos outlines.
        String x1 = "0";
        String y1 = "0";
        String isEncrypted1 = "";
        String x2 = "10";
        String y2 = "10";
        String isEncrypted2 = "";
        // Exterior ring of the 10 by 10 square, closed by repeating 0,0 at the end. In plane units
        // it spans 10 × 10 = 100.
        String exteriorPos = "0,0,10,0,10,10,0,10,0,0";
        String isEncryptedExteriorPos = "";
        // Hole ring from 1,1 to 4,4, also closed. It spans 3 × 3 = 9, so exterior minus hole is
        // 100 − 9 = 91 in plane units before any unit conversion.
        String interiorrPos = "1,1,4,1,4,4,1,4,1,1";
        String isEncryptedInteriorr = "";
        // The circle centered at (5, 5) with radius 5 just touches all four sides of the square.
        // Its radius unit is "KM", separate from the "SQ.KM" unit asked for the area.
        String cenx = "5";
        String ceny = "5";
        String isEncryptedCirclePos = "";
        String radius = "5";
        String uom = "KM";
        try {
            CogoAreaBean ca = (CogoAreaBean) rb.cogoAreaResponseBuilder(
                    geometryType, areaUnit, x1, y1, isEncrypted1, x2, y2,
                    isEncrypted2, exteriorPos, isEncryptedExteriorPos,
                    interiorrPos, isEncryptedInteriorr, cenx, ceny,
                    isEncryptedCirclePos, radius, uom);
            System.out.println(ca.getArea());
            System.out.println(ca.getAreaUnit());
        } catch (GISClientException e) {
            e.printStackTrace();
        }
    }

    /**
     * Entry point: builds one Test and runs a single check. The other checks are private, so they
     * can be run only through this method.
     */
    public static void main(String[] args) {
        Test test = new Test();
        test.testreverseGeocode();
    }
}
