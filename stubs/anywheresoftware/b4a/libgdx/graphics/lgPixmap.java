// Stand-in for the B4A libGDX wrapper's lgPixmap (outside code; a PLAIN STAND-IN, no image decoder): an
// image made from PNG bytes keeps the size read from the PNG header (IHDR); other data fails as libGDX does.
package anywheresoftware.b4a.libgdx.graphics;

import com.badlogic.gdx.utils.GdxRuntimeException;

public class lgPixmap {
	private int width, height;
	private boolean initialized, disposed;

	/** Width and height from a PNG header (at least 24 bytes from off), or null when it is no PNG. */
	public static int[] pngSize(byte[] b, int off, int len) {
		final byte[] sig = { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n', 0, 0, 0, 13, 'I', 'H', 'D', 'R' };
		if (b == null || len < 24 || off < 0 || off + 24 > b.length)
			return null;
		for (int i = 0; i < sig.length; i++)
			if (b[off + i] != sig[i])
				return null;
		return new int[] { readInt(b, off + 16), readInt(b, off + 20) };
	}

	private static int readInt(byte[] b, int p) {
		return ((b[p] & 0xff) << 24) | ((b[p + 1] & 0xff) << 16) | ((b[p + 2] & 0xff) << 8) | (b[p + 3] & 0xff);
	}

	public void InitializeWithArray(byte[] encodedData, int offset, int len) {
		int[] size = pngSize(encodedData, offset, len);
		// Only PNG data is accepted here; libGDX's Pixmap also decodes JPEG and BMP data.
		if (size == null)
			throw new GdxRuntimeException("Couldn't load pixmap from image data",
					new GdxRuntimeException("the stand-in reads PNG data only"));
		width = size[0];
		height = size[1];
		initialized = true;
		disposed = false;
	}

	public boolean IsInitialized() {
		return initialized;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	boolean isDisposed() {
		return disposed;
	}

	public void dispose() {
		if (!initialized)
			throw new RuntimeException("Object should first be initialized (lgPixmap).");
		if (disposed)
			throw new GdxRuntimeException("Pixmap already disposed!");
		disposed = true;
	}
}
