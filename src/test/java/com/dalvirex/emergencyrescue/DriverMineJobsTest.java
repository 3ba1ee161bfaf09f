/*
 * Tests the driver's mine page. Each test first prepares accounts, orders and money through the
 * server's HTTP API (driver, completeOrder, host.ok), then signs in on the home and opens the page
 * from the avatar. It works the screens with taps and checks both the UI and what the server
 * stores, read back with host.data. The helpers play the device and the person: cameraShot drives
 * the licence camera's surface and JPEG callback, typePlate taps keys of the on-screen plate
 * keyboard at their coordinates, and pickPhoto relies on the otherAppAnswer set in start to answer
 * the image picker. Certification runs DriverAuthActivity, then CarAuthActivity, whose kind tabs
 * each hold a fragment that page finds by class. Phones differ per test because accounts and
 * orders persist on the server.
 */
package com.dalvirex.emergencyrescue;

import static com.dalvirex.emergencyrescue.AppHost.point;
import static com.dalvirex.emergencyrescue.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.dalvirex.emergencyrescue.helper.instance.Data;
import com.dalvirex.emergencyrescue.ui.activity.mine.EditInfoActivity;
import com.dalvirex.emergencyrescue.ui.activity.mine.secure.NameAuthActivity;
import com.dalvirex.emergencyrescue.ui.activity.mine.secure.SecureActivity;
import com.dalvirex.emergencyrescue.ui.activity.mine.setting.SettingActivity;
import com.dalvirex.emergencyrescue.ui.activity.order.ComplaintActivity;
import com.dalvirex.emergencyrescue.ui.dialog.mine.KefuDialog;
import com.dalvirex.emergencyrescue.ui_driver.activity.MainDriverActivity;
import com.dalvirex.emergencyrescue.ui_driver.activity.mine.MineDriverActivity;
import com.dalvirex.emergencyrescue.ui_driver.activity.mine.driverAuth.CarAuthActivity;
import com.dalvirex.emergencyrescue.ui_driver.activity.mine.driverAuth.DriverAuthActivity;
import com.dalvirex.emergencyrescue.ui_driver.activity.mine.driverAuth.DriverAuthResultActivity;
import com.dalvirex.emergencyrescue.ui_driver.activity.mine.driverAuth.DriverLicenseCameraActivity;
import com.dalvirex.emergencyrescue.ui_driver.dialog.WithdrawalDialog;
import com.dalvirex.emergencyrescue.ui_driver.fragment.DriverCarAuthCoachFragment;
import com.dalvirex.emergencyrescue.ui_driver.fragment.DriverCarAuthOtherFragment;
import com.dalvirex.emergencyrescue.ui_driver.fragment.DriverCarAuthTruckFragment;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.time.LocalDate;
import java.util.ArrayList;

/**
 * The driver's "mine" page reached from the home's avatar, with withdrawal, the monthly ledger, the
 * rescue-driver certification and its vehicle details, against the backend replacement. Earnings come from orders
 * placed, paid, served and completed through the server's HTTP API in the setup.
 */
@RunWith(RobolectricTestRunner.class)
public class DriverMineJobsTest {
    private AppHost host;

    /**
     * Counts picker answers, so each picked photo gets a distinct label.
     */
    private int photos;

    @Before
    public void start() {
        host = new AppHost();
        // the platform's picker the image picker opens: it hands back a new photo each time
        host.otherAppAnswer = intent -> host.picked(host.photo("photo-" + ++photos));
    }

    @Test
    public void dashboardShowsTheServersFiguresAndOpensItsTools() {
        // The order is completed before the page opens, so the dashboard starts with 240.0 earned:
        // 80% of 300.
        completeOrder(driver("13510000001", true), "13910000001");
        open("13510000001");
        host.screenshot("c1-mine");
        assertEquals("司机0001", text(host.top(), R.id.nick_name));
        assertEquals("240.0", text(host.top(), R.id.property_text));
        assertEquals("总收益(元)\n240.0", text(host.top(), R.id.total_revenue));
        assertEquals("今日收益(元)\n240.0", text(host.top(), R.id.today_revenue));
        // The order was completed today, so yesterday shows 0.0.
        assertEquals("昨日收益(元)\n0.0", text(host.top(), R.id.yesterday_revenue));

        tool(2);
        Dialog kefu = ShadowDialog.getLatestDialog();
        assertTrue(kefu instanceof KefuDialog && kefu.isShowing());
        assertEquals("4008123999", text(kefu, R.id.phone));
        host.screenshot("c1-kefu");
        kefu.findViewById(R.id.alert_close).performClick();

        // Tool rows by position: 0 certification, 1 security, 2 the customer-service dialog
        // checked above (null, so skipped), 3 complaint, 4 settings.
        Class<?>[] screens = {DriverAuthActivity.class, SecureActivity.class, null, ComplaintActivity.class, SettingActivity.class};
        for (int i = 0; i < screens.length; i++) {
            if (screens[i] == null) continue;
            tool(i);
            host.settle(800);
            assertEquals(screens[i], host.top().getClass());
            host.back();
        }
        host.tap(R.id.head_image);
        assertEquals(EditInfoActivity.class, host.top().getClass());
    }

    @Test
    public void withdrawIsRefusedPastTheBalanceThenAccepted() {
        String driver = driver("13510000002", true);
        completeOrder(driver, "13910000002");
        open("13510000002");
        // The withdrawal dialog shows the whole balance as its maximum.
        host.tap(R.id.withdrawal_btn);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("可提现金额 ¥240.0", text(dialog, R.id.max));

        // 300 exceeds the 240.0 balance, so the request is refused and the dialog stays open.
        withdraw(dialog, "300");
        assertEquals("提现金额不能超过总金额", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // The second payout choice, which the server later records as 提现到微信.
        dialog.findViewById(R.id.pay_rb2).performClick();
        ((TextView) dialog.findViewById(R.id.money)).setText("100");
        host.screenshot("c2-withdraw");
        // A null amount leaves the 100 already typed in the field.
        withdraw(dialog, null);
        host.settle(1500);
        assertFalse(dialog.isShowing());
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        // The balance drops by the withdrawal: 240.0 - 100 = 140.0.
        assertEquals("140.0", text(host.top(), R.id.property_text));
        // month(0) is this month's yyyy-MM; the record at index 0 is the withdrawal just made.
        JsonObject row = host.data("driver/money/getMoneyLogList", driver, "yearAndMonth", month(0))
                .getAsJsonArray("records").get(0).getAsJsonObject();
        assertEquals("提现到微信", row.get("sourceName").getAsString());
        assertEquals(100, row.get("money").getAsDouble(), 0);
    }

    @Test
    public void withdrawalAmountIsCheckedAsTheCodeChecksIt() {
        String driver = driver("13510000003", true);
        open("13510000003");
        host.tap(R.id.withdrawal_btn);
        // With nothing to withdraw, only a toast appears and no withdrawal dialog is opened.
        assertEquals("暂无提现额度", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof WithdrawalDialog));

        completeOrder(driver, "13910000003");
        // Leaving and reopening the page reloads the balance earned by the order completed above.
        host.back();
        host.tap(R.id.head_image);
        host.settle(1500);
        host.tap(R.id.withdrawal_btn);
        Dialog dialog = ShadowDialog.getLatestDialog();
        withdraw(dialog, "");
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        withdraw(dialog, "0");
        assertEquals("提现金额不能为0", ShadowToast.getTextOfLatestToast());
        // "." counts as no amount, the same as an empty field; "0" has a message of its own.
        withdraw(dialog, ".");
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        // apply_btn fills the field with the whole balance.
        dialog.findViewById(R.id.apply_btn).performClick();
        assertEquals("240.0", text(dialog, R.id.money));
        // None of the rejected attempts reached the server, so the balance is still 240.
        assertEquals(240, host.data("driver/money/getMyMoneyInfo", driver).get("money").getAsDouble(), 0);
    }

    @Test
    public void ledgerShowsTheMonthsMoneyLog() {
        String driver = driver("13510000004", true);
        completeOrder(driver, "13910000004");
        // The 40 withdrawal is recorded straight on the server; the ledger shows it as 提现到支付宝.
        host.ok("driver/money/addWithdrawal", driver, "money", 40, "state", 1);
        open("13510000004");
        host.tap(R.id.property_layout);
        host.settle(1500);
        host.screenshot("c3-ledger");
        ExpandableListView list = host.top().findViewById(R.id.list_view);
        // The list's child 0 is the month header, and children 1 and 2 are its rows: the
        // withdrawal first, then the order income.
        assertEquals(month(0), text(list.getChildAt(0), R.id.group_title));
        assertEquals("支出 ¥40.0    收入 ¥240.0", text(list.getChildAt(0), R.id.group_subtitle));
        assertEquals("提现到支付宝 -40.0", text(list.getChildAt(1), R.id.item_title) + " " + text(list.getChildAt(1), R.id.item_price));
        assertEquals("订单收入 240.0", text(list.getChildAt(2), R.id.item_title) + " " + text(list.getChildAt(2), R.id.item_price));

        // another month of this year, which has no money log: the wheels are year (this one first) and month
        list.getChildAt(0).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.options2)).setCurrentItem(LocalDate.now().getMonthValue() % 12);
        host.screenshot("c3-month-picker");
        picker.findViewById(R.id.alert_confirm).performClick();
        host.settle(1500);
        // The same month as the wheel's pick, 1-based: May gives -06 and December gives -01.
        String other = LocalDate.now().getYear() + String.format("-%02d", LocalDate.now().getMonthValue() % 12 + 1);
        assertEquals(other, text(list.getChildAt(0), R.id.group_title));
        assertEquals("支出 ¥0.0    收入 ¥0.0", text(list.getChildAt(0), R.id.group_subtitle));
        assertEquals(View.VISIBLE, host.top().findViewById(R.id.empty).getVisibility());
    }

    @Test
    public void certificationIsSavedAndShownOnReturn() {
        // Real name checked but not certified, so the certification form starts empty.
        String driver = driver("13510000005", false);
        open("13510000005");
        tool(0);
        host.settle(1000);
        photographLicences();
        host.screenshot("c4-licences");
        host.tap(R.id.car_detail_view);
        fillPhotos();
        // Tab 1 holds the crane (吊车) fragment.
        host.selectTab(1);
        View crane = page(DriverCarAuthTruckFragment.class);
        typePlate(crane, "粤B12345");
        ((TextView) crane.findViewById(R.id.vin_no)).setText("LFV2A21K8J3039471");
        crane.findViewById(R.id.tonnage_view).performClick();
        // Tonnage row 2 is saved as craneCarLifting 25, as checked below.
        pickListRow(2);
        // The operating-permit photo slot on this fragment.
        pickPhoto(crane.findViewById(R.id.ying_yun_empty));
        host.tap(R.id.save_btn);
        assertEquals("吊车", text(host.top(), R.id.car_detail_text));

        host.tap(R.id.comfirm_submit);
        // The long settle leaves time for every photo to upload and the form to be submitted
        // before returning to the mine page.
        host.settle(4000);
        assertEquals("司机认证已通过", ShadowToast.getTextOfLatestToast());
        assertEquals(MineDriverActivity.class, host.top().getClass());
        JsonObject saved = host.data("driver/car/getDriverAuthentication", driver);
        assertEquals(1, saved.get("status").getAsInt());
        assertEquals(1, saved.get("carType").getAsInt());
        assertEquals(25, saved.get("craneCarLifting").getAsInt());
        assertEquals("粤B12345", saved.get("carLicense").getAsString());
        // Each of the nine image fields must hold an uploaded file's address on the server, not a
        // local picture.
        for (String image : new String[]{"jiaShiFront", "jiaShiOpposite", "xingShiFront", "xingShiOpposite", "carFront",
                "carSide", "carBehind", "carFrontPeople", "yingYunImage"}) {
            assertTrue(image, saved.get(image).getAsString().startsWith("http://api.rescue.example/files/"));
        }

        tool(0);
        host.settle(2000);
        host.screenshot("c4-certified");
        // Once certified, the form reopens filled: the summary view and the empty hint are hidden,
        // and the first licence slot is tagged with its saved address.
        assertEquals(View.GONE, host.top().findViewById(R.id.total_view).getVisibility());
        assertEquals(View.GONE, host.top().findViewById(R.id.id_card_empty_text).getVisibility());
        assertEquals(saved.get("jiaShiFront").getAsString(), host.top().findViewById(R.id.id_card_view).getTag());
        assertEquals("吊车", text(host.top(), R.id.car_detail_text));
    }

    @Test
    public void certificationChecksRealNameLicencesAndShowsAFailedReview() {
        // This phone never went through driver(), so it has no real name and certification sends
        // it to NameAuthActivity.
        open("13510000006");
        tool(0);
        host.settle(1000);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("暂未实名认证，请前往「安全中心」-「实名认证」前往认证。", text(notice, R.id.alert_msg));
        notice.findViewById(R.id.alert_close).performClick();
        host.idle();
        assertEquals(NameAuthActivity.class, host.top().getClass());

        driver("13510000007", false);
        open("13510000007");
        tool(0);
        host.settle(1000);
        host.tap(R.id.comfirm_submit);
        assertEquals("请上传驾驶证正页", ShadowToast.getTextOfLatestToast());
        // a picture that can't be read saves nothing, and confirm keeps the camera open
        host.tap(R.id.id_card_view);
        // Zero bytes cannot be decoded into a picture.
        cameraShot(new byte[0]);
        host.top().findViewById(R.id.comfirm_btn).performClick();
        host.idle();
        assertEquals(DriverLicenseCameraActivity.class, host.top().getClass());
        host.top().findViewById(R.id.close).performClick();
        // Closing the camera asks in a dialog, and alert_close on it leaves the camera.
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_close).performClick();
        host.idle();
        photographLicences();
        host.tap(R.id.comfirm_submit);
        // With all licences present, the next missing item is the vehicle details.
        assertEquals("请填写车辆详情", ShadowToast.getTextOfLatestToast());

        String failed = driver("13510000008", false);
        // A certification saved with one image only; the mine page then shows the result screen
        // with a failed review naming missing photos.
        host.ok("driver/car/addDriverAuthentication", failed, "carType", 1, "jiaShiFront", "a.jpg");
        open("13510000008");
        tool(0);
        host.settle(1500);
        host.screenshot("c4-review-failed");
        assertEquals(DriverAuthResultActivity.class, host.top().getClass());
        assertEquals("审核失败", text(host.top(), R.id.title));
        assertEquals("车辆种类、驾驶证或行驶证照片不全", text(host.top(), R.id.subtitle));
        host.tap(R.id.btn);
        assertEquals(DriverAuthActivity.class, host.top().getClass());
        // Back on the form after a failed review, the summary view is shown, unlike after a passed
        // one.
        assertEquals(View.VISIBLE, host.top().findViewById(R.id.total_view).getVisibility());
    }

    @Test
    public void towTruckDetailsAreSavedAndShownAgain() {
        driver("13510000009", false);
        open("13510000009");
        tool(0);
        host.settle(1000);
        host.tap(R.id.car_detail_view);
        fillPhotos();
        View tow = page(DriverCarAuthCoachFragment.class);
        typePlate(tow, "京A12345");
        ((TextView) tow.findViewById(R.id.vin_no)).setText("LSVAU2180N2183294");
        // Choices 0, 2, 1 give 斜板 - 八吨 - 黄牌, stored as carType 0 and plate colour "1".
        Dialog model = vehicleModel(tow, 0, 2, 1);
        host.screenshot("c5-vehicle-model");
        model.findViewById(R.id.alert_confirm).performClick();
        assertEquals("斜板 - 八吨 - 黄牌", text(tow, R.id.vehicle_model));
        pickPhoto(tow.findViewById(R.id.ying_yun_empty));
        host.screenshot("c5-tow");
        host.tap(R.id.save_btn);

        assertEquals(DriverAuthActivity.class, host.top().getClass());
        assertEquals("斜板 - 八吨 - 黄牌", text(host.top(), R.id.car_detail_text));
        // The saved details are kept in Data until submit; reopening the details screen reads them
        // back from there.
        assertEquals(0, (long) Data.get().getApifoxModel().getCarType());
        assertEquals("1", Data.get().getApifoxModel().getCarLicenseColor());
        host.tap(R.id.car_detail_view);
        host.settle(500);
        tow = page(DriverCarAuthCoachFragment.class);
        // The plate is held one character per cell across seven cells.
        assertEquals("京A12345", text(tow, R.id.car_number_1) + text(tow, R.id.car_number_2) + text(tow, R.id.car_number_3)
                + text(tow, R.id.car_number_4) + text(tow, R.id.car_number_5) + text(tow, R.id.car_number_6) + text(tow, R.id.car_number_7));
        assertEquals("LSVAU2180N2183294", text(tow, R.id.vin_no));
        assertEquals("斜板 - 八吨 - 黄牌", text(tow, R.id.vehicle_model));
    }

    @Test
    public void vehicleFieldsAreCheckedPerKind() {
        driver("13510000010", false);
        open("13510000010");
        tool(0);
        host.settle(1000);
        host.tap(R.id.car_detail_view);
        fillPhotos();

        host.selectTab(1);
        View crane = page(DriverCarAuthTruckFragment.class);
        // Seven characters are one short, so the plate is rejected; the checks then go plate, VIN,
        // tonnage, permit.
        typePlate(crane, "粤B1234");
        assertSaveSays("请填写车牌信息");
        typePlate(crane, "粤B12345");
        assertSaveSays("请输入车架号");
        ((TextView) crane.findViewById(R.id.vin_no)).setText("LFV2A21K8J3039471");
        assertSaveSays("点击选择吨位数");
        crane.findViewById(R.id.tonnage_view).performClick();
        pickListRow(0);
        assertSaveSays("上传运营证");

        host.selectTab(0);
        View tow = page(DriverCarAuthCoachFragment.class);
        typePlate(tow, "京A12345");
        ((TextView) tow.findViewById(R.id.vin_no)).setText("LSVAU2180N2183294");
        assertSaveSays("点击选择车型");
        // 八吨 is no type of 落地板: with no type checked the dialog stays open
        Dialog model = vehicleModel(tow, 0, 2, 0);
        ((ViewGroup) model.findViewById(R.id.vehicle_model_rg)).getChildAt(1).findViewById(R.id.radio).performClick();
        // With no type checked, confirm does not close the dialog.
        model.findViewById(R.id.alert_confirm).performClick();
        assertTrue(model.isShowing());
        model.findViewById(R.id.alert_close).performClick();

        host.selectTab(2);
        View other = page(DriverCarAuthOtherFragment.class);
        typePlate(other, "沪C12345");
        ((TextView) other.findViewById(R.id.vin_no)).setText("LGBH52E05KY123456");
        assertSaveSays("请选择车辆类型");
        RecyclerView types = other.findViewById(R.id.car_type_recycler);
        // Row 2 of the other-vehicle types is 救护车, saved as carType 4.
        host.row(types, 2).findViewById(R.id.radio).performClick();
        assertSaveSays("上传营运证");
        pickPhoto(other.findViewById(R.id.ying_yun_empty));
        host.tap(R.id.save_btn);
        assertEquals("救护车", text(host.top(), R.id.car_detail_text));
        assertEquals(4, (long) Data.get().getApifoxModel().getCarType());
    }

    // ---- the app's screens

    /** The driver home, a code login, then the avatar: the "mine" page. */
    private void open(String phone) {
        // Every test opens the page from the same fix.
        host.location(39.9087, 116.3975);
        host.launch(MainDriverActivity.class);
        host.signIn(phone);
        host.settle(500);
        host.tap(R.id.head_image);
        host.settle(1500);
        assertEquals(MineDriverActivity.class, host.top().getClass());
    }

    private void tool(int position) {
        // Tool rows are tapped by adapter position in the page's tool list.
        host.tapRow(host.top().findViewById(R.id.tool_recycler), position);
    }

    private void withdraw(Dialog dialog, String amount) {
        // A null amount keeps whatever the field already holds.
        if (amount != null) ((TextView) dialog.findViewById(R.id.money)).setText(amount);
        dialog.findViewById(R.id.withdrawal_btn).performClick();
        host.idle();
    }

    /** The four licence slots, each photographed with the licence camera. */
    private void photographLicences() {
        // Slot order: driving licence front and back, then vehicle licence front and back.
        int[] slots = {R.id.id_card_view, R.id.id_card_back_view, R.id.car_view, R.id.car_back_view};
        for (int i = 0; i < slots.length; i++) {
            host.tap(slots[i]);
            assertEquals(DriverLicenseCameraActivity.class, host.top().getClass());
            cameraShot(jpeg("LICENCE " + (i + 1)));
            // Only the first camera screen is captured.
            if (i == 0) host.screenshot("c4-camera");
            host.tap(R.id.comfirm_btn);
            assertEquals(DriverAuthActivity.class, host.top().getClass());
        }
    }

    /**
     * The device's part on the licence camera: the preview surface is created, and after the shutter the camera hands
     * the picture to the callback the screen gave takePicture.
     */
    private void cameraShot(byte[] picture) {
        Activity screen = host.top();
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(screen.findViewById(R.id.surface_view))).getFakeSurfaceHolder();
        // Iterates a copy, so a callback that registers or removes callbacks can't break the loop.
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
            // Reports a 1280x720 surface, as a device would after creating it.
            callback.surfaceChanged(holder, PixelFormat.RGBA_8888, 1280, 720);
        }
        host.tap(R.id.take_photo);
        Camera camera = ReflectionHelpers.getField(screen, "mCamera");
        // The JPEG callback the screen passed to takePicture, read from the camera and called with
        // the given bytes.
        Camera.PictureCallback jpeg = ReflectionHelpers.getField(camera, "mJpegCallback");
        jpeg.onPictureTaken(picture, camera);
        host.idle();
    }

    /** The four vehicle photos of the car details screen. */
    private void fillPhotos() {
        host.settle(500);
        assertEquals(CarAuthActivity.class, host.top().getClass());
        int[] slots = {R.id.positive, R.id.side, R.id.behind, R.id.person};
        for (int i = 0; i < slots.length; i++) {
            pickPhoto(host.top().findViewById(slots[i]));
        }
        // Save is enabled only after all four vehicle photos are in.
        assertTrue(host.top().findViewById(R.id.save_btn).isEnabled());
    }

    /** Taps a view that opens the image picker; the gallery answers. */
    private void pickPhoto(View view) {
        view.performClick();
        host.idle();
    }

    private View page(Class<? extends Fragment> kind) {
        // Returns the view of the first fragment of that class on the top activity; if there is
        // none, the test fails.
        for (Fragment fragment : ((FragmentActivity) host.top()).getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(fragment)) return fragment.getView();
        }
        throw new AssertionError(kind.getSimpleName() + " is not shown");
    }

    /** Opens the plate keyboard of the page and types the plate on it with taps on its keys. */
    private void typePlate(View page, String plate) {
        page.findViewById(R.id.car_number_view).performClick();
        host.idle();
        KeyboardView keyboard = host.top().findViewById(R.id.keyboard_view);
        for (char c : plate.toCharArray()) {
            // Keys are matched by label; a plate character missing from the keyboard shown fails
            // the test.
            Keyboard.Key key = keyboard.getKeyboard().getKeys().stream()
                    .filter(k -> k.label != null && k.label.toString().equals(String.valueOf(c))).findFirst()
                    .orElseThrow(() -> new AssertionError(c + " is not on the keyboard shown"));
            // Key coordinates are relative to the keyboard's content, so the padding is added
            // before aiming at the key's centre.
            float x = keyboard.getPaddingLeft() + key.x + key.width / 2f, y = keyboard.getPaddingTop() + key.y + key.height / 2f;
            long now = SystemClock.uptimeMillis();
            keyboard.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            // A down and an up at the same point 50 ms apart make one tap.
            keyboard.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
            host.idle();
        }
    }

    /** The list dialog shown last: taps a row. */
    private void pickListRow(int position) {
        host.tapRow(ShadowDialog.getLatestDialog().findViewById(R.id.alert_recycler), position);
    }

    /** Opens the tow truck's model dialog and checks a model, a type and a plate colour. */
    private Dialog vehicleModel(View tow, int model, int type, int color) {
        tow.findViewById(R.id.vehicle_model).performClick();
        host.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The three radio groups in order: model, type, plate colour; each choice is a child index
        // within its group.
        int[] groups = {R.id.vehicle_model_rg, R.id.type_rg, R.id.color_rg};
        int[] choices = {model, type, color};
        for (int i = 0; i < groups.length; i++) {
            ((ViewGroup) dialog.findViewById(groups[i])).getChildAt(choices[i]).findViewById(R.id.radio).performClick();
        }
        return dialog;
    }

    private void assertSaveSays(String toast) {
        host.tap(R.id.save_btn);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        // A refused save keeps the details screen open.
        assertEquals(CarAuthActivity.class, host.top().getClass());
    }

    /** A photo as a camera makes it: a JPEG. */
    private static byte[] jpeg(String label) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Encodes the AppHost picture as a JPEG at quality 85.
        AppHost.picture(label).compress(Bitmap.CompressFormat.JPEG, 85, out);
        return out.toByteArray();
    }

    private static String month(int offset) {
        // The first seven characters of an ISO date, yyyy-MM; offset 0 is this month.
        return LocalDate.now().plusMonths(offset).toString().substring(0, 7);
    }

    // ---- the server, called over HTTP as the other apps and the platform do

    /** A driver account with its real name checked, and certified (a 吊车) when asked. */
    private String driver(String phone, boolean certified) {
        String token = host.login("driver", phone);
        host.realName(token);
        if (certified) {
            // Certified as kind 1 (吊车) with a single image.
            host.certify(token, 1, "a.jpg");
        }
        return token;
    }

    /** A user's 吊车 order, paid, then accepted, served and completed by the driver: 240.0 earned (80% of 300). */
    private void completeOrder(String driver, String userPhone) {
        // The user pays by the payType 0 method, and the order is paid before the driver acts on
        // it.
        long id = host.placeOrder(host.login("app", userPhone), "orderType", 1, "carType", 0, "payType", 0, "phone", userPhone,
                "site", "朝阳区东三环中路", "sitePosition", point(39.9140, 116.4610));
        host.server.notifyPaid(id);
        // The driver's steps in the order the flow runs them: accept, arrive, scene photo,
        // complete; the last one credits the 240.0.
        for (String step : new String[]{"receivingOrder", "arriveSite", "sceneImage", "completedOrder"}) {
            host.ok("driver/order/" + step, driver, "orderId", id, "describesImage", "scene.jpg");
        }
    }
}
