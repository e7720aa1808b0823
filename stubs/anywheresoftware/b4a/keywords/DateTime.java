// Stand-in for the B4A runtime's DateTime keyword (outside code): ticks are milliseconds since the epoch;
// the date format is process-wide.
package anywheresoftware.b4a.keywords;

import android.os.SystemClock;

import anywheresoftware.b4a.BA;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTime {
	public static final long TicksPerSecond = 1000L;
	public static final long TicksPerMinute = 60 * TicksPerSecond;
	public static final long TicksPerHour = 60 * TicksPerMinute;
	public static final long TicksPerDay = 24 * TicksPerHour;

	private static SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");

	// the device's clock: the wall time at boot plus the time since boot (under Robolectric, that time
	// advances as the host lets the device run)
	private static final long bootTime = System.currentTimeMillis() - SystemClock.elapsedRealtime();

	public static long getNow() {
		return bootTime + SystemClock.elapsedRealtime();
	}

	public static synchronized String getDateFormat() {
		return dateFormat.toPattern();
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

	/** The date of the ticks in the current date format. */
	public static synchronized String Date(long ticks) {
		return dateFormat.format(new Date(ticks));
	}
}
