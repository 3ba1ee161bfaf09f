// Replaces the app's own backend (the /prod-api hosts, the agreement pages and the driver websocket), which can't be
// had here: a small working server with its state in memory, started in-process by the tests and the app's start.
package stubserver;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.HexUtil;
import cn.hutool.core.util.IdUtil;
import cn.hutool.core.util.IdcardUtil;
import cn.hutool.core.util.PhoneUtil;
import cn.hutool.core.util.RandomUtil;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.java_websocket.WebSocket;
import org.java_websocket.drafts.Draft;
import org.java_websocket.exceptions.InvalidDataException;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.handshake.ServerHandshakeBuilder;
import org.java_websocket.server.DefaultSSLWebSocketServerFactory;
import org.java_websocket.server.WebSocketServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class RescueServer {

    private static final Pattern API = Pattern.compile("/prod-api/((app|driver)/.+)");
    private static final String FILES = "http://api.rescue.example/files/";

    private static RescueServer running;

    private final Gson gson = new Gson();
    private final Path data = Paths.get("stubs/server/data");
    private final JsonObject config;
    private final List<JsonObject> areas, brands, series, fuels, prices, stations, dicts, pages;
    private final Map<String, Route> routes = new HashMap<>();

    private final Map<String, String> smsCodes = new HashMap<>();
    private final List<Account> accounts = new ArrayList<>();
    private final Map<String, Account> tokens = new HashMap<>();
    private final Map<Long, JsonObject> orders = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<Long, WebSocket> sockets = new HashMap<>();
    private long nextId = 1;

    /** Starts the server once per JVM (http 80, https 443, wss 7777 on the loopback) and returns the running one. */
    public static synchronized RescueServer start() {
        if (running == null) {
            try {
                running = new RescueServer().listen();
            } catch (Exception e) {
                throw new IllegalStateException("the rescue server did not start", e);
            }
        }
        return running;
    }

    /** The SMS gateway's part: the code last sent to this phone and not used yet (null if none). */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** The payment provider's notice that an order was paid: it moves from 待支付 to 待接单. */
    public synchronized void notifyPaid(long orderId) {
        expire();
        JsonObject o = orders.get(orderId);
        move(o, 0, 1, "支付");
        o.addProperty("payTime", DateUtil.now());
    }

    /** The platform's dispatch: assigns a waiting order to a driver and pushes ORDER_PUSH to them. */
    public synchronized void assign(long orderId, long driverId) {
        expire();
        JsonObject o = orders.get(orderId);
        Account driver = account(driverId);
        move(o, 1, 2, "派单");
        o.addProperty("driverId", driverId);
        o.addProperty("receivingTime", DateUtil.now());
        push(driver, "ORDER_PUSH", orderId, null);
        pushStatus(driver);
    }

    /** The platform's ruling on a complaint the user kept after the driver's appeal (3): 平台介入 (4) with its text. */
    public synchronized void rule(long orderId, String result) {
        JsonObject c = complaint(orders.get(orderId));
        if (num(c, "status") != 3) throw refuse("只有用户坚持的投诉由平台处理");
        c.addProperty("status", 4);
        c.addProperty("result", result);
    }

    /** The platform publishes a driver app version: getCustomer reports it from now on. Returns the one it replaces. */
    public synchronized String release(String driverVersion) {
        JsonObject base = config.getAsJsonObject("appBase");
        String old = str(base, "driverAndroidVersion");
        base.addProperty("driverAndroidVersion", driverVersion);
        return old;
    }

    private RescueServer() throws IOException {
        config = JsonParser.parseString(Files.readString(data.resolve("app.json"))).getAsJsonObject();
        areas = tsv("areas");
        brands = tsv("brands");
        series = tsv("series");
        fuels = tsv("fuels");
        prices = tsv("prices");
        stations = tsv("stations");
        dicts = tsv("dicts");
        pages = tsv("pages");
        routes();
    }

    private void routes() {
        both("login/sendAliyun", this::sendAliyun);
        both("login/loginByCode", this::loginByCode);
        both("login/oneClickLogin", r -> {
            throw refuse("本机号码一键登录不可用，请使用验证码登录");
        });
        both("login/logout", this::logout);
        both("person/getUserInfo", r -> userInfo(r.me()));
        both("person/updateUserInfo", this::updateUserInfo);
        both("person/updatePhone", this::updatePhone);
        both("person/buildWx", r -> bind(r, "wxOpenId"));
        both("person/buildZfb", r -> bind(r, "zfbOpenId"));
        both("person/addLogOff", this::addLogOff);
        both("person/addFeedBack", this::addFeedBack);
        both("secure/getSheBeiList", this::devices);
        both("secure/delShebei", this::delDevice);
        both("secure/getContactsList", r -> r.me().contacts);
        both("secure/addContacts", this::addContact);
        both("secure/delContacts", this::delContact);
        both("secure/getRealName", this::realName);
        both("secure/addRealName", this::addRealName);
        both("file/upload", this::upload);
        both("file/getDictList", r -> rows(dicts, "dictType", r.s("dictType")));
        both("file/getCustomer", r -> config.get("appBase"));
        both("order/getOrderComplaintDetails", r -> complaint(visibleOrder(r)));
        routes.put("app/file/getCityList", this::cities);
        routes.put("app/car/getCarBrandList", r -> brands);
        routes.put("app/car/getPopularCarBrandList", r -> rows(brands, "popular", "1"));
        routes.put("app/car/getListByBarandId", r -> rows(series, "brandId", r.s("brandId")));
        routes.put("app/car/getMyCarList", r -> r.me().cars.stream().map(this::carVo).collect(Collectors.toList()));
        routes.put("app/car/getMyCarDetails", r -> carVo(byId(r.me().cars, r.l("carId"), "车辆")));
        routes.put("app/car/delCar", this::delCar);
        routes.put("app/car/modifyCar", this::modifyCar);
        routes.put("driver/car/getDriverAuthentication", this::driverAuth);
        routes.put("driver/car/addDriverAuthentication", this::addDriverAuth);
        routes.put("app/order/CountPrice", r -> price(r.p, point(r, "siteLatitude", "siteLongitude"),
                point(r, "destinationLatitude", "destinationLongitude")));
        routes.put("app/order/getFuelPriceList", r -> rows(fuels, "fuelType", String.valueOf(r.l("fuelType") + 1)));
        routes.put("app/order/addOrder", this::addOrder);
        routes.put("app/order/immediatePayment", this::immediatePayment);
        routes.put("app/order/getOrderPage", this::userOrders);
        routes.put("app/order/getOrderDetails", this::userOrderDetails);
        routes.put("app/order/cancellationOrder", this::cancelOrder);
        routes.put("app/order/delOrder", this::delOrder);
        routes.put("app/order/addComplaint", this::addComplaint);
        routes.put("app/order/delComplaint", this::delComplaint);
        routes.put("driver/rescue/getStationList", this::stations);
        routes.put("driver/order/getPendingOrderList", this::pendingOrders);
        routes.put("driver/order/getDriverOrderPage", this::driverOrders);
        routes.put("driver/order/getOrderDetails", r -> orderVo(visibleOrder(r)));
        routes.put("driver/order/receivingOrder", this::receive);
        routes.put("driver/order/driverRefusalOfOrder", this::refuseOrder);
        routes.put("driver/order/driverCancellationOrder", this::driverCancel);
        routes.put("driver/order/arriveSite", this::arrive);
        routes.put("driver/order/sceneImage", this::sceneImage);
        routes.put("driver/order/completedOrder", this::complete);
        routes.put("driver/order/updateComplaint", this::appeal);
        routes.put("driver/money/getMyMoneyInfo", this::moneyInfo);
        routes.put("driver/money/addWithdrawal", this::withdraw);
        routes.put("driver/money/getMoneyByDate", this::moneyByMonth);
        routes.put("driver/money/getMoneyLogList", r -> page(monthLog(r.me(), r.need("yearAndMonth")), r));
    }

    private void both(String path, Route route) {
        routes.put("app/" + path, route);
        routes.put("driver/" + path, route);
    }

    // ---- login and person

    private Object sendAliyun(Req r) {
        String phone = r.s("phone");
        if (phone == null || !PhoneUtil.isMobile(phone)) throw refuse("请输入正确的手机号");
        String code = RandomUtil.randomNumbers(6);
        smsCodes.put(phone, code);
        // The code only goes to standard output and into smsCodes, where smsCode reads it back; no
        // text message is sent, unlike the Aliyun SMS service this route is named for, which
        // delivers the code to the phone.
        System.out.println("[server] SMS to " + phone + ": 验证码 " + code);
        return done("验证码已发送", null);
    }

    private Object loginByCode(Req r) {
        String phone = r.need("phone");
        useCode(phone, r.s("code"));
        boolean driver = r.driver();
        Account a = find(driver, phone);
        if (a == null) {
            a = new Account(driver, nextId++, phone);
            accounts.add(a);
        }
        a.jpushId = r.s("jpushId");
        a.refreshToken = IdUtil.fastSimpleUUID();
        String token = IdUtil.fastSimpleUUID();
        tokens.put(token, a);
        a.devices.add(0, device(r, token));
        JsonObject vo = a.info.deepCopy();
        vo.addProperty("token", token);
        vo.addProperty("refreshToken", a.refreshToken);
        return done("登录成功", vo);
    }

    private void useCode(String phone, String code) {
        if (code == null || !code.equals(smsCodes.get(phone))) throw refuse("验证码错误");
        smsCodes.remove(phone);
    }

    /** A login device row, named from the User-Agent: "... (Linux; U; Android 14; Pixel 7 Build/...)". */
    private JsonObject device(Req r, String token) {
        String agent = String.valueOf(r.ex.getRequestHeaders().getFirst("User-Agent"));
        Matcher m = Pattern.compile("\\(([^)]*)\\)").matcher(agent);
        String[] parts = m.find() ? m.group(1).split(";\\s*") : new String[]{agent};
        JsonObject d = new JsonObject();
        d.addProperty("id", nextId++);
        d.addProperty("name", parts[parts.length - 1].replaceAll("\\s*Build/.*", ""));
        d.addProperty("systemName", Stream.of(parts).filter(s -> s.startsWith("Android")).findFirst().orElse(""));
        d.addProperty("loginTime", DateUtil.now());
        d.addProperty("token", token);
        return d;
    }

    private Object logout(Req r) {
        Account a = r.me();
        String token = r.token();
        tokens.remove(token);
        a.devices.removeIf(d -> token.equals(str(d, "token")));
        return done("已退出登录", null);
    }

    private JsonObject userInfo(Account a) {
        JsonObject vo = a.info.deepCopy();
        vo.addProperty("middlePhone", a.phone().substring(3, 7));
        return vo;
    }

    private Object updateUserInfo(Req r) {
        Account a = r.me();
        for (String key : new String[]{"nickName", "headImage", "addressId", "addressName"}) {
            if (r.p.has(key)) a.info.add(key, r.p.get(key));
        }
        return done("修改成功", userInfo(a));
    }

    private Object updatePhone(Req r) {
        Account a = r.me();
        String phone = r.need("phone");
        if (find(a.driver, phone) != null) throw refuse("该手机号已被其他账号使用");
        useCode(phone, r.s("phoneCode"));
        a.info.addProperty("phone", phone);
        return done("手机号已更换", null);
    }

    /** buildWx / buildZfb: the value from WeChat or Alipay binds the account, an empty one unbinds it. */
    private Object bind(Req r, String key) {
        Account a = r.me();
        String value = r.s("account");
        if (value == null) {
            a.info.remove(key);
            return done("已解除绑定", null);
        }
        a.info.addProperty(key, value);
        return done("绑定成功", null);
    }

    private Object addLogOff(Req r) {
        Account a = r.me();
        if (a.logOffTime != null) throw refuse("注销申请已于" + a.logOffTime + "提交，请等待处理");
        a.logOffTime = DateUtil.now();
        return done("注销申请已提交", null);
    }

    private Object addFeedBack(Req r) {
        Account a = r.me();
        if (!r.has("content")) throw refuse("请填写反馈内容");
        JsonObject f = r.p.deepCopy();
        f.addProperty("id", nextId++);
        f.addProperty("createTime", DateUtil.now());
        a.feedback.add(f);
        return done("反馈成功", null);
    }

    // ---- security: devices, contacts, real name, driver certification

    private Object devices(Req r) {
        String token = r.token();
        return r.me().devices.stream()
                .sorted(Comparator.comparing(d -> !token.equals(str(d, "token"))))
                .map(d -> {
                    JsonObject row = d.deepCopy();
                    row.remove("token");
                    return row;
                }).collect(Collectors.toList());
    }

    private Object delDevice(Req r) {
        Account a = r.me();
        JsonObject d = byId(a.devices, r.l("id"), "设备");
        a.devices.remove(d);
        tokens.remove(str(d, "token"));
        return done("删除成功", null);
    }

    private Object addContact(Req r) {
        Account a = r.me();
        JsonObject c = r.has("id") ? byId(a.contacts, r.l("id"), "联系人") : new JsonObject();
        if (!r.has("id")) {
            c.addProperty("id", nextId++);
            c.addProperty("dataId", a.id());
            c.addProperty("userType", a.driver ? 2 : 1);
            c.addProperty("isShare", 0);
            c.addProperty("isEmpower", 0);
            a.contacts.add(c);
        }
        for (String key : new String[]{"name", "phone", "relationship", "isShare", "shareTime", "isEmpower"}) {
            if (r.p.has(key)) c.add(key, r.p.get(key));
        }
        return done("保存成功", null);
    }

    private Object delContact(Req r) {
        Account a = r.me();
        a.contacts.remove(byId(a.contacts, r.l("id"), "联系人"));
        return done("删除成功", null);
    }

    private Object realName(Req r) {
        Account a = r.me();
        if (a.realName != null) return a.realName;
        JsonObject none = new JsonObject();
        none.addProperty("status", -1);
        return none;
    }

    private Object addRealName(Req r) {
        Account a = r.me();
        String name = r.s("realName"), idNo = r.s("idNo"), sex = r.s("sex");
        if (name == null || name.length() < 2) throw refuse("请填写真实姓名");
        if (idNo == null || !IdcardUtil.isValidCard(idNo)) throw refuse("身份证号码不正确");
        if (sex != null && !sex.equals(IdcardUtil.getGenderByIdCard(idNo) == 1 ? "男" : "女")) {
            throw refuse("性别与身份证号码不符");
        }
        a.realName = r.p.deepCopy();
        a.realName.addProperty("status", 1);
        return done("实名认证已通过", a.realName);
    }

    private Object driverAuth(Req r) {
        Account a = r.me();
        if (a.driverAuth == null) throw refuse("尚未提交司机认证");
        return a.driverAuth;
    }

    /** Approved when the car type and both licences (front and back) are there; else failed with the reason. */
    private Object addDriverAuth(Req r) {
        Account a = r.me();
        if (a.realName == null) throw refuse("请先完成实名认证");
        JsonObject auth = r.p.deepCopy();
        auth.addProperty("id", a.driverAuth != null ? a.driverAuth.get("id").getAsLong() : nextId++);
        boolean complete = Stream.of("carType", "jiaShiFront", "jiaShiOpposite", "xingShiFront", "xingShiOpposite")
                .allMatch(r::has);
        auth.addProperty("status", complete ? 1 : 2);
        if (!complete) auth.addProperty("failureReason", "车辆种类、驾驶证或行驶证照片不全");
        a.driverAuth = auth;
        return done(complete ? "司机认证已通过" : "司机认证未通过：车辆种类、驾驶证或行驶证照片不全", null);
    }

    // ---- the user's cars

    private JsonObject carVo(JsonObject car) {
        JsonObject vo = car.deepCopy();
        vo.addProperty("carSeriesName", seriesName(str(car, "carSeriesId")));
        return vo;
    }

    /** "brand series", e.g. 比亚迪 汉; null for an unknown series id. */
    private String seriesName(String seriesId) {
        JsonObject s = first(series, "id", seriesId);
        return s == null ? null : str(first(brands, "id", str(s, "brandId")), "name") + " " + str(s, "name");
    }

    private Object modifyCar(Req r) {
        Account a = r.me();
        JsonObject car = r.has("id") ? byId(a.cars, r.l("id"), "车辆") : new JsonObject();
        r.p.entrySet().forEach(e -> car.add(e.getKey(), e.getValue()));
        if (!r.has("id")) {
            car.addProperty("id", nextId++);
            a.cars.add(car);
        }
        return done("保存成功", null);
    }

    private Object delCar(Req r) {
        Account a = r.me();
        a.cars.remove(byId(a.cars, r.l("carId"), "车辆"));
        return done("删除成功", null);
    }

    // ---- plain data

    /** type: 1 province, 2 city, 3 district; name: a part of the name. */
    private Object cities(Req r) {
        String name = r.s("name");
        return areas.stream()
                .filter(a -> !r.has("type") || level(a) == r.l("type"))
                .filter(a -> name == null || str(a, "name").contains(name))
                .collect(Collectors.toList());
    }

    private int level(JsonObject area) {
        String parent = str(area, "parentId");
        return parent.equals("0") ? 1 : 1 + level(first(areas, "id", parent));
    }

    /** The stations of the city the area code (adcode, its first four digits name the city) belongs to. */
    private Object stations(Req r) {
        String area = r.s("areaId");
        return stations.stream()
                .filter(s -> area != null && area.length() >= 4 && str(s, "areaId").startsWith(area.substring(0, 4)))
                .collect(Collectors.toList());
    }

    // ---- orders: price and payment

    /** The CountPrice rule (prices.tsv): start price with its included kilometres, kilometres beyond them,
     *  the ordered quantity (fuel at the fuel price list's price, power, days), traction and truck extras. */
    private JsonObject price(JsonObject p, double[] site, double[] destination) {
        JsonObject rule = first(prices, "orderType", str(p, "orderType"));
        if (rule == null) throw refuse("不支持的救援类型");
        JsonObject vo = new JsonObject();
        double total = num(rule, "base"), baseKm = num(rule, "baseKm"), perKm = num(rule, "perKm"), other = 0;
        vo.addProperty("foundationPrice", total);
        vo.addProperty("foundationStr", baseKm > 0 ? "起步价，含" + plain(baseKm) + "公里" : "起步价");
        List<String> others = new ArrayList<>();
        if (site != null && destination != null && km(site, destination) > baseKm && perKm > 0) {
            double over = km(site, destination) - baseKm;
            other += over * perKm;
            others.add(String.format("超出%.1f公里×%s元", over, plain(perKm)));
        }
        String qtyKey = str(rule, "qtyKey");
        if (!qtyKey.isEmpty()) {
            double qty = num(p, qtyKey);
            if (qty <= 0) throw refuse("请填写" + str(rule, "qtyName") + "数");
            JsonObject fuel = qtyKey.equals("fuelNum") ? first(fuels, "priceKey", str(p, "priceKey")) : null;
            if (qtyKey.equals("fuelNum") && fuel == null) throw refuse("请选择油品");
            double unit = fuel != null ? num(fuel, "fuelPrice") : num(rule, "unitPrice");
            other += qty * unit;
            others.add((fuel != null ? str(fuel, "priceKey") : "") + plain(qty) + str(rule, "qtyName") + "×" + plain(unit) + "元");
        }
        if (!others.isEmpty()) {
            vo.addProperty("otherPrice", round(other));
            vo.addProperty("otherStr", String.join("，", others));
            total += round(other);
        }
        if (num(p, "isTraction") == 1 && num(rule, "tractionPrice") > 0) {
            vo.addProperty("additionalPrice", num(rule, "tractionPrice"));
            vo.addProperty("additionalStr", "地库救援/需牵引");
            total += num(rule, "tractionPrice");
        }
        boolean truck = (p.has("carType") ? num(p, "carType") : num(p, "fuelType")) == 1;
        if (truck && num(rule, "truckExtra") > 0) {
            vo.addProperty("personalityPrice", num(rule, "truckExtra"));
            vo.addProperty("personalityStr", "货车救援");
            total += num(rule, "truckExtra");
        }
        vo.addProperty("totalPrice", round(total));
        return vo;
    }

    private Object addOrder(Req r) {
        Account a = r.me();
        JsonObject o = r.p.deepCopy();
        double[] site = geo(o.get("sitePosition"));
        if (site == null) throw refuse("请选择救援地点");
        price(o, site, geo(o.get("destinationPosition"))).entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        long id = nextId++;
        o.addProperty("id", id);
        o.addProperty("orderSn", DateUtil.format(new Date(), "yyyyMMddHHmmss") + id);
        o.addProperty("userId", a.id());
        o.addProperty("orderStatus", 0);
        o.addProperty("isComplaint", 0);
        o.addProperty("createTime", DateUtil.now());
        o.addProperty("expiredTime", DateUtil.formatDateTime(DateUtil.offsetMinute(new Date(), config.get("payMinutes").getAsInt())));
        o.addProperty("driverMoney", round(num(o, "totalPrice") * num(first(prices, "orderType", str(o, "orderType")), "driverRate")));
        if (!o.has("describesImage")) o.addProperty("describesImage", "");
        orders.put(id, o);
        return payRequest(o, r.has("payType") ? r.l("payType") : 0);
    }

    private Object immediatePayment(Req r) {
        JsonObject o = userOrder(r);
        if (status(o) != 0) throw refuse(statusName(o) + "的订单不能支付");
        return payRequest(o, r.l("payType"));
    }

    /** The request the pay SDK takes: WeChat's PayReq fields (payType 0) or Alipay's order string (1), signed with the
     *  merchant key of app.json. The order stays unpaid until the provider's notice (notifyPaid). */
    private Object payRequest(JsonObject o, long payType) {
        JsonObject merchant = config.getAsJsonObject(payType == 1 ? "alipay" : "wechat");
        TreeMap<String, String> m = new TreeMap<>();
        if (payType == 1) {
            JsonObject biz = new JsonObject();
            biz.addProperty("out_trade_no", str(o, "orderSn"));
            biz.addProperty("total_amount", String.format("%.2f", num(o, "totalPrice")));
            biz.addProperty("subject", str(first(prices, "orderType", str(o, "orderType")), "name") + "救援");
            m.put("app_id", str(merchant, "app_id"));
            m.put("biz_content", biz.toString());
            m.put("charset", "utf-8");
            m.put("method", "alipay.trade.app.pay");
            // Alipay's open API signs app-pay order strings with RSA or RSA2 and the merchant's
            // private key. This stub signs with MD5 over the sorted pairs plus the merchant key
            // from app.json instead.
            m.put("sign_type", "MD5");
            m.put("timestamp", DateUtil.now());
            m.put("version", "1.0");
        } else {
            m.put("appid", str(merchant, "appid"));
            m.put("partnerid", str(merchant, "partnerid"));
            // The prepay id is built from the order number here. With WeChat Pay, it comes back
            // from the provider's unified-order call.
            m.put("prepayid", "wx" + str(o, "orderSn"));
            m.put("package", "Sign=WXPay");
            m.put("noncestr", RandomUtil.randomString(32));
            m.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        }
        String signed = m.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining("&"));
        m.put("sign", md5(signed + "&key=" + str(merchant, "key")));
        if (payType != 1) return m;
        return m.entrySet().stream().map(e -> e.getKey() + "=" + URLEncoder.encode(e.getValue(), UTF_8))
                .collect(Collectors.joining("&"));
    }

    // ---- orders: the user's side

    private Object userOrders(Req r) {
        long me = r.me().id(), type = r.has("orderType") ? r.l("orderType") : -1;
        return page(orders.values().stream()
                .filter(o -> num(o, "userId") == me && !o.has("userDeleted") && (type < 0 || num(o, "orderType") == type))
                .sorted(newestFirst()).map(this::orderVo).collect(Collectors.toList()), r);
    }

    private Object userOrderDetails(Req r) {
        JsonObject vo = orderVo(userOrder(r));
        if (!vo.has("refundMoney")) vo.addProperty("refundMoney", 0);
        return vo;
    }

    /** Before a driver took it, a paid order is refunded whole; after, less the 空驶费 (cancellationMoneyRate % of
     *  the start price), which goes to the driver. */
    private Object cancelOrder(Req r) {
        JsonObject o = userOrder(r);
        long st = status(o);
        if (st >= 4) throw refuse(statusName(o) + "的订单不能取消");
        o.remove("driverMoney");
        if (st == 1) o.addProperty("refundMoney", num(o, "totalPrice"));
        Account driver = o.has("driverId") ? account((long) num(o, "driverId")) : null;
        if (driver != null) {
            double fee = round(num(o, "foundationPrice") * config.getAsJsonObject("appBase").get("cancellationMoneyRate").getAsDouble() / 100);
            o.addProperty("driverMoney", fee);
            o.addProperty("refundMoney", round(num(o, "totalPrice") - fee));
            credit(driver, fee, "空驶费", "订单" + str(o, "orderSn") + "用户取消", 1);
        }
        o.addProperty("orderStatus", 10);
        if (driver != null) pushStatus(driver);
        return done("订单已取消", null);
    }

    private Object delOrder(Req r) {
        JsonObject o = userOrder(r);
        if (o.has("complaint")) throw refuse("有投诉的订单不能删除");
        if (status(o) != 4 && status(o) < 10) throw refuse(statusName(o) + "的订单不能删除");
        o.addProperty("userDeleted", true);
        return done("删除成功", null);
    }

    private Object addComplaint(Req r) {
        JsonObject o = userOrder(r);
        if (status(o) != 4) throw refuse("订单完成后才能投诉");
        if (o.has("complaint")) throw refuse("该订单已投诉");
        JsonObject c = new JsonObject();
        c.add("orderId", o.get("id"));
        c.addProperty("status", 0);
        c.add("userId", o.get("userId"));
        c.addProperty("userContent", r.s("content"));
        c.addProperty("userImage", r.s("image"));
        c.addProperty("createTime", DateUtil.now());
        o.add("complaint", c);
        o.addProperty("isComplaint", 1);
        return done("投诉已提交", null);
    }

    /** After the driver's appeal (status 1) the user revokes the complaint (2) or keeps it (3). */
    private Object delComplaint(Req r) {
        JsonObject c = complaint(userOrder(r));
        long to = r.l("status");
        if (to != 2 && to != 3) throw refuse("不支持的投诉处理");
        if (num(c, "status") != 1) throw refuse("司机申诉后才能撤销或坚持投诉");
        c.addProperty("status", to);
        return done(to == 2 ? "已撤销投诉" : "已坚持投诉，等待平台处理", null);
    }

    // ---- orders: the driver's side

    private Object pendingOrders(Req r) {
        Account a = r.me();
        if (r.has("lat") && r.has("lng")) a.position = geoPoint(r.d("lat"), r.d("lng"));
        double near = config.get("nearKm").getAsDouble();
        return page(orders.values().stream()
                .filter(o -> status(o) == 1 && !a.refused.contains((long) num(o, "id")))
                .map(o -> {
                    JsonObject vo = orderVo(o);
                    if (a.position != null) vo.addProperty("distance", round(km(geo(a.position), geo(o.get("sitePosition")))));
                    return vo;
                })
                .filter(vo -> num(vo, "distance") <= near)
                .sorted(Comparator.comparingDouble(vo -> num(vo, "distance")))
                .collect(Collectors.toList()), r);
    }

    /** step: 0 all, 1 in progress, 2 completed, 3 abnormal (complained about). */
    private Object driverOrders(Req r) {
        long me = r.me().id(), step = r.has("step") ? r.l("step") : 0;
        return page(orders.values().stream()
                .filter(o -> num(o, "driverId") == me)
                .filter(o -> step == 0 || step == 1 && (status(o) == 2 || status(o) == 3) || step == 2 && status(o) == 4
                        || step == 3 && (o.has("complaint") || status(o) == 12))
                .sorted(newestFirst()).map(this::orderVo).collect(Collectors.toList()), r);
    }

    private Object receive(Req r) {
        Account a = r.me();
        JsonObject o = order(r);
        if (a.driverAuth == null || num(a.driverAuth, "status") != 1) throw refuse("请先完成司机认证");
        move(o, 1, 2, "接单");
        o.addProperty("driverId", a.id());
        o.addProperty("receivingTime", DateUtil.now());
        return done("接单成功", orderVo(o));
    }

    private Object refuseOrder(Req r) {
        JsonObject o = order(r);
        if (status(o) != 1) throw refuse(statusName(o) + "的订单不能拒绝");
        r.me().refused.add((long) num(o, "id"));
        return done("已拒绝该订单", null);
    }

    /** The driver gives an accepted order back: it waits for another driver. */
    private Object driverCancel(Req r) {
        JsonObject o = ownOrder(r);
        move(o, 2, 1, "取消");
        o.remove("driverId");
        o.remove("receivingTime");
        r.me().refused.add((long) num(o, "id"));
        return done("订单已取消", null);
    }

    private Object arrive(Req r) {
        JsonObject o = ownOrder(r);
        move(o, 2, 3, "到达救援地");
        o.addProperty("arriveTime", DateUtil.now());
        if (r.has("lat") && r.has("log")) r.me().position = geoPoint(r.d("lat"), r.d("log"));
        return done("已到达救援地", null);
    }

    private Object sceneImage(Req r) {
        JsonObject o = ownOrder(r);
        if (status(o) != 3) throw refuse(statusName(o) + "的订单不能上传现场照片");
        o.addProperty("driverImage", r.need("describesImage"));
        return done("现场照片已上传", null);
    }

    private Object complete(Req r) {
        Account a = r.me();
        JsonObject o = ownOrder(r);
        if (status(o) == 3 && !o.has("driverImage")) throw refuse("请先上传现场照片");
        move(o, 3, 4, "完成");
        o.addProperty("completeTime", DateUtil.now());
        if (r.has("lat") && r.has("log")) a.position = geoPoint(r.d("lat"), r.d("log"));
        credit(a, num(o, "driverMoney"), "订单收入", "订单" + str(o, "orderSn"), 1);
        return done("订单已完成", null);
    }

    private Object appeal(Req r) {
        JsonObject c = complaint(ownOrder(r));
        if (num(c, "status") != 0) throw refuse("该投诉当前不能申诉");
        c.addProperty("status", 1);
        c.addProperty("driverContent", r.s("content"));
        c.addProperty("driverImage", r.s("image"));
        return done("申诉已提交", null);
    }

    // ---- the driver's money

    private void credit(Account a, double money, String source, String remarks, int addOrSub) {
        JsonObject row = new JsonObject();
        row.addProperty("id", nextId++);
        row.addProperty("sourceName", source);
        row.addProperty("createTime", DateUtil.now());
        row.addProperty("money", money);
        row.addProperty("remarks", remarks);
        row.addProperty("addOrSub", addOrSub);
        a.moneyLog.add(0, row);
    }

    private List<JsonObject> monthLog(Account a, String month) {
        return a.moneyLog.stream().filter(row -> str(row, "createTime").startsWith(month)).collect(Collectors.toList());
    }

    /** The money in (addOrSub 1) or out (2) of the rows whose time starts with the prefix. */
    private double sum(Account a, int addOrSub, String prefix) {
        return round(monthLog(a, prefix).stream().filter(row -> num(row, "addOrSub") == addOrSub)
                .mapToDouble(row -> num(row, "money")).sum());
    }

    private Object moneyInfo(Req r) {
        Account a = r.me();
        JsonObject vo = new JsonObject();
        vo.addProperty("id", a.id());
        vo.add("nickName", a.info.get("nickName"));
        vo.add("headImage", a.info.get("headImage"));
        vo.addProperty("money", round(sum(a, 1, "") - sum(a, 2, "")));
        vo.addProperty("totalMoney", sum(a, 1, ""));
        vo.addProperty("moneyToday", sum(a, 1, DateUtil.today()));
        vo.addProperty("moneyYesterday", sum(a, 1, DateUtil.formatDate(DateUtil.yesterday())));
        return vo;
    }

    /** state: 1 to Alipay, 0 to WeChat. */
    private Object withdraw(Req r) {
        Account a = r.me();
        double money = r.d("money");
        if (money <= 0) throw refuse("请输入提现金额");
        if (money > round(sum(a, 1, "") - sum(a, 2, ""))) throw refuse("提现金额超出可提现余额");
        credit(a, money, r.has("state") && r.l("state") == 1 ? "提现到支付宝" : "提现到微信", "提现申请", 2);
        return done("提现申请已提交", null);
    }

    private Object moneyByMonth(Req r) {
        Account a = r.me();
        String month = r.need("yearAndMonth");
        JsonObject vo = new JsonObject();
        vo.addProperty("date", month);
        vo.addProperty("add", sum(a, 1, month));
        vo.addProperty("reduce", sum(a, 2, month));
        return vo;
    }

    // ---- order helpers

    private JsonObject order(Req r) {
        JsonObject o = orders.get(r.l("orderId"));
        if (o == null) throw refuse("订单不存在");
        return o;
    }

    private JsonObject userOrder(Req r) {
        JsonObject o = order(r);
        if (num(o, "userId") != r.me().id()) throw refuse("订单不存在");
        return o;
    }

    private JsonObject ownOrder(Req r) {
        JsonObject o = order(r);
        if (num(o, "driverId") != r.me().id()) throw refuse("订单不存在");
        return o;
    }

    /** An order its user or its driver may read; any driver may read one that waits for a driver. */
    private JsonObject visibleOrder(Req r) {
        Account a = r.me();
        JsonObject o = order(r);
        if (num(o, "userId") != a.id() && num(o, "driverId") != a.id() && !(a.driver && status(o) == 1)) {
            throw refuse("订单不存在");
        }
        return o;
    }

    private JsonObject complaint(JsonObject o) {
        if (!o.has("complaint")) throw refuse("该订单没有投诉");
        return o.getAsJsonObject("complaint");
    }

    private void move(JsonObject o, int from, int to, String action) {
        if (status(o) != from) throw refuse(statusName(o) + "的订单不能" + action);
        o.addProperty("orderStatus", to);
    }

    private static long status(JsonObject o) {
        return (long) num(o, "orderStatus");
    }

    private String statusName(JsonObject o) {
        return dictLabel("order_status", str(o, "orderStatus"));
    }

    private String dictLabel(String type, String value) {
        return rows(dicts, "dictType", type).stream().filter(d -> str(d, "dictValue").equals(value))
                .map(d -> str(d, "dictLabel")).findFirst().orElse(value);
    }

    /** Unpaid orders past their expiredTime become 支付超时. */
    private void expire() {
        String now = DateUtil.now();
        orders.values().stream().filter(o -> status(o) == 0 && str(o, "expiredTime").compareTo(now) < 0)
                .forEach(o -> o.addProperty("orderStatus", 11));
    }

    /** The order as every order answer shows it (the union of the list and detail beans' fields). */
    private JsonObject orderVo(JsonObject o) {
        JsonObject vo = o.deepCopy();
        vo.remove("complaint");
        vo.remove("userDeleted");
        vo.addProperty("complaintStatus", o.has("complaint") ? (long) num(complaint(o), "status") : -1);
        vo.addProperty("orderStatusName", statusName(o));
        vo.addProperty("orderTypeName", str(first(prices, "orderType", str(o, "orderType")), "name"));
        vo.addProperty("userPhone", str(o, "phone"));
        vo.addProperty("carSeriesName", seriesName(str(o, "carSeries")));
        Account user = account((long) num(o, "userId"));
        vo.add("userName", user.info.get("nickName"));
        vo.add("userHeadImage", user.info.get("headImage"));
        if (o.has("driverId")) {
            Account driver = account((long) num(o, "driverId"));
            vo.addProperty("driverPhone", driver.phone());
            vo.add("driverName", driver.info.get("nickName"));
            vo.add("driverHeadImage", driver.info.get("headImage"));
            if (driver.position != null) {
                vo.add("driverPoint", driver.position);
                vo.addProperty("distance", round(km(geo(driver.position), geo(o.get("sitePosition")))));
            }
        }
        return vo;
    }

    /** A page of rows (pageNum from 1, pageSize) as the lists read it: data.records, with total, size, current, pages. */
    private JsonObject page(List<JsonObject> rows, Req r) {
        int size = r.has("pageSize") ? (int) r.l("pageSize") : 10, current = r.has("pageNum") ? (int) r.l("pageNum") : 1;
        JsonObject page = new JsonObject();
        page.add("records", gson.toJsonTree(rows.subList(Math.min(rows.size(), (current - 1) * size), Math.min(rows.size(), current * size))));
        page.addProperty("total", rows.size());
        page.addProperty("size", size);
        page.addProperty("current", current);
        page.addProperty("pages", (rows.size() + size - 1) / size);
        return page;
    }

    private static Comparator<JsonObject> newestFirst() {
        return Comparator.comparingDouble(o -> -num(o, "id"));
    }

    // ---- files and pages

    private Object upload(Req r) {
        r.me();
        String type = String.valueOf(r.ex.getRequestHeaders().getFirst("Content-Type"));
        if (!type.contains("boundary=")) throw refuse("请选择上传的文件");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        for (String part : new String(r.body, ISO_8859_1).split(Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.substring(0, head).contains("name=\"file\"")) continue;
            Matcher ext = Pattern.compile("filename=\"[^\"]*?(\\.\\w+)?\"").matcher(part.substring(0, head));
            String name = nextId++ + (ext.find() && ext.group(1) != null ? ext.group(1).toLowerCase() : "");
            files.put(name, part.substring(head + 4, part.length() - 2).getBytes(ISO_8859_1));
            JsonObject vo = new JsonObject();
            vo.addProperty("url", FILES + name);
            return done("上传成功", vo);
        }
        throw refuse("请选择上传的文件");
    }

    private void file(HttpExchange ex, String name) throws IOException {
        byte[] bytes = files.get(name);
        if (bytes == null) {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(UTF_8));
            return;
        }
        String type = URLConnection.guessContentTypeFromName(name);
        send(ex, 200, type != null ? type : "application/octet-stream", bytes);
    }

    /** html5.html?type=N: the agreement page of that type (pages.tsv, paragraphs split by |). */
    private void agreement(HttpExchange ex) throws IOException {
        JsonObject page = first(pages, "type", new Req(ex, new byte[0]).s("type"));
        if (page == null) {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(UTF_8));
            return;
        }
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>")
                .append(str(page, "title")).append("</title></head><body><h2>").append(str(page, "title")).append("</h2>");
        for (String paragraph : str(page, "text").split("\\|")) html.append("<p>").append(paragraph).append("</p>");
        send(ex, 200, "text/html; charset=utf-8", html.append("</body></html>").toString().getBytes(UTF_8));
    }

    // ---- http plumbing

    private RescueServer listen() throws Exception {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        HttpServer http = HttpServer.create(new InetSocketAddress(loopback, 80), 0);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(loopback, 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls()));
        for (HttpServer server : new HttpServer[]{http, https}) {
            server.createContext("/", this::serve);
            server.start();
        }
        Socket socket = new Socket(new InetSocketAddress(loopback, 7777));
        socket.setWebSocketFactory(new DefaultSSLWebSocketServerFactory(tls()));
        socket.start();
        socket.started.await();
        if (socket.failure != null) throw socket.failure;
        return this;
    }

    /** The build's keystore: server.p12 beside the truststore the test JVM is given. */
    private static SSLContext tls() throws Exception {
        File dir = new File(System.getProperty("javax.net.ssl.trustStore")).getParentFile();
        char[] password = "changeit".toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(new File(dir, "server.p12"))) {
            store.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        return ssl;
    }

    private synchronized void serve(HttpExchange ex) throws IOException {
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            String path = ex.getRequestURI().getPath();
            Matcher api = API.matcher(path);
            if (path.equals("/html5.html")) {
                agreement(ex);
            } else if (path.startsWith("/files/")) {
                file(ex, path.substring("/files/".length()));
            } else if (api.matches()) {
                answer(ex, routes.get(api.group(1)), new Req(ex, body));
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    /** Every call is answered with HTTP 200 and the envelope {code, msg, data}: code 200 when done. */
    private void answer(HttpExchange ex, Route route, Req r) throws IOException {
        expire();
        JsonObject out = new JsonObject();
        try {
            if (route == null) throw new Refused(404, "接口不存在");
            Object result = route.run(r);
            Done done = result instanceof Done ? (Done) result : new Done("操作成功", result);
            out.addProperty("code", 200);
            out.addProperty("msg", done.msg);
            out.add("data", gson.toJsonTree(done.data));
        } catch (Refused e) {
            out.addProperty("code", e.code);
            out.addProperty("msg", e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            out.addProperty("code", 500);
            out.addProperty("msg", "请求有误：" + e.getMessage());
        }
        System.out.println("[server] " + ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + " -> " + out.get("code"));
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(out).getBytes(UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(status, head || bytes.length == 0 ? -1 : bytes.length);
        if (head) return;
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private interface Route {
        Object run(Req r);
    }

    /** A call's parameters: the query string, a form body and a JSON body merged. */
    private class Req {
        final HttpExchange ex;
        final byte[] body;
        final JsonObject p = new JsonObject();

        Req(HttpExchange ex, byte[] body) {
            this.ex = ex;
            this.body = body;
            form(ex.getRequestURI().getRawQuery());
            String text = new String(body, UTF_8).trim();
            if (text.startsWith("{")) {
                JsonParser.parseString(text).getAsJsonObject().entrySet().forEach(e -> p.add(e.getKey(), e.getValue()));
            } else if (!String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).startsWith("multipart/")) {
                form(text);
            }
        }

        private void form(String pairs) {
            if (pairs == null || pairs.isEmpty()) return;
            for (String pair : pairs.split("&")) {
                int at = pair.indexOf('=');
                p.addProperty(URLDecoder.decode(at < 0 ? pair : pair.substring(0, at), UTF_8),
                        at < 0 ? "" : URLDecoder.decode(pair.substring(at + 1), UTF_8));
            }
        }

        boolean driver() {
            return ex.getRequestURI().getPath().startsWith("/prod-api/driver/");
        }

        /** The token header the app sends: driverToken from the driver app, token from the user app. */
        String token() {
            String driverToken = ex.getRequestHeaders().getFirst("driverToken");
            return driverToken != null ? driverToken : ex.getRequestHeaders().getFirst("token");
        }

        Account me() {
            Account a = tokens.get(token());
            if (a == null) throw new Refused(401, "请先登录");
            return a;
        }

        boolean has(String key) {
            JsonElement e = p.get(key);
            return e != null && e.isJsonPrimitive() && !e.getAsString().isEmpty();
        }

        String s(String key) {
            return has(key) ? p.get(key).getAsString() : null;
        }

        String need(String key) {
            if (!has(key)) throw refuse("缺少参数" + key);
            return p.get(key).getAsString();
        }

        long l(String key) {
            return (long) Double.parseDouble(need(key));
        }

        double d(String key) {
            return Double.parseDouble(need(key));
        }
    }

    private static class Refused extends RuntimeException {
        final int code;

        Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static Refused refuse(String msg) {
        return new Refused(500, msg);
    }

    private static class Done {
        final String msg;
        final Object data;

        Done(String msg, Object data) {
            this.msg = msg;
            this.data = data;
        }
    }

    private static Done done(String msg, Object data) {
        return new Done(msg, data);
    }

    // ---- the websocket (drivers): DRIVER_STATUS and ORDER_SITE in, DRIVER_STATUS and ORDER_PUSH out

    private class Socket extends WebSocketServer {
        final CountDownLatch started = new CountDownLatch(1);
        Exception failure;

        Socket(InetSocketAddress address) {
            super(address);
            setReuseAddr(true);
        }

        /** ws/<userId> with the user's token as Sec-WebSocket-Protocol, which the answer echoes. */
        @Override
        public ServerHandshakeBuilder onWebsocketHandshakeReceivedAsServer(WebSocket conn, Draft draft, ClientHandshake request)
                throws InvalidDataException {
            ServerHandshakeBuilder answer = super.onWebsocketHandshakeReceivedAsServer(conn, draft, request);
            String token = request.getFieldValue("Sec-WebSocket-Protocol");
            Account a;
            synchronized (RescueServer.this) {
                a = tokens.get(token);
            }
            if (a == null || !request.getResourceDescriptor().equals("/ws/" + a.id())) {
                throw new InvalidDataException(CloseFrame.POLICY_VALIDATION, "not logged in");
            }
            conn.setAttachment(a);
            answer.put("Sec-WebSocket-Protocol", token);
            return answer;
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
            synchronized (RescueServer.this) {
                sockets.put(((Account) conn.getAttachment()).id(), conn);
            }
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            Account a = conn.getAttachment();
            if (a == null) return;
            synchronized (RescueServer.this) {
                sockets.remove(a.id(), conn);
            }
        }

        @Override
        public void onMessage(WebSocket conn, String text) {
            received(conn.getAttachment(), text);
        }

        @Override
        public void onError(WebSocket conn, Exception e) {
            if (conn != null) {
                e.printStackTrace();
                return;
            }
            failure = e;
            started.countDown();
        }

        @Override
        public void onStart() {
            started.countDown();
        }
    }

    /** HEAD only keeps the line alive and gets no answer; DRIVER_STATUS ({lat,lng}) and ORDER_SITE ("lng,lat") report
     *  where the driver is, and DRIVER_STATUS is answered with whether the driver is on an order. */
    private synchronized void received(Account a, String text) {
        try {
            JsonObject m = JsonParser.parseString(text).getAsJsonObject();
            int type = m.get("messageType").getAsInt();
            JsonElement content = m.get("content");
            if (type == messageType("DRIVER_STATUS")) {
                if (content != null && content.isJsonObject()) a.position = geoPoint(num(content.getAsJsonObject(), "lat"), num(content.getAsJsonObject(), "lng"));
                pushStatus(a);
            } else if (type == messageType("ORDER_SITE") && content != null && content.isJsonPrimitive()) {
                String[] lngLat = content.getAsString().split(",");
                a.position = geoPoint(Double.parseDouble(lngLat[1]), Double.parseDouble(lngLat[0]));
            }
        } catch (RuntimeException e) {
            System.out.println("[server] ws: unreadable message " + text);
        }
    }

    private void pushStatus(Account driver) {
        JsonObject content = new JsonObject();
        boolean busy = orders.values().stream().anyMatch(o -> num(o, "driverId") == driver.id() && (status(o) == 2 || status(o) == 3));
        content.addProperty("driverStatus", busy ? 1 : 0);
        if (driver.position != null) {
            content.add("lat", driver.position.get("lat"));
            content.add("lng", driver.position.get("lng"));
        }
        push(driver, "DRIVER_STATUS", null, content);
    }

    private void push(Account a, String type, Long dataId, JsonElement content) {
        WebSocket socket = sockets.get(a.id());
        if (socket == null || !socket.isOpen()) return;
        JsonObject m = new JsonObject();
        m.addProperty("messageType", messageType(type));
        if (dataId != null) m.addProperty("dataId", dataId);
        if (content != null) m.add("content", content);
        socket.send(m.toString());
    }

    private int messageType(String name) {
        return config.getAsJsonObject("messageTypes").get(name).getAsInt();
    }

    // ---- small helpers

    private List<JsonObject> tsv(String name) throws IOException {
        List<String> lines = Files.readAllLines(data.resolve(name + ".tsv"));
        lines.removeIf(line -> line.startsWith("#"));
        String[] head = lines.get(0).split("\t");
        List<JsonObject> rows = new ArrayList<>();
        for (String line : lines.subList(1, lines.size())) {
            String[] cells = line.split("\t", -1);
            JsonObject row = new JsonObject();
            for (int i = 0; i < head.length; i++) {
                if (cells[i].matches("-?\\d+(\\.\\d+)?")) row.addProperty(head[i], new BigDecimal(cells[i]));
                else row.addProperty(head[i], cells[i]);
            }
            rows.add(row);
        }
        return rows;
    }

    private static List<JsonObject> rows(List<JsonObject> table, String key, String value) {
        return table.stream().filter(row -> value != null && value.equals(str(row, key))).collect(Collectors.toList());
    }

    private static JsonObject first(List<JsonObject> table, String key, String value) {
        return rows(table, key, value).stream().findFirst().orElse(null);
    }

    private static JsonObject byId(List<JsonObject> list, long id, String what) {
        return list.stream().filter(row -> num(row, "id") == id).findFirst().orElseThrow(() -> refuse(what + "不存在"));
    }

    private Account find(boolean driver, String phone) {
        return accounts.stream().filter(a -> a.driver == driver && a.phone().equals(phone)).findFirst().orElse(null);
    }

    private Account account(long id) {
        return accounts.stream().filter(a -> a.id() == id).findFirst().orElseThrow(() -> refuse("用户不存在"));
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static double num(JsonObject o, String key) {
        String s = str(o, key);
        return s == null || s.isEmpty() ? 0 : Double.parseDouble(s);
    }

    private static JsonObject geoPoint(double lat, double lng) {
        JsonObject point = new JsonObject();
        point.addProperty("lat", lat);
        point.addProperty("lng", lng);
        return point;
    }

    private static double[] geo(JsonElement point) {
        if (point == null || !point.isJsonObject()) return null;
        return new double[]{num(point.getAsJsonObject(), "lat"), num(point.getAsJsonObject(), "lng")};
    }

    private static double[] point(Req r, String lat, String lng) {
        return r.has(lat) && r.has(lng) ? new double[]{r.d(lat), r.d(lng)} : null;
    }

    /** Great-circle distance in kilometres between two {lat, lng}. */
    private static double km(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]), dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371.0 * Math.asin(Math.sqrt(h));
    }

    private static double round(double money) {
        return Math.round(money * 100) / 100.0;
    }

    private static String plain(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    private static String md5(String text) {
        try {
            return HexUtil.encodeHexStr(MessageDigest.getInstance("MD5").digest(text.getBytes(UTF_8)), false);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
