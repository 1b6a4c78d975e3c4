// Stand-in for the visual Android tool's runtime library: files in the assets and the app's folders.
package anywheresoftware.b4a.objects.streams;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

public class File {
	/** The name that stands for the app's assets. */
	public static String getDirAssets() {
		return "AssetsDir";
	}

	public static String getDirInternal() {
		return BA.applicationContext.getFilesDir().toString();
	}

	public static InputStream OpenInput(String dir, String fileName) throws Exception {
		if (dir.equals(getDirAssets()))
			return BA.applicationContext.getAssets().open(fileName);
		return new FileInputStream(new java.io.File(dir, fileName));
	}

	public static boolean Exists(String dir, String fileName) {
		// For the assets name this only looks for a path on disk, so it gives false for assets,
		// unlike the library, which looks in the app's assets.
		return new java.io.File(dir, fileName).exists();
	}

	/** Reads a map of strings written by WriteMap (Java properties text). */
	public static Map ReadMap(String dir, String fileName) throws Exception {
		Properties p = new Properties();
		InputStream in = OpenInput(dir, fileName);
		p.load(in);
		in.close();
		Map m = new Map();
		m.Initialize();
		for (String key : p.stringPropertyNames())
			m.Put(key, p.getProperty(key));
		return m;
	}

	public static void WriteMap(String dir, String fileName, Map map) throws Exception {
		Properties p = new Properties();
		for (java.util.Map.Entry<Object, Object> e : map.getObject().entrySet())
			p.setProperty(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
		OutputStream out = new FileOutputStream(new java.io.File(dir, fileName));
		p.store(out, null);
		out.close();
	}
}
