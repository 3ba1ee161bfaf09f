/*
 * Carries one pending order for display: its ids, creation time, status and type codes, a start
 * site and a destination, each as text and as a GeoPoint, and a distance. Apart from
 * getOrderTypeName, every method is a plain getter or setter, and every field starts null.
 */
package com.dalvirex.emergencyrescue.bean;

public class PendingOrderVo {
    private String createTime;
    private String destination;
    private GeoPoint destinationPosition;
    private Double distance;
    private Long id;
    private String orderSn;
    private Long orderStatus;
    /**
     * Numeric type code read by getOrderTypeName, where only the values 0 through 8 have a name.
     */
    private Long orderType;
    private String site;
    private GeoPoint sitePosition;
    private Long userId;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public Long getid() {
        return id;
    }

    public void setid(Long id) {
        this.id = id;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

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
     * Walks a chain of comparisons that maps codes 0 through 8 to fixed display names, so code 2
     * gives the third name, and returns an empty string for any other code. Each comparison
     * unboxes orderType, so calling this before setOrderType throws NullPointerException.
     */
    public String getOrderTypeName(){
        return orderType==0?"拖车":orderType==1?"吊车":orderType==2?"加油车":orderType==3?"电源车":orderType==4?"救护车":orderType==5?"推土机":orderType==6?"抽水机":orderType==7?"直升机":orderType==8?"无人机":"";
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
}
