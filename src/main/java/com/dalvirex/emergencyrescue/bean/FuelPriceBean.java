/*
 * Carries one fuel price entry: the price and the grade kept as strings, a numeric fuel type (1
 * petrol or 2 diesel, per the field note) and a lookup key. The accessors do no conversion.
 */
package com.dalvirex.emergencyrescue.bean;

/**
 * 油价
 */
public class FuelPriceBean {


    /**
     *des:当前时间油价
     */
    private String fuelPrice;
    /**
     *des:当前油号
     */
    private String fuelRoz;
    /**
     *des:油价类型
     * 1 汽油 2 柴油
     */
    private Long fuelType;
    /**
     *des:key 3#柴油/0#柴油	92#汽油/93#汽油/95#汽油/97#汽油
     */
    private String priceKey;

    public String getFuelPrice() {
        return fuelPrice;
    }

    public void setFuelPrice(String fuelPrice) {
        this.fuelPrice = fuelPrice;
    }

    public String getFuelRoz() {
        return fuelRoz;
    }

    public void setFuelRoz(String fuelRoz) {
        this.fuelRoz = fuelRoz;
    }

    /**
     * fuelType is not checked against 1 or 2, so any Long received is kept as is.
     */
    public Long getFuelType() {
        return fuelType;
    }

    public void setFuelType(Long fuelType) {
        this.fuelType = fuelType;
    }

    public String getPriceKey() {
        return priceKey;
    }

    public void setPriceKey(String priceKey) {
        this.priceKey = priceKey;
    }
}
