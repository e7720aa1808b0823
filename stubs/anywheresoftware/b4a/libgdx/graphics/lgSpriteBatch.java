// Stand-in for the B4A libGDX wrapper's lgSpriteBatch (outside code; a PLAIN STAND-IN, nothing is
// rasterized): Begin/End follow libGDX's rules, and each draw call adds one line to the frame record:
// "texture <name>[region] x=.. y=.. w=.. h=.. rotation=<deg>" (plus "scale=sx,sy" when not 1).
package anywheresoftware.b4a.libgdx.graphics;

public class lgSpriteBatch {
	private boolean initialized, disposed, drawing;

	public void Initialize() {
		initialized = true;
		disposed = false;
		drawing = false;
	}

	public boolean IsInitialized() {
		return initialized;
	}

	private void check() {
		if (!initialized)
			throw new RuntimeException("Object should first be initialized (lgSpriteBatch).");
		if (disposed)
			throw new IllegalStateException("SpriteBatch used after dispose()");
	}

	void checkDrawing() {
		check();
		if (!drawing)
			throw new IllegalStateException("SpriteBatch.begin must be called before draw.");
	}

	public void dispose() {
		if (!initialized)
			throw new RuntimeException("Object should first be initialized (lgSpriteBatch).");
		disposed = true;
		initialized = false; // uninitialized, as LGS1's Show expects after Hide
	}

	public void Begin() {
		check();
		if (drawing)
			throw new IllegalStateException("SpriteBatch.end must be called before begin.");
		drawing = true;
	}

	public void End() {
		check();
		if (!drawing)
			throw new IllegalStateException("SpriteBatch.begin must be called before end.");
		drawing = false;
	}

	private void record(String what, float x, float y, float w, float h, float sx, float sy, float rotation) {
		checkDrawing();
		Frame.add("texture " + what + " x=" + Frame.num(x) + " y=" + Frame.num(y) + " w=" + Frame.num(w) + " h="
				+ Frame.num(h) + " rotation=" + Frame.num(rotation)
				+ (sx != 1 || sy != 1 ? " scale=" + Frame.num(sx) + "," + Frame.num(sy) : ""));
	}

	public void DrawTex2(lgTexture tex, float x, float y, float width, float height) {
		record(tex.getObject().forDraw(), x, y, width, height, 1, 1, 0);
	}

	/**
	 * originX and originY are ignored here; in libGDX they are the point that scaling and rotation
	 * turn around.
	 */
	public void DrawTex3(lgTexture tex, float x, float y, float originX, float originY, float width, float height,
			float scaleX, float scaleY, float rotation) {
		record(tex.getObject().forDraw(), x, y, width, height, scaleX, scaleY, rotation);
	}

	public void DrawRegion2(lgTextureRegion region, float x, float y, float width, float height) {
		record(region.forDraw(), x, y, width, height, 1, 1, 0);
	}
}
