// Stand-in for the B4A libGDX wrapper's lgTextButton (outside code; a PLAIN STAND-IN for scene2d's
// TextButton): a button with one label whose color follows the button's state (checkedFontColor when
// checked and set, else fontColor), as TextButton sets it before drawing.
package anywheresoftware.b4a.libgdx.scene2d;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.libgdx.graphics.lgBitmapFont;

import com.badlogic.gdx.graphics.Color;

public class lgTextButton extends lgButton {

	public static class lgTextButtonStyle extends lgButton.lgButtonStyle {
		public lgBitmapFont font;
		public Color fontColor, checkedFontColor, disabledFontColor, downFontColor;

		public void Initialize(lgNinePatchDrawable up, lgNinePatchDrawable down, lgBitmapFont font) {
			Initialize(up, down);
			this.font = font;
		}
	}

	private lgLabel label;

	public void Initialize(BA ba, String text, lgTextButtonStyle style, String eventName) {
		Initialize(ba, style, eventName);
		label = new lgLabel();
		label.init(text, style.font, style.fontColor);
		cells.add(new lgCell(label));
	}

	public String getText() {
		return label == null ? "" : label.getText();
	}

	public void setText(String text) {
		label.setText(text);
	}

	@Override
	String describe() {
		if (label != null && getStyle() instanceof lgTextButtonStyle) {
			lgTextButtonStyle s = (lgTextButtonStyle) getStyle();
			label.getStyle().fontColor = getChecked() && s.checkedFontColor != null ? s.checkedFontColor : s.fontColor;
		}
		return super.describe();
	}
}
