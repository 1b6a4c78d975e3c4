// Stand-in for the visual Android tool's runtime library: the starter-service hand-off of an
// activity's creation.
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		/**
		 * Tells the activity whether to go on with its creation now. This app's starter service has
		 * no work that an activity waits for, so it always may.
		 */
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable whenReady, boolean isService) {
			return true;
		}
	}
}
