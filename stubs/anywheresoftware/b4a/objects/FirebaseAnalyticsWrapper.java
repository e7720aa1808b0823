// PLAIN ANALYTICS STAND-IN (not rebuilt) for the B4A Firebase Analytics wrapper (outside code), written
// from its callers: an event is only printed ("analytics: <name> <params>") and kept in sentEvents.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.objects.collections.Map;

import java.util.ArrayList;

public class FirebaseAnalyticsWrapper {
	/** Host hook: every event sent, as "<name> <params>". */
	public static final java.util.List<String> sentEvents = new ArrayList<String>();
	private boolean initialized;

	public void Initialize() {
		initialized = true;
	}

	public boolean IsInitialized() {
		return initialized;
	}

	public void SendEvent(String name, Map params) {
		String line = name + " " + (params == null ? "null" : String.valueOf(params.getObjectOrNull()));
		synchronized (sentEvents) {
			sentEvents.add(line);
		}
		System.out.println("analytics: " + line);
	}
}
