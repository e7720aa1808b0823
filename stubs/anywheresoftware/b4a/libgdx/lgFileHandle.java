// Stand-in for the libGDX FileHandle the B4A wrapper's Files.internal returns (outside code; a PLAIN
// STAND-IN): an internal file is an asset of the APK, opened with the application's AssetManager.
package anywheresoftware.b4a.libgdx;

import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.io.InputStream;

public class lgFileHandle {
	private final String path;

	public lgFileHandle(String path) {
		this.path = path;
	}

	/** Opens an internal (asset) file; a missing file throws FileNotFoundException. */
	public static InputStream openInternal(String path) throws IOException {
		return BA.applicationContext.getAssets().open(path);
	}

	/** Reads up to n bytes from the start of an internal file. */
	public static byte[] readHead(String path, int n) throws IOException {
		try (InputStream in = openInternal(path)) {
			byte[] b = new byte[n];
			int got = 0, r;
			while (got < n && (r = in.read(b, got, n - got)) > 0)
				got += r;
			return got == n ? b : java.util.Arrays.copyOf(b, got);
		}
	}

	public String path() {
		return path;
	}

	public boolean exists() {
		try {
			openInternal(path).close();
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	@Override
	public String toString() {
		return path;
	}
}
