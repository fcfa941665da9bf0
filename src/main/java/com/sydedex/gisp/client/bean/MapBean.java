package com.sydedex.gisp.client.bean;

/**
 * 地图服务结果类，有地图图片的URL（或其Base64编码）、地图的范围和城市。
 */
public class MapBean implements GISClientResponseBuilder {

	private String mapURL = "";
	private String base64Code = "";
	private String bounds = "";
	private String city = "";

	/**
	 * 获取地图图片的URL
	 * @return 地图图片的URL
	 */
	public String getMapURL() {
		return mapURL;
	}

	/**
	 * 设置地图图片的URL
	 * @param mapURL 地图图片的URL
	 */
	public void setMapURL(String mapURL) {
		this.mapURL = mapURL;
	}

	/**
	 * 获取地图图片的Base64编码
	 * @return 地图图片的Base64编码
	 */
	public String getBase64Code() {
		return base64Code;
	}

	/**
	 * 设置地图图片的Base64编码
	 * @param base64Code 地图图片的Base64编码
	 */
	public void setBase64Code(String base64Code) {
		this.base64Code = base64Code;
	}

	/**
	 * 获取地图范围（minx,miny,maxx,maxy）
	 * @return 地图范围（minx,miny,maxx,maxy）
	 */
	public String getBounds() {
		return bounds;
	}

	/**
	 * 设置地图范围（minx,miny,maxx,maxy）
	 * @param bounds 地图范围（minx,miny,maxx,maxy）
	 */
	public void setBounds(String bounds) {
		this.bounds = bounds;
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
