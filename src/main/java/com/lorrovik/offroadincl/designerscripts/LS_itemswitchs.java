/*
 * Lays out a 60*scale-tall row, with a description label on the left, a 40*scale square at the
 * right edge and a full-row background label. The square's left is computed first, and the
 * description's width is then derived from it.
 */
package com.lorrovik.offroadincl.designerscripts;

public class LS_itemswitchs {

	public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues oldLV, java.util.Map designerProperties, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int fwidth, int fheight, float scale) throws Exception{
    anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
    anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
 views.get("lblonoff").vw.setWidth((int)((40d)*scale));
 views.get("lblonoff").vw.setHeight((int)((40d)*scale));
 views.get("lbldesc").vw.setHeight((int)((40d)*scale));
 views.get("lbldesc").vw.setTop((int)((30d)*scale-(views.get("lbldesc").vw.getHeight()/2)));
 // Matches lblonoff's centre to lbldesc's centre.
 views.get("lblonoff").vw.setTop((int)(views.get("lbldesc").vw.getTop() + views.get("lbldesc").vw.getHeight()/2 - (views.get("lblonoff").vw.getHeight()/2)));
 views.get("lblonoff").vw.setLeft((int)((1d)*fwidth - (10d)*scale - views.get("lblonoff").vw.getWidth()));
 views.get("lbldesc").vw.setLeft((int)((20d)*scale));
 // With fwidth 400 and scale 1, lblonoff is at 350, so the description spans 20 to 345, leaving a
 // 5*scale gap before the square.
 views.get("lbldesc").vw.setWidth((int)(views.get("lblonoff").vw.getLeft() - (5d)*scale - (20d)*scale));
 views.get("lblbg").vw.setLeft((int)((0)*scale));
 views.get("lblbg").vw.setWidth((int)((1d)*fwidth - (0d)*scale));
 views.get("lblbg").vw.setTop((int)((0)*scale));
 // The background's 60*scale height matches the row's 30*scale midline.
 views.get("lblbg").vw.setHeight((int)((60d)*scale - (0d)*scale));
	
	}
}
