// Stand-in for the MaterialDialogs library's dialog (outside code), written from its callers: a wrapper
// over the shown android Dialog with its tag and the button actions; press() is a host hook that clicks
// a real button.
package de.amberhome.materialdialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.Button;

import anywheresoftware.b4a.AbsObjectWrapper;

public class MaterialDialogWrapper extends AbsObjectWrapper<Dialog> {
	public static final String ACTION_POSITIVE = "POSITIVE";
	public static final String ACTION_NEGATIVE = "NEGATIVE";
	public static final String ACTION_NEUTRAL = "NEUTRAL";
	Object tag;
	String title = "", content = "";

	static String actionOf(int which) {
		switch (which) {
		case DialogInterface.BUTTON_POSITIVE:
			return ACTION_POSITIVE;
		case DialogInterface.BUTTON_NEGATIVE:
			return ACTION_NEGATIVE;
		default:
			return ACTION_NEUTRAL;
		}
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	/**
	 * Host hook: clicks the dialog's real button for "POSITIVE", "NEGATIVE" or "NEUTRAL". The dialog
	 * delivers the click (and dismisses itself) on the main looper.
	 */
	public void press(String action) {
		int which = ACTION_POSITIVE.equalsIgnoreCase(action) ? DialogInterface.BUTTON_POSITIVE
				: ACTION_NEGATIVE.equalsIgnoreCase(action) ? DialogInterface.BUTTON_NEGATIVE
						: ACTION_NEUTRAL.equalsIgnoreCase(action) ? DialogInterface.BUTTON_NEUTRAL : 0;
		Button b = which == 0 ? null : ((AlertDialog) getObject()).getButton(which);
		if (b == null || b.getVisibility() != android.view.View.VISIBLE)
			throw new IllegalArgumentException("The dialog has no " + action + " button.");
		b.performClick();
	}
}
