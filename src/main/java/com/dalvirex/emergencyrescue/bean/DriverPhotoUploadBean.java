/*
 * Describes one photo slot on the driver's local photo form: a title plus either a drawable
 * resource id or a source string, along with two boolean flags.
 */
package com.dalvirex.emergencyrescue.bean;

/**
 * 司机仿新建 本地照片bean
 */
public class DriverPhotoUploadBean {

    //图片资源id
    private Integer resId;
    //图片标题
    private String title;
    //是否有上传标志
    private boolean isMark;
    //是否有资源
    private boolean isSelf;
    private String src;

    public DriverPhotoUploadBean() {
    }
    /**
     * Builds a slot from a resource id, leaving src null.
     */
    public DriverPhotoUploadBean(Integer resId, String title, boolean isMark, boolean isSelf) {
        this.resId = resId;
        this.title = title;
        this.isMark = isMark;
        this.isSelf = isSelf;
    }
    /**
     * Builds a slot from a source string, leaving resId null. Note that src comes before title
     * here, the reverse of the other constructor's order.
     */
    public DriverPhotoUploadBean( String src,String title, boolean isMark, boolean isSelf) {
        this.src = src;
        this.title = title;
        this.isMark = isMark;
        this.isSelf = isSelf;
    }

    public Integer getResId() {
        return resId;
    }

    public void setResId(Integer resId) {
        this.resId = resId;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    /**
     * The isMark field is exposed as the boolean property mark through isMark and setMark, and
     * isSelf likewise becomes self.
     */
    public boolean isMark() {
        return isMark;
    }

    public void setMark(boolean mark) {
        isMark = mark;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelf() {
        return isSelf;
    }

    public void setSelf(boolean self) {
        isSelf = self;
    }
}
