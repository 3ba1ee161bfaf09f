/*
 * Holds a vehicle detail record (licence, series, type codes, emission, fuel use, dimensions and
 * weights) as boxed fields with one getter and one setter each and no derived values. Unlike
 * CarDetailInfo, the size and weight fields are Double and the codes are Long. A missing value
 * therefore reads as null and must be checked before unboxing.
 */
package com.dalvirex.emergencyrescue.bean;

/**
 * 车辆详情
 */
public class CarDetailsVo {

    private String axlesNum;
    private String carLicense;
    /**
     * Kept as a raw String code; this class has no lookup that turns it into a label, unlike
     * ApifoxModel.
     */
    private String carLicenseColor;
    private String carSeriesId;
    private String carSeriesName;
    private Long carType;
    private String emission;
    /**
     * Dimensions and weights are Double, so copying them into CarDetailInfo's int fields needs a
     * null check and a narrowing cast that drops fractions, turning 4.2 into 4.
     */
    private Double height;
    private Long id;
    /**
     * isEtc and isNewEnergy are Long flags, not Boolean, so callers compare them against numbers,
     * and null means unset.
     */
    private Long isEtc;
    private Long isNewEnergy;
    private Double length;
    private Double loads;
    private String oilUes;
    private Long powerType;
    private Double totalWeight;
    /**
     * A Long code with no label mapping in this class; callers must interpret the number
     * themselves.
     */
    private Long truckType;
    private String truckUse;
    private Double width;

    public String getAxlesNum() {
        return axlesNum;
    }

    public void setAxlesNum(String axlesNum) {
        this.axlesNum = axlesNum;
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

    public String getCarSeriesId() {
        return carSeriesId;
    }

    public void setCarSeriesId(String carSeriesId) {
        this.carSeriesId = carSeriesId;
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

    public String getEmission() {
        return emission;
    }

    public void setEmission(String emission) {
        this.emission = emission;
    }

    public Double getHeight() {
        return height;
    }

    public void setHeight(Double height) {
        this.height = height;
    }

    /**
     * The accessors use a lower-case id (getid/setid), the same pattern ApifoxModel uses.
     */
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

    public Double getLength() {
        return length;
    }

    public void setLength(Double length) {
        this.length = length;
    }

    public Double getLoads() {
        return loads;
    }

    public void setLoads(Double loads) {
        this.loads = loads;
    }

    public String getOilUes() {
        return oilUes;
    }

    public void setOilUes(String oilUes) {
        this.oilUes = oilUes;
    }

    public Long getPowerType() {
        return powerType;
    }

    public void setPowerType(Long powerType) {
        this.powerType = powerType;
    }

    public Double getTotalWeight() {
        return totalWeight;
    }

    public void setTotalWeight(Double totalWeight) {
        this.totalWeight = totalWeight;
    }


    public String getTruckUse() {
        return truckUse;
    }

    public void setTruckUse(String truckUse) {
        this.truckUse = truckUse;
    }

    public Double getWidth() {
        return width;
    }

    public void setWidth(Double width) {
        this.width = width;
    }

    public Long getTruckType() {
        return truckType;
    }

    public void setTruckType(Long truckType) {
        this.truckType = truckType;
    }


}
