// Stand-in for the scene2d Actor under the B4A libGDX wrapper's actors (outside code; a PLAIN STAND-IN):
// a named actor that sits in at most one cell.
package anywheresoftware.b4a.libgdx.scene2d;

import java.util.List;

public abstract class lgActor {
	private String name;
	lgCell parentCell;

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/** The buttons in this actor, itself included, depth first. */
	void collectButtons(List<lgButton> out) {
	}
}
