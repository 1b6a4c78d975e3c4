// Stand-in for the visual Android tool's runtime library: Android's SoundPool.
package anywheresoftware.b4a.audio;

import android.media.AudioAttributes;
import android.media.SoundPool;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

public class SoundPoolWrapper extends AbsObjectWrapper<SoundPool> {
	public void Initialize(int maxStreams) {
		AudioAttributes a = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build();
		setObject(new SoundPool.Builder().setMaxStreams(maxStreams).setAudioAttributes(a).build());
	}

	/** Starts loading a sound file and returns its id; an asset is loaded from a copy in the cache folder. */
	public int Load(String dir, String fileName) throws Exception {
		java.io.File f = new java.io.File(dir, fileName);
		if (dir.equals(File.getDirAssets())) {
			f = new java.io.File(BA.applicationContext.getCacheDir(), fileName);
			if (!f.exists()) {
				InputStream in = File.OpenInput(dir, fileName);
				OutputStream out = new FileOutputStream(f);
				byte[] buf = new byte[8192];
				for (int n; (n = in.read(buf)) > 0;)
					out.write(buf, 0, n);
				out.close();
				in.close();
			}
		}
		return getObject().load(f.getAbsolutePath(), 1);
	}

	public int Play(int soundId, float leftVolume, float rightVolume, int priority, int loop, float rate) {
		return getObject().play(soundId, leftVolume, rightVolume, priority, loop, rate);
	}
}
