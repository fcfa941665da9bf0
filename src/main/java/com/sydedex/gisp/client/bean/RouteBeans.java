package com.sydedex.gisp.client.bean;

import java.util.ArrayList;

/**
 * 路径分析结果类，有路径指引的总数、总距离、距离单位、整条路径的经纬度坐标，
 * 以及若干个RouteBean（每个RouteBean为一条路径指引）。
 */
public class RouteBeans implements GISClientResponseBuilder {

	private int count = 0;
	private String totalDistance = "";
	private String uom = "";
	private String coor = "";
	private String city = "";
	private ArrayList arraylist = new ArrayList();

	/**
	 * 获取路径指引总数
	 * @return 路径指引总数
	 */
	public int getCount() {
		// Always the list size, as in PoiBeans and BusLines.
		count = arraylist.size();
		return count;
	}

	/**
	 * 设置路径指引总数
	 * @param count 路径指引总数
	 */
	public void setCount(int count) {
		this.count = count;
	}

	/**
	 * 获取第i条路径指引
	 * @param i 路径指引的位置
	 * @return 第i条路径指引
	 */
	public RouteBean getRoute(int i) {
		return (RouteBean) arraylist.get(i);
	}

	/**
	 * 添加路径指引
	 * @param rb 路径指引
	 */
	public void addRoute(RouteBean rb) {
		arraylist.add(rb);
	}

	/**
	 * 获取总距离
	 * @return 总距离
	 */
	public String getTotalDistance() {
		return totalDistance;
	}

	/**
	 * 设置总距离
	 * @param totalDistance 总距离
	 */
	public void setTotalDistance(String totalDistance) {
		this.totalDistance = totalDistance;
	}

	/**
	 * 获取距离单位
	 * @return 距离单位
	 */
	public String getUom() {
		return uom;
	}

	/**
	 * 设置距离单位
	 * @param uom 距离单位
	 */
	public void setUom(String uom) {
		this.uom = uom;
	}

	/**
	 * 获取路径的经纬度坐标
	 * @return 经纬度坐标
	 */
	public String getCoor() {
		return coor;
	}

	/**
	 * 设置路径的经纬度坐标
	 * @param coor 经纬度坐标
	 */
	public void setCoor(String coor) {
		this.coor = coor;
	}

	/**
	 * 获取城市
	 * @return 城市
	 */
	public String getCity() {
		return city;
	}

	/**
	 * 设置城市
	 * @param city 城市
	 */
	public void setCity(String city) {
		this.city = city;
	}
}
