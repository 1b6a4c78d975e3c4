/*
 * Checks that sound heard by the microphone presses the piano's keys. Start's Microphone turns
 * each tone step into sine samples for the recording the app opens once RECORD_AUDIO is granted,
 * and the step returns only after the app has read them. hz turns a note number into its frequency
 * through functions._createnotelist, so the tone played matches the tag of a falling note. The
 * last test calls _dp_pitchdata directly to check the accepted frequency window and the rule that
 * a key needs three agreeing readings.
 */
package nl.evralin.notelearner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;

/** Job 8: playing by microphone, on both pianos. */
public class MicrophoneTest extends AppTestBase {

	/**
	 * Taps the centre of the icon in window pixels rather than in screen percentages.
	 */
	void tapMicrophone(View icon) {
		int[] at = new int[2];
		icon.getLocationInWindow(at);
		phone.tapPx(at[0] + icon.getWidth() / 2, at[1] + icon.getHeight() / 2);
	}

	static float hz(int note) throws Exception {
		// The list holds boxed Doubles indexed by note number; the casts unbox the value and
		// narrow it to the float that play takes.
		return (float) (double) (Double) functions._createnotelist(null).Get(note);
	}

	@Test
	public void aNotePlayedIntoTheMicrophonePressesItsKey() throws Exception {
		phone.tap(20, 30);
		phone.waitMs(300);
		View icon = challenge.mostCurrent._microphone.getObject();
		tapMicrophone(icon);
		// The first tap only asks for the permission, so listening stays off until the grant and a
		// second tap.
		assertNotNull("RECORD_AUDIO is asked for", shadowOf(phone.front()).getLastRequestedPermission());
		assertFalse(challenge._micon);
		phone.grant();
		tapMicrophone(icon);
		assertTrue(challenge._micon);

		int note = (Integer) leftmost().getTag();
		phone.tone(hz(note), 300);
		assertScore(1, screen());
		assertEquals("pressed by the microphone", note, challenge._lastkeypress);
		// Entry 30 of _keymap holds the pressed key, and that key's place in _noteslist is the
		// note number less 41.
		assertEquals(note - 41, (int) (Integer) challenge.mostCurrent._noteslist.IndexOf(challenge.mostCurrent._keymap.Get(30)));
		assertFalse("with no sound", BigPianoTest.played(note));
		phone.tone(0, 200);
		assertEquals("silence releases it", -1, challenge._lastkeypress);
		assertEquals(-1, challenge.mostCurrent._keymap.GetDefault(30, -1));

		// 60 Hz and 1000 Hz both lie outside the 70 to 880 Hz window tested below, so neither
		// reading scores.
		phone.tone(60, 300);
		phone.tone(1000, 300);
		assertScore(1, screen());

		// A finger on the keys turns listening off, and 2100 ms later it has come back on.
		phone.tap(50, 95);
		assertFalse("a finger mutes listening", challenge._micon);
		phone.waitMs(2100);
		assertTrue("for 2 s", challenge._micon);
		tapMicrophone(icon);
		assertFalse(challenge._micon);
	}

	/** Level 4: sharps, on both staves, played into the microphone. */
	void playSharps(boolean small) throws Exception {
		statemanager._setsetting(null, "pianosize", small ? "small" : "big");
		statemanager._setsetting(null, "Highscore3", "25");
		openLevel(4);
		View icon = (small ? smallpianochal.mostCurrent._microphone : challenge.mostCurrent._microphone).getObject();
		tapMicrophone(icon);
		// Listening stays off after the first tap only while the permission is missing, and in
		// that case granting it then takes a second tap.
		if (!(small ? smallpianochal._micon : challenge._micon)) {
			phone.grant();
			tapMicrophone(icon);
		}
		for (int i = 1; i <= 3; i++) {
			int note = (Integer) leftmost().getTag();
			// On the small piano a note is sent as its pitch class in the octave from 60: note 58,
			// for instance, is played as 70.
			phone.tone(hz(small ? note % 12 + 60 : note), 300);
			assertScore(i, screen());
			phone.tone(0, 200);
		}
	}

	@Test
	public void sharpsPlayedIntoTheMicrophoneOnBothPianos() throws Exception {
		playSharps(false);
		be.tarsos.dsp.AudioDispatcher big = challenge.mostCurrent._dp.getObject();
		phone.back();
		phone.tap(70, 73);
		playSharps(true);
		// The big piano's dispatcher, kept from before the change of activity, has stopped by the
		// time the small piano has scored three notes.
		assertTrue("the big piano's listening stopped", big.isStopped());
	}

	@Test
	public void readingsOutside70To880HzAreIgnoredAndThreeMustAgree() throws Exception {
		phone.tap(20, 30);
		phone.waitMs(300);
		// Listening is switched on by hand and no tone is played, so the readings come only from
		// these direct calls.
		challenge._micon = true;
		challenge._dp_pitchdata(65f);
		challenge._dp_pitchdata(900f);
		// 65 Hz and 900 Hz are dropped, leaving the newest reading slot empty.
		assertEquals("", challenge._lastnotes[0]);
		challenge._dp_pitchdata(441f);
		// _lastnotes[0] holds, as text, an index into _freqmap, and the key at that index is the
		// nearest note: 441 Hz gives 69.
		assertEquals("the nearest note, 440 Hz", 69, (int) (Integer) challenge.mostCurrent._freqmap.GetKeyAt(Integer.parseInt(challenge._lastnotes[0])));
		// 441, 439 and 440 Hz all round to 69, and only the third of them makes _checklastnotes
		// true and presses the key.
		assertFalse(challenge._checklastnotes());
		challenge._dp_pitchdata(439f);
		assertFalse(challenge._checklastnotes());
		challenge._dp_pitchdata(440f);
		assertTrue(challenge._checklastnotes());
		assertEquals(69, challenge._lastkeypress);
		// 466 Hz is one reading of a different note, which is not yet enough, so 69 stays the
		// pressed key.
		challenge._dp_pitchdata(466f);
		assertFalse("a new note needs three readings too", challenge._checklastnotes());
		assertEquals(69, challenge._lastkeypress);
	}
}
