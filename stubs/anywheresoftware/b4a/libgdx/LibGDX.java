// Stand-in for the B4A libGDX wrapper's LibGDX (outside code; a PLAIN STAND-IN for the GL view and its
// render thread, no renderer is rebuilt): the view is a plain android View; once it is attached to a window
// it raises <event>_Create and <event>_Resize, then, while not paused, a frame every 16 ms on the main
// looper: <event>_Render and the current screen's <screen>_Render(delta), recorded by graphics.Frame.
// Pause/Resume stop and restart the loop; a pause of a finishing activity disposes the app (libGDX's
// dispose: <event>_Dispose and the current screen's _Hide).
package anywheresoftware.b4a.libgdx;

import android.os.SystemClock;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.libgdx.graphics.Frame;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;

public class LibGDX {
	/** Host hook: the last initialized instance. */
	public static LibGDX current;
	public static final int FRAME_MS = 16;

	private BA ba;
	private String eventName;
	private View view;
	private final lgInput input = new lgInput(this);
	private final lgGraphics graphics = new lgGraphics(this);
	private final lgFiles files = new lgFiles();
	lgScreenManager screenManager;
	private boolean created, paused, running, disposed;
	private long lastFrameTime;
	float deltaTime;
	private int reportedWidth = -1, reportedHeight = -1;
	private final Runnable frameRunnable = new Runnable() {
		public void run() {
			frame();
		}
	};
	private final Runnable createRunnable = new Runnable() {
		public void run() {
			create();
		}
	};

	public ConcreteViewWrapper InitializeView(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName;
		view = new View(ba.getContext());
		view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
			public void onViewAttachedToWindow(View v) {
				BA.handler.post(createRunnable);
			}

			public void onViewDetachedFromWindow(View v) {
				stopLoop();
			}
		});
		view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
			public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
				if (created && (r - l != reportedWidth || b - t != reportedHeight))
					BA.handler.post(new Runnable() {
						public void run() {
							if (created && !disposed && (graphics.getWidth() != reportedWidth || graphics.getHeight() != reportedHeight))
								resize();
						}
					});
			}
		});
		current = this;
		ConcreteViewWrapper w = new ConcreteViewWrapper();
		w.setObject(view);
		return w;
	}

	public boolean IsInitialized() {
		return view != null;
	}

	public lgInput Input() {
		return input;
	}

	public lgGraphics Graphics() {
		return graphics;
	}

	public lgFiles Files() {
		return files;
	}

	/** Host hook: the GL view. */
	public View getView() {
		return view;
	}

	/** Host hook: true while frames are being drawn. */
	public boolean isRunning() {
		return running;
	}

	private void raise(String event, Object... params) {
		ba.raiseEvent(this, eventName + event, params);
	}

	private void create() {
		if (paused || disposed || view == null || !view.isAttachedToWindow())
			return;
		if (created) { // attached again
			startLoop();
			return;
		}
		created = true;
		raise("_Create");
		resize();
		startLoop();
	}

	private void resize() {
		reportedWidth = graphics.getWidth();
		reportedHeight = graphics.getHeight();
		raise("_Resize", reportedWidth, reportedHeight);
		if (screenManager != null)
			screenManager.raiseCurrent("_Resize", reportedWidth, reportedHeight);
	}

	private void startLoop() {
		if (running || paused || disposed)
			return;
		running = true;
		lastFrameTime = SystemClock.uptimeMillis();
		input.startSensor();
		BA.handler.removeCallbacks(frameRunnable);
		BA.handler.postDelayed(frameRunnable, FRAME_MS);
	}

	private void stopLoop() {
		running = false;
		BA.handler.removeCallbacks(frameRunnable);
		input.stopSensor();
	}

	private void frame() {
		if (!running)
			return;
		long now = SystemClock.uptimeMillis();
		deltaTime = (now - lastFrameTime) / 1000f;
		lastFrameTime = now;
		Frame.begin();
		boolean ok = false;
		try {
			raise("_Render");
			if (screenManager != null)
				screenManager.raiseCurrent("_Render", deltaTime);
			ok = true;
		} finally {
			if (ok) {
				Frame.publish();
				if (running)
					BA.handler.postDelayed(frameRunnable, FRAME_MS);
			} else
				stopLoop(); // an exception in render ends the render thread, as on a device
		}
	}

	public void Pause() {
		if (paused || view == null)
			return;
		paused = true;
		stopLoop();
		if (!created || disposed)
			return;
		raise("_Pause");
		if (screenManager != null)
			screenManager.raiseCurrent("_Pause");
		if (ba.activity != null && ba.activity.isFinishing()) {
			disposed = true;
			raise("_Dispose");
			if (screenManager != null)
				screenManager.raiseCurrent("_Hide");
		}
	}

	public void Resume() {
		if (!paused || disposed || view == null)
			return;
		paused = false;
		if (!created) {
			BA.handler.post(createRunnable);
			return;
		}
		raise("_Resume");
		if (screenManager != null)
			screenManager.raiseCurrent("_Resume");
		startLoop();
	}
}
