/*
 * Derives a device identifier string, mainly by hashing ANDROID_ID into a name-based UUID. When
 * that ID is empty or one of two excluded values, it falls back to a UUID built from an MD5 digest
 * of build-property lengths mixed with ANDROID_ID. getOldDeviceId2 instead builds a UUID from
 * telephony identifiers, and shebeiName reports brand and model through DeviceCompat.
 */
package com.dalvirex.emergencyrescue.utils.device;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public class Device {
    /**
     * 获取设备 唯一 id. 序列号.
     * @param context
     * @return
     */
    public static String getUniqueID(Context context) {
        String uniqueID = "";
        String androidID = getAndroidId(context);
        // Rejects an empty ID, the literal text "null" and one fixed value.
        if (!TextUtils.isEmpty(androidID) &&  ! androidID.equals("9774d56d682e549c")  && !androidID.equals("null")) {
             // nameUUIDFromBytes makes a type-3 UUID from the MD5 of the bytes, so the same
             // ANDROID_ID always gives the same string.
             uniqueID = UUID.nameUUIDFromBytes(androidID.getBytes(StandardCharsets.UTF_8)).toString();
        }
        if(TextUtils.isEmpty(uniqueID)){
            // Fallback: the hex digest from createDeviceId is hashed again into a name-based UUID.
            uniqueID = UUID.nameUUIDFromBytes(createDeviceId(context).getBytes(StandardCharsets.UTF_8)).toString();
        }
        return uniqueID;
    }

    private static String getOldDeviceId2(Context context) {
        String deviceId = "null";
        String craneKey;
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        //获取 imei 和 sim 序列号, 需要 READ_PHONE_STATE 权限
        try {
            // Telephony IDs are read only when READ_PHONE_STATE is granted; otherwise both keys
            // stay as the text "null". An exception resets craneKey but keeps any deviceId already
            // read.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                // Concatenating with "" turns a null result into the text "null".
                deviceId  = "" + telephonyManager.getDeviceId();
                craneKey = "" + telephonyManager.getSimSerialNumber();
            } else {
                craneKey = "null";
            }
        } catch (Exception e) {
            craneKey = "null";
        }
        // The UUID's high 64 bits come from keyWord's hash. Its low bits are deviceId's hash
        // shifted into the upper 32 bits, ORed with craneKey's hash; a negative craneKey hash is
        // sign-extended and fills the upper half with ones.
        String keyWord = "" + getAndroidId(context);
        // 使用上面算出来的key值 生成 uuid
        return new UUID(keyWord.hashCode(), ((long) deviceId.hashCode() << 32)| craneKey.hashCode()).toString();
    }

    /**
     * 获取 每个手机 不一样的 android id。
     * @param context
     * @return
     */
    public static String getAndroidId(Context context){
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Null and empty IDs are both mapped to "", so callers never get null.
        if(id != null && !"".equals(id)){
            return id ;
        }
        return "";
    }

    /**
     * 设备品牌 + 产品型号
     * @return
     */
    public static String shebeiName(){
       // Brand and model are joined by a single space.
       return  DeviceCompat.Device.getDeviceBrand()+" "+ DeviceCompat.Device.getDeviceModel();
    }


    /**
     * 通过一些设备信息 产生 唯一 码.
     * @param context
     * @return
     */
    private static String createDeviceId(Context context) {
        // "35" followed by 13 digits, each a build field's length modulo 10, gives a 15-character
        // string.
        String m_szDevIDShort = "35" + (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10) + (Build.CPU_ABI.length() % 10) +
                (Build.DEVICE.length() % 10) + (Build.DISPLAY.length() % 10) + (Build.HOST.length() % 10) +
                (Build.ID.length() % 10) + (Build.MANUFACTURER.length() % 10) + (Build.MODEL.length() % 10) +
                (Build.PRODUCT.length() % 10) + (Build.TAGS.length() % 10) + (Build.TYPE.length() % 10) +
                (Build.USER.length() % 10); //15 位
        String deviceId = getAndroidId(context);
        // The high bits come from ANDROID_ID's hash and the low bits from the hash of the digit
        // string.
        UUID deviceUuid = new UUID(deviceId.hashCode(), m_szDevIDShort.hashCode());
        deviceId = deviceUuid.toString();
        return md5(deviceId);
    }

    private static String md5(String string) {
        byte[] hash;

        try {
            // getBytes() uses the platform default charset.
            hash = MessageDigest.getInstance("md5").digest(string.getBytes());
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("没有md5这个算法！");
        }

        //对生成的16字节数组进行补零操作
        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            // Pads bytes below 0x10 so each byte gives exactly two hex characters; for example,
            // 0x0a becomes "0a", and 16 bytes give 32 characters.
            if ((b & 0xFF) < 0x10){
                hex.append("0");
            }
            hex.append(Integer.toHexString(b & 0xFF));
        }
        return hex.toString();
    }
}
