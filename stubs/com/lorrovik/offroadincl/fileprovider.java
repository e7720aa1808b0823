// Stand-in for the B4A class module FileProvider (outside code compiled into the app package), written
// from its callers: Initialize prepares the folder whose files the app shares; GetFileUri gives a shared
// file's uri as the class does without androidx's FileProvider (a file:// uri).
package com.lorrovik.offroadincl;

import anywheresoftware.b4a.BA;

import android.net.Uri;

import java.io.File;

public class fileprovider {
	public String _sharedfolder = "";

	/** The shared folder is "shared" under the internal files dir; it is created when missing. */
	public String _initialize(BA ba) {
		File dir = new File(BA.applicationContext.getFilesDir(), "shared");
		dir.mkdirs();
		_sharedfolder = dir.getAbsolutePath();
		return "";
	}

	public Object _getfileuri(String _filename) {
		return Uri.fromFile(new File(_sharedfolder, _filename));
	}
}
