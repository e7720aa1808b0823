// Stand-in for the B4A libGDX wrapper's lgMusic (outside code; a PLAIN STAND-IN for the audio device, no
// sound is made): a player of an asset file that must exist; it prints "music: play <file>" / "music: pause
// <file>" / "music: stop <file>" when its state changes. After dispose it ignores calls, as libGDX's
// AndroidMusic does. Re-initializing makes a new player and leaves the old one as it was.
package anywheresoftware.b4a.libgdx.audio;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.libgdx.lgFileHandle;

import com.badlogic.gdx.utils.GdxRuntimeException;

import java.util.ArrayList;

public class lgMusic extends AbsObjectWrapper<lgMusic.Player> {
	private static final ArrayList<Player> playing = new ArrayList<Player>();

	public static final class Player {
		public final String file;
		private boolean isPlaying, looping, disposed;
		private float volume = 1;

		Player(String file) {
			this.file = file;
		}

		private void state(boolean play, String what) {
			isPlaying = play;
			synchronized (playing) {
				playing.remove(this);
				if (play)
					playing.add(this);
			}
			System.out.println("music: " + what + " " + file);
		}
	}

	/** Host hook: the files of the players that are playing now. */
	public static ArrayList<String> nowPlaying() {
		ArrayList<String> r = new ArrayList<String>();
		synchronized (playing) {
			for (Player p : playing)
				r.add(p.file);
		}
		return r;
	}

	/** Host hook: forgets the players (a new process). */
	public static void reset() {
		synchronized (playing) {
			playing.clear();
		}
	}

	public void Initialize(BA ba, String file, String eventName) {
		if (!new lgFileHandle(file).exists())
			throw new GdxRuntimeException("Error loading audio file: " + file
					+ "\nNote: Internal audio files must be placed in the assets directory.");
		setObject(new Player(file));
	}

	public void Play() {
		Player p = getObject();
		if (!p.disposed && !p.isPlaying)
			p.state(true, "play");
	}

	public void Pause() {
		Player p = getObject();
		if (!p.disposed && p.isPlaying)
			p.state(false, "pause");
	}

	public boolean IsPlaying() {
		Player p = getObject();
		return !p.disposed && p.isPlaying;
	}

	/**
	 * Looping and volume are only stored here. libGDX's Music applies them to its player, but this
	 * stub plays nothing.
	 */
	public void setLooping(boolean looping) {
		Player p = getObject();
		if (!p.disposed)
			p.looping = looping;
	}

	public void setVolume(float volume) {
		Player p = getObject();
		if (!p.disposed)
			p.volume = volume;
	}

	public void dispose() {
		Player p = getObject();
		if (p.isPlaying)
			p.state(false, "stop");
		p.disposed = true;
	}
}
