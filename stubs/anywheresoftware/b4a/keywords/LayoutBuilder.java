// Stand-in for the visual Android tool's runtime library: the helpers that the generated layout
// scripts (designerscripts/LS_*) call after a layout file is loaded.
package anywheresoftware.b4a.keywords;

import java.util.LinkedHashMap;

import anywheresoftware.b4a.objects.ViewWrapper;

public class LayoutBuilder {
	/** Layout files are designed for an 800 x 480 dip screen. */
	static final double DESIGN_DIAGONAL = Math.sqrt(800 * 800 + 480 * 480);
	private static double scaleRate;
	/** Diagonal in dips of the screen that the layout is being loaded on (set by LoadLayout). */
	public static double screenDiagonal = DESIGN_DIAGONAL;

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** Scales every view's design position and size by how much larger the screen is than the design's. */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		double factor = 1 + scaleRate * (screenDiagonal / DESIGN_DIAGONAL - 1);
		for (ViewWrapperAndAnchor v : views.values()) {
			ViewWrapper<?> w = v.vw;
			w.setLeft((int) (w.getLeft() * factor));
			w.setTop((int) (w.getTop() * factor));
			w.setWidth((int) (w.getWidth() * factor));
			w.setHeight((int) (w.getHeight() * factor));
		}
	}

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}
}
