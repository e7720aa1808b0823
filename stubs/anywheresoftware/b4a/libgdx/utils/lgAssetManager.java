// Stand-in for the B4A libGDX wrapper's lgAssetManager (outside code; a PLAIN STAND-IN, no GL upload):
// Load queues; each Update loads one queued asset from the APK's assets (a texture: its PNG size; an atlas:
// its .pack file and page textures, which become loaded textures too) and returns true once the queue is
// empty; Get fails for an asset that is not loaded, and a missing file fails loudly, as in libGDX.
package anywheresoftware.b4a.libgdx.utils;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.libgdx.graphics.lgTexture;
import anywheresoftware.b4a.libgdx.graphics.lgTextureAtlas;

import com.badlogic.gdx.utils.GdxRuntimeException;

import java.util.LinkedHashMap;
import java.util.Map;

public class lgAssetManager {
	public static final String TYPE_Texture = "Texture", TYPE_TextureAtlas = "TextureAtlas";
	private BA ba;
	private final LinkedHashMap<String, String> queue = new LinkedHashMap<String, String>();
	private final LinkedHashMap<String, Object> loaded = new LinkedHashMap<String, Object>();
	private boolean disposed;

	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
		queue.clear();
		loaded.clear();
		disposed = false;
	}

	public boolean IsInitialized() {
		return ba != null;
	}

	private void check() {
		if (ba == null)
			throw new RuntimeException("Object should first be initialized (lgAssetManager).");
	}

	public void setTiledMapLoader(int loader) {
		// The loader is ignored, and Load here takes only textures and atlases, unlike libGDX's
		// AssetManager, which loads any type that has a registered loader.
		check();
	}

	/** Queues an asset; one that is loaded or queued already is not queued again. */
	public void Load(String fileName, String type) {
		check();
		if (!TYPE_Texture.equals(type) && !TYPE_TextureAtlas.equals(type))
			throw new IllegalArgumentException("unknown asset type: " + type);
		if (loaded.containsKey(fileName) || queue.containsKey(fileName))
			return;
		queue.put(fileName, type);
	}

	/** Loads one queued asset; true when nothing is left to load. */
	public boolean Update() {
		check();
		if (disposed)
			throw new IllegalStateException("AssetManager used after dispose()");
		if (queue.isEmpty())
			return true;
		Map.Entry<String, String> next = queue.entrySet().iterator().next();
		String name = next.getKey();
		queue.remove(name);
		try {
			if (TYPE_Texture.equals(next.getValue()))
				loaded.put(name, lgTexture.load(name));
			else
				loaded.put(name, lgTextureAtlas.load(name, this::pageTexture));
		} catch (RuntimeException e) {
			throw new GdxRuntimeException("Couldn't load dependencies of asset: " + name, e);
		}
		return queue.isEmpty();
	}

	/** An atlas page: loaded as a texture asset of its own (or the one loaded already). */
	private lgTexture.Tex pageTexture(String path) {
		Object o = loaded.get(path);
		if (o instanceof lgTexture.Tex)
			return (lgTexture.Tex) o;
		lgTexture.Tex t = lgTexture.load(path);
		loaded.put(path, t);
		return t;
	}

	public boolean IsLoaded(String fileName) {
		check();
		return loaded.containsKey(fileName);
	}

	/** The loaded asset: an lgTexture or an lgTextureAtlas. */
	public Object Get(String fileName) {
		check();
		Object o = loaded.get(fileName);
		if (o == null)
			throw new GdxRuntimeException("Asset not loaded: " + fileName);
		if (o instanceof lgTexture.Tex)
			return lgTexture.wrap((lgTexture.Tex) o);
		return lgTextureAtlas.wrap((lgTextureAtlas.Atlas) o);
	}

	/** Disposes every loaded asset and forgets the queue. */
	public void dispose() {
		check();
		for (Object o : loaded.values()) {
			if (o instanceof lgTexture.Tex)
				((lgTexture.Tex) o).dispose();
			else
				((lgTextureAtlas.Atlas) o).dispose();
		}
		loaded.clear();
		queue.clear();
		disposed = true;
		ba = null; // uninitialized, as LGS1's Show expects after Hide
	}
}
