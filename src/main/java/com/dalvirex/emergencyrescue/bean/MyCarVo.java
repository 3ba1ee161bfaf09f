/*
 * Describes one of the user's cars: licence plate, series id, name and logo, a new-energy flag and
 * a power type code. Accessors return fields unchanged, except getPowerTypeName, which turns the
 * code into a label.
 */
package com.dalvirex.emergencyrescue.bean;

import com.dalvirex.emergencyrescue.utils.Null;

/**
 * 用户端 --我的车辆信息
 */
public class MyCarVo {
    /**
     *des:是否是新能源
     0 否 1是
     */
    private int isNewEnergy;
    /**
     *des:车牌号
     */
    private String carLicense;
    /**
     *des:车系
     */
    private Long carSeriesId;
    /**
     *des:车系logo
     */
    private String carSeriesLogo;
    /**
     *des:车系名称
     */
    private String carSeriesName;
    /**
     *des:id
     */
    private Long id;
    /**
     *des:能源类型
     0 汽油，1 柴油 2 油电混动 3 电动
     */
    private Long powerType;

    /**
     * isNewEnergy is a primitive int, so a value that was never set reads as 0, the "no" case of
     * the field note, while the other numeric fields are nullable Longs.
     */
    public int getIsNewEnergy() {
        return isNewEnergy;
    }

    public void setIsNewEnergy(int isNewEnergy) {
        this.isNewEnergy = isNewEnergy;
    }

    public String getCarLicense() {
        return carLicense;
    }

    public void setCarLicense(String carLicense) {
        this.carLicense = carLicense;
    }

    public Long getCarSeriesId() {
        return carSeriesId;
    }

    public void setCarSeriesId(Long carSeriesId) {
        this.carSeriesId = carSeriesId;
    }

    public String getCarSeriesLogo() {
        return carSeriesLogo;
    }

    public void setCarSeriesLogo(String carSeriesLogo) {
        this.carSeriesLogo = carSeriesLogo;
    }

    public String getCarSeriesName() {
        return carSeriesName;
    }

    public void setCarSeriesName(String carSeriesName) {
        this.carSeriesName = carSeriesName;
    }

    public Long getid() {
        return id;
    }

    public void setid(Long id) {
        this.id = id;
    }

    public Long getPowerType() {
        return powerType;
    }

    /**
     * 0 汽油，1 柴油 2 油电混动 3 电动
     */
    public String getPowerTypeName() {
        // A powerType that Null.isNull reports as missing returns "" before the comparisons unbox
        // the Long.
        if(Null.isNull(powerType)){
            return "";
        }
        // Code 0 gives 汽油, 1 gives 柴油, 2 gives 油电混动 and 3 gives 电动; anything else, such as 4,
        // leaves the empty string.
        String s ="";
        if(powerType == 0){
            s= "汽油";
        } else if(powerType == 1){
            s= "柴油";
        } else if(powerType == 2){
            s= "油电混动";
        } else if(powerType == 3){
            s= "电动";
        }
        return s;
    }

    public void setPowerType(Long powerType) {
        this.powerType = powerType;
    }
}
