// Stand-in for the visual Android tool's runtime library: the base of the view wrappers. Position
// and size are read from and written to the view's BALayout.LayoutParams at once.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;
	protected String eventName;

	/** Creates the view; the subs eventName_click and eventName_touch, where they exist, get its events. */
	public void Initialize(final BA ba, String eventName) {
		T view = createView(ba.context);
		view.setId(++lastId);
		setObject(view);
		this.eventName = eventName.toLowerCase(BA.cul);
		final String ev = this.eventName;
		if (ba.subExists(ev + "_click")) {
			view.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					ba.raiseEvent(v, ev + "_click");
				}
			});
		}
		if (ba.subExists(ev + "_touch")) {
			view.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View v, MotionEvent e) {
					// the touch sub gets a finger going down, moving and going up (actions 0, 2, 1) on
					// the view while it is on screen
					if (e.getAction() <= MotionEvent.ACTION_MOVE && v.isAttachedToWindow())
						ba.raiseEvent(v, ev + "_touch", e.getAction(), e.getX(), e.getY());
					return true;
				}
			});
		}
	}

	@SuppressWarnings("unchecked")
	protected T createView(Context context) {
		return (T) new View(context);
	}

	private BALayout.LayoutParams lp() {
		ViewGroup.LayoutParams p = getObject().getLayoutParams();
		if (p instanceof BALayout.LayoutParams)
			return (BALayout.LayoutParams) p;
		BALayout.LayoutParams n = new BALayout.LayoutParams(0, 0, p == null ? 0 : p.width, p == null ? 0 : p.height);
		getObject().setLayoutParams(n);
		return n;
	}

	private boolean placed() {
		return getObject().getLayoutParams() instanceof BALayout.LayoutParams;
	}

	public int getLeft() {
		return placed() ? lp().left : getObject().getLeft();
	}

	public int getTop() {
		return placed() ? lp().top : getObject().getTop();
	}

	public int getWidth() {
		return placed() ? lp().width : getObject().getWidth();
	}

	public int getHeight() {
		return placed() ? lp().height : getObject().getHeight();
	}

	public void setLeft(int left) {
		lp().left = left;
		getObject().requestLayout();
	}

	public void setTop(int top) {
		lp().top = top;
		getObject().requestLayout();
	}

	public void setWidth(int width) {
		lp().width = width;
		getObject().requestLayout();
	}

	public void setHeight(int height) {
		lp().height = height;
		getObject().requestLayout();
	}

	/** Moves the view to its new place and size; it is there when this returns. */
	public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
		// duration is ignored in this stub, so the view jumps to its new place and size at once,
		// unlike the library's SetLayoutAnimated, which animates the change over duration
		// milliseconds.
		BALayout.LayoutParams p = lp();
		p.left = left;
		p.top = top;
		p.width = width;
		p.height = height;
		getObject().requestLayout();
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}

	public Object getTag() {
		return getObject().getTag();
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	public void SetBackgroundImageNew(Bitmap bitmap) {
		getObject().setBackground(new BitmapDrawable(getObject().getResources(), bitmap));
	}

	public void BringToFront() {
		getObject().bringToFront();
	}

	public void RemoveView() {
		ViewGroup parent = (ViewGroup) getObject().getParent();
		if (parent != null)
			parent.removeView(getObject());
	}

	public void Invalidate() {
		getObject().invalidate();
	}
}
