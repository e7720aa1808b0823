/*
 * Makes the single picker span the full form width and 150*scale high at the top of the row.
 */
package com.lorrovik.offroadincl.designerscripts;

public class LS_itemdatetimepicker {

	public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues oldLV, java.util.Map designerProperties, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int fwidth, int fheight, float scale) throws Exception{
    anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
    anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
 views.get("datetimepicker1").vw.setWidth((int)((1)*fwidth));
 views.get("datetimepicker1").vw.setHeight((int)((150d)*scale));
 views.get("datetimepicker1").vw.setTop((int)((0)*scale));
 // Because the width equals fwidth, centring gives 0; an odd width such as 401 yields 200.5 - 200,
 // which truncates to 0.
 views.get("datetimepicker1").vw.setLeft((int)(((0.5)*fwidth)-(views.get("datetimepicker1").vw.getWidth()/2)));
	
	}
}
