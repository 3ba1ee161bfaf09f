/*
 * Collects the customer app's request addresses as string constants built on the same host as
 * HttpDriverUrl, with server calls under /prod-api/app/ instead of /prod-api/driver/. Alongside
 * the login, profile, order, complaint, car, payment and safety calls, it holds the agreement
 * pages on the host root. It also holds a few full addresses on outside map and WeChat services
 * that do not use _base.
 */
package com.dalvirex.emergencyrescue.http;

public interface HttpUrl {

    /**
     * Matches HttpDriverUrl._ip as text only, so moving the host means editing both.
     */
    String _ip = "admin.rescue-service.example";
    /**
     * Writes out the scheme itself, so it does not depend on the http constant declared further
     * down.
     */
    String _domain = "http://" + _ip + "/prod-api";
    /**
     * Ends in a slash, so each path below is appended without one; loginByCode, for example,
     * resolves to the host plus /prod-api/app/login/loginByCode.
     */
    String _base = _domain + "/app/";

    // 根据验证码登入
    String loginByCode = _base + "login/loginByCode";

    String sendAliyun = _base + "login/sendAliyun";

    // 退出登录
    String logout = _base + "login/logout";

    String updateTokenApp = _base + "login/updateTokenApp";

    // 用户信息
    String getUserInfo = _base + "person/getUserInfo";

    // 修改用户的电话号码
    String updatePhone = _base + "person/updatePhone";

    // MARK: 协议
    String http = "http://";

    // 用户协议 / 用户隐私协议 / 救援服务协议 / 信息服务协议 / 汽车服务协议
    String html_yong_hu_xie_yi = http + _ip + "/html5.html?type=1";
    /**
     * These pages use the http constant declared just above them, which must stay there because an
     * initializer cannot refer by simple name to a later field. The type values 1 to 5 differ from
     * the 8 and 9 used in HttpDriverUrl.
     */
    String html_yong_hu_yin_si_xie_yi = http + _ip + "/html5.html?type=2";
    String html_jiu_yuan_fu_wu = http + _ip + "/html5.html?type=3";
    String html_xin_xi_fu_wu = http + _ip + "/html5.html?type=4";
    String html_qi_che_fu_wu = http + _ip + "/html5.html?type=5";

    // 图片上传
    String upload = _base + "file/upload";

    // 添加订单
    String addOrder = _base + "order/addOrder";

    // 获取订单
    String getOrderPage = _base + "order/getOrderPage";

    // 取消订单
    String cancellationOrder = _base + "order/cancellationOrder";

    // 删除订单
    String delOrder = _base + "order/delOrder";

    // 获取燃油价格列表
    String getFuelPriceList = _base + "order/getFuelPriceList";

    // 获取订单详情
    String getOrderDetails = _base + "order/getOrderDetails";

    // 发起投诉
    String addComplaint = _base + "order/addComplaint";

    // 根据订单编号获取投诉详情
    String getOrderComplaintDetails = _base + "order/getOrderComplaintDetails";

    // 删除投诉
    String delComplaint = _base + "order/delComplaint";

    // 我的车辆的列表
    String getMyCarList = _base + "car/getMyCarList";

    // 删除车辆
    String delCar = _base + "car/delCar";

    // 添加车辆
    String modifyCar = _base + "car/modifyCar";

    // 获取车辆详情
    String getMyCarDetails = _base + "car/getMyCarDetails";

    // 计算价格
    String countPrice = _base + "order/CountPrice";

    // 转向支付宝或者微信
    String immediatePayment = _base + "order/immediatePayment";

    // 更新微信二维码
    String buildWx = _base + "person/buildWx";

    // 更新支付宝二维码
    String buildZfb = _base + "person/buildZfb";

    // 根据品牌的id获取车辆的品牌
    String getListByBarandId = _base + "car/getListByBarandId";

    // 获取车辆的品牌
    String getCarBrandList = _base + "car/getCarBrandList";

    // 热门车辆品牌
    String getPopularCarBrandList = _base + "car/getPopularCarBrandList";

    // 获取服务的城市列表
    String getCityList = _base + "file/getCityList";

    // 添加反馈
    String addFeedBack = _base + "person/addFeedBack";

    // 添加注销原因
    String addLogOff = _base + "person/addLogOff";

    // 获取字典值
    String getDictList = _base + "file/getDictList";

    // 获取客户联系方式
    String getCustomer = _base + "file/getCustomer";

    // 高德行政区域查询
    String aMapDistrict = "https://restapi.amap.com/v3/config/district?key=YOUR_AMAP_KEY&subdistrict=0";

    /**
     * A full address on an outside host, used as is rather than joined to _base, with no query
     * string.
     */
    String wx_get_access_token = "https://api.weixin.qq.com/sns/oauth2/access_token";

    /**
     * Same login path as in HttpDriverUrl but under /app/, so the two constants point at different
     * server paths.
     */
    String oneClickLogin = _base + "login/oneClickLogin";

    /**
     * Like the district lookup above, it already carries a query string, so any further parameter
     * has to be joined with & rather than ?.
     */
    String aMapIPAddress = "https://restapi.amap.com/v3/ip?key=YOUR_AMAP_KEY";

    // 添加实名认证
    String addRealName = _base + "secure/addRealName";

    // 获取实名认证
    String getRealName = _base + "secure/getRealName";

    // 添加紧急联络人
    String addContacts = _base + "secure/addContacts";

    // 获取紧急联络人列表
    String getContactsList = _base + "secure/getContactsList";

    // 删除紧急联络人
    String delContacts = _base + "secure/delContacts";

    // 删除设备
    String delShebei = _base + "secure/delShebei";

    // 获取设备列表
    String getSheBeiList = _base + "secure/getSheBeiList";
}
