// Stand-in for the B4A runtime's ServiceHelper (outside code): foreground handling of a B4A service, and
// StarterHelper, which holds back services and activities until the starter service's Service_Create ran.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class ServiceHelper {
	private final Service service;

	public ServiceHelper(Service service) {
		this.service = service;
	}

	public static void init() {
	}

	public void StartForeground(int id, Notification notification) {
		service.startForeground(id, notification);
	}

	@SuppressWarnings("deprecation")
	public void StopForeground(int id) {
		service.stopForeground(true);
	}

	/** This stand-in never puts a service in the foreground by itself, so there is nothing to stop. */
	public void StopAutomaticForeground() {
	}

	public static class StarterHelper {
		private static boolean starterCreated;
		private static boolean starterRequested;
		private static final ArrayList<Runnable> waitForLayouts = new ArrayList<Runnable>();
		private static Runnable running;

		/** Forgets the starter's state and the waiting runnables (tests: a new process). */
		public static void reset() {
			starterCreated = false;
			starterRequested = false;
			waitForLayouts.clear();
			running = null;
		}

		public static void startServiceFromReceiver(Context context, Intent intent, boolean isStarter, Class<?> ignored) {
			context.startService(intent);
		}

		/** Runs the start now when the starter was created; else returns false (the caller queues it). */
		public static boolean onStartCommand(BA processBA, Runnable handleStart) {
			if (!starterCreated)
				return false;
			handleStart.run();
			return true;
		}

		public static void addWaitForLayout(Runnable r) {
			waitForLayouts.add(r);
		}

		/** Called by a queued runnable when it has run: it leaves the queue. */
		public static void removeWaitForLayout() {
			if (running != null)
				waitForLayouts.remove(running);
		}

		/** Called at the end of the starter's onCreate: marks it created and posts every queued runnable. */
		public static void runWaitForLayouts() {
			starterCreated = true;
			ArrayList<Runnable> queued = new ArrayList<Runnable>(waitForLayouts);
			waitForLayouts.clear();
			for (final Runnable r : queued) {
				BA.handler.post(new Runnable() {
					public void run() {
						running = r;
						try {
							r.run();
						} finally {
							running = null;
						}
					}
				});
			}
		}

		private static void startStarter(Context context, String packageName) {
			if (starterRequested)
				return;
			try {
				Class<?> starter = Class.forName(packageName + ".starter");
				starterRequested = true;
				context.startService(new Intent(context, starter));
			} catch (ClassNotFoundException e) {
				throw new RuntimeException("No starter service in " + packageName, e);
			}
		}

		private static String modulePackage(String className) {
			return className.substring(0, className.lastIndexOf('.'));
		}

		/** True when the service may raise its Service_Create now; else the starter is started first. */
		public static boolean startFromServiceCreate(BA processBA, boolean dontWaitForStarter) {
			if (starterCreated || dontWaitForStarter)
				return true;
			startStarter(processBA.context, modulePackage(processBA.className));
			return false;
		}

		/**
		 * True when the activity may go on now; else its runnable waits for the starter's Service_Create and
		 * the starter service is started.
		 */
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout,
				boolean dontWaitForStarter) {
			if (starterCreated || dontWaitForStarter)
				return true;
			addWaitForLayout(waitForLayout);
			Package p = activity.getClass().getPackage();
			startStarter(activity, p != null ? p.getName() : activity.getPackageName());
			return false;
		}

		/** The start intent; an intent forwarded by a receiver carries the original as "b4a_internal_intent". */
		@SuppressWarnings("deprecation")
		public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA processBA) {
			IntentWrapper iw = new IntentWrapper();
			if (intent != null && intent.hasExtra("b4a_internal_intent"))
				iw.setObject(intent.getParcelableExtra("b4a_internal_intent"));
			else
				iw.setObject(intent);
			return iw;
		}
	}
}
