// Stand-in for the B4A libGDX wrapper's lgGL (outside code; a PLAIN STAND-IN for the GL device, not
// rebuilt): keeps the GL state the app sets (clear color, line width) and answers GL_MAX_TEXTURE_SIZE with
// the stand-in device's value; a clear is recorded in the frame record.
package anywheresoftware.b4a.libgdx.graphics;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;

import java.nio.IntBuffer;

public class lgGL {
	public static final int GL_COLOR_BUFFER_BIT = GL20.GL_COLOR_BUFFER_BIT;
	public static final int GL_MAX_TEXTURE_SIZE = GL20.GL_MAX_TEXTURE_SIZE;
	private static final Color clearColor = new Color(0, 0, 0, 0);
	private static float lineWidth = 1;

	/** The stand-in device's GL_MAX_TEXTURE_SIZE: 8192, or the system property offroad.gl.maxTextureSize. */
	public static int maxTextureSize() {
		return Integer.getInteger("offroad.gl.maxTextureSize", 8192);
	}

	/** The line width set last (GL state, used when lines are flushed). */
	public static float lineWidth() {
		return lineWidth;
	}

	public void glLineWidth(float width) {
		lineWidth = width;
	}

	public void glClearColor(float r, float g, float b, float a) {
		clearColor.set(r, g, b, a);
	}

	public void glClear(int mask) {
		if ((mask & GL_COLOR_BUFFER_BIT) != 0)
			Frame.add("clear " + Frame.color(clearColor));
	}

	/**
	 * Any other pname throws here, whereas GL answers every name it defines.
	 */
	public void glGetIntegerv(int pname, IntBuffer params) {
		if (pname != GL_MAX_TEXTURE_SIZE)
			throw new UnsupportedOperationException("the stand-in GL answers only GL_MAX_TEXTURE_SIZE, not " + pname);
		params.put(params.position(), maxTextureSize());
	}
}
