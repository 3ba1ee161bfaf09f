/*
 * Robolectric tests that drive the user app from the launcher through sign-in, the map home's
 * avatar, "mine" and "my cars". They then add, edit, delete and validate cars by tapping real
 * views, and check both the listed rows and what the server holds. myCars(phone) has to run first
 * in each test, since it starts the app and signs in, and the token saved there is what the
 * no-argument myCars() sends. After each tap that opens a screen or calls the server, host.settle
 * or host.idle runs before host.top() or a toast is read.
 */
package com.dalvirex.emergencyrescue;

import static com.dalvirex.emergencyrescue.AppHost.page;
import static com.dalvirex.emergencyrescue.AppHost.shown;
import static com.dalvirex.emergencyrescue.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvirex.emergencyrescue.helper.sp.UserSp;
import com.dalvirex.emergencyrescue.ui.activity.MainActivity;
import com.dalvirex.emergencyrescue.ui.activity.mine.MineActivity;
import com.dalvirex.emergencyrescue.ui.activity.mine.car.CarActivity;
import com.dalvirex.emergencyrescue.ui.activity.mine.car.CarAddActivity;
import com.dalvirex.emergencyrescue.ui.activity.mine.car.ChooseBrandActivity;
import com.dalvirex.emergencyrescue.ui.dialog.alert.DeleteAlert;
import com.dalvirex.emergencyrescue.ui.dialog.mine.car.ImageDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The user side's "mine" and car jobs, started from the map home as the app joins them. */
@RunWith(RobolectricTestRunner.class)
public class UserSideCarJobsTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own host.
     */
    private final AppHost host = new AppHost();

    @Test
    public void carIsAddedEditedAndDeletedFromMine() {
        // A fresh account has no cars, so the empty-state add_car button shows and the header add
        // button stays hidden.
        CarActivity cars = myCars("13912300011");
        assertEquals(View.VISIBLE, cars.findViewById(R.id.add_car).getVisibility());
        assertEquals(View.GONE, cars.findViewById(R.id.add).getVisibility());

        // add: a car with its plate, power type, ETC and the brand and series tapped in the A–Z list
        cars.findViewById(R.id.add_car).performClick();
        host.settle(1000);
        CarAddActivity add = (CarAddActivity) host.top();
        add.findViewById(R.id.car_number_view).performClick();
        // Tapping the plate opens the app's own plate keyboard, but the plate is typed by setting
        // the text directly.
        assertEquals(View.VISIBLE, add.findViewById(R.id.keyboard_view).getVisibility());
        ((TextView) add.findViewById(R.id.car_number_edittext)).setText("京A12345");
        // Page 0 of the add screen is the car form. Its radio lists, brand row and brand title are
        // read from this page, not from the activity.
        View coach = page(add, 0);
        radio(coach.findViewById(R.id.power_type_list), 2);  // 油电混动
        radio(coach.findViewById(R.id.etc_type_list), 0);    // 有ETC
        coach.findViewById(R.id.brand_view).performClick();
        host.settle(1000);
        tapBrand((ChooseBrandActivity) host.top(), "比亚迪");
        // Row 1 of the series list is the series the server then stores as carSeriesId 402.
        host.tapRow(host.top().findViewById(R.id.recycler), 1);   // 汉
        host.settle(1000);
        assertEquals("比亚迪 汉", text(coach, R.id.brand_title));
        host.screenshot("f3-car-add");
        add.findViewById(R.id.finish).performClick();
        host.settle(1500);

        // listed
        assertEquals(cars, host.top());
        // The listed plate gets a dot after its first two characters, so "京A12345" is shown as
        // "京A•12345".
        assertEquals("京A•12345", text(host.row(cars.findViewById(R.id.recycler), 0), R.id.title));
        assertEquals("动力类型：油电混动", text(host.row(cars.findViewById(R.id.recycler), 0), R.id.type));
        JsonObject car = myCars().get(0).getAsJsonObject();
        assertEquals(402, car.get("carSeriesId").getAsInt());
        assertEquals(2, car.get("powerType").getAsInt());
        assertEquals(0, car.get("isEtc").getAsInt());
        host.screenshot("f2-cars");

        // edit: the car's tab only, its values filled in; made a new-energy car
        synchronized (host.server) { // the server answers after the screen's first frame, as over a network
            host.row(cars.findViewById(R.id.recycler), 0).findViewById(R.id.edit).performClick();
            host.idle();
        }
        host.settle(1500);
        CarAddActivity edit = (CarAddActivity) host.top();
        TabLayout tabs = edit.findViewById(R.id.tab_layout);
        // When editing, the truck tab is disabled, so only the car's own form can be changed.
        assertFalse(tabs.getTabAt(1).view.isEnabled());
        coach = page(edit, 0);
        assertEquals("比亚迪 汉", text(coach, R.id.brand_title));
        assertEquals("京A12345", text(edit, R.id.car_number_edittext));
        ((android.widget.CompoundButton) coach.findViewById(R.id.new_energy)).setChecked(true);
        ((TextView) edit.findViewById(R.id.car_number_edittext)).setText("京AD12345");
        // Position 0 is saved as powerType 3, while position 2 earlier saved as 2, so list
        // positions are not the stored codes.
        radio(coach.findViewById(R.id.power_type_list), 0);  // 纯电动
        edit.findViewById(R.id.finish).performClick();
        host.settle(1500);
        car = myCars().get(0).getAsJsonObject();
        // The edit replaces the car instead of adding a second one.
        assertEquals(1, myCars().size());
        assertEquals("京AD12345", car.get("carLicense").getAsString());
        assertEquals(1, car.get("isNewEnergy").getAsInt());
        assertEquals(3, car.get("powerType").getAsInt());
        assertEquals("动力类型：电动", text(host.row(cars.findViewById(R.id.recycler), 0), R.id.type));

        // delete, after the confirmation
        host.row(cars.findViewById(R.id.recycler), 0).findViewById(R.id.delete).performClick();
        host.idle();
        // Deleting only happens after the DeleteAlert is confirmed.
        shown(DeleteAlert.class).findViewById(R.id.alert_confirm).performClick();
        host.settle(1500);
        assertEquals(0, myCars().size());
        // Once the list is empty again, the empty-state add button comes back.
        assertEquals(View.VISIBLE, cars.findViewById(R.id.add_car).getVisibility());
    }

    @Test
    public void truckAndOtherCarsAreCheckedBeforeTheyAreSaved() {
        // Each test uses its own phone number, so the accounts and their cars stay apart.
        CarActivity cars = myCars("13912300012");
        cars.findViewById(R.id.add_car).performClick();
        host.settle(1000);
        CarAddActivity add = (CarAddActivity) host.top();
        // Tab 1 is the truck form, and page 1 holds its fields.
        host.selectTab(1);
        View truck = page(add, 1);
        View finish = add.findViewById(R.id.finish);
        // These checks fail before any request is made, so the toast can be read at once without
        // settling. The order is plate, then power type, then truck type.
        finish.performClick();
        assertEquals("请填写车牌信息", ShadowToast.getTextOfLatestToast());
        ((TextView) add.findViewById(R.id.car_number_edittext)).setText("京B54321");
        finish.performClick();
        assertEquals("请选择动力类型", ShadowToast.getTextOfLatestToast());
        radio(truck.findViewById(R.id.power_type_list), 1);  // 柴油
        finish.performClick();
        assertEquals("请选择货车类型", ShadowToast.getTextOfLatestToast());
        ((TextView) truck.findViewById(R.id.input_wide)).setText(".");  // a size begun with its point
        // the example picture of what the total weight is
        truck.findViewById(R.id.weight_tag).performClick();
        // idle lets the example-picture dialog show before its close button is looked up.
        host.idle();
        shown(ImageDialog.class).findViewById(R.id.close).performClick();
        radio(truck.findViewById(R.id.truck_type_list), 1);
        host.screenshot("f3-truck");
        finish.performClick();
        // A settle is needed here, because this finish passes every check and saves through the
        // server.
        host.settle(1500);
        JsonObject saved = myCars().get(0).getAsJsonObject();
        // A truck is saved as carType 1. Radio position 1 in both the power and truck lists is
        // saved as 1.
        assertEquals(1, saved.get("carType").getAsInt());
        assertEquals(1, saved.get("powerType").getAsInt());
        assertEquals(1, saved.get("truckType").getAsInt());

        // another passenger car: only the plate is needed
        cars.findViewById(R.id.add).performClick();
        host.settle(1000);
        add = (CarAddActivity) host.top();
        // Tab 2 is the other-car form, where a plate alone passes the checks and is saved as
        // carType 2.
        host.selectTab(2);
        ((TextView) add.findViewById(R.id.car_number_edittext)).setText("京C11111");
        add.findViewById(R.id.finish).performClick();
        host.settle(1500);
        // The new car comes second in the server's list, after the truck.
        assertEquals(2, myCars().get(1).getAsJsonObject().get("carType").getAsInt());
        assertEquals(2, ((RecyclerView) cars.findViewById(R.id.recycler)).getAdapter().getItemCount());
    }

    /** The app started from the launcher, signed in, the map home's avatar to "mine", then "my cars". */
    private CarActivity myCars(String phone) {
        // firstStart comes before signIn. Signing in leaves MainActivity on top and stores the
        // token that later server queries use.
        host.firstStart();
        host.signIn(phone);
        MainActivity main = (MainActivity) host.top();
        main.findViewById(R.id.head_image).performClick();
        host.settle(1000);
        MineActivity mine = (MineActivity) host.top();
        // The default nickname is "用户" plus the phone number from index 7. For example,
        // "13912300011" gives "用户0011".
        assertEquals("用户" + phone.substring(7), text(mine, R.id.nick_name));
        host.screenshot("f1-mine");
        mine.findViewById(R.id.tool_car).performClick();
        host.settle(1000);
        return (CarActivity) host.top();
    }

    /**
     * The radio inside the row is clicked, and idle runs the work the click posts.
     */
    private void radio(RecyclerView list, int position) {
        host.row(list, position).findViewById(R.id.radio).performClick();
        host.idle();
    }

    /** Taps the row showing the brand's name in the A–Z list. */
    private void tapBrand(ChooseBrandActivity brands, String name) {
        ListView list = brands.findViewById(R.id.name_listview);
        // With headers present, the list's adapter counts them, so starting at the header count
        // skips them while i stays a list position that performItemClick accepts.
        for (int i = list.getHeaderViewsCount(); i < list.getCount(); i++) {
            // A row built by getView with no recycled view lets rows that are off screen be
            // matched as well.
            View row = list.getAdapter().getView(i, null, list);
            if (name.equals(text(row, R.id.title))) {
                list.performItemClick(row, i, i);
                host.settle(1000);
                return;
            }
        }
        // If no row carries the name, the test fails here instead of tapping a wrong brand.
        throw new AssertionError("no row " + name);
    }

    /** What the server holds: the signed-in account's cars. */
    private JsonArray myCars() {
        // The query sends the token of whoever signed in last, so it reads that account's cars.
        return host.ok("app/car/getMyCarList", UserSp.get().getToken()).getAsJsonArray("data");
    }
}
