package com.sydedex.gisp.client.bean;

/**
 * 坐标点描述类，有经度x和纬度y。
 */
public class PointBean implements GISClientResponseBuilder {

	private String x = "";
	private String y = "";

	/**
	 * 获取经度
	 * @return 经度
	 */
	public String getX() {
		return x;
	}

	/**
	 * 设置经度
	 * @param x 经度
	 */
	public void setX(String x) {
		this.x = x;
	}

	/**
	 * 获取纬度
	 * @return 纬度
	 */
	public String getY() {
		return y;
	}

	/**
	 * 设置纬度
	 * @param y 纬度
	 */
	public void setY(String y) {
		this.y = y;
	}
}
