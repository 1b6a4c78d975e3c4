/*
 * Plays rounds on the small piano. Each level is opened after pianosize is set to small and the
 * level before it gets a stored high score of 25. press taps the single key for a note's pitch
 * class, found through _notetorectsmall, and records that class in pressed. The round test uses
 * pressed to find a class whose sound the SoundPool has not loaded yet. The tests cover scoring,
 * speed, loading and playing sounds, game over with its saved high score, the pause box and the
 * layout of the keys.
 */
package nl.evralin.notelearner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import org.junit.Test;

/** Job 5 (with 6, 7 and 9) on the small piano, chosen in the settings and started from main. */
public class SmallPianoTest extends AppTestBase {

	/** Opens the level on the small piano, chosen in the settings. */
	void openSmall(int level) throws Exception {
		statemanager._setsetting(null, "pianosize", "small");
		if (level > 1)
			statemanager._setsetting(null, "Highscore" + (level - 1), "25");
		openLevel(level);
		assertEquals(smallpianochal.class, phone.front().getClass());
	}

	/** The pitch classes pressed so far, whose sounds are loaded. */
	final java.util.Set<Integer> pressed = new java.util.HashSet<Integer>();

	/** Taps the one key of the small piano for the note's pitch class. */
	void press(int note) throws Exception {
		pressed.add(note % 12);
		// Rects 0 to 12 are the white keys and 13 upward the black ones, which is why rect >= 13
		// marks a black key for tapKey.
		int rect = mainmodule._notetorectsmall(null, note % 12 + 48);
		tapKey(smallpianochal.mostCurrent._screenobjects, rect, rect >= 13);
	}

	static boolean played(int note) {
		// Asks the SoundPool shadow whether the sound file for this note, with its path taken from
		// BigPianoTest, has been played.
		return shadowOf(smallpianochal._sp.getObject()).wasPathPlayed(BigPianoTest.soundPath(note));
	}

	@Test
	public void aRoundOnTheSmallPiano() throws Exception {
		openSmall(1);
		// 22 screen objects match the 13 white and 9 black keys listed in
		// keysAndNoteClassesOfTheSmallPiano.
		assertEquals(22, smallpianochal.mostCurrent._screenobjects.getSize());
		assertEquals(20, notes().size());
		assertEquals("every note of the level comes", set(smallpianochal._lvl1arrviol), set(smallpianochal._arrnotesviol));
		assertEquals(set(smallpianochal._lvl1arrbass), set(smallpianochal._arrnotesbass));
		ImageView first = leftmost();
		press((Integer) first.getTag());
		// The hit note leaves the screen, and the count of notes stays at 20.
		assertNull(first.getParent());
		assertEquals(20, notes().size());
		assertScore(1, screen());
		// After one right press _intspeed is 798. A wrong press takes 10 off it, leaving 788, and
		// does not change the score.
		assertEquals(798, smallpianochal._intspeed);
		// Two semitones above the leftmost note is always another pitch class, so this press is
		// wrong.
		int wrong = (Integer) leftmost().getTag() + 2;
		press(wrong);
		assertEquals(788, smallpianochal._intspeed);
		assertScore(1, screen());
		// Loads the sound of the class of the note after the leftmost, then plays the leftmost.
		ImageView now = leftmost(), next = null;
		for (ImageView v : notes())
			if (v != now && (next == null || left(v) < left(next)))
				next = v;
		int c = (Integer) next.getTag() % 12;
		// Pressing class c loads its sound. If the leftmost note was already of class c, this
		// press scores it. Otherwise the next press scores the leftmost note. Either way the note
		// of class c ends up leftmost.
		press(c);
		if ((Integer) leftmost().getTag() % 12 != c)
			press((Integer) leftmost().getTag());
		assertEquals(c, (Integer) leftmost().getTag() % 12);
		// d is the first class after c that has not been pressed yet, so its sound is still
		// unloaded.
		int d = (c + 1) % 12;
		while (pressed.contains(d))
			d = (d + 1) % 12;
		press(d);
		assertFalse("the first press loads the sound", played(d + 48));
		// The shadow reports the load as finished, which fires the app's load listener.
		shadowOf(smallpianochal._sp.getObject()).notifyPathLoaded(BigPianoTest.soundPath(d + 48), true);
		assertTrue("the SPLoaded listener plays it once loaded", played(d + 48));
		press(d);
		assertEquals("and a press plays it after that", 2,
				shadowOf(smallpianochal._sp.getObject()).getPathPlaybacks(BigPianoTest.soundPath(d + 48)).size());

		int before = shadowOf(smallpianochal._sp.getObject()).getPathPlaybacks(BigPianoTest.soundPath(c + 48)).size();
		// With no press for 25 s, the class c note goes unplayed and the round ends.
		phone.waitMs(25000);
		assertTrue(smallpianochal._blngameover);
		assertEquals("the missed note's key is marked and sounds", before + 1,
				shadowOf(smallpianochal._sp.getObject()).getPathPlaybacks(BigPianoTest.soundPath(c + 48)).size());
		// Two notes were scored: the first leftmost note and one press in the class c step, while
		// both d presses were wrong. That 2 becomes Highscore1.
		assertTrue(screen().contains("|2 Notes"));
		assertEquals("2", statemanager._getsetting(null, "Highscore1"));
		// The left button, at 30 % across, starts the round again with a score of 0.
		phone.tap(30, 73);
		phone.waitMs(300);
		assertFalse(smallpianochal._blngameover);
		assertScore(0, screen());

		// Back opens the pause box; its left button resumes the round, and after a second back its
		// right button returns to main.
		phone.back();
		assertTrue(screen().contains("|Resume"));
		phone.tap(30, 73);
		assertFalse(screen().contains("|Resume"));
		phone.back();
		phone.tap(70, 73);
		assertEquals(main.class, phone.front().getClass());
	}

	@Test
	public void everyNoteOfEachLevelCountsOnItsKey() throws Exception {
		// On each of these levels, 24 presses of the leftmost note's key must each add one to the
		// score, on white and black keys alike.
		for (int level : new int[] {1, 4, 5, 7}) {
			openSmall(level);
			for (int i = 1; i <= 24; i++) {
				press((Integer) leftmost().getTag());
				assertScore(i, screen());
			}
			phone.back();
			phone.tap(70, 73);
		}
	}

	@Test
	public void keysAndNoteClassesOfTheSmallPiano() throws Exception {
		openSmall(1);
		// The keys drawn left to right: white A B C D E F G A B C D E (F off screen), black G# A# C# D# F# G# A# C# D#.
		int[] whites = {9, 11, 0, 2, 4, 5, 7, 9, 11, 0, 2, 4};
		int[] blacks = {8, 10, 1, 3, 6, 8, 10, 1, 3};
		for (int pc = 0; pc < 12; pc++) {
			int rect = mainmodule._notetorectsmall(null, pc + 48);
			// A rect below 13 indexes whites; any other rect, less 13, indexes blacks.
			assertEquals("the key drawn for pitch class " + pc, pc, rect < 13 ? whites[rect] : blacks[rect - 13]);
			// A key's place in _noteslist plus 44, taken mod 12, is the pitch class its press
			// counts for.
			assertEquals("a press on it counts for pitch class " + pc, pc, (smallpianochal.mostCurrent._noteslist.IndexOf(rect) + 41 + 3) % 12);
		}
		// 53, which is 5 + 48, gives rect 5, the white key drawn for class 5.
		assertEquals(5, mainmodule._notetorectsmall(null, 53));
		assertEquals(5, mainmodule._notetorectsmall(null, 30));
		// _correctsmall maps some numbers to others (0 to 0, 11 to 6, 5 to 3) and gives 0 for any
		// number it has no entry for; _correctsmallblack does the same for its own inputs.
		assertEquals(0, functions._correctsmall(null, 0));
		assertEquals(6, functions._correctsmall(null, 11));
		assertEquals(3, functions._correctsmall(null, 5));
		assertEquals("unmapped (black) input", 0, functions._correctsmall(null, 1));
		assertEquals("unmapped input", 0, functions._correctsmall(null, 12));
		assertEquals(2, functions._correctsmallblack(null, 1));
		assertEquals(7, functions._correctsmallblack(null, 10));
		assertEquals("unmapped (white) input", 0, functions._correctsmallblack(null, 0));
	}
}
