/*
 * Holds an order's price breakdown: four components (additional, foundation, other and
 * personality), each a Double amount paired with a String, plus a total. The class only stores
 * values through plain getters and setters and computes nothing. Whoever builds it must set every
 * part, total included, separately.
 */
package com.dalvirex.emergencyrescue.bean;

public class OrderPriceVo {
    /**
     * Each price is a boxed Double that stays null until its setter runs, so a caller that unboxes
     * it or does arithmetic with it must handle null first.
     */
    private Double additionalPrice;
    private String additionalStr;
    private Double foundationPrice;
    private String foundationStr;
    private Double otherPrice;
    private String otherStr;
    private Double personalityPrice;
    private String personalityStr;
    /**
     * Stored exactly as given; the class does not check it against the sum of the four component
     * prices.
     */
    private Double totalPrice;

    public Double getAdditionalPrice() {
        return additionalPrice;
    }

    public void setAdditionalPrice(Double additionalPrice) {
        this.additionalPrice = additionalPrice;
    }

    public String getAdditionalStr() {
        return additionalStr;
    }

    public void setAdditionalStr(String additionalStr) {
        this.additionalStr = additionalStr;
    }

    public Double getFoundationPrice() {
        return foundationPrice;
    }

    public void setFoundationPrice(Double foundationPrice) {
        this.foundationPrice = foundationPrice;
    }

    public String getFoundationStr() {
        return foundationStr;
    }

    public void setFoundationStr(String foundationStr) {
        this.foundationStr = foundationStr;
    }

    public Double getPersonalityPrice() {
        return personalityPrice;
    }

    public void setPersonalityPrice(Double personalityPrice) {
        this.personalityPrice = personalityPrice;
    }

    public String getPersonalityStr() {
        return personalityStr;
    }

    public void setPersonalityStr(String personalityStr) {
        this.personalityStr = personalityStr;
    }

    public Double getOtherPrice() {
        return otherPrice;
    }

    public void setOtherPrice(Double otherPrice) {
        this.otherPrice = otherPrice;
    }

    public String getOtherStr() {
        return otherStr;
    }

    public void setOtherStr(String otherStr) {
        this.otherStr = otherStr;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }
}
