// Stand-in for the B4A runtime's LabelWrapper (outside code): a ViewWrapper of an android TextView.
package anywheresoftware.b4a.objects;

import android.widget.TextView;

public class LabelWrapper extends ViewWrapper<TextView> {
	public void setText(CharSequence text) {
		getObject().setText(text);
	}
}
