package com.sydedex.gisp.client.bean;

/**
 * 描述两个多边形之间的拓扑关系，里面只有一个属性ralate表示两个多边形之间的
 * 位置关系（相离，相交，相切，内含...等）。
 */
public class CogoRelaBean implements GISClientResponseBuilder{
	
	/**
	 * Starts empty, so an unset relation reads as an empty string rather than null.
	 */
	private String ralate="";

	/**
 	* 获取两个多边形之间的拓扑关系
 	* @return 两个多边形之间的拓扑关系
 	*/
	public String getRalate() {
		return ralate;
	}
	
	/**
	 * 设置两个多边形之间的拓扑关系
	 * @param ralate 两个多边形之间的拓扑关系
	 */
	public void setRalate(String ralate) {
		this.ralate = ralate;
	}

}
