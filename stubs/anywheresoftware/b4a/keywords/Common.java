// Stand-in for the B4A runtime's Common keywords (outside code): the B4A language keywords the app's
// generated Java calls (maths, maps/lists, logs, resumable subs, services/activities, dips, bitmaps).
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.ObjectWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;

	// The keyword objects; their members are static.
	public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
	public static final anywheresoftware.b4a.keywords.DateTime DateTime = new anywheresoftware.b4a.keywords.DateTime();
	public static final Bit Bit = new Bit();
	public static final B4AApplication Application = new B4AApplication();

	/** The display density (1 = 160 dpi), as read when this class was loaded. */
	public static float Density = density();

	private static float density() {
		Context c = BA.applicationContext;
		return (c != null ? c.getResources() : Resources.getSystem()).getDisplayMetrics().density;
	}

	// ---- maths ----

	public static boolean Not(boolean value) {
		return !value;
	}

	public static double Abs(double n) {
		return Math.abs(n);
	}

	public static double Floor(double n) {
		return Math.floor(n);
	}

	public static double Sqrt(double n) {
		return Math.sqrt(n);
	}

	public static double Power(double base, double exponent) {
		return Math.pow(base, exponent);
	}

	public static double SinD(double degrees) {
		return Math.sin(Math.toRadians(degrees));
	}

	public static double CosD(double degrees) {
		return Math.cos(Math.toRadians(degrees));
	}

	public static double TanD(double degrees) {
		return Math.tan(Math.toRadians(degrees));
	}

	public static double ATanD(double value) {
		return Math.toDegrees(Math.atan(value));
	}

	public static double Min(double a, double b) {
		return Math.min(a, b);
	}

	public static double Max(double a, double b) {
		return Math.max(a, b);
	}

	// ---- collections, strings, logs ----

	/** A new map from alternating keys and values. */
	public static Map createMap(Object[] keysAndValues) {
		Map m = new Map();
		m.Initialize();
		for (int i = 0; i + 1 < keysAndValues.length; i += 2)
			m.Put(keysAndValues[i], keysAndValues[i + 1]);
		return m;
	}

	public static List ArrayToList(Object[] array) {
		List l = new List();
		l.setObject(new ArrayList<Object>(Arrays.asList(array)));
		return l;
	}

	public static List ArrayToList(int[] array) {
		List l = new List();
		l.Initialize();
		for (int i : array)
			l.Add(i);
		return l;
	}

	/**
	 * Prints to standard output and ignores id and color; B4A's Log writes to the Android log
	 * instead.
	 */
	public static void LogImpl(String id, String message, int color) {
		System.out.println(message);
	}

	public static B4AException LastException(BA ba) {
		B4AException e = new B4AException();
		e.setObject(ba.getLastException());
		return e;
	}

	public static Object Sender(BA ba) {
		return BA.senderHolder.get();
	}

	/** The number with grouping, at least minimumIntegers integer digits and at most maximumFractions fraction digits. */
	public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
		java.text.NumberFormat f = java.text.NumberFormat.getInstance(Locale.US);
		f.setGroupingUsed(true);
		f.setMinimumIntegerDigits(minimumIntegers);
		f.setMaximumFractionDigits(maximumFractions);
		return f.format(number);
	}

	/** A smart string's $format{value}$: "" -> numbers like NumberToString, others as text; "date" -> DateTime.Date. */
	public static String SmartStringFormatter(String format, Object value) {
		if (format.length() == 0) {
			if (value instanceof Double || value instanceof Float)
				return BA.NumberToString(((Number) value).doubleValue());
			return BA.ObjectToString(value);
		}
		if (format.equals("date"))
			return anywheresoftware.b4a.keywords.DateTime.Date((long) BA.ObjectToNumber(value));
		throw new RuntimeException("Unknown smart string format: " + format);
	}

	// ---- resumable subs ----

	public static class ResumableSubWrapper extends anywheresoftware.b4a.AbsObjectWrapper<BA.ResumableSub> {
		public boolean getCompleted() {
			return getObject().completed;
		}
	}

	public static void WaitFor(String event, BA ba, BA.ResumableSub rsub, Object senderFilter) {
		BA.addWaiter(event, ba, rsub, senderFilter);
	}

	public static void Sleep(BA ba, BA.ResumableSub rsub, int milliseconds) {
		BA.sleep(ba, rsub, milliseconds);
	}

	public static void ReturnFromResumableSub(BA.ResumableSub rsub, Object value) {
		BA.returnFromResumableSub(rsub, value);
	}

	// ---- modules: services, activities, CallSub ----

	private static Object staticField(Class<?> c, String name) {
		try {
			Field f = c.getDeclaredField(name);
			f.setAccessible(true);
			return f.get(null);
		} catch (NoSuchFieldException e) {
			return null;
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	/** The current activity of the module of this BA, if it has one. */
	private static Activity activityOf(BA ba) {
		if (ba.activity != null)
			return ba.activity;
		try {
			Object o = staticField(Class.forName(ba.className), "mostCurrent");
			return o instanceof Activity ? (Activity) o : null;
		} catch (ClassNotFoundException e) {
			return null;
		}
	}

	private static Class<?> moduleClass(Object component) {
		if (component instanceof Class)
			return (Class<?>) component;
		return component instanceof Activity || component instanceof Service ? component.getClass() : null;
	}

	/** The BA that raises the module's subs: a module's static processBA, a class instance's own BA. */
	private static BA targetBA(Object component) {
		if (component instanceof B4AClass)
			return ((B4AClass) component).getBA();
		Class<?> c = moduleClass(component);
		return c == null ? null : (BA) staticField(c, "processBA");
	}

	private static Intent intentOf(Context context, Object o) {
		if (o instanceof ObjectWrapper)
			o = ((ObjectWrapper<?>) o).getObject();
		if (o instanceof Intent)
			return (Intent) o;
		if (o instanceof Class)
			return new Intent(context, (Class<?>) o);
		throw new IllegalArgumentException("Expected a module class or an intent: " + o);
	}

	public static void StartService(BA ba, Object serviceOrIntent) {
		ba.context.startService(intentOf(ba.context, serviceOrIntent));
	}

	public static void StopService(BA ba, Object service) {
		ba.context.stopService(intentOf(ba.context, service));
	}

	public static void StartActivity(BA ba, Object activityOrIntent) {
		Activity a = activityOf(ba);
		Context c = a != null ? a : ba.context;
		Intent i = intentOf(c, activityOrIntent);
		if (!(c instanceof Activity))
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		c.startActivity(i);
	}

	/**
	 * Activity module: paused unless it has a current instance and its BA isn't paused. Service module:
	 * paused while it has no BA or no running instance.
	 */
	public static boolean IsPaused(BA ba, Object component) {
		Class<?> c = moduleClass(component);
		if (c == null)
			return true;
		BA p = (BA) staticField(c, "processBA");
		Object current = staticField(c, "mostCurrent");
		if (Activity.class.isAssignableFrom(c))
			return current == null || p == null || p.isActivityPaused();
		return p == null || current == null;
	}

	/** Calls the sub now; returns "" when the module is a paused activity or has no BA. */
	public static Object CallSubNew(BA ba, Object component, String sub) {
		Class<?> c = moduleClass(component);
		if (c != null && Activity.class.isAssignableFrom(c) && IsPaused(ba, c))
			return "";
		BA target = targetBA(component);
		if (target == null)
			return "";
		return target.raiseEvent2(null, true, sub, false);
	}

	/** Delay between the tries to call a service that is being started, and how many tries. */
	private static final int SERVICE_RETRY_MS = 50, SERVICE_RETRIES = 100;

	/**
	 * Calls the sub with the argument from the main looper. A service module that isn't running is started
	 * first, and the call waits (tries again every SERVICE_RETRY_MS) until it has been created.
	 */
	public static void CallSubDelayed2(BA ba, Object component, String sub, Object argument) {
		callSubDelayed(ba, component, sub, new Object[] { argument }, 0);
	}

	private static void callSubDelayed(final BA ba, final Object component, final String sub, final Object[] args,
			final int attempt) {
		Runnable r = new Runnable() {
			public void run() {
				Class<?> c = moduleClass(component);
				if (c != null && Service.class.isAssignableFrom(c) && IsPaused(ba, c)) {
					if (attempt == 0)
						StartService(ba, c);
					if (attempt < SERVICE_RETRIES)
						callSubDelayed(ba, component, sub, args, attempt + 1);
					else
						BA.LogError("CallSubDelayed: " + c.getName() + " was not created; " + sub + " not called.");
					return;
				}
				BA target = targetBA(component);
				if (target != null)
					target.raiseEvent2(null, true, sub, false, args);
			}
		};
		if (attempt == 0)
			BA.handler.post(r);
		else
			BA.handler.postDelayed(r, SERVICE_RETRY_MS);
	}

	// ---- sizes ----

	public static int DipToCurrent(int dip) {
		return (int) (dip * density());
	}

	private static int activitySize(BA ba, boolean width) {
		Activity a = activityOf(ba);
		View v = a == null ? null : ActivityWrapper.findLayout(a);
		if (v == null && a != null)
			v = a.findViewById(android.R.id.content);
		int size = v == null ? 0 : width ? v.getWidth() : v.getHeight();
		if (size > 0)
			return size;
		android.util.DisplayMetrics m = BA.applicationContext.getResources().getDisplayMetrics();
		return width ? m.widthPixels : m.heightPixels;
	}

	public static int PerXToCurrent(float percentage, BA ba) {
		return (int) (percentage / 100 * activitySize(ba, true));
	}

	public static int PerYToCurrent(float percentage, BA ba) {
		return (int) (percentage / 100 * activitySize(ba, false));
	}

	// ---- bitmaps ----

	public static CanvasWrapper.BitmapWrapper LoadBitmapSample(String dir, String fileName, int maxWidth, int maxHeight)
			throws IOException {
		CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
		b.InitializeSample(dir, fileName, maxWidth, maxHeight);
		return b;
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmapResize(String dir, String fileName, int width, int height,
			boolean keepAspectRatio) throws IOException {
		CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
		b.InitializeResize(dir, fileName, width, height, keepAspectRatio);
		return b;
	}
}
