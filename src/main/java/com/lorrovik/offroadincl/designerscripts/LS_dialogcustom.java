/*
 * Builds a vertical column of full-width buttons and two image views below a top label, then puts
 * one or two buttons beside each image. Each view's top is derived from the top and height of the
 * view above it, so the statements must run in this order. A view read here before it is set keeps
 * whatever size and position the preceding scaleAll gave it.
 */
package com.lorrovik.offroadincl.designerscripts;

public class LS_dialogcustom {

	public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues oldLV, java.util.Map designerProperties, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int fwidth, int fheight, float scale) throws Exception{
    anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
    // Every explicit setter below overrides the scaled value of that property, so scaleAll only
    // decides the properties the script never sets.
    anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
 
 // label1's top is never set, so the whole stack hangs from wherever scaling left label1.
 views.get("label1").vw.setHeight((int)((100d)*scale));
 views.get("label1").vw.setLeft((int)((0)*scale));
 views.get("label1").vw.setWidth((int)((1d)*fwidth - (0d)*scale));
 // imageview1 starts right at label1's bottom edge, with no gap.
 views.get("imageview1").vw.setTop((int)(views.get("label1").vw.getTop() + views.get("label1").vw.getHeight()));
 // Centres the image on a point 40*scale left of the form's middle, which leaves room for the
 // buttons to its right; with fwidth 400, scale 1 and an 80-wide image, left = 200 - 40 - 40 =
 // 120.
 views.get("imageview1").vw.setLeft((int)(((0.5)*fwidth- (40d)*scale)-(views.get("imageview1").vw.getWidth()/2)));
 views.get("button1").vw.setLeft((int)((0)*scale));
 views.get("button1").vw.setWidth((int)((1d)*fwidth - (0d)*scale));
 // Buttons and images below are spaced 2*scale apart; only button3 gets a 40*scale gap above it.
 views.get("button1").vw.setTop((int)(views.get("imageview1").vw.getTop() + views.get("imageview1").vw.getHeight()+((2d)*scale)));
 views.get("imageview2").vw.setTop((int)(views.get("button1").vw.getTop() + views.get("button1").vw.getHeight()+((2d)*scale)));
 views.get("imageview2").vw.setLeft((int)(((0.5)*fwidth- (40d)*scale)-(views.get("imageview2").vw.getWidth()/2)));
 views.get("button2").vw.setLeft((int)((0)*scale));
 views.get("button2").vw.setWidth((int)((1d)*fwidth - (0d)*scale));
 views.get("button2").vw.setTop((int)(views.get("imageview2").vw.getTop() + views.get("imageview2").vw.getHeight()+((2d)*scale)));
 views.get("button3").vw.setLeft((int)((0)*scale));
 views.get("button3").vw.setWidth((int)((1d)*fwidth - (0d)*scale));
 views.get("button3").vw.setTop((int)(views.get("button2").vw.getTop() + views.get("button2").vw.getHeight()+((40d)*scale)));
 views.get("button4").vw.setLeft((int)((0)*scale));
 views.get("button4").vw.setWidth((int)((1d)*fwidth - (0d)*scale));
 views.get("button4").vw.setTop((int)(views.get("button3").vw.getTop() + views.get("button3").vw.getHeight()+((2d)*scale)));
 views.get("button5").vw.setLeft((int)((0)*scale));
 views.get("button5").vw.setWidth((int)((1d)*fwidth - (0d)*scale));
 views.get("button5").vw.setTop((int)(views.get("button4").vw.getTop() + views.get("button4").vw.getHeight()+((2d)*scale)));
 // button6 and button7 begin 2*scale right of imageview1, so imageview1's left must already be
 // set; from the example, 120 + 80 + 2 = 202.
 views.get("button6").vw.setLeft((int)(views.get("imageview1").vw.getLeft() + views.get("imageview1").vw.getWidth()+((2d)*scale)));
 // The width runs to 2*scale short of the right edge: 400 - 2 - 202 = 196 with the same numbers.
 views.get("button6").vw.setWidth((int)((1d)*fwidth - (2d)*scale - (views.get("imageview1").vw.getLeft() + views.get("imageview1").vw.getWidth()+((2d)*scale))));
 // Bottom-aligns button6 at 2*scale above the image's vertical middle, using button6's current
 // height.
 views.get("button6").vw.setTop((int)(views.get("imageview1").vw.getTop() + views.get("imageview1").vw.getHeight()/2 - (2d*scale) - views.get("button6").vw.getHeight()));
 views.get("button7").vw.setLeft((int)(views.get("imageview1").vw.getLeft() + views.get("imageview1").vw.getWidth()+((2d)*scale)));
 views.get("button7").vw.setWidth((int)((1d)*fwidth - (2d)*scale - (views.get("imageview1").vw.getLeft() + views.get("imageview1").vw.getWidth()+((2d)*scale))));
 // button7 starts 2*scale below that middle, so the pair is split evenly around the image's centre
 // line.
 views.get("button7").vw.setTop((int)(views.get("imageview1").vw.getTop() + views.get("imageview1").vw.getHeight()/2+((2d)*scale)));
 // Only one button sits beside imageview2, and it takes the lower slot, mirroring button7.
 views.get("button8").vw.setLeft((int)(views.get("imageview2").vw.getLeft() + views.get("imageview2").vw.getWidth()+((2d)*scale)));
 views.get("button8").vw.setWidth((int)((1d)*fwidth - (2d)*scale - (views.get("imageview2").vw.getLeft() + views.get("imageview2").vw.getWidth()+((2d)*scale))));
 views.get("button8").vw.setTop((int)(views.get("imageview2").vw.getTop() + views.get("imageview2").vw.getHeight()/2+((2d)*scale)));
	
	}
}
