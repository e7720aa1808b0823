/*
 * Lays out a 60*scale-tall row, with a description label on the left, a 40*scale square label at
 * the right edge and a background label across the full row. Sizes are set before the positions
 * that read them, and lbldesc's width depends on lblopen's final left.
 */
package com.lorrovik.offroadincl.designerscripts;

public class LS_itemabout {

	public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues oldLV, java.util.Map designerProperties, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int fwidth, int fheight, float scale) throws Exception{
    anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
    anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
 views.get("lblopen").vw.setWidth((int)((40d)*scale));
 views.get("lblopen").vw.setHeight((int)((40d)*scale));
 views.get("lbldesc").vw.setHeight((int)((40d)*scale));
 views.get("lbldesc").vw.setTop((int)((30d)*scale-(views.get("lbldesc").vw.getHeight()/2)));
 // Aligns lblopen's centre with lbldesc's centre, so it also lands at 10 when both are 40 high.
 views.get("lblopen").vw.setTop((int)(views.get("lbldesc").vw.getTop() + views.get("lbldesc").vw.getHeight()/2 - (views.get("lblopen").vw.getHeight()/2)));
 views.get("lblopen").vw.setLeft((int)((1d)*fwidth - (10d)*scale - views.get("lblopen").vw.getWidth()));
 views.get("lbldesc").vw.setLeft((int)((20d)*scale));
 // Fills from 20*scale up to 5*scale before lblopen; with fwidth 400 and scale 1, lblopen left =
 // 350 and the width is 350 - 5 - 20 = 325.
 views.get("lbldesc").vw.setWidth((int)(views.get("lblopen").vw.getLeft() - (5d)*scale - (20d)*scale));
 views.get("lblbg").vw.setLeft((int)((0)*scale));
 views.get("lblbg").vw.setWidth((int)((1d)*fwidth - (0d)*scale));
 views.get("lblbg").vw.setTop((int)((0)*scale));
 views.get("lblbg").vw.setHeight((int)((60d)*scale - (0d)*scale));
	
	}
}
