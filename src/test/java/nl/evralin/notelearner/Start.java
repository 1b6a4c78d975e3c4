/*
 * Keeps a list of Robolectric activity controllers as the phone's back stack. Every step acts on
 * the front activity and ends in settle, which runs the main looper, pushes the activities the app
 * starts and pops the ones that finish. Microphone feeds the app's AudioRecord through
 * ShadowAudioRecord's source provider, which launch installs and close clears after each test. A
 * tone step blocks the test thread until the app's reader thread has used up the samples. launch
 * must run before any other step, because front is null until then.
 */
package nl.evralin.notelearner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.IdentityHashMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAudioRecord;

/**
 * The launcher: plays the phone's part around the app, under Robolectric. It starts main on a
 * landscape phone screen, runs the app's clock, brings each activity that the app starts to the
 * front and goes back when one finishes. Then it performs the steps of -Dsteps, for example
 * "tap 15 25; wait 3000; back; shot", and after each prints the activity in front and its visible
 * labels; with -Drobolectric.graphicsMode=NATIVE it also writes target/screen-N.png.
 * The tests drive the app through the same methods.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class Start {
	/**
	 * Ordered bottom to top, so the last controller is the activity in front.
	 */
	final ArrayList<ActivityController<? extends Activity>> stack = new ArrayList<ActivityController<? extends Activity>>();
	/**
	 * There is one Microphone per test instance, and its recordings outlast the relaunches within
	 * a test.
	 */
	final Microphone microphone = new Microphone();

	@Test
	public void run() throws Exception {
		launch();
		report("start");
		int n = 0;
		// Steps are split on semicolons; blank ones are skipped and only the others are numbered.
		for (String step : System.getProperty("steps", "").split(";")) {
			if (step.trim().isEmpty())
				continue;
			perform(step.trim());
			report(++n + ": " + step.trim());
			// Screens are written only in NATIVE graphics mode.
			if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode")))
				shot("target/screen-" + n + ".png");
		}
	}

	void perform(String step) throws Exception {
		// The first word names the step. A missing number throws ArrayIndexOutOfBoundsException
		// and a malformed one throws NumberFormatException.
		String[] w = step.split("\\s+");
		switch (w[0]) {
			case "tap": tap(Float.parseFloat(w[1]), Float.parseFloat(w[2])); break;
			case "back": back(); break;
			case "wait": waitMs(Long.parseLong(w[1])); break;
			case "grant": grant(); break;
			case "ok": ok(); break;
			case "pick": pick(Integer.parseInt(w[1])); break;
			case "tone": tone(Float.parseFloat(w[1]), Integer.parseInt(w[2])); break;
			// shot needs no action here, because run already writes a screen after every step in
			// NATIVE mode.
			case "shot": break;
			default: throw new IllegalArgumentException("unknown step: " + step);
		}
	}

	/** A new process: the app's static state as the process starts, then main, as from the home screen. */
	void launch() throws Exception {
		// These fields are static and outlive the activities, so without this reset the next main
		// would find the state left by an earlier launch or test.
		for (Class<?> c : new Class<?>[] {main.class, challenge.class, smallpianochal.class}) {
			c.getField("processBA").set(null, null);
			c.getField("previousOne").set(null, null);
		}
		Field run = main.class.getDeclaredField("processGlobalsRun");
		run.setAccessible(true);
		run.set(null, false);
		// Every AudioRecord the app creates reads from its own Microphone source.
		ShadowAudioRecord.setSourceProvider(record -> microphone.sourceFor(record));
		stack.clear();
		stopped.clear();
		// setup takes main through create, start and resume before settle runs its first tasks.
		stack.add(Robolectric.buildActivity(main.class).setup());
		settle();
	}

	@After
	public void close() {
		microphone.close();
		ShadowAudioRecord.clearSource();
	}

	Activity front() {
		return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
	}

	/** Runs what is due now on the main thread, and follows the activities that start and finish. */
	void settle() {
		Looper main = Looper.getMainLooper();
		// Runs up to 50 rounds of 1 ms each. After round 20 it returns at the first round with no
		// start or finish, so activity changes posted within about 20 ms are still followed.
		for (int i = 0; i < 50; i++) {
			shadowOf(main).idleFor(Duration.ofMillis(1));
			boolean changed = false;
			Intent next;
			while ((next = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
				if (next.getComponent() == null)
					continue; // the system's permission dialog: see grant
				// The activity below leaves the front before the new one is set up.
				if (!stack.isEmpty())
					stop(stack.get(stack.size() - 1));
				stack.add(Robolectric.buildActivity(activityClass(next), next).setup());
				changed = true;
			}
			// The loop walks a copy because finished controllers are removed from stack inside it.
			for (ActivityController<? extends Activity> c : new ArrayList<ActivityController<? extends Activity>>(stack)) {
				if (!c.get().isFinishing())
					continue;
				// The activity below comes back only when the one in front finished; a finished
				// activity lower down is simply removed.
				boolean wasTop = c == stack.get(stack.size() - 1);
				stop(c);
				c.destroy();
				stack.remove(c);
				microphone.current = null; // tones go to the recorder that opens next
				if (wasTop && !stack.isEmpty()) {
					// Removing it from stopped lets stop pause and stop it again the next time it
					// leaves the front.
					stopped.remove(stack.get(stack.size() - 1));
					// restart, then resume, brings it back from the stopped state.
					stack.get(stack.size() - 1).restart().resume();
				}
				changed = true;
			}
			if (!changed && i > 20)
				return;
		}
	}

	private final ArrayList<ActivityController<? extends Activity>> stopped = new ArrayList<ActivityController<? extends Activity>>();

	/** An activity leaves the front: paused, then stopped, once. */
	private void stop(ActivityController<? extends Activity> c) {
		// stopped keeps pause and stop from running twice on one controller, for example when a
		// covered activity later finishes.
		if (!stopped.contains(c)) {
			stopped.add(c);
			c.pause().stop();
		}
	}

	@SuppressWarnings("unchecked")
	private static Class<? extends Activity> activityClass(Intent intent) {
		try {
			return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** A finger down and up at x %, y % of the screen. */
	void tap(float xPercent, float yPercent) {
		View root = front().getWindow().getDecorView();
		// Example: with the 800 by 480 screen, tap(20, 30) lands at pixel 160, 144.
		tapPx(root.getWidth() * xPercent / 100, root.getHeight() * yPercent / 100);
	}

	/** A finger down and up at x, y pixels of the screen. */
	void tapPx(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	private long downTime;
	private View downWindow;

	/** A finger goes down (or up, on the window it went down on) at x, y pixels. */
	void touch(int action, float x, float y) {
		long t = SystemClock.uptimeMillis();
		if (action == MotionEvent.ACTION_DOWN) {
			// The up event goes to the window that got the down, with the same down time, even
			// when the down brought another activity to the front.
			downTime = t;
			downWindow = front().getWindow().getDecorView();
		}
		// Each event settles on its own, so whatever the down starts has happened before the up is
		// sent.
		downWindow.dispatchTouchEvent(MotionEvent.obtain(downTime, t, action, x, y, 0));
		settle();
	}

	void back() {
		Activity a = front();
		// Back reaches the activity as a key down and then a key up; finishing is left to the app
		// and to settle.
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		settle();
	}

	/** The app's clock runs ms milliseconds. */
	void waitMs(long ms) {
		// Runs every task due within ms on the main looper, then lets settle follow the starts and
		// finishes.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
		settle();
	}

	/** The person allows the pending permission request; its dialog has the front meanwhile. */
	void grant() {
		ActivityController<? extends Activity> c = stack.get(stack.size() - 1);
		Activity a = c.get();
		// Pausing while the dialog is up and resuming after the result follows the order of calls
		// a phone makes.
		c.pause();
		ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
		shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(r.requestedPermissions);
		// A new int array is all zeros, and 0 is PERMISSION_GRANTED for every permission.
		int[] granted = new int[r.requestedPermissions.length];
		a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, granted);
		c.resume();
		settle();
	}

	/** The person presses the button of the open dialog. */
	void ok() {
		// Presses the positive button of the newest AlertDialog, whichever activity shows it.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		settle();
	}

	/** The person picks item n of the open list. */
	void pick(int n) {
		ListView list = ShadowAlertDialog.getLatestAlertDialog().getListView();
		// The item's view comes from the adapter, and its position also serves as its id.
		list.performItemClick(list.getAdapter().getView(n, null, list), n, n);
		settle();
	}

	/** The microphone hears a sine at hz (silence for 0) for about ms; the app hears it, then its events run. */
	void tone(float hz, int ms) throws InterruptedException {
		microphone.play(hz, ms);
		settle();
	}

	void report(String step) {
		// Prints one line: the step, the front activity's simple name and every shown, non-empty
		// label in tree order.
		StringBuilder s = new StringBuilder(step + " | front: " + (front() == null ? "none" : front().getClass().getSimpleName()));
		if (front() != null)
			labels(front().getWindow().getDecorView(), s);
		System.out.println(s);
	}

	private static void labels(View v, StringBuilder s) {
		// A view that is not shown hides its whole subtree, so nothing under it is reported.
		if (!v.isShown())
			return;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			s.append(" | ").append(((TextView) v).getText());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				labels(((ViewGroup) v).getChildAt(i), s);
	}

	void shot(String file) throws Exception {
		View root = front().getWindow().getDecorView();
		// Draws the whole decor view into an ARGB bitmap and saves it as a PNG. The folder in file
		// must already exist.
		Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(b));
		try (FileOutputStream out = new FileOutputStream(file)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/**
	 * What the microphone hears: 16-bit mono samples at 22050 Hz that a tone step queues for the
	 * newest recording. A read waits for samples; a closed source ends the recording. As on a phone,
	 * a new recording does not end an older one: each goes on until the app stops it.
	 */
	static class Microphone {
		static final int RATE = 22050;
		/**
		 * Keyed by identity, so each AudioRecord gets its own source whatever its equals method
		 * does.
		 */
		private final IdentityHashMap<Object, Source> sources = new IdentityHashMap<Object, Source>();
		/**
		 * The newest recording, which play feeds. settle sets it to null when an activity
		 * finishes, so the next recording to open takes over.
		 */
		private Source current;

		synchronized ShadowAudioRecord.AudioRecordSource sourceFor(Object record) {
			Source s = sources.get(record);
			if (s == null) {
				// A new recording becomes current and wakes any play that is waiting for one.
				sources.put(record, s = current = new Source());
				notifyAll();
			}
			return s;
		}

		/** Queues whole 1024-sample buffers covering ms, and waits until the app has read them all. */
		void play(float hz, int ms) throws InterruptedException {
			// Rounds up to whole 1024-sample buffers: 300 ms is 6615 samples, which becomes 7168,
			// or 7 buffers, while 0 ms gives no samples at all.
			int samples = (RATE * ms / 1000 + 1023) / 1024 * 1024;
			byte[] pcm = new byte[samples * 2];
			for (int i = 0; i < samples; i++) {
				// The amplitude is 12000 out of the 32767 range, and 0 Hz gives silence.
				short v = (short) (hz == 0 ? 0 : 12000 * Math.sin(2 * Math.PI * hz * i / RATE));
				// Little-endian 16-bit, so the low byte comes first.
				pcm[2 * i] = (byte) v;
				pcm[2 * i + 1] = (byte) (v >> 8);
			}
			Source s;
			synchronized (this) {
				// Waits up to 2 s for a recording to open; if none does, the tone is dropped.
				long end = System.currentTimeMillis() + 2000;
				while (current == null && System.currentTimeMillis() < end)
					wait(20); // the app's recorder has not read yet
				s = current;
			}
			if (s != null)
				s.feed(pcm);
		}

		synchronized void close() {
			for (Source s : sources.values())
				s.close();
			current = null;
		}

		static class Source implements ShadowAudioRecord.AudioRecordSource {
			private byte[] data = new byte[0];
			private int pos;
			private boolean closed, waiting;

			/**
			 * New samples replace any unread ones rather than being appended to them.
			 */
			synchronized void feed(byte[] pcm) throws InterruptedException {
				data = pcm;
				pos = 0;
				notifyAll();
				long end = System.currentTimeMillis() + 10000;
				// Returns once the reader has taken every byte and is blocked waiting for more,
				// once the source closes, or after 10 s.
				while (!closed && !(pos == data.length && waiting) && System.currentTimeMillis() < end)
					wait(50);
				// let the reader hand its last pitch to the main thread
				wait(50);
			}

			synchronized void close() {
				closed = true;
				notifyAll();
			}

			@Override
			public synchronized int readInByteArray(byte[] b, int off, int len, boolean blocking) {
				// Even a non-blocking read waits here until samples arrive or the source closes.
				// The waiting flag tells feed that everything has been used up.
				while (!closed && pos == data.length) {
					waiting = true;
					notifyAll();
					try {
						wait();
					} catch (InterruptedException e) {
						// An interrupt ends the recording in the same way a close does.
						return -1;
					}
				}
				waiting = false;
				if (closed)
					return -1;
				// Returns at most what is left of the current buffer, so a read can be shorter
				// than len.
				int n = Math.min(len, data.length - pos);
				System.arraycopy(data, pos, b, off, n);
				pos += n;
				return n;
			}
		}
	}
}
