package com.dalvirex.emergencyrescue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.Marker;
import com.dalvirex.emergencyrescue.service.websocket.ForegroundService;
import com.dalvirex.emergencyrescue.service.websocket.WebSocketService;
import com.dalvirex.emergencyrescue.ui.activity.login.LoginPhoneCodeActivity;
import com.dalvirex.emergencyrescue.ui.activity.login.SplashActivity;
import com.dalvirex.emergencyrescue.ui.dialog.AgreementDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubserver.RescueServer;

/**
 * The host's part that Robolectric leaves out, for the start and the tests: the backend replacement,
 * activities started, finished and given results as Android does, the declared services bound and
 * started, the permission dialog answered, the main looper run, and a PNG of what is on screen.
 */
public class AppHost {

    /**
     * Each host starts its own backend, so no test sees another's data.
     */
    public final RescueServer server = RescueServer.start();
    public final Application app = ApplicationProvider.getApplicationContext();
    /** The answer a person gives to the permission dialog. */
    public boolean grantPermissions = true;
    /** What the app asked other apps for (dialer, navigation, picker), in order. */
    public final List<Intent> otherApps = new ArrayList<>();
    /** How the other app answers one started for a result (e.g. a picker handing back a photo): the result data
     *  given back with RESULT_OK, or null for a cancel. Unset: nothing comes back. */
    public java.util.function.Function<Intent, Intent> otherAppAnswer;

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Started services; static, as the ones an earlier test left running are stopped when a new test starts. */
    private static final List<ServiceController<? extends Service>> started = new ArrayList<>();
    private ServiceController<WebSocketService> socket;
    private boolean socketBound;
    /**
     * How many unbind calls the host has handled; the shadow's list only grows, so a larger size
     * means a new unbind.
     */
    private int unbound;

    public AppHost() {
        // Registers a fresh binder before anything can call bindService.
        prepareSocketService();
        // Services a previous test left running are destroyed before this test starts any.
        for (ServiceController<? extends Service> controller : started) {
            controller.destroy();
        }
        started.clear();
        // the websocket of an earlier test's session (a static singleton) is not this app's: a new process has none
        com.dalvirex.emergencyrescue.service.websocket.WebSocketManager.release();
        // FileProvider keeps the paths of the first app it served; each test's app has its own directories
        ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getStaticField(androidx.core.content.FileProvider.class, "sCache")).clear();
        // the app's list of live activities (a static singleton) holds none of an earlier test's in a new process
        com.lorrabex.base.ActivityManager activities = com.lorrabex.base.ActivityManager.getAppInstance();
        // Ends only once onActivityDestroyed removes whatever currentActivity returns.
        for (Activity activity; (activity = activities.currentActivity()) != null; ) {
            activities.onActivityDestroyed(activity);
        }
        // nor its in-process broadcasts (a static singleton) any receiver of an earlier test's screens
        org.robolectric.util.ReflectionHelpers.setStaticField(androidx.localbroadcastmanager.content.LocalBroadcastManager.class, "mInstance", null);
    }

    /** The fix Android's location manager knows, as a device with location on would report it. */
    public void location(double lat, double lng) {
        LocationManager manager = (LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(location);
    }

    /**
     * Logs a phone number in through the code-login screen as a person does: the number, the agreement tick,
     * get code, then the code the server sent it. Returns to the screen below when the login closes.
     */
    public void signIn(String phone) {
        if (!(top() instanceof LoginPhoneCodeActivity)) {
            launch(LoginPhoneCodeActivity.class, new Intent());
        }
        ((TextView) top().findViewById(R.id.phone)).setText(phone);
        top().findViewById(R.id.tips).performClick();
        top().findViewById(R.id.get_code).performClick();
        settle(1000);
        screenshot("login-code");
        ((TextView) top().findViewById(R.id.sms_pwd)).setText(server.smsCode(phone));
        settle(1500);
    }

    /** Starts an activity as the launcher or another app would, and runs the looper. */
    public <A extends Activity> A launch(Class<A> cls, Intent intent) {
        // The component is set so the activity's intent names it, as one from Android would.
        ActivityController<A> controller = Robolectric.buildActivity(cls, intent.setComponent(new ComponentName(app, cls)));
        // The old top is paused and stopped before the new activity is created, matching Android's
        // order.
        pauseTop();
        stack.add(controller);
        controller.setup();
        idle();
        return controller.get();
    }

    public <A extends Activity> A launch(Class<A> cls) {
        return launch(cls, new Intent(Intent.ACTION_MAIN));
    }

    /** The activity on top, or null when the app has none left. */
    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Presses back on the top activity. */
    public void back() {
        top().onBackPressed();
        idle();
    }

    public void idle() {
        idleFor(Duration.ZERO);
    }

    /** Lets time pass on the main looper, doing the host's part after each step. */
    public void idleFor(Duration duration) {
        long end = SystemClock.uptimeMillis() + duration.toMillis();
        while (true) {
            // At most 50 rounds per pass, so an app that keeps posting work cannot hold the loop
            // forever.
            for (int i = 0; i < 50 && step(); i++) {
            }
            long left = end - SystemClock.uptimeMillis();
            if (left <= 0) {
                return;
            }
            // The clock moves in steps of at most 100 ms, so the host's rounds run in between; a
            // 1500 ms wait takes 15 steps.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(left, 100)));
        }
    }

    /**
     * Waits (in real time) until the main looper has handled what other threads post, e.g. HTTP answers; past the
     * time given, on for as long as (at most 20 s more) the app's HTTP calls are still out, as on a slow machine.
     */
    public void settle(long millis) {
        // A zero step: the looper's clock stays put while real time passes in 20 ms sleeps.
        pass(millis, Duration.ZERO, 20);
    }

    /** Lets real time pass for the server's answers while the main looper runs its frames, as on a device. */
    public void await(long millis) {
        // A 16 ms step is about one frame at 60 Hz.
        pass(millis, Duration.ofMillis(16), 10);
    }

    /** Rounds of the host's work, each moving the looper's clock on by the step, with real time passing between. */
    private void pass(long millis, Duration step, long sleep) {
        long end = System.currentTimeMillis() + millis;
        // && binds tighter than ||: past the given time, rounds continue only while a call is out,
        // and never beyond 20 s more; settle(1000) lasts at most about 21 s.
        while (System.currentTimeMillis() < end || httpOut() && System.currentTimeMillis() < end + 20000) {
            idleFor(step);
            try {
                Thread.sleep(sleep);
            } catch (InterruptedException e) {
                return;
            }
        }
        // Handles what other threads posted during the last sleep.
        idle();
    }

    /** Whether any request of the app's HTTP client has not been answered yet. */
    private static boolean httpOut() {
        // Read by reflection from HttpImpl's static field "client"; renaming that field breaks
        // this.
        okhttp3.Dispatcher calls = org.robolectric.util.ReflectionHelpers.<okhttp3.OkHttpClient>getStaticField(
                fz.build.okhttp.HttpImpl.class, "client").dispatcher();
        return calls.runningCallsCount() + calls.queuedCallsCount() > 0;
    }

    /** Settles (in real time, at most 20 s) until the condition holds, for answers that a slow machine brings late. */
    public void until(java.util.function.BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Each check settles 50 ms, so waiting HTTP calls also get to finish.
            settle(50);
        }
    }

    /** One round of the host's work; true when anything happened. */
    private boolean step() {
        shadowOf(Looper.getMainLooper()).idle();
        // The non-short-circuit | runs all four parts every round, even after an earlier part did
        // work.
        boolean busy = answerPermissions() | startActivities() | finishActivities() | runServices();
        return busy;
    }

    /**
     * Requests already answered, by identity: the shadow keeps returning the last request, which
     * would otherwise be answered every round.
     */
    private final java.util.Set<Object> answered = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());

    private boolean answerPermissions() {
        boolean busy = false;
        for (ActivityController<? extends Activity> controller : stack) {
            ShadowActivity shadow = shadowOf(controller.get());
            ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
            if (request == null || !answered.add(request)) {
                continue;
            }
            int[] results = new int[request.requestedPermissions.length];
            for (int i = 0; i < results.length; i++) {
                if (grantPermissions) {
                    // The app-wide state is changed as well, so later permission checks match the
                    // answer.
                    shadowOf(app).grantPermissions(request.requestedPermissions[i]);
                } else {
                    shadowOf(app).denyPermissions(request.requestedPermissions[i]);
                }
                results[i] = grantPermissions ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
            }
            System.out.println("[host] permission dialog answered " + (grantPermissions ? "allow" : "deny") + ": " + java.util.Arrays.toString(request.requestedPermissions));
            // as Android's dispatch of the answer does; else the activity's next request is refused at once
            org.robolectric.util.ReflectionHelpers.setField(Activity.class, controller.get(), "mHasCurrentPermissionsRequest", false);
            // Delivered straight to the activity; only the flag above is cleared first.
            controller.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
            busy = true;
        }
        return busy;
    }

    private boolean startActivities() {
        List<ShadowActivity.IntentForResult> intents = new ArrayList<>();
        // With no activity on the stack, starts come through the application context, and none of
        // them expects a result.
        if (stack.isEmpty()) {
            Intent intent;
            while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
                // Request code -1 means started without asking for a result.
                intents.add(new ShadowActivity.IntentForResult(intent, -1, null));
            }
        } else {
            ShadowActivity shadow = shadowOf(top());
            ShadowActivity.IntentForResult next;
            while ((next = shadow.getNextStartedActivityForResult()) != null) {
                intents.add(next);
            }
            // The app-wide list is drained as well, so starts already read from the top activity
            // are not picked up a second time.
            shadowOf(app).clearNextStartedActivities();
        }
        for (ShadowActivity.IntentForResult next : intents) {
            Activity parent = top();
            ComponentName component = next.intent.getComponent();
            // An intent with no component, or one naming another package, goes to another app;
            // permission requests are left to answerPermissions.
            if (component == null || !component.getPackageName().equals(app.getPackageName())) {
                if (!PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.intent.getAction())) {
                    System.out.println("[host] another app asked for: " + next.intent);
                    otherApps.add(next.intent);
                    // A result comes back only when one was asked for (request code 0 or more) and
                    // an answer is set; a null answer arrives as a cancel.
                    if (next.requestCode >= 0 && otherAppAnswer != null) {
                        Intent answer = otherAppAnswer.apply(next.intent);
                        shadowOf(parent).receiveResult(next.intent, answer == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, answer);
                    }
                }
                continue;
            }
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(component.getClassName());
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, next.intent);
                pauseTop();
                stack.add(controller);
                // Every start is recorded; finishActivities delivers a result only for request
                // codes of 0 or more.
                results.add(new Object[]{controller.get(), parent, next.requestCode});
                controller.setup();
                System.out.println("[host] started " + cls.getSimpleName());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return !intents.isEmpty();
    }

    /** child, parent, request code of each activity started for a result. */
    private final List<Object[]> results = new ArrayList<>();

    private boolean finishActivities() {
        // Top down, and only one finish per round (see the return below).
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = stack.get(i);
            Activity activity = controller.get();
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                continue;
            }
            stack.remove(i);
            // An activity already destroyed gets no further lifecycle calls.
            if (!activity.isDestroyed()) {
                // an activity below the top was already paused and stopped: Android does not do that twice
                androidx.lifecycle.Lifecycle.State state = ((androidx.lifecycle.LifecycleOwner) activity).getLifecycle().getCurrentState();
                if (state.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) {
                    controller.pause();
                }
                if (state.isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) {
                    controller.stop();
                }
                controller.destroy();
            }
            for (Object[] result : results) {
                // A result goes back only if one was requested and the activity that asked for it
                // is still alive.
                if (result[0] == activity && (int) result[2] >= 0 && !((Activity) result[1]).isDestroyed()) {
                    ShadowActivity shadow = shadowOf(activity);
                    shadowOf((Activity) result[1]).receiveResult(activity.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
                }
            }
            System.out.println("[host] finished " + activity.getClass().getSimpleName());
            // When the top was removed, the activity below it comes back to the foreground, unless
            // it is finishing too.
            if (i == stack.size() && !stack.isEmpty()) {
                ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
                if (!below.get().isFinishing()) {
                    below.start().resume();
                }
            }
            // one a round: what this finish posted (e.g. a broadcast sent from onActivityResult) runs before the
            // next activity's result, as on Android, where that result comes in a later transaction
            return true;
        }
        return false;
    }

    private void pauseTop() {
        if (!stack.isEmpty() && !top().isFinishing()) {
            // The old top is stopped as well as paused, as when a full-screen activity covers it.
            stack.get(stack.size() - 1).pause().stop();
        }
    }

    private boolean runServices() {
        boolean busy = false;
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            // Only ForegroundService is created; other started services just count as work done.
            if (ForegroundService.class.getName().equals(intent.getComponent().getClassName())) {
                started.add(Robolectric.buildService(ForegroundService.class, intent).create().startCommand(0, 1));
                System.out.println("[host] started ForegroundService");
            }
            busy = true;
        }
        while ((intent = shadowOf(app).getNextStoppedService()) != null) {
            // Iterates over a copy, because matches are removed during the loop.
            for (ServiceController<? extends Service> controller : new ArrayList<>(started)) {
                if (controller.get().getClass().getName().equals(intent.getComponent().getClassName())) {
                    controller.destroy();
                    started.remove(controller);
                    System.out.println("[host] stopped " + controller.get().getClass().getSimpleName());
                }
            }
            busy = true;
        }
        // Any bound connection counts as a bind of WebSocketService, the only service this host
        // binds.
        if (!socketBound && !shadowOf(app).getBoundServiceConnections().isEmpty()) {
            socket.bind();
            socketBound = true;
            System.out.println("[host] bound WebSocketService");
            busy = true;
        }
        if (socketBound && shadowOf(app).getUnboundServiceConnections().size() > unbound) {
            unbound = shadowOf(app).getUnboundServiceConnections().size();
            // The unbound service is destroyed and a fresh one prepared, so the next bind reaches
            // a new instance, as Android would create.
            socket.unbind().destroy();
            System.out.println("[host] unbound WebSocketService");
            prepareSocketService();
            busy = true;
        }
        return busy;
    }

    /** The service a bindService call reaches; created before, as Android creates it on the first bind. */
    private void prepareSocketService() {
        socket = Robolectric.buildService(WebSocketService.class, new Intent(app, WebSocketService.class)).create();
        socketBound = false;
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, WebSocketService.class), socket.get().new MyBinder());
    }

    /** Draws the top activity's window and its dialogs (with their dim) into target/screens/NAME.png. */
    public File screenshot(String name) {
        idle();
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        List<View> views = new ArrayList<>();
        for (String root : global.getViewRootNames()) {
            View view = global.getRootView(root);
            // Only windows whose root name contains the top activity's class between slashes: its
            // own window and its dialogs.
            if (view != null && view.isShown() && view.getWidth() > 0 && root.contains("/" + top().getClass().getName() + "/")) {
                views.add(view);
            }
        }
        // Lowest window type first, so the activity's base window is drawn under its dialogs;
        // List.sort keeps equal types in their order.
        views.sort(java.util.Comparator.comparingInt(view -> ((WindowManager.LayoutParams) view.getLayoutParams()).type));
        View base = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View view : views) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) view.getLayoutParams();
            if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                // The dim covers everything drawn so far; a dimAmount of 0.6 gives alpha 153.
                canvas.drawColor(Color.argb((int) (params.dimAmount * 255), 0, 0, 0));
            }
            int vertical = params.gravity & android.view.Gravity.VERTICAL_GRAVITY_MASK;
            // Only vertical gravity is applied: bottom, top or centred. Every window is centred
            // horizontally.
            int y = vertical == android.view.Gravity.BOTTOM ? base.getHeight() - view.getHeight()
                    : vertical == android.view.Gravity.TOP ? 0 : (base.getHeight() - view.getHeight()) / 2;
            canvas.save();
            canvas.translate((base.getWidth() - view.getWidth()) / 2f, y);
            view.draw(canvas);
            canvas.restore();
        }
        // The system property screens.dir, when set, replaces target/screens.
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        System.out.println("[host] screen " + file);
        return file;
    }

    // ---- the screens, as a person taps them and a test reads them

    /** Taps the view with this id on the top screen. */
    public void tap(int id) {
        top().findViewById(id).performClick();
        idle();
    }

    /** The row at a position of a list, once the list has laid it out. */
    public View row(RecyclerView list, int position) {
        // Idles first, so the list's layout pass has run before the holder is looked up.
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the row at a position of a list. */
    public void tapRow(RecyclerView list, int position) {
        row(list, position).performClick();
        idle();
    }

    /** Selects a tab of the top screen's tab bar. */
    public void selectTab(int position) {
        ((TabLayout) top().findViewById(R.id.tab_layout)).getTabAt(position).select();
        idle();
    }

    /** What the app asked another app for last. */
    public Intent lastOtherApp() {
        return otherApps.get(otherApps.size() - 1);
    }

    /** Location allowed for the app in the system settings. */
    public void allowLocation() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** The app started from the launcher, its consent agreed on the first start: the home of the app built, logged out. */
    public void firstStart() {
        launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        // The agreement dialog is tapped only if it is showing, which happens on the first start.
        if (ShadowDialog.getLatestDialog() instanceof AgreementDialog && ShadowDialog.getLatestDialog().isShowing()) {
            ShadowDialog.getLatestDialog().findViewById(R.id.alert_confirm).performClick();
        }
        // 1500 ms on the looper's clock for the splash screen, then real time for its HTTP
        // answers.
        idleFor(Duration.ofMillis(1500));
        settle(1000);
    }

    /** The text a TextView shows. */
    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The text of the TextView with this id in a view, a screen or a dialog. */
    public static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    public static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    public static String text(Dialog dialog, int id) {
        return text(dialog.findViewById(id));
    }

    /** The dialog of this class shown last that is still showing. */
    @SuppressWarnings("unchecked")
    public static <D extends Dialog> D shown(Class<D> cls) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (cls.isInstance(dialogs.get(i)) && dialogs.get(i).isShowing()) {
                return (D) dialogs.get(i);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName() + " shown");
    }

    /** The view of a screen's fragment at this index (the pages of its tabs, in order). */
    public static View page(FragmentActivity activity, int index) {
        return activity.getSupportFragmentManager().getFragments().get(index).getView();
    }

    /** Whether the map shows a marker at the point. */
    public static boolean hasMarker(TextureMapView map, double lat, double lng) {
        for (Marker marker : map.getMap().getMapScreenMarkers()) {
            // Exact double comparison, so the coordinates must be the very values the app set.
            if (marker.getOptions().getPosition().latitude == lat && marker.getOptions().getPosition().longitude == lng) {
                return true;
            }
        }
        return false;
    }

    // ---- photos, as a camera or the platform's picker hands them over

    /** A photo: the label in white on blue. */
    public static Bitmap picture(String label) {
        Bitmap bitmap = Bitmap.createBitmap(480, 300, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(60, 110, 170));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(48);
        canvas.drawText(label, 40, 170, paint);
        return bitmap;
    }

    /** A photo as a PNG file in the app's cache folder, which its file provider serves. */
    public File photo(String name) {
        File file = new File(app.getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture(name).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file;
    }

    /**
     * What the platform's picker hands back for these files: the content uri of one, or a clip of several. (Their
     * streams are registered with the resolver: Robolectric can't close a provider's file descriptor on this JDK.)
     */
    public Intent picked(File... files) {
        Intent data = new Intent();
        for (File file : files) {
            // The authority must be the package name plus ".fileprovider", as the app's provider
            // declares it.
            Uri uri = FileProvider.getUriForFile(app, app.getPackageName() + ".fileprovider", file);
            shadowOf(app.getContentResolver()).registerInputStreamSupplier(uri, () -> {
                try {
                    return new FileInputStream(file);
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            });
            // One file goes in the data uri; with several, the first creates the clip and the rest
            // are added to it.
            if (files.length == 1) {
                data.setData(uri);
            } else if (data.getClipData() == null) {
                data.setClipData(ClipData.newRawUri(null, uri));
            } else {
                data.getClipData().addItem(new ClipData.Item(uri));
            }
        }
        return data;
    }

    // ---- the backend, called over HTTP as the apps and the platform call it

    private final OkHttpClient http = new OkHttpClient();

    /**
     * POSTs the key/value pairs as JSON to a path of the backend (e.g. "app/order/addOrder"), with the token in the
     * header of the path's side, as the apps do; the answer's envelope, whatever its code. The server answers every
     * host the app names and routes on the path.
     */
    public JsonObject call(String path, String token, Object... pairs) {
        JsonObject body = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            // Pairs alternate key, value; each value goes through Gson, so numbers and nested
            // JsonObjects keep their JSON type.
            body.add((String) pairs[i], new Gson().toJsonTree(pairs[i + 1]));
        }
        Request.Builder request = new Request.Builder().url("http://admin.rescue-app.example/prod-api/" + path)
                .post(RequestBody.create(body.toString(), MediaType.get("application/json; charset=utf-8")));
        if (token != null) {
            // Paths starting "driver/" carry the token in the driverToken header, all others in
            // token.
            request.header(path.startsWith("driver/") ? "driverToken" : "token", token);
        }
        try (Response response = http.newCall(request.build()).execute()) {
            // The body is parsed whatever the HTTP status, so callers see the envelope of a failed
            // call as well.
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A call that must succeed (code 200); its envelope. */
    public JsonObject ok(String path, String token, Object... pairs) {
        JsonObject answer = call(path, token, pairs);
        // The whole envelope is the failure message, so a failed assert shows the server's answer.
        Assert.assertEquals(answer.toString(), 200, answer.get("code").getAsInt());
        return answer;
    }

    /** A call that must succeed; its data. */
    public JsonObject data(String path, String token, Object... pairs) {
        return ok(path, token, pairs).getAsJsonObject("data");
    }

    /** A code login on a side's path ("app" or "driver") with the code the server texted, as that app does it; the token. */
    public String login(String side, String phone) {
        ok(side + "/login/sendAliyun", null, "phone", phone);
        // The code is read from the server after sendAliyun, because loginByCode needs the code
        // that was sent.
        return data(side + "/login/loginByCode", null, "phone", phone, "code", server.smsCode(phone), "jpushId", "")
                .get("token").getAsString();
    }

    /** A user's orders as the order list's first page shows them, newest first. */
    public JsonArray orders(String userToken) {
        return data("app/order/getOrderPage", userToken, "pageNum", 1, "pageSize", 10).getAsJsonArray("records");
    }

    /** An order placed with these fields as the user app's order form sends them; its id. It stays unpaid until the
     *  pay provider's notice (server.notifyPaid). */
    public long placeOrder(String userToken, Object... fields) {
        ok("app/order/addOrder", userToken, fields);
        // The new order's id is taken from the newest order in the list, so no other order may be
        // placed for this user in between.
        return orders(userToken).get(0).getAsJsonObject().get("id").getAsLong();
    }

    /** A point as the order calls send it. */
    public static JsonObject point(double lat, double lng) {
        JsonObject point = new JsonObject();
        point.addProperty("lat", lat);
        point.addProperty("lng", lng);
        return point;
    }

    /** The driver's real name checked, as the security centre sends it. */
    public void realName(String driverToken) {
        ok("driver/secure/addRealName", driverToken, "realName", "张三", "sex", "女", "idNo", "11010519491231002X");
    }

    /** The driver certified for a car type (0 拖车, 1 吊车) with the licence photo at the url, as the certification
     *  screen sends it. */
    public void certify(String driverToken, int carType, String licence) {
        ok("driver/car/addDriverAuthentication", driverToken, "carType", carType, "jiaShiFront", licence,
                "jiaShiOpposite", licence, "xingShiFront", licence, "xingShiOpposite", licence);
    }
}
