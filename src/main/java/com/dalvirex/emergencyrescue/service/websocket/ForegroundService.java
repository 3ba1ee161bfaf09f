/*
 * Keeps the app running as a foreground service with an ongoing notification, and while the driver
 * status in Data is on, sends a heartbeat over the WebSocket every 15 seconds. onCreate first
 * builds the notification, which also fills the notificationManager and builder fields, then
 * starts a Timer whose task reuses those fields; onDestroy cancels the timer.
 */
package com.dalvirex.emergencyrescue.service.websocket;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.dalvirex.emergencyrescue.R;
import com.dalvirex.emergencyrescue.bean.Message;
import com.dalvirex.emergencyrescue.bean.MessageType;
import com.dalvirex.emergencyrescue.common.Common;
import com.dalvirex.emergencyrescue.helper.instance.Data;
import com.dalvirex.emergencyrescue.helper.sp.UserSp;
import com.dalvirex.emergencyrescue.utils.Null;

import java.util.Timer;
import java.util.TimerTask;

public class ForegroundService extends Service {

    private NotificationManager notificationManager;

    /**
     * Runs the heartbeat task on its own background thread, not the main thread.
     */
    private Timer heartTimer;

    private NotificationCompat.Builder builder;

    private int notificationId = 1;

    private Notification notification;

    @Override
    public void onCreate() {
        super.onCreate();
        notification = getNotification(this, "APP通知", "正在运行中...");
        startForeground(notificationId, notification);

        heartTimer = new Timer();
        // The first run comes after 5000 ms, then every 15000 ms, so heartbeats fall at 5 s, 20 s,
        // 35 s and so on while the service lives.
        heartTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (Data.get().isDriverStatus()) {
                    Log.e("websocket", "update .... " + UserSp.get().isLogin() + " --- " + Data.get().isDriverStatus());
                    Message message = new Message<>(MessageType.HEAD.getCode());
                    // A false result from sendMessage is taken as a lost connection and triggers
                    // reconnect; the next beat 15 s later tries again.
                    if (!WebSocketManager.getInstance().sendMessage(new Gson().toJson(message))) {
                        WebSocketManager.getInstance().reconnect();
                    }
                    // Re-posts the same notification id from the shared builder, updating the
                    // existing notification rather than adding a new one.
                    notificationManager.notify(notificationId, builder.build());
                }
            }
        }, 5000, 15000);
    }

    private Notification getNotification(Context context, String message, String task) {
        // Stores the manager and builder in fields as a side effect; the timer task depends on
        // both being set.
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);

        builder = new NotificationCompat.Builder(context, "Service_Id")
                .setContentIntent(pendingIntent)
                .setSmallIcon(Common.isUser() ? R.mipmap.ic_logo : R.mipmap.ic_logo_driver)
                .setContentTitle(message)
                .setContentText(task)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setOngoing(true)
                .setCategory(NotificationCompat.CATEGORY_SERVICE)
                .setPriority(NotificationCompat.PRIORITY_MAX);
        // Channels exist only from Android 8.0; the channel id matches the one given to the
        // builder so the notification is shown on it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("Service_Id", "服务常驻通知", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(notificationChannel);
            builder.setChannelId("Service_Id");
        }

        return builder.build();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!Null.isNull(heartTimer)) {
            heartTimer.cancel();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
