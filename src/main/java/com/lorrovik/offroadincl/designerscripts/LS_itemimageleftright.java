/*
 * Lays out a 130*scale-tall row with a centred title, two 30 by 80 labels just outside the title's
 * ends, an image label inset between them and a 50*scale square centred on that image. The image's
 * bounds come from the side labels, and the square's position comes from the image, so this
 * sequence must be kept.
 */
package com.lorrovik.offroadincl.designerscripts;

public class LS_itemimageleftright {

	public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues oldLV, java.util.Map designerProperties, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int fwidth, int fheight, float scale) throws Exception{
    anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
    anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
 views.get("lbltitle").vw.setHeight((int)((20d)*scale));
 views.get("lbltitle").vw.setWidth((int)((0.7)*fwidth));
 views.get("lbltitle").vw.setTop((int)((10d)*scale));
 // With fwidth 400 and scale 1, the title is 280 wide and centred at left 60.
 views.get("lbltitle").vw.setLeft((int)(((0.5)*fwidth)-(views.get("lbltitle").vw.getWidth()/2)));
 views.get("lblleft").vw.setWidth((int)((30d)*scale));
 views.get("lblleft").vw.setHeight((int)((80d)*scale));
 views.get("lblright").vw.setWidth((int)((30d)*scale));
 views.get("lblright").vw.setHeight((int)((80d)*scale));
 // The side labels start 15*scale under the title's bottom edge, which is at 30, putting them at
 // 45.
 views.get("lblleft").vw.setTop((int)(views.get("lbltitle").vw.getTop() + views.get("lbltitle").vw.getHeight()+((15d)*scale)));
 views.get("lblright").vw.setTop((int)(views.get("lblleft").vw.getTop()));
 // lblleft ends where the title starts (left 30), and lblright begins where the title ends (left
 // 340).
 views.get("lblleft").vw.setLeft((int)(views.get("lbltitle").vw.getLeft() - views.get("lblleft").vw.getWidth()));
 views.get("lblright").vw.setLeft((int)(views.get("lbltitle").vw.getLeft() + views.get("lbltitle").vw.getWidth()));
 views.get("lblimg").vw.setLeft((int)(views.get("lblleft").vw.getLeft() + views.get("lblleft").vw.getWidth()+((10d)*scale)));
 // The image is inset 10*scale from each side label: it starts at 30 + 30 + 10 = 70 and is 330 -
 // 70 = 260 wide in the example.
 views.get("lblimg").vw.setWidth((int)((views.get("lblright").vw.getLeft() - (10d)*scale) - (views.get("lblleft").vw.getLeft() + views.get("lblleft").vw.getWidth()+((10d)*scale))));
 views.get("lblimg").vw.setTop((int)(views.get("lbltitle").vw.getTop() + views.get("lbltitle").vw.getHeight()+((10d)*scale)));
 // Height runs from 10*scale under the title to the arrow bottom; with scale 1 that is 125 - 40 =
 // 85, the 80 arrow height plus the 5 by which lblimg starts above the arrows.
 views.get("lblimg").vw.setHeight((int)((views.get("lblleft").vw.getTop() + views.get("lblleft").vw.getHeight()) - (views.get("lbltitle").vw.getTop() + views.get("lbltitle").vw.getHeight()+((10d)*scale))));
 views.get("lbllock").vw.setHeight((int)((50d)*scale));
 views.get("lbllock").vw.setWidth((int)((50d)*scale));
 // Centres horizontally: 70 + 130 - 25 = 175; the division is integer before the cast.
 views.get("lbllock").vw.setLeft((int)(views.get("lblimg").vw.getLeft() + views.get("lblimg").vw.getWidth()/2 - views.get("lbllock").vw.getWidth()/2));
 // Centres vertically in the 85-high image: 40 + 42 - 25 = 57.
 views.get("lbllock").vw.setTop((int)(views.get("lblimg").vw.getTop() + views.get("lblimg").vw.getHeight()/2 - views.get("lbllock").vw.getHeight()/2));
 views.get("lblbg").vw.setLeft((int)((0)*scale));
 views.get("lblbg").vw.setWidth((int)((1d)*fwidth - (0d)*scale));
 views.get("lblbg").vw.setTop((int)((0)*scale));
 views.get("lblbg").vw.setHeight((int)((130d)*scale - (0d)*scale));
	
	}
}
