/*
 * Converts longitude/latitude pairs between WGS-84, GCJ-02 and BD-09. WGS-84 and GCJ-02 convert
 * through an offset from transformlat and transformlng. Both directions return the input unchanged
 * when a ray-casting test against a fixed border polygon puts the point outside. BD-09 converts to
 * and from GCJ-02 by a fixed shift plus a small polar perturbation, and the WGS-84/BD-09 methods
 * go through GCJ-02. Every returned array puts longitude first, while LocalLatLng takes latitude
 * first.
 */
package com.zenmebex.base_model.util;

import android.location.Location;

import java.util.ArrayList;
import java.util.List;

/**
 * 提供了百度坐标（BD09）、国测局坐标（火星坐标，GCJ02）、和WGS84坐标系之间的转换
 */

public class CoordinateTransformUtil {

  // 定义一些常量
  static double pi = 3.14159265358979324;
  /**
   * a and ee are used only in the radius-of-curvature terms that turn the
   * transformlat/transformlng offsets into degrees.
   */
  static double a = 6378137.0;
  static double ee = 0.00669342162296594323;
  /**
   * Built at class load by polygonOfChina, which reads none of the other constants, so the order
   * of these fields does not matter.
   */
  private static List<LocalLatLng> points = polygonOfChina();
  /**
   * Scales the coordinates inside the sine and cosine perturbations of the two BD-09 conversions.
   */
  static double x_pi = 52.35987755982988;

  /**
   * 百度坐标系 (BD-09) 与 火星坐标系 (GCJ-02)的转换
   *
   * @param bdLon
   *          百度坐标经度
   * @param bdLat
   *          百度坐标纬度
   * @return 返回结果：gcj02_lng, gcj02_lat。
   */

  public static double[] bd09togcj02(double bdLon, double bdLat) {
    // Removes the fixed BD-09 shift first, then works in polar form. The radius z and angle theta
    // are each nudged by a small term, and the pair is turned back into longitude and latitude.
    double x = bdLon - 0.0065;
    double y = bdLat - 0.006;
    //Math.atan2(y, x) 表示 y/x 的反正切
    //Math.sqrt(a) 表示a的平方根
    double z = Math.sqrt(x * x + y * y) - 0.00002*Math.sin(y * x_pi);
    double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_pi);
    double gg_lng = z * Math.cos(theta);
    double gg_lat = z * Math.sin(theta);
    return new double[]{gg_lng, gg_lat};
  }

  /**
   * 百度坐标系 (BD-09) 与 WGS84的转换
   *
   * @param bdLon
   *          百度坐标经度
   * @param bdLat
   *          百度坐标纬度
   * @return 返回结果：gps84_lng, gps84_lat。
   */
  public static double[] bd09towgs84(double bdLon, double bdLat) {
    double[] res = bd09togcj02(bdLon, bdLat);
    return gcj02towgs84(res[0], res[1]);
  }

  /**
   * 火星坐标系 (GCJ-02) 与百度坐标系 (BD-09) 的转换
   *
   * @param lng
   * @param lat
   * @return 返回结果：bddd_lng, bddd_lat。
   */
  public static double[] gcj02tobd09(double lng, double lat) {
    // Mirror of bd09togcj02: the radius and angle are perturbed with opposite signs, converted
    // back, and the fixed shift is added last.
    double z = Math.sqrt(lng * lng + lat * lat) + 0.00002 * Math.sin(lat * x_pi);
    double theta = Math.atan2(lat, lng) + 0.000003 * Math.cos(lng * x_pi);
    double bddd_lng = z * Math.cos(theta) + 0.0065;
    double bddd_lat = z * Math.sin(theta) + 0.006;
    return new double[]{bddd_lng, bddd_lat};
  }

  /**
   * * 火星坐标系 (GCJ-02) 转换为 WGS-84
   * @param lng
   * @param lat
   * @return gps84
   */

  public static double[] gcj02towgs84(double lng, double lat) {
    // Inverts in one step. The forward offset is computed at the GCJ-02 point itself and
    // subtracted, since lng*2 - mglng equals lng - dlng. The result is an estimate that is off by
    // however much the offset changes between the two points.
    LocalLatLng point;
    point = new LocalLatLng(lat, lng);
    boolean outOfChina = out_of_china(point);
    if (outOfChina) {
      return new double[]{lng,lat};
    }
    // The offsets are functions of the distance from longitude 105, latitude 35. The lines below
    // scale them to degrees with the meridian radius a(1-ee)/(1-ee·sin²lat)^1.5 and the parallel
    // radius a·cos(lat)/sqrt(1-ee·sin²lat).
    double dlat = transformlat(lng - 105.0, lat - 35.0);
    double dlng = transformlng(lng - 105.0, lat - 35.0);
    double radlat = lat / 180.0 * pi;
    double magic = Math.sin(radlat);
    magic = 1 - ee * magic * magic;
    double sqrtmagic = Math.sqrt(magic);
    dlat = (dlat * 180.0) / ((a * (1 - ee)) / (magic * sqrtmagic) * pi);
    dlng = (dlng * 180.0) / (a / sqrtmagic * Math.cos(radlat) * pi);
    double mglat = lat + dlat;
    double mglng = lng + dlng;
    return new double[]{lng * 2 - mglng, lat * 2 - mglat};
  }

  /**
   * Latitude part of the offset. Callers pass coordinates already shifted by -105 and -35, so the
   * parameters are offsets, not raw longitude and latitude.
   */
  public static double transformlat(double lng, double lat) {
    double ret = -100.0 + 2.0 * lng + 3.0 * lat + 0.2 * lat * lat + 0.1 * lng * lat + 0.2 * Math.sqrt(Math.abs(lng));
    ret += (20.0 * Math.sin(6.0 * lng * pi) + 20.0 * Math.sin(2.0 * lng * pi)) * 2.0 / 3.0;
    ret += (20.0 * Math.sin(lat * pi) + 40.0 * Math.sin(lat / 3.0 * pi)) * 2.0 / 3.0;
    ret += (160.0 * Math.sin(lat / 12.0 * pi) + 320 * Math.sin(lat * pi / 30.0)) * 2.0 / 3.0;
    return ret;
  }

  /**
   * Longitude part of the same offset, taking the same shifted inputs.
   */
  public static double transformlng(double lng, double lat) {
    double ret = 300.0 + lng + 2.0 * lat + 0.1 * lng * lng + 0.1 * lng * lat + 0.1 * Math.sqrt(Math.abs(lng));
    ret += (20.0 * Math.sin(6.0 * lng * pi) + 20.0 * Math.sin(2.0 * lng * pi)) * 2.0 / 3.0;
    ret += (20.0 * Math.sin(lng * pi) + 40.0 * Math.sin(lng / 3.0 * pi)) * 2.0 / 3.0;
    ret += (150.0 * Math.sin(lng / 12.0 * pi) + 300.0 * Math.sin(lng / 30.0 * pi)) * 2.0 / 3.0;
    return ret;
  }

  /**
   * * 判断是否在国内，不在国内则不做偏移
   * * @param lng
   * * @param lat
   * * @return boolean
   */
  public static boolean out_of_china(double lng, double lat) {
    // Box test that returns true inside any of three small rectangles, or outside longitude
    // 72.004–137.8347 or latitude 0.8293–55.8271. The conversions in this class call the polygon
    // overload instead.
    return lat < 22.446195 && lng > 113.67858 && lng < 114.427582
        || lat < 22.217493 && lat > 22.177243 && lng > 113.528421 && lng < 113.563058
        || lat < 25.40195 && lng < 125.502319 && lat > 21.675348 && lng > 119.827835 || lng < 72.004 || lng > 137.8347
        || lat < 0.8293 || lat > 55.8271;
  }

  public static double[] wgs84tobd09(double bdLon, double bdLat) {
    double[] result = wgs84togcj02(bdLon, bdLat);
    return gcj02tobd09(result[0], result[1]);
  }

  /**
   * Adds the offset to the input, where gcj02towgs84 subtracts it.
   */
  public static double[] wgs84togcj02(double lng, double lat) {
    LocalLatLng point;
    point = new LocalLatLng(lat, lng);
    boolean outOfChina = out_of_china(point);
    if (outOfChina) {
      return new double[]{lng,lat};
    }
    double dlat = transformlat(lng - 105.0, lat - 35.0);
    double dlng = transformlng(lng - 105.0, lat - 35.0);
    double radlat = lat / 180.0 * pi;
    double magic = Math.sin(radlat);
    magic = 1 - ee * magic * magic;
    double sqrtmagic = Math.sqrt(magic);
    dlat = (dlat * 180.0) / ((a * (1 - ee)) / (magic * sqrtmagic) * pi);
    dlng = (dlng * 180.0) / (a / sqrtmagic * Math.cos(radlat) * pi);
    double mglat = lat + dlat;
    double mglng = lng + dlng;
    return new double[]{mglng, mglat};
  }

  /**
   * 射线法判断点是否在中国边界多边形之外
   */
  public static boolean out_of_china(LocalLatLng point) {
    // Fewer than three vertices cannot bound an area, so the point counts as inside and the
    // conversion goes ahead.
    int count = points.size();
    if (count < 3) {
      return false;
    }
    boolean oddNodes = false;
    int i, j = count - 1;
    // Walks each edge from vertex j (the previous one) to vertex i. j starts at the last vertex,
    // so the closing edge is included. Each edge that crosses the point's latitude west of the
    // point toggles oddNodes. The method returns true only for an even count.
    for (i = 0; i < count; i++) {
      LocalLatLng     pointJ  = points.get(j); // 上一个顶点
      LocalLatLng     pointI  = points.get(i); // 当前顶点
      // Mixing a strict and an inclusive comparison counts a vertex at exactly the point's
      // latitude once. Horizontal edges never match, which also keeps the division below from
      // dividing by zero.
      if ((pointI.getLatitude() < point.getLatitude() && pointJ.getLatitude() >= point.getLatitude())
          || (pointJ.getLatitude() < point.getLatitude() && pointI.getLatitude() >= point.getLatitude())) {
        // 边与水平射线的交点在该点左侧时翻转
        if (pointI.getLongitude() + (point.getLatitude() - pointI.getLatitude()) / (pointJ.getLatitude() - pointI.getLatitude()) * (pointJ.getLongitude() - pointI.getLongitude()) < point.getLongitude()) {
          oddNodes = !oddNodes;
        }
      }
      j = i;
    }
    return !oddNodes;
  }

  private static List<LocalLatLng> polygonOfChina() {
    List<LocalLatLng> points = new ArrayList<>();
    points.add(new LocalLatLng(49.150669, 87.415081));
    points.add(new LocalLatLng(48.366450179, 85.75270853));
    points.add(new LocalLatLng(47.0253058185, 85.3847443554));
    points.add(new LocalLatLng(45.240655, 82.5214));
    points.add(new LocalLatLng(44.8957121295, 79.9392351487));
    points.add(new LocalLatLng(43.1166843846, 80.6751253982));
    points.add(new LocalLatLng(41.870169, 79.688216));
    points.add(new LocalLatLng(39.289619, 73.617108));
    points.add(new LocalLatLng(34.230343, 78.915530));
    points.add(new LocalLatLng(31.023886, 79.062708));
    points.add(new LocalLatLng(27.998980, 88.702892));
    points.add(new LocalLatLng(27.179359, 88.997248));
    points.add(new LocalLatLng(28.096917, 89.733140));
    points.add(new LocalLatLng(26.915780, 92.161583));
    points.add(new LocalLatLng(28.194764, 96.098605));
    points.add(new LocalLatLng(27.409476, 98.674227));
    points.add(new LocalLatLng(23.908550, 97.570389));
    points.add(new LocalLatLng(24.077583, 98.784610));
    points.add(new LocalLatLng(22.137564, 99.189351));
    points.add(new LocalLatLng(21.139895, 101.764972));
    points.add(new LocalLatLng(22.274622, 101.728178));
    points.add(new LocalLatLng(23.264194, 105.370843));
    points.add(new LocalLatLng(22.719120, 106.695448));
    points.add(new LocalLatLng(21.9945711661, 106.7256731791));
    points.add(new LocalLatLng(21.484705, 108.020053));
    points.add(new LocalLatLng(20.447844, 109.381453));
    points.add(new LocalLatLng(18.668985, 108.240821));
    points.add(new LocalLatLng(17.401734, 109.933372));
    points.add(new LocalLatLng(19.508567, 111.405156));
    points.add(new LocalLatLng(21.2716775175, 111.2514995205));
    points.add(new LocalLatLng(21.9936323233, 113.4625292629));
    points.add(new LocalLatLng(22.1818312942, 113.4258358111));
    points.add(new LocalLatLng(22.2249729295, 113.5913115));
    points.add(new LocalLatLng(22.4501912753, 113.8946844490));
    points.add(new LocalLatLng(22.5959159322, 114.3623797842));
    points.add(new LocalLatLng(22.433461, 114.519474));
    points.add(new LocalLatLng(22.9680954377, 116.8326939975));
    points.add(new LocalLatLng(25.378822, 119.966798));
    points.add(new LocalLatLng(28.3261276204, 121.7724402562));
    points.add(new LocalLatLng(31.988361, 123.880823));
    points.add(new LocalLatLng(39.87597, 124.469537));
    points.add(new LocalLatLng(41.735089, 126.953172));
    points.add(new LocalLatLng(41.514216, 128.314572));
    points.add(new LocalLatLng(42.984208179, 131.0676468344));
    points.add(new LocalLatLng(45.269081, 131.846853));
    points.add(new LocalLatLng(45.060837, 133.061074));
    points.add(new LocalLatLng(48.448026, 135.011188));
    points.add(new LocalLatLng(48.005480, 131.662880));
    points.add(new LocalLatLng(50.227074, 127.689064));
    points.add(new LocalLatLng(53.351607, 125.371004));
    points.add(new LocalLatLng(53.417604, 119.925404));
    points.add(new LocalLatLng(47.559081, 115.142107));
    points.add(new LocalLatLng(47.133937, 119.115923));
    points.add(new LocalLatLng(44.825646, 111.278675));
    points.add(new LocalLatLng(42.529356, 109.254972));
    points.add(new LocalLatLng(43.259816, 97.296729));
    points.add(new LocalLatLng(45.424762, 90.968059));
    points.add(new LocalLatLng(47.807557, 90.673702));
    // Repeats the first vertex. That zero-length edge can never cross a latitude, so it leaves the
    // count unchanged.
    points.add(new LocalLatLng(49.150669, 87.415081));
    return points;
  }

  /**
   * 把一个普通的location转化为一个wgs84坐标的location
   *
   * @param location
   * @return
   */
  public static Location setLocation(Location location) {
    // A coordinate of exactly 0.0 skips the conversion, and null comes back as null. The same
    // Location object is modified and returned.
    if (location != null && location.getLatitude() != 0.0 && location.getLongitude() != 0.0) {
      double[] result = gcj02towgs84(location.getLongitude(), location.getLatitude());
      location.setLatitude(result[1]);
      location.setLongitude(result[0]);
    }
    return location;
  }

  /**
   * 把一个普通的location转化为一个GCJ02地球坐标（国测局坐标称）的location
   *
   * @param location
   * @return
   */
  public static Location setLocationToGcj02(Location location) {
    // Same in-place update as setLocation, in the WGS-84 to GCJ-02 direction.
    if (location != null && location.getLatitude() != 0.0 && location.getLongitude() != 0.0) {
      double[] result = wgs84togcj02(location.getLongitude(), location.getLatitude());
      location.setLatitude(result[1]);
      location.setLongitude(result[0]);
    }
    return location;
  }
}
