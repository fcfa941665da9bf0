package com.sydedex.gisp.client.bean;

/**
 * RouteBean 中有两个属性，一个是routedest，主要用来描述路径指引，
 * 一个是coor，主要用来存放相对于routedest中指引路径的经纬度信息。
 */
public class RouteBean implements GISClientResponseBuilder {
	
	/**
	 * Both fields start empty, so a route that was never filled in reads as empty strings rather
	 * than null.
	 */
	private String routedest = "";
	
	private String coor = "";
	
	/**
 	* 获取路径指引对应的经纬度信息
 	* @return 经纬度信息
 	*/
	public String getCoor() {
		return coor;
	}
	
	/**
	 * 设置路径指引对应的经纬度信息
	 * @param coor coor
	 */
	public void setCoor(String coor) {
		this.coor = coor;
	}

	/**
	 * 获取路径指引
	 * @return 路径指引
	 */
	public String getRoutedest() {
		return routedest;
	}
	
	/**
	 * 设置路径指引
	 * @param routedest routedest
	 */
	public void setRoutedest(String routedest) {
		this.routedest = routedest;
	}
	
}
