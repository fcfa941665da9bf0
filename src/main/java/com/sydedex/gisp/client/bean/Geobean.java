package com.sydedex.gisp.client.bean;

/**
 * 地址编码结果类，有地址对应的经纬度、匹配度和城市。
 */
public class Geobean implements GISClientResponseBuilder {

	private String x = "";
	private String y = "";
	private String degree = "";
	private String city = "";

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

	/**
	 * 获取匹配度
	 * @return 匹配度
	 */
	public String getDegree() {
		return degree;
	}

	/**
	 * 设置匹配度
	 * @param degree 匹配度
	 */
	public void setDegree(String degree) {
		this.degree = degree;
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
