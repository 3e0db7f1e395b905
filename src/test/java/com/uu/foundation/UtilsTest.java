/*
 * Pins down the formatting helpers: money in fen shown as yuan, any number or text turned into a
 * Long, day counts, dates formatted and parsed in a fixed time zone, and JSON parsing that gives
 * null instead of throwing.
 */
package com.uu.foundation;

import com.uu.foundation.common.utils.DateUtil;
import com.uu.foundation.common.utils.JSONUtils;
import com.uu.foundation.common.utils.LongUtils;
import com.uu.foundation.file_select.utils.TimeUtils;
import com.uu.leasingcar.common.city.model.bean.AddressBean;
import com.uu.stub.server.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Date;
import java.util.Map;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(AppTestRunner.class)
public class UtilsTest {

    @Test
    public void moneyIsFenShownAsYuanAndAnyNumberBecomesTheNearestLong() {
        assertEquals("12.50", LongUtils.toCurrency(1250L));
        assertEquals("0.05", LongUtils.toCurrency(5L));
        assertEquals("-1000000.00", LongUtils.toCurrency(-100000000L));
        assertEquals("0.00", LongUtils.toCurrency(null));

        // Gson map numbers are Doubles (a page's yuan * 100 may be 56.99999999999999), or text.
        assertEquals(Long.valueOf(57), LongUtils.typeObjectToLong(0.57 * 100));
        assertEquals(Long.valueOf(12), LongUtils.typeObjectToLong("12"));
        assertEquals(Long.valueOf(3), LongUtils.typeObjectToLong(3));
        assertNull(LongUtils.typeObjectToLong(null));
        assertNull(LongUtils.typeObjectToLong("abc"));

        assertEquals("2", LongUtils.toDay(2.0f));
        // Whole day counts lose the .0, while fractional ones keep their fraction.
        assertEquals("1.5", LongUtils.toDay(1.5f));
    }

    @Test
    public void datesFormatSecondsTimesAThousandAndParseStrictly() {
        // This sets the zone for the whole JVM, not only for this test. At UTC+8, 1700000000 s,
        // which is 22:13:20 UTC on 14 November, reads as 06:13:20 on the 15th.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        assertEquals("2023.11.15-06:13:20", TimeUtils.timeFormat(1700000000L * 1000, "yyyy.MM.dd-HH:mm:ss"));
        assertEquals("2023.11.15 06:13:20", DateUtil.getDateString("yyyy.MM.dd HH:mm:ss", 1700000000L * 1000));

        Date day = DateUtil.str2Date("2024-02-29", "yyyy-MM-dd");
        assertEquals("2024-02-29", TimeUtils.timeFormat(day.getTime(), "yyyy-MM-dd"));
        Date time = DateUtil.str2Date("08:30", "HH:mm");
        assertEquals("08:30", TimeUtils.timeFormat(time.getTime(), "HH:mm"));
        // 2023 has no 29 February, so str2Date returns null rather than rolling over to 1 March.
        assertNull(DateUtil.str2Date("2023-02-29", "yyyy-MM-dd"));
        assertNull(DateUtil.str2Date(null, "HH:mm"));
    }

    @Test
    public void jsonGivesNullForWhatDoesNotParse() {
        Map<?, ?> map = JSONUtils.fromJson("{\"type\":2,\"id\":\"5\"}", Map.class);
        // Whatever number type the map holds for the bare 2, typeObjectToLong turns it into 2.
        assertEquals(2L, (long) LongUtils.typeObjectToLong(map.get("type")));
        // A JSON array cannot become an AddressBean, so null comes back rather than an exception.
        assertNull(JSONUtils.fromJson("[1,2]", AddressBean.class));
        assertNull(JSONUtils.fromJson(null, Map.class));
    }
}
