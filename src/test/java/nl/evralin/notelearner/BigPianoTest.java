/*
 * Plays the big-piano round in challenge through the UI. Each test opens a level from main,
 * presses keys by the rectangles challenge keeps in _screenobjects, and checks notes, score,
 * speed, sounds, high scores and ad timing. It reads these through screen text and the static
 * fields of challenge, main and statemanager. A note becomes a rectangle index through
 * mainmodule._notetorect, and a played sound is checked by file path on the shadow of
 * challenge._sp's object. Time passes only through phone.waitMs, so long waits such as 25000 ms
 * let a round run on until it is over.
 */
package nl.evralin.notelearner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import java.io.File;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;

/** Jobs 4, 6, 7, 9 and 10 on the big piano, started from main's level tiles. */
public class BigPianoTest extends AppTestBase {
	/** The file of a note's sound, as F2.mp3, F2sharp.mp3 .. G5sharp.mp3. */
	static String soundPath(int note) {
		// For 60, 60 % 12 is 0, giving "C", then 60 / 12 - 1 = 4 and no sharp: "C4.mp3"; 61 gives
		// "C4sharp.mp3". The test expects the files in the app's cache folder.
		String name = "CCDDEFFGGAAB".charAt(note % 12) + "" + (note / 12 - 1) + ("010100101010".charAt(note % 12) == '1' ? "sharp" : "") + ".mp3";
		return new File(RuntimeEnvironment.getApplication().getCacheDir(), name).getAbsolutePath();
	}

	static boolean played(int note) {
		return shadowOf(challenge._sp.getObject()).wasPathPlayed(soundPath(note));
	}

	/** Notes on the upper staff: they end above 45% of the height. */
	int upperStaff() {
		int n = 0;
		for (ImageView v : notes())
			if (top(v) + 84 < 216)
				n++;
		return n;
	}

	void press(int note) throws Exception {
		int rect = mainmodule._notetorect(null, note);
		// The test treats rectangles from index 24 on as black keys, which changes where tapKey
		// touches.
		tapKey(challenge.mostCurrent._screenobjects, rect, rect >= 24);
	}

	@Test
	public void aRoundScrollsNotesAndTheRightKeyScores() throws Exception {
		// The tap at (20, 30) opens level 1, as the lvl1 and Highscore1 checks show.
		phone.tap(20, 30);
		assertEquals(challenge.class, phone.front().getClass());
		assertEquals("the wait panel shows first", 0, notes().size());
		phone.waitMs(300);
		assertEquals(20, notes().size());
		// Comparing sets means every note of the level appears at least once among the 20 on
		// screen.
		assertEquals("every note of the level comes", set(challenge._lvl1arrviol), set(challenge._arrnotesviol));
		assertEquals(set(challenge._lvl1arrbass), set(challenge._arrnotesbass));
		assertTrue("screen kept on", ShadowPowerManager.getLatestWakeLock().isHeld());
		assertTrue(screen().contains("|Highscore : 0 notes"));
		assertScore(0, screen());
		ImageView first = leftmost();
		int note = (Integer) first.getTag();
		int upperBefore = upperStaff();
		press(note);
		assertNull("the note is gone", first.getParent());
		assertEquals("a new note is appended", 20, notes().size());
		assertScore(1, screen());
		// One correct press leaves the speed at 798.
		assertEquals(798, challenge._intspeed);
		assertTrue("its sound plays", played(note));
		assertEquals("on the same staff", upperBefore, upperStaff());

		int before = left(leftmost());
		// A tap at (50, 50) lands above the keyboard.
		phone.tap(50, 50);
		assertScore(1, screen());
		assertEquals("a touch above the keyboard is ignored", 798, challenge._intspeed);
		phone.waitMs(800);
		assertTrue("the notes scroll left", left(leftmost()) < before);
	}

	@Test
	public void aWrongKeySpeedsUpAndShowsTheHelperNoteUntilReleased() throws Exception {
		phone.tap(20, 30);
		phone.waitMs(300);
		int note = (Integer) leftmost().getTag();
		// A key two steps away, downward above 60 and upward otherwise: 64 becomes 62 and 55
		// becomes 57.
		int wrong = note > 60 ? note - 2 : note + 2;
		int rect = mainmodule._notetorect(null, wrong);
		touchKey(android.view.MotionEvent.ACTION_DOWN, challenge.mostCurrent._screenobjects, rect, rect >= 24);
		assertEquals(790, challenge._intspeed);
		ImageView helper = challenge.mostCurrent._imgwrong.getObject();
		assertTrue(helper.isShown());
		// Above 56 the helper sits at _getnoteheight, otherwise 144 below _getnoteheightleft.
		int expectedTop = wrong > 56 ? (int) mainmodule._getnoteheight(challenge.mostCurrent.activityBA, wrong)
				: (int) mainmodule._getnoteheightleft(challenge.mostCurrent.activityBA, wrong) + 144;
		assertEquals("at the pressed key's height", expectedTop, top(helper));
		touchKey(android.view.MotionEvent.ACTION_UP, challenge.mostCurrent._screenobjects, rect, rect >= 24);
		assertFalse(helper.isShown());
		assertScore(0, screen());
	}

	@Test
	public void withHelperNotesOffNoRedNoteShows() throws Exception {
		// Set in memory without saving, which is enough because challenge reads the same map.
		statemanager._setsetting(null, "helpernotes", "off");
		phone.tap(20, 30);
		phone.waitMs(300);
		int note = (Integer) leftmost().getTag();
		press(note > 60 ? note - 2 : note + 2);
		assertEquals(790, challenge._intspeed);
		assertFalse(challenge._blnwrong);
	}

	@Test
	public void sharpAndFlatNotesCountOnTheirBlackKeys() throws Exception {
		for (int level : new int[] {4, 5, 7}) {
			// A stored score of 25 for the level before is what this test relies on to unlock the
			// level, since _openlevel starts nothing for a locked tile.
			statemanager._setsetting(null, "Highscore" + (level - 1), "25");
			openLevel(level);
			assertEquals(level, main._intplaylevel);
			// Twenty-four correct presses, each raising the score by one.
			for (int i = 1; i <= 24; i++) {
				int t = (Integer) leftmost().getTag();
				press(t);
				assertTrue("level " + level + " note " + t + " press " + i + " " + screen(), screen().contains("|Score : " + i + " Notes"));
			}
			phone.back();
			// After Back, the tap at (70, 73) is Quit and returns to main.
			phone.tap(70, 73);
			assertEquals(main.class, phone.front().getClass());
		}
	}

	@Test
	public void gameOverSavesTheHighScoreOnlyWhenBeatenAndOffersTryAgainAndQuit() throws Exception {
		// With a high score of 1, the single correct press below only ties it.
		statemanager._setsetting(null, "Highscore1", "1");
		phone.tap(20, 30);
		phone.waitMs(300);
		press((Integer) leftmost().getTag());
		ImageView missed = leftmost();
		int missedKey = (Integer) missed.getTag();
		// With no further presses, 25 seconds end the round on the missed note.
		phone.waitMs(25000);
		assertTrue(challenge._blngameover);
		int at = left(leftmost());
		phone.waitMs(2000);
		assertEquals("the notes stopped", at, left(leftmost()));
		assertTrue("the missed key sounds", played(missedKey));
		String s = screen();
		assertTrue(s, s.contains("|1 Notes") && s.contains("|Try again") && s.contains("|Quit"));
		assertEquals("a tie is not a new high score", "1", statemanager._getsetting(null, "Highscore1"));

		// No ad yet in this process, so the first Try again, at (30, 73), shows one and sets
		// _lastad.
		assertEquals(0L, main._lastad);
		phone.tap(30, 73);
		assertTrue("the ad showed first", main._lastad > 0);
		assertFalse(screen().contains("|Try again"));
		phone.waitMs(300);
		assertScore(0, screen());
		assertFalse(challenge._blngameover);
		press((Integer) leftmost().getTag());
		press((Integer) leftmost().getTag());
		// Two correct presses beat the stored 1, so "2" is saved when this round ends.
		phone.waitMs(25000);
		assertEquals("2", statemanager._getsetting(null, "Highscore1"));

		long ad = main._lastad;
		phone.tap(30, 73);
		phone.waitMs(300);
		// A retry within five minutes of the last ad leaves _lastad unchanged.
		assertEquals("no second ad within five minutes", ad, main._lastad);
		assertEquals(20, notes().size());
		phone.waitMs(25000);
		phone.tap(70, 73);
		assertEquals(main.class, phone.front().getClass());
	}

	@Test
	public void backOpensTheQuitPanelOnceResumeGoesOnQuitLeaves() throws Exception {
		phone.tap(20, 30);
		phone.waitMs(300);
		phone.back();
		phone.back();
		String s = screen();
		// The first Back opens the panel and the second does not add another, so "|Resume" occurs
		// once.
		assertEquals(s.indexOf("|Resume"), s.lastIndexOf("|Resume"));
		assertTrue(s.contains("|Quit"));
		phone.tap(50, 40);
		assertTrue("a tap outside its zones keeps the panel", screen().contains("|Resume"));
		// (30, 73) is Resume on this panel, the same spot as Try again on the game-over panel.
		phone.tap(30, 73);
		assertFalse(screen().contains("|Resume"));
		int before = left(leftmost());
		phone.waitMs(1000);
		assertTrue("play goes on", left(leftmost()) < before);
		phone.back();
		phone.tap(70, 73);
		assertEquals(main.class, phone.front().getClass());
		assertFalse("the screen is released on pause", ShadowPowerManager.getLatestWakeLock().isHeld());
	}

	@Test
	public void quittingWhileTheRoundLoadsThenOpeningALevelStartsItsRound() throws Exception {
		// Back and Quit come before the 300 ms load has finished, and the second open must still
		// get a full round with score 0.
		phone.tap(20, 30);
		phone.back();
		phone.tap(70, 73);
		phone.tap(20, 30);
		phone.waitMs(300);
		assertEquals(20, notes().size());
		assertScore(0, screen());
	}

	@Test
	public void aRoundGoesOnAfterItsActivityIsPausedAndResumed() throws Exception {
		phone.tap(20, 30);
		phone.waitMs(300);
		// The top activity on the stack is paused and resumed directly, without leaving it.
		phone.stack.get(phone.stack.size() - 1).pause().resume();
		phone.settle();
		int before = left(leftmost());
		phone.waitMs(1000);
		assertTrue("the notes move on", left(leftmost()) < before);
	}

	@Test
	public void aLevelOutsideOneToSevenGoesBackToMain() throws Exception {
		// An out-of-range level stored in main before challenge starts, as _openlevel would store
		// a valid one.
		main._intplaylevel = 9;
		phone.front().startActivity(new Intent(phone.front(), challenge.class));
		phone.settle();
		phone.waitMs(300);
		assertEquals(main.class, phone.front().getClass());
	}
}
