// Stand-in for the B4A libGDX wrapper's lgButton (outside code; a PLAIN STAND-IN for scene2d's Button):
// a change of the checked state fires the change event, raised as <event>_Click(newChecked) with the button
// as sender; a click (lgStage.tap) toggles the checked state. Its background is the style's checked drawable
// when checked and set, else the up drawable, as in scene2d.
package anywheresoftware.b4a.libgdx.scene2d;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;
import java.util.List;

public class lgButton extends lgActor {

	public static class lgButtonStyle {
		public lgNinePatchDrawable up, down, checked;
		private boolean initialized;

		public void Initialize(lgNinePatchDrawable up, lgNinePatchDrawable down) {
			this.up = up;
			this.down = down;
			initialized = true;
		}

		public boolean IsInitialized() {
			return initialized;
		}

		/** Sets the minimum size of the style's drawables. */
		public void SetDrawableSize(float width, float height) {
			for (lgNinePatchDrawable d : new lgNinePatchDrawable[] { up, down, checked }) {
				if (d != null) {
					d.setMinWidth(width);
					d.setMinHeight(height);
				}
			}
		}
	}

	private BA ba;
	private String eventName;
	private lgButtonStyle style;
	private boolean checked;
	final ArrayList<lgCell> cells = new ArrayList<lgCell>();

	public void Initialize(BA ba, lgButtonStyle style, String eventName) {
		this.ba = ba;
		this.eventName = eventName;
		cells.clear();
		checked = false;
		setStyle(style);
	}

	public boolean IsInitialized() {
		return ba != null;
	}

	private void check() {
		if (ba == null)
			throw new RuntimeException("Object should first be initialized (" + getClass().getSimpleName() + ").");
	}

	public void setStyle(lgButtonStyle style) {
		if (style == null || !style.IsInitialized())
			throw new IllegalArgumentException("style cannot be null.");
		this.style = style;
	}

	/** Adds a label (font and color as its style) in a new cell. */
	public void AddLabel2(BA ba, String text, anywheresoftware.b4a.libgdx.graphics.lgBitmapFont font,
			com.badlogic.gdx.graphics.Color color) {
		check();
		lgLabel label = new lgLabel();
		label.init(text, font, color);
		cells.add(new lgCell(label));
	}

	public lgCell GetCell2(int index) {
		check();
		return cells.get(index);
	}

	public boolean getChecked() {
		return checked;
	}

	/** A change fires <event>_Click(newChecked), as scene2d fires its ChangeEvent. */
	public void setChecked(boolean value) {
		check();
		if (checked == value)
			return;
		checked = value;
		ba.raiseEvent(this, eventName + "_Click", value);
	}

	/** A click, as a touch down and up on the button: toggles the checked state. */
	boolean click() {
		if (ba == null)
			return false;
		// Clicks always toggle, as no disabled state exists here; scene2d's Button ignores clicks
		// while it is disabled.
		setChecked(!checked);
		return true;
	}

	@Override
	void collectButtons(List<lgButton> out) {
		out.add(this);
	}

	/** "Name[checked|unchecked, bg=<drawable>, label '<text>' <color>...]" for the frame record. */
	String describe() {
		StringBuilder sb = new StringBuilder(getName() == null ? "(unnamed)" : getName());
		sb.append('[').append(checked ? "checked" : "unchecked");
		lgNinePatchDrawable bg = checked && style.checked != null ? style.checked : style.up;
		sb.append(", bg=").append(bg == null ? "none" : bg.getName());
		for (lgCell c : cells) {
			if (c.getActor() instanceof lgLabel)
				sb.append(", ").append(((lgLabel) c.getActor()).describe());
			else if (c.getActor() != null)
				sb.append(", ").append(c.getActor().getClass().getSimpleName());
		}
		return sb.append(']').toString();
	}
}
