package com.sydedex.gisp.client.bean;

/**
 * 公交站点描述类，有站点名称和站点的经纬度坐标。
 */
public class BusStation implements GISClientResponseBuilder {

	private String name = "";
	private String x = "";
	private String y = "";

	/**
	 * 获取站点名称
	 * @return 站点名称
	 */
	public String getName() {
		return name;
	}

	/**
	 * 设置站点名称
	 * @param name 站点名称
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * 获取站点经度
	 * @return 站点经度
	 */
	public String getX() {
		return x;
	}

	/**
	 * 设置站点经度
	 * @param x 站点经度
	 */
	public void setX(String x) {
		this.x = x;
	}

	/**
	 * 获取站点纬度
	 * @return 站点纬度
	 */
	public String getY() {
		return y;
	}

	/**
	 * 设置站点纬度
	 * @param y 站点纬度
	 */
	public void setY(String y) {
		this.y = y;
	}
}
