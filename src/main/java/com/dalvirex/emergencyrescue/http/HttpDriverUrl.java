/*
 * Collects the driver side's request addresses as compile-time string constants, all built by
 * concatenation from one host. Server calls hang off _base, which adds /prod-api/driver/ to the
 * host. The WebSocket address, the district lookup and the two agreement pages are built
 * separately. Many names match constants in HttpUrl and differ only in that middle path segment.
 */
package com.dalvirex.emergencyrescue.http;

public interface HttpDriverUrl {

    /**
     * Same host text as HttpUrl._ip, but it is a separate constant, so changing one leaves the
     * other unchanged.
     */
    String _ip = "admin.rescue-service.example";
    /**
     * Must stay above _domain, because a field initializer cannot refer by simple name to a field
     * declared after it.
     */
    String http = "http://";
    String _domain = http + _ip + "/prod-api";
    /**
     * Uses its own scheme and port and skips /prod-api, so it shares only the host with the HTTP
     * paths.
     */
    String webSocket = "ws://" + _ip + ":7777/ws/";
    String _base = _domain + "/driver/";

    /**
     * Resolves to the host followed by /prod-api/driver/login/oneClickLogin, and every _base
     * constant below follows the same pattern.
     */
    String oneClickLogin = _base + "login/oneClickLogin";

    // 根据验证码登入
    String loginByCode = _base + "login/loginByCode";

    String sendAliyun = _base + "login/sendAliyun";

    // 退出登录
    String logout = _base + "login/logout";

    String updateTokenApp = _base + "login/updateTokenApp";

    // 用户信息
    String getUserInfo = _base + "person/getUserInfo";

    // 司机信息
    String getDriverAuthentication = _base + "car/getDriverAuthentication";

    // 添加司机认证
    String addDriverAuthentication = _base + "car/addDriverAuthentication";

    // 订单列表
    String getDriverOrderPage = _base + "order/getDriverOrderPage";

    // 修改用户的电话号码
    String updatePhone = _base + "person/updatePhone";

    // 更新用户信息
    String updateUserInfo = _base + "person/updateUserInfo";

    // 生成微信二维码
    String buildWx = _base + "person/buildWx";

    // 生成支付宝二维码
    String buildZfb = _base + "person/buildZfb";

    String getMyMoneyInfo = _base + "money/getMyMoneyInfo";
    String getMoneyByDate = _base + "money/getMoneyByDate";
    String getMoneyLogList = _base + "money/getMoneyLogList";

    // 获取订单详情
    String getOrderDetails = _base + "order/getOrderDetails";

    String getOrderComplaintDetails = _base + "order/getOrderComplaintDetails";

    String updateComplaint = _base + "order/updateComplaint";

    String sceneImage = _base + "order/sceneImage";

    // 图片上传
    String upload = _base + "file/upload";

    // 获取字典值
    String getDictList = _base + "file/getDictList";

    // 获取救援机构列表
    String getStationList = _base + "rescue/getStationList";

    // 任务受理
    String receivingOrder = _base + "order/receivingOrder";

    // 状态接口
    String intervene = _base + "order/intervene";

    // 客户联系方式
    String getCustomer = _base + "file/getCustomer";

    // 司机意外取消
    String driverCancellationOrder = _base + "order/driverCancellationOrder";

    // 订单拒绝
    String driverRefusalOfOrder = _base + "order/driverRefusalOfOrder";

    // 根据状态拿订单列表
    String getPendingOrderList = _base + "order/getPendingOrderList";

    // 添加反馈
    String addFeedBack = _base + "person/addFeedBack";

    // 添加注销原因
    String addLogOff = _base + "person/addLogOff";

    // 抵达现场
    String arriveSite = _base + "order/arriveSite";

    /**
     * A full address on another host that is used as is rather than joined to _base, and unlike
     * HttpUrl's constant of the same name it carries no query string.
     */
    String aMapDistrict = "https://restapi.amap.com/v3/config/district";

    // 添加实名认证 / 获取实名认证
    String addRealName = _base + "secure/addRealName";
    String getRealName = _base + "secure/getRealName";

    // 添加紧急联络人
    String addContacts = _base + "secure/addContacts";
    String getContactsList = _base + "secure/getContactsList";
    String delContacts = _base + "secure/delContacts";

    // 删除设备 / 获取设备列表
    String delShebei = _base + "secure/delShebei";
    String getSheBeiList = _base + "secure/getSheBeiList";

    // 完成订单
    String completedOrder = _base + "order/completedOrder";

    // 添加提现
    String addWithdrawal = _base + "money/addWithdrawal";

    // 协议：用户协议 / 用户隐私协议
    String html_yong_hu_xie_yi = http + _ip + "/html5.html?type=8";
    /**
     * Like the line above, it is built from http and the host root outside /prod-api, and differs
     * only in the type value from the matching HttpUrl page.
     */
    String html_yong_hu_yin_si_xie_yi = http + _ip + "/html5.html?type=9";
}
