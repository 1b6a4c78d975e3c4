// Plain stand-in for the interstitial ad service (not rebuilt): it shows nothing, and raises the ad
// events under its event name so that the app's ad paths run.
package anywheresoftware.b4a.admobwrapper;

import anywheresoftware.b4a.BA;

public class AdViewWrapper {
	public static class InterstitialAdWrapper {
		private BA ba;
		private String eventName;
		private boolean ready;

		/**
		 * adUnitId is ignored in this stub, where the real wrapper loads ads for that unit.
		 */
		public void Initialize(BA ba, String eventName, String adUnitId) {
			this.ba = ba;
			this.eventName = eventName.toLowerCase(BA.cul);
		}

		/** The ad "arrives" on the next pass of the message loop: eventName_receivead. */
		public void LoadAd() {
			// Loading always succeeds here, so a failed-to-receive event is never raised.
			BA.handler.post(new Runnable() {
				public void run() {
					ready = true;
					ba.raiseEvent(InterstitialAdWrapper.this, eventName + "_receivead");
				}
			});
		}

		public boolean getReady() {
			return ready;
		}

		/** Opens and at once closes the ad: eventName_adopened, then eventName_adclosed. */
		public void Show() {
			ready = false;
			ba.raiseEventFromUI(this, eventName + "_adopened");
			ba.raiseEventFromUI(this, eventName + "_adclosed");
		}
	}
}
