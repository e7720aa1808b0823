package com.lorrovik.offroadincl.launcher;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The host's view of the views that layouts made (see LayoutBuilder.nameOf): found by name, or by KEY:NAME
 * for the view of the settings item whose tag is KEY, and printed in words.
 */
public final class LayoutViews {
	private LayoutViews() {
	}

	/**
	 * "KEY:NAME" gives the key KEY and name NAME; without a colon, c is -1, the whole spec is the
	 * name and the key is null. Only the name is lowercased. "theme:LBLLEFT" finds lblleft tagged
	 * "theme".
	 */
	public static View find(View root, String spec) {
		int c = spec.indexOf(':');
		return find(root, spec.substring(c + 1).toLowerCase(), c < 0 ? null : spec.substring(0, c));
	}

	/**
	 * Depth first in child order: the first shown match wins. Views that are not shown never
	 * match.
	 */
	private static View find(View v, String name, String key) {
		if (v.isShown() && name.equals(LayoutBuilder.nameOf(v)) && (key == null || key.equals(v.getTag())))
			return v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View f = find(((ViewGroup) v).getChildAt(i), name, key);
				if (f != null)
					return f;
			}
		return null;
	}

	/** The shown texts as name="text": one line for the views without a tag, then one line for each item. */
	static void describe(View root, StringBuilder sb) {
		LinkedHashMap<String, StringBuilder> lines = new LinkedHashMap<String, StringBuilder>();
		// The untagged line goes in first so it prints first. Tagged items follow in the order
		// their first text is met, numbered from 1.
		lines.put("", new StringBuilder());
		collect(root, lines);
		int n = 0;
		for (Map.Entry<String, StringBuilder> e : lines.entrySet())
			if (e.getValue().length() > 0)
				sb.append(e.getKey().isEmpty() ? " " : "  " + ++n + " " + e.getKey() + ":").append(e.getValue()).append('\n');
	}

	private static void collect(View v, LinkedHashMap<String, StringBuilder> lines) {
		String name = LayoutBuilder.nameOf(v);
		if (name != null && v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0) {
			// A tag that is not a String counts as no tag.
			String key = v.getTag() instanceof String ? (String) v.getTag() : "";
			if (!lines.containsKey(key))
				lines.put(key, new StringBuilder());
			lines.get(key).append(' ').append(name).append("=\"").append(((TextView) v).getText()).append('"');
		}
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collect(((ViewGroup) v).getChildAt(i), lines);
	}
}
