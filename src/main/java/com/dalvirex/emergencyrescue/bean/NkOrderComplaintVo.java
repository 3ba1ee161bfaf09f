/*
 * A complaint on an order and the driver's appeal: the user's and the driver's text and images,
 * the platform's result, and a status code.
 */
package com.dalvirex.emergencyrescue.bean;

/**
 * 订单的投诉与申诉
 */
public class NkOrderComplaintVo {
    /**
     *des:投诉的用户，为空时没有用户投诉内容
     */
    private Long userId;
    private String userContent;
    /**
     *des:用户图片，多张以分隔符拼接
     */
    private String userImage;
    private String driverContent;
    private String driverImage;
    /**
     *des:平台处理结果
     */
    private String result;
    //0投诉未申诉，1司机申诉，2用户撤销投诉，3用户拒绝，4平台介入
    private Long status;

    /**
     * status is a boxed Long, so unboxing a null status throws; check it for null before comparing
     * it with the codes.
     */
    public Long getUserId() {
        return userId;
    }

    public String getUserContent() {
        return userContent;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getDriverContent() {
        return driverContent;
    }

    public String getDriverImage() {
        return driverImage;
    }

    public String getResult() {
        return result;
    }

    public Long getStatus() {
        return status;
    }
}
