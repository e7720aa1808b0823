// Stand-in for the B4A libGDX wrapper's lgCameraGroupStrategy (outside code; a PLAIN STAND-IN for the
// decal renderer's strategy): it only keeps its camera.
package anywheresoftware.b4a.libgdx.graphics.strategy;

import anywheresoftware.b4a.libgdx.graphics.lgOrthographicCamera;

public class lgCameraGroupStrategy {
	private lgOrthographicCamera camera;

	public void Initialize(lgOrthographicCamera camera) {
		if (!camera.IsInitialized())
			throw new RuntimeException("Object should first be initialized (lgOrthographicCamera).");
		this.camera = camera;
	}

	public boolean IsInitialized() {
		return camera != null;
	}
}
