/*
 * Lays out a 90*scale-tall row: a title, a minus and a plus square directly outside the title's
 * left and right ends, a value label spanning between them, and a square at the right edge. Each
 * position is derived from views placed earlier, so the order of statements matters.
 */
package com.lorrovik.offroadincl.designerscripts;

public class LS_itemangles {

	public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues oldLV, java.util.Map designerProperties, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int fwidth, int fheight, float scale) throws Exception{
    anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
    anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
 views.get("lbltitle").vw.setHeight((int)((20d)*scale));
 views.get("lbltitle").vw.setWidth((int)((0.4)*fwidth));
 views.get("lbltitle").vw.setTop((int)((10d)*scale));
 // The 60*scale left margin leaves space for the 40-wide lblless to its left; with scale 1,
 // lblless left = 60 - 40 = 20.
 views.get("lbltitle").vw.setLeft((int)((60d)*scale));
 views.get("lblless").vw.setWidth((int)((40d)*scale));
 views.get("lblless").vw.setHeight((int)((40d)*scale));
 views.get("lblplus").vw.setWidth((int)((40d)*scale));
 views.get("lblplus").vw.setHeight((int)((40d)*scale));
 views.get("lblonoff").vw.setWidth((int)((40d)*scale));
 views.get("lblonoff").vw.setHeight((int)((40d)*scale));
 // With scale 1, the title ends at 30, so all three squares start at 35.
 views.get("lblless").vw.setTop((int)(views.get("lbltitle").vw.getTop() + views.get("lbltitle").vw.getHeight()+((5d)*scale)));
 views.get("lblplus").vw.setTop((int)(views.get("lblless").vw.getTop()));
 views.get("lblonoff").vw.setTop((int)(views.get("lblplus").vw.getTop()));
 views.get("lblless").vw.setLeft((int)(views.get("lbltitle").vw.getLeft() - views.get("lblless").vw.getWidth()));
 // lblplus begins exactly at the title's right edge; with fwidth 400 the title is 160 wide,
 // putting lblplus at 220.
 views.get("lblplus").vw.setLeft((int)(views.get("lbltitle").vw.getLeft() + views.get("lbltitle").vw.getWidth()));
 views.get("lbldesc").vw.setLeft((int)(views.get("lblless").vw.getLeft() + views.get("lblless").vw.getWidth()));
 // The width is the gap between lblless's right edge and lblplus's left edge, which equals the
 // title width: 220 - 60 = 160 in the example.
 views.get("lbldesc").vw.setWidth((int)(views.get("lblplus").vw.getLeft() - (views.get("lblless").vw.getLeft() + views.get("lblless").vw.getWidth())));
 views.get("lbldesc").vw.setTop((int)(views.get("lbltitle").vw.getTop() + views.get("lbltitle").vw.getHeight()));
 // Runs from the title's bottom (30) to the squares' bottom (75), giving 45 at scale 1, so the
 // label also covers the 5*scale gap above the squares.
 views.get("lbldesc").vw.setHeight((int)((views.get("lblless").vw.getTop() + views.get("lblless").vw.getHeight()) - (views.get("lbltitle").vw.getTop() + views.get("lbltitle").vw.getHeight())));
 views.get("lblonoff").vw.setLeft((int)((1d)*fwidth - (10d)*scale - views.get("lblonoff").vw.getWidth()));
 views.get("lblbg").vw.setLeft((int)((0)*scale));
 views.get("lblbg").vw.setWidth((int)((1d)*fwidth - (0d)*scale));
 views.get("lblbg").vw.setTop((int)((0)*scale));
 views.get("lblbg").vw.setHeight((int)((90d)*scale - (0d)*scale));
	
	}
}
