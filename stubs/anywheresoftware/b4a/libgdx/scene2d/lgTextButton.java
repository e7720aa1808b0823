// Stand-in for the B4A libGDX wrapper's lgTextButton (outside code; a PLAIN STAND-IN for scene2d's
// TextButton): a button whose style adds a font and its font colors.
package anywheresoftware.b4a.libgdx.scene2d;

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
}
