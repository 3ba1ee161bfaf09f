/*
 * Caches the signed-in account in a private preferences file named user_data, reached through one
 * lazily built instance from get(). The two setUser overloads copy a login response or a profile
 * response into keys field by field, and both stamp the token time. Only the login overload writes
 * the tokens, and only the profile overload writes address, open ids and middle phone, so calling
 * the profile overload after login keeps the stored tokens. isLogin(boolean, Activity) reads the
 * login flag and, when asked, starts the one-click login flow through the helper held by BaseApp.
 */
package com.dalvirex.emergencyrescue.helper.sp;

import android.app.Activity;
import android.content.SharedPreferences;

import com.lorrabex.base.utils.BaseSharedPreferences;
import com.dalvirex.emergencyrescue.bean.LoginSimpleVo;
import com.dalvirex.emergencyrescue.bean.UserInfoVo;
import com.dalvirex.emergencyrescue.common.BaseApp;
import com.dalvirex.emergencyrescue.utils.Null;
import com.dalvirex.emergencyrescue.utils.ToastUtil;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

public class UserSp extends BaseSharedPreferences {

    /**
     * Stays null until the first get() call.
     */
    private static UserSp user;

    private final String user_id = "user_id";
    private final String user_birthday = "user_birthday";
    private final String user_description = "user_description";
    private final String user_headImage = "user_headImage";
    private final String user_nickName = "user_nickName";
    private final String user_phone = "user_phone";
    private final String user_refreshToken = "user_refreshToken";
    private final String user_sex = "user_sex";
    private final String user_token = "user_token";
    private final String user_is_login = "user_is_login";

    /**
     * Written as a decimal string rather than a long, as setTokenTime shows.
     */
    private final String user_token_time = "user_token_time";

    private final String user_middle_phone = "user_middle_phone";        // 中间号

    private final String user_address_id = "user_address_id";
    private final String user_address_name = "user_address_name";

    private final String user_wx_open_id = "user_wx_open_id";
    private final String user_zfb_open_id = "user_zfb_open_id";

    private final String user_setting_traffic = "user_setting_traffic";      // 设置中是否是省流模式
    /**
     * Assigned only inside isLogin(boolean, Activity), and overwritten each time its prompt path
     * runs.
     */
    private PhoneNumberAuthHelper phoneNumberAuthHelper;

    private UserSp() {
    }

    public static UserSp get() {
        // The outer check avoids locking once the instance is built, and the inner one keeps a
        // thread that waited on the lock from creating a second instance.
        if (user == null) {
            synchronized (UserSp.class) {
                if (user == null) {
                    user = new UserSp();
                }
            }
        }
        return user;
    }

    public void setUser(LoginSimpleVo data) {
        // The login flag is set before any field. Address, open ids and middle phone are not
        // touched, so they keep whatever was stored before.
        setLogin(true);
        setId(data.getid());
        setBirthday(data.getBirthday());
        setDescription(data.getDescription());
        setHeadImage(data.getHeadImage());
        setNickName(data.getNickName());
        setPhone(data.getPhone());
        setRefreshToken(data.getRefreshToken());
        setSex(data.getSex());
        setToken(data.getToken());
        setTokenTime(System.currentTimeMillis());
    }

    /**
     * Token, refresh token, birthday, description and sex are not written here, so the values
     * saved at login survive a profile refresh.
     */
    public void setUser(UserInfoVo data) {
        setLogin(true);
        setId(data.getid());
        setHeadImage(data.getHeadImage());
        setNickName(data.getNickName());
        setPhone(data.getPhone());
        // Routing the value through this call keeps a null Long from being unboxed straight into
        // the long parameter, which would throw NullPointerException.
        setAddressId(Null.compatNullNumberLong(data.getAddressId()));       // data.getAddressId()可能为空
        setAddressName(data.getAddressName());
        setWxOpenId(data.getWxOpenId());
        setZfbOpenId(data.getZfbOpenId());
        setTokenTime(System.currentTimeMillis());

        setMiddlePhone(data.getMiddlePhone());
    }

    public void setId(long id) {
        putLong(user_id, id);
    }

    /**
     * Reads 0 when no user has been stored.
     */
    public long getId() {
        return getLong(user_id, 0L);
    }

    public void setBirthday(String birthday) {
        putString(user_birthday, birthday);
    }

    public String getBirthday() {
        return getString(user_birthday, "");
    }

    public void setDescription(String description) {
        putString(user_description, description);
    }

    public String getDescription() {
        return getString(user_description, "");
    }

    public void setHeadImage(String headImage) {
        putString(user_headImage, headImage);
    }

    public String getHeadImage() {
        return getString(user_headImage, "");
    }

    public void setNickName(String nickName) {
        putString(user_nickName, nickName);
    }

    public String getNickName() {
        return getString(user_nickName, "");
    }

    public void setPhone(String phone) {
        putString(user_phone, phone);
    }

    public String getPhone() {
        return getString(user_phone, "");
    }

    public void setRefreshToken(String refreshToken) {
        putString(user_refreshToken, refreshToken);
    }

    public String getRefreshToken() {
        return getString(user_refreshToken, "");
    }

    public void setSex(String sex) {
        putString(user_sex, sex);
    }

    public String getUser_sex() {
        return getString(user_sex, "");
    }

    public void setToken(String token) {
        putString(user_token, token);
    }

    public String getToken() {
        return getString(user_token, "");
    }



    public void setAddressId(long addressId) {
        putLong(user_address_id, addressId);
    }

    public long getAddressId() {
        return getLong(user_address_id, 0L);
    }

    public void setAddressName(String addressName) {
        putString(user_address_name, addressName);
    }

    public String getAddressName() {
        return getString(user_address_name, "");
    }

    public void setWxOpenId(String wxOpenId) {
        putString(user_wx_open_id, wxOpenId);
    }

    public String getWxOpenId() {
        return getString(user_wx_open_id, "");
    }

    public void setZfbOpenId(String zfbOpenId) {
        putString(user_zfb_open_id, zfbOpenId);
    }

    public String getZfbOpenId() {
        return getString(user_zfb_open_id, "");
    }

    /**
     * Stored through String.valueOf, so 1234 milliseconds is saved as "1234".
     */
    public void setTokenTime(long v) {
        putString(user_token_time, String.valueOf(v));
    }

    public String getTokenTime() {
        // Falls back to "0" rather than an empty string, so a caller that parses the result as a
        // number gets 0 when nothing was stored.
        return getString(user_token_time, "0");
    }

    public void setMiddlePhone(String v) {
        putString(user_middle_phone, v);
    }

    public String getMiddlePhone() {
        return getString(user_middle_phone, "");
    }

    /**
     * Kept in this file next to the account data, not in CommonSp.
     */
    public void setSettingTraffic(boolean v) {
        putBool(user_setting_traffic, v);
    }

    public boolean getSettingTraffic() {
        return getBool(user_setting_traffic, false);
    }

    public void clearUser() {
        clear();
    }

    /**
     * Returns this so the call can be chained.
     */
    public UserSp setLogin(boolean isLogin) {
        putBool(user_is_login, isLogin);
        return this;
    }

    public boolean isLogin() {
        return getBool(user_is_login, false);
    }

    /**
     * Returns the flag as it was read before any prompt, so the caller still gets false at once
     * when the login flow is started. With toLogin false it behaves like isLogin().
     */
    public boolean isLogin(boolean toLogin, Activity act) {
        boolean login = getBool(user_is_login, false);
        if (!login && toLogin) {
            ToastUtil.showToast("请登录");
            phoneNumberAuthHelper = BaseApp.getInstance().getmPhoneNumberAuthHelper();
            // The helper is fetched from BaseApp again on every prompt, and act is passed through
            // unchanged to getLoginToken.
            phoneNumberAuthHelper.getLoginToken(act, 500);
        }
        return login;
    }

    /**
     * Opens user_data from the application instance, a different file from CommonSp's common_data.
     */
    @Override
    public SharedPreferences getSharedPreference() {
        return BaseApp.getInstance().getSharedPreferences("user_data", Activity.MODE_PRIVATE);
    }

}
