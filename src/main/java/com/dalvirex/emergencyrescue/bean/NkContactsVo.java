/*
 * Describes one family contact on the user side: the contact's own id and the id of the linked
 * contacts row, name, phone and relationship text, authorization and location-sharing flags with
 * the share time, and the side the contact belongs to. The flags are nullable Longs holding 0 or 1
 * per the field notes. Every accessor returns or stores its field without checks.
 */
package com.dalvirex.emergencyrescue.bean;

/**
 * 用户端 获取家人联系人信息
 */
public class NkContactsVo {
    /**
     *des:对应联系人表ID
     */
    private Long dataId;
    /**
     *des:家人联系人ID
     */
    private Long id;
    /**
     *des:是否授权,
     0 否，1是
     */
    private Long isEmpower;
    /**
     *des:是否分享定位
     0 否，1是
     */
    private Long isShare;
    /**
     *des:姓名
     */
    private String name;
    /**
     *des:电话
     */
    private String phone;
    /**
     *des:关系
     */
    private String relationship;
    /**
     *des:分享授权时间
     */
    private String shareTime;
    /**
     *des:所属端  1 用户端 2 司机端
     */
    private Long userType;

    public Long getDataId() {
        return dataId;
    }

    public void setDataId(Long dataId) {
        this.dataId = dataId;
    }

    public Long getid() {
        return id;
    }

    public void setid(Long id) {
        this.id = id;
    }

    /**
     * isEmpower and isShare are separate flags, and nothing here makes sharing depend on
     * authorization.
     */
    public Long getIsEmpower() {
        return isEmpower;
    }

    public void setIsEmpower(Long isEmpower) {
        this.isEmpower = isEmpower;
    }

    public Long getIsShare() {
        return isShare;
    }

    public void setIsShare(Long isShare) {
        this.isShare = isShare;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRelationship() {
        return relationship;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public String getShareTime() {
        return shareTime;
    }

    public void setShareTime(String shareTime) {
        this.shareTime = shareTime;
    }

    /**
     * userType follows the field note, 1 for the user side and 2 for the driver side, and is not
     * validated on set.
     */
    public Long getUserType() {
        return userType;
    }

    public void setUserType(Long userType) {
        this.userType = userType;
    }
}
