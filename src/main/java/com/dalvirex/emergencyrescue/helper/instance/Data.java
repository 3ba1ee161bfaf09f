/*
 * Keeps one instance, created when the class loads and reached through get(), whose fields carry
 * values from one part of the app to another. Each getter returns its field as it is and each
 * setter replaces it, with no copying or checking, so an object or list passed in is the same one
 * every later reader gets. Fields start at Java defaults (null, false, 0), except adCode, and last
 * only as long as the process.
 */
package com.dalvirex.emergencyrescue.helper.instance;

import android.content.Intent;

import com.dalvirex.emergencyrescue.bean.ApifoxModel;
import com.dalvirex.emergencyrescue.bean.AppBaseVo;
import com.dalvirex.emergencyrescue.bean.GeoPoint;
import com.dalvirex.emergencyrescue.bean.NkContactsVo;
import com.dalvirex.emergencyrescue.bean.OrderDetailsVo;
import com.dalvirex.emergencyrescue.bean.OrderListVo;
import com.dalvirex.emergencyrescue.bean.OrderPrepareBean;
import com.dalvirex.emergencyrescue.bean.OrderPriceVo;
import com.dalvirex.emergencyrescue.bean.RealNameVo;
import com.dalvirex.emergencyrescue.bean.SysDictData;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.List;

/**
 * In-memory values handed between screens, services and receivers for the life of the process.
 * Some values are written under one name and read under another (setRealName / getRealNameVo,
 * setContacts / getNkContactsVo, setSMSData / getSmsData, setOrderPrepareData /
 * getOrderPrepareBean); each pair shares one field.
 */
public class Data {

    /**
     * Created eagerly, so get() never returns null and needs no lazy setup.
     */
    private static final Data data = new Data();

    /**
     * Private, so the instance from get() is the only one.
     */
    private Data() {
    }

    /**
     * Every caller gets this same object, so a value one caller writes is what the next caller
     * reads.
     */
    public static Data get() {
        return data;
    }

    /**
     * Null until setCurrentAddress is first called.
     */
    private GeoPoint currentAddress;
    // MainActivity compares the area it is shown with this before any was stored
    private String adCode = "";
    private AppBaseVo appBaseVo;
    private ApifoxModel apifoxModel;
    private NkContactsVo contacts;
    private RealNameVo realName;
    private OrderListVo orderListVo;
    private OrderDetailsVo orderDetail;
    private OrderPrepareBean orderPrepareBean;
    private OrderPriceVo orderPriceVo;
    /**
     * The three flags are false until set and stay as last written, so a true value persists until
     * a caller writes false again.
     */
    private boolean newOrder;
    private boolean driverStatus;
    private boolean mainDriverResumed;
    /**
     * The string fields are null until their setters run.
     */
    private String smsData;
    private String uploadFileUrl;
    private String aLiPayAuthCode;
    private String mobileCode;
    private String oneLoginToken;
    private SendAuth.Resp wxBaseResp;

    // onActivityResult of a picker, passed on through the Action_Image_Result broadcast
    private int requestCode;
    private int resultCode;
    private Intent requestData;

    /**
     * Lists of SysDictData, held by reference as the setters receive them; null until set.
     */
    private List<SysDictData> trailerCarClassificationData;
    private List<SysDictData> trailerCarTypeData;
    private List<SysDictData> powerTypeData;
    private List<SysDictData> realNameStatusData;
    private List<SysDictData> driverCarTypeData;
    private List<SysDictData> truckTypeData;

    public GeoPoint getCurrentAddress() {
        return currentAddress;
    }

    /**
     * Replaces the previous location outright; passing null clears it.
     */
    public void setCurrentAddress(GeoPoint currentAddress) {
        this.currentAddress = currentAddress;
    }

    public String getAdCode() {
        return adCode;
    }

    /**
     * Accepts null; after that getAdCode returns null instead of its initial value.
     */
    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public AppBaseVo getAppBaseVo() {
        return appBaseVo;
    }

    /**
     * Stores the reference, so later changes to the passed object are visible through
     * getAppBaseVo.
     */
    public void setAppBaseVo(AppBaseVo appBaseVo) {
        this.appBaseVo = appBaseVo;
    }

    public ApifoxModel getApifoxModel() {
        return apifoxModel;
    }

    public void setApifoxModel(ApifoxModel apifoxModel) {
        this.apifoxModel = apifoxModel;
    }

    public NkContactsVo getNkContactsVo() {
        return contacts;
    }

    public void setContacts(NkContactsVo contacts) {
        this.contacts = contacts;
    }

    public RealNameVo getRealNameVo() {
        return realName;
    }

    public void setRealName(RealNameVo realName) {
        this.realName = realName;
    }

    public OrderListVo getOrderListVo() {
        return orderListVo;
    }

    /**
     * Later calls overwrite the earlier list object; nothing keeps the previous one.
     */
    public void setOrderListVo(OrderListVo orderListVo) {
        this.orderListVo = orderListVo;
    }

    public void setOrderDetail(OrderDetailsVo orderDetail) {
        this.orderDetail = orderDetail;
    }

    public OrderPrepareBean getOrderPrepareBean() {
        return orderPrepareBean;
    }

    public void setOrderPrepareData(OrderPrepareBean orderPrepareBean) {
        this.orderPrepareBean = orderPrepareBean;
    }

    public OrderPriceVo getOrderPriceVo() {
        return orderPriceVo;
    }

    public void setOrderPriceVo(OrderPriceVo orderPriceVo) {
        this.orderPriceVo = orderPriceVo;
    }

    public boolean isNewOrder() {
        return newOrder;
    }

    /**
     * The flag is not reset by reading it, so a caller that acts on it must write false itself.
     */
    public void setNewOrder(boolean newOrder) {
        this.newOrder = newOrder;
    }

    public boolean isDriverStatus() {
        return driverStatus;
    }

    public void setDriverStatus(boolean driverStatus) {
        this.driverStatus = driverStatus;
    }

    public void setMainDriverResumed(boolean mainDriverResumed) {
        this.mainDriverResumed = mainDriverResumed;
    }

    public String getSmsData() {
        return smsData;
    }

    public void setSMSData(String smsData) {
        this.smsData = smsData;
    }

    public String getUploadFileUrl() {
        return uploadFileUrl;
    }

    public void setUploadFileUrl(String uploadFileUrl) {
        this.uploadFileUrl = uploadFileUrl;
    }

    public String getALiPayAuthCode() {
        return aLiPayAuthCode;
    }

    public void setALiPayAuthCode(String aLiPayAuthCode) {
        this.aLiPayAuthCode = aLiPayAuthCode;
    }

    public String getMobileCode() {
        return mobileCode;
    }

    public String getOneLoginToken() {
        return oneLoginToken;
    }

    public SendAuth.Resp getWxBaseResp() {
        return wxBaseResp;
    }

    /**
     * 0 until setRequestCode runs.
     */
    public int getRequestCode() {
        return requestCode;
    }

    /**
     * The request code, the result code and the data are written separately, so a reader only sees
     * a consistent result once all three have been set.
     */
    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public Intent getRequestData() {
        return requestData;
    }

    /**
     * Holds the Intent reference itself; the extras a reader sees are those of that same object.
     */
    public void setRequestData(Intent requestData) {
        this.requestData = requestData;
    }

    /**
     * Like the other list setters, this stores the caller's list, so later changes to that list
     * appear here too.
     */
    public void setTrailerCarClassificationData(List<SysDictData> trailerCarClassificationData) {
        this.trailerCarClassificationData = trailerCarClassificationData;
    }

    public void setTrailerCarTypeData(List<SysDictData> trailerCarTypeData) {
        this.trailerCarTypeData = trailerCarTypeData;
    }

    public void setPowerTypeData(List<SysDictData> powerTypeData) {
        this.powerTypeData = powerTypeData;
    }

    public void setRealNameStatusData(List<SysDictData> realNameStatusData) {
        this.realNameStatusData = realNameStatusData;
    }

    public void setDriverCarTypeData(List<SysDictData> driverCarTypeData) {
        this.driverCarTypeData = driverCarTypeData;
    }

    /**
     * Returns the same list object given to setTruckTypeData, or null before that call.
     */
    public List<SysDictData> getTruckTypeData() {
        return truckTypeData;
    }

    public void setTruckTypeData(List<SysDictData> truckTypeData) {
        this.truckTypeData = truckTypeData;
    }
}
