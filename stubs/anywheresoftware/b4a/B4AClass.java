// Stand-in for the B4A runtime's B4AClass (outside code): a B4A class module instance, which raises its
// events through its own BA.
package anywheresoftware.b4a;

import android.app.Activity;

import java.lang.reflect.Field;

public interface B4AClass {
	BA getBA();

	abstract class ImplB4AClass implements B4AClass {
		protected BA ba;

		public BA getBA() {
			return ba;
		}

		/** The BA of the current activity of the module that owns this instance, else the instance's BA. */
		public BA getActivityBA() {
			BA p = ba.processBA != null ? ba.processBA : ba;
			try {
				Field f = Class.forName(p.className).getDeclaredField("mostCurrent");
				f.setAccessible(true);
				Object current = f.get(null);
				if (current instanceof Activity) {
					Field a = current.getClass().getDeclaredField("activityBA");
					a.setAccessible(true);
					Object activityBA = a.get(current);
					if (activityBA instanceof BA)
						return (BA) activityBA;
				}
			} catch (Exception e) {
				// no activity behind this BA
			}
			return ba;
		}
	}
}
