// Stand-in for the B4A runtime's Timer (outside code): while enabled it raises "<eventName>_tick" every
// interval on BA.handler (the main looper), with the timer as sender; as B4A's BA ignores events that reach
// a paused activity, a tick of a paused activity's timer is skipped.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Timer {
	private BA ba;
	private String eventName;
	private long interval;
	private Tick current;

	public void Initialize(BA ba, String eventName, long interval) {
		setEnabled(false);
		this.ba = ba;
		this.eventName = eventName.toLowerCase(java.util.Locale.ROOT) + "_tick";
		this.interval = interval;
	}

	private final class Tick implements Runnable {
		public void run() {
			if (current != this)
				return;
			BA.handler.postDelayed(this, interval);
			if (!ba.isActivityPaused())
				ba.raiseEvent(Timer.this, eventName);
		}
	}

	public boolean getEnabled() {
		return current != null;
	}

	public void setEnabled(boolean enabled) {
		if (enabled == (current != null))
			return;
		if (enabled) {
			if (ba == null)
				throw new RuntimeException("Timer should first be initialized.");
			if (interval <= 0)
				throw new IllegalArgumentException("Interval must be larger than 0.");
			current = new Tick();
			BA.handler.postDelayed(current, interval);
		} else {
			BA.handler.removeCallbacks(current);
			current = null;
		}
	}
}
