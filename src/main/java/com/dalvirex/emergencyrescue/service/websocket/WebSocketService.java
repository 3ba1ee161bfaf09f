/*
 * Android service that holds the app's WebSocket session while a client is bound. Binding starts
 * WebSocketManager with a URL that ends in the user id and registers this service as its receiver.
 * Once connected, it sends the driver's status with the current location. A Handler loop reports
 * the position every 5 minutes while Data marks the driver active. ORDER_PUSH messages refresh the
 * driver order list and show a dispatch alert on the current activity, and DRIVER_STATUS messages
 * set Data's driver status flag. Unbinding stops the loop and releases the manager; onStartCommand
 * moves the service to the foreground.
 */
package com.dalvirex.emergencyrescue.service.websocket;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.lorrabex.base.ActivityManager;
import com.lorrabex.base.receive.SendRecvHelper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dalvirex.emergencyrescue.R;
import com.dalvirex.emergencyrescue.bean.DriverHeadVo;
import com.dalvirex.emergencyrescue.bean.GeoPoint;
import com.dalvirex.emergencyrescue.bean.Message;
import com.dalvirex.emergencyrescue.bean.MessageType;
import com.dalvirex.emergencyrescue.callback.IReceiveMessage;
import com.dalvirex.emergencyrescue.common.BaseApp;
import com.dalvirex.emergencyrescue.helper.ActJumpHelper;
import com.dalvirex.emergencyrescue.helper.instance.Data;
import com.dalvirex.emergencyrescue.helper.sp.UserSp;
import com.dalvirex.emergencyrescue.service.BaseService;
import com.dalvirex.emergencyrescue.ui.activity.login.SplashActivity;
import com.dalvirex.emergencyrescue.ui.dialog.alert.NoticeAlert;
import com.dalvirex.emergencyrescue.ui_driver.activity.order.OrderDriverDetailActivity;
import com.dalvirex.emergencyrescue.utils.Null;

public class WebSocketService extends BaseService implements IReceiveMessage {

    private static final String TAG = "WebSocketService";

    /**
     * Returned from onBind; bound clients call getService on it to reach this service instance.
     */
    private final IBinder binder = new MyBinder();

    private static WebSocketService webSocketService;

    /**
     * Returns the static field, building an instance with new when it is null. An instance built
     * here is not created by the Android framework and has not gone through onCreate.
     */
    public static WebSocketService get() {
        if (Null.isNull(webSocketService)) {
            webSocketService = new WebSocketService();
        }
        return webSocketService;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate()");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "onStartCommand()");
        Notification.Builder builder = new Notification.Builder(this.getApplicationContext()); //获取一个Notification构造器
        Intent nfIntent = new Intent(this, SplashActivity.class); //点击后跳转的界面，可以设置跳转数据
        // Android 12 and later require a mutability flag on every PendingIntent; request code 0
        // identifies this intent.
        builder.setContentIntent(PendingIntent.getActivity(this, 0, nfIntent, PendingIntent.FLAG_MUTABLE)) // 设置PendingIntent
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_logo)) // 设置下拉列表中的图标(大图标)
                .setContentTitle("下拉列表中的Title") // 设置下拉列表里的标题
                .setSmallIcon(R.mipmap.ic_logo) // 设置状态栏内的小图标
                .setContentText("要显示的内容") // 设置上下文内容
                .setWhen(System.currentTimeMillis()); // 设置该通知发生的时间
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O a notification needs a channel; the same one as ForegroundService's
            NotificationManager manager = getSystemService(NotificationManager.class);
            // Creating a channel whose id already exists is allowed on every start; the system
            // keeps the existing channel's user-changed settings.
            manager.createNotificationChannel(new NotificationChannel("Service_Id", "服务常驻通知", NotificationManager.IMPORTANCE_HIGH));
            builder.setChannelId("Service_Id");
        }

        Notification notification = builder.build(); // 获取构建好的Notification
        int notifyId = 110;
        // The foreground notification id must be non-zero.
        startForeground(notifyId, notification);
        // START_STICKY asks the system to recreate the service after it is killed, calling
        // onStartCommand again with a null intent.
        return START_STICKY;
    }


    @Override
    public IBinder onBind(Intent arg0) {
        Log.d(TAG, "onBind()");
        // The user id and token are read from UserSp when the client binds, so each bind builds a
        // new client for the user then stored.
        WebSocketManager.getInstance().init(this, "wss://admin.rescue-service.example:7777/ws/" + UserSp.get().getId());
        // The first position report runs 2 seconds after binding, then every 5 minutes.
        handler.postDelayed(runnable, 2000);
        return binder;
    }


    @Override
    public void onConnectSuccess() {
        // 发送登录名
        Message message = new Message<>(MessageType.DRIVER_STATUS.getCode(), String.valueOf(UserSp.get().getId()));
        // When a current point exists, the content becomes a DriverHeadVo of its latitude and
        // longitude.
        GeoPoint point = Data.get().getCurrentAddress();
        if (!Null.isNull(point)) {
            message.setContent(new DriverHeadVo(point.getLat(), point.getLng()));
        }
        // serializeNulls writes null fields as JSON null instead of leaving them out, so the
        // server sees every field of the message.
        boolean b = WebSocketManager.getInstance().sendMessage(new GsonBuilder().serializeNulls().create().toJson(message));
        Log.e("websocket", "onConnectSuccess : " + b);
        Log.e("websocket", TAG + "：onConnectSuccess");
    }

    @Override
    public void onConnectFailed() {
        Log.e("websocket", TAG + "：onConnectFailed");
    }

    @Override
    public void onClose() {
        Log.e("websocket", TAG + "：onClose");
    }


    private Handler handler = new Handler();

    // 每5分钟上报一次当前位置
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (Data.get().isDriverStatus()) {
                Message message = new Message<>(MessageType.ORDER_SITE.getCode());
                GeoPoint point = Data.get().getCurrentAddress();
                if (!Null.isNull(point)) {
                    // Longitude comes first: lng 116.4 and lat 39.9 give "116.4,39.9". No report
                    // is sent when there is no current point.
                    message.setContent(point.getLng() + "," + point.getLat());
                    WebSocketManager.getInstance().sendMessage(new Gson().toJson(message));
                }
                Log.e("websocket", "实时位置" + message.toString());
            }
            // Reposts whatever the status, so the loop runs until onUnbind removes it.
            handler.postDelayed(this, 5 * 60 * 1000);
        }
    };

    @Override
    public void onMessage(String text) {
        Log.e("websocket", "回调回来的信息：" + text);
        // The whole frame is parsed as a Message, and its type code picks the branch below; other
        // types are ignored.
        Message message = new Gson().fromJson(text, Message.class);
        if (message.getMessageType() == MessageType.ORDER_PUSH.getCode()) {
            SendRecvHelper.send(BaseApp.getInstance(), "Action_Refresh_Driver_Order_List");
            long orderId = message.getDataId();
            Activity act = ActivityManager.getAppInstance().currentActivity();
            // The alert is shown only when there is a current activity that is not finishing.
            // OkHttp delivers messages off the main thread, so the dialog is posted with
            // runOnUiThread.
            if (!Null.isNull(act) && !act.isFinishing()) {
                act.runOnUiThread(() -> {
                    NoticeAlert.get(act).title("系统派单中")
                            .titleAlignment(2).message("您有一条新的派单任务，请前往处理！")
                            .messageAlignment(2)
                            .closeText("查看详情")
                            .closeTextColor(R.color.theme)
                            .setCloseCall(alert -> {
                                Intent intent = new Intent(act, OrderDriverDetailActivity.class);
                                intent.putExtra("id", orderId);
                                // The intent is built with the activity, but the jump is made with
                                // the service as context.
                                ActJumpHelper.jumpActivity(WebSocketService.this, intent);
                                alert.dismiss();
                            })
                            .show();
                });
            }

        } else if (message.getMessageType() == MessageType.DRIVER_STATUS.getCode()) {
            Object object = message.getContent();
            if (!Null.isNull(object)) {
                // Gson parses the Object content into a generic map, so it is written back to JSON
                // and parsed again as a DriverHeadVo.
                DriverHeadVo headVo = new Gson().fromJson(new Gson().toJson(object), DriverHeadVo.class);
                if (!Null.isNull(headVo)) {
                    // Only status 1 turns the flag on; missing or unparsable content falls through
                    // and turns it off.
                    Data.get().setDriverStatus(headVo.getDriverStatus() == 1);
                    return;
                }
            }
            Data.get().setDriverStatus(false);
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.d(TAG, "onUnbind()");
        // The location loop is stopped before the manager is released.
        handler.removeCallbacks(runnable);
        WebSocketManager.release();
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Hands bound clients a direct reference to this service.
     */
    public class MyBinder extends Binder {
        public WebSocketService getService() {
            return WebSocketService.this;
        }
    }
}
