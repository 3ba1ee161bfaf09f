/*
 * Checks the text helpers directly, without Android: zeroFill pads clock fields to two digits, and
 * AMapUtil turns metres and seconds into Chinese unit texts.
 */
package overlay.util;

import static org.junit.Assert.assertEquals;

import com.google.build.internal.utils.DateTime;

import org.junit.Test;

/** The texts the order screens show for countdowns, distances and drive times. */
public class DisplayFormatTest {

    @Test
    public void clockFieldsAreTwoDigits() {
        assertEquals("05:09", DateTime.zeroFill(5) + ":" + DateTime.zeroFill(9L));
        assertEquals("14:59", DateTime.zeroFill(14) + ":" + DateTime.zeroFill(59));
    }

    @Test
    public void lengthIsMetresUnderAKilometre() {
        assertEquals("999米", AMapUtil.getFriendlyLength(999));
        // At 1000 metres the unit changes to kilometres with one decimal: 1000 gives 1.0 and 12345
        // gives 12.3.
        assertEquals("1.0公里", AMapUtil.getFriendlyLength(1000));
        assertEquals("12.3公里", AMapUtil.getFriendlyLength(12345));
    }

    @Test
    public void timeIsSecondsMinutesOrHoursAndMinutes() {
        assertEquals("59秒", AMapUtil.getFriendlyTime(59));
        assertEquals("1分钟", AMapUtil.getFriendlyTime(60));
        assertEquals("59分钟", AMapUtil.getFriendlyTime(3599));
        // 3900 seconds is 65 minutes, so the text shows one hour and the 5 minutes left over.
        assertEquals("1小时5分钟", AMapUtil.getFriendlyTime(3900));
    }
}
