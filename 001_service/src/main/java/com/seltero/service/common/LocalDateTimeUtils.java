package com.seltero.service.common;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class LocalDateTimeUtils {

	public static String formatedCalendar(Calendar cal) {

		SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss");
		
		// 86,400,000 ms in a day; the product is computed in int but fits well below
		// Integer.MAX_VALUE.
		long MILLIS_PER_DAY = 1000 * 60 * 60 * 24;
		Date now = cal.getTime();
		// Note: Interval hour to second
		long timePortion = now.getTime() % MILLIS_PER_DAY;
		// Epoch millis are UTC, so only an instant at exactly midnight UTC drops the time, not
		// midnight in the calendar's own zone.
		if (timePortion == 0) {
			// Date only
			sdf = new SimpleDateFormat("dd-MMM-yyyy");
		}

		return sdf.format(cal.getTime());
	}
}
