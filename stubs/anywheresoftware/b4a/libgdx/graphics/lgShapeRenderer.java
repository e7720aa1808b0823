// Stand-in for the B4A libGDX wrapper's lgShapeRenderer (outside code; a PLAIN STAND-IN, nothing is
// rasterized): Begin/Line/End follow libGDX's rules; at End the lines are counted into the frame record as
// "lines: N color=<color> width=<GL line width>" (merged with the previous record of the same color and width).
package anywheresoftware.b4a.libgdx.graphics;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

public class lgShapeRenderer {
	public static final int SHAPETYPE_Line = 1;
	private static final String[] TYPES = { "Point", "Line", "Filled" };
	private final Color color = new Color(1, 1, 1, 1);
	private final Matrix4 projection = new Matrix4();
	private final ArrayList<String> lineColors = new ArrayList<String>();
	private int type = -1;
	private boolean initialized, disposed;

	public void Initialize() {
		initialized = true;
		disposed = false;
		type = -1;
		lineColors.clear();
	}

	public boolean IsInitialized() {
		return initialized;
	}

	private void check() {
		if (!initialized)
			throw new RuntimeException("Object should first be initialized (lgShapeRenderer).");
		if (disposed)
			throw new IllegalStateException("ShapeRenderer used after dispose()");
	}

	public void dispose() {
		if (!initialized)
			throw new RuntimeException("Object should first be initialized (lgShapeRenderer).");
		disposed = true;
		initialized = false; // uninitialized, as LGS1's Show expects after Hide
	}

	public void setProjectionMatrix(Matrix4 m) {
		check();
		projection.set(m);
	}

	public void setColor(Color c) {
		check();
		color.set(c);
	}

	public void Begin(int shapeType) {
		check();
		if (type != -1)
			throw new IllegalStateException("Call end() before beginning a new shape batch.");
		if (shapeType < 0 || shapeType >= TYPES.length)
			throw new IllegalArgumentException("unknown shape type " + shapeType);
		type = shapeType;
	}

	/**
	 * Only the line's color is counted; the end points are ignored, where libGDX draws a line
	 * between them.
	 */
	public void Line3(Vector2 v1, Vector2 v2) {
		check();
		if (type == -1)
			throw new IllegalStateException("begin must be called first.");
		if (type != SHAPETYPE_Line)
			throw new IllegalStateException("Must call begin(ShapeType.Line), not " + TYPES[type] + ".");
		lineColors.add(Frame.color(color));
	}

	/** Flushes: the lines drawn since Begin are counted into the frame record, with the GL line width now. */
	public void End() {
		check();
		float width = lgGL.lineWidth();
		for (int i = 0; i < lineColors.size();) {
			int j = i;
			while (j < lineColors.size() && lineColors.get(j).equals(lineColors.get(i)))
				j++;
			Frame.addLines(j - i, lineColors.get(i), width);
			i = j;
		}
		lineColors.clear();
		type = -1;
	}
}
