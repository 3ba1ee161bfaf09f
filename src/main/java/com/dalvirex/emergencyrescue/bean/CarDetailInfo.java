/*
 * Holds a vehicle's total weight, load, length, width, height and axle count. Its three
 * constructors fill none, two or all of these fields.
 */
package com.dalvirex.emergencyrescue.bean;

public class CarDetailInfo {
    /**
     * The numeric fields are primitive ints, so any that are never set read as 0 rather than null.
     */
    private int totalWeight;//        ### 总重
    private int loads;//            ### 可载
    private int length;//            ### 长
    private int width;//            ### 宽
    private int height;//            ### 高
    /**
     * The axle count is stored as text, unlike the other numbers.
     */
    private String axlesNum;

    public CarDetailInfo() {

    }

    /**
     * Sets only width and height; totalWeight, loads and length stay 0, and axlesNum stays null.
     */
    public CarDetailInfo(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public CarDetailInfo(int totalWeight, int loads, int length, int width, int height, String axlesNum) {
        this.totalWeight = totalWeight;
        this.loads = loads;
        this.length = length;
        this.width = width;
        this.height = height;
        this.axlesNum = axlesNum;
    }

    public int getTotalWeight() {
        return totalWeight;
    }

    public void setTotalWeight(int totalWeight) {
        this.totalWeight = totalWeight;
    }

    public int getLoads() {
        return loads;
    }

    public void setLoads(int loads) {
        this.loads = loads;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getAxlesNum() {
        return axlesNum;
    }

    public void setAxlesNum(String axlesNum) {
        this.axlesNum = axlesNum;
    }
}
