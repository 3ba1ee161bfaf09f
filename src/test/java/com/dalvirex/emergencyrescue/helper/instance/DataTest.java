package com.dalvirex.emergencyrescue.helper.instance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.dalvirex.emergencyrescue.bean.NkContactsVo;
import com.dalvirex.emergencyrescue.bean.OrderPrepareBean;
import com.dalvirex.emergencyrescue.bean.RealNameVo;

import org.junit.Test;

/**
 * Screens write some values under one name and the next screen reads them under another; each
 * pair must reach the same value.
 */
public class DataTest {

    @Test
    public void pairedNamesReachOneValue() {
        RealNameVo realName = new RealNameVo();
        NkContactsVo contacts = new NkContactsVo();
        OrderPrepareBean prepare = new OrderPrepareBean();

        // The setter and getter in each pair have different names, so each assert below checks
        // that the pair reaches the same field.
        Data.get().setRealName(realName);               // SecureActivity
        Data.get().setContacts(contacts);               // EmergencyContactsActivity
        Data.get().setSMSData("【999应急救援】验证码 123456"); // SmsReceiver / SMSObserver
        Data.get().setOrderPrepareData(prepare);        // OrderPageDialog

        // assertSame checks identity: the reading screen must get the very object written here,
        // not an equal copy.
        assertSame(realName, Data.get().getRealNameVo());         // NameAuthFinishActivity
        assertSame(contacts, Data.get().getNkContactsVo());       // EmergencyContactsAddActivity
        assertEquals("【999应急救援】验证码 123456", Data.get().getSmsData()); // LoginPhoneCodeActivity
        assertSame(prepare, Data.get().getOrderPrepareBean());    // OrderComfirmActivity
    }
}
