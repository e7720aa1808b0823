// Stand-in for the B4A runtime's Typeface keyword (outside code): fonts from the assets, cached by name.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import anywheresoftware.b4a.BA;

import java.util.HashMap;

public class TypefaceWrapper {
	public static final int STYLE_BOLD = Typeface.BOLD;

	private static final HashMap<String, Typeface> loaded = new HashMap<String, Typeface>();

	public static Typeface LoadFromAssets(String fileName) {
		Typeface t = loaded.get(fileName);
		if (t == null) {
			t = Typeface.createFromAsset(BA.applicationContext.getAssets(), fileName);
			loaded.put(fileName, t);
		}
		return t;
	}

	public static Typeface CreateNew(Typeface typeface, int style) {
		return Typeface.create(typeface, style);
	}
}
