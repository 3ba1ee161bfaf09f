/*
 * Holds app-wide constants: three ARGB colours, the Chinese texts that explain or report refusal
 * of camera, image, location, SMS and notification permissions, and a build flag that tells the
 * user build from the driver build. isUser reads that flag. LocationDialogContent picks its text
 * from it once, when the class initialises, so only that text differs between the two builds.
 */
package com.dalvirex.emergencyrescue.common;

import com.dalvirex.emergencyrescue.BuildConfig;

public class Common {

    /**
     * Colours are packed ARGB ints, and the leading 0xFF byte makes each one fully opaque.
     */
    public static int theme = 0xFF4296FF;

    public static int red = 0xFFF7140B;

    public static int white = 0xFFFFFFFF;

    /**
     * The Denied texts send the user to system settings, and each DialogTitle and DialogContent
     * pair explains what a permission is used for.
     */
    public static final String ImageCameraDenied = "您已拒绝摄像头和读取图片权限，无法使用相关功能，请在设置中打开";

    public static final String ImageCameraDialogTitle = "权限使用说明";

    public static final String ImageCameraDialogContent = "用于发布订单或者信息提交中，用于添加更多信息，帮助你在发布信息中展示，不授权该权限影响app正常使用";

    public static final String CameraDenied = "您已拒绝摄像头权限，无法使用相关功能，请在设置中打开";

    public static final String CameraDialogTitle = "摄像头权限使用说明";

    public static final String CameraDialogContent = "用于发布订单或者信息提交中，用于添加更多信息，帮助你在发布信息中展示，不授权该权限影响app正常使用";


    public static final String ImageDenied = "您已拒绝读取图片权限，无法使用相关功能，请在设置中打开";

    public static final String ImageDialogTitle = "读取内容权限使用说明";

    public static final String ImageDialogContent = "用于发布订单或者信息提交中，用于添加更多信息，帮助你在发布信息中展示，不授权该权限影响app正常使用";



    public static final String LocationDenied = "您已拒绝定位权限，无法使用地图相关功能，请在设置中打开";

    public static final String LocationDialogTitle = "位置权限使用说明";

    //是否是用户端
    public static  boolean isUser() {
        // Reads a compile-time field of the generated BuildConfig, so the answer is fixed for each
        // build and does not change at run time.
        return BuildConfig.USER_APP;
    }

    //是否是司机端
    public static  boolean isDriver() {
        // Defined as the negation of isUser, so every build is exactly one of user or driver.
        return !isUser();
    }

    /**
     * Resolved once when the class loads: the user app's text about placing orders, or the
     * driver app's about recommending nearby orders.
     */
    public static final String LocationDialogContent = isUser() ?
            "用于发布订单时，用于更快发布信息，帮助你在发布信息中展示位置，不授权该权限影响app正常使用" :
            "用于接收订单和接单过程中，向你推荐附近的相关订单，或帮助你在订单中展示位置，不授权该权限影响app正常使用";

    public static final String ReadSMSDialogTitle = "读取短信权限使用说明";

    public static final String ReadSMSDialogContent = "用于接受短信验证码并自动填充，不授权该权限不影响app正常使用";

    public static final String NotificationsDialogTitle = "通知权限使用说明";


    public static final String NotificationsDialogContent = "用于接收订单状态或平台通知，不授权该权限不影响app正常使用";


    /**
     * 被拒绝授权回调时提示的修改授权的dialog提示内容
     */
    public static final String DeniedToSetting = "当前申请权限被您拒绝或者系统发生错误申请失败，如需再次开启可前往设置页面手动授权";



    public static final String userOneLoginSecret = "YOUR_USER_ONE_LOGIN_SECRET";


    public static final String driverOneLoginSecret = "YOUR_DRIVER_ONE_LOGIN_SECRET";


}
