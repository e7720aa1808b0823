// Stand-in for the B4A runtime's Notification (outside code), written from its callers: a wrapper over
// android.app.Notification that is posted and cancelled through the NotificationManager.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class NotificationWrapper extends AbsObjectWrapper<Notification> {
	@SuppressWarnings("deprecation")
	public void Initialize() {
		// Sound, light and vibration stay off here; B4A's Initialize turns them on.
		setObject(new Notification());
	}

	private static NotificationManager manager() {
		return (NotificationManager) BA.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	/** Posts (or replaces) the notification with this id. */
	public void Notify(int id) {
		manager().notify(id, getObject());
	}

	public void Cancel(int id) {
		manager().cancel(id);
	}
}
