// Stand-in for the visual Android tool's runtime library (no registry serves it): the process and
// activity context that raises events on a module's static subs. Written from this project's callers.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
	public static Context applicationContext;
	/** Main-thread handler: timers, sleeps and posted events run on it. */
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static final Locale cul = Locale.US;

	public final Context context;
	/** The activity of an activity BA; null for a process BA. */
	public final Activity activity;
	public final BALayout vg;
	public final SharedProcessBA sharedProcessBA;
	private Exception lastException;

	/** What the process BA of a module and the BAs of its activity instances share. */
	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
		final HashMap<String, Method> subs = new HashMap<String, Method>();
		final HashMap<String, ArrayList<ResumableSub>> waiters = new HashMap<String, ArrayList<ResumableSub>>();
		boolean paused = true;
		/** Subs whose sleep ended while the module was paused, with the BA they sleep on. */
		final ArrayList<Object[]> asleep = new ArrayList<Object[]>();
	}

	public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
		this.context = context;
		this.vg = vg;
		this.activity = context instanceof Activity ? (Activity) context : null;
		applicationContext = context.getApplicationContext();
		sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
	}

	/** Registers every static sub (a method named _name) of the module under its lower-case name. */
	public void loadHtSubs(Class<?> module) {
		for (Method m : module.getDeclaredMethods()) {
			if (m.getName().startsWith("_") && Modifier.isStatic(m.getModifiers())) {
				m.setAccessible(true);
				sharedProcessBA.subs.put(m.getName().substring(1).toLowerCase(cul), m);
			}
		}
	}

	public boolean subExists(String sub) {
		return sharedProcessBA.subs.containsKey(sub.toLowerCase(cul));
	}

	/** The BA of the module's current activity instance, or null. */
	private BA currentActivityBA() {
		return sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
	}

	/** The activity in front for this module: this BA's own, or the current activity BA's. */
	public Activity currentActivity() {
		BA a = activity != null ? this : currentActivityBA();
		return a == null ? null : a.activity;
	}

	public BALayout currentLayout() {
		BA a = vg != null ? this : currentActivityBA();
		return a == null ? null : a.vg;
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	/**
	 * Calls the sub named after the event with the given arguments and returns its result. A paused
	 * module gets only the events that are allowed during a pause. A resumable sub that waits for
	 * the event (WaitFor) is resumed with the arguments.
	 */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing, Object... params) {
		if (sharedProcessBA.paused && !allowDuringPause)
			return null;
		String key = event.toLowerCase(cul);
		ArrayList<ResumableSub> waiting = sharedProcessBA.waiters.remove(key);
		if (waiting != null) {
			for (ResumableSub rs : waiting)
				resumeNow(rs, params);
		}
		Method m = sharedProcessBA.subs.get(key);
		if (m == null) {
			// A missing sub is only logged as a warning here, even when throwErrorIfMissing is
			// true, whereas the real runtime throws an error naming the sub.
			if (throwErrorIfMissing)
				Log.w("B4A", "sub not found: " + key);
			return null;
		}
		try {
			return m.invoke(null, coerce(m.getParameterTypes(), params));
		} catch (InvocationTargetException e) {
			Throwable t = e.getCause();
			throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	private static Object[] coerce(Class<?>[] types, Object[] params) {
		Object[] out = new Object[types.length];
		for (int i = 0; i < types.length; i++) {
			Object v = params != null && i < params.length ? params[i] : null;
			Class<?> t = types[i];
			if (v instanceof Number) {
				Number n = (Number) v;
				if (t == int.class || t == Integer.class) v = n.intValue();
				else if (t == float.class || t == Float.class) v = n.floatValue();
				else if (t == double.class || t == Double.class) v = n.doubleValue();
				else if (t == long.class || t == Long.class) v = n.longValue();
			}
			out[i] = v;
		}
		return out;
	}

	public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent(sender, event, params);
			}
		});
	}

	public void raiseEventFromDifferentThread(final Object sender, Object instance, int index, final String event, final boolean throwErrorIfMissing, final Object[] params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent2(sender, true, event, throwErrorIfMissing, params);
			}
		});
	}

	/** A hook is a sub of that name; it returns true when it handled the call. */
	public boolean runHook(String hook, Object target, Object[] args) {
		if (!subExists(hook))
			return false;
		return Boolean.TRUE.equals(raiseEvent2(target, true, hook, false, args));
	}

	/** A module that comes back goes on with the subs that slept on its current activity. */
	public void setActivityPaused(boolean paused) {
		sharedProcessBA.paused = paused;
		if (paused)
			return;
		BA current = currentActivityBA();
		for (final Object[] a : new ArrayList<Object[]>(sharedProcessBA.asleep)) {
			final BA ba = (BA) a[1];
			if (ba.activity == null || ba == current)
				handler.post(new Runnable() {
					public void run() {
						ba.resumeNow((ResumableSub) a[0], null);
					}
				});
		}
		sharedProcessBA.asleep.clear();
	}

	/**
	 * Resumes the sub now, or, while the module is paused, once it comes back. A sub that slept on
	 * an activity that has finished, or that is no longer its module's current one, ends there.
	 */
	public void resumeWhenActive(ResumableSub rs) {
		if (sharedProcessBA.paused)
			sharedProcessBA.asleep.add(new Object[] {rs, this});
		else if (activity == null || this == currentActivityBA() && !activity.isFinishing())
			resumeNow(rs, null);
	}

	/** No sub of this app starts an activity for a result, so there is nobody to hand it to. */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public void setLastException(Exception e) {
		lastException = e;
		Log.w("B4A", "caught: " + e);
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	/** Resumes the sub when the event is raised on this BA (Common.WaitFor). */
	public void waitFor(String event, ResumableSub rs) {
		String key = event.toLowerCase(cul);
		ArrayList<ResumableSub> list = sharedProcessBA.waiters.get(key);
		if (list == null)
			sharedProcessBA.waiters.put(key, list = new ArrayList<ResumableSub>());
		list.add(rs);
	}

	public void resumeNow(ResumableSub rs, Object[] result) {
		try {
			rs.resume(this, result);
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static void LogInfo(String message) {
		Log.i("B4A", message);
	}

	public static String NumberToString(double value) {
		if (value == Math.rint(value) && !Double.isInfinite(value))
			return Long.toString((long) value);
		return Double.toString(value);
	}

	public static String NumberToString(int value) {
		return Integer.toString(value);
	}

	public static String NumberToString(long value) {
		return Long.toString(value);
	}

	public static String NumberToString(float value) {
		return NumberToString((double) value);
	}

	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
	}

	public static double ObjectToNumber(Object o) {
		if (o instanceof Number)
			return ((Number) o).doubleValue();
		return Double.parseDouble(String.valueOf(o));
	}

	/** The index of the first value equal to the tested one (numbers by value), or -1. */
	public static int switchObjectToInt(Object test, Object... values) {
		for (int i = 0; i < values.length; i++) {
			Object v = values[i];
			if (test instanceof Number && v instanceof Number) {
				if (((Number) test).doubleValue() == ((Number) v).doubleValue())
					return i;
			} else if (test == null ? v == null : test.equals(v)) {
				return i;
			}
		}
		return -1;
	}

	/** A sub that returns at a Sleep or WaitFor and later goes on from the state it recorded. */
	public abstract static class ResumableSub {
		public int state;
		public int catchState;

		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	@Retention(RetentionPolicy.RUNTIME)
	public @interface Version {
		float value();
	}

	@Retention(RetentionPolicy.RUNTIME)
	public @interface ShortName {
		String value();
	}

	@Retention(RetentionPolicy.RUNTIME)
	public @interface Author {
		String value();
	}

	@Retention(RetentionPolicy.RUNTIME)
	public @interface ActivityObject {
	}

	@Retention(RetentionPolicy.RUNTIME)
	public @interface Hide {
	}
}
