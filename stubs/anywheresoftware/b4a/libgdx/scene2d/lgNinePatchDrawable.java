// Stand-in for the B4A libGDX wrapper's lgNinePatchDrawable (outside code; a PLAIN STAND-IN): a drawable
// made of an atlas nine-patch, known by the region's name.
package anywheresoftware.b4a.libgdx.scene2d;

import anywheresoftware.b4a.libgdx.graphics.lgNinePatch;

public class lgNinePatchDrawable {
	private lgNinePatch patch;
	private float minWidth, minHeight;

	public void Initialize2(lgNinePatch patch) {
		if (patch == null)
			throw new IllegalArgumentException("patch cannot be null.");
		this.patch = patch;
		minWidth = patch.region.width;
		minHeight = patch.region.height;
	}

	public String getName() {
		return patch == null ? "none" : patch.name;
	}

	public void setMinWidth(float w) {
		minWidth = w;
	}

	public void setMinHeight(float h) {
		minHeight = h;
	}
}
