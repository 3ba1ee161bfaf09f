// Tests of the stand-in for the app's own backend (which can't be had here), called over HTTP the way the app calls it.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Runs in Robolectric's sandbox like the app's tests, so one server (one class loader) holds the ports. */
@RunWith(RobolectricTestRunner.class)
public class RescueServerTest {
    private static final String ADMIN = "http://admin.rescue-app.example/prod-api/";
    private static final String ORDER = "https://api.rescue-service.example/prod-api/";

    private final OkHttpClient http = new OkHttpClient();
    private RescueServer server;

    @Before
    public void start() {
        server = RescueServer.start();
    }

    @Test
    public void codeLoginTakesOnlyTheCodeSentToThePhone() throws IOException {
        String phone = "13800138001";
        assertEquals(200, code(call(ADMIN + "driver/login/sendAliyun?phone=" + phone, null, null)));
        String sent = server.smsCode(phone);
        String wrong = sent.equals("000000") ? "111111" : "000000";
        JsonObject refused = call(ADMIN + "driver/login/loginByCode", null, form("phone", phone, "code", wrong, "jpushId", ""));
        assertEquals("验证码错误", refused.get("msg").getAsString());

        JsonObject user = data(call(ADMIN + "driver/login/loginByCode", null, form("phone", phone, "code", sent, "jpushId", "")));
        String token = user.get("token").getAsString();
        JsonObject info = data(call(ADMIN + "driver/person/getUserInfo", token, json()));
        assertEquals(phone, info.get("phone").getAsString());
        assertEquals("0013", info.get("middlePhone").getAsString());

        // the code is spent, and logging out ends the token
        assertNotEquals(200, code(call(ADMIN + "driver/login/loginByCode", null, form("phone", phone, "code", sent, "jpushId", ""))));
        call(ADMIN + "driver/login/logout", token, form());
        assertEquals(401, code(call(ADMIN + "driver/person/getUserInfo", token, json())));
    }

    @Test
    public void orderMovesThroughTheDriverStatesInOrderOnly() throws IOException {
        String user = login("app", "13900139002"), driver = login("driver", "13700137003");
        // far from the orders other tests place on the same server
        JsonObject site = point(45.8040, 126.5340), destination = point(45.7000, 126.6420);
        JsonObject price = data(call(ORDER + "app/order/CountPrice", user, json("orderType", 0, "siteLatitude", 45.8040,
                "siteLongitude", 126.5340, "destinationLatitude", 45.7000, "destinationLongitude", 126.6420,
                "isTraction", 0, "fuelType", 0, "areaId", 110100)));
        assertTrue(price.get("otherPrice").getAsDouble() > 0);  // the tow is longer than the start price's 10 km

        JsonObject pay = data(call(ORDER + "app/order/addOrder", user, json("orderType", 0, "areaId", 110100,
                "site", "朝阳区东三环中路", "destination", "海淀区中关村大街", "payType", 0, "describes", "无法启动",
                "phone", "13900139002", "carType", 0, "carLicense", "京A12345", "isTraction", 0,
                "sitePosition", site, "destinationPosition", destination)));
        assertEquals("Sign=WXPay", pay.get("package").getAsString());
        JsonObject order = records(call(ORDER + "app/order/getOrderPage", user, form("orderType", -1, "pageSize", 10, "pageNum", 1))).get(0).getAsJsonObject();
        long id = order.get("id").getAsLong();
        assertEquals(0, order.get("orderStatus").getAsLong());
        assertEquals(price.get("totalPrice").getAsDouble(), order.get("totalPrice").getAsDouble(), 0);

        RequestBody near = json("lat", 45.8050, "lng", 126.5350, "pageSize", 10, "pageNum", 1);
        assertEquals(0, records(call(ORDER + "driver/order/getPendingOrderList", driver, near)).size());
        server.notifyPaid(id);
        call(ADMIN + "driver/secure/addRealName", driver, json("realName", "张三", "sex", "女", "idNo", "11010519491231002X"));
        call(ADMIN + "driver/car/addDriverAuthentication", driver, json("carType", 0, "jiaShiFront", "a.jpg",
                "jiaShiOpposite", "b.jpg", "xingShiFront", "c.jpg", "xingShiOpposite", "d.jpg"));
        JsonObject pending = records(call(ORDER + "driver/order/getPendingOrderList", driver, near)).get(0).getAsJsonObject();
        assertEquals(id, pending.get("id").getAsLong());
        assertTrue(pending.get("distance").getAsDouble() < 1);

        assertEquals(200, code(call(ORDER + "driver/order/receivingOrder", driver, form("orderId", id))));
        JsonObject early = call(ORDER + "driver/order/completedOrder", driver, json("orderId", id, "lat", 45.7000, "log", 126.6420));
        assertEquals("司机已接单的订单不能完成", early.get("msg").getAsString());
        assertEquals(200, code(call(ORDER + "driver/order/arriveSite", driver, json("orderId", id, "lat", 45.8040, "log", 126.5340))));
        assertEquals(200, code(call(ORDER + "driver/order/sceneImage", driver, json("orderId", id, "describesImage", "a.jpg,b.jpg,c.jpg,d.jpg"))));
        assertEquals(200, code(call(ORDER + "driver/order/completedOrder", driver, json("orderId", id, "lat", 45.7000, "log", 126.6420))));

        JsonObject done = data(call(ORDER + "driver/order/getOrderDetails", driver, form("orderId", id)));
        assertEquals(4, done.get("orderStatus").getAsLong());
        JsonObject money = data(call(ADMIN + "driver/money/getMyMoneyInfo", driver, json()));
        assertEquals(done.get("driverMoney").getAsDouble(), money.get("money").getAsDouble(), 0);
    }

    @Test
    public void uploadIsServedBack() throws IOException {
        String token = login("driver", "13600136004");
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 0, 1, (byte) 0xff, '\r', '\n', '-'};
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", "scene.png", RequestBody.create(bytes, MediaType.parse("application/octet-stream")))
                .build();
        String url = data(call("http://api.rescue.example/prod-api/driver/file/upload", token, body)).get("url").getAsString();
        try (Response response = http.newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals("image/png", response.header("Content-Type"));
            assertArrayEquals(bytes, response.body().bytes());
        }
    }

    private String login(String role, String phone) throws IOException {
        call(ADMIN + role + "/login/sendAliyun?phone=" + phone, null, null);
        JsonObject user = data(call(ADMIN + role + "/login/loginByCode", null, form("phone", phone, "code", server.smsCode(phone), "jpushId", "")));
        return user.get("token").getAsString();
    }

    private JsonObject call(String url, String token, RequestBody body) throws IOException {
        Request.Builder request = new Request.Builder().url(url);
        if (token != null) request.header(url.contains("/driver/") ? "driverToken" : "token", token);
        if (body != null) request.post(body);
        try (Response response = http.newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    private static int code(JsonObject answer) {
        return answer.get("code").getAsInt();
    }

    private static JsonObject data(JsonObject answer) {
        assertEquals(answer.toString(), 200, code(answer));
        return answer.getAsJsonObject("data");
    }

    private static JsonArray records(JsonObject answer) {
        return data(answer).getAsJsonArray("records");
    }

    private static RequestBody form(Object... pairs) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < pairs.length; i += 2) form.add(pairs[i].toString(), pairs[i + 1].toString());
        return form.build();
    }

    private static RequestBody json(Object... pairs) {
        JsonObject body = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) body.add(pairs[i].toString(), new Gson().toJsonTree(pairs[i + 1]));
        return RequestBody.create(body.toString(), MediaType.parse("application/json; charset=utf-8"));
    }

    private static JsonObject point(double lat, double lng) {
        JsonObject point = new JsonObject();
        point.addProperty("lat", lat);
        point.addProperty("lng", lng);
        return point;
    }
}
