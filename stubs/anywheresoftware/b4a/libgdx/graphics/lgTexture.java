// Stand-in for the B4A libGDX wrapper's lgTexture (outside code; a PLAIN STAND-IN, no GL texture is made):
// a texture is its file name and size (read from the PNG header of the asset); the wrapper holds the texture
// like a B4A wrapper, so re-initializing a wrapper never touches a texture another wrapper still holds.
package anywheresoftware.b4a.libgdx.graphics;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.libgdx.lgFileHandle;

import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.IOException;

public class lgTexture extends AbsObjectWrapper<lgTexture.Tex> {

	/** The texture itself: shared by the wrappers and regions made from it. */
	public static final class Tex {
		public final String name;
		public final int width, height;
		private boolean disposed;

		public Tex(String name, int width, int height) {
			this.name = name;
			this.width = width;
			this.height = height;
		}

		public void dispose() {
			disposed = true;
		}

		/** The texture as a draw call sees it; drawing a disposed texture fails loudly. */
		String forDraw() {
			if (disposed)
				throw new IllegalStateException("texture " + name + " used after dispose()");
			boolean tooBig = width > lgGL.maxTextureSize() || height > lgGL.maxTextureSize();
			return name + (tooBig ? " (over GL_MAX_TEXTURE_SIZE: not shown on this device)" : "");
		}
	}

	/** Reads an internal PNG file's size; a missing or unreadable file fails like libGDX's Texture. */
	public static Tex load(String internalFile) {
		try {
			byte[] head = lgFileHandle.readHead(internalFile, 24);
			int[] size = lgPixmap.pngSize(head, 0, head.length);
			if (size == null)
				throw new IOException("the stand-in reads PNG files only");
			return new Tex(internalFile, size[0], size[1]);
		} catch (IOException e) {
			throw new GdxRuntimeException("Couldn't load file: " + internalFile, e);
		}
	}

	public static lgTexture wrap(Tex t) {
		lgTexture w = new lgTexture();
		w.setObject(t);
		return w;
	}

	public void Initialize(String internalFile) {
		setObject(load(internalFile));
	}

	public void InitializeWithPixmap(lgPixmap pixmap) {
		if (!pixmap.IsInitialized())
			throw new RuntimeException("Object should first be initialized (lgPixmap).");
		if (pixmap.isDisposed())
			throw new GdxRuntimeException("Pixmap already disposed!");
		setObject(new Tex("pixmap", pixmap.getWidth(), pixmap.getHeight()));
	}

	public int getWidth() {
		return getObject().width;
	}

	public int getHeight() {
		return getObject().height;
	}

	public void dispose() {
		getObject().dispose();
	}
}
