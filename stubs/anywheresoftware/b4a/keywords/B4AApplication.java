// Stand-in for the B4A runtime's Application keyword (outside code): the app's package, version and label,
// read from the PackageManager.
package anywheresoftware.b4a.keywords;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

public class B4AApplication {
	private static PackageInfo info() {
		try {
			return BA.applicationContext.getPackageManager().getPackageInfo(BA.applicationContext.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			throw new RuntimeException(e);
		}
	}

	@SuppressWarnings("deprecation")
	public static int getVersionCode() {
		return info().versionCode;
	}

	public static String getVersionName() {
		String v = info().versionName;
		return v == null ? "" : v;
	}

	public static String getPackageName() {
		return BA.applicationContext.getPackageName();
	}

	public static String getLabelName() {
		return BA.applicationContext.getApplicationInfo().loadLabel(BA.applicationContext.getPackageManager()).toString();
	}
}
