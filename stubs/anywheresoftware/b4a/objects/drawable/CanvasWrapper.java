// Stand-in for the visual Android tool's runtime library: drawing on a view. The drawing lands on
// a bitmap that backs the view's background, the same bitmap for the same view, so drawings add up.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import java.io.InputStream;
import java.util.WeakHashMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class CanvasWrapper {
	private static final WeakHashMap<View, Bitmap> backing = new WeakHashMap<View, Bitmap>();
	private Canvas canvas;
	private View target;

	public void Initialize(View view) {
		Bitmap b = backing.get(view);
		int w = Math.max(1, view.getWidth()), h = Math.max(1, view.getHeight());
		// A new bitmap here starts blank and replaces the view's background, unlike B4A, which
		// draws the view's existing background onto the canvas when it initialises.
		if (b == null || b.getWidth() != w || b.getHeight() != h) {
			b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			backing.put(view, b);
			view.setBackground(new BitmapDrawable(view.getResources(), b));
		}
		target = view;
		canvas = new Canvas(b);
	}

	private static Paint paint(int color, boolean filled, float strokeWidth) {
		Paint p = new Paint();
		p.setColor(color);
		p.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
		p.setStrokeWidth(strokeWidth);
		return p;
	}

	public void DrawLine(float x1, float y1, float x2, float y2, int color, float strokeWidth) {
		canvas.drawLine(x1, y1, x2, y2, paint(color, false, strokeWidth));
		// Every draw refreshes the view here, unlike B4A, where the caller must call the view's
		// Invalidate.
		target.invalidate();
	}

	public void DrawRect(Rect rect, int color, boolean filled, float strokeWidth) {
		canvas.drawRect(rect, paint(color, filled, strokeWidth));
		target.invalidate();
	}

	public void DrawCircle(float x, float y, float radius, int color, boolean filled, float strokeWidth) {
		canvas.drawCircle(x, y, radius, paint(color, filled, strokeWidth));
		target.invalidate();
	}

	/** Draws the bitmap (or its src part, when given) stretched over dest. */
	public void DrawBitmap(Bitmap bitmap, Rect src, Rect dest) {
		canvas.drawBitmap(bitmap, src, dest, null);
		target.invalidate();
	}

	public static class RectWrapper extends AbsObjectWrapper<Rect> {
		public void Initialize(int left, int top, int right, int bottom) {
			setObject(new Rect(left, top, right, bottom));
		}

		public int getLeft() {
			return getObject().left;
		}

		public int getTop() {
			return getObject().top;
		}

		public int getRight() {
			return getObject().right;
		}

		public int getBottom() {
			return getObject().bottom;
		}
	}

	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
		public void Initialize(String dir, String fileName) throws Exception {
			InputStream in = File.OpenInput(dir, fileName);
			Bitmap b = BitmapFactory.decodeStream(in);
			in.close();
			if (b == null)
				throw new RuntimeException("Error loading bitmap: " + fileName);
			setObject(b);
		}
	}
}
