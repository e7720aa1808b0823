// Stand-in for the B4A runtime's LayoutBuilder (outside code). B4A's .bal layout files are binary; this
// stand-in reads a plain text form instead: the asset "<name>.layout", one view a line,
// `name kind [left top width height]` (position in dip; `#` starts a comment). Each view is created
// (Label -> TextView, Button, ImageView, EditText; CustomListView -> a ScrollView around a vertical
// LinearLayout that holds the items; Panel and any other kind -> a BALayout panel), added to the parent;
// a view whose <name>_Click sub exists raises it when clicked; then the designer script
// <package>.designerscripts.LS_<name>.LS_general places them. Host hook: nameOf(view).
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

public class LayoutBuilder {
	private static double scaleRate;
	private static final WeakHashMap<View, String> names = new WeakHashMap<View, String>();

	/** Host hook: the name that the layout file gave the view, or null. */
	public static String nameOf(View v) {
		return names.get(v);
	}

	public static class ViewWrapperAndAnchor {
		public ViewWrapper<?> vw;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/**
	 * Auto-scale: every view's left/top/width/height (and text size) times 1 + rate * (deviceScale - 1), so
	 * nothing changes at the design scale 1.
	 */
	public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
		double factor = 1 + scaleRate * (BALayout.getDeviceScale() - 1);
		if (factor == 1)
			return;
		for (ViewWrapperAndAnchor v : views.values()) {
			ViewWrapper<?> w = v.vw;
			w.setLeft((int) Math.round(w.getLeft() * factor));
			w.setTop((int) Math.round(w.getTop() * factor));
			w.setWidth((int) Math.round(w.getWidth() * factor));
			w.setHeight((int) Math.round(w.getHeight() * factor));
			if (w.getObject() instanceof TextView) {
				TextView t = (TextView) w.getObject();
				t.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (t.getTextSize() * factor));
			}
		}
	}

	private static DisplayMetrics metrics() {
		return BA.applicationContext.getResources().getDisplayMetrics();
	}

	public static boolean isPortrait() {
		DisplayMetrics m = metrics();
		return m.heightPixels >= m.widthPixels;
	}

	private static View create(Context c, String kind) {
		switch (kind.toLowerCase(Locale.ROOT)) {
		case "label":
			return new TextView(c);
		case "button":
			return new Button(c);
		case "imageview":
			return new ImageView(c);
		case "edittext":
			return new EditText(c);
		case "customlistview":
			ScrollView s = new ScrollView(c);
			LinearLayout items = new LinearLayout(c);
			items.setOrientation(LinearLayout.VERTICAL);
			s.addView(items, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			return s;
		default:
			return new BALayout(c);
		}
	}

	private static int size(int own, int params, int display) {
		return own > 0 ? own : params >= 0 ? params : display;
	}

	/** Loads the layout into the parent and runs its designer script; returns the views by lower-case name. */
	public static LinkedHashMap<String, ViewWrapperAndAnchor> LoadLayout(String file, final BA ba, ViewGroup parent) {
		String name = file.toLowerCase(Locale.ROOT);
		if (name.endsWith(".bal"))
			name = name.substring(0, name.length() - 4);
		float scale = BALayout.getDeviceScale();
		Context c = parent.getContext();
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		try (BufferedReader r = new BufferedReader(new InputStreamReader(
				BA.applicationContext.getAssets().open(name + ".layout"), StandardCharsets.UTF_8))) {
			for (String line; (line = r.readLine()) != null;) {
				line = line.trim();
				if (line.isEmpty() || line.startsWith("#"))
					continue;
				String[] f = line.split("\\s+");
				int[] pos = new int[4];
				for (int i = 0; i < 4 && i + 2 < f.length; i++)
					pos[i] = Math.round(Float.parseFloat(f[i + 2]) * scale);
				View v = create(c, f.length > 1 ? f[1] : "Panel");
				parent.addView(v, new BALayout.LayoutParams(pos[0], pos[1], pos[2], pos[3]));
				ConcreteViewWrapper w = new ConcreteViewWrapper();
				w.setObject(v);
				final String viewName = f[0].toLowerCase(Locale.ROOT);
				views.put(viewName, new ViewWrapperAndAnchor(w));
				names.put(v, viewName);
				if (ba.subExists(viewName + "_click"))
					v.setOnClickListener(new View.OnClickListener() {
						public void onClick(View clicked) {
							ba.raiseEvent(clicked, viewName + "_click");
						}
					});
			}
		} catch (IOException e) {
			throw new RuntimeException("Layout not found: " + name + ".layout", e);
		}
		ViewGroup.LayoutParams lp = parent.getLayoutParams();
		LayoutValues lv = new LayoutValues();
		lv.Width = size(parent.getWidth(), lp == null ? -1 : lp.width, metrics().widthPixels);
		lv.Height = size(parent.getHeight(), lp == null ? -1 : lp.height, metrics().heightPixels);
		lv.Scale = scale;
		String pkg = ba.className.substring(0, ba.className.lastIndexOf('.'));
		Class<?> script;
		try {
			script = Class.forName(pkg + ".designerscripts.LS_" + name);
		} catch (ClassNotFoundException e) {
			return views; // a layout without a designer script
		}
		try {
			Method m = script.getMethod("LS_general", BA.class, View.class, LayoutValues.class, Map.class, Map.class,
					int.class, int.class, float.class);
			m.invoke(null, ba, parent, lv, new HashMap<Object, Object>(), views, lv.Width, lv.Height, scale);
		} catch (InvocationTargetException e) {
			Throwable t = e.getCause();
			throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
		return views;
	}
}
