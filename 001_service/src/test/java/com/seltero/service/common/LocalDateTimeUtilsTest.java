/*
 * Checks that LocalDateTimeUtils.formatedCalendar prints only the date at midnight and the full
 * date and time otherwise.
 */
package com.seltero.service.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.jupiter.api.Test;

class LocalDateTimeUtilsTest {

	@Test
	void formatsInTheCalendarsOwnZoneAndDropsItsMidnight() {
		Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("Europe/London"));
		// clear() zeroes every field, milliseconds included, so only the values set next count.
		cal.clear();
		cal.set(2017, Calendar.JUNE, 1, 0, 0, 0);
		assertEquals("01-Jun-2017", LocalDateTimeUtils.formatedCalendar(cal));

		cal.set(Calendar.HOUR_OF_DAY, 10);
		cal.set(Calendar.MINUTE, 30);
		assertEquals("01-Jun-2017 10:30:00", LocalDateTimeUtils.formatedCalendar(cal));
	}
}
