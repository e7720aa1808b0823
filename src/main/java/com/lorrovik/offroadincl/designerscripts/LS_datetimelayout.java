/*
 * Applies the shared scale rate of 0.3 and scales every view in the layout, without placing any
 * view individually.
 */
package com.lorrovik.offroadincl.designerscripts;

public class LS_datetimelayout {

	public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues oldLV, java.util.Map designerProperties, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int fwidth, int fheight, float scale) throws Exception{
    // The rate is library-wide state, so it has to be set here before scaleAll reads it.
    anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
    anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
	  
	
	}
}
