// Stand-in for the B4A runtime's DateTime keyword (outside code): ticks are milliseconds since the epoch;
// the date format is process-wide. Now runs with the device's clock (android.os.SystemClock), which on a
// device moves with the wall clock and under Robolectric with the looper's clock.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.BA;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTime {
	public static final long TicksPerSecond = 1000L;
	public static final long TicksPerMinute = 60 * TicksPerSecond;
	public static final long TicksPerHour = 60 * TicksPerMinute;
	public static final long TicksPerDay = 24 * TicksPerHour;

	private static SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
	private static final long bootTime = System.currentTimeMillis() - android.os.SystemClock.uptimeMillis();

	/**
	 * B4A reads System.currentTimeMillis here; this stub adds uptime to a start time fixed when
	 * the class loads.
	 */
	public static long getNow() {
		return bootTime + android.os.SystemClock.uptimeMillis();
	}

	public static synchronized void setDateFormat(String pattern) {
		dateFormat = new SimpleDateFormat(pattern);
	}

	/** The device's short date pattern. */
	public static String getDeviceDefaultDateFormat() {
		java.text.DateFormat f = BA.applicationContext != null
				? android.text.format.DateFormat.getDateFormat(BA.applicationContext)
				: java.text.DateFormat.getDateInstance(java.text.DateFormat.SHORT);
		return f instanceof SimpleDateFormat ? ((SimpleDateFormat) f).toPattern() : "MM/dd/yyyy";
	}

	/** The ticks of a date written in the current date format. */
	public static synchronized long DateParse(String date) throws java.text.ParseException {
		return dateFormat.parse(date).getTime();
	}

	/** The date of the ticks in the current date format. */
	public static synchronized String Date(long ticks) {
		return dateFormat.format(new Date(ticks));
	}
}
