/*
 * Keeps one OkHttp WebSocket connection for the app and passes its events to a single
 * IReceiveMessage receiver. init builds the client and a request that carries the stored user
 * token in the Sec-WebSocket-Protocol header, then calls connect. The listener from createListener
 * sets mWebSocket and isConnect, and its callbacks drive the receiver, the heartbeat loop and
 * reconnect. Sends return false until onOpen has seen a 101 response. The heartbeat Runnable
 * reposts itself on mHandler every 40 seconds and is cleared when the socket closes or close runs.
 */
package com.dalvirex.emergencyrescue.service.websocket;

import android.os.Handler;
import android.util.Log;

import com.google.gson.Gson;
import com.dalvirex.emergencyrescue.bean.Message;
import com.dalvirex.emergencyrescue.bean.MessageType;
import com.dalvirex.emergencyrescue.callback.IReceiveMessage;
import com.dalvirex.emergencyrescue.helper.instance.Data;
import com.dalvirex.emergencyrescue.helper.sp.UserSp;
import com.dalvirex.emergencyrescue.utils.Null;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public class WebSocketManager {

    /**
     * Created lazily by getInstance and cleared by release, so a getInstance after release returns
     * a new manager that has no client or request until init runs again.
     */
    private static WebSocketManager mInstance;

    private OkHttpClient client;

    private Request request;

    /**
     * Set only in onOpen from the handshake status and reset to false by the closing, closed and
     * failure callbacks; isConnect() also requires mWebSocket to be non-null.
     */
    private boolean isConnect = false;

    private WebSocket mWebSocket;

    // 重连次数
    private int connectNum = 0;

    // 最大重连次数
    private static final int MAX_NUM = 5;

    // 重连间隔时间
    private static final int MILLIS = 5000;

    /**
     * Set by init; each listener callback checks it for null before use.
     */
    private IReceiveMessage receiveMessage;

    private long sendTime = 0L;
    // 每隔40秒发送一次心跳包，检测连接没有断开
    private static final long HEART_BEAT_RATE = 40 * 1000;
    // WebSocket心跳机制，每隔40s发送
    private Handler mHandler = new Handler();

    /**
     * Counts reconnect calls made after connectNum has passed MAX_NUM; the 11th such call resets
     * both counters, so the next call tries to connect again.
     */
    private int reconnectFail = 0;

    private WebSocketManager() {
    }

    public static WebSocketManager getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both saw null from creating two managers.
        if (mInstance == null) {
            synchronized (WebSocketManager.class) {
                if (mInstance == null) {
                    mInstance = new WebSocketManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Any exception from close is logged rather than thrown; in that case mInstance is left set.
     */
    public static void release() {
        try {
            if (mInstance != null) {
                mInstance.close();
                mInstance = null;
            }
        } catch (Exception e) {
            Log.e("WebSocketManager", "release : " + e.toString());
        }
    }

    /**
     * Must run before connect, which uses client and request. Every call builds a new client and
     * request, but connect keeps an existing socket if mWebSocket is still set.
     */
    public void init(IReceiveMessage receiveMessage, String url) {
        client = new OkHttpClient.Builder()
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .build();
        request = new Request.Builder().url(url).header("Sec-WebSocket-Protocol", UserSp.get().getToken())
                .header("deviceType", "Android")
                .build();
        // Logs only whether a token is present, not the token itself.
        Log.e("main", "user token set:" + !Null.isNull(UserSp.get().getToken()));

        this.receiveMessage = receiveMessage;
        connect();
    }

    /**
     * 连接
     */
    public void connect() {
        Log.e("websocket", "WebSocket 连接状态：" + isConnect());
        // Three cases: already connected, in which case it only logs; a handshake in progress
        // (mWebSocket set but not connected), in which case it does nothing; and no socket, in
        // which case it opens one.
        if (isConnect()) {
            Log.e("websocket", "WebSocket 已经连接！");
        } else if (mWebSocket == null) {
            // kept while it connects, so a second call does not open another socket
            mWebSocket = client.newWebSocket(request, createListener());
        }
    }

    private Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            // The heartbeat is sent only while the driver status flag is on, but the Runnable
            // reposts either way, so the loop keeps ticking.
            if (Data.get().isDriverStatus()) {
                sendTime = System.currentTimeMillis();
                Message message = new Message<>(MessageType.HEAD.getCode());
                // 发送心跳包
                boolean isSuccess = sendMessage(new Gson().toJson(message));
                Log.e("websocket", "心跳是否发送成功" + isSuccess);
            }
            mHandler.postDelayed(this, HEART_BEAT_RATE);
        }
    };

    /**
     * 延迟重连
     */
    public void reconnect() {
        // connectNum is compared with <= before it is incremented, so up to six attempts are made
        // (connectNum 0 to 5). Each waits 5 seconds on the calling thread first. onOpen resets the
        // count after a successful handshake.
        if (connectNum <= MAX_NUM) {
            try {
                Thread.sleep(MILLIS);
                connect();
                connectNum++;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } else {
            reconnectFail++;
            if (reconnectFail > 10) {
                reconnectFail = 0;
                connectNum = 0;
            }
            Log.e("websocket", "reconnect over 5,please check url or network");
        }
    }


    /**
     * @return true:连接已建立
     */
    public boolean isConnect() {
        return mWebSocket != null && isConnect;
    }

    /**
     * 发送String
     */
    public boolean sendMessage(String msg) {
        // Returns false without queuing when there is no open connection; otherwise returns the
        // result of WebSocket.send.
        if (!isConnect()) {
            return false;
        }
        return mWebSocket.send(msg);
    }

    /**
     * 发送ByteString
     */
    public boolean sendMessage(ByteString byteString) {
        // Same guard as the String overload, for binary frames.
        if (!isConnect()) {
            return false;
        }
        return mWebSocket.send(byteString);
    }

    /**
     * 关闭WebSocket
     */
    public void close() {
        // The socket is cancelled and closed only when it counts as connected; the handler is
        // cleared in every case.
        if (isConnect()) {
            mWebSocket.cancel();
            mWebSocket.close(1001, "客户端主动关闭连接");
        }
        if (mHandler != null) {
            // Removing all callbacks stops the heartbeat loop. Nulling the handler is why the
            // close callbacks check it for null.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    private WebSocketListener createListener() {
        return new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                super.onOpen(webSocket, response);
                Log.e("websocket", "WebSocket 打开:" + response.toString());
                mWebSocket = webSocket;
                // Only HTTP 101 (Switching Protocols) counts as connected; any other status goes
                // straight to reconnect.
                isConnect = response.code() == 101;
                if (!isConnect) {
                    reconnect();
                } else {
                    Log.e("websocket", "WebSocket 连接成功");
                    // A successful handshake resets the retry budget, so later failures get six
                    // fresh attempts.
                    connectNum = 0;
                    if (receiveMessage != null)
                        receiveMessage.onConnectSuccess();
                    // One heartbeat is sent at once. The 40-second loop is scheduled only if that
                    // first send succeeds, so a failed first send leaves no heartbeat for this
                    // connection.
                    Message message = new Message<>(MessageType.HEAD.getCode());
                    boolean isSuccess = sendMessage(new Gson().toJson(message));
                    if (isSuccess) {
                        mHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE);
                    }
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                super.onMessage(webSocket, text);
                if (receiveMessage != null)
                    receiveMessage.onMessage(text);
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                super.onMessage(webSocket, bytes);
                // Binary frames reach the receiver as Base64 text, because the receiver's
                // onMessage takes a String.
                if (receiveMessage != null)
                    receiveMessage.onMessage(bytes.base64());
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                super.onClosing(webSocket, code, reason);
                Log.e("websocket", "WebSocket onClosing 关闭：" + code + " --- " + reason);
                // The same reset runs here and in onClosed, so the state is cleared as soon as
                // closing begins and heartbeats stop.
                mWebSocket = null;
                isConnect = false;
                if (mHandler != null)
                    mHandler.removeCallbacksAndMessages(null);
                if (receiveMessage != null)
                    receiveMessage.onClose();
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                super.onClosed(webSocket, code, reason);
                Log.e("websocket", "WebSocket 关闭：" + code + " --- " + reason);
                mWebSocket = null;
                isConnect = false;
                if (mHandler != null)
                    mHandler.removeCallbacksAndMessages(null);
                if (receiveMessage != null)
                    receiveMessage.onClose();
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                super.onFailure(webSocket, t, response);
                if (response != null) {
                    Log.e("websocket", "WebSocket 连接失败：" + response.message());
                }
                Log.e("websocket", "WebSocket 连接失败异常原因：" + t.getMessage());
                mWebSocket = null;
                isConnect = false;
                if (receiveMessage != null)
                    receiveMessage.onConnectFailed();
                // Reconnects only when the failure message passes the Null.isNull check and is not
                // "Socket closed"; other failures leave the manager disconnected.
                if (!Null.isNull(t.getMessage()) && !t.getMessage().equals("Socket closed")) {
                    //重连
                    reconnect();
                }
            }
        };
    }
}
