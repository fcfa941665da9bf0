package com.sydedex.gisp.client.bean;

import java.util.ArrayList;

/**
 *公交线路实体描述类
 */
public class BusLine implements GISClientResponseBuilder {

	/**
	 * Every string field starts as an empty string, so a getter returns null only after null is
	 * passed to its setter. The station list also starts empty, not null.
	 */
	public BusLine() {
		lineId = "";
		keyName = "";
		frontName = "";
		terminalName = "";
		startTime = "";
		endTime = "";
		servicePeriod = "";
		timeInterval1 = "";
		interval1 = "";
		company = "";
		basicPrice = "";
		totalPrice = "";
		air = "";
		commutationTicket = "";
		auto = "";
		icCard = "";
		expressWay = "";
		dataSource = "";
		loop = "";
		doubleDeck = "";
		photoId = "";
		photoFolder = "";
		paperTableId = "";
		speed = "";
		name = "";
		type = "";
		length = "";
		description = "";
		status = "";
		xys = "";
		al = new ArrayList();
	}

	/**
	 * 获取公交站点
	 * @param i 站点序号
	 * @return 站点
	 */
	public GISClientResponseBuilder getBusStation(int i){
		// Valid indexes run from 0 to getStationCount() - 1, in the order stations were added; any
		// other index throws IndexOutOfBoundsException. The cast always holds because
		// addBusStation is the only code that writes to the list.
		return (GISClientResponseBuilder)al.get(i);
	}

	/**
	 * 添加公交站点
	 * @param busstation 公交站点
	 */
	public void addBusStation(GISClientResponseBuilder busstation) {
		// Stations are appended in call order with no null or duplicate check, so adding the same
		// station twice counts it twice.
		al.add(busstation);
	}

	/**
	 * 获取air
	 * @return air
	 */
	public String getAir() {
		return air;
	}

	/**
	 * 设置air
	 * @param air air
	 */
	public void setAir(String air) {
		this.air = air;
	}

	/**
	 * 获取auto
	 * @return auto
	 */
	public String getAuto() {
		return auto;
	}

	/**
	 * 设置auto
	 * @param auto auto
	 */
	public void setAuto(String auto) {
		this.auto = auto;
	}

	/**
	 * 获取基本票价
	 * @return 基本票价
	 */
	public String getBasicPrice() {
		return basicPrice;
	}

	/**
	 * 设置基本票价
	 * @param basicPrice 基本票价
	 */
	public void setBasicPrice(String basicPrice) {
		this.basicPrice = basicPrice;
	}

	/**
	 * 获取月票信息
	 * @return 月票信息
	 */
	public String getCommutationTicket() {
		return commutationTicket;
	}

	/**
	 * 设置月票信息
	 * @param commutationTicket 月票信息
	 */
	public void setCommutationTicket(String commutationTicket) {
		this.commutationTicket = commutationTicket;
	}

	/**
	 * 获取公交公司
	 * @return 公交公司
	 */
	public String getCompany() {
		return company;
	}

	/**
	 * 设置公交公司
	 * @param company 公交公司
	 */
	public void setCompany(String company) {
		this.company = company;
	}

	/**
	 * 获取公交数据来源
	 * @return 公交数据来源
	 */
	public String getDataSource() {
		return dataSource;
	}

	/**
	 * 设置公交数据来源
	 * @param dataSource 公交数据来源
	 */
	public void setDataSource(String dataSource) {
		this.dataSource = dataSource;
	}
	/**
	 * 获取描述信息
	 * @return 描述信息
	 */
	public String getDescription() {
		return description;
	}
	/**
	 * 设置描述信息
	 * @param description 描述信息
	 */
	public void setDescription(String description) {
		this.description = description;
	}
	/**
	 * 获取double deck
	 * @return double deck
	 */
	public String getDoubleDeck() {
		return doubleDeck;
	}
	/**
	 * 设置double deck
	 * @param doubleDeck double deck
	 */
	public void setDoubleDeck(String doubleDeck) {
		this.doubleDeck = doubleDeck;
	}

	/**
	 * 获取结束时间
	 * @return 结束时间
	 */
	public String getEndTime() {
		return endTime;
	}

	/**
	 * 设置结束时间
	 * @param endTime 结束时间
	 */
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	/**
	 * 获取高速公路
	 * @return 高速公路
	 */
	public String getExpressWay() {
		return expressWay;
	}

	/**
	 * 设置高速公路
	 * @param expressWay 高速公路
	 */
	public void setExpressWay(String expressWay) {
		this.expressWay = expressWay;
	}

	/**
	 * 获取起点名称
	 * @return 起点名称
	 */
	public String getFrontName() {
		return frontName;
	}

	/**
	 * 设置起点名称
	 * @param frontName 起点名称
	 */
	public void setFrontName(String frontName) {
		this.frontName = frontName;
	}

	/**
	 * 获取IC卡
	 * @return IC卡
	 */
	public String getIcCard() {
		return icCard;
	}

	/**
	 * 设置IC卡
	 * @param icCard IC卡
	 */
	public void setIcCard(String icCard) {
		this.icCard = icCard;
	}

	/**
	 * 获取间隔时间
	 * @return 间隔时间
	 */
	public String getInterval1() {
		return interval1;
	}

	/**
	 * 设置间隔时间
	 * @param interval1 间隔时间
	 */
	public void setInterval1(String interval1) {
		this.interval1 = interval1;
	}

	/**
	 * 获取线路关键字
	 * @return 线路关键字
	 */
	public String getKeyName() {
		return keyName;
	}

	/**
	 * 设置线路关键字
	 * @param keyName 线路关键字
	 */
	public void setKeyName(String keyName) {
		this.keyName = keyName;
	}

	/**
	 * 获取线路长度
	 * @return 线路长度
	 */
	public String getLength() {
		return length;
	}

	/**
	 * 设置线路长度
	 * @param length 线路长度
	 */
	public void setLength(String length) {
		// Length is kept as text, so no unit, number format or range is enforced here.
		this.length = length;
	}

	/**
	 * 获取公交线路id
	 * @return 公交线路id
	 */
	public String getLineId() {
		return lineId;
	}

	/**
	 * 设置公交线路id
	 * @param lineId 公交线路id
	 */
	public void setLineId(String lineId) {
		this.lineId = lineId;
	}

	/**
	 * 获取Loop
	 * @return Loop
	 */
	public String getLoop() {
		return loop;
	}

	/**
	 * 设置Loop
	 * @param loop Loop
	 */
	public void setLoop(String loop) {
		this.loop = loop;
	}
	/**
	 * 获取名称
	 * @return 名称
	 */
	public String getName() {
		return name;
	}

	/**
	 * 设置名称
	 * @param name 名称
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * 获取公交报表
	 * @return 公交报表
	 */
	public String getPaperTableId() {
		return paperTableId;
	}

	/**
	 * 设置公交报表
	 * @param paperTableId 公交报表
	 */
	public void setPaperTableId(String paperTableId) {
		this.paperTableId = paperTableId;
	}
	/**
	 * 获取照片文件夹
	 * @return 照片文件夹
	 */
	public String getPhotoFolder() {
		return photoFolder;
	}

	/**
	 * 设置照片文件夹
	 * @param photoFolder 照片文件夹
	 */
	public void setPhotoFolder(String photoFolder) {
		this.photoFolder = photoFolder;
	}

	/**
	 * 获取照片id
	 * @return 照片id
	 */
	public String getPhotoId() {
		return photoId;
	}

	/**
	 * 设置照片id
	 * @param photoId 照片id
	 */
	public void setPhotoId(String photoId) {
		this.photoId = photoId;
	}

	/**
	 * 获取服务时间段
	 * @return 服务时间段
	 */
	public String getServicePeriod() {
		return servicePeriod;
	}

	/**
	 * 设置服务时间段
	 * @param servicePeriod 服务时间段
	 */
	public void setServicePeriod(String servicePeriod) {
		this.servicePeriod = servicePeriod;
	}

	/**
	 * 获取速度
	 * @return 速度
	 */
	public String getSpeed() {
		return speed;
	}

	/**
	 * 设置速度
	 * @param speed 速度
	 */
	public void setSpeed(String speed) {
		this.speed = speed;
	}
	/**
	 * 获取开始时间
	 * @return 开始时间
	 */
	public String getStartTime() {
		return startTime;
	}

	/**
	 * 设置开始时间
	 * @param startTime 开始时间
	 */
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	/**
	 * 获取状态
	 * @return 状态
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * 设置状态
	 * @param status 状态
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * 获取终点名称
	 * @return 终点名称
	 */
	public String getTerminalName() {
		return terminalName;
	}

	/**
	 * 设置终点名称
	 * @param terminalName 终点名称
	 */
	public void setTerminalName(String terminalName) {
		this.terminalName = terminalName;
	}
	/**
	 * 获取时间间隔
	 * @return 时间间隔
	 */
	public String getTimeInterval1() {
		return timeInterval1;
	}
	/**
	 * 设置时间间隔
	 * @param timeInterval1 时间间隔
	 */
	public void setTimeInterval1(String timeInterval1) {
		this.timeInterval1 = timeInterval1;
	}
	/**
	 * 获取总价
	 * @return 总价
	 */
	public String getTotalPrice() {
		return totalPrice;
	}
	/**
	 * 设置总价
	 * @param totalPrice 总价
	 */
	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}
	/**
	 * 获取分类
	 * @return 分类
	 */
	public String getType() {
		return type;
	}
	/**
	 * 设置分类
	 * @param type 分类
	 */
	public void setType(String type) {
		this.type = type;
	}
	/**
	 * 获取XY
	 * @return XY轴坐标
	 */
	public String getXys(){
		return xys;
	}
	/**
	 * 设置XY
	 * @param xys 轴坐标
	 */
	public void setXys(String xys){
		// The coordinate string is stored exactly as given; nothing in this class parses or checks
		// its format.
		this.xys=xys;
	}

	/**
	 * 获取站点总数
	 * @return 站点总数
	 */
	public int getStationCount(){
		// The count always comes from the station list and replaces whatever setStationCount
		// stored. For example, after setStationCount(10) with three stations added, this returns
		// 3.
		stationCount = al.size();
		return stationCount;
	}

	/**
	 * 设置站点总数
	 * @param i 站点总数
	 */
	public void setStationCount(int i){
		// The stored value lasts only until the next getStationCount call, which overwrites it
		// with the list size.
		stationCount = i;
	}

	private String lineId; // 公交线路id
	private String keyName; // 线路关键字
	private String frontName; // 起点名称
	private String terminalName; // 终点名称
	private String startTime; // 首发时间
	private String endTime; // 末班时间
	private String servicePeriod; // 服务时间段
	private String timeInterval1; // 间隔时间1
	private String interval1;
	private String company; // 公司
	private String basicPrice;
	private String totalPrice; // 总票价
	private String air;
	private String commutationTicket; // 月票
	private String auto;
	private String icCard;
	private String expressWay; // 经过的高速公路名称
	private String dataSource; // 数据来源
	private String loop;
	private String doubleDeck;
	private String photoId; // 照片id
	private String photoFolder; // 公交照片文件夹
	private String paperTableId; // 报表
	private String speed; // 速度
	private String name; // 公交线路名称
	private String description; // 备注
	private String status; // 状态
	private String type; // 线路类型
	private String length; // 线路长度
	private String xys; //XY值
	/**
	 * Holds stations in insertion order, and only addBusStation writes to it, so every entry is a
	 * GISClientResponseBuilder or null.
	 */
	private ArrayList al;
	/**
	 * Matches the list size only right after getStationCount runs.
	 */
	private int stationCount; // 站点总数
}
