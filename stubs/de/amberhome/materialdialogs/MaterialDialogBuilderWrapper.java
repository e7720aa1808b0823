// Stand-in for the MaterialDialogs library's builder (outside code), written from its callers: Show builds
// and shows a real android.app.AlertDialog on the module's current activity; its buttons raise
// "<eventName>_ButtonPressed"(dialog, action). Host hook: lastShown.
package de.amberhome.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

import java.lang.reflect.Field;

public class MaterialDialogBuilderWrapper {
	/** Host hook: the dialog shown last. */
	public static volatile MaterialDialogWrapper lastShown;
	private BA ba;
	private String eventName;
	private CharSequence title, content, positive, negative, neutral;
	private Typeface titleFont, contentFont;
	private Object tag;
	private Integer backgroundColor, positiveColor;
	private View customView;

	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName;
	}

	public MaterialDialogBuilderWrapper Title(CharSequence title) {
		this.title = title;
		return this;
	}

	/** The first typeface is used for the title and buttons, the second for the content. */
	public MaterialDialogBuilderWrapper Typeface(Typeface titleAndButtons, Typeface content) {
		titleFont = titleAndButtons;
		contentFont = content;
		return this;
	}

	public MaterialDialogBuilderWrapper Tag(Object tag) {
		this.tag = tag;
		return this;
	}

	public MaterialDialogBuilderWrapper BackgroundColor(int color) {
		backgroundColor = color;
		return this;
	}

	public MaterialDialogBuilderWrapper Content(CharSequence content) {
		this.content = content;
		return this;
	}

	public MaterialDialogBuilderWrapper PositiveText(CharSequence text) {
		positive = text;
		return this;
	}

	public MaterialDialogBuilderWrapper NegativeText(CharSequence text) {
		negative = text;
		return this;
	}

	public MaterialDialogBuilderWrapper NeutralText(CharSequence text) {
		neutral = text;
		return this;
	}

	/** The view shown as the dialog's body (not wrapped in a ScrollView here). */
	public MaterialDialogBuilderWrapper CustomView(View view, boolean wrapInScrollView) {
		customView = view;
		return this;
	}

	public MaterialDialogBuilderWrapper PositiveColor(int color) {
		positiveColor = color;
		return this;
	}

	/** The module's current activity (its static mostCurrent), else the BA's own activity or context. */
	private Context activityOf(BA ba) {
		try {
			Field f = Class.forName(ba.className).getDeclaredField("mostCurrent");
			f.setAccessible(true);
			Object o = f.get(null);
			if (o instanceof android.app.Activity)
				return (Context) o;
		} catch (ReflectiveOperationException e) {
			// not a module with mostCurrent
		}
		if (ba.activity != null)
			return ba.activity;
		return ba.service != null ? ba.service : ba.context;
	}

	public MaterialDialogWrapper Show() {
		final MaterialDialogWrapper w = new MaterialDialogWrapper();
		AlertDialog.Builder b = new AlertDialog.Builder(activityOf(ba));
		if (title != null)
			b.setTitle(title);
		if (content != null)
			b.setMessage(content);
		if (customView != null)
			b.setView(customView);
		DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface d, int which) {
				ba.raiseEvent(w, eventName + "_ButtonPressed", w, MaterialDialogWrapper.actionOf(which));
			}
		};
		StringBuilder buttons = new StringBuilder();
		if (positive != null) {
			b.setPositiveButton(positive, click);
			buttons.append("POSITIVE: ").append(positive);
		}
		if (negative != null) {
			b.setNegativeButton(negative, click);
			buttons.append(buttons.length() > 0 ? ", " : "").append("NEGATIVE: ").append(negative);
		}
		if (neutral != null) {
			b.setNeutralButton(neutral, click);
			buttons.append(buttons.length() > 0 ? ", " : "").append("NEUTRAL: ").append(neutral);
		}
		AlertDialog d = b.create();
		w.setObject(d);
		w.tag = tag;
		w.title = title == null ? "" : title.toString();
		w.content = content == null ? "" : content.toString();
		d.show();
		if (backgroundColor != null)
			d.getWindow().setBackgroundDrawable(new ColorDrawable(backgroundColor));
		if (titleFont != null) {
			int id = d.getContext().getResources().getIdentifier("alertTitle", "id", "android");
			TextView t = id == 0 ? null : d.findViewById(id);
			if (t != null)
				t.setTypeface(titleFont);
			for (int which : new int[] { DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE,
					DialogInterface.BUTTON_NEUTRAL }) {
				Button bt = d.getButton(which);
				if (bt != null)
					bt.setTypeface(titleFont);
			}
		}
		if (contentFont != null) {
			TextView m = d.findViewById(android.R.id.message);
			if (m != null)
				m.setTypeface(contentFont);
		}
		if (positiveColor != null && d.getButton(DialogInterface.BUTTON_POSITIVE) != null)
			d.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(positiveColor);
		lastShown = w;
		System.out.println("dialog: " + w.title + " \u2014 " + w.content + " [" + buttons + "]");
		return w;
	}
}
