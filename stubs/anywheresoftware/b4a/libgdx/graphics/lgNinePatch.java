// Stand-in for the nine-patch the B4A libGDX wrapper's lgTextureAtlas.Create9Patch returns (outside code;
// a PLAIN STAND-IN): the atlas region with its splits.
package anywheresoftware.b4a.libgdx.graphics;

public class lgNinePatch {
	public final String name;
	public final lgTextureAtlas.Region region;

	lgNinePatch(lgTextureAtlas.Region region) {
		this.name = region.name;
		this.region = region;
	}

	@Override
	public String toString() {
		return name;
	}
}
