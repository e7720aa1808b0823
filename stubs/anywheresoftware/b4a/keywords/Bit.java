// Stand-in for the B4A runtime's Bit keyword (outside code): only what the app calls.
package anywheresoftware.b4a.keywords;

import java.io.IOException;
import java.io.InputStream;

public class Bit {
	/** Reads the stream to its end into an array, then closes it. */
	public static byte[] InputStreamToBytes(InputStream in) throws IOException {
		try {
			return in.readAllBytes();
		} finally {
			in.close();
		}
	}
}
