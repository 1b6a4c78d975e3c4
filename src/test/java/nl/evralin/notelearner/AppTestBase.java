/*
 * Base for tests that launch the app through Start before each test and close it afterwards, on a
 * landscape 800 by 480 dp screen at mdpi, where one dp is one pixel. Helpers read the front
 * activity: screen gives its visible text, tile and notes find main's tiles and the round's note
 * heads, and tapKey presses a piano key by its drawn rectangle. Positions come from the
 * BALayout.LayoutParams left and top values.
 */
package nl.evralin.notelearner;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import anywheresoftware.b4a.objects.collections.List;

/** Starts the app as a person does, on the launcher's phone, and reads what the screen shows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public abstract class AppTestBase {
	protected final Start phone = new Start();

	@Before
	public void startApp() throws Exception {
		phone.launch();
	}

	@After
	public void stopApp() {
		phone.close();
	}

	protected String screen() {
		// Visible texts in view-tree order, each preceded by '|', such as "|Score : 0 Notes|Quit".
		StringBuilder s = new StringBuilder();
		collect(phone.front().getWindow().getDecorView(), s);
		return s.toString();
	}

	private static void collect(View v, StringBuilder s) {
		// A hidden view hides its whole subtree, so closed panels add no text.
		if (!v.isShown())
			return;
		if (v instanceof TextView)
			s.append('|').append(((TextView) v).getText());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collect(((ViewGroup) v).getChildAt(i), s);
	}

	static View tile(int level) throws Exception {
		// Reads the field from main.mostCurrent, so main must be the current instance.
		return ((anywheresoftware.b4a.objects.LabelWrapper) main.class.getField("_lbllvl" + level).get(main.mostCurrent)).getObject();
	}

	/** Taps the level's tile on main; the round then has its notes. */
	protected void openLevel(int level) throws Exception {
		View t = tile(level);
		int[] at = new int[2];
		t.getLocationInWindow(at);
		// Taps the centre of the tile in window pixels.
		phone.tapPx(at[0] + t.getWidth() / 2, at[1] + t.getHeight() / 2);
		phone.waitMs(300);
	}

	/** The note heads on screen: image views whose tag is a number. */
	protected ArrayList<ImageView> notes() {
		ArrayList<ImageView> notes = new ArrayList<ImageView>();
		ViewGroup g = (ViewGroup) phone.front().findViewById(android.R.id.content);
		// Only direct children of the content's first child count, so note heads nested inside a
		// panel are not found.
		g = (ViewGroup) g.getChildAt(0);
		for (int i = 0; i < g.getChildCount(); i++)
			if (g.getChildAt(i) instanceof ImageView && g.getChildAt(i).getTag() instanceof Integer)
				notes.add((ImageView) g.getChildAt(i));
		return notes;
	}

	protected ImageView leftmost() {
		ImageView best = null;
		// The smallest left wins; on a tie the view found first stays.
		for (ImageView v : notes())
			if (best == null || left(v) < left(best))
				best = v;
		return best;
	}

	protected static int left(View v) {
		return ((anywheresoftware.b4a.BALayout.LayoutParams) v.getLayoutParams()).left;
	}

	protected static int top(View v) {
		return ((anywheresoftware.b4a.BALayout.LayoutParams) v.getLayoutParams()).top;
	}

	/** Taps the key drawn as rect number index: in the middle of its part on screen, low on a white key, high on a black one. */
	protected void tapKey(List rects, int index, boolean black) {
		touchKey(android.view.MotionEvent.ACTION_DOWN, rects, index, black);
		touchKey(android.view.MotionEvent.ACTION_UP, rects, index, black);
	}

	protected void touchKey(int action, List rects, int index, boolean black) {
		Rect r = (Rect) rects.Get(index);
		int width = phone.front().getWindow().getDecorView().getWidth();
		// x is the middle of the key's visible part: with left -20, right 40 and width 800 it is
		// (0 + 40) / 2 = 20. y is 10 px below the top of a black key or 5 px above the bottom of a
		// white one.
		phone.touch(action, (Math.max(r.left, 0) + Math.min(r.right, width)) / 2f, black ? r.top + 10 : r.bottom - 5);
	}

	/** The different notes of a pool or of a round's notes. */
	protected static java.util.Set<Integer> set(int[] notes) {
		// A TreeSet drops duplicates and order, so comparisons check which notes occur, not how
		// often.
		java.util.Set<Integer> s = new java.util.TreeSet<Integer>();
		for (int n : notes)
			s.add(n);
		return s;
	}

	protected static void assertScore(int n, String screen) {
		// The text must match exactly, including the leading '|' from screen, as in "|Score : 3
		// Notes".
		assertEquals(true, screen.contains("|Score : " + n + " Notes"));
	}
}
