package nl.evralin.notelearner.designerscripts;

//B4A=true
public class LS_settings
{
	public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale)
	{
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("pnlsettings").vw.setLeft((int)((0)));
views.get("pnlsettings").vw.setTop((int)((0)));
views.get("pnlsettings").vw.setWidth((int)((1*width)));
views.get("pnlsettings").vw.setHeight((int)((1*height)));
views.get("pnlinnersettings").vw.setLeft((int)((0.2*width)));
views.get("pnlinnersettings").vw.setTop((int)((0.2*height)));
views.get("pnlinnersettings").vw.setHeight((int)((0.6*height)));
views.get("pnlinnersettings").vw.setWidth((int)((0.6*width)));
// Rows are 0.07 high and stacked without gaps. The tops are 0.22, 0.29 and 0.36, each equal to the
// previous top plus 0.07, so the last row ends at 0.43.
views.get("spnpiano").vw.setLeft((int)((0.25*width)));
views.get("spnpiano").vw.setTop((int)((0.22*height)));
views.get("spnpiano").vw.setWidth((int)((0.25*width)));
views.get("spnpiano").vw.setHeight((int)((0.07*height)));
// Labels span 0.06 to 0.25 across and end exactly where their spinners start, so each label sits
// flush against its spinner. With a width of 800, a label runs from 48 to 200 and is 152 wide.
views.get("lblpianosize").vw.setLeft((int)((0.06*width)));
views.get("lblpianosize").vw.setTop((int)((0.22*height)));
views.get("lblpianosize").vw.setWidth((int)((0.19*width)));
views.get("lblpianosize").vw.setHeight((int)((0.07*height)));
views.get("spnbackground").vw.setLeft((int)((0.25*width)));
views.get("spnbackground").vw.setTop((int)((0.29*height)));
views.get("spnbackground").vw.setWidth((int)((0.25*width)));
views.get("spnbackground").vw.setHeight((int)((0.07*height)));
views.get("lblbackground").vw.setLeft((int)((0.06*width)));
views.get("lblbackground").vw.setTop((int)((0.29*height)));
views.get("lblbackground").vw.setWidth((int)((0.19*width)));
views.get("lblbackground").vw.setHeight((int)((0.07*height)));
views.get("spnhelpernotes").vw.setLeft((int)((0.25*width)));
views.get("spnhelpernotes").vw.setTop((int)((0.36*height)));
views.get("spnhelpernotes").vw.setWidth((int)((0.25*width)));
views.get("spnhelpernotes").vw.setHeight((int)((0.07*height)));
views.get("lblhelpernotes").vw.setLeft((int)((0.06*width)));
views.get("lblhelpernotes").vw.setTop((int)((0.36*height)));
views.get("lblhelpernotes").vw.setWidth((int)((0.19*width)));
views.get("lblhelpernotes").vw.setHeight((int)((0.07*height)));
	}
}
