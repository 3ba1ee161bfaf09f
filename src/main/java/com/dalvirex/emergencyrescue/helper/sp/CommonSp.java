/*
 * Keeps app-wide flags in a private preferences file named common_data, reached through one lazily
 * built shared instance from get(). Each setter hands one of the key constants below to an
 * inherited put helper. Each getter hands the same key and a fallback to the matching get helper,
 * so a value never written reads back as false, 0 or an empty string. The file is opened from
 * BaseApp.getInstance(), so the application instance must exist before any accessor runs.
 */
package com.dalvirex.emergencyrescue.helper.sp;

import android.app.Activity;
import android.content.SharedPreferences;

import com.lorrabex.base.utils.BaseSharedPreferences;
import com.dalvirex.emergencyrescue.common.BaseApp;

public class CommonSp extends BaseSharedPreferences {

    /**
     * Holds the single instance, and stays null until the first get() call.
     */
    private static CommonSp common;

    /**
     * These key strings are what gets written to disk, so renaming a constant is harmless, but
     * changing its text leaves values already stored under the old key unread.
     */
    private final String user_agreement = "user_agreement";                 // 是否通过了用户协议和隐私政策
    private final String common_post_notifications = "common_post_notifications";
    private final String common_push_registration_id = "common_push_registration_id";       // 推送 REGISTRATION_ID
    private final String location_denied = "location_denied";
    private final String call_phone_denied = "call_phone_denied";
    private final String background_location_denied = "background_location_denied";
    private final String camera_denied = "camera_denied";
    private final String image_denied = "image_denied";
    private final String image_camera_denied = "image_camera_denied";
    private final String read_sms_denied = "read_sms_denied";

    private final String last_location = "last_location";

    /**
     * Private so that get() is the only way to obtain an instance.
     */
    private CommonSp() {
    }

    public static CommonSp get() {
        // The outer check skips the lock once the instance exists, and the inner check stops a
        // thread that waited on the lock from building a second instance.
        if (common == null) {
            synchronized (CommonSp.class) {
                if (common == null) {
                    common = new CommonSp();
                }
            }
        }
        return common;
    }

    public void setUserAgreement(boolean isAgreement) {
        putBool(user_agreement, isAgreement);
    }

    public boolean getUserAgreement() {
        return getBool(user_agreement, false);
    }

    /**
     * Returns this so the call can be chained with setPushRegistrationId.
     */
    public CommonSp setNotifications(int notifications) {
        putInt(common_post_notifications, notifications);
        return this;
    }

    public int getNotifications() {
        return getInt(common_post_notifications, 0);
    }

    public CommonSp setPushRegistrationId(String push_registration_id) {
        putString(common_push_registration_id, push_registration_id);
        return this;
    }

    public String getPushRegistrationId() {
        return getString(common_push_registration_id, "");
    }

    /**
     * Supplies the file behind every key of this class; it is a different file from UserSp's
     * user_data, so the two sets of keys never mix.
     */
    @Override
    public SharedPreferences getSharedPreference() {
        return BaseApp.getInstance().getSharedPreferences("common_data", Activity.MODE_PRIVATE);
    }

    /**
     * All the denied flags below share one shape: one boolean per permission, reading false until
     * something sets it.
     */
    public void setLocationDenied(boolean locationDenied) {
        putBool(location_denied, locationDenied);
    }

    public boolean getLocationDenied() {
        return getBool(location_denied, false);
    }

    public void setCallPhoneDenied(boolean callPhoneDenied) {
        putBool(call_phone_denied, callPhoneDenied);
    }

    public boolean getCallPhoneDenied() {
        return getBool(call_phone_denied, false);
    }

    public void setBackgroundLocationDenied(boolean backgroundLocationDenied) {
        putBool(background_location_denied, backgroundLocationDenied);
    }

    public boolean getBackgroundLocationDenied() {
        return getBool(background_location_denied, false);
    }

    public void setCameraDenied(boolean cameraDenied) {
        putBool(camera_denied, cameraDenied);
    }

    public boolean getCameraDenied() {
        return getBool(camera_denied, false);
    }

    public void setImageDenied(boolean imageDenied) {
        putBool(image_denied, imageDenied);
    }

    public boolean getImageDenied() {
        return getBool(image_denied, false);
    }

    public void setImageCameraDenied(boolean imageCameraDenied) {
        putBool(image_camera_denied, imageCameraDenied);
    }

    public boolean getImageCameraDenied() {
        return getBool(image_camera_denied, false);
    }

    public void setReadSMSDenied(boolean readSMSDenied) {
        putBool(read_sms_denied, readSMSDenied);
    }

    public boolean getReadSMSDenied() {
        return getBool(read_sms_denied, false);
    }

    public void setLastLocation(String lastLocation) {
        putString(last_location, lastLocation);
    }

    public String getLastLocation() {
        return getString(last_location, "");
    }

}
