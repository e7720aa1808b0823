// Stand-in for what the B4A libGDX wrapper's LibGDX.Graphics() returns (outside code; a PLAIN STAND-IN):
// the size of the GL view (the display's before it is laid out).
package anywheresoftware.b4a.libgdx;

import android.util.DisplayMetrics;
import android.view.View;

import anywheresoftware.b4a.BA;

public class lgGraphics {
	private final LibGDX lg;

	lgGraphics(LibGDX lg) {
		this.lg = lg;
	}

	private DisplayMetrics metrics() {
		View v = lg.getView();
		return (v != null ? v.getContext() : BA.applicationContext).getResources().getDisplayMetrics();
	}

	public int getWidth() {
		View v = lg.getView();
		return v != null && v.getWidth() > 0 ? v.getWidth() : metrics().widthPixels;
	}

	public int getHeight() {
		View v = lg.getView();
		return v != null && v.getHeight() > 0 ? v.getHeight() : metrics().heightPixels;
	}
}
