// Stand-in for the visual Android tool's runtime library: keeps the open message boxes so that an
// activity that pauses can close them.
package anywheresoftware.b4a;

import android.app.Dialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class Msgbox {
	public static boolean isDismissing;
	static final ArrayList<WeakReference<Dialog>> open = new ArrayList<WeakReference<Dialog>>();

	public static void track(Dialog dialog) {
		open.add(new WeakReference<Dialog>(dialog));
	}

	public static void dismiss(boolean onlyShowing) {
		isDismissing = true;
		for (WeakReference<Dialog> w : open) {
			Dialog d = w.get();
			if (d != null && (d.isShowing() || !onlyShowing))
				d.dismiss();
		}
		open.clear();
		isDismissing = false;
	}
}
