/*
 * Checks two rules the rounds rest on. Note 58, placed in four ways (loaded or added, on the upper
 * or the lower staff), must carry its black key's pitch class and stand at the height computed for
 * heightOf, on both pianos. The score bands must choose the right star and label images.
 */
package nl.evralin.notelearner;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/** The rules that the rounds rest on: the key of a spelled note, and the score bands. */
public class RulesTest extends AppTestBase {

	static View lastAdded(anywheresoftware.b4a.objects.ActivityWrapper activity) {
		// The view added most recently is the activity's last child.
		return (View) activity.GetView(activity.getNumberOfViews() - 1).getObject();
	}

	/** Places or appends black note 58 (A sharp / B flat) on each staff and checks its key and height. */
	void checkSpelling(int level, int heightOf, boolean small) throws Exception {
		main._intplaylevel = level;
		BA ba = small ? smallpianochal.mostCurrent.activityBA : challenge.mostCurrent.activityBA;
		anywheresoftware.b4a.objects.ActivityWrapper activity = small ? smallpianochal.mostCurrent._activity : challenge.mostCurrent._activity;
		// The upper staff's height comes from _getnoteheight, and the lower staff's from
		// _getnoteheightleft moved down by 30 % of the screen height.
		int upper = (int) mainmodule._getnoteheight(ba, heightOf);
		int lower = (int) mainmodule._getnoteheightleft(ba, heightOf) + Common.PerYToCurrent(30, ba);
		for (int way = 0; way < 4; way++) {
			if (small) {
				if (way == 0) smallpianochal._loadnote(58, 0);
				if (way == 1) smallpianochal._addnote(58);
				if (way == 2) smallpianochal._loadnoteleft(58, 0);
				if (way == 3) smallpianochal._addnoteleft(58);
			} else {
				if (way == 0) challenge._loadnote(58, 0);
				if (way == 1) challenge._addnote(58);
				if (way == 2) challenge._loadnoteleft(58, 0);
				if (way == 3) challenge._addnoteleft(58);
			}
			View v = lastAdded(activity);
			String what = "level " + level + " way " + way;
			// Pitch class 10 is required on both pianos, but only the big piano must also keep the
			// exact note 58.
			assertEquals(what, 10, (Integer) v.getTag() % 12);
			if (!small)
				assertEquals(what, 58, v.getTag());
			assertEquals(what, way < 2 ? upper : lower, top(v));
		}
	}

	@Test
	public void aSharpOrFlatNoteCountsOnItsBlackKeyOnTheBigPiano() throws Exception {
		phone.tap(20, 30);
		phone.waitMs(300);
		checkSpelling(4, 58, false);
		checkSpelling(5, 59, false);
		// On level 1 a white note, 57, keeps its own number.
		main._intplaylevel = 1;
		challenge._addnote(57);
		assertEquals(57, lastAdded(challenge.mostCurrent._activity).getTag());
	}

	@Test
	public void aSharpOrFlatNoteCountsOnItsBlackKeyOnTheSmallPiano() throws Exception {
		statemanager._setsetting(null, "pianosize", "small");
		phone.tap(20, 30);
		phone.waitMs(300);
		checkSpelling(4, 58, true);
		checkSpelling(5, 59, true);
	}

	@Test
	public void scoreBands() throws Exception {
		// Band edges: scores below 25 are gray, 25 to 49 give one star, 50 to 99 two stars, and
		// 100 and up three. 0 and 500 test the two ends.
		int[] scores = {0, 24, 25, 49, 50, 99, 100, 500};
		String[] stars = {"3stargray", "3stargray", "1staryellow", "1staryellow", "2staryellow", "2staryellow", "3staryellow", "3staryellow"};
		String[] labels = {"score", "score", "scorey1", "scorey1", "scorey2", "scorey2", "scorey3", "scorey3"};
		for (int i = 0; i < scores.length; i++) {
			assertEquals(stars[i] + ".png", mainmodule._getstarsimage(null, scores[i]));
			assertEquals(labels[i] + ".png", mainmodule._getscoreimage(null, scores[i]));
		}
	}
}
