/*
 * Builds and sends one OkHttp call through a small fluent object. A static factory fixes the kind
 * and URL, request and bind store the parameters and the activity, and enqueue builds the Request,
 * sends it on the shared client and hands each outcome to deliver. build chooses a JSON body, a
 * form body or query parameters by Kind, and adds the token and User-Agent headers. Each HttpImpl
 * holds the state for a single call.
 */
package fz.build.okhttp;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.dalvirex.emergencyrescue.common.BaseApp;
import com.dalvirex.emergencyrescue.common.Common;
import com.dalvirex.emergencyrescue.helper.sp.UserSp;
import com.dalvirex.emergencyrescue.utils.SystemUtil;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Map;

import fz.build.okhttp.callback.RequestCallback;
import fz.build.okhttp.config.JRequest;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One request: HttpImpl.postParams/postJson/get(url).request(params).bind(activity).enqueue(callback).
 * Every request carries the signed-in user's token header. The answer is parsed with Gson into the
 * callback's type and delivered on the main thread, unless the bound activity is destroyed by then.
 */
public class HttpImpl {

    /**
     * One client serves every request, so its connection pool and dispatcher are reused.
     */
    private static final OkHttpClient client = new OkHttpClient();

    private static final Gson gson = new Gson();

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private enum Kind {GET, FORM, JSON}

    private final Kind kind;

    private final String url;

    private JRequest params;

    private Activity activity;

    private HttpImpl(Kind kind, String url) {
        this.kind = kind;
        this.url = url;
    }

    /**
     * GET, the parameters appended to the query.
     */
    public static HttpImpl get(String url) {
        return new HttpImpl(Kind.GET, url);
    }

    /**
     * POST, the parameters form-encoded.
     */
    public static HttpImpl postParams(String url) {
        return new HttpImpl(Kind.FORM, url);
    }

    /**
     * POST, the parameters as one JSON object.
     */
    public static HttpImpl postJson(String url) {
        return new HttpImpl(Kind.JSON, url);
    }

    public HttpImpl request(JRequest params) {
        this.params = params;
        return this;
    }

    public HttpImpl bind(Activity activity) {
        this.activity = activity;
        return this;
    }

    public <T> void enqueue(RequestCallback<T> callback) {
        // callback must directly subclass RequestCallback with a concrete type argument, as in new
        // RequestCallback<User>() {...}; otherwise this cast throws before the call is sent.
        Type type = ((ParameterizedType) callback.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        // OkHttp runs its callbacks on background threads, so results are posted to the main
        // looper.
        Handler main = new Handler(Looper.getMainLooper());
        client.newCall(build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // -1 is the code when there is no HTTP status, because no response arrived.
                deliver(main, () -> callback.onError(e.getMessage(), -1, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the body on every path, including errors, which
                // releases the connection.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        // A non-2xx status becomes an exception so it goes down the same onError
                        // path as a parse failure, still carrying the real status code.
                        throw new IOException("HTTP " + response.code() + " " + url);
                    }
                    // Reads the whole body into a string; Gson returns null for an empty body, so
                    // onResponse can get null.
                    T result = gson.fromJson(body.string(), type);
                    deliver(main, () -> callback.onResponse(result));
                } catch (Exception e) {
                    deliver(main, () -> callback.onError(e.getMessage(), response.code(), e));
                }
            }
        });
    }

    private void deliver(Handler main, Runnable runnable) {
        main.post(() -> {
            // The check runs on the main thread when the callback is delivered, so a destroyed
            // activity drops it; with no bound activity it always runs.
            if (activity == null || !activity.isDestroyed()) runnable.run();
        });
    }

    private Request build() {
        // With no parameters the map is empty, which gives a bare GET URL, an empty form or the
        // JSON body {}.
        Map<String, Object> map = params == null ? Collections.emptyMap() : params.getParams();
        Request.Builder builder = new Request.Builder()
                .header(Common.isUser() ? "token" : "driverToken", UserSp.get().getToken())
                .header("User-Agent", SystemUtil.getUserAgent(BaseApp.getInstance()));
        if (kind == Kind.JSON) {
            return builder.url(url).post(RequestBody.create(gson.toJson(map), JSON)).build();
        }
        // Form fields and query parameters are the values' strings; null values are left out.
        FormBody.Builder form = new FormBody.Builder();
        // The URL is parsed for both FORM and GET; HttpUrl.get throws IllegalArgumentException on
        // a malformed URL, and this runs inside enqueue on the caller's thread.
        HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, Object> e : map.entrySet()) {
            if (e.getValue() == null) continue;
            // For example, {id=7, name=null} gives the form field id=7 or the query ?id=7.
            if (kind == Kind.FORM) form.add(e.getKey(), String.valueOf(e.getValue()));
            else query.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
        }
        // FORM posts to the URL as given; GET uses the URL with the query parameters added.
        return kind == Kind.FORM ? builder.url(url).post(form.build()).build() : builder.url(query.build()).build();
    }
}
