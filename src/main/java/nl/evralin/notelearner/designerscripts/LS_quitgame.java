package nl.evralin.notelearner.designerscripts;

//B4A=true
public class LS_quitgame
{
	public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale)
	{
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("pnlquitscreen").vw.setLeft((int)((0)));
views.get("pnlquitscreen").vw.setTop((int)((0)));
views.get("pnlquitscreen").vw.setHeight((int)((height*1)));
views.get("pnlquitscreen").vw.setWidth((int)((width*1)));
views.get("pnlquitgame").vw.setLeft((int)((width*0.2)));
views.get("pnlquitgame").vw.setTop((int)((height*0.2)));
views.get("pnlquitgame").vw.setHeight((int)((height*0.6)));
views.get("pnlquitgame").vw.setWidth((int)((width*0.6)));
// These are the same bounds as label1 in the game-over layout: 0.38 to 0.71 across and 0.47 to
// 0.60 down, inside the inner panel's 0.2 to 0.8 span.
views.get("label1").vw.setLeft((int)((0.38*width)));
views.get("label1").vw.setWidth((int)((0.33*width)));
views.get("label1").vw.setTop((int)((0.47*height)));
views.get("label1").vw.setHeight((int)((0.13*height)));
	}
}
