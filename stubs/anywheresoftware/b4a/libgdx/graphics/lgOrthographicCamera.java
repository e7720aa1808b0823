// Stand-in for the B4A libGDX wrapper's lgOrthographicCamera (outside code; a PLAIN STAND-IN for the GL
// camera): libGDX's OrthographicCamera math with real Vector3/Matrix4 (projection, view, combined), minus
// the frustum, whose update needs libGDX's natives.
package anywheresoftware.b4a.libgdx.graphics;

import anywheresoftware.b4a.libgdx.LibGDX;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;

public class lgOrthographicCamera {
	private final Vector3 position = new Vector3(), direction = new Vector3(0, 0, -1), up = new Vector3(0, 1, 0);
	private final Matrix4 projection = new Matrix4(), view = new Matrix4(), combined = new Matrix4();
	private final Vector3 tmp = new Vector3();
	private float viewportWidth, viewportHeight, zoom = 1, near = 0, far = 100;
	private boolean initialized;

	public void Initialize2(float viewportWidth, float viewportHeight) {
		this.viewportWidth = viewportWidth;
		this.viewportHeight = viewportHeight;
		position.set(0, 0, 0);
		direction.set(0, 0, -1);
		up.set(0, 1, 0);
		zoom = 1;
		near = 0;
		far = 100;
		initialized = true;
		Update();
	}

	public boolean IsInitialized() {
		return initialized;
	}

	private void check() {
		if (!initialized)
			throw new RuntimeException("Object should first be initialized (lgOrthographicCamera).");
	}

	/** Viewport = the screen size; the camera looks at its middle (y up unless yDown). */
	public void SetToOrtho(boolean yDown) {
		check();
		if (LibGDX.current == null)
			throw new IllegalStateException("no LibGDX view");
		float w = LibGDX.current.Graphics().getWidth(), h = LibGDX.current.Graphics().getHeight();
		if (yDown) {
			up.set(0, -1, 0);
			direction.set(0, 0, 1);
		} else {
			up.set(0, 1, 0);
			direction.set(0, 0, -1);
		}
		position.set(zoom * w / 2f, zoom * h / 2f, 0);
		viewportWidth = w;
		viewportHeight = h;
		Update();
	}

	public void Update() {
		check();
		projection.setToOrtho(zoom * -viewportWidth / 2, zoom * (viewportWidth / 2), zoom * -(viewportHeight / 2),
				zoom * viewportHeight / 2, near, far);
		view.setToLookAt(position, tmp.set(position).add(direction), up);
		combined.set(projection);
		Matrix4.mul(combined.val, view.val);
	}

	/** The camera's own position vector (changes apply at the next Update). */
	public Vector3 getPosition() {
		check();
		return position;
	}

	public void setZoom(float zoom) {
		check();
		this.zoom = zoom;
	}

	public void setNear(float near) {
		check();
		this.near = near;
	}

	public void setFar(float far) {
		check();
		this.far = far;
	}
}
