// Stand-in for the B4A runtime's MediaPlayer (outside code), written from its callers: a wrapper over
// android.media.MediaPlayer that loads a file from the assets or a folder and plays it.
package anywheresoftware.b4a.objects;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.io.File;
import java.io.IOException;

public class MediaPlayerWrapper extends AbsObjectWrapper<MediaPlayer> {
	/** Creates the player; the end of a (not looping) playback raises "<eventName>_Complete". */
	public void Initialize2(final BA ba, String eventName) {
		final String event = eventName + "_Complete";
		MediaPlayer mp = new MediaPlayer();
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer m) {
				ba.raiseEvent(MediaPlayerWrapper.this, event);
			}
		});
		setObject(mp);
	}

	/** Loads and prepares the file: dir "AssetsDir" means the app's assets, else a folder. */
	public void Load(String dir, String fileName) throws IOException {
		MediaPlayer mp = getObject();
		mp.reset();
		if ("AssetsDir".equals(dir)) {
			AssetFileDescriptor fd = BA.applicationContext.getAssets().openFd(fileName);
			try {
				mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			} finally {
				fd.close();
			}
		} else {
			mp.setDataSource(new File(dir, fileName).getAbsolutePath());
		}
		mp.prepare();
	}

	public void Play() {
		getObject().start();
	}

	public void Pause() {
		getObject().pause();
	}

	public void Stop() {
		getObject().stop();
	}

	public boolean IsPlaying() {
		return getObject().isPlaying();
	}

	public void setLooping(boolean value) {
		getObject().setLooping(value);
	}

	public void Release() {
		getObject().release();
	}
}
