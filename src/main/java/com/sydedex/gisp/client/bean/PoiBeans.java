package com.sydedex.gisp.client.bean;

import java.util.ArrayList;

/**
 *POI查询结果类，它封装有若干个的POI数据，是客户端能够直接取出查询结果并显示的类
 */
public class PoiBeans implements GISClientResponseBuilder {

	private int count = 0;
	private String city = "";
	private ArrayList arraylist = new ArrayList();
	
	/**
	 * 获取POI总数
	 * @return POI总数
	 */
	public int getCount() {
		// Always returns the list size; the field written by setCount is never read back here.
		return arraylist.size();
	}
	
	/**
	 * 设置POI总数
	 * @param count POI总数
	 */
	public void setCount(int count) {
		this.count = count;
	}
	
	/**
	 * 获取POI
	 * @param i POI的位置(数组的第i个POI)
	 * @return 第i个POI
	 */
	public PoiBean getPoi(int i) {
		// Valid for 0 to getCount() - 1. The cast holds because addPoi accepts only PoiBean.
		return (PoiBean) arraylist.get(i);
	}
	
	/**
	 * 添加POI
	 * @param pb POI
	 */
	public void addPoi(PoiBean pb){
		arraylist.add(pb);
	}
	
	/**
	 * 获取城市
	 * @return 城市
	 */
	public String getCity(){
		return city;
	}
	
	/**
	 * 设置城市
	 * @param city 城市
	 */
	public void setCity(String city){
		this.city = city;
	}
}
