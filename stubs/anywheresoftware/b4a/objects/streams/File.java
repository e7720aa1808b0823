// Stand-in for the B4A runtime's File keyword (outside code): the internal folder is the app's files dir;
// the folder "AssetsDir" is the APK's assets, read through the AssetManager. Maps are stored as
// java.util.Properties text files.
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class File {
	public static String getDirInternal() {
		return BA.applicationContext.getFilesDir().getAbsolutePath();
	}

	public static String getDirAssets() {
		return "AssetsDir";
	}

	/** Opens a file of a folder, assets included (a helper of the stand-ins, not a B4A member). */
	public static InputStream openStream(String dir, String fileName) throws IOException {
		if (dir.equals(getDirAssets()))
			return BA.applicationContext.getAssets().open(fileName);
		return new FileInputStream(new java.io.File(dir, fileName));
	}

	public static boolean Exists(String dir, String fileName) {
		if (dir.equals(getDirAssets())) {
			try {
				openStream(dir, fileName).close();
				return true;
			} catch (IOException e) {
				return false;
			}
		}
		return new java.io.File(dir, fileName).exists();
	}

	/** Reads a map written by WriteMap: keys and values are strings, in the file's order. */
	public static Map ReadMap(String dir, String fileName) throws IOException {
		final Map map = new Map();
		map.Initialize();
		// Loaded pairs enter the map in the file's order; B4A's ReadMap does not promise any
		// order.
		Properties p = new Properties() {
			@Override
			public synchronized Object put(Object key, Object value) {
				map.Put(key, value);
				return super.put(key, value);
			}
		};
		InputStream in = openStream(dir, fileName);
		try {
			p.load(in);
		} finally {
			in.close();
		}
		return map;
	}

	/** Writes the map as key=value lines; each key and value as its text (a null value as "null"). */
	public static void WriteMap(String dir, String fileName, Map map) throws IOException {
		if (dir.equals(getDirAssets()))
			throw new FileNotFoundException("Assets folder is read-only: " + fileName);
		Properties p = new Properties();
		for (java.util.Map.Entry<Object, Object> e : map.getObject().entrySet())
			p.setProperty(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
		OutputStream out = new FileOutputStream(new java.io.File(dir, fileName));
		try {
			p.store(out, null);
		} finally {
			out.close();
		}
	}

	/** Writes each item of the list as one line of UTF-8 text. */
	public static void WriteList(String dir, String fileName, List list) throws IOException {
		if (dir.equals(getDirAssets()))
			throw new FileNotFoundException("Assets folder is read-only: " + fileName);
		Writer w = new OutputStreamWriter(new FileOutputStream(new java.io.File(dir, fileName)), StandardCharsets.UTF_8);
		try {
			for (Object o : list.getObject())
				w.write(String.valueOf(o) + "\n");
		} finally {
			w.close();
		}
	}

	public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
		public void InitializeFromBytesArray(byte[] buffer, int startOffset, int maxCount) {
			setObject(new ByteArrayInputStream(buffer, startOffset, maxCount));
		}

		public void Close() throws IOException {
			getObject().close();
		}
	}

	public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
		public void InitializeToBytesArray(int startSize) {
			setObject(new ByteArrayOutputStream(Math.max(startSize, 32)));
		}

		/** The bytes written so far to a stream made by InitializeToBytesArray. */
		public byte[] ToBytesArray() {
			if (!(getObject() instanceof ByteArrayOutputStream))
				throw new RuntimeException("ToBytesArray can only be called with streams created with InitializeToBytesArray");
			return ((ByteArrayOutputStream) getObject()).toByteArray();
		}

		public void Close() throws IOException {
			getObject().close();
		}
	}
}
