/*
 * Holds one row of the driver's own order list: the creation time, addresses and positions,
 * distance, money amounts, status and type codes, and the ids of the user and driver involved.
 * Every accessor returns or stores its field unchanged. The one derived value is getOrderTypeName,
 * which maps orderType to a vehicle label exactly as DriverOrderDetailsVo does, while orderStatus
 * is exposed only as its raw code.
 */
package com.dalvirex.emergencyrescue.bean;

/**
 * 司机端 获取 自身订单列表对象
 */
public class MyDriverOrderListVo {
    /**
     *des:创建时间
     */
    private String createTime;
    /**
     *des:描述
     */
    private String describes;
    /**
     *des:目的地
     */
    private String destination;
    /**
     *des:目的地所在经纬度
     */
    private GeoPoint destinationPosition;
    /**
     *des:距离
     */
    private Double distance;
    /**
     *des:接单司机
     */
    private Long driverId;
    /**
     *des:应收
     */
    private Double driverMoney;
    /**
     *des:订单ID
     */
    private Long id;
    /**
     *des:是否投诉
     */
    private Long isComplaint;
    /**
     *des:订单编号
     */
    private String orderSn;
    /**
     *des:订单状态
     */
    private Long orderStatus;
    /**
     *des:订单类型
     */
    private Long orderType;
    /**
     *des:用户定位
     */
    private String site;
    /**
     *des:用户定位 纬度经度
     */
    private GeoPoint sitePosition;
    /**
     *des:总价格
     */
    private Double totalPrice;
    /**
     *des:用户/创建者
     */
    private Long userId;


    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDescribes() {
        return describes;
    }

    public void setDescribes(String describes) {
        this.describes = describes;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public GeoPoint getDestinationPosition() {
        return destinationPosition;
    }

    public void setDestinationPosition(GeoPoint destinationPosition) {
        this.destinationPosition = destinationPosition;
    }

    /**
     * distance is returned exactly as set; this class never computes it from sitePosition or
     * destinationPosition.
     */
    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public Long getDriverId() {
        return driverId;
    }

    public void setDriverId(Long driverId) {
        this.driverId = driverId;
    }

    /**
     * driverMoney and totalPrice are stored separately, and no method here relates one to the
     * other.
     */
    public Double getDriverMoney() {
        return driverMoney;
    }

    public void setDriverMoney(Double driverMoney) {
        this.driverMoney = driverMoney;
    }

    public Long getid() {
        return id;
    }

    public void setid(Long id) {
        this.id = id;
    }

    public Long getIsComplaint() {
        return isComplaint;
    }

    public void setIsComplaint(Long isComplaint) {
        this.isComplaint = isComplaint;
    }

    /**
     * orderStatus is only the raw code, since this class has no label method for it, unlike
     * DriverOrderDetailsVo.
     */
    public Long getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Long orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Long getOrderType() {
        return orderType;
    }

    public void setOrderType(Long orderType) {
        this.orderType = orderType;
    }

    /**
     * Codes 0 to 8 map, in order, to 拖车, 吊车, 加油车, 电源车, 救护车, 推土机, 抽水机, 直升机 and 无人机; orderType 6
     * yields 抽水机, while 9 yields "". The first comparison unboxes orderType, so a null value
     * throws NullPointerException instead of returning "". Any change here has to be mirrored in
     * DriverOrderDetailsVo.
     */
    public String getOrderTypeName() {
        //0 拖车 1 吊车 2 加油车 3 电源车 4 救护车 5 推土机 6 抽水机 7 直升机 8无人机
        String s="";
        if(orderType == 0){
            s="拖车";
        }else if(orderType == 1){
            s="吊车";
        }else if(orderType == 2){
            s="加油车";
        }else if(orderType == 3){
            s="电源车";
        }else if(orderType == 4){
            s="救护车";
        }else if(orderType == 5){
            s="推土机";
        }else if(orderType == 6){
            s="抽水机";
        }else if(orderType == 7){
            s="直升机";
        }else if(orderType == 8){
            s="无人机";
        }
        return s;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public GeoPoint getSitePosition() {
        return sitePosition;
    }

    public void setSitePosition(GeoPoint sitePosition) {
        this.sitePosition = sitePosition;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }
}
