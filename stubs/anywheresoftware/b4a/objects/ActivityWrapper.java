// Stand-in for the B4A runtime's ActivityWrapper (outside code): the "Activity" object of a B4A activity,
// wrapping the activity's BALayout (its content view).
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;

public class ActivityWrapper extends ViewWrapper<BALayout> {
	private final BA ba;

	public ActivityWrapper(BA ba, String eventName) {
		this.ba = ba;
		if (ba.activity != null)
			setObject(findLayout(ba.activity));
	}

	/**
	 * The BALayout of an activity: the content view's BALayout child, else the activity's `layout` field;
	 * null when it has none.
	 */
	public static BALayout findLayout(Activity activity) {
		View content = activity.findViewById(android.R.id.content);
		if (content instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) content;
			for (int i = 0; i < g.getChildCount(); i++)
				if (g.getChildAt(i) instanceof BALayout)
					return (BALayout) g.getChildAt(i);
		}
		for (Class<?> c = activity.getClass(); c != null && c != Activity.class; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField("layout");
				f.setAccessible(true);
				Object o = f.get(activity);
				if (o instanceof BALayout)
					return (BALayout) o;
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		return null;
	}

	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
	}

	public void Finish() {
		ba.activity.finish();
	}

	public IntentWrapper GetStartingIntent() {
		IntentWrapper iw = new IntentWrapper();
		iw.setObject(ba.activity.getIntent());
		return iw;
	}

	/** Loads the layout file into the activity; returns its views by lower-case name. */
	public LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> LoadLayout(String layoutFile, BA ba) {
		return LayoutBuilder.LoadLayout(layoutFile, ba, getObject());
	}
}
