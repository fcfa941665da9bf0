package com.sydedex.gisp.client.bean;

/**
 * 两点之间距离计算结果类，有距离值和距离单位。
 */
public class CogoDistBean implements GISClientResponseBuilder {

	private String distance = "";
	private String uom = "";

	/**
	 * 获取距离
	 * @return 距离
	 */
	public String getDistance() {
		return distance;
	}

	/**
	 * 设置距离
	 * @param distance 距离
	 */
	public void setDistance(String distance) {
		this.distance = distance;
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
}
