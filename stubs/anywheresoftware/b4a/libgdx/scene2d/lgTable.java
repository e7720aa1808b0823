// Stand-in for the B4A libGDX wrapper's lgTable (outside code; a PLAIN STAND-IN for scene2d's Table): actors
// in cells, row by row; no layout is computed.
package anywheresoftware.b4a.libgdx.scene2d;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;
import java.util.List;

public class lgTable extends lgActor {
	private BA ba;
	private final ArrayList<lgCell> cells = new ArrayList<lgCell>();
	private final ArrayList<Integer> cellRows = new ArrayList<Integer>();
	private final lgCell defaults = new lgCell(null);
	private int row;
	private boolean fillParent;
	private float x, y;

	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
		cells.clear();
		cellRows.clear();
		row = 0;
	}

	private void check() {
		if (ba == null)
			throw new RuntimeException("Object should first be initialized (lgTable).");
	}

	public void setFillParent(boolean fill) {
		check();
		fillParent = fill;
	}

	public void setPosition(float x, float y) {
		check();
		this.x = x;
		this.y = y;
	}

	/** The cell whose settings (e.g. Pad) new cells take. */
	public lgCell Defaults() {
		check();
		return defaults;
	}

	/** Adds the actor in a new cell of the current row. */
	public lgCell AddActor(lgActor actor) {
		check();
		lgCell c = new lgCell(actor);
		// Only the pad comes from the defaults; in scene2d, new cells take every default setting.
		c.Pad(defaults.getPad());
		cells.add(c);
		cellRows.add(row);
		return c;
	}

	public void NewRow() {
		check();
		if (!cells.isEmpty() && cellRows.get(cellRows.size() - 1) == row)
			row++;
	}

	@Override
	void collectButtons(List<lgButton> out) {
		for (lgCell c : cells)
			if (c.getActor() != null)
				c.getActor().collectButtons(out);
	}
}
