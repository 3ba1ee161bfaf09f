/*
 * A mutable holder for the inputs of an order request: area, order type, start and destination
 * text with coordinates, payment, vehicle details, and quantities for fuel, electricity and days.
 * Each field has a plain getter and setter. Numeric and text fields start at 0 and empty strings,
 * so an unset field reads as code 0 or "" rather than null. Only the two GeoPoint fields and
 * dayNum start as null. toString joins most of the fields into one readable string.
 */
package com.dalvirex.emergencyrescue.bean;

/**
 * No setter checks its argument, so a caller can still store null in the String fields even though
 * they start empty.
 */
public class OrderPrepareBean  {
    /**
     * 地区
     */
    private long areaId;
    /**
     * 订单类型(0-拖车，1-吊车，2-加油车，3-电源车,4-救护车，5-推土机, 6-抽水机, 7-直升机, 8-无人机)
     */
    private long orderType = 0;
    /**
     * 出发地点
     */
    private String site = "";
    /**
     * 目的地址
     */
    private String destination = "";
    /**
     * 支付方式 (0-余额，1-微信，2-支付宝)
     */
    private long payType = 0;
    /**
     * 订单描述
     */
    private String describes = "";
    /**
     * 订单描述图片
     */
    private String describesImage = "";
    /**
     * 联系电话
     */
    private String phone = "";
    /**
     * 汽车类型 (0-小客车，1-货车)
     */
    private long carType = 0;
    /**
     * 汽车类型名称
     */
    private String carTypeName = "";
    /**
     * 汽车车牌号
     */
    private String carLicense = "";
    /**
     * 是否有拖车特性 0:是 1:否
     */
    private long isTraction = 0;
    /**
     * 汽车系列
     */
    private long carSeries = 0;
    /**
     * 汽车系列名称
     */
    private String carSeriesName = "";
    /**
     * 出发地点经纬度
     */
    private GeoPoint sitePosition;
    /**
     * 目的地点经纬度
     */
    private GeoPoint destinationPosition ;
    /**
     * 加油类型(0-92号，1-95号 2-98号 3-0号)
     */
    private long fuelType = 0;
    /**
     * 价格关键字
     */
    private String priceKey = "";
    /**
     * 加油份数
     */
    private long fuelNum = 0;
    /**
     * 充电数目
     */
    private long electricityNum = 0;
    /**
     * 天数
     */
    private Integer dayNum;


    /**
     * areaId has no initializer and so starts at the long default 0; toString leaves it out.
     */
    public long getAreaId() {
        return areaId;
    }

    public void setAreaId(long areaId) {
        this.areaId = areaId;
    }

    /**
     * Defaults to 0, so a bean whose type was never set reads as the first type in the documented
     * list.
     */
    public long getOrderType() {
        return orderType;
    }

    public void setOrderType(long orderType) {
        this.orderType = orderType;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    /**
     * Defaults to 0, the balance option in the documented list, until a caller picks another
     * method.
     */
    public long getPayType() {
        return payType;
    }

    public void setPayType(long payType) {
        this.payType = payType;
    }

    public String getDescribes() {
        return describes;
    }

    public void setDescribes(String describes) {
        this.describes = describes;
    }

    public String getDescribesImage() {
        return describesImage;
    }

    public void setDescribesImage(String describesImage) {
        this.describesImage = describesImage;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * carTypeName is stored separately and is not derived from carType here, unlike
     * OrderDetailsVo.getCarTypeName, so a caller that changes one must also set the other.
     */
    public long getCarType() {
        return carType;
    }

    public void setCarType(long carType) {
        this.carType = carType;
    }

    public String getCarLicense() {
        return carLicense;
    }

    public void setCarLicense(String carLicense) {
        this.carLicense = carLicense;
    }

    /**
     * Per the field's documentation 0 means yes, and the field starts at 0, so it reads as yes
     * until set.
     */
    public long getIsTraction() {
        return isTraction;
    }

    public void setIsTraction(long isTraction) {
        this.isTraction = isTraction;
    }

    public long getCarSeries() {
        return carSeries;
    }

    public void setCarSeries(long carSeries) {
        this.carSeries = carSeries;
    }

    public String getCarSeriesName() {
        return carSeriesName;
    }

    public void setCarSeriesName(String carSeriesName) {
        this.carSeriesName = carSeriesName;
    }

    /**
     * Null until set; toString then prints the text "null" for it.
     */
    public GeoPoint getSitePosition() {
        return sitePosition;
    }

    public void setSitePosition(GeoPoint sitePosition) {
        this.sitePosition = sitePosition;
    }

    public GeoPoint getDestinationPosition() {
        return destinationPosition;
    }

    public void setDestinationPosition(GeoPoint destinationPosition) {
        this.destinationPosition = destinationPosition;
    }

    /**
     * Starts at 0, the first grade in the documented list.
     */
    public long getFuelType() {
        return fuelType;
    }

    public void setFuelType(long fuelType) {
        this.fuelType = fuelType;
    }

    public String getPriceKey() {
        return priceKey;
    }

    public void setPriceKey(String priceKey) {
        this.priceKey = priceKey;
    }

    public long getFuelNum() {
        return fuelNum;
    }

    public void setFuelNum(long fuelNum) {
        this.fuelNum = fuelNum;
    }

    public String getCarTypeName() {
        return carTypeName;
    }

    public void setCarTypeName(String carTypeName) {
        this.carTypeName = carTypeName;
    }

    public long getElectricityNum() {
        return electricityNum;
    }

    public void setElectricityNum(long electricityNum) {
        this.electricityNum = electricityNum;
    }

    /**
     * dayNum is the only boxed number here and may be null, so a caller that unboxes it to int
     * must check for null first.
     */
    public Integer getDayNum() {
        return dayNum;
    }

    public void setDayNum(Integer dayNum) {
        this.dayNum = dayNum;
    }

    @Override
    public String toString() {
        // String concatenation prints null references as "null", so the GeoPoint fields show that
        // text until set. areaId, carTypeName and dayNum are not part of the output.
        return "OrderPrepareBean{" +
                "orderType=" + orderType +
                ", site='" + site + '\'' +
                ", destination='" + destination + '\'' +
                ", payType=" + payType +
                ", describes='" + describes + '\'' +
                ", describesImage='" + describesImage + '\'' +
                ", phone='" + phone + '\'' +
                ", carType=" + carType +
                "', carLicense='" + carLicense + '\'' +
                ", isTraction=" + isTraction +
                ", carSeries=" + carSeries +
                ", carSeriesName='" + carSeriesName + '\'' +
                ", sitePosition=" + sitePosition +
                ", destinationPosition=" + destinationPosition +
                ", fuelType=" + fuelType +
                ", priceKey='" + priceKey + '\'' +
                ", fuelNum=" + fuelNum +
                ", electricityNum=" + electricityNum +
                '}';
    }
}
