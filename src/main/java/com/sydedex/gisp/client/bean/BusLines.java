/*
 * Collects bus-line results for one city: lines are added in order and read back by zero-based
 * index, and the count is taken from the list size.
 */
package com.sydedex.gisp.client.bean;

import java.util.ArrayList;

/**
 *公交线路集合描述类
 */
public class BusLines implements GISClientResponseBuilder {
	private ArrayList al;
	private int count=0;
	private String city="";

	public BusLines() {
		al = new ArrayList();
		count=0;
		city="";
	}

	public GISClientResponseBuilder getBusLine(int i) {
		return (GISClientResponseBuilder) al.get(i);
	}

	public void addBusLine(GISClientResponseBuilder busline) {
		al.add(busline);
	}

	/**
	 * 获取总数
	 * @return 总数
	 */
	public int getCount(){
		// Each call overwrites count with the list size, so a value given to setCount is replaced
		// on the next read.
		count = al.size();
		return count;
	}

	/**
	 * 设置总数
	 * @param i 总数
	 */
	public void setCount(int i){
		count = i;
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
