package nl.evralin.notelearner.designerscripts;

//B4A=true
public class LS_mainscreen
{
	public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale)
	{
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("lbllvl1").vw.setLeft((int)((0.1*width)));
views.get("lbllvl1").vw.setTop((int)((0.14*height)));
views.get("lbllvl1").vw.setHeight((int)((0.33*height)));
// The width copies the height just set, which makes the label square, so this line must come after
// setHeight. With a height of 1080 the side is (int)(356.4) = 356.
views.get("lbllvl1").vw.setWidth(views.get("lbllvl1").vw.getHeight());
views.get("lbllvl2").vw.setLeft((int)((0.3*width)));
views.get("lbllvl2").vw.setTop((int)((0.14*height)));
views.get("lbllvl2").vw.setHeight((int)((0.33*height)));
views.get("lbllvl2").vw.setWidth(views.get("lbllvl2").vw.getHeight());
views.get("lbllvl3").vw.setLeft((int)((0.5*width)));
views.get("lbllvl3").vw.setTop((int)((0.14*height)));
views.get("lbllvl3").vw.setHeight((int)((0.33*height)));
views.get("lbllvl3").vw.setWidth(views.get("lbllvl3").vw.getHeight());
views.get("lbllvl4").vw.setLeft((int)((0.7*width)));
views.get("lbllvl4").vw.setTop((int)((0.14*height)));
views.get("lbllvl4").vw.setHeight((int)((0.33*height)));
views.get("lbllvl4").vw.setWidth(views.get("lbllvl4").vw.getHeight());
// The second row starts at 0.5, just below the first row's bottom at 0.14 + 0.33 = 0.47. Its three
// labels sit between the first row's columns.
views.get("lbllvl5").vw.setLeft((int)((0.2*width)));
views.get("lbllvl5").vw.setTop((int)((0.5*height)));
views.get("lbllvl5").vw.setHeight((int)((0.33*height)));
views.get("lbllvl5").vw.setWidth(views.get("lbllvl5").vw.getHeight());
views.get("lbllvl6").vw.setLeft((int)((0.4*width)));
views.get("lbllvl6").vw.setTop((int)((0.5*height)));
views.get("lbllvl6").vw.setHeight((int)((0.33*height)));
views.get("lbllvl6").vw.setWidth(views.get("lbllvl6").vw.getHeight());
views.get("lbllvl7").vw.setLeft((int)((0.6*width)));
views.get("lbllvl7").vw.setTop((int)((0.5*height)));
views.get("lbllvl7").vw.setWidth((int)((0.33*height)));
views.get("lbllvl7").vw.setHeight(views.get("lbllvl7").vw.getWidth());
views.get("lblsettings").vw.setLeft((int)((0.03*width)));
views.get("lblsettings").vw.setTop((int)((0.85*height)));
views.get("lblsettings").vw.setWidth((int)((0.2*width)));
views.get("lblsettings").vw.setHeight((int)((0.12*height)));
views.get("pnlmainscreen").vw.setLeft((int)((0*width)));
views.get("pnlmainscreen").vw.setTop((int)((0*height)));
views.get("pnlmainscreen").vw.setWidth((int)((1*width)));
views.get("pnlmainscreen").vw.setHeight((int)((1*height)));
// Both the right edge (0.77 + 0.2) and the bottom edge (0.93 + 0.04) land at 0.97, placing this
// label in the lower-right corner.
views.get("lblprivacypolicy").vw.setLeft((int)((0.77*width)));
views.get("lblprivacypolicy").vw.setTop((int)((0.93*height)));
views.get("lblprivacypolicy").vw.setWidth((int)((0.2*width)));
views.get("lblprivacypolicy").vw.setHeight((int)((0.04*height)));
	}
}
