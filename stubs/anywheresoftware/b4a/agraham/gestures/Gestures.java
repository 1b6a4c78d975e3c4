// Stand-in for the gestures library of the visual Android tool: raises eventName(view, pointerId,
// action, x, y) for each pointer that goes down or up on the view.
package anywheresoftware.b4a.agraham.gestures;

import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.BA;

public class Gestures {
	public final int ACTION_DOWN = MotionEvent.ACTION_DOWN;
	public final int ACTION_UP = MotionEvent.ACTION_UP;
	public final int ACTION_POINTER_DOWN = MotionEvent.ACTION_POINTER_DOWN;
	public final int ACTION_POINTER_UP = MotionEvent.ACTION_POINTER_UP;

	/** The sub's Boolean result tells whether the event was consumed. */
	public void SetOnTouchListener(final BA ba, View view, String eventName) {
		final String ev = eventName.toLowerCase(BA.cul);
		view.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent e) {
				int action = e.getActionMasked();
				// Moves and all other actions are consumed here without raising an event, unlike
				// the gestures library, which also reports moves.
				if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_UP
						&& action != MotionEvent.ACTION_POINTER_DOWN && action != MotionEvent.ACTION_POINTER_UP)
					return true;
				int i = e.getActionIndex();
				Object r = ba.raiseEvent(v, ev, v, e.getPointerId(i), action, e.getX(i), e.getY(i));
				return Boolean.TRUE.equals(r);
			}
		});
	}
}
