// Stand-in for the B4A libGDX wrapper's lgBitmapFont (outside code; a PLAIN STAND-IN, no glyphs are
// rendered): a font is its file, pixel size, glyph set and a real libGDX Color; Draw records the text as
// the font can show it (characters outside a generated font's set are left out, as libGDX skips them).
package anywheresoftware.b4a.libgdx.graphics;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;

public class lgBitmapFont {
	public static final int FILTER_Nearest = GL20.GL_NEAREST, FILTER_Linear = GL20.GL_LINEAR;
	private String name;
	private int size;
	private String characters; // null: every character
	private final Color color = new Color(1, 1, 1, 1);
	private int minFilter = FILTER_Nearest, magFilter = FILTER_Nearest;
	private boolean initialized, disposed;

	/** A font made by the font generator from a font file. */
	public static lgBitmapFont generated(String fontFile, int size, String characters) {
		lgBitmapFont f = new lgBitmapFont();
		f.init(fontFile, size, characters);
		return f;
	}

	private void init(String name, int size, String characters) {
		this.name = name;
		this.size = size;
		this.characters = characters;
		color.set(1, 1, 1, 1);
		initialized = true;
		disposed = false;
	}

	/** libGDX's built-in font (arial 15). */
	public void Initialize() {
		init("arial-15", 15, null);
	}

	public boolean IsInitialized() {
		return initialized;
	}

	private void check() {
		if (!initialized)
			throw new RuntimeException("Object should first be initialized (lgBitmapFont).");
	}

	public void dispose() {
		check();
		disposed = true;
		initialized = false; // uninitialized, as LGS1's Show expects after Hide
	}

	/** The font's own color (the same object each call). */
	public Color getColor() {
		check();
		return color;
	}

	/** Copies the values of the given color into the font's color. */
	public void setColor(Color c) {
		check();
		color.set(c);
	}

	/**
	 * The filters are only stored here; libGDX applies them to the textures of the font's pages.
	 */
	public void SetTextureFilter(int minFilter, int magFilter) {
		check();
		this.minFilter = minFilter;
		this.magFilter = magFilter;
	}

	/** The text as the font shows it: characters outside its glyph set are skipped (space always exists). */
	public String shown(String text) {
		if (characters == null || text == null)
			return text;
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == ' ' || c == '\n' || characters.indexOf(c) >= 0)
				sb.append(c);
		}
		return sb.toString();
	}

	String forDraw() {
		check();
		if (disposed)
			throw new IllegalStateException("font " + name + " used after dispose()");
		return name + "/" + size;
	}

	/** Draws text whose top left is at (x, y), as libGDX does; recorded as one line. */
	public void Draw(lgSpriteBatch batch, String text, float x, float y) {
		String font = forDraw();
		batch.checkDrawing();
		Frame.add("text '" + shown(text) + "' x=" + Frame.num(x) + " y=" + Frame.num(y) + " color="
				+ Frame.color(color) + " font=" + font);
	}
}
