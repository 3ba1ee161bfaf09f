/*
 * Holds one row of an order list and derives the status text and colours shown for it from
 * orderStatus, complaintStatus and, on the user side, refundMoney. getOrderStatusName branches on
 * Common.isUser(). The user branch checks refund first, then complaint state, then the status
 * code. The other branch delegates to getDriverStatusName, which runs the same status ladder with
 * its own wording. complaintStatus is a primitive long, so it starts at 0, which is not negative.
 * A row whose complaint status was never set is therefore treated as a complaint case and gets the
 * abnormal label and colour.
 */
package com.dalvirex.emergencyrescue.bean;

import com.dalvirex.emergencyrescue.common.Common;
import com.dalvirex.emergencyrescue.utils.Null;

/**
 * getOrderStatus is the only getter that writes to the object; every other accessor here either
 * returns a field or computes a value from fields.
 */
public class OrderListVo {
    private String createTime;
    private String describes;
    private String destination;
    private GeoPoint destinationPosition;
    private Long driverId;
    private Long id;
    private Long isComplaint;//是否投诉 1：是 0：否
    private Long orderStatus; //订单状态 0: 待支付 1 :待接单 2:司机已接单 3:司机已到达救援地 4:订单完成 10：已取消 11：支付超时
    private String orderStatusName; //订单状态名称
    private Long orderType; //救援类型
    private String orderTypeName; //订单类型
    private String site;
    private GeoPoint sitePosition;
    /**
     * When Null.isNull reports this as present, the user-side status label becomes the refund
     * label, whatever the status or complaint state.
     */
    private Double refundMoney;
    private String time;
    private Double totalPrice;//总价
    /**
     * Stored and returned unchanged; no method here derives it from totalPrice.
     */
    private Double driverMoney;//司机实际到账
    private Long userId;
    private double distance;
    //-1未投诉，0投诉未申诉，1司机申诉，2用户撤销投诉，3用户拒绝，4平台介入
    private long complaintStatus;
    private String userPhone;
    private String driverPhone;
    private GeoPoint driverPoint;
    private String expiredTime;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getExpiredTime() {
        return expiredTime;
    }

    public void setExpiredTime(String expiredTime) {
        this.expiredTime = expiredTime;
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

    public Long getDriverId() {
        return driverId;
    }

    public void setDriverId(Long driverId) {
        this.driverId = driverId;
    }

    public Long getid() {
        return id;
    }

    public void setid(Long id) {
        this.id = id;
    }

    /**
     * Passed through Null.compatNullNumberLong on read rather than returned raw.
     */
    public Long getIsComplaint() {
        return Null.compatNullNumberLong(isComplaint);
    }

    public void setIsComplaint(Long isComplaint) {
        this.isComplaint = isComplaint;
    }

    /**
     * Replaces an unset status with -1 and stores it, so the first call changes the object. -1
     * matches none of the codes in the label and colour methods, which then return empty strings.
     * Those methods read the field directly, so before this getter has run they still see null,
     * and unboxing it there throws.
     */
    public Long getOrderStatus() {
        if (Null.isNull(orderStatus)){
            orderStatus=-1L;
        }
        return orderStatus;
    }

    public void setOrderStatus(Long orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * 获取订单状态名，非用户端时取司机订单状态名
     */
    public String getOrderStatusName() {
        // The user-side checks run refund, then complaint, then status, so a refunded order shows
        // the refund label even when it also has a complaint.
        if (Common.isUser()){
            if (!Null.isNull(getRefundMoney())){//若存在退款信息，则显示已退款
                return  "已退款";
            }

            // A negative complaintStatus means no complaint, and codes 2 and 3 share the
            // in-progress label. Example: refundMoney null, complaintStatus -1 and orderStatus 3
            // give the in-progress label; the same order with complaintStatus 0 gives the
            // abnormal-order label.
            if (complaintStatus<0) {
                //状态(0-待支付，1-待接单，2-司机已接单，3-司机已到达，4-订单已完成 , 10-已取消，11-支付超时, 12-异常订单)
                return orderStatus == 0 ? "待支付" :
                        orderStatus == 1 ? "待接单" :
                                orderStatus == 2||orderStatus == 3? "进行中" :
                                        orderStatus == 4 ? "已完成" :
                                                orderStatus == 10 ? "已取消" :
                                                        orderStatus == 11 ? "支付超时" :
                                                                orderStatus ==12 ? "异常订单":
                                                                "";
            }else{//其他显示异常订单
                return  "异常订单";
            }
        }
        // When Common.isUser() is false the driver wording is used, and refundMoney plays no part.
        return getDriverStatusName();
    }

    /**
     * 获取司机订单状态名
     */
    public String getDriverStatusName(){
        // Same ladder as the user branch but without the refund check; status 10 uses a
        // user-cancelled wording, and the abnormal case uses a shorter label. Any complaintStatus
        // of 0 or above, including the default 0, returns the abnormal label without reading
        // orderStatus, so a null status is harmless on that path.
        if (complaintStatus<0) {
            //状态(0-待支付，1-待接单，2-司机已接单，3-司机已到达，4-订单已完成 , 10-已取消，11-支付超时, 12-异常订单)
            return orderStatus == 0 ? "待支付" :
                    orderStatus == 1 ? "待接单" :
                            orderStatus == 2||orderStatus == 3? "进行中" :
                                    orderStatus == 4 ? "已完成" :
                                            orderStatus == 10 ? "用户取消" :
                                                    orderStatus == 11 ? "支付超时" :
                                                            orderStatus ==12 ? "异常单":
                            "";
        }else{//其他显示异常单
            return  "异常单";
        }
    }

    /**
     * Not split between user and driver, and ignores refundMoney, so a refunded order keeps its
     * status colour. With a negative complaintStatus, 0 gets "#FF4900", 1 to 3 get "#09DCBB", 4,
     * 10 and 11 get "#808080", and anything else gets an empty string. With complaintStatus 0 or
     * above, every order gets "#387CF9".
     */
    public String getOrderStatusTextColor(){
        if(complaintStatus<0) {//未投诉时按订单状态取色，异常订单及投诉中显示蓝色
            // Status 12 is tested before the ladder, so it shares the complaint colour instead of
            // the grey used for the other closed states.
            if (orderStatus == 12) return "#387CF9";
            /*状态(0-待支付，1-待接单，2-司机已接单，3-司机已到达，4-订单已完成, 10-已取消，11-支付超时, 12-异常订单)*/
            return orderStatus == 0 ? "#FF4900" :
                    orderStatus == 1 ? "#09DCBB" :
                            orderStatus == 2 ? "#09DCBB" :
                                    orderStatus == 3 ? "#09DCBB" :
                                            orderStatus == 4||orderStatus==10||orderStatus==11 ? "#808080" : "";
        }else{
        return "#387CF9";
        }
    }

    public void setOrderStatusName(String orderStatusName) {
        this.orderStatusName = orderStatusName;
    }

    public Long getOrderType() {
        return orderType;
    }

    public void setOrderType(Long orderType) {
        this.orderType = orderType;
    }

    /**
     * Same 0 to 8 mapping as OrderDetailsVo.getOrderTypeName; an unknown code gives an empty
     * string.
     */
    public String getOrderTypeName(){
        /* 订单类型(0-拖车，1-吊车，2-加油车，3-电源车，4-救护车, 5-推土机, 6-抽水机, 7-直升机, 8-无人机	)*/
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
     * Falls back to "#1a1a1a" rather than an empty string, so a row with an unknown type still
     * gets a background.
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

    public void setOrderTypeName(String orderTypeName) {
        this.orderTypeName = orderTypeName;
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

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public long getComplaintStatus() {
        return complaintStatus;
    }

    /**
     * Values -1 to 4 map to labels and anything else gives an empty string; the default 0 yields
     * the label for a complaint not yet appealed.
     */
    public String getComplaintStatusName(){
        return complaintStatus==-1?"未投诉":
                complaintStatus==0?"投诉未申诉":
                        complaintStatus==1?"司机申诉":
                                complaintStatus==2?"用户撤销投诉":
                                        complaintStatus==3?"用户拒绝":
                                                complaintStatus==4?"平台介入":"";
    }

    public void setComplaintStatus(long complaintStatus) {
        this.complaintStatus = complaintStatus;
    }

    public String getUserPhone() {
        return Null.compatNullValue(userPhone);
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getDriverPhone() {
        return Null.compatNullValue(driverPhone);
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public void setDriverPoint(GeoPoint driverPoint) {
        this.driverPoint = driverPoint;
    }

    public GeoPoint getDriverPoint() {
        return driverPoint;
    }

    /**
     * Returns the raw field, unlike OrderDetailsVo.getRefundMoney; getOrderStatusName tests this
     * value with Null.isNull to choose the refund label.
     */
    public Double getRefundMoney() {
        return refundMoney;
    }

    public void setRefundMoney(Double refundMoney) {
        this.refundMoney = refundMoney;
    }

    public Double getDriverMoney() {
        return driverMoney;
    }

    public void setDriverMoney(Double driverMoney) {
        this.driverMoney = driverMoney;
    }
}
