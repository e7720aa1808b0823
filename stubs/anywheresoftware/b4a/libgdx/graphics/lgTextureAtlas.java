// Stand-in for the B4A libGDX wrapper's lgTextureAtlas (outside code; a PLAIN STAND-IN, no GL textures):
// an atlas read from a libGDX .pack file (page names, region names, bounds and nine-patch splits; the old
// "xy/size" and the newer "bounds" forms); its page images are textures whose size is read from their PNG.
package anywheresoftware.b4a.libgdx.graphics;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.libgdx.lgFileHandle;

import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.function.Function;

public class lgTextureAtlas extends AbsObjectWrapper<lgTextureAtlas.Atlas> {

	public static final class Region {
		public final String name;
		public final lgTexture.Tex page;
		public int x, y, width, height;
		/** left, right, top, bottom; null when the region is no nine-patch. */
		public int[] split;

		Region(String name, lgTexture.Tex page) {
			this.name = name;
			this.page = page;
		}
	}

	public static final class Atlas {
		public final String name;
		public final ArrayList<lgTexture.Tex> pages = new ArrayList<lgTexture.Tex>();
		public final ArrayList<Region> regions = new ArrayList<Region>();
		private boolean disposed;

		public Atlas(String name) {
			this.name = name;
		}

		/** Disposes the atlas and its page textures, as libGDX does. */
		public void dispose() {
			disposed = true;
			for (lgTexture.Tex t : pages)
				t.dispose();
		}
	}

	/** Reads a .pack file (an internal file); each page image is loaded through pageLoader (its path). */
	public static Atlas load(String packFile, Function<String, lgTexture.Tex> pageLoader) {
		String dir = packFile.contains("/") ? packFile.substring(0, packFile.lastIndexOf('/') + 1) : "";
		Atlas atlas = new Atlas(packFile);
		try (BufferedReader r = new BufferedReader(
				new InputStreamReader(lgFileHandle.openInternal(packFile), StandardCharsets.UTF_8))) {
			lgTexture.Tex page = null;
			Region region = null;
			for (String line; (line = r.readLine()) != null;) {
				String t = line.trim();
				if (t.isEmpty()) {
					page = null;
					region = null;
					continue;
				}
				if (page == null) {
					page = pageLoader.apply(dir + t);
					atlas.pages.add(page);
					continue;
				}
				int colon = t.indexOf(':');
				if (colon < 0) {
					region = new Region(t, page);
					atlas.regions.add(region);
					continue;
				}
				if (region == null)
					continue; // page fields (size, format, filter, repeat, pma)
				String key = t.substring(0, colon).trim();
				String[] v = t.substring(colon + 1).split(",");
				switch (key) {
				case "xy":
					region.x = num(v, 0);
					region.y = num(v, 1);
					break;
				case "size":
					region.width = num(v, 0);
					region.height = num(v, 1);
					break;
				case "bounds":
					region.x = num(v, 0);
					region.y = num(v, 1);
					region.width = num(v, 2);
					region.height = num(v, 3);
					break;
				case "split":
					region.split = new int[] { num(v, 0), num(v, 1), num(v, 2), num(v, 3) };
					break;
				default:
					break; // rotate, orig, offset(s), index, pad: not needed by the callers
				}
			}
		} catch (IOException | RuntimeException e) {
			throw new GdxRuntimeException("Error reading texture atlas file: " + packFile, e);
		}
		return atlas;
	}

	private static int num(String[] v, int i) {
		return Integer.parseInt(v[i].trim());
	}

	public static lgTextureAtlas wrap(Atlas a) {
		lgTextureAtlas w = new lgTextureAtlas();
		w.setObject(a);
		return w;
	}

	/** An empty atlas. */
	public void Initialize() {
		setObject(new Atlas("(empty)"));
	}

	/** The region's nine-patch; a missing region or one without splits throws. */
	public lgNinePatch Create9Patch(String regionName) {
		Atlas a = getObject();
		if (a.disposed)
			throw new IllegalStateException("texture atlas " + a.name + " used after dispose()");
		for (Region reg : a.regions) {
			if (reg.name.equals(regionName)) {
				if (reg.split == null)
					throw new IllegalArgumentException("Region does not have ninepatch splits: " + regionName);
				return new lgNinePatch(reg);
			}
		}
		// A missing region throws here; libGDX's TextureAtlas.createPatch returns null for it.
		throw new IllegalArgumentException("Region not found in texture atlas " + a.name + ": " + regionName);
	}

	public void dispose() {
		getObject().dispose();
	}
}
