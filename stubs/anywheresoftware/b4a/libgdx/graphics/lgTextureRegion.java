// Stand-in for the B4A libGDX wrapper's lgTextureRegion (outside code; a PLAIN STAND-IN): a rectangle of a
// texture, in texels.
package anywheresoftware.b4a.libgdx.graphics;

public class lgTextureRegion {
	private lgTexture.Tex texture;
	private int x, y, width, height;

	public void InitializeWithTexture3(lgTexture texture, int x, int y, int width, int height) {
		this.texture = texture.getObject();
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	private void check() {
		if (texture == null)
			throw new RuntimeException("Object should first be initialized (lgTextureRegion).");
	}

	/** "name[x,y wxh]" for the frame record. */
	String forDraw() {
		check();
		return texture.forDraw() + "[" + x + "," + y + " " + width + "x" + height + "]";
	}
}
