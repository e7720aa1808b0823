// Stand-in for the B4A libGDX wrapper's lgScreenManager (outside code; a PLAIN STAND-IN): screens are
// named event targets; making one current raises the previous one's <name>_Hide, then the new one's
// <name>_Show and <name>_Resize(w, h), like libGDX's Game.setScreen; the LibGDX view sends the current
// screen its _Render(delta), _Resize, _Pause, _Resume.
package anywheresoftware.b4a.libgdx;

import anywheresoftware.b4a.BA;

public class lgScreenManager {

	/** A screen: compared by identity; a screen made with new lgScreen() is an empty placeholder. */
	public static class lgScreen {
		final BA ba;
		final String name;

		public lgScreen() {
			this(null, null);
		}

		lgScreen(BA ba, String name) {
			this.ba = ba;
			this.name = name;
		}

		void raise(String event, Object... params) {
			if (ba != null)
				ba.raiseEvent(this, name + event, params);
		}

		@Override
		public String toString() {
			return "lgScreen(" + name + ")";
		}
	}

	private LibGDX lg;
	private lgScreen current;

	public void Initialize(LibGDX lg) {
		this.lg = lg;
		lg.screenManager = this;
	}

	public lgScreen AddScreen(BA ba, String name) {
		return new lgScreen(ba, name);
	}

	public void setCurrentScreen(lgScreen screen) {
		if (lg == null)
			throw new RuntimeException("Object should first be initialized (lgScreenManager).");
		if (current != null)
			current.raise("_Hide");
		current = screen;
		if (screen != null) {
			screen.raise("_Show");
			screen.raise("_Resize", lg.Graphics().getWidth(), lg.Graphics().getHeight());
		}
	}

	/** The current screen; before any is set, an empty placeholder that equals no other screen. */
	public lgScreen getCurrentScreen() {
		return current != null ? current : new lgScreen();
	}

	void raiseCurrent(String event, Object... params) {
		if (current != null)
			current.raise(event, params);
	}
}
