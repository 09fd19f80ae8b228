/*
 * Formats a Calendar as day-month-year with time, switching to a date-only pattern when the
 * instant falls exactly on midnight in the calendar's own time zone.
 */
package com.seltero.service.common;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class LocalDateTimeUtils {

	public static String formatedCalendar(Calendar cal) {

		SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss");
		
		long MILLIS_PER_DAY = 1000 * 60 * 60 * 24;
		Date now = cal.getTime();
		// Note: Interval hour to second, in the calendar's own zone
		long timePortion = (now.getTime() + cal.getTimeZone().getOffset(now.getTime())) % MILLIS_PER_DAY;
		// Example: 00:00:00 local time leaves a remainder of 0 and picks the date-only pattern,
		// while 00:00:01 leaves 1000 and keeps the time.
		if (timePortion == 0) {
			// Date only
			sdf = new SimpleDateFormat("dd-MMM-yyyy");
		}
		sdf.setTimeZone(cal.getTimeZone());

		return sdf.format(cal.getTime());
	}
}
