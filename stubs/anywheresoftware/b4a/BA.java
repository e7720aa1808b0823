// Stand-in for the B4A runtime's BA (outside code that can't be had), written from its callers in
// this project: each module (activity, service, class) has a BA that raises its events by calling the
// module's `_eventname` method (lower case) with the sender set; Wait For, Sleep and the return of a
// resumable sub run through the main looper.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public class BA {
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static Application applicationContext;
	public static String packageName;
	public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
	private static final ArrayList<Waiter> waiters = new ArrayList<Waiter>();
	/** Host hook: prints each sub that an event runs (frames, sensor readings and timer ticks left out). */
	public static boolean traceEvents;

	/** The process BA for an activity's BA, else null. */
	public final BA processBA;
	public final Object eventsTarget;
	public final String className;
	public final Context context;
	public HashMap<String, Method> htSubs;
	public Activity activity;
	public Service service;
	private boolean paused = true;
	private Exception lastException;

	public BA(Context context, BALayout vg, BA processBA, String notUsed, String className) {
		this.context = context;
		this.processBA = processBA;
		this.eventsTarget = null;
		this.className = className;
		if (context instanceof Activity)
			activity = (Activity) context;
		if (context instanceof Service)
			service = (Service) context;
		applicationContext = (Application) context.getApplicationContext();
		packageName = applicationContext.getPackageName();
		if (processBA != null)
			htSubs = processBA.htSubs;
	}

	/** The BA of a class instance; events go to the instance's methods. */
	public BA(BA parent, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
		this.context = parent.context;
		this.processBA = parent.processBA != null ? parent.processBA : parent;
		this.eventsTarget = eventsTarget;
		this.htSubs = htSubs;
		this.className = className;
		this.activity = parent.activity;
		this.service = parent.service;
	}

	public void loadHtSubs(Class<?> c) {
		htSubs = new HashMap<String, Method>();
		for (Method m : c.getDeclaredMethods()) {
			if (m.getName().startsWith("_")) {
				m.setAccessible(true);
				htSubs.put(m.getName().substring(1).toLowerCase(Locale.ROOT), m);
			}
		}
	}

	public boolean subExists(String sub) {
		return htSubs != null && htSubs.containsKey(sub.toLowerCase(Locale.ROOT));
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	/**
	 * A Wait For that waits for this event (and this sender, when it gave one) is resumed instead of
	 * the event sub; otherwise the module's sub runs. A missing sub returns null.
	 */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
		String name = event.toLowerCase(Locale.ROOT);
		Waiter w = takeWaiter(name, sender);
		if (w != null) {
			resumeSub(w.ba, w.sub, params);
			return null;
		}
		if (eventsTarget instanceof SubDelegator) {
			try {
				Object r = ((SubDelegator) eventsTarget).callSub(name, sender, params);
				if (r != SubDelegator.SubNotFound)
					return r;
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
		Method m = htSubs == null ? null : htSubs.get(name);
		if (m == null) {
			if (throwErrorIfMissingSub)
				throw new RuntimeException("Sub " + name + " was not found.");
			return null;
		}
		if (traceEvents && !name.endsWith("_render") && !name.endsWith("_sensorchanged") && !name.endsWith("_tick"))
			System.out.println("event: " + className.substring(className.lastIndexOf('.') + 1) + "." + m.getName());
		Object old = senderHolder.get();
		senderHolder.set(sender);
		try {
			return m.invoke(java.lang.reflect.Modifier.isStatic(m.getModifiers()) ? null : eventsTarget,
					params == null ? new Object[0] : params);
		} catch (InvocationTargetException e) {
			Throwable t = e.getCause();
			LogError("Error in sub " + name + ": " + t);
			if (t instanceof RuntimeException)
				throw (RuntimeException) t;
			throw new RuntimeException(t);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		} finally {
			senderHolder.set(old);
		}
	}

	public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent(sender, event, params);
			}
		});
	}

	public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
			final boolean throwErrorIfMissingSub, final Object[] params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent2(sender, true, event, throwErrorIfMissingSub, params);
			}
		});
	}

	public boolean runHook(String hook, Object target, Object[] args) {
		return false;
	}

	public void setActivityPaused(boolean value) {
		(processBA != null ? processBA : this).paused = value;
	}

	public boolean isActivityPaused() {
		return (processBA != null ? processBA : this).paused;
	}

	public void setLastException(Exception e) {
		(processBA != null ? processBA : this).lastException = e;
	}

	public Exception getLastException() {
		return (processBA != null ? processBA : this).lastException;
	}

	private boolean isActivityModule() {
		try {
			return Activity.class.isAssignableFrom(Class.forName(className, false, BA.class.getClassLoader()));
		} catch (ClassNotFoundException e) {
			return false;
		}
	}

	public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
	}

	/** The current activity of this module, if any, else the context the BA was made with. */
	public Context getContext() {
		return activity != null ? activity : context;
	}

	// ---- Wait For, Sleep and the end of a resumable sub ----

	private static final class Waiter {
		final String event;
		final Object filter;
		final ResumableSub sub;
		final BA ba;

		Waiter(String event, Object filter, ResumableSub sub, BA ba) {
			this.event = event;
			this.filter = filter;
			this.sub = sub;
			this.ba = ba;
		}
	}

	private static Object unwrap(Object o) {
		return o instanceof ObjectWrapper ? ((ObjectWrapper<?>) o).getObjectOrNull() : o;
	}

	public static void addWaiter(String event, BA ba, ResumableSub sub, Object senderFilter) {
		synchronized (waiters) {
			waiters.add(new Waiter(event.toLowerCase(Locale.ROOT), unwrap(senderFilter), sub, ba));
		}
	}

	private static Waiter takeWaiter(String event, Object sender) {
		Object s = unwrap(sender);
		synchronized (waiters) {
			for (Iterator<Waiter> it = waiters.iterator(); it.hasNext();) {
				Waiter w = it.next();
				if (w.event.equals(event) && (w.filter == null || w.filter == s || w.filter.equals(s))) {
					it.remove();
					return w;
				}
			}
		}
		return null;
	}

	/** Forgets every waiting sub (a new process). */
	public static void clearWaiters() {
		synchronized (waiters) {
			waiters.clear();
		}
	}

	/** A sub of an activity waits while the activity is paused, and goes on once it is resumed. */
	public static void resumeSub(final BA ba, final ResumableSub sub, final Object[] result) {
		if (ba.isActivityModule() && ba.isActivityPaused()) {
			handler.postDelayed(new Runnable() {
				public void run() {
					resumeSub(ba, sub, result);
				}
			}, 100);
			return;
		}
		try {
			sub.resume(ba, result);
		} catch (Exception e) {
			LogError("Error in resumable sub: " + e);
			throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
		}
	}

	/** Resumes the sub after the given time, on the main looper. */
	public static void sleep(final BA ba, final ResumableSub sub, long ms) {
		handler.postDelayed(new Runnable() {
			public void run() {
				resumeSub(ba, sub, null);
			}
		}, Math.max(0, ms));
	}

	/** Raises "complete" with the sub as sender and the value, so that a Wait For on the sub resumes. */
	public static void returnFromResumableSub(final ResumableSub sub, final Object value) {
		sub.completed = true;
		handler.post(new Runnable() {
			public void run() {
				Waiter w = takeWaiter("complete", sub);
				if (w != null)
					resumeSub(w.ba, w.sub, new Object[] { value });
			}
		});
	}

	public abstract static class ResumableSub {
		public int state;
		public int catchState;
		public boolean completed;

		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	public interface IterableList {
		int getSize();

		Object Get(int index);
	}

	public interface SubDelegator {
		Object SubNotFound = new Object();

		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}

	// ---- conversions and logs ----

	public static void LogInfo(String text) {
		System.out.println(text);
	}

	public static void LogError(String text) {
		System.out.println(text);
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public static double ObjectToNumber(Object o) {
		if (o instanceof Number)
			return ((Number) o).doubleValue();
		if (o instanceof Boolean)
			return (Boolean) o ? 1 : 0;
		if (o instanceof Character)
			return (Character) o;
		return Double.parseDouble(String.valueOf(o));
	}

	public static boolean ObjectToBoolean(Object o) {
		if (o instanceof Boolean)
			return (Boolean) o;
		return "true".equalsIgnoreCase(String.valueOf(o));
	}

	public static String ObjectToString(Object o) {
		return String.valueOf(unwrap(o));
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
	}

	public static String NumberToString(double d) {
		if (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 1e15)
			return String.valueOf((long) d);
		return String.valueOf(d);
	}

	public static String NumberToString(float f) {
		return NumberToString((double) f);
	}

	public static String NumberToString(int i) {
		return String.valueOf(i);
	}

	public static String TypeToString(Object o, boolean isClass) {
		StringBuilder sb = new StringBuilder("[");
		for (java.lang.reflect.Field f : o.getClass().getFields()) {
			if (sb.length() > 1)
				sb.append(", ");
			try {
				sb.append(f.getName()).append('=').append(f.get(o));
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		return sb.append(']').toString();
	}

	public static int switchObjectToInt(Object test, Object... values) {
		for (int i = 0; i < values.length; i++) {
			if (test == null ? values[i] == null : test.equals(values[i]))
				return i;
			if (test instanceof Number && values[i] instanceof Number
					&& ((Number) test).doubleValue() == ((Number) values[i]).doubleValue())
				return i;
		}
		return -1;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static Object getEnumFromString(Class c, String name) {
		return Enum.valueOf(c, name);
	}
}
