// Stand-in for the B4A runtime's Msgbox (outside code): the activities' pause/resume code sets its
// dismissing flag and calls dismiss. This app shows no B4A modal message boxes, so there is nothing else
// to close.
package anywheresoftware.b4a;

public class Msgbox {
	public static boolean isDismissing;

	/** Called when an activity pauses: modal message boxes are being closed. */
	public static void dismiss(boolean onlyDismiss) {
		isDismissing = true;
	}
}
