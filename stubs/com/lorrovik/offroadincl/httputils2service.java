// Stand-in for the B4A service module HttpUtils2Service (outside code compiled into the app), written
// from its callers (main.initializeProcessGlobals, module fields): a service with nothing to do, since
// the transfer itself lives in httpjob.
package com.lorrovik.offroadincl;

import anywheresoftware.b4a.BA;

public class httputils2service extends android.app.Service {
	static httputils2service mostCurrent;
	public static BA processBA;

	public static String _process_globals() throws Exception {
		return "";
	}

	@Override
	public void onCreate() {
		super.onCreate();
		mostCurrent = this;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mostCurrent = null;
	}

	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
}
