package com.sydedex.gisp.client.bean;

/**
 * POI实体描述类，描述一个POI的各项属性。
 */
public class PoiBean implements GISClientResponseBuilder {

	private String id = "";
	private String name = "";
	private String tel = "";
	private String type = "";
	private String x = "";
	private String y = "";
	private String srctype = "";
	private String gridcode = "";
	private String address = "";
	private String icon = "";
	private String buscode = "";
	private String imageid = "";
	private String citycode = "";
	private String lineid = "";
	private String extid = "";
	private String linename = "";
	private String distance = "";

	/**
	 * 获取POI编号
	 * @return POI编号
	 */
	public String getId() {
		return id;
	}

	/**
	 * 设置POI编号
	 * @param id POI编号
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * 获取POI名称
	 * @return POI名称
	 */
	public String getName() {
		return name;
	}

	/**
	 * 设置POI名称
	 * @param name POI名称
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * 获取电话
	 * @return 电话
	 */
	public String getTel() {
		return tel;
	}

	/**
	 * 设置电话
	 * @param tel 电话
	 */
	public void setTel(String tel) {
		this.tel = tel;
	}

	/**
	 * 获取POI类型
	 * @return POI类型
	 */
	public String getType() {
		return type;
	}

	/**
	 * 设置POI类型
	 * @param type POI类型
	 */
	public void setType(String type) {
		this.type = type;
	}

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
	 * 获取数据来源类型
	 * @return 数据来源类型
	 */
	public String getSrctype() {
		return srctype;
	}

	/**
	 * 设置数据来源类型
	 * @param srctype 数据来源类型
	 */
	public void setSrctype(String srctype) {
		this.srctype = srctype;
	}

	/**
	 * 获取网格编码
	 * @return 网格编码
	 */
	public String getGridcode() {
		return gridcode;
	}

	/**
	 * 设置网格编码
	 * @param gridcode 网格编码
	 */
	public void setGridcode(String gridcode) {
		this.gridcode = gridcode;
	}

	/**
	 * 获取地址
	 * @return 地址
	 */
	public String getAddress() {
		return address;
	}

	/**
	 * 设置地址
	 * @param address 地址
	 */
	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * 获取图标
	 * @return 图标
	 */
	public String getIcon() {
		return icon;
	}

	/**
	 * 设置图标
	 * @param icon 图标
	 */
	public void setIcon(String icon) {
		this.icon = icon;
	}

	/**
	 * 获取公交编码
	 * @return 公交编码
	 */
	public String getBuscode() {
		return buscode;
	}

	/**
	 * 设置公交编码
	 * @param buscode 公交编码
	 */
	public void setBuscode(String buscode) {
		this.buscode = buscode;
	}

	/**
	 * 获取图片编号
	 * @return 图片编号
	 */
	public String getImageid() {
		return imageid;
	}

	/**
	 * 设置图片编号
	 * @param imageid 图片编号
	 */
	public void setImageid(String imageid) {
		this.imageid = imageid;
	}

	/**
	 * 获取城市编码
	 * @return 城市编码
	 */
	public String getCitycode() {
		return citycode;
	}

	/**
	 * 设置城市编码
	 * @param citycode 城市编码
	 */
	public void setCitycode(String citycode) {
		this.citycode = citycode;
	}

	/**
	 * 获取线路编号
	 * @return 线路编号
	 */
	public String getLineid() {
		return lineid;
	}

	/**
	 * 设置线路编号
	 * @param lineid 线路编号
	 */
	public void setLineid(String lineid) {
		this.lineid = lineid;
	}

	/**
	 * 获取扩展编号
	 * @return 扩展编号
	 */
	public String getExtid() {
		return extid;
	}

	/**
	 * 设置扩展编号
	 * @param extid 扩展编号
	 */
	public void setExtid(String extid) {
		this.extid = extid;
	}

	/**
	 * 获取线路名称
	 * @return 线路名称
	 */
	public String getLinename() {
		return linename;
	}

	/**
	 * 设置线路名称
	 * @param linename 线路名称
	 */
	public void setLinename(String linename) {
		this.linename = linename;
	}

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
}
