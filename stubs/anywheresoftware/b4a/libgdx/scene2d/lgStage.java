// Stand-in for the B4A libGDX wrapper's lgStage (outside code; a PLAIN STAND-IN for scene2d's Stage, nothing
// is rasterized): Draw records "stage: <button> <button>..." (each button's checked state, background and
// labels) in the frame record; tap(name) is the host's touch on a named button, delivered only while the
// view draws and this stage is the input processor, as a real touch is.
package anywheresoftware.b4a.libgdx.scene2d;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.libgdx.LibGDX;
import anywheresoftware.b4a.libgdx.graphics.Frame;

import java.util.ArrayList;

public class lgStage {
	private BA ba;
	private final ArrayList<lgActor> actors = new ArrayList<lgActor>();
	private float viewportWidth, viewportHeight;
	private boolean keepAspectRatio, disposed;

	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
		actors.clear();
		disposed = false;
		if (LibGDX.current != null) {
			viewportWidth = LibGDX.current.Graphics().getWidth();
			viewportHeight = LibGDX.current.Graphics().getHeight();
		}
	}

	public boolean IsInitialized() {
		return ba != null;
	}

	private void check() {
		if (ba == null)
			throw new RuntimeException("Object should first be initialized (lgStage).");
		if (disposed)
			throw new IllegalStateException("Stage used after dispose()");
	}

	public void dispose() {
		if (ba == null)
			throw new RuntimeException("Object should first be initialized (lgStage).");
		disposed = true;
	}

	public void AddActor(lgActor actor) {
		check();
		actors.remove(actor);
		actors.add(actor);
	}

	public void SetViewport(float width, float height, boolean keepAspectRatio) {
		check();
		// Only stored: nothing here rescales with keepAspectRatio, unlike libGDX's Stage, whose
		// viewport sets the camera that draws the actors and unprojects touches.
		viewportWidth = width;
		viewportHeight = height;
		this.keepAspectRatio = keepAspectRatio;
	}

	/** Runs the actors' actions for the given time (they have none). */
	public void Act(float delta) {
		check();
	}

	private ArrayList<lgButton> buttons() {
		ArrayList<lgButton> out = new ArrayList<lgButton>();
		for (lgActor a : actors)
			a.collectButtons(out);
		return out;
	}

	public void Draw() {
		check();
		StringBuilder sb = new StringBuilder("stage:");
		for (lgButton b : buttons())
			if (b.IsInitialized())
				sb.append(' ').append(b.describe());
		Frame.add(sb.toString());
	}

	/**
	 * Host hook: a touch on the button named actorName (found through tables). False when the view is not
	 * drawing, this stage is not the input processor, or no initialized button has that name.
	 */
	public boolean tap(String actorName) {
		LibGDX lg = LibGDX.current;
		if (ba == null || disposed || lg == null || !lg.isRunning() || lg.Input().getInputProcessor() != this)
			return false;
		for (lgButton b : buttons())
			if (actorName.equals(b.getName()) && b.IsInitialized())
				return b.click();
		return false;
	}

	/** Host hook: a touch on the named button of the stage that is LibGDX.current's input processor. */
	public static boolean tapOnScreen(String actorName) {
		LibGDX lg = LibGDX.current;
		Object p = lg == null ? null : lg.Input().getInputProcessor();
		return p instanceof lgStage && ((lgStage) p).tap(actorName);
	}
}
