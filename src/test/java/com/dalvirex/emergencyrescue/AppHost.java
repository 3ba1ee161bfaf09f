package com.dalvirex.emergencyrescue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.dalvirex.emergencyrescue.service.websocket.ForegroundService;
import com.dalvirex.emergencyrescue.service.websocket.WebSocketService;
import com.dalvirex.emergencyrescue.ui.activity.login.LoginPhoneCodeActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.RescueServer;

/**
 * The host's part that Robolectric leaves out, for the start and the tests: the backend replacement,
 * activities started, finished and given results as Android does, the declared services bound and
 * started, the permission dialog answered, the main looper run, and a PNG of what is on screen.
 */
public class AppHost {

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
    private final List<ServiceController<? extends Service>> started = new ArrayList<>();
    private ServiceController<WebSocketService> socket;
    private boolean socketBound;
    private int unbound;

    public AppHost() {
        prepareSocketService();
        // the websocket of an earlier test's session (a static singleton) is not this app's: a new process has none
        com.dalvirex.emergencyrescue.service.websocket.WebSocketManager.release();
        // FileProvider keeps the paths of the first app it served; each test's app has its own directories
        ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getStaticField(androidx.core.content.FileProvider.class, "sCache")).clear();
        // the app's list of live activities (a static singleton) holds none of an earlier test's in a new process
        com.lorrabex.base.ActivityManager activities = com.lorrabex.base.ActivityManager.getAppInstance();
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
        ActivityController<A> controller = Robolectric.buildActivity(cls, intent.setComponent(new ComponentName(app, cls)));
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
            for (int i = 0; i < 50 && step(); i++) {
            }
            long left = end - SystemClock.uptimeMillis();
            if (left <= 0) {
                return;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(left, 100)));
        }
    }

    /** Waits (in real time) until the main looper has handled what other threads post, e.g. HTTP answers. */
    public void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
        idle();
    }

    /** One round of the host's work; true when anything happened. */
    private boolean step() {
        shadowOf(Looper.getMainLooper()).idle();
        boolean busy = answerPermissions() | startActivities() | finishActivities() | runServices();
        return busy;
    }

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
                    shadowOf(app).grantPermissions(request.requestedPermissions[i]);
                } else {
                    shadowOf(app).denyPermissions(request.requestedPermissions[i]);
                }
                results[i] = grantPermissions ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
            }
            System.out.println("[host] permission dialog answered " + (grantPermissions ? "allow" : "deny") + ": " + java.util.Arrays.toString(request.requestedPermissions));
            // as Android's dispatch of the answer does; else the activity's next request is refused at once
            org.robolectric.util.ReflectionHelpers.setField(Activity.class, controller.get(), "mHasCurrentPermissionsRequest", false);
            controller.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
            busy = true;
        }
        return busy;
    }

    private boolean startActivities() {
        List<ShadowActivity.IntentForResult> intents = new ArrayList<>();
        if (stack.isEmpty()) {
            Intent intent;
            while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
                intents.add(new ShadowActivity.IntentForResult(intent, -1, null));
            }
        } else {
            ShadowActivity shadow = shadowOf(top());
            ShadowActivity.IntentForResult next;
            while ((next = shadow.getNextStartedActivityForResult()) != null) {
                intents.add(next);
            }
            shadowOf(app).clearNextStartedActivities();
        }
        for (ShadowActivity.IntentForResult next : intents) {
            Activity parent = top();
            ComponentName component = next.intent.getComponent();
            if (component == null || !component.getPackageName().equals(app.getPackageName())) {
                if (!PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.intent.getAction())) {
                    System.out.println("[host] another app asked for: " + next.intent);
                    otherApps.add(next.intent);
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
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = stack.get(i);
            Activity activity = controller.get();
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                continue;
            }
            stack.remove(i);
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
                if (result[0] == activity && (int) result[2] >= 0 && !((Activity) result[1]).isDestroyed()) {
                    ShadowActivity shadow = shadowOf(activity);
                    shadowOf((Activity) result[1]).receiveResult(activity.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
                }
            }
            System.out.println("[host] finished " + activity.getClass().getSimpleName());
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
            stack.get(stack.size() - 1).pause().stop();
        }
    }

    private boolean runServices() {
        boolean busy = false;
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (ForegroundService.class.getName().equals(intent.getComponent().getClassName())) {
                started.add(Robolectric.buildService(ForegroundService.class, intent).create().startCommand(0, 1));
                System.out.println("[host] started ForegroundService");
            }
            busy = true;
        }
        while ((intent = shadowOf(app).getNextStoppedService()) != null) {
            for (ServiceController<? extends Service> controller : new ArrayList<>(started)) {
                if (controller.get().getClass().getName().equals(intent.getComponent().getClassName())) {
                    controller.destroy();
                    started.remove(controller);
                    System.out.println("[host] stopped " + controller.get().getClass().getSimpleName());
                }
            }
            busy = true;
        }
        if (!socketBound && !shadowOf(app).getBoundServiceConnections().isEmpty()) {
            socket.bind();
            socketBound = true;
            System.out.println("[host] bound WebSocketService");
            busy = true;
        }
        if (socketBound && shadowOf(app).getUnboundServiceConnections().size() > unbound) {
            unbound = shadowOf(app).getUnboundServiceConnections().size();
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
            if (view != null && view.isShown() && view.getWidth() > 0 && root.contains("/" + top().getClass().getName() + "/")) {
                views.add(view);
            }
        }
        views.sort(java.util.Comparator.comparingInt(view -> ((WindowManager.LayoutParams) view.getLayoutParams()).type));
        View base = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View view : views) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) view.getLayoutParams();
            if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (params.dimAmount * 255), 0, 0, 0));
            }
            int vertical = params.gravity & android.view.Gravity.VERTICAL_GRAVITY_MASK;
            int y = vertical == android.view.Gravity.BOTTOM ? base.getHeight() - view.getHeight()
                    : vertical == android.view.Gravity.TOP ? 0 : (base.getHeight() - view.getHeight()) / 2;
            canvas.save();
            canvas.translate((base.getWidth() - view.getWidth()) / 2f, y);
            view.draw(canvas);
            canvas.restore();
        }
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
}
