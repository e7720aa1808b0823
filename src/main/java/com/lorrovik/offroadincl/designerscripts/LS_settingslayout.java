/*
 * Lays out a settings screen at runtime from the screen width, height and scale: lblcanvas fills
 * the whole screen, clvset is inset by scaled margins, lblback sits at the top left, and
 * lblsettitle is centred horizontally. Each view is fetched by name from the views map.
 */
package com.lorrovik.offroadincl.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_settingslayout {
public static void LS_general(BA ba, View rootView, LayoutValues lv, Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3d);
// All views are scaled first, so the explicit positions and sizes set below replace the scaled
// ones.
LayoutBuilder.scaleAll(views);
//lblcanvas and clvset left/width
{
final anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor vv = views.get("lblcanvas");
vv.vw.setLeft((int)(0d));
double fullWidth = width * 1d;
vv.vw.setWidth((int)(fullWidth - 0d));
vv.vw.setTop((int)(0d));
double fullHeight = height * 1d;
vv.vw.setHeight((int)(fullHeight - 0d));
//same horizontal layout in both orientations
if (BA.ObjectToBoolean(String.valueOf(LayoutBuilder.isPortrait())))
{
final anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor vv0 = views.get("clvset");
double margin = 40d* scale;
vv0.vw.setLeft((int)(margin));
// With width 1080 and scale 2, the margin is 80, so left is 80 and width is 920.
vv0.vw.setWidth((int)(fullWidth - margin - margin));
}
else
{
final anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor vv1 = views.get("clvset");
double margin = 40d* scale;
vv1.vw.setLeft((int)(margin));
vv1.vw.setWidth((int)(fullWidth - margin - margin));
}
}
//clvset top/height
final anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor vv2 = views.get("clvset");
double top = 80d* scale;
vv2.vw.setTop((int)(top));
double bottom = (height * 1d) - (20d* scale);
// With height 1920 and scale 2, top is 160 and the bottom edge is 1880, giving height 1720.
vv2.vw.setHeight((int)(bottom - top));
//lblback
final anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor vv3 = views.get("lblback");
vv3.vw.setHeight((int)(40d* scale));
vv3.vw.setWidth((int)(80d* scale));
vv3.vw.setTop((int)(15d* scale));
vv3.vw.setLeft((int)(10d* scale));
//lblsettitle
final anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor vv4 = views.get("lblsettitle");
vv4.vw.setHeight((int)(40d* scale));
vv4.vw.setTop((int)(15d* scale));
// This uses the title's current width. With width 1080 and a title 400 wide, left is 540 - 200 =
// 340.
double titleLeft = (width * .5d) - (views.get("lblsettitle").vw.getWidth()/2);
vv4.vw.setLeft((int)(titleLeft));
}
}
