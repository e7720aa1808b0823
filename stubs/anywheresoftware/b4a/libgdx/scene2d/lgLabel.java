// Stand-in for the B4A libGDX wrapper's lgLabel (outside code; a PLAIN STAND-IN): text drawn with a style
// whose font color is read when the label is drawn, as scene2d's Label does.
package anywheresoftware.b4a.libgdx.scene2d;

import anywheresoftware.b4a.libgdx.graphics.lgBitmapFont;

import com.badlogic.gdx.graphics.Color;

public class lgLabel extends lgActor {

	public static class lgLabelStyle {
		public lgBitmapFont font;
		public Color fontColor;
	}

	private String text;
	private lgLabelStyle style;

	void init(String text, lgBitmapFont font, Color color) {
		if (font == null || !font.IsInitialized())
			throw new IllegalArgumentException("Missing LabelStyle font.");
		style = new lgLabelStyle();
		style.font = font;
		style.fontColor = color;
		this.text = text;
	}

	private void check() {
		if (style == null)
			throw new RuntimeException("Object should first be initialized (lgLabel).");
	}

	/** The label's style (the same object each call). */
	public lgLabelStyle getStyle() {
		check();
		return style;
	}

	/** "label '<text as the font shows it>' <color>" for the frame record. */
	String describe() {
		return "label '" + style.font.shown(text) + "' " + anywheresoftware.b4a.libgdx.graphics.Frame.color(style.fontColor);
	}
}
