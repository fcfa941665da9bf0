package com.sydedex.gisp.client.bean;

/**
 * 区域面积计算结果类，有面积值和面积单位。
 */
public class CogoAreaBean implements GISClientResponseBuilder {

	private String area = "";
	private String areaUnit = "";

	/**
	 * 获取面积
	 * @return 面积
	 */
	public String getArea() {
		return area;
	}

	/**
	 * 设置面积
	 * @param area 面积
	 */
	public void setArea(String area) {
		this.area = area;
	}

	/**
	 * 获取面积单位
	 * @return 面积单位
	 */
	public String getAreaUnit() {
		return areaUnit;
	}

	/**
	 * 设置面积单位
	 * @param areaUnit 面积单位
	 */
	public void setAreaUnit(String areaUnit) {
		this.areaUnit = areaUnit;
	}
}
