/*
 * Drives the main screen with taps at screen percentages and checks three things: which level
 * tiles open, which star images the stored high scores choose, and that settings survive a
 * relaunch and pick between the big and small piano. Settings and scores are written straight
 * through statemanager before the taps that read them, so a test can start from any progress
 * without playing rounds.
 */
package nl.evralin.notelearner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;

import org.junit.Test;

/** Jobs 1 to 3: the main screen's tiles, their locks, the settings and the piano they choose. */
public class MainScreenTest extends AppTestBase {

	@Test
	public void aFreshInstallShowsSevenTilesWithOnlyTheFirstOpen() throws Exception {
		String s = screen();
		for (int level = 1; level <= 7; level++) {
			assertTrue(s.contains("|" + level));
			assertTrue("tile " + level + " has its image", tile(level).getBackground() instanceof BitmapDrawable);
		}
		assertTrue(s.contains("|Settings") && s.contains("|Privacy policy"));
		// Tile 2 sits 40 % across, and with no high score stored a tap on it must leave main in
		// front.
		phone.tap(40, 30);
		assertEquals("a locked tile opens nothing", main.class, phone.front().getClass());
		phone.tap(20, 30);
		assertEquals(challenge.class, phone.front().getClass());
		assertEquals(1, main._intplaylevel);
	}

	@Test
	public void tileImagesFollowTheStoredHighScores() throws Exception {
		statemanager._setsetting(null, "Highscore1", "25");
		statemanager._setsetting(null, "Highscore2", "60");
		statemanager._setsetting(null, "Highscore3", "120");
		statemanager._setsetting(null, "Highscore4", "24");
		// The cases trace the thresholds: on level 2, a score of 49 gives yellow1, 99 gives
		// yellow2 and 100 gives yellow3, and 25 is the lowest score with a yellow star. A score of
		// 0 gives allgray on level 1 but inactive on level 5.
		assertEquals("lvl1yellow1.png", mainmodule._getcorrectstarimage(null, 1, 25));
		assertEquals("lvl2yellow2.png", mainmodule._getcorrectstarimage(null, 2, 60));
		assertEquals("lvl3yellow3.png", mainmodule._getcorrectstarimage(null, 3, 120));
		assertEquals("lvl4allgray.png", mainmodule._getcorrectstarimage(null, 4, 24));
		assertEquals("lvl5inactive.png", mainmodule._getcorrectstarimage(null, 5, 0));
		assertEquals("lvl1allgray.png", mainmodule._getcorrectstarimage(null, 1, 0));
		assertEquals("lvl2yellow1.png", mainmodule._getcorrectstarimage(null, 2, 49));
		assertEquals("lvl2yellow2.png", mainmodule._getcorrectstarimage(null, 2, 99));
		assertEquals("lvl2yellow3.png", mainmodule._getcorrectstarimage(null, 2, 100));
		// The tile at 20 % across and 70 % down is level 5, which stays locked. Level 4, at 80 %
		// across, opens because Highscore3 is 120.
		phone.tap(20, 70);
		assertEquals("level 5 stays locked", main.class, phone.front().getClass());
		phone.tap(80, 30);
		assertEquals(challenge.class, phone.front().getClass());
		assertEquals(4, main._intplaylevel);
	}

	@Test
	public void settingsAreSavedSurviveARestartAndChooseThePiano() throws Exception {
		// The settings button at the lower left opens a box that lists the three settings with
		// their defaults: big, color and on.
		phone.tap(10, 90);
		assertTrue(screen().contains("|Piano size|big|Background|color|Helper notes|on"));
		// The three rows at 45, 52 and 59 % down each open a list, and item 1 sets small, bandw
		// and off in turn.
		phone.tap(55, 45);
		phone.pick(1);
		phone.tap(55, 52);
		phone.pick(1);
		phone.tap(55, 59);
		phone.pick(1);
		phone.tap(50, 50);
		assertTrue("a tap inside the box keeps it open", screen().contains("|Piano size"));
		// A tap outside the box, near the top left corner, closes it.
		phone.tap(5, 5);
		assertFalse(screen().contains("|Piano size"));

		// The relaunch clears the app's static state, so the values shown next must come from what
		// the store saved.
		phone.launch();
		phone.tap(10, 90);
		assertTrue(screen().contains("|Piano size|small|Background|bandw|Helper notes|off"));
		phone.tap(5, 5);
		phone.tap(20, 30);
		assertEquals(smallpianochal.class, phone.front().getClass());
		// Back on the piano opens a pause box, and its right button, at 70 % across, returns to
		// main.
		phone.back();
		phone.tap(70, 73);

		phone.tap(10, 90);
		phone.tap(55, 45);
		phone.pick(0);
		phone.tap(5, 5);
		phone.tap(20, 30);
		phone.waitMs(300);
		assertEquals(challenge.class, phone.front().getClass());
		assertFalse("helper notes off", challenge._blnwrong);
	}

	@Test
	public void theSettingsStoreKeepsValuesAcrossAReloadWithItsDefaults() throws Exception {
		// An unknown key reads as empty through _getsetting, while _getsetting2 gives back the
		// default passed to it.
		assertEquals("", statemanager._getsetting(null, "nothing"));
		assertEquals("on", statemanager._getsetting2(null, "nothing", "on"));
		statemanager._setsetting(null, "Highscore3", "42");
		statemanager._savesettings(null);
		// _process_globals reloads the store from what _savesettings wrote. background was never
		// set here, yet it reads color.
		statemanager._process_globals();
		assertEquals("42", statemanager._getsetting(null, "Highscore3"));
		assertEquals("color", statemanager._getsetting(null, "background"));
	}
}
