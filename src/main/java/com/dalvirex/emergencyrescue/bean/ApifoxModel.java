/*
 * Holds one vehicle record as plain fields (photo strings, licence data, numeric codes and a
 * review status) and turns the stored codes into display labels. Three private lists, built per
 * instance, map a numeric string code to an entry by list position. The *Value getters parse the
 * code and index into the matching list, while getCarTypeName maps the Long code through a chain
 * of comparisons. Setters only store, and no conversion happens until a label getter is called, so
 * a bad code surfaces at read time rather than when it is set.
 */
package com.dalvirex.emergencyrescue.bean;

import com.dalvirex.emergencyrescue.utils.Null;

import java.util.ArrayList;
import java.util.Arrays;

public class ApifoxModel {

    private String carBehind;//车尾照片
    private String carFrame;//车辆识别代号/车架号照片
    private String carFront;//车前面照片
    private String carFrontPeople;//车前方人合照
    private String carLicense;//车牌号
    private String carLicenseColor;//车牌颜色 0蓝牌1黄牌
    private String carSide;//车侧面照片
    private Long carType;//车辆种类 0拖车1吊车2加油车3电源车4救护车5推土机6抽水机7直升机8无人机
    private Long craneCarLifting;//吊车 吊车举升重量
    private Long id;//id
    private Long isEtc;//是否安装ETC 0否1是
    private Long isNewEnergy;//是否新能源 0否1是
    private String jiaShiFront;//驾驶证正面照片
    private String jiaShiOpposite;//驾驶证反面照片
    private Long powerType;//动力类型
    private String trailerCarClassification;//挂车车型大类0斜板1落地板2厢式车3两位板4大板整车
    private String trailerCarType;//挂车车辆类型
    private String xingShiFront;//行驶证正面照片
    private String xingShiOpposite;//行驶证反面照片
    private String yingYunImage;//营运证照片
    private String failureReason;//审核失败原因
    /**
     * Starts at -1 rather than null, so getStatus returns a non-null Long even when no status has
     * been set.
     */
    private Long status=-1L;//状态

    /**
     * Lookup table for trailerCarClassification, where the code string is used as a list index.
     * Each entry must sit at the position equal to its number, so inserting or reordering entries
     * shifts every label after it. Wrapping Arrays.asList in an ArrayList gives each instance its
     * own resizable copy.
     */
    private ArrayList<RadioBean> vehicleModeList=new ArrayList<>(
            Arrays.asList(
                    new RadioBean(0,"斜板"),
                    new RadioBean(1,"落地板"),
                    new RadioBean(2,"厢式车"),
                    new RadioBean(3,"两位板"),
                    new RadioBean(4,"大板整车")
            )
    );


    /**
     * Lookup table read by getTrailerCarTypeValue; valid codes are "0" to "7", matching the list
     * positions.
     */
    private ArrayList<RadioBean> typeAllList=new ArrayList<>(
            Arrays.asList(
                    new RadioBean(0,"三顿"),
                    new RadioBean(1,"五吨"),
                    new RadioBean(2,"八吨"),
                    new RadioBean(3,"上下位"),
                    new RadioBean(4,"前后位"),
                    new RadioBean(5,"平头半挂"),
                    new RadioBean(6,"尖头半挂"),
                    new RadioBean(7,"中置轴")
            )
    );

    /**
     * These entries carry no explicit number, so a code means only a position: "0" selects the
     * first entry and "1" the second.
     */
    private ArrayList<RadioBean> colorList1=new ArrayList<>(
            Arrays.asList(
                    new RadioBean("蓝牌"),
                    new RadioBean("黄牌")
            )
    );

    public String getCarBehind() {
        return carBehind;
    }

    public void setCarBehind(String carBehind) {
        this.carBehind = carBehind;
    }

    public String getCarFrame() {
        return carFrame;
    }

    public void setCarFrame(String carFrame) {
        this.carFrame = carFrame;
    }

    public String getCarFront() {
        return carFront;
    }

    public void setCarFront(String carFront) {
        this.carFront = carFront;
    }

    public String getCarFrontPeople() {
        return carFrontPeople;
    }

    public void setCarFrontPeople(String carFrontPeople) {
        this.carFrontPeople = carFrontPeople;
    }

    public String getCarLicense() {
        return carLicense;
    }

    public void setCarLicense(String carLicense) {
        this.carLicense = carLicense;
    }

    public String getCarLicenseColor() {
        return carLicenseColor;
    }

    public void setCarLicenseColor(String carLicenseColor) {
        this.carLicenseColor = carLicenseColor;
    }

    public String getCarSide() {
        return carSide;
    }

    public void setCarSide(String carSide) {
        this.carSide = carSide;
    }

    public Long getCarType() {
        return carType;
    }

    public void setCarType(Long carType) {
        this.carType = carType;
    }
    /**
     * Compares the unboxed carType against 0 to 8 in order and returns the matching label, so 4
     * gives 救护车 and any other number gives "". carType must be non-null, because each == unboxes
     * the Long.
     */
    public String getCarTypeName() {
        return carType==0? "拖车" :
                carType==1? "吊车" :
                        carType==2? "加油车" :
                                carType==3? "电源车" :
                                        carType==4? "救护车" :
                                                carType==5? "推土机" :
                                                        carType==6? "抽水机" :
                                                                carType==7? "直升机" :
                                                                        carType==8? "无人机" : "";
    }

    public Long getCraneCarLifting() {
        return craneCarLifting;
    }

    public void setCraneCarLifting(Long craneCarLifting) {
        this.craneCarLifting = craneCarLifting;
    }

    public Long getid() {
        return id;
    }

    public void setid(Long id) {
        this.id = id;
    }

    public Long getIsEtc() {
        return isEtc;
    }

    public void setIsEtc(Long isEtc) {
        this.isEtc = isEtc;
    }

    public Long getIsNewEnergy() {
        return isNewEnergy;
    }

    public void setIsNewEnergy(Long isNewEnergy) {
        this.isNewEnergy = isNewEnergy;
    }

    public String getJiaShiFront() {
        return jiaShiFront;
    }

    public void setJiaShiFront(String jiaShiFront) {
        this.jiaShiFront = jiaShiFront;
    }

    public String getJiaShiOpposite() {
        return jiaShiOpposite;
    }

    public void setJiaShiOpposite(String jiaShiOpposite) {
        this.jiaShiOpposite = jiaShiOpposite;
    }

    public Long getPowerType() {
        return powerType;
    }

    public void setPowerType(Long powerType) {
        this.powerType = powerType;
    }

    /**
     * Returns "" when Null.isNull flags the code. Otherwise it parses the code as a decimal index
     * into vehicleModeList: "2" → get(2) → the entry built as (2,"厢式车"), whose getValue() is
     * returned. A non-numeric code throws NumberFormatException, and one outside 0–4 throws
     * IndexOutOfBoundsException.
     */
    public String getTrailerCarClassificationValue() {
        if(Null.isNull(trailerCarClassification)){
            return "";
        }
        return vehicleModeList.get(Integer.parseInt(trailerCarClassification)).getValue();
    }

    /**
     * Same steps against typeAllList, so "5" picks the entry built as (5,"平头半挂"); codes must lie
     * in 0–7.
     */
    public String getTrailerCarTypeValue() {
        if(Null.isNull(trailerCarType)){
            return "";
        }
        return typeAllList.get(Integer.parseInt(trailerCarType)).getValue();
    }

    /**
     * Indexes colorList1 by the parsed code, so "1" returns the second entry's value; only "0" and
     * "1" are in range.
     */
    public String getCarLicenseColorValue() {
        if(Null.isNull(carLicenseColor)){
            return "";
        }
        return colorList1.get(Integer.parseInt(carLicenseColor)).getValue();
    }

    public String getTrailerCarClassification() {
        return trailerCarClassification;
    }

    public void setTrailerCarClassification(String trailerCarClassification) {
        this.trailerCarClassification = trailerCarClassification;
    }

    public String getTrailerCarType() {
        return trailerCarType;
    }

    public void setTrailerCarType(String trailerCarType) {
        this.trailerCarType = trailerCarType;
    }

    public String getXingShiFront() {
        return xingShiFront;
    }

    public void setXingShiFront(String xingShiFront) {
        this.xingShiFront = xingShiFront;
    }

    public String getXingShiOpposite() {
        return xingShiOpposite;
    }

    public void setXingShiOpposite(String xingShiOpposite) {
        this.xingShiOpposite = xingShiOpposite;
    }

    public String getYingYunImage() {
        return yingYunImage;
    }

    public void setYingYunImage(String yingYunImage) {
        this.yingYunImage = yingYunImage;
    }

    public Long getStatus() {
        return status;
    }

    public void setStatus(Long status) {
        this.status = status;
    }

    public String getFailureReason() {
        return failureReason;
    }

    public void setFailureReason(String failureReason) {
        this.failureReason = failureReason;
    }

    /**
     * Prints the raw stored codes, not their labels, so carLicenseColor and carType appear as
     * numbers.
     */
    @Override
    public String toString() {
        return "ApifoxModel{" +
                "carBehind='" + carBehind + '\'' +
                ", carFrame='" + carFrame + '\'' +
                ", carFront='" + carFront + '\'' +
                ", carFrontPeople='" + carFrontPeople + '\'' +
                ", carLicense='" + carLicense + '\'' +
                ", carLicenseColor='" + carLicenseColor + '\'' +
                ", carSide='" + carSide + '\'' +
                ", carType=" + carType +
                ", craneCarLifting=" + craneCarLifting +
                ", id=" + id +
                ", isEtc=" + isEtc +
                ", isNewEnergy=" + isNewEnergy +
                ", jiaShiFront='" + jiaShiFront + '\'' +
                ", jiaShiOpposite='" + jiaShiOpposite + '\'' +
                ", powerType=" + powerType +
                ", trailerCarClassification='" + trailerCarClassification + '\'' +
                ", trailerCarType='" + trailerCarType + '\'' +
                ", xingShiFront='" + xingShiFront + '\'' +
                ", xingShiOpposite='" + xingShiOpposite + '\'' +
                ", yingYunImage='" + yingYunImage + '\'' +
                '}';
    }
}
