// Stand-in for the visual Android tool's runtime library: the keywords that generated code calls
// (screen units, random numbers, bitmaps, sleeps, message boxes, starting activities).
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.InputStream;
import java.util.Random;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	/** Screen density (pixels per dip), set by BALayout.setDeviceScale. */
	public static float Density = 1f;
	public static final File File = null;
	public static final anywheresoftware.b4a.keywords.DateTime DateTime = null;
	private static final Random random = new Random();

	public static int PerXToCurrent(float percent, BA ba) {
		BALayout vg = ba.currentLayout();
		return (int) (vg.getWidth() * percent / 100);
	}

	public static int PerYToCurrent(float percent, BA ba) {
		BALayout vg = ba.currentLayout();
		return (int) (vg.getHeight() * percent / 100);
	}

	public static int DipToCurrent(int dip) {
		return (int) (dip * Density);
	}

	/** A random integer from min (included) to max (excluded). */
	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static double Power(double base, double exponent) {
		return Math.pow(base, exponent);
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	public static boolean IsNumber(String text) {
		try {
			Double.parseDouble(text.trim());
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	public static void LogImpl(String id, String message, int color) {
		// The id and the colour are ignored here, where the real keyword passes them to the IDE's
		// log.
		Log.i("B4A", message);
	}

	public static List ArrayToList(int[] values) {
		List list = new List();
		list.Initialize();
		for (int v : values)
			list.Add(v);
		return list;
	}

	/** Decodes a bitmap from a folder (or the assets), sampled down to about width x height. */
	public static CanvasWrapper.BitmapWrapper LoadBitmapSample(String dir, String fileName, int width, int height) throws Exception {
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		InputStream in = File.OpenInput(dir, fileName);
		BitmapFactory.decodeStream(in, null, o);
		in.close();
		int sample = 1;
		while (o.outWidth / (sample * 2) >= width && o.outHeight / (sample * 2) >= height)
			sample *= 2;
		o = new BitmapFactory.Options();
		o.inSampleSize = sample;
		in = File.OpenInput(dir, fileName);
		Bitmap b = BitmapFactory.decodeStream(in, null, o);
		in.close();
		if (b == null)
			throw new RuntimeException("Error loading bitmap: " + fileName);
		CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
		bw.setObject(b);
		return bw;
	}

	public static void StartActivity(BA ba, Object activity) {
		Context c = ba.context;
		// Only a Class is accepted here, whereas the real keyword also takes an activity name as a
		// string, or an Intent.
		Intent i = new Intent(c, (Class<?>) activity);
		if (!(c instanceof Activity))
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		c.startActivity(i);
	}

	/** Resumes the sub after ms milliseconds, from the message loop; a paused activity's sub waits for it to come back. */
	public static void Sleep(final BA ba, final BA.ResumableSub rsub, int ms) {
		BA.handler.postDelayed(new Runnable() {
			public void run() {
				ba.resumeWhenActive(rsub);
			}
		}, ms);
	}

	/** Resumes the sub, with the event's arguments, when the event is next raised on ba. */
	public static void WaitFor(String event, BA ba, BA.ResumableSub rsub, Object sender) {
		// The sender is ignored in this stub, so the event from any sender resumes the sub,
		// whereas the real keyword can filter by sender.
		ba.waitFor(event, rsub);
	}

	/** Shows a message box; its button raises msgbox_result with the button's result. */
	public static void MsgboxAsync(CharSequence message, CharSequence title, final BA ba) {
		AlertDialog d = new AlertDialog.Builder(ba.currentActivity()).setTitle(title).setMessage(message).setCancelable(false)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						ba.raiseEvent2(null, true, "msgbox_result", false, which);
					}
				}).create();
		Msgbox.track(d);
		d.show();
	}

	public static class Colors {
		public static final int Black = 0xFF000000;
		public static final int White = 0xFFFFFFFF;
		public static final int Red = 0xFFFF0000;

		public static int RGB(int r, int g, int b) {
			return 0xFF000000 | (r << 16) | (g << 8) | b;
		}

		public static int ARGB(int a, int r, int g, int b) {
			return (a << 24) | (r << 16) | (g << 8) | b;
		}
	}

	public static class Gravity {
		public static final int FILL = android.view.Gravity.FILL;
		public static final int CENTER = android.view.Gravity.CENTER;
		public static final int CENTER_HORIZONTAL = android.view.Gravity.CENTER_HORIZONTAL;
		public static final int CENTER_VERTICAL = android.view.Gravity.CENTER_VERTICAL;
	}

	public static class KeyCodes {
		public static final int KEYCODE_BACK = android.view.KeyEvent.KEYCODE_BACK;
	}

	public static class Bit {
		public static int Or(int a, int b) {
			return a | b;
		}
	}

	public static class Typeface {
		public static android.graphics.Typeface LoadFromAssets(String fileName) {
			return android.graphics.Typeface.createFromAsset(BA.applicationContext.getAssets(), fileName);
		}
	}
}
