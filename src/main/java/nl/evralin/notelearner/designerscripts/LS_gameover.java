/*
 * Places a game-over layout: a full-size panel, an inner panel inset by 0.2 on each side, a result
 * label with a star image under it, and one more label, each sized as a fraction of the width and
 * height passed in.
 */
package nl.evralin.notelearner.designerscripts;

//B4A=true
public class LS_gameover
{
	public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale)
	{
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// scaleAll runs before the placements below, so the explicit bounds replace its result for these
// views. A name missing from views makes get return null and the call throw.
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("pnlfullscreen").vw.setLeft((int)(0));
views.get("pnlfullscreen").vw.setTop((int)(0));
views.get("pnlfullscreen").vw.setHeight((int)((height*1)));
views.get("pnlfullscreen").vw.setWidth((int)((width*1)));
views.get("pnlgameover").vw.setLeft((int)((width*0.2)));
views.get("pnlgameover").vw.setTop((int)((height*0.2)));
views.get("pnlgameover").vw.setHeight((int)((height*0.6)));
views.get("pnlgameover").vw.setWidth((int)((width*0.6)));
views.get("lblresult").vw.setLeft((int)((width*0.35)));
views.get("lblresult").vw.setTop((int)((0.28*height)));
views.get("lblresult").vw.setWidth((int)((width*0.2)));
views.get("lblresult").vw.setHeight((int)((0.08*height)));
// The image top of 0.36 equals the result label's top of 0.28 plus its height of 0.08, so the two
// stack with no gap.
views.get("imgstars").vw.setLeft((int)((width*0.35)));
views.get("imgstars").vw.setTop((int)((0.36*height)));
views.get("imgstars").vw.setWidth((int)((0.15*width)));
views.get("imgstars").vw.setHeight((int)((0.05*height)));
views.get("label1").vw.setLeft((int)((0.38*width)));
views.get("label1").vw.setWidth((int)((0.33*width)));
views.get("label1").vw.setTop((int)((0.47*height)));
views.get("label1").vw.setHeight((int)((0.13*height)));
	}
}
