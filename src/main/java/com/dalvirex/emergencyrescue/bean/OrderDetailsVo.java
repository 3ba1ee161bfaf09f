/*
 * Holds the detail view of one rescue order in fields filled through setters, and turns its
 * numeric codes into display text and colour strings when asked. Car type, order status and order
 * type are stored as Long codes. The derived getters read those codes at call time, so each label
 * follows the latest setter call without any separate storage. Image and refund values pass
 * through the Null helper on read, while the other getters return the stored field as is. Apart
 * from getCarTypeName, which checks carType first, the code-mapping getters compare boxed Long
 * fields with int literals, which unboxes them, so those fields must be set before the label or
 * colour getters run.
 */
package com.dalvirex.emergencyrescue.bean;

import com.dalvirex.emergencyrescue.utils.Null;

/**
 * No setter validates its argument: each one stores what it is given directly, including null, and
 * the derived getters deal with whatever was stored.
 */
public class OrderDetailsVo {
    private String carLicense;//车牌号
    private Long carSeries;
    private String carSeriesName;//车系
    //启租车类型(0-轿车，1-货车，2-摩托车)
    private Long carType;//车型
    private String createTime;//创建时间
    private String describes;//描述内容
    private String describesImage;//描述图片
    private String destination;//目的地
    /**
     * Coordinates that go with the destination text; the two are set separately, so nothing here
     * keeps them in step.
     */
    private GeoPoint destinationPosition;//目的地经纬度
    private String driverHeadImage;
    private Long driverId;
    private String driverName;
    private String driverPhone;
    private Long id;
    private Long isComplaint;
    private Long isTraction;
    /**
     * Status code read by getOrderStatusName and getOrderStatusTextColor; both recognise exactly
     * the codes 0 to 4 and 10 to 12.
     */
    private Long orderStatus;
    /**
     * getOrderStatusName below computes its text from orderStatus rather than returning this
     * field.
     */
    private String orderStatusName;
    private Long orderType;
    private String orderTypeName;
    private Long payType;//支付类型(0-余额，1-微信，2-支付宝3-现金)
    private String phone;//联系电话
    private String site;//起始位置
    private GeoPoint sitePosition;//起始位置经纬度
    private Long userId;
    private Double distance;
    private String time;
    /**
     * The price parts and totalPrice are held separately; no getter here adds the parts up, so the
     * total is whatever setTotalPrice supplied.
     */
    private Double foundationPrice;
    private Double additionalPrice;
    private Double personalityPrice;
    private Double otherPrice;
    private Double totalPrice;
    private String orderSn; //订单号
    private String expiredTime; //过期时间
    /**
     * Read back through Null.compatNullNumberDouble in getRefundMoney rather than as the raw
     * field.
     */
    private Double refundMoney;
    private GeoPoint driverPoint;


    public String getCarLicense() {
        return carLicense;
    }

    public void setCarLicense(String carLicense) {
        this.carLicense = carLicense;
    }

    public Long getCarSeries() {
        return carSeries;
    }

    public void setCarSeries(Long carSeries) {
        this.carSeries = carSeries;
    }

    public String getCarSeriesName() {
        return carSeriesName;
    }

    public void setCarSeriesName(String carSeriesName) {
        this.carSeriesName = carSeriesName;
    }

    public Long getCarType() {
        return carType;
    }

    public void setCarType(Long carType) {
        this.carType = carType;
    }

    /**
     * Returns the label for carType: 0, 1 and 2 each map to a vehicle label, and any other code
     * gives an empty string.
     */
    public String getCarTypeName(){
        // This check must come before the comparisons below, because they unbox carType and would
        // fail on a missing value.
        if (Null.isNull(carType)){
            return "";
        }

        // Example: carType 1 fails the first test and stops at the second, giving the truck label;
        // carType 5 falls through all three tests to the empty string.
        return carType==0? "小客车":carType==1?"货车":carType==2?"摩托车":"";
    }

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

    public String getDescribesImage() {
        // Unlike the other string getters, this one passes the field through Null.compatNullValue
        // instead of returning it directly.
        return Null.compatNullValue(describesImage);
    }

    public void setDescribesImage(String describesImage) {
        this.describesImage = describesImage;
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

    public String getDriverHeadImage() {
        return driverHeadImage;
    }

    public void setDriverHeadImage(String driverHeadImage) {
        this.driverHeadImage = driverHeadImage;
    }

    public Long getDriverId() {
        return driverId;
    }

    public void setDriverId(Long driverId) {
        this.driverId = driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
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

    public Long getIsTraction() {
        return isTraction;
    }

    public void setIsTraction(Long isTraction) {
        this.isTraction = isTraction;
    }

    public Long getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Long orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * Tests orderStatus against 0, 1, 2, 3, 4, 11, 12 and then 10; each test is an exact match, so
     * the order does not change the result. Codes outside that set, such as 5, yield an empty
     * string. A null orderStatus throws a NullPointerException during unboxing instead of reaching
     * that fallback.
     */
    public String getOrderStatusName(){
        /*状态(0-待支付，1-待接单，2-司机已接单，3-司机已到达，4-订单已完成 , 10-已取消)*/

        return orderStatus== 0?"待支付":
                orderStatus== 1?"待接单":
                        orderStatus== 2?"司机已接单":
                                orderStatus== 3?"司机已到达救援地":
                                        orderStatus== 4?"订单已完成":
                                orderStatus== 11?"支付超时":
                                        orderStatus ==12 ? "异常订单":
                                                orderStatus ==10 ? "订单已取消":
                                                "";
    }

    /**
     * Code 0 gets "#FF4900", codes 1 to 3 share "#09DCBB", and 4, 10, 11 and 12 share "#808080".
     * Any other code returns an empty string, so callers must cope with a blank colour. The set of
     * codes matches getOrderStatusName, so every status that has a label also has a colour.
     */
    public String getOrderStatusTextColor(){
        /*状态(0-待支付，1-待接单，2-司机已接单，3-司机已到达，4-订单已完成, 11-支付超时, 12-异常订单)*/
        return orderStatus== 0?"#FF4900":
                orderStatus== 1?"#09DCBB":
                orderStatus== 2?"#09DCBB":
                orderStatus== 3?"#09DCBB":
                orderStatus== 4?"#808080":
                orderStatus== 10?"#808080":
                orderStatus== 11?"#808080":
                orderStatus== 12? "#808080":
                                                "";
    }

    public Long getOrderType() {
        return orderType;
    }

    public void setOrderType(Long orderType) {
        this.orderType = orderType;
    }

    /**
     * Codes 0 to 8 each map to one vehicle label; anything else, negatives included, gives an
     * empty string. orderType must be non-null, because each comparison unboxes it.
     */
    public String getOrderTypeName(){
        /* 订单类型(0-拖车，1-吊车，2-加油车，3-电源车，4-救护车, 5-推土机, 6-抽水机, 7-直升机, 8-无人机)*/
        return  orderType==0?"拖车":
                orderType==1?"吊车":
                        orderType==2?"加油车":
                                orderType==3?"电源车":
                                        orderType==4?"救护车":
                                                orderType==5?"推土机":
                                                        orderType==6?"抽水机":
                                                                orderType==7?"直升机":
                                                                        orderType==8?"无人机":
                                                                                "";

    }

    /**
     * Uses the same 0 to 8 codes as getOrderTypeName but falls back to "#1a1a1a" instead of an
     * empty string. So an unknown type such as 9 still gets a background colour while its label is
     * blank.
     */
    public String getOrderTypeBgColor(){
        /* 订单类型(0-拖车，1-吊车，2-加油车，3-电源车，4-救护车, 5-推土机, 6-抽水机, 7-直升机, 8-无人机	)*/
        return  orderType==0?"#ff8a2c":
                orderType==1?"#fcc74e":
                        orderType==2?"#358aff":
                                orderType==3?"#33e585":
                                        orderType==4?"#e74424":
                                                orderType==5?"#ffb300":
                                                        orderType==6?"#7488a7":
                                                                orderType==7?"#f5bb1d":
                                                                        orderType==8?"#817eff":
                                                                                "#1a1a1a";

    }

    public Long getPayType() {
        return payType;
    }

    public void setPayType(Long payType) {
        this.payType = payType;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDriverPhone() {
        return driverPhone;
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

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public Double getFoundationPrice() {
        return foundationPrice;
    }

    public void setFoundationPrice(Double foundationPrice) {
        this.foundationPrice = foundationPrice;
    }

    public Double getOtherPrice() {
        return otherPrice;
    }

    public void setOtherPrice(Double otherPrice) {
        this.otherPrice = otherPrice;
    }

    public Double getAdditionalPrice() {
        return additionalPrice;
    }

    public void setAdditionalPrice(Double additionalPrice) {
        this.additionalPrice = additionalPrice;
    }

    public Double getPersonalityPrice() {
        return personalityPrice;
    }

    public void setPersonalityPrice(Double personalityPrice) {
        this.personalityPrice = personalityPrice;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public Double getRefundMoney() {
        // The other price getters return their fields unchanged; only the refund goes through
        // Null.compatNullNumberDouble.
        return Null.compatNullNumberDouble(refundMoney);
    }

    public void setRefundMoney(Double refundMoney) {
        this.refundMoney = refundMoney;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getExpiredTime() {
        return expiredTime;
    }

    public void setExpiredTime(String expiredTime) {
        this.expiredTime = expiredTime;
    }

    public GeoPoint getDriverPoint() {
        return driverPoint;
    }

    public void setDriverPoint(GeoPoint driverPoint) {
        this.driverPoint = driverPoint;
    }
}
