package com.lorrovik.offroadincl;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.libgdx.LibGDX;
import anywheresoftware.b4a.libgdx.audio.lgMusic;
import anywheresoftware.b4a.libgdx.graphics.lgBitmapFont;
import anywheresoftware.b4a.libgdx.graphics.lgTexture;
import anywheresoftware.b4a.libgdx.graphics.lgTextureAtlas;
import anywheresoftware.b4a.libgdx.graphics.lgTextureRegion;
import anywheresoftware.b4a.libgdx.scene2d.lgButton;
import anywheresoftware.b4a.libgdx.scene2d.lgLabel;
import anywheresoftware.b4a.libgdx.scene2d.lgNinePatchDrawable;
import anywheresoftware.b4a.libgdx.scene2d.lgStage;
import anywheresoftware.b4a.libgdx.scene2d.lgTable;
import anywheresoftware.b4a.libgdx.scene2d.lgTextButton;
import anywheresoftware.b4a.libgdx.utils.lgAssetManager;
import anywheresoftware.b4a.libgdx.utils.lgFontGenerator;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import com.badlogic.gdx.graphics.Color;

public class main extends Activity implements B4AActivity{
	public static BA processBA;
	public static main mostCurrent;
	BA activityBA;
	public LibGDX libGDX_1 = null;
	public Color color_1 = null;
	public lgBitmapFont bold_1 = null;
	public lgBitmapFont bold_2 = null;
	public lgFontGenerator fontGenerator = null;
	public lgTexture tex = null;
	public lgTextureRegion b = null;
	public lgTexture tex2 = null;
	public lgTexture tex3 = null;
	public lgTexture backgroundTex = null;
	public lgTextureAtlas[] atlases = null;
	public lgStage _stage = null;
	public lgTable _table = null;
	public lgButton[] _buttons = null;
	public lgLabel[] _label = null;
	public lgButton.lgButtonStyle ls = null;
	public lgButton.lgButtonStyle _buttonstyle = null;
	public lgAssetManager lgAsset = null;
	public lgMusic aMusic = null;
	public static int theme;
	public static int car;
	public static boolean downPressed = false;
	public static boolean b1 = false;
	public static boolean readyC = false;
	public static boolean b2 = false;
	public static int max_buffer;
	public static float half_tx = 0;
	public starter _starter = null;
	public commoncode _commoncode = null;

/**
 * Builds the stage for the current theme and car: textures, fonts, button styles, a four-button
 * table, and the checked state carried over in b1 and readyC. b2 ends true when a vertical texture
 * was picked, false when max_buffer fits none. Always returns an empty string.
 */
public static String setupScreen() throws Exception{
b2 = true;
// Themes 0 and 2 choose a vertical texture by max_buffer, theme 1 uses a background texture only,
// and any other theme skips straight to music and stage setup.
if (theme==0) { 
if (max_buffer>=8192) { 
// Values above 8192 are clamped so half_tx below is computed as if the size were exactly 8192.
max_buffer = (int) (8192);
mostCurrent.tex = (lgTexture)(mostCurrent.lgAsset.Get("vertical3.png"));
 }
else if (max_buffer==4096) { 
mostCurrent.tex = (lgTexture)(mostCurrent.lgAsset.Get("midvertical.png"));
// A failure to send the event is logged and swallowed, so screen setup continues.
try { 
if (mostCurrent._starter._eventhandler.IsInitialized()) { 
mostCurrent._starter._eventhandler.SendEvent("midVertical",Common.createMap(new Object[]{((Object)("MaxTexSize")),((Object)(max_buffer))}));};
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("2655377",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
 }
else {
 // no vertical texture for this maximum texture size
b2 = false;
try { 
if (mostCurrent._starter._eventhandler.IsInitialized()) { 
mostCurrent._starter._eventhandler.SendEvent("NoVertical",Common.createMap(new Object[]{((Object)("MaxTexSize")),((Object)(max_buffer))}));};
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("2655386",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
 };
// Uses max_buffer after the clamp, so 8192 or more gives 4096 and 4096 gives 2048.
half_tx = (float) (max_buffer/(double)2);
if (b2) { 
 // 768 pixels high band around the vertical middle of the texture
mostCurrent.b.InitializeWithTexture3(mostCurrent.tex,(int) (0),(int) ((mostCurrent.tex.getHeight()/(double)2-384)),mostCurrent.tex.getWidth(),(int) (768));
 };
// The 150 size font is used for the text button style and the 50 size font for button labels.
mostCurrent.bold_1 = mostCurrent.fontGenerator.CreateFont2(mostCurrent.libGDX_1.Files().internal("roboto-bold.ttf"),(int) (150),"abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890\u00b0,.%");
mostCurrent.bold_1.setColor(mostCurrent.bold_1.getColor().setRGBA((float) (0.98),(float) (0.98),(float) (0.98),(float) (1.0)));
mostCurrent.bold_1.SetTextureFilter(mostCurrent.bold_1.FILTER_Linear,mostCurrent.bold_1.FILTER_Linear);
mostCurrent.bold_2.Initialize();
mostCurrent.bold_2 = mostCurrent.fontGenerator.CreateFont2(mostCurrent.libGDX_1.Files().internal("roboto-bold.ttf"),(int) (50),"abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890\u00b0,.%");
mostCurrent.bold_2.setColor(mostCurrent.bold_1.getColor().setRGBA((float) (0.98),(float) (0.98),(float) (0.98),(float) (1.0)));
mostCurrent.bold_2.SetTextureFilter(mostCurrent.bold_1.FILTER_Linear,mostCurrent.bold_1.FILTER_Linear);
 }else if(theme==1) { 
mostCurrent.backgroundTex = (lgTexture)(mostCurrent.lgAsset.Get("backgroundtheme1.png"));
mostCurrent.bold_1 = mostCurrent.fontGenerator.CreateFont2(mostCurrent.libGDX_1.Files().internal("roboto-bold.ttf"),(int) (150),"abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890\u00b0,.%");
mostCurrent.bold_1.setColor(mostCurrent.bold_1.getColor().setRGBA((float) (0.98),(float) (0.98),(float) (0.98),(float) (1.0)));
mostCurrent.bold_1.SetTextureFilter(mostCurrent.bold_1.FILTER_Linear,mostCurrent.bold_1.FILTER_Linear);
mostCurrent.bold_2.Initialize();
mostCurrent.bold_2 = mostCurrent.fontGenerator.CreateFont2(mostCurrent.libGDX_1.Files().internal("roboto-bold.ttf"),(int) (50),"abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890\u00b0,.%");
mostCurrent.bold_2.setColor(mostCurrent.bold_1.getColor().setRGBA((float) (0.98),(float) (0.98),(float) (0.98),(float) (1.0)));
mostCurrent.bold_2.SetTextureFilter(mostCurrent.bold_1.FILTER_Linear,mostCurrent.bold_1.FILTER_Linear);
 }else if(theme==2) { 
if (max_buffer>=8192) { 
max_buffer = (int) (8192);
mostCurrent.tex = (lgTexture)(mostCurrent.lgAsset.Get("verticalfighter.png"));
 }else if(max_buffer==4096) { 
mostCurrent.tex = (lgTexture)(mostCurrent.lgAsset.Get("midverticalfighter.png"));
try { 
if (mostCurrent._starter._eventhandler.IsInitialized()) { 
mostCurrent._starter._eventhandler.SendEvent("midVerticalfighter",Common.createMap(new Object[]{((Object)("MaxTexSize")),((Object)(max_buffer))}));};
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("2655424",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
 }else {
 // no vertical texture for this maximum texture size
b2 = false;
try { 
if (mostCurrent._starter._eventhandler.IsInitialized()) { 
mostCurrent._starter._eventhandler.SendEvent("NoVertical",Common.createMap(new Object[]{((Object)("MaxTexSize")),((Object)(max_buffer))}));};
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("2655433",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
 };
half_tx = (float) (max_buffer/(double)2);
if (b2) { 
 // 768 pixels high band around the vertical middle of the texture
mostCurrent.b.InitializeWithTexture3(mostCurrent.tex,(int) (0),(int) ((mostCurrent.tex.getHeight()/(double)2-384)),mostCurrent.tex.getWidth(),(int) (768));
 };
// Only this 150 size glyph set includes the minus sign.
mostCurrent.bold_1 = mostCurrent.fontGenerator.CreateFont2(mostCurrent.libGDX_1.Files().internal("verdana.ttf"),(int) (150),"abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890\u00b0,.-%");
mostCurrent.bold_1.setColor(mostCurrent.bold_1.getColor().setRGBA((float) (0.596),(float) (0.855),(float) (0.235),(float) (1.0)));
mostCurrent.bold_1.SetTextureFilter(mostCurrent.bold_1.FILTER_Linear,mostCurrent.bold_1.FILTER_Linear);
mostCurrent.bold_2.Initialize();
mostCurrent.bold_2 = mostCurrent.fontGenerator.CreateFont2(mostCurrent.libGDX_1.Files().internal("verdana.ttf"),(int) (50),"abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890\u00b0,.%");
mostCurrent.bold_2.setColor(mostCurrent.bold_1.getColor().setRGBA((float) (0.596),(float) (0.855),(float) (0.235),(float) (1.0)));
mostCurrent.bold_2.SetTextureFilter(mostCurrent.bold_1.FILTER_Linear,mostCurrent.bold_1.FILTER_Linear);
 };
// Music loops at full volume for every theme.
mostCurrent.aMusic.setLooping(Common.True);
mostCurrent.aMusic.setVolume((float) (1));
Map _map1 = new Map();
// A car of -1 asks commoncode for images of car -2.
if (car==-1) { 
_map1 = mostCurrent._commoncode._getvehicleimages(mostCurrent.activityBA,car-1);
 }else {
_map1 = mostCurrent._commoncode._getvehicleimages(mostCurrent.activityBA,car);
 };
// On failure to get these from the asset manager, an error12 event is sent and both textures are
// initialized straight from the files.
if (car==0) { 
try { 
mostCurrent.tex2 = (lgTexture)(mostCurrent.lgAsset.Get("86.png"));
mostCurrent.tex3 = (lgTexture)(mostCurrent.lgAsset.Get("87.png"));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
if (mostCurrent._starter._eventhandler.IsInitialized()) { 
mostCurrent._starter._eventhandler.SendEvent("error12",Common.createMap(new Object[]{((Object)("error12")),((Object)(Common.True))}));};
mostCurrent.tex2.Initialize("86.png");
mostCurrent.tex3.Initialize("87.png");
 };
 }else {
// Map key "0" names the tex2 image and key "1" the tex3 image. When the asset is not loaded and
// car is not -10, the texture keeps whatever it held before.
if (mostCurrent.lgAsset.IsLoaded(BA.ObjectToString(_map1.Get((Object)("0"))))) { 
mostCurrent.tex2 = (lgTexture)(mostCurrent.lgAsset.Get(BA.ObjectToString(_map1.Get((Object)("0")))));
 }else {
 // vehicle images of car -10 are read from the internal folder
if (car==-10) { 
// Car -10 images are loaded from the internal folder, resized to 256 by 256 for tex2 and 512 by
// 256 for tex3 below.
mostCurrent._commoncode._savebitmaptotexture(mostCurrent.activityBA,Common.LoadBitmapResize(File.getDirInternal(),BA.ObjectToString(_map1.Get((Object)("0"))),(int) (256),(int) (256),Common.True),mostCurrent.tex2);
 };
 };
if (mostCurrent.lgAsset.IsLoaded(BA.ObjectToString(_map1.Get((Object)("1"))))) { 
mostCurrent.tex3 = (lgTexture)(mostCurrent.lgAsset.Get(BA.ObjectToString(_map1.Get((Object)("1")))));
 }else {
if (car==-10) { 
mostCurrent._commoncode._savebitmaptotexture(mostCurrent.activityBA,Common.LoadBitmapResize(File.getDirInternal(),BA.ObjectToString(_map1.Get((Object)("1"))),(int) (512),(int) (256),Common.True),mostCurrent.tex3);
 };
 };
 };
// The stage must exist before the table is added to it, and the atlas must be fetched before
// Create9Patch is called on it.
mostCurrent._stage.Initialize((BA)(main.processBA),"");
mostCurrent.atlases[(int) (0)].Initialize();
mostCurrent.atlases[(int) (0)] = (lgTextureAtlas)(mostCurrent.lgAsset.Get("atlas/buttons.pack"));
mostCurrent._table.Initialize((BA)(main.processBA),"");
mostCurrent._table.setFillParent(Common.True);
mostCurrent._table.setPosition((float) (0),(float) (0));
mostCurrent._table.Defaults().Pad(Common.DipToCurrent((int) (3)));
mostCurrent._stage.AddActor(mostCurrent._table);
lgNinePatchDrawable _n2 = new lgNinePatchDrawable();
_n2.Initialize2(mostCurrent.atlases[(int) (0)].Create9Patch("btnUP"));
lgNinePatchDrawable _n3 = new lgNinePatchDrawable();
_n3.Initialize2(mostCurrent.atlases[(int) (0)].Create9Patch("btnDOWN"));
// ls draws btnUP when up and btnDOWN when pressed.
mostCurrent.ls.Initialize(_n2,_n3);
mostCurrent.ls.SetDrawableSize((float) (300),(float) (225));
 // same drawables with up and down swapped
mostCurrent._buttonstyle.Initialize(_n3,_n2);
mostCurrent._buttonstyle.SetDrawableSize((float) (300),(float) (225));
lgTextButton.lgTextButtonStyle _cs = new lgTextButton.lgTextButtonStyle();
_cs.Initialize(_n2,_n3,mostCurrent.bold_1);
_cs.SetDrawableSize((float) (300),(float) (225));
_cs.fontColor = mostCurrent.bold_1.getColor().WHITE;
_cs.checkedFontColor = mostCurrent.bold_1.getColor().YELLOW;
_cs.disabledFontColor = mostCurrent.bold_1.getColor().GRAY;
_cs.downFontColor = mostCurrent.bold_1.getColor().ORANGE;
// Layout: button 0 on the first row, button 1 on the second, and buttons 2 and 3 side by side on
// the third, since no NewRow separates them.
mostCurrent._buttons[(int) (0)].Initialize((BA)(main.processBA),mostCurrent._buttonstyle,"Btn");
mostCurrent._buttons[(int) (0)].setName("Btn0");
mostCurrent._buttons[(int) (0)].AddLabel2((BA)(main.processBA),"ZERO",mostCurrent.bold_2,mostCurrent.bold_1.getColor().LIGHT_GRAY);
mostCurrent._table.AddActor(mostCurrent._buttons[(int) (0)]);
mostCurrent._table.NewRow();
mostCurrent._buttons[(int) (1)].Initialize((BA)(main.processBA),mostCurrent.ls,"Btn");
mostCurrent._buttons[(int) (1)].setName("Btn1");
mostCurrent._buttons[(int) (1)].AddLabel2((BA)(main.processBA),"SETT.",mostCurrent.bold_2,mostCurrent.bold_1.getColor().YELLOW);
mostCurrent._table.AddActor(mostCurrent._buttons[(int) (1)]);
mostCurrent._table.NewRow();
mostCurrent._buttons[(int) (2)].Initialize((BA)(main.processBA),mostCurrent._buttonstyle,"Btn");
mostCurrent._buttons[(int) (2)].setName("Btn2");
mostCurrent._buttons[(int) (2)].AddLabel2((BA)(main.processBA),"ZERO",mostCurrent.bold_2,mostCurrent.bold_1.getColor().LIGHT_GRAY);
mostCurrent._table.AddActor(mostCurrent._buttons[(int) (2)]);
mostCurrent._buttons[(int) (3)].Initialize((BA)(main.processBA),mostCurrent.ls,"Btn");
mostCurrent._buttons[(int) (3)].setName("Btn3");
mostCurrent._buttons[(int) (3)].AddLabel2((BA)(main.processBA),"SETT.",mostCurrent.bold_2,mostCurrent.bold_1.getColor().YELLOW);
mostCurrent._table.AddActor(mostCurrent._buttons[(int) (3)]);
// The labels are taken from cell 0 after AddLabel2 so their style can be recolored below.
mostCurrent._label[(int) (0)] = (lgLabel)(mostCurrent._buttons[(int) (0)].GetCell2((int) (0)).getActor());
mostCurrent._label[(int) (2)] = (lgLabel)(mostCurrent._buttons[(int) (2)].GetCell2((int) (0)).getActor());
// The stage works in a 1080 by 1920 virtual space regardless of screen size.
mostCurrent._stage.SetViewport((float) (1080),(float) (1920),Common.True);
 // check buttons 0 and 2 while downPressed is set
if (b1) { 
downPressed = Common.True;
mostCurrent._buttons[(int) (0)].setChecked(Common.True);
mostCurrent._buttons[(int) (2)].setChecked(Common.True);
downPressed = Common.False;
b1 = Common.False;
 };
if (readyC) { 
downPressed = Common.True;
mostCurrent._buttons[(int) (0)].setChecked(Common.True);
mostCurrent._buttons[(int) (2)].setChecked(Common.True);
downPressed = Common.False;
readyC = Common.False;
 };
// When button 0 is checked, buttons 0 and 2 switch to ls and their labels turn yellow. The label
// is put back into cell 0 whether or not the cell held an actor.
if (mostCurrent._buttons[(int) (0)].getChecked()) { 
for (int i = 0; i <= 2; i++) {
 // button 1 keeps its style
if (i!=1) { 
mostCurrent._buttons[i].setStyle(mostCurrent.ls);
if (mostCurrent._buttons[i].GetCell2((int) (0)).HasActor()) { 
mostCurrent._label[i].getStyle().fontColor = mostCurrent.color_1.YELLOW;
mostCurrent._buttons[i].GetCell2((int) (0)).setActor(mostCurrent._label[i]);
 }else {
mostCurrent._buttons[i].GetCell2((int) (0)).setActor(mostCurrent._label[i]);
 };
 };
 }
 };
return "";
}
}
