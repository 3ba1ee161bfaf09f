/*
 * Holds one order's details for the driver side and turns its numeric codes into display labels.
 * Most accessors store and return fields unchanged, but the getters for describesImage,
 * driverImage, isTraction and refundMoney pass the stored value through Null helper methods first.
 * getCarTypeName, getOrderTypeName and the two status-name methods map codes to Chinese labels
 * through if-else chains, returning an empty string for codes they do not list. getOrderStatusName
 * chooses between its own user-side wording and the driver-side wording of
 * getDriverOrderStatusName depending on Common.isUser().
 */
package com.dalvirex.emergencyrescue.bean;

import com.dalvirex.emergencyrescue.common.Common;
import com.dalvirex.emergencyrescue.utils.Null;

/**
 * 司机端 获取 订单详情对象
 */
public class DriverOrderDetailsVo {
    /**
     *des:司机加价
     */
    private Double additionalPrice;
    /**
     *des:车牌
     */
    private String carLicense;
    /**
     *des:车系
     */
    private Long carSeries;
    /**
     *des:车系 名称
     */
    private String carSeriesName;
    /**
     *des:车型
     */
    private Long carType;
    /**
     *des:创建时间
     */
    private String createTime;
    /**
     *des:描述
     */
    private String describes;
    /**
     *des:描述图
     */
    private String describesImage;
    /**
     *des:目的地
     */
    private String destination;
    /**
     *des:目的地所在经纬度
     */
    private GeoPoint destinationPosition;
    /**
     *des:接单司机
     */
    private Long driverId;
    /**
     *des:当前司机头像
     */
    private String driverImage;
    /**
     *des:基础价格
     */
    private Double foundationPrice;
    /**
     *des:订单 ID
     */
    private Long id;
    /**
     *des:是否投诉
     */
    private Long isComplaint;
    /**
     *des:否，是 被拖频率
     */
    private Long isTraction;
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
     *des:其他费用
     */
    private Double otherPrice;
    /**
     *des:支付类型
     0 连连,
     1 支付宝
     */
    private Long payType;
    /**
     *des:个性化价格
     */
    private Double personalityPrice;
    /**
     *des:联系电话
     */
    private String phone;
    /**
     *des:接单时间
     */
    private String receivingTime;
    /**
     *des:退款金额
     */
    private Double refundMoney;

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
     *des:用户/创建者---用户端的头像
     */
    private String userHeadImage;
    /**
     *des:用户/创建者
     */
    private Long userId;
    /**
     *des:抬头名称（用户）
     */
    private String userName;
    /**
     *des:个性化备注
     */
    private String personalityStr;
    /**
     *des:基础备注
     */
    private String foundationStr;
    /**
     *des:附加备注
     */
    private String additionalStr;
    /**
     *des:其他备注
     */
    private String otherStr;

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    /**
     * 应收
     */
    private Double driverMoney;

    public Double getAdditionalPrice() {
        return additionalPrice;
    }

    public void setAdditionalPrice(Double additionalPrice) {
        this.additionalPrice = additionalPrice;
    }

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
     * 0小轿车 1货车 2摩托车
     */
    public String getCarTypeName() {
        // A carType that Null.isNull reports as missing returns an empty string here, before the
        // comparisons below unbox the Long.
        if(Null.isNull(carType)){
            return "";
        }
        // Code 0 gives 小客车, 1 gives 货车 and 2 gives 摩托车; any other code leaves s empty, so carType
        // 5, for example, yields "".
        String s ="";
        if(carType == 0){
            s="小客车";
        }else if(carType == 1){
            s="货车";
        }else if(carType == 2){
            s="摩托车";
        }
        return s;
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
        // describesImage is read through Null.compatNullValue rather than returned raw, so this
        // getter can give back something other than what the setter stored.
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

    public Long getDriverId() {
        return driverId;
    }

    public void setDriverId(Long driverId) {
        this.driverId = driverId;
    }

    public Double getFoundationPrice() {
        return foundationPrice;
    }

    public void setFoundationPrice(Double foundationPrice) {
        this.foundationPrice = foundationPrice;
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
        // isTraction is read through Null.compatNullNumberLong, unlike the other Long codes in
        // this class, which are returned exactly as stored.
        return Null.compatNullNumberLong(isTraction);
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
     * The label depends on which side the app runs as. When Common.isUser() is true the chain
     * below uses user-facing wording; otherwise the call falls through to
     * getDriverOrderStatusName. The two sets differ only for codes 2, 3 and 10; status 10, for
     * example, reads 订单已取消 for a user and 用户已取消 for a driver.
     */
    public String getOrderStatusName() {
        if(Common.isUser()){
            //0 待支付 1 待接单 2 已接单 3 到达现场 4 完结 10 已取消 11 支付超时 12 异常订单
            String s="";
            // Each comparison unboxes orderStatus, so a null value throws NullPointerException at
            // the first test. Codes not listed, such as 5 to 9 or anything above 12, return an
            // empty string.
            if(orderStatus == 0){
                s="待支付";
            }else if(orderStatus == 1){
                s="待接单";
            }else if(orderStatus == 2){
                s="司机已接单";
            }else if(orderStatus == 3){
                s="司机已到达救援地";
            }else if(orderStatus == 4){
                s="订单已完成";
            }else if(orderStatus == 10){
                s="订单已取消";
            }else if(orderStatus == 11){
                s="支付超时";
            }else if(orderStatus == 12){
                s="异常订单";
            }
            return s;
        }
        return getDriverOrderStatusName();
    }

    /**
     * Gives the driver-side labels and also serves as the fallback of getOrderStatusName. The
     * wording drops the 司机 prefix used on the user side and reports code 10 as 用户已取消.
     */
    public String getDriverOrderStatusName() {
        //0 待支付 1 待接单 2 已接单 3 到达现场 4 完结 10 已取消 11 支付超时 12 异常订单
        String s="";
        // The same rules apply as in the user-side chain: orderStatus must be non-null, and
        // unlisted codes give "".
        if(orderStatus == 0){
            s="待支付";
        }else if(orderStatus == 1){
            s="待接单";
        }else if(orderStatus == 2){
            s="已接单";
        }else if(orderStatus == 3){
            s="已到达救援地";
        }else if(orderStatus == 4){
            s="订单已完成";
        }else if(orderStatus == 10){
            s="用户已取消";
        }else if(orderStatus == 11){
            s="支付超时";
        }else if(orderStatus == 12){
            s="异常订单";
        }
        return s;
    }

    public Long getOrderType() {
        return orderType;
    }

    public void setOrderType(Long orderType) {
        this.orderType = orderType;
    }

    /**
     * Codes 0 to 8 map, in order, to the rescue vehicle names in the note below; for example,
     * orderType 4 yields 救护车 and 9 yields "". A null orderType throws NullPointerException when it
     * is unboxed at the first comparison. MyDriverOrderListVo repeats this mapping, so a new type
     * has to be added in both places.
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

    public Double getOtherPrice() {
        return otherPrice;
    }

    public void setOtherPrice(Double otherPrice) {
        this.otherPrice = otherPrice;
    }

    public Long getPayType() {
        return payType;
    }

    public void setPayType(Long payType) {
        this.payType = payType;
    }

    public Double getPersonalityPrice() {
        return personalityPrice;
    }

    public void setPersonalityPrice(Double personalityPrice) {
        this.personalityPrice = personalityPrice;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getReceivingTime() {
        return receivingTime;
    }

    public void setReceivingTime(String receivingTime) {
        this.receivingTime = receivingTime;
    }

    public Double getRefundMoney() {
        // refundMoney is read through Null.compatNullNumberDouble, while the setter stores the raw
        // value.
        return Null.compatNullNumberDouble(refundMoney);
    }

    public void setRefundMoney(Double refundMoney) {
        this.refundMoney = refundMoney;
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

    /**
     * totalPrice is kept exactly as set. Nothing here sums foundationPrice, additionalPrice,
     * personalityPrice and otherPrice into it, so changing one of those parts does not update the
     * total.
     */
    public Double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getUserHeadImage() {
        return userHeadImage;
    }

    public void setUserHeadImage(String userHeadImage) {
        this.userHeadImage = userHeadImage;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPersonalityStr() {
        return personalityStr;
    }

    public void setPersonalityStr(String personalityStr) {
        this.personalityStr = personalityStr;
    }

    public String getFoundationStr() {
        return foundationStr;
    }

    public void setFoundationStr(String foundationStr) {
        this.foundationStr = foundationStr;
    }

    public String getAdditionalStr() {
        return additionalStr;
    }

    public void setAdditionalStr(String additionalStr) {
        this.additionalStr = additionalStr;
    }

    public String getOtherStr() {
        return otherStr;
    }

    public void setOtherStr(String otherStr) {
        this.otherStr = otherStr;
    }

    public String getDriverImage() {
        // driverImage, like describesImage, goes through Null.compatNullValue when read.
        return Null.compatNullValue(driverImage);
    }

    public void setDriverImage(String driverImage) {
        this.driverImage = driverImage;
    }

    public Double getDriverMoney() {
        // driverMoney is stored apart from totalPrice and the price parts, and no method in this
        // class derives one from another.
        return driverMoney;
    }

    public void setDriverMoney(Double driverMoney) {
        this.driverMoney = driverMoney;
    }


}
