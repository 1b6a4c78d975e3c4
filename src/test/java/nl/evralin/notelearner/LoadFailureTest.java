/*
 * Checks that a level whose loading fails, here because the interstitial ad request throws, leaves
 * challenge in front with an alert showing the loading message, and that pressing the alert's
 * button returns to main.
 */
package nl.evralin.notelearner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;

import anywheresoftware.b4a.admobwrapper.AdViewWrapper;

/** Job 10: a level that fails to load (here its ad request throws) shows a message and goes back to main. */
@Config(shadows = LoadFailureTest.FailingAd.class, instrumentedPackages = "anywheresoftware.b4a.admobwrapper")
public class LoadFailureTest extends AppTestBase {

	/**
	 * Replaces InterstitialAdWrapper.LoadAd for this test class so that every call throws.
	 * instrumentedPackages lets Robolectric shadow this class even though it lies outside the
	 * Android framework.
	 */
	@Implements(AdViewWrapper.InterstitialAdWrapper.class)
	public static class FailingAd {
		@Implementation
		public void LoadAd() {
			throw new IllegalStateException("no ad service");
		}
	}

	@Test
	public void aLevelThatFailsToLoadShowsAMessageAndGoesBackToMain() throws Exception {
		phone.tap(20, 30);
		AlertDialog box = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(box.isShowing());
		assertEquals("Something went wrong while loading level.", org.robolectric.Shadows.shadowOf(box).getMessage().toString());
		assertEquals(challenge.class, phone.front().getClass());
		phone.ok();
		assertEquals(main.class, phone.front().getClass());
	}
}
