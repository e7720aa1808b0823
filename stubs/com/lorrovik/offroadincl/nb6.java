// Stand-in for the B4A class module NB6 (a notification builder; outside code compiled into the app
// package), written from its callers: builds a real Notification with Notification.Builder on a
// NotificationChannel, with an icon, action buttons and a content intent.
package com.lorrovik.offroadincl;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class nb6 {
	private static final int PI_FLAGS = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
	private Context ctx;
	private NotificationChannel channel;
	private Notification.Builder builder;
	private Icon smallIcon;

	/** importance: "MIN", "LOW", "DEFAULT" or "HIGH". */
	public nb6 _initialize(BA ba, String channelId, String channelName, String importance) {
		ctx = BA.applicationContext;
		int imp;
		switch (importance.toUpperCase(java.util.Locale.ROOT)) {
		case "MIN":
			imp = NotificationManager.IMPORTANCE_MIN;
			break;
		case "LOW":
			imp = NotificationManager.IMPORTANCE_LOW;
			break;
		case "HIGH":
			imp = NotificationManager.IMPORTANCE_HIGH;
			break;
		default:
			imp = NotificationManager.IMPORTANCE_DEFAULT;
		}
		channel = new NotificationChannel(channelId, channelName, imp);
		builder = new Notification.Builder(ctx, channelId);
		return this;
	}

	private static Bitmap bitmapOf(CanvasWrapper.BitmapWrapper w) {
		return w == null ? null : w.getObjectOrNull();
	}

	public nb6 _smallicon(CanvasWrapper.BitmapWrapper icon) {
		Bitmap b = bitmapOf(icon);
		smallIcon = b == null ? null : Icon.createWithBitmap(b);
		return this;
	}

	/** Sound, lights and vibration of the channel (fixed once the channel is created). */
	public nb6 _setdefaults(boolean sound, boolean light, boolean vibrate) {
		if (!sound)
			channel.setSound(null, null);
		channel.enableLights(light);
		channel.enableVibration(vibrate);
		return this;
	}

	public nb6 _ongoingevent(boolean ongoing) {
		builder.setOngoing(ongoing);
		return this;
	}

	/** A button that starts the target service (a module's Class) with the given intent action. */
	public nb6 _addbuttonaction(CanvasWrapper.BitmapWrapper icon, String title, Object targetService, String action) {
		Intent in = new Intent(ctx, (Class<?>) targetService).setAction(action);
		PendingIntent pi = PendingIntent.getService(ctx, action.hashCode(), in, PI_FLAGS);
		Bitmap b = bitmapOf(icon);
		builder.addAction(new Notification.Action.Builder(b == null ? null : Icon.createWithBitmap(b), title, pi).build());
		return this;
	}

	/**
	 * The notification: title, text, and a tap that opens the activity (a module's Class) with the extra
	 * "Notification_Tag" = tag.
	 */
	public NotificationWrapper _build(String title, String content, String tag, Object activityClass) {
		NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.createNotificationChannel(channel);
		if (smallIcon != null) {
			builder.setSmallIcon(smallIcon);
		} else {
			int appIcon = ctx.getApplicationInfo().icon;
			builder.setSmallIcon(appIcon != 0 ? appIcon : android.R.drawable.sym_def_app_icon);
		}
		Intent in = new Intent(ctx, (Class<?>) activityClass).putExtra("Notification_Tag", tag);
		builder.setContentTitle(title).setContentText(content)
				.setContentIntent(PendingIntent.getActivity(ctx, tag.hashCode(), in, PI_FLAGS));
		NotificationWrapper n = new NotificationWrapper();
		n.setObject(builder.build());
		return n;
	}
}
