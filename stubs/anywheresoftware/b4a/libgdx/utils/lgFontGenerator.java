// Stand-in for the B4A libGDX wrapper's lgFontGenerator (outside code; a PLAIN STAND-IN for FreeType, no
// glyphs are made): a generated font is the font file (which must be an asset in a TrueType/OpenType
// form), its pixel size and its glyph set.
package anywheresoftware.b4a.libgdx.utils;

import anywheresoftware.b4a.libgdx.graphics.lgBitmapFont;
import anywheresoftware.b4a.libgdx.lgFileHandle;

import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.IOException;

public class lgFontGenerator {

	public lgBitmapFont CreateFont2(lgFileHandle fontFile, int size, String characters) {
		byte[] head;
		try {
			head = lgFileHandle.readHead(fontFile.path(), 4);
		} catch (IOException e) {
			throw new GdxRuntimeException("Error reading file: " + fontFile.path() + " (Internal)", e);
		}
		String tag = head.length == 4 ? new String(head, java.nio.charset.StandardCharsets.ISO_8859_1) : "";
		if (!tag.equals("\0\1\0\0") && !tag.equals("OTTO") && !tag.equals("true") && !tag.equals("ttcf"))
			throw new GdxRuntimeException("Couldn't create face for font: " + fontFile.path());
		return lgBitmapFont.generated(fontFile.path(), size, characters);
	}
}
