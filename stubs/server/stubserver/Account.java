// Part of the stand-in for the app's own backend (which can't be had here): one user or driver account
// with everything the server keeps for it in memory.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class Account {
    final boolean driver;
    // the UserInfoVo / LoginSimpleVo fields: id, phone, nickName, headImage, addressId, addressName, wxOpenId, zfbOpenId
    final JsonObject info = new JsonObject();
    final List<JsonObject> devices = new ArrayList<>();
    final List<JsonObject> contacts = new ArrayList<>();
    final List<JsonObject> cars = new ArrayList<>();
    final List<JsonObject> feedback = new ArrayList<>();
    final List<JsonObject> moneyLog = new ArrayList<>();
    // orders this driver refused or gave back: not offered to them again
    final Set<Long> refused = new HashSet<>();
    JsonObject realName;
    JsonObject driverAuth;
    // last known position {lat, lng}
    JsonObject position;
    String refreshToken;
    String jpushId;
    String logOffTime;

    Account(boolean driver, long id, String phone) {
        this.driver = driver;
        info.addProperty("id", id);
        info.addProperty("phone", phone);
        info.addProperty("nickName", (driver ? "司机" : "用户") + phone.substring(phone.length() - 4));
    }

    long id() {
        return info.get("id").getAsLong();
    }

    String phone() {
        return info.get("phone").getAsString();
    }
}
