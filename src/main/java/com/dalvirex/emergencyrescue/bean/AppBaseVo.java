/*
 * Carries application settings as strings: version, download link, review flag and forced-update
 * flag for two Android apps, version and review flag for iOS, plus a service telephone, single max
 * and min money amounts and a cancellation rate. Each field has a plain accessor pair. The only
 * logic is the default that the cancellation-rate getter supplies. Every value stays a String, so
 * callers parse numbers or flags themselves.
 */
package com.dalvirex.emergencyrescue.bean;

import com.dalvirex.emergencyrescue.utils.Null;

public class AppBaseVo {

    /**
     * All fields start null and stay null until set; only getCancellationMoneyRate substitutes a
     * value for an empty one.
     */
    private String androidDownloadUrl;
    private String androidIsExamine;
    private String androidIsForceUpdates;
    private String androidVersion;
    private String cancellationMoneyRate;
    private String driverAndroidDownloadUrl;
    private String driverAndroidIsExamine;
    private String driverAndroidIsForceUpdates;
    private String driverAndroidVersion;
    private String iosIsExamine;
    private String iosVersion;
    private String serviceTelephone;
    /**
     * Kept as text like the other amounts, so comparing max to min needs parsing first; as
     * strings, "100" sorts before "20".
     */
    private String singleMaxMoney;
    private String singleMinMoney;

    public String getAndroidDownloadUrl() {
        return androidDownloadUrl;
    }

    public void setAndroidDownloadUrl(String androidDownloadUrl) {
        this.androidDownloadUrl = androidDownloadUrl;
    }

    public String getAndroidIsExamine() {
        return androidIsExamine;
    }

    public void setAndroidIsExamine(String androidIsExamine) {
        this.androidIsExamine = androidIsExamine;
    }

    public String getAndroidIsForceUpdates() {
        return androidIsForceUpdates;
    }

    public void setAndroidIsForceUpdates(String androidIsForceUpdates) {
        this.androidIsForceUpdates = androidIsForceUpdates;
    }

    public String getAndroidVersion() {
        return androidVersion;
    }

    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }


    /**
     * The driver fields mirror the first four Android fields one for one, giving each Android app
     * its own version, link and flags.
     */
    public String getDriverAndroidDownloadUrl() {
        return driverAndroidDownloadUrl;
    }

    public void setDriverAndroidDownloadUrl(String driverAndroidDownloadUrl) {
        this.driverAndroidDownloadUrl = driverAndroidDownloadUrl;
    }

    public String getDriverAndroidIsExamine() {
        return driverAndroidIsExamine;
    }

    public void setDriverAndroidIsExamine(String driverAndroidIsExamine) {
        this.driverAndroidIsExamine = driverAndroidIsExamine;
    }

    public String getDriverAndroidIsForceUpdates() {
        return driverAndroidIsForceUpdates;
    }

    public void setDriverAndroidIsForceUpdates(String driverAndroidIsForceUpdates) {
        this.driverAndroidIsForceUpdates = driverAndroidIsForceUpdates;
    }

    public String getDriverAndroidVersion() {
        return driverAndroidVersion;
    }

    public void setDriverAndroidVersion(String driverAndroidVersion) {
        this.driverAndroidVersion = driverAndroidVersion;
    }

    public String getIosIsExamine() {
        return iosIsExamine;
    }

    public void setIosIsExamine(String iosIsExamine) {
        this.iosIsExamine = iosIsExamine;
    }

    public String getIosVersion() {
        return iosVersion;
    }

    public void setIosVersion(String iosVersion) {
        this.iosVersion = iosVersion;
    }

    public String getServiceTelephone() {
        return serviceTelephone;
    }

    public void setServiceTelephone(String serviceTelephone) {
        this.serviceTelephone = serviceTelephone;
    }

    public String getSingleMaxMoney() {
        return singleMaxMoney;
    }

    public void setSingleMaxMoney(String singleMaxMoney) {
        this.singleMaxMoney = singleMaxMoney;
    }

    public String getSingleMinMoney() {
        return singleMinMoney;
    }

    public void setSingleMinMoney(String singleMinMoney) {
        this.singleMinMoney = singleMinMoney;
    }

    public String getCancellationMoneyRate() {
        // Falls back to "50" whenever Null.isNull flags the stored rate, so a null field reads as
        // "50" while a stored "30" reads as "30". The setter stores raw input, so the field and
        // the getter's result can differ.
        return Null.isNull(cancellationMoneyRate)?"50":cancellationMoneyRate;
    }

    public void setCancellationMoneyRate(String cancellationMoneyRate) {
        this.cancellationMoneyRate = cancellationMoneyRate;
    }


}
