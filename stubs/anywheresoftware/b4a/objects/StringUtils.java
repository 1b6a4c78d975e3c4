// Stand-in for the visual Android tool's runtime library: text measuring.
package anywheresoftware.b4a.objects;

import android.text.StaticLayout;
import android.widget.TextView;

public class StringUtils {
	/** The height in pixels of the text wrapped to the label's width: its lines at the font's line spacing. */
	public int MeasureMultilineTextHeight(TextView label, CharSequence text) {
		int width = label.getLayoutParams() != null ? label.getLayoutParams().width : label.getWidth();
		width = Math.max(1, width - label.getPaddingLeft() - label.getPaddingRight());
		int lines = StaticLayout.Builder.obtain(text, 0, text.length(), label.getPaint(), width).build().getLineCount();
		return (int) Math.ceil(lines * label.getPaint().getFontSpacing());
	}
}
