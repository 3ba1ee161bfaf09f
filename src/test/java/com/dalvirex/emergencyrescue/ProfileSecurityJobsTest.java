/*
 * Robolectric tests that drive the driver's "mine" page and the screens it opens (the profile
 * editor, real-name check, emergency contacts, phone change, account binding, login devices,
 * account deletion, feedback and customer service) against the host's in-process server. Each test
 * gets a fresh AppHost and signs in with its own phone number, so the accounts and server records
 * of different tests stay apart. A test taps views the way a person would, lets the host settle so
 * server replies reach the screen, then checks toasts, view texts, UserSp and, where it matters,
 * what the server now holds. Photo pickers and other apps are answered through
 * host.otherAppAnswer, which must be set before the tap that starts the picker.
 */
package com.dalvirex.emergencyrescue;

import static com.dalvirex.emergencyrescue.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.dalvirex.emergencyrescue.helper.sp.UserSp;
import com.dalvirex.emergencyrescue.ui.activity.mine.EditInfoActivity;
import com.dalvirex.emergencyrescue.ui.activity.mine.secure.AccountBindingReplaceActivity;
import com.dalvirex.emergencyrescue.ui.activity.mine.secure.EmergencyContactsAddActivity;
import com.dalvirex.emergencyrescue.ui.activity.mine.secure.NameAuthActivity;
import com.dalvirex.emergencyrescue.ui.activity.mine.secure.NameAuthFinishActivity;
import com.dalvirex.emergencyrescue.ui.activity.mine.secure.NameAuthResultActivity;
import com.dalvirex.emergencyrescue.ui.activity.order.ComplaintActivity;
import com.dalvirex.emergencyrescue.ui_driver.activity.mine.MineDriverActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

/**
 * The profile, the security centre, feedback and customer service of the driver's "mine" page,
 * against the backend replacement, each started from the page the way a person reaches it.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileSecurityJobsTest {

    /**
     * JUnit builds a new test-class instance for each test method, so every test starts with its
     * own host and nothing carries over between tests.
     */
    private final AppHost host = new AppHost();

    @Test
    public void profileIsSavedToTheServerAndShownAgain() {
        // Each test signs in a different number, so a profile or contact saved here cannot show up
        // in another test's assertions.
        host.signIn("13912000001");
        Activity mine = host.launch(MineDriverActivity.class, new Intent());
        host.settle(500);
        mine.findViewById(R.id.head_image).performClick();
        host.settle(800);
        Activity edit = host.top();

        // Set before the avatar tap: when the editor starts its picker, the host answers with the
        // photo called "avatar" instead of waiting for a real gallery.
        host.otherAppAnswer = request -> host.picked(host.photo("avatar"));
        edit.findViewById(R.id.head_image).performClick();
        host.idle();
        edit.findViewById(R.id.nick_name_view).performClick();
        // The nickname tap has just opened the input dialog, so the latest dialog is that one.
        Dialog input = ShadowDialog.getLatestDialog();
        ((TextView) input.findViewById(R.id.alert_msg)).setText("老王");
        input.findViewById(R.id.alert_confirm).performClick();
        edit.findViewById(R.id.address_view).performClick();
        host.idle();
        Dialog area = ShadowDialog.getLatestDialog();
        ((WheelView) area.findViewById(R.id.options3)).setCurrentItem(2);
        host.screenshot("d1-edit-info-area");
        area.findViewById(R.id.alert_confirm).performClick();
        // The save must upload the picked avatar and then send the profile; the later check that
        // the stored head image is a server file URL proves the upload happened.
        edit.findViewById(R.id.save_btn).performClick();
        host.settle(2000);

        // The editor closes itself only after the server accepts the profile, and the mine page
        // shows the new nickname without being reopened.
        assertTrue(edit.isDestroyed());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("老王", text(mine, R.id.nick_name));
        assertTrue(UserSp.get().getHeadImage().matches("http://api\\.rescue\\.example/files/\\d+\\.png"));

        // Opening the editor again proves the name and the area are read back from the server, not
        // just kept in the form that was closed.
        mine.findViewById(R.id.head_image).performClick();
        host.settle(500);
        assertEquals("老王", text(host.top(), R.id.nick_name));
        assertEquals("北京市北京市朝阳区", text(host.top(), R.id.address));
        assertEquals(110105L, UserSp.get().getAddressId());
        host.screenshot("d1-edit-info-again");
    }

    @Test
    public void profileRules() {
        host.signIn("13912000002");
        Activity edit;
        // the area list is still on its way: the picker waits for it
        synchronized (host.server) {
            edit = host.launch(EditInfoActivity.class, new Intent());
            edit.findViewById(R.id.address_view).performClick();
            assertEquals("地区加载中", ShadowToast.getTextOfLatestToast());
        }
        // With the monitor released, the area list can now arrive before the following steps.
        host.settle(500);

        ((TextView) edit.findViewById(R.id.nick_name)).setText("");
        // The empty-nickname check runs on the screen, before any request, so its toast can be
        // read without settling.
        edit.findViewById(R.id.save_btn).performClick();
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());

        // an avatar upload that fails leaves the profile as it was, and the next save tries it again
        String nickName = UserSp.get().getNickName();
        ((TextView) edit.findViewById(R.id.nick_name)).setText("小李");
        host.otherAppAnswer = request -> host.picked(host.photo("lost"));
        edit.findViewById(R.id.head_image).performClick();
        host.idle();
        // Deleting the cache copies that the picker made (names starting with "pick") leaves the
        // upload with no file, so the avatar upload fails.
        File[] copies = host.app.getCacheDir().listFiles((dir, name) -> name.startsWith("pick"));
        for (File copy : copies) {
            copy.delete();
        }
        edit.findViewById(R.id.save_btn).performClick();
        host.settle(1000);
        // After the failed upload, the save's loading dialog must not be left showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The second save tries the upload again and fails the same way; the screen stays open,
        // the stored nickname is the one from before the edit, and no head image was stored.
        edit.findViewById(R.id.save_btn).performClick();
        host.settle(1000);
        assertFalse(edit.isFinishing());
        assertEquals(nickName, UserSp.get().getNickName());
        assertEquals("", UserSp.get().getHeadImage());
    }

    @Test
    public void realNameIsRefusedOnABadIdNumberThenAccepted() {
        host.signIn("13912000003");
        // Position 1 of the mine page's tools opens the security centre.
        Activity secure = tool(1);
        secure.findViewById(R.id.name_auth_view).performClick();
        host.settle(500);
        Activity form = host.top();
        assertTrue(form instanceof NameAuthActivity);

        ((TextView) form.findViewById(R.id.name)).setText("张伟");
        ((CompoundButton) form.findViewById(R.id.sex_nan)).setChecked(true);
        ((TextView) form.findViewById(R.id.id_number)).setText("110105199003071238");
        // The two id numbers differ only in their last character; the form refuses this one on its
        // own, with no request made.
        form.findViewById(R.id.save_btn).performClick();
        assertEquals("请输入真实身份证号", ShadowToast.getTextOfLatestToast());

        ((TextView) form.findViewById(R.id.id_number)).setText("110105199003071239");
        host.otherAppAnswer = request -> host.picked(host.photo("front"));
        // Each side of the card opens its own picker, so the answer is swapped before the
        // back-side tap to give that side a different photo.
        form.findViewById(R.id.front_image).performClick();
        host.idle();
        host.otherAppAnswer = request -> host.picked(host.photo("back"));
        form.findViewById(R.id.back_text).performClick();
        host.settle(300);
        host.screenshot("d3-name-auth");
        form.findViewById(R.id.save_btn).performClick();
        // Submitting uploads both photos and the details; the form then closes with a success
        // toast.
        host.settle(2000);
        assertEquals("实名信息提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isDestroyed());

        // After a submission, the same security-centre entry opens the finish screen, which shows
        // the data the server now holds.
        secure.findViewById(R.id.name_auth_view).performClick();
        host.settle(500);
        Activity done = host.top();
        assertTrue(done instanceof NameAuthFinishActivity);
        assertEquals("张伟", text(done, R.id.name));
        assertEquals("男", text(done, R.id.sex));
        assertEquals("110105199003071239", text(done, R.id.id_number));
        host.screenshot("d3-name-auth-finish");
    }

    @Test
    public void realNameFormAndResultBranches() {
        host.signIn("13912000004");
        // The form is started directly, not from the security centre, and it checks its fields in
        // order: name, front photo, then back photo.
        Activity form = host.launch(NameAuthActivity.class, new Intent());
        ((TextView) form.findViewById(R.id.name)).setText("张");
        ((CompoundButton) form.findViewById(R.id.sex_nv)).setChecked(true);
        ((TextView) form.findViewById(R.id.id_number)).setText("11010519491231002X");
        // A one-character name is refused before the photo checks are reached.
        form.findViewById(R.id.save_btn).performClick();
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.name)).setText("张敏");
        form.findViewById(R.id.save_btn).performClick();
        assertEquals("请上传身份证正面", ShadowToast.getTextOfLatestToast());
        host.otherAppAnswer = request -> host.picked(host.photo("front"));
        form.findViewById(R.id.front_image).performClick();
        host.idle();
        form.findViewById(R.id.save_btn).performClick();
        assertEquals("请上传身份证背面", ShadowToast.getTextOfLatestToast());

        // under review: the button only closes; failed: it opens the form again
        Activity review = host.launch(NameAuthResultActivity.class, new Intent().putExtra("status", 0));
        assertEquals("正在审核，请您耐心等待", text(review, R.id.title));
        review.findViewById(R.id.btn).performClick();
        host.idle();
        assertTrue(review.isDestroyed());
        Activity failed = host.launch(NameAuthResultActivity.class, new Intent().putExtra("status", 2));
        assertEquals("很抱歉，您的认证失败", text(failed, R.id.title));
        assertEquals("重新认证", text(failed, R.id.btn));
        failed.findViewById(R.id.btn).performClick();
        host.idle();
        // On the failed variant, the button starts a new real-name form instead of only closing.
        assertTrue(host.top() instanceof NameAuthActivity);
    }

    @Test
    public void contactIsAddedThenDeleted() {
        host.signIn("13912000005");
        Activity secure = tool(1);
        // The security centre's contacts entry opens the list, and its submit button opens an
        // empty add form.
        secure.findViewById(R.id.emergency_contacts_view).performClick();
        host.settle(500);
        Activity list = host.top();
        list.findViewById(R.id.submit_btn).performClick();
        host.idle();
        Activity add = host.top();
        assertTrue(add instanceof EmergencyContactsAddActivity);
        // A new contact has nothing to delete, so the add form hides its delete button.
        assertEquals(View.GONE, add.findViewById(R.id.delete_btn).getVisibility());

        // The third relation row is picked; the list row below shows it as 配偶.
        host.row(add.findViewById(R.id.recycler), 2).findViewById(R.id.radio).performClick();
        ((TextView) add.findViewById(R.id.contacts_name)).setText("王芳");
        ((TextView) add.findViewById(R.id.contacts_phone)).setText("13712345678");
        host.screenshot("d4-contact-add");
        add.findViewById(R.id.save_btn).performClick();
        host.settle(1000);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isDestroyed());
        View contact = host.row(list.findViewById(R.id.recycler), 0);
        assertEquals("配偶", text(contact, R.id.title));
        assertEquals("王芳", text(contact, R.id.subtitle));
        // The list masks the middle four digits of the phone number.
        assertEquals("137****5678", text(contact, R.id.phone));
        host.screenshot("d4-contacts");

        // Tapping a saved contact opens the same form filled in, and this time it has a delete
        // button.
        contact.performClick();
        host.idle();
        Activity edit = host.top();
        assertEquals("王芳", text(edit, R.id.contacts_name));
        edit.findViewById(R.id.delete_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_confirm).performClick();
        host.settle(1000);
        assertTrue(edit.isDestroyed());
        // After the delete is confirmed, the list opened earlier reloads and is empty.
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.recycler)).getAdapter().getItemCount());
    }

    @Test
    public void contactFormRules() {
        host.signIn("13912000006");
        tool(1).findViewById(R.id.emergency_contacts_view).performClick();
        host.idle();
        host.top().findViewById(R.id.submit_btn).performClick();
        host.idle();
        Activity add = host.top();
        // The add form refuses a save with each of these problems in turn: no relation, no name, a
        // seven-digit phone number, then no time span while sharing is switched on.
        add.findViewById(R.id.save_btn).performClick();
        assertEquals("请选择“与我的关系”", ShadowToast.getTextOfLatestToast());
        host.row(add.findViewById(R.id.recycler), 0).findViewById(R.id.radio).performClick();
        add.findViewById(R.id.save_btn).performClick();
        assertEquals("请填写联系人姓名", ShadowToast.getTextOfLatestToast());
        ((TextView) add.findViewById(R.id.contacts_name)).setText("李强");
        ((TextView) add.findViewById(R.id.contacts_phone)).setText("1371234");
        add.findViewById(R.id.save_btn).performClick();
        assertEquals("请填写联系人手机号码", ShadowToast.getTextOfLatestToast());
        ((TextView) add.findViewById(R.id.contacts_phone)).setText("13712345678");
        ((CompoundButton) add.findViewById(R.id.share_switch)).setChecked(true);
        add.findViewById(R.id.save_btn).performClick();
        assertEquals("请填写生效时间段", ShadowToast.getTextOfLatestToast());

        // the share time: the end hour must come after the start hour
        add.findViewById(R.id.share_time_view).performClick();
        Dialog time = ShadowDialog.getLatestDialog();
        ((WheelView) time.findViewById(R.id.options1)).setCurrentItem(9);
        ((WheelView) time.findViewById(R.id.options2)).setCurrentItem(8);
        time.findViewById(R.id.alert_confirm).performClick();
        assertEquals("结束时间不能早于起始时间", ShadowToast.getTextOfLatestToast());
        add.findViewById(R.id.share_time_view).performClick();
        time = ShadowDialog.getLatestDialog();
        ((WheelView) time.findViewById(R.id.options1)).setCurrentItem(9);
        ((WheelView) time.findViewById(R.id.options2)).setCurrentItem(18);
        time.findViewById(R.id.alert_confirm).performClick();
        assertEquals("09:00 - 18:00", text(add, R.id.share_time));
    }

    @Test
    public void phoneIsChangedWithAFreshCode() {
        String phone = "13912000007", newPhone = "13566660007";
        host.signIn(phone);
        // The account id is kept so that signing in with the new number at the end can be checked
        // against it.
        long account = UserSp.get().getId();
        Activity secure = tool(1);
        secure.findViewById(R.id.account_binding_view).performClick();
        host.idle();
        Activity binding = host.top();
        binding.findViewById(R.id.phone_view).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.replace_btn).performClick();
        host.idle();
        Activity replace = host.top();
        assertTrue(replace instanceof AccountBindingReplaceActivity);

        ((TextView) replace.findViewById(R.id.sms_pwd)).setText("9999");
        // A wrong code for the current number is refused with 验证失败.
        replace.findViewById(R.id.comfirm_submit).performClick();
        assertEquals("验证失败", ShadowToast.getTextOfLatestToast());
        ((TextView) replace.findViewById(R.id.sms_pwd)).setText(phone.substring(3, 7));
        replace.findViewById(R.id.comfirm_submit).performClick();
        ((TextView) replace.findViewById(R.id.new_phone)).setText("1356666");
        // A seven-digit new number is refused before any code is sent.
        replace.findViewById(R.id.comfirm_submit).performClick();
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        ((TextView) replace.findViewById(R.id.new_phone)).setText(newPhone);
        replace.findViewById(R.id.comfirm_submit).performClick();
        host.settle(800);
        // The title switches to the code step once the server has sent a code to the new number.
        assertEquals("输入短信验证码", text(replace, R.id.title));
        host.screenshot("d5-phone-code");
        // left during the countdown: its next tick finds the screen gone
        replace.findViewById(R.id.title_bar).performClick();
        // Advancing the clock by one second makes the countdown tick after the screen is gone; the
        // test expects this tick to do no harm.
        host.idleFor(Duration.ofSeconds(1));
        assertTrue(replace.isDestroyed());
        binding.findViewById(R.id.phone_view).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.replace_btn).performClick();
        host.idle();
        replace = host.top();
        ((TextView) replace.findViewById(R.id.sms_pwd)).setText(phone.substring(3, 7));
        replace.findViewById(R.id.comfirm_submit).performClick();
        ((TextView) replace.findViewById(R.id.new_phone)).setText(newPhone);
        replace.findViewById(R.id.comfirm_submit).performClick();
        host.settle(800);

        // the first code runs out unused; "再次发送" texts a fresh one
        String first = host.server.smsCode(newPhone);
        // After 61 seconds the countdown is over and its label offers to send again.
        host.idleFor(Duration.ofSeconds(61));
        assertEquals("再次发送", text(replace, R.id.restart_code));
        replace.findViewById(R.id.restart_code).performClick();
        host.settle(800);
        String fresh = host.server.smsCode(newPhone);
        assertNotEquals(first, fresh);

        // the code is submitted once it is whole, not on each digit
        TextView code = replace.findViewById(R.id.code_pwd);
        // The first five characters are typed one at a time; none of them may trigger a submit,
        // which would show 验证码错误.
        for (char digit : fresh.substring(0, 5).toCharArray()) {
            code.append(String.valueOf(digit));
        }
        host.settle(800);
        assertFalse(ShadowToast.showedToast("验证码错误"));
        // The remaining characters complete the code, and the change is submitted.
        code.append(fresh.substring(5));
        host.settle(1000);
        assertTrue(replace.isDestroyed());
        // the countdown's next tick comes after the screen is gone
        host.idleFor(Duration.ofSeconds(1));
        // The success dialog appears only after the countdown's tick, which comes once the screen
        // has closed.
        assertEquals("更换成功", text(ShadowDialog.getLatestDialog().findViewById(R.id.alert_title)));
        host.screenshot("d5-phone-changed");
        host.signIn(newPhone);
        // Signing in with the new number reaches the same account id as before.
        assertEquals(account, UserSp.get().getId());
    }

    @Test
    public void alipayAndWeChatBindingTakeTheNotAvailablePath() {
        host.signIn("13912000008");
        Activity secure = tool(1);
        secure.findViewById(R.id.account_binding_view).performClick();
        host.idle();
        Activity binding = host.top();
        assertEquals("未绑定", text(binding, R.id.ali_title));
        binding.findViewById(R.id.ali_view).performClick();
        host.idle();
        // The Alipay binding fails with a toast, and both binding titles stay 未绑定.
        assertEquals("授权失败，系统异常", ShadowToast.getTextOfLatestToast());
        binding.findViewById(R.id.wechat_view).performClick();
        host.settle(500);
        assertEquals("未绑定", text(binding, R.id.ali_title));
        assertEquals("未绑定", text(binding, R.id.wechat_title));
        // The WeChat tap leaves the binding screen on top and changes nothing.
        assertEquals(binding, host.top());
    }

    @Test
    public void anotherLoginDeviceIsDeleted() {
        host.signIn("13912000009");
        // Signing in twice with the same number gives the account two login devices.
        host.signIn("13912000009");
        Activity secure = tool(1);
        secure.findViewById(R.id.equipment_view).performClick();
        host.settle(800);
        Activity devices = host.top();
        RecyclerView list = devices.findViewById(R.id.recycler);
        assertEquals(2, list.getAdapter().getItemCount());
        // The first row is the current device: it carries the current tag and has no delete
        // button.
        assertEquals(View.VISIBLE, host.row(devices.findViewById(R.id.recycler), 0).findViewById(R.id.current_tag).getVisibility());
        assertEquals(View.GONE, host.row(devices.findViewById(R.id.recycler), 0).findViewById(R.id.delete).getVisibility());
        host.screenshot("d7-devices");

        host.row(devices.findViewById(R.id.recycler), 1).findViewById(R.id.delete).performClick();
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("删除设备", text(alert.findViewById(R.id.alert_title)));
        // Confirming the delete on the other device's row leaves one device in the list.
        alert.findViewById(R.id.alert_confirm).performClick();
        host.settle(1000);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void accountDeletionIsRequestedOnce() {
        host.signIn("13912000010");
        Activity secure = tool(1);
        secure.findViewById(R.id.logoff_view).performClick();
        host.idle();
        Activity logoff = host.top();
        logoff.findViewById(R.id.comfirm_submit).performClick();
        // The agreement checkbox must be ticked before anything is sent.
        assertEquals("请同意上述协议，自愿注销账户", ShadowToast.getTextOfLatestToast());
        ((CompoundButton) logoff.findViewById(R.id.term_cb)).setChecked(true);
        logoff.findViewById(R.id.comfirm_submit).performClick();
        host.screenshot("d8-logoff");
        // In this confirmation dialog it is alert_close that sends the deletion request.
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_close).performClick();
        host.settle(800);
        assertEquals("注销申请已提交", ShadowToast.getTextOfLatestToast());
        logoff.findViewById(R.id.comfirm_submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_close).performClick();
        host.settle(800);
        // A second request gets a different toast, ending in 提交，请等待处理, rather than a second
        // 注销申请已提交.
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("提交，请等待处理"));
    }

    @Test
    public void feedbackIsSentWithPhotos() {
        host.signIn("13912000011");
        // Position 3 of the tools opens the complaint screen with the 意见反馈 title and its phone
        // field shown.
        Activity feedback = tool(3);
        assertTrue(feedback instanceof ComplaintActivity);
        assertEquals("意见反馈", text(feedback, R.id.title_bar));
        assertEquals(View.VISIBLE, feedback.findViewById(R.id.phone_view).getVisibility());

        // The description is checked before the photos; both are checked with no request made.
        feedback.findViewById(R.id.comfirm_submit).performClick();
        assertEquals("请填写情况描述", ShadowToast.getTextOfLatestToast());
        ((TextView) feedback.findViewById(R.id.remark)).setText("接单提示音有时不响");
        feedback.findViewById(R.id.comfirm_submit).performClick();
        assertEquals("请添加反馈图片", ShadowToast.getTextOfLatestToast());

        // One picker answer holds two photos, so a single tap on the first grid cell adds both.
        host.otherAppAnswer = request -> host.picked(host.photo("shot1"), host.photo("shot2"));
        host.row(feedback.findViewById(R.id.recycler), 0).performClick();
        host.idle();
        // After the two photos are picked, the grid holds three items.
        assertEquals(3, ((RecyclerView) feedback.findViewById(R.id.recycler)).getAdapter().getItemCount());
        ((TextView) feedback.findViewById(R.id.phone)).setText("13912000011");
        host.settle(300);
        host.screenshot("d9-feedback");
        feedback.findViewById(R.id.comfirm_submit).performClick();
        host.settle(2000);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        // Sending uploads the photos and the text; the screen closes after the 反馈成功 toast.
        assertTrue(feedback.isDestroyed());
    }

    @Test
    public void customerServiceShowsTheServiceNumberAndDials() {
        host.signIn("13912000012");
        // Position 2 opens the customer-service dialog instead of a new screen, so the latest
        // dialog is read rather than host.top().
        tool(2);
        Dialog service = ShadowDialog.getLatestDialog();
        assertEquals("4008123999", text(service.findViewById(R.id.phone)));
        host.screenshot("d10-service");
        service.findViewById(R.id.alert_confirm).performClick();
        host.idle();
        // Confirming dials the number shown through another app, which the host records; it does
        // not place the call itself.
        assertEquals(Intent.ACTION_DIAL, host.lastOtherApp().getAction());
        assertEquals("tel:4008123999", host.lastOtherApp().getDataString());
    }

    /** The driver's "mine" page, then one of its tools (1 安全中心, 2 客服, 3 用户反馈). */
    private Activity tool(int position) {
        // The mine page is launched new on every call and settled so that its tool list is filled
        // before a row is tapped.
        Activity mine = host.launch(MineDriverActivity.class, new Intent());
        host.settle(500);
        host.tapRow(mine.findViewById(R.id.tool_recycler), position);
        return host.top();
    }
}
