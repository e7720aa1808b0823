// Stand-in for the GL renderer (outside code; a PLAIN STAND-IN, no renderer is rebuilt): instead of pixels,
// each draw call of the libGDX wrapper appends one readable line to the frame being drawn; the LibGDX frame
// loop starts a record before raising Render and publishes it after, so the host reads the last whole frame.
package anywheresoftware.b4a.libgdx.graphics;

import com.badlogic.gdx.graphics.Color;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public final class Frame {
	private static final ArrayList<String> drawing = new ArrayList<String>();
	private static List<String> last = Collections.emptyList();
	private static final LinkedHashMap<Integer, String> colorNames = new LinkedHashMap<Integer, String>();

	static {
		for (Field f : Color.class.getFields()) {
			if (Modifier.isStatic(f.getModifiers()) && f.getType() == Color.class) {
				try {
					Integer key = Color.rgba8888((Color) f.get(null));
					if (!colorNames.containsKey(key))
						colorNames.put(key, f.getName().toLowerCase(Locale.ROOT));
				} catch (IllegalAccessException e) {
					throw new RuntimeException(e);
				}
			}
		}
	}

	private Frame() {
	}

	/** Host hook: the lines of the last complete frame (empty before the first one). */
	public static synchronized List<String> lastFrame() {
		return last;
	}

	public static synchronized void begin() {
		drawing.clear();
	}

	public static synchronized void publish() {
		last = Collections.unmodifiableList(new ArrayList<String>(drawing));
	}

	public static synchronized void add(String line) {
		drawing.add(line);
	}

	/** Adds n lines of one color and width, merged with the previous record when it has the same ones. */
	static synchronized void addLines(int n, String color, float width) {
		String tail = " color=" + color + " width=" + num(width);
		int i = drawing.size() - 1;
		if (i >= 0 && drawing.get(i).startsWith("lines: ") && drawing.get(i).endsWith(tail)) {
			String s = drawing.get(i);
			int old = Integer.parseInt(s.substring(7, s.length() - tail.length()));
			drawing.set(i, "lines: " + (old + n) + tail);
		} else
			drawing.add("lines: " + n + tail);
	}

	/** A number rounded to 0.1, without a trailing ".0". */
	public static String num(float f) {
		String s = String.format(Locale.ROOT, "%.1f", f);
		if (s.endsWith(".0"))
			s = s.substring(0, s.length() - 2);
		return s.equals("-0") ? "0" : s;
	}

	/** The name of a libGDX color constant with these values (e.g. "yellow"), else rrggbbaa. */
	public static String color(Color c) {
		if (c == null)
			return "none";
		String n = colorNames.get(Color.rgba8888(c));
		return n != null ? n : c.toString();
	}
}
