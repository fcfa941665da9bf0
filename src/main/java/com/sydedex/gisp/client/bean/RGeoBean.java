package com.sydedex.gisp.client.bean;

/**
 * 逆地址编码结果类，有坐标点对应的地址描述和城市。
 */
public class RGeoBean implements GISClientResponseBuilder {

	private String desc = "";
	private String city = "";

	/**
	 * 获取地址描述
	 * @return 地址描述
	 */
	public String getDesc() {
		return desc;
	}

	/**
	 * 设置地址描述
	 * @param desc 地址描述
	 */
	public void setDesc(String desc) {
		this.desc = desc;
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
