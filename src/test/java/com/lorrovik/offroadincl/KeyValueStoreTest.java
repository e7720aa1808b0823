/*
 * Exercises keyvaluestore, the SQLite-backed store that starter opens on the internal "data" file.
 * It covers round trips of typed values, encrypted values and bitmaps, and the datalog table's
 * buffered writes, counts, CSV exports, pruning and schema migration. Each test starts the app
 * through Host so that starter._keyvaluestore is open. Async exports are awaited by the csv
 * helper, which registers a resumable callback and idles the main looper until the export
 * completes.
 */
package com.lorrovik.offroadincl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import com.lorrovik.offroadincl.launcher.Host;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KeyValueStoreTest {
	/**
	 * First line of every CSV export; the rows after it follow this column order, with empty
	 * fields where a row has no coordinates.
	 */
	private static final String HEADER = "Time (MM/dd/yyyy HH:mm:ss.SSS),Roll (Degrees),Pitch (Degrees),Lat,Lng,Accuracy (m)";

	@Test
	public void valuesOfEachKindComeBackEqual() throws Exception {
		Host.start();
		keyvaluestore store = starter._keyvaluestore;
		Map map = Common.createMap(new Object[] { "lock", true, "value", 90 });
		List list = Common.ArrayToList(new Object[] { 1, "two", 3.5 });
		// One value of each kind the store must serialize: int, double, long, boolean, String, a
		// raw map, a List wrapper and a float. The checks below compare with boxed literals, so
		// each must come back with its exact type, for example 42 as an Integer and not a Long.
		Object[] values = { 42, 2.5, 1234567890123L, true, "text", map.getObject(), list, 0.25f };
		for (int i = 0; i < values.length; i++)
			store._putvalue("k" + i, values[i]);
		// Writing an existing key replaces its value; k4 must read back as "replaced", not "text".
		store._putvalue("k4", "replaced");
		// a second store opened on the same file, as starter opens it, reads what the first wrote
		keyvaluestore other = new keyvaluestore();
		// The second store shares only the file, so the loop below proves every value was
		// persisted and not just held in the first store's memory.
		other._initialize(starter.processBA, File.getDirInternal(), "data");
		for (keyvaluestore s : new keyvaluestore[] { store, other }) {
			assertEquals(42, s._getdata("k0"));
			assertEquals(2.5, s._getdata("k1"));
			assertEquals(1234567890123L, s._getdata("k2"));
			// The stored true must win over the false default, which would otherwise fail the
			// check.
			assertEquals(true, s._getvalueordefault("k3", false));
			assertEquals("replaced", s._getdata("k4"));
			// Compared through the underlying java.util map, so the check needs its keys and
			// values back, not the same wrapper object.
			assertEquals(map.getObject(), s._getdata("k5"));
			assertEquals(list.getObject(), s._getdata("k6"));
			assertEquals(0.25f, s._getdata("k7"));
		}
		// A missing key gives the caller's default from _getvalueordefault but null from _getdata.
		assertEquals("none", store._getvalueordefault("missing", "none"));
		assertNull(store._getdata("missing"));
		assertTrue(store._containskey("k6"));
		store._removevalue("k6");
		assertFalse(store._containskey("k6"));
		java.util.List<Object> keys = store._listkeys().getObject();
		// The key list also holds the defaults written at start, such as theme and version, next
		// to the test's own keys.
		assertTrue(keys.containsAll(Arrays.asList("k0", "k5", "theme", "version")));
		assertFalse(keys.contains("k6"));
		// _resetmaintable empties the settings table, the defaults included, and the store still
		// accepts writes afterwards.
		store._resetmaintable();
		assertEquals(0, store._listkeys().getSize());
		store._putvalue("k0", 1);
		assertEquals(1, store._getdata("k0"));
		// Only the extra store is closed; starter's store is left as the app opened it.
		other._close();
	}

	@Test
	public void encryptedValueOpensWithItsPasswordOnly() throws Exception {
		Host.start();
		keyvaluestore store = starter._keyvaluestore;
		// The map is stored under a password. Reading with the same password gives an equal map, a
		// wrong password makes the read throw, and a key never written gives null.
		store._putencryptedvalue("secret", Common.createMap(new Object[] { "user", "ann", "n", 7 }), "pass1");
		assertEquals(Common.createMap(new Object[] { "user", "ann", "n", 7 }).getObject(), store._getencryptedvalue("secret", "pass1"));
		assertThrows(RuntimeException.class, () -> store._getencryptedvalue("secret", "pass2"));
		assertNull(store._getencryptedvalue("nothing", "pass1"));
	}

	@Test
	public void bitmapComesBackWithItsPixels() throws Exception {
		Host.start();
		keyvaluestore store = starter._keyvaluestore;
		// A 3x2 bitmap with pixels set at two different corners, so the round trip checks the size
		// and the pixel positions, not only the colours.
		Bitmap b = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
		b.setPixel(0, 0, Color.RED);
		b.setPixel(2, 1, Color.BLUE);
		CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
		bw.setObject(b);
		store._putbitmap("img", bw);
		Bitmap back = store._getgenericbitmap("img").getObject();
		assertEquals(3, back.getWidth());
		assertEquals(2, back.getHeight());
		assertEquals(Color.RED, back.getPixel(0, 0));
		assertEquals(Color.BLUE, back.getPixel(2, 1));
		// A missing key gives an uninitialized wrapper rather than null.
		assertFalse(store._getgenericbitmap("none").IsInitialized());
	}

	@Test
	public void datalogRowsAreCountedExportedAndDeleted() throws Exception {
		Host h = Host.start();
		keyvaluestore store = starter._keyvaluestore;
		long now = DateTime.getNow(), days15 = 15 * DateTime.TicksPerDay;
		// The times straddle the 15-day pruning age: old is one minute past it, recent is one
		// minute short of it, and t1 to t3 fall in the last three seconds.
		long old = now - days15 - DateTime.TicksPerMinute, recent = now - days15 + DateTime.TicksPerMinute, t1 = now - 3000, t2 = now - 2000, t3 = now - 1000;
		store._settatdata(old, 1, 1, null, null, null);
		store._settatdata(recent, 2, 2, null, null, null);
		store._settatdata(t1, 12.5, -3.25, 45.5, -122.25, 5.0);
		store._settatdata(t2, -1.5, 4, null, null, null);
		store._settatdata(t3, 0, 0, null, null, null);
		// _settatdata only buffers rows; the count stays 0 until _executeputdata flushes them and
		// the looper runs.
		assertEquals(0, store._getdatalogcount());
		store._executeputdata();
		h.idle(0);
		assertEquals(5, store._getdatalogcount());
		// Both ends of the range are excluded: between recent and t3 only t1 and t2 count, so the
		// result is 2, not 4.
		assertEquals(2, store._getdatalogcountbetween(recent, t3));
		// Numbers print without a trailing .0, so 5.0 becomes 5 and 4 stays 4. Null coordinates
		// leave three empty fields.
		assertEquals(Arrays.asList(HEADER, date(t1) + ",12.5,-3.25,45.5,-122.25,5", date(t2) + ",-1.5,4,,,"),
				csv(h, store._getdatalogbetweenasync(recent, t3)));
		assertEquals(Arrays.asList(HEADER, date(t3) + ",0,0,,,"), csv(h, store._getdatalogasync(t2)));
		// Only the row past 15 days goes, so 5 rows become 4. The range from old-1 to t1 now holds
		// just recent.
		store._deleteolddatalog();
		assertEquals(4, store._getdatalogcount());
		assertEquals(1, store._getdatalogcountbetween(old - 1, t1));
		// After _cleardatalog an export still returns the header line alone.
		store._cleardatalog();
		assertEquals(0, store._getdatalogcount());
		assertEquals(Arrays.asList(HEADER), csv(h, store._getdatalogasync(0)));
	}

	@Test
	public void datalogWrittenBeforeTheCoordinatesIsMigrated() throws Exception {
		// Before the app starts, a datalog table without the coordinate columns is created in the
		// store's own file, holding one row at time 1000.
		java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "data");
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
		db.execSQL("CREATE TABLE datalog(time INTEGER PRIMARY KEY,roll REAL,pitch REAL)");
		db.execSQL("INSERT INTO datalog VALUES(1000, 1.5, 2.5)");
		db.close();
		Host h = Host.start();
		keyvaluestore store = starter._keyvaluestore;
		// The start must have added the Lat, Lng and Accuracy columns: the new row keeps its
		// coordinates and the old row exports with those fields empty.
		store._settatdata(2000, 3, 4, 10.25, 20.5, 8.0);
		store._executeputdata();
		h.idle(0);
		assertEquals(Arrays.asList(HEADER, date(1000) + ",1.5,2.5,,,", date(2000) + ",3,4,10.25,20.5,8"),
				csv(h, store._getdatalogasync(0)));
	}

	private static String date(long t) {
		// Uses the same pattern as the header's time column, so expected rows match the export's
		// formatting.
		return new SimpleDateFormat("MM/dd/yyyy HH:mm:ss.SSS").format(new Date(t));
	}

	/** The CSV lines an async read returns, waited for as a resumable sub of the app would. */
	private static java.util.List<Object> csv(Host h, Common.ResumableSubWrapper rs) throws Exception {
		// A one-slot array lets the anonymous callback hand back the result, since a local it
		// captures must be effectively final.
		final Object[] got = new Object[1];
		// WaitFor ties the callback to the sub's complete event; idling the looper lets the export
		// run and fire it.
		Common.WaitFor("complete", starter.processBA, new BA.ResumableSub() {
			public void resume(BA ba, Object[] result) {
				got[0] = result[0];
			}
		}, rs);
		h.idle(0);
		// Fails here if the export has not finished within the idle, instead of failing later on a
		// null result.
		assertTrue(rs.getCompleted());
		return ((List) got[0]).getObject();
	}
}
