/*
 * Static helpers shared by the app's other modules. One turns an Android bitmap into a libGDX
 * texture through an in-memory PNG. One reads the default locale's country code. One maps a
 * vehicle number to a new map holding two image file names and a label. One swaps the selected
 * vehicle when the theme changes. Only restorelastcarstate touches shared state: main's _car and
 * _themeindex, and the "car" and "lastCar" entries of starter's key-value store, all reached
 * through mostCurrent. Theme 2 records the current car as lastCar and substitutes a replacement,
 * while themes 0 and 1 turn any replacement back into the recorded car, so both directions depend
 * on the same set of replacement numbers.
 */
package com.lorrovik.offroadincl;

import android.graphics.Bitmap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * All useful behaviour is in static methods. The one instance kept in mostCurrent serves only as
 * the holder of the references to the other modules.
 */
public class commoncode {
	/**
	 * restorelastcarstate reaches main and starter through this instance's _main and _starter
	 * fields. Both start as null here, so they must be assigned before that method runs, or it
	 * throws a NullPointerException on its first read.
	 */
	private static commoncode mostCurrent = new commoncode();
    public commoncode() {
	
    }
	public Common __c = null;
	/**
	 * Always throws, because this module is used only through its static methods and has no object
	 * to hand out.
	 */
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
/**
 * References to the app's other modules. Of these, only _main and _starter are read anywhere in
 * this class.
 */
public com.lorrovik.offroadincl.main _main = null;
public com.lorrovik.offroadincl.starter _starter = null;
public com.lorrovik.offroadincl.orbackground _orbackground = null;
public com.lorrovik.offroadincl.settingsmodule _settingsmodule = null;
public com.lorrovik.offroadincl.httputils2service _httputils2service = null;
	/**
	 * Declares no module-level variables. It returns the empty string simply to finish.
	 */
	public static String  _process_globals() throws Exception{
		return "";
	}
/**
 * Replaces the content of _texture with the image in _bmp and returns true, or returns false if
 * building the texture fails. The bitmap is PNG-encoded into a byte buffer, the buffer is decoded
 * into a libGDX pixmap, and the pixmap is uploaded into a new texture and then released. Only
 * texture creation is inside the try block, so an error while encoding the bitmap or decoding the
 * pixmap propagates to the caller as an exception instead of producing false.
 */
public static boolean  _savebitmaptotexture(anywheresoftware.b4a.BA ba,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp,anywheresoftware.b4a.libgdx.graphics.lgTexture _texture) throws Exception{
anywheresoftware.b4a.libgdx.graphics.lgPixmap _pixmap = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _outstream = null;
_pixmap = new anywheresoftware.b4a.libgdx.graphics.lgPixmap();
_outstream = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// A starting size of 0 is enough because the byte buffer grows as the PNG is written, so the
// encoded size never has to be known in advance.
_outstream.InitializeToBytesArray((int) (0));
// Encode the bitmap as PNG in memory so libGDX can build a pixmap from the bytes
_bmp.WriteToStream((java.io.OutputStream)(_outstream.getObject()),(int) (100),BA.getEnumFromString(Bitmap.CompressFormat.class,"PNG"));
// The stream is closed so encoding is complete before its bytes are taken; ToBytesArray below then
// returns the whole PNG.
_outstream.Close();
// Passes the full encoded PNG, from offset 0 to the array's length, so the pixmap decodes the
// complete image rather than a slice of it.
_pixmap.InitializeWithArray(_outstream.ToBytesArray(),(int) (0),_outstream.ToBytesArray().length);
// A texture that already holds an image is disposed before being reinitialized, so the old one is
// not left allocated in graphics memory. An uninitialized texture is skipped because it has
// nothing to release.
if (_texture.IsInitialized()) { 
_texture.dispose();};
try { 
// The pixmap serves only as the source for the upload, so it is disposed as soon as the texture
// has been built from it.
_texture.InitializeWithPixmap(_pixmap);
_pixmap.dispose();
return anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e10) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e10);
_pixmap.dispose();
return anywheresoftware.b4a.keywords.Common.False;
 }
}
/**
 * Returns the country code of the JVM's default locale by calling Locale.getDefault() and then
 * getCountry() through reflection. With the locale en_US this gives "US"; a locale that has no
 * country part gives an empty string.
 */
public static String  _getcountry(anywheresoftware.b4a.BA ba) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _obj = null;
_obj = new anywheresoftware.b4a.agraham.reflection.Reflection();
// Null argument and type arrays select the no-argument getDefault. The Locale it returns becomes
// the Target that RunMethod acts on next.
_obj.Target = _obj.RunStaticMethod("java.util.Locale","getDefault",(Object[])(anywheresoftware.b4a.keywords.Common.Null),(String[])(anywheresoftware.b4a.keywords.Common.Null));
return BA.ObjectToString(_obj.RunMethod("getCountry"));
}
/**
 * Builds a new map for vehicle number _car. Key "0" and key "1" hold two image file names, and key
 * "2" holds a label. A number without its own case, such as 90, 150 or -5, falls to the default
 * and gets the same pair as car 0: 86.png and 87.png. A fresh map is made on every call, so a
 * caller that edits it does not affect later lookups.
 */
public static anywheresoftware.b4a.objects.collections.Map  _getvehicleimages(anywheresoftware.b4a.BA ba,int _car) throws Exception{
anywheresoftware.b4a.objects.collections.Map _vehicle = null;
boolean _diffvehicle = false;
_vehicle = new anywheresoftware.b4a.objects.collections.Map();
// _diffvehicle starts true and is cleared only by the -10, 200 and 201 cases. While it stays true,
// key "2" is written again as "Vehicle" after the switch.
_diffvehicle = anywheresoftware.b4a.keywords.Common.True;
_vehicle.Initialize();
switch (_car) {
// -10 is the only case whose label is not "Vehicle". Clearing _diffvehicle is what keeps "Custom"
// from being overwritten after the switch.
case -10: {
_vehicle.Put((Object)("0"),(Object)("customVehicle.png"));
_vehicle.Put((Object)("1"),(Object)("customVehicleSide.png"));
_vehicle.Put((Object)("2"),(Object)("Custom"));
_diffvehicle = anywheresoftware.b4a.keywords.Common.False;
 break; }
// -1 and 0 give exactly the same images and label as the default case, so all three lead to the
// same result.
case -1: {
_vehicle.Put((Object)("0"),(Object)("86.png"));
_vehicle.Put((Object)("1"),(Object)("87.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 0: {
_vehicle.Put((Object)("0"),(Object)("86.png"));
_vehicle.Put((Object)("1"),(Object)("87.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 1: {
_vehicle.Put((Object)("0"),(Object)("80.png"));
_vehicle.Put((Object)("1"),(Object)("81.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 2: {
_vehicle.Put((Object)("0"),(Object)("88.png"));
_vehicle.Put((Object)("1"),(Object)("89.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 3: {
_vehicle.Put((Object)("0"),(Object)("62.png"));
_vehicle.Put((Object)("1"),(Object)("65.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 4: {
_vehicle.Put((Object)("0"),(Object)("74.png"));
_vehicle.Put((Object)("1"),(Object)("75.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 5: {
_vehicle.Put((Object)("0"),(Object)("68.png"));
_vehicle.Put((Object)("1"),(Object)("69.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 6: {
_vehicle.Put((Object)("0"),(Object)("66.png"));
_vehicle.Put((Object)("1"),(Object)("67.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 7: {
_vehicle.Put((Object)("0"),(Object)("72.png"));
_vehicle.Put((Object)("1"),(Object)("73.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 8: {
_vehicle.Put((Object)("0"),(Object)("76.png"));
_vehicle.Put((Object)("1"),(Object)("79.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 9: {
_vehicle.Put((Object)("0"),(Object)("95.png"));
_vehicle.Put((Object)("1"),(Object)("98.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
// Case numbers and file names follow no shared order: 10 maps to 155.png and 156.png, while 15
// maps to 52.png and 53.png. Every entry therefore has to be looked up in this switch; none can be
// computed from the number.
case 10: {
_vehicle.Put((Object)("0"),(Object)("155.png"));
_vehicle.Put((Object)("1"),(Object)("156.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 11: {
_vehicle.Put((Object)("0"),(Object)("159.png"));
_vehicle.Put((Object)("1"),(Object)("160.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 12: {
_vehicle.Put((Object)("0"),(Object)("161.png"));
_vehicle.Put((Object)("1"),(Object)("162.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 13: {
_vehicle.Put((Object)("0"),(Object)("169.png"));
_vehicle.Put((Object)("1"),(Object)("170.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 14: {
_vehicle.Put((Object)("0"),(Object)("165.png"));
_vehicle.Put((Object)("1"),(Object)("166.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
// Numbers 15 through 20 are among the replacements that restorelastcarstate assigns under theme 2.
// Their image pairs here are what gets shown for those substitutes.
case 15: {
_vehicle.Put((Object)("0"),(Object)("52.png"));
_vehicle.Put((Object)("1"),(Object)("53.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 16: {
_vehicle.Put((Object)("0"),(Object)("167.png"));
_vehicle.Put((Object)("1"),(Object)("168.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 17: {
_vehicle.Put((Object)("0"),(Object)("63.png"));
_vehicle.Put((Object)("1"),(Object)("64.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 18: {
_vehicle.Put((Object)("0"),(Object)("70.png"));
_vehicle.Put((Object)("1"),(Object)("71.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 19: {
_vehicle.Put((Object)("0"),(Object)("96.png"));
_vehicle.Put((Object)("1"),(Object)("97.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 20: {
_vehicle.Put((Object)("0"),(Object)("157.png"));
_vehicle.Put((Object)("1"),(Object)("158.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 21: {
_vehicle.Put((Object)("0"),(Object)("20.png"));
_vehicle.Put((Object)("1"),(Object)("21.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 22: {
_vehicle.Put((Object)("0"),(Object)("22.png"));
_vehicle.Put((Object)("1"),(Object)("23.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 23: {
_vehicle.Put((Object)("0"),(Object)("26.png"));
_vehicle.Put((Object)("1"),(Object)("27.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 24: {
_vehicle.Put((Object)("0"),(Object)("28.png"));
_vehicle.Put((Object)("1"),(Object)("29.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 25: {
_vehicle.Put((Object)("0"),(Object)("30.png"));
_vehicle.Put((Object)("1"),(Object)("31.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 26: {
_vehicle.Put((Object)("0"),(Object)("32.png"));
_vehicle.Put((Object)("1"),(Object)("33.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 27: {
_vehicle.Put((Object)("0"),(Object)("24.png"));
_vehicle.Put((Object)("1"),(Object)("25.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 28: {
_vehicle.Put((Object)("0"),(Object)("99.png"));
_vehicle.Put((Object)("1"),(Object)("100.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 29: {
_vehicle.Put((Object)("0"),(Object)("103.png"));
_vehicle.Put((Object)("1"),(Object)("104.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 30: {
_vehicle.Put((Object)("0"),(Object)("105.png"));
_vehicle.Put((Object)("1"),(Object)("106.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 31: {
_vehicle.Put((Object)("0"),(Object)("101.png"));
_vehicle.Put((Object)("1"),(Object)("102.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 32: {
_vehicle.Put((Object)("0"),(Object)("141.png"));
_vehicle.Put((Object)("1"),(Object)("142.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 33: {
_vehicle.Put((Object)("0"),(Object)("143.png"));
_vehicle.Put((Object)("1"),(Object)("144.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 34: {
_vehicle.Put((Object)("0"),(Object)("147.png"));
_vehicle.Put((Object)("1"),(Object)("148.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 35: {
_vehicle.Put((Object)("0"),(Object)("151.png"));
_vehicle.Put((Object)("1"),(Object)("152.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 36: {
_vehicle.Put((Object)("0"),(Object)("149.png"));
_vehicle.Put((Object)("1"),(Object)("150.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 37: {
_vehicle.Put((Object)("0"),(Object)("127.png"));
_vehicle.Put((Object)("1"),(Object)("128.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 38: {
_vehicle.Put((Object)("0"),(Object)("125.png"));
_vehicle.Put((Object)("1"),(Object)("126.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 39: {
_vehicle.Put((Object)("0"),(Object)("171.png"));
_vehicle.Put((Object)("1"),(Object)("172.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 40: {
_vehicle.Put((Object)("0"),(Object)("173.png"));
_vehicle.Put((Object)("1"),(Object)("174.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 41: {
_vehicle.Put((Object)("0"),(Object)("175.png"));
_vehicle.Put((Object)("1"),(Object)("176.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 42: {
_vehicle.Put((Object)("0"),(Object)("179.png"));
_vehicle.Put((Object)("1"),(Object)("180.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 43: {
_vehicle.Put((Object)("0"),(Object)("181.png"));
_vehicle.Put((Object)("1"),(Object)("182.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 44: {
_vehicle.Put((Object)("0"),(Object)("177.png"));
_vehicle.Put((Object)("1"),(Object)("178.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
// Here the two names are not consecutive (111.png with 114.png), as also for cases 3, 8, 9, 55,
// 65, 68, 75, 77 and 79. No rule derives the second name from the first.
case 45: {
_vehicle.Put((Object)("0"),(Object)("111.png"));
_vehicle.Put((Object)("1"),(Object)("114.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 46: {
_vehicle.Put((Object)("0"),(Object)("112.png"));
_vehicle.Put((Object)("1"),(Object)("113.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 47: {
_vehicle.Put((Object)("0"),(Object)("137.png"));
_vehicle.Put((Object)("1"),(Object)("138.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 48: {
_vehicle.Put((Object)("0"),(Object)("129.png"));
_vehicle.Put((Object)("1"),(Object)("130.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 49: {
_vehicle.Put((Object)("0"),(Object)("135.png"));
_vehicle.Put((Object)("1"),(Object)("136.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 50: {
_vehicle.Put((Object)("0"),(Object)("133.png"));
_vehicle.Put((Object)("1"),(Object)("134.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 51: {
_vehicle.Put((Object)("0"),(Object)("131.png"));
_vehicle.Put((Object)("1"),(Object)("132.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 52: {
_vehicle.Put((Object)("0"),(Object)("84.png"));
_vehicle.Put((Object)("1"),(Object)("85.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 53: {
_vehicle.Put((Object)("0"),(Object)("82.png"));
_vehicle.Put((Object)("1"),(Object)("83.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 54: {
_vehicle.Put((Object)("0"),(Object)("115.png"));
_vehicle.Put((Object)("1"),(Object)("116.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 55: {
_vehicle.Put((Object)("0"),(Object)("120.png"));
_vehicle.Put((Object)("1"),(Object)("122.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 56: {
_vehicle.Put((Object)("0"),(Object)("123.png"));
_vehicle.Put((Object)("1"),(Object)("124.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 57: {
_vehicle.Put((Object)("0"),(Object)("117.png"));
_vehicle.Put((Object)("1"),(Object)("118.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 58: {
_vehicle.Put((Object)("0"),(Object)("60.png"));
_vehicle.Put((Object)("1"),(Object)("61.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 59: {
_vehicle.Put((Object)("0"),(Object)("58.png"));
_vehicle.Put((Object)("1"),(Object)("59.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 60: {
_vehicle.Put((Object)("0"),(Object)("44.png"));
_vehicle.Put((Object)("1"),(Object)("45.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 61: {
_vehicle.Put((Object)("0"),(Object)("40.png"));
_vehicle.Put((Object)("1"),(Object)("41.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 62: {
_vehicle.Put((Object)("0"),(Object)("42.png"));
_vehicle.Put((Object)("1"),(Object)("43.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 63: {
_vehicle.Put((Object)("0"),(Object)("56.png"));
_vehicle.Put((Object)("1"),(Object)("57.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 64: {
_vehicle.Put((Object)("0"),(Object)("54.png"));
_vehicle.Put((Object)("1"),(Object)("55.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 65: {
_vehicle.Put((Object)("0"),(Object)("34.png"));
_vehicle.Put((Object)("1"),(Object)("39.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 66: {
_vehicle.Put((Object)("0"),(Object)("35.png"));
_vehicle.Put((Object)("1"),(Object)("36.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 67: {
_vehicle.Put((Object)("0"),(Object)("37.png"));
_vehicle.Put((Object)("1"),(Object)("38.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 68: {
_vehicle.Put((Object)("0"),(Object)("91.png"));
_vehicle.Put((Object)("1"),(Object)("94.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 69: {
_vehicle.Put((Object)("0"),(Object)("92.png"));
_vehicle.Put((Object)("1"),(Object)("93.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 70: {
_vehicle.Put((Object)("0"),(Object)("50.png"));
_vehicle.Put((Object)("1"),(Object)("51.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 71: {
_vehicle.Put((Object)("0"),(Object)("48.png"));
_vehicle.Put((Object)("1"),(Object)("49.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 72: {
_vehicle.Put((Object)("0"),(Object)("46.png"));
_vehicle.Put((Object)("1"),(Object)("47.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 73: {
_vehicle.Put((Object)("0"),(Object)("0.png"));
_vehicle.Put((Object)("1"),(Object)("1.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 74: {
_vehicle.Put((Object)("0"),(Object)("2.png"));
_vehicle.Put((Object)("1"),(Object)("3.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 75: {
_vehicle.Put((Object)("0"),(Object)("4.png"));
_vehicle.Put((Object)("1"),(Object)("7.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 76: {
_vehicle.Put((Object)("0"),(Object)("5.png"));
_vehicle.Put((Object)("1"),(Object)("6.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 77: {
_vehicle.Put((Object)("0"),(Object)("107.png"));
_vehicle.Put((Object)("1"),(Object)("110.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 78: {
_vehicle.Put((Object)("0"),(Object)("108.png"));
_vehicle.Put((Object)("1"),(Object)("109.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 79: {
_vehicle.Put((Object)("0"),(Object)("8.png"));
_vehicle.Put((Object)("1"),(Object)("15.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 80: {
_vehicle.Put((Object)("0"),(Object)("13.png"));
_vehicle.Put((Object)("1"),(Object)("14.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 81: {
_vehicle.Put((Object)("0"),(Object)("9.png"));
_vehicle.Put((Object)("1"),(Object)("10.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 82: {
_vehicle.Put((Object)("0"),(Object)("11.png"));
_vehicle.Put((Object)("1"),(Object)("12.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 83: {
_vehicle.Put((Object)("0"),(Object)("145.png"));
_vehicle.Put((Object)("1"),(Object)("146.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 84: {
_vehicle.Put((Object)("0"),(Object)("153.png"));
_vehicle.Put((Object)("1"),(Object)("154.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 85: {
_vehicle.Put((Object)("0"),(Object)("163.png"));
_vehicle.Put((Object)("1"),(Object)("164.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 86: {
_vehicle.Put((Object)("0"),(Object)("16.png"));
_vehicle.Put((Object)("1"),(Object)("17.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 87: {
_vehicle.Put((Object)("0"),(Object)("18.png"));
_vehicle.Put((Object)("1"),(Object)("19.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
// 88 and 89 are the highest numbers below 200 with their own cases. 88's images, 186.png and
// 187.png, come after 89's 184.png and 185.png.
case 88: {
_vehicle.Put((Object)("0"),(Object)("186.png"));
_vehicle.Put((Object)("1"),(Object)("187.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
case 89: {
_vehicle.Put((Object)("0"),(Object)("184.png"));
_vehicle.Put((Object)("1"),(Object)("185.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
// 200 and 201 clear _diffvehicle just as -10 does. Their label is already "Vehicle", so skipping
// the rewrite leaves their result the same either way.
case 200: {
_vehicle.Put((Object)("0"),(Object)("77.png"));
_vehicle.Put((Object)("1"),(Object)("78.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
_diffvehicle = anywheresoftware.b4a.keywords.Common.False;
 break; }
case 201: {
_vehicle.Put((Object)("0"),(Object)("139.png"));
_vehicle.Put((Object)("1"),(Object)("140.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
_diffvehicle = anywheresoftware.b4a.keywords.Common.False;
 break; }
// The default catches every number not listed, so the returned map holds all three keys for any
// input.
default: {
_vehicle.Put((Object)("0"),(Object)("86.png"));
_vehicle.Put((Object)("1"),(Object)("87.png"));
_vehicle.Put((Object)("2"),(Object)("Vehicle"));
 break; }
}
;
// For every case except -10, 200 and 201, this writes key "2" with the value it already holds. The
// label for those numbers is "Vehicle" whether or not this runs.
if (_diffvehicle) { 
_vehicle.Put((Object)("2"),(Object)("Vehicle"));};
return _vehicle;
}
/**
 * Adjusts main's current car for the active theme and saves it in starter's key-value store under
 * "car". Theme 2 swaps an ordinary car for its replacement and saves the ordinary one as
 * "lastCar". Themes 0 and 1 undo that swap for any car in the replacement set. Any other theme
 * index changes nothing. The result reaches callers through main._car and the store.
 */
public static String  _restorelastcarstate(anywheresoftware.b4a.BA ba) throws Exception{
// Under theme 0 only a car from the replacement set is changed. Any other car is left as it is,
// and so is the store.
if (commoncode.mostCurrent._main._themeindex /*int*/ ==0) { 
// A car that is a theme-2 replacement goes back to the stored last car
if (commoncode.mostCurrent._main._car /*int*/ >=15 && commoncode.mostCurrent._main._car /*int*/ <=20 || commoncode.mostCurrent._main._car /*int*/ ==27 || commoncode.mostCurrent._main._car /*int*/ ==31 || commoncode.mostCurrent._main._car /*int*/ ==33 || commoncode.mostCurrent._main._car /*int*/ ==36 || commoncode.mostCurrent._main._car /*int*/ ==38 || commoncode.mostCurrent._main._car /*int*/ ==44 || commoncode.mostCurrent._main._car /*int*/ ==46 || commoncode.mostCurrent._main._car /*int*/ ==51 || commoncode.mostCurrent._main._car /*int*/ ==53 || commoncode.mostCurrent._main._car /*int*/ ==56 || commoncode.mostCurrent._main._car /*int*/ ==57 || commoncode.mostCurrent._main._car /*int*/ ==59 || commoncode.mostCurrent._main._car /*int*/ ==62 || commoncode.mostCurrent._main._car /*int*/ ==64 || commoncode.mostCurrent._main._car /*int*/ ==66 || commoncode.mostCurrent._main._car /*int*/ ==69 || commoncode.mostCurrent._main._car /*int*/ ==72 || commoncode.mostCurrent._main._car /*int*/ ==74 || commoncode.mostCurrent._main._car /*int*/ ==76 || commoncode.mostCurrent._main._car /*int*/ ==78 || commoncode.mostCurrent._main._car /*int*/ ==82 || commoncode.mostCurrent._main._car /*int*/ ==87 || commoncode.mostCurrent._main._car /*int*/ ==89) { 
// A stored lastCar of -1 falls back to car 0, and any other value is taken as the car number. For
// example, car 27 with lastCar 23 becomes 23, while car 27 with lastCar -1 becomes 0.
if (-1 == BA.ObjectToNumber(commoncode.mostCurrent._starter._keyvaluestore /*keyvaluestore*/ ._getdata ("lastCar"))) { 
commoncode.mostCurrent._main._car /*int*/ = (int) (0);
 }else {
// The value is read from the store a second time and converted to a number. The int cast drops any
// fractional part of that number.
commoncode.mostCurrent._main._car /*int*/ = (int) (BA.ObjectToNumber(commoncode.mostCurrent._starter._keyvaluestore /*keyvaluestore*/ ._getdata ("lastCar")));
 };
// Saving "car" keeps the store in step with main._car. "lastCar" is not cleared, so it still holds
// the restored number afterwards.
commoncode.mostCurrent._starter._keyvaluestore /*keyvaluestore*/ ._putvalue ("car",(Object)(commoncode.mostCurrent._main._car /*int*/ ));
 };
 }else if(commoncode.mostCurrent._main._themeindex /*int*/ ==1) { 
// Theme 1 applies the same replacement-set test and the same restore as theme 0, including the
// fallback to car 0 when lastCar is -1.
if (commoncode.mostCurrent._main._car /*int*/ >=15 && commoncode.mostCurrent._main._car /*int*/ <=20 || commoncode.mostCurrent._main._car /*int*/ ==27 || commoncode.mostCurrent._main._car /*int*/ ==31 || commoncode.mostCurrent._main._car /*int*/ ==33 || commoncode.mostCurrent._main._car /*int*/ ==36 || commoncode.mostCurrent._main._car /*int*/ ==38 || commoncode.mostCurrent._main._car /*int*/ ==44 || commoncode.mostCurrent._main._car /*int*/ ==46 || commoncode.mostCurrent._main._car /*int*/ ==51 || commoncode.mostCurrent._main._car /*int*/ ==53 || commoncode.mostCurrent._main._car /*int*/ ==56 || commoncode.mostCurrent._main._car /*int*/ ==57 || commoncode.mostCurrent._main._car /*int*/ ==59 || commoncode.mostCurrent._main._car /*int*/ ==62 || commoncode.mostCurrent._main._car /*int*/ ==64 || commoncode.mostCurrent._main._car /*int*/ ==66 || commoncode.mostCurrent._main._car /*int*/ ==69 || commoncode.mostCurrent._main._car /*int*/ ==72 || commoncode.mostCurrent._main._car /*int*/ ==74 || commoncode.mostCurrent._main._car /*int*/ ==76 || commoncode.mostCurrent._main._car /*int*/ ==78 || commoncode.mostCurrent._main._car /*int*/ ==82 || commoncode.mostCurrent._main._car /*int*/ ==87 || commoncode.mostCurrent._main._car /*int*/ ==89) { 
if (-1 == BA.ObjectToNumber(commoncode.mostCurrent._starter._keyvaluestore /*keyvaluestore*/ ._getdata ("lastCar"))) { 
commoncode.mostCurrent._main._car /*int*/ = (int) (0);
 }else {
commoncode.mostCurrent._main._car /*int*/ = (int) (BA.ObjectToNumber(commoncode.mostCurrent._starter._keyvaluestore /*keyvaluestore*/ ._getdata ("lastCar")));
 };
// "car" is saved here the same way as under theme 0, so the store matches main._car after a
// restore.
commoncode.mostCurrent._starter._keyvaluestore /*keyvaluestore*/ ._putvalue ("car",(Object)(commoncode.mostCurrent._main._car /*int*/ ));
 };
 }else if(commoncode.mostCurrent._main._themeindex /*int*/ ==2) { 
// Remember the current car as lastCar and switch to its theme-2 replacement
if (commoncode.mostCurrent._main._car /*int*/ ==0 || commoncode.mostCurrent._main._car /*int*/ ==1 || commoncode.mostCurrent._main._car /*int*/ ==2) { 
commoncode.mostCurrent._starter._keyvaluestore /*keyvaluestore*/ ._putvalue ("lastCar",(Object)(commoncode.mostCurrent._main._car /*int*/ ));
commoncode.mostCurrent._main._car /*int*/ = (int) (15);
commoncode.mostCurrent._starter._keyvaluestore /*keyvaluestore*/ ._putvalue ("car",(Object)(commoncode.mostCurrent._main._car /*int*/ ));
 }else if(commoncode.mostCurrent._main._car /*int*/ ==13 || commoncode.mostCurrent._main._car /*int*/ ==14) { 
// Cars 13 and 14 both become 16. For example, 14 is saved as lastCar and car becomes 16, and a
// later call under theme 0 turns 16 back into 14.
commoncode.mostCurrent._starter._keyvaluestore /*keyvaluestore*/ ._putvalue ("lastCar",(Object)(commoncode.mostCurrent._main._car /*int*/ ));
commoncode.mostCurrent._main._car /*int*/ = (int) (16);
commoncode.mostCurrent._starter._keyvaluestore /*keyvaluestore*/ ._putvalue ("car",(Object)(commoncode.mostCurrent._main._car /*int*/ ));
 }else if(commoncode.mostCurrent._main._car /*int*/ ==3) { 
// Only car 3 maps to 17, so restoring from 17 always gives 3 unless lastCar was changed in
// between.
commoncode.mostCurrent._starter._keyvaluestore /*keyvaluestore*/ ._putvalue ("lastCar",(Object)(commoncode.mostCurrent._main._car /*int*/ ));
commoncode.mostCurrent._main._car /*int*/ = (int) (17);
commoncode.mostCurrent._starter._keyvaluestore /*keyvaluestore*/ ._putvalue ("car",(Object)(commoncode.mostCurrent._main._car /*int*/ ));
 }else if(commoncode.mostCurrent._main._car /*int*/ ==4 || commoncode.mostCurrent._main._car /*int*/ ==5 || commoncode.mostCurrent._main._car /*int*/ ==6 || commoncode.mostCurrent._main._car /*int*/ ==7 || commoncode.mostCurrent._main._car /*int*/ ==8) { 
// The whole range 4 to 8 shares replacement 18, so only lastCar tells those cars apart after the
// swap.
commoncode.mostCurrent._starter._keyvaluestore /*keyvaluestore*/ ._putvalue ("lastCar",(Object)(commoncode.mostCurrent._main._car /*int*/ ));
commoncode.mostCurrent._main._car /*int*/ = (int) (18);
commoncode.mostCurrent._starter._keyvaluestore /*keyvaluestore*/ ._putvalue ("car",(Object)(commoncode.mostCurrent._main._car /*int*/ ));
 }else if(commoncode.mostCurrent._main._car /*int*/ ==9) { 
// Car 9 alone maps to 19.
commoncode.mostCurrent._starter._keyvaluestore /*keyvaluestore*/ ._putvalue ("lastCar",(Object)(commoncode.mostCurrent._main._car /*int*/ ));
commoncode.mostCurrent._main._car /*int*/ = (int) (19);
commoncode.mostCurrent._starter._keyvaluestore /*keyvaluestore*/ ._putvalue ("car",(Object)(commoncode.mostCurrent._main._car /*int*/ ));
 }else if(commoncode.mostCurrent._main._car /*int*/ ==10 || commoncode.mostCurrent._main._car /*int*/ ==11 || commoncode.mostCurrent._main._car /*int*/ ==12 || commoncode.mostCurrent._main._car /*int*/ ==85) { 
// 85 lies outside the run 10 to 12, yet it shares replacement 20 with it.
commoncode.mostCurrent._starter._keyvaluestore /*keyvaluestore*/ ._putvalue ("lastCar",(Object)(commoncode.mostCurrent._main._car /*int*/ ));
commoncode.mostCurrent._main._car /*int*/ = (int) (20);
commoncode.mostCurrent._starter._keyvaluestore /*keyvaluestore*/ ._putvalue ("car",(Object)(commoncode.mostCurrent._main._car /*int*/ ));
 }else if(commoncode.mostCurrent._main._car /*int*/ >=21 && commoncode.mostCurrent._main._car /*int*/ <=26) { 
// Any car from 21 to 26 becomes 27.
commoncode.mostCurrent._starter._keyvaluestore /*keyvaluestore*/ ._putvalue ("lastCar",(Object)(commoncode.mostCurrent._main._car /*int*/ ));
commoncode.mostCurrent._main._car /*int*/ = (int) (27);
commoncode.mostCurrent._starter._keyvaluestore /*keyvaluestore*/ ._putvalue ("car",(Object)(commoncode.mostCurrent._main._car /*int*/ ));
 }else if(commoncode.mostCurrent._main._car /*int*/ >=28 && commoncode.mostCurrent._main._car /*int*/ <=30) { 
// Cars 28 to 30 become 31.
commoncode.mostCurrent._starter._keyvaluestore /*keyvaluestore*/ ._putvalue ("lastCar",(Object)(commoncode.mostCurrent._main._car /*int*/ ));
commoncode.mostCurrent._main._car /*int*/ = (int) (31);
commoncode.mostCurrent._starter._keyvaluestore /*keyvaluestore*/ ._putvalue ("car",(Object)(commoncode.mostCurrent._main._car /*int*/ ));
 }else if(commoncode.mostCurrent._main._car /*int*/ ==32) { 
// Car 32 alone maps to 33.
commoncode.mostCurrent._starter._keyvaluestore /*keyvaluestore*/ ._putvalue ("lastCar",(Object)(commoncode.mostCurrent._main._car /*int*/ ));
commoncode.mostCurrent._main._car /*int*/ = (int) (33);
commoncode.mostCurrent._starter._keyvaluestore /*keyvaluestore*/ ._putvalue ("car",(Object)(commoncode.mostCurrent._main._car /*int*/ ));
 }else if(commoncode.mostCurrent._main._car /*int*/ ==37) { 
// 37 is tested before the branch for 34, 35, 83 and 84, but the two sets do not overlap, so the
// order of these branches does not change the outcome. Note that 37 maps to 38, while 36 is the
// replacement for the lower numbers.
commoncode.mostCurrent._starter._keyvaluestore /*keyvaluestore*/ ._putvalue ("lastCar",(Object)(commoncode.mostCurrent._main._car /*int*/ ));
commoncode.mostCurrent._main._car /*int*/ = (int) (38);
commoncode.mostCurrent._starter._keyvaluestore /*keyvaluestore*/ ._putvalue ("car",(Object)(commoncode.mostCurrent._main._car /*int*/ ));
 }else if(commoncode.mostCurrent._main._car /*int*/ >=34 && commoncode.mostCurrent._main._car /*int*/ <=35 || commoncode.mostCurrent._main._car /*int*/ ==83 || commoncode.mostCurrent._main._car /*int*/ ==84) { 
// Cars 34, 35, 83 and 84 all become 36, so a replacement can gather sources that are far apart in
// number.
commoncode.mostCurrent._starter._keyvaluestore /*keyvaluestore*/ ._putvalue ("lastCar",(Object)(commoncode.mostCurrent._main._car /*int*/ ));
commoncode.mostCurrent._main._car /*int*/ = (int) (36);
commoncode.mostCurrent._starter._keyvaluestore /*keyvaluestore*/ ._putvalue ("car",(Object)(commoncode.mostCurrent._main._car /*int*/ ));
 }else if(commoncode.mostCurrent._main._car /*int*/ >=39 && commoncode.mostCurrent._main._car /*int*/ <=43) { 
// Cars 39 to 43 become 44.
commoncode.mostCurrent._starter._keyvaluestore /*keyvaluestore*/ ._putvalue ("lastCar",(Object)(commoncode.mostCurrent._main._car /*int*/ ));
commoncode.mostCurrent._main._car /*int*/ = (int) (44);
commoncode.mostCurrent._starter._keyvaluestore /*keyvaluestore*/ ._putvalue ("car",(Object)(commoncode.mostCurrent._main._car /*int*/ ));
 }else if(commoncode.mostCurrent._main._car /*int*/ ==45) { 
// Car 45 alone maps to 46.
commoncode.mostCurrent._starter._keyvaluestore /*keyvaluestore*/ ._putvalue ("lastCar",(Object)(commoncode.mostCurrent._main._car /*int*/ ));
commoncode.mostCurrent._main._car /*int*/ = (int) (46);
commoncode.mostCurrent._starter._keyvaluestore /*keyvaluestore*/ ._putvalue ("car",(Object)(commoncode.mostCurrent._main._car /*int*/ ));
 }else if(commoncode.mostCurrent._main._car /*int*/ >=47 && commoncode.mostCurrent._main._car /*int*/ <=50) { 
// Cars 47 to 50 become 51.
commoncode.mostCurrent._starter._keyvaluestore /*keyvaluestore*/ ._putvalue ("lastCar",(Object)(commoncode.mostCurrent._main._car /*int*/ ));
commoncode.mostCurrent._main._car /*int*/ = (int) (51);
commoncode.mostCurrent._starter._keyvaluestore /*keyvaluestore*/ ._putvalue ("car",(Object)(commoncode.mostCurrent._main._car /*int*/ ));
 }else if(commoncode.mostCurrent._main._car /*int*/ ==52) { 
// Car 52 alone maps to 53.
commoncode.mostCurrent._starter._keyvaluestore /*keyvaluestore*/ ._putvalue ("lastCar",(Object)(commoncode.mostCurrent._main._car /*int*/ ));
commoncode.mostCurrent._main._car /*int*/ = (int) (53);
commoncode.mostCurrent._starter._keyvaluestore /*keyvaluestore*/ ._putvalue ("car",(Object)(commoncode.mostCurrent._main._car /*int*/ ));
 }else if(commoncode.mostCurrent._main._car /*int*/ ==55) { 
// 55 maps to 56, while 54, checked next, maps to 57, so the replacement is not always the number
// right after its source.
commoncode.mostCurrent._starter._keyvaluestore /*keyvaluestore*/ ._putvalue ("lastCar",(Object)(commoncode.mostCurrent._main._car /*int*/ ));
commoncode.mostCurrent._main._car /*int*/ = (int) (56);
commoncode.mostCurrent._starter._keyvaluestore /*keyvaluestore*/ ._putvalue ("car",(Object)(commoncode.mostCurrent._main._car /*int*/ ));
 }else if(commoncode.mostCurrent._main._car /*int*/ ==54) { 
// Car 54 maps to 57, past 55's replacement 56.
commoncode.mostCurrent._starter._keyvaluestore /*keyvaluestore*/ ._putvalue ("lastCar",(Object)(commoncode.mostCurrent._main._car /*int*/ ));
commoncode.mostCurrent._main._car /*int*/ = (int) (57);
commoncode.mostCurrent._starter._keyvaluestore /*keyvaluestore*/ ._putvalue ("car",(Object)(commoncode.mostCurrent._main._car /*int*/ ));
 }else if(commoncode.mostCurrent._main._car /*int*/ ==58) { 
// Car 58 alone maps to 59.
commoncode.mostCurrent._starter._keyvaluestore /*keyvaluestore*/ ._putvalue ("lastCar",(Object)(commoncode.mostCurrent._main._car /*int*/ ));
commoncode.mostCurrent._main._car /*int*/ = (int) (59);
commoncode.mostCurrent._starter._keyvaluestore /*keyvaluestore*/ ._putvalue ("car",(Object)(commoncode.mostCurrent._main._car /*int*/ ));
 }else if(commoncode.mostCurrent._main._car /*int*/ ==60 || commoncode.mostCurrent._main._car /*int*/ ==61) { 
// Cars 60 and 61 share replacement 62.
commoncode.mostCurrent._starter._keyvaluestore /*keyvaluestore*/ ._putvalue ("lastCar",(Object)(commoncode.mostCurrent._main._car /*int*/ ));
commoncode.mostCurrent._main._car /*int*/ = (int) (62);
commoncode.mostCurrent._starter._keyvaluestore /*keyvaluestore*/ ._putvalue ("car",(Object)(commoncode.mostCurrent._main._car /*int*/ ));
 }else if(commoncode.mostCurrent._main._car /*int*/ ==63) { 
// Car 63 alone maps to 64.
commoncode.mostCurrent._starter._keyvaluestore /*keyvaluestore*/ ._putvalue ("lastCar",(Object)(commoncode.mostCurrent._main._car /*int*/ ));
commoncode.mostCurrent._main._car /*int*/ = (int) (64);
commoncode.mostCurrent._starter._keyvaluestore /*keyvaluestore*/ ._putvalue ("car",(Object)(commoncode.mostCurrent._main._car /*int*/ ));
 }else if(commoncode.mostCurrent._main._car /*int*/ ==65 || commoncode.mostCurrent._main._car /*int*/ ==67) { 
// 65 and 67 share 66, the number between them; 66 itself is a replacement and matches no branch.
commoncode.mostCurrent._starter._keyvaluestore /*keyvaluestore*/ ._putvalue ("lastCar",(Object)(commoncode.mostCurrent._main._car /*int*/ ));
commoncode.mostCurrent._main._car /*int*/ = (int) (66);
commoncode.mostCurrent._starter._keyvaluestore /*keyvaluestore*/ ._putvalue ("car",(Object)(commoncode.mostCurrent._main._car /*int*/ ));
 }else if(commoncode.mostCurrent._main._car /*int*/ ==68) { 
// Car 68 alone maps to 69.
commoncode.mostCurrent._starter._keyvaluestore /*keyvaluestore*/ ._putvalue ("lastCar",(Object)(commoncode.mostCurrent._main._car /*int*/ ));
commoncode.mostCurrent._main._car /*int*/ = (int) (69);
commoncode.mostCurrent._starter._keyvaluestore /*keyvaluestore*/ ._putvalue ("car",(Object)(commoncode.mostCurrent._main._car /*int*/ ));
 }else if(commoncode.mostCurrent._main._car /*int*/ ==70 || commoncode.mostCurrent._main._car /*int*/ ==71) { 
// Cars 70 and 71 share replacement 72.
commoncode.mostCurrent._starter._keyvaluestore /*keyvaluestore*/ ._putvalue ("lastCar",(Object)(commoncode.mostCurrent._main._car /*int*/ ));
commoncode.mostCurrent._main._car /*int*/ = (int) (72);
commoncode.mostCurrent._starter._keyvaluestore /*keyvaluestore*/ ._putvalue ("car",(Object)(commoncode.mostCurrent._main._car /*int*/ ));
 }else if(commoncode.mostCurrent._main._car /*int*/ ==73) { 
// Car 73 alone maps to 74.
commoncode.mostCurrent._starter._keyvaluestore /*keyvaluestore*/ ._putvalue ("lastCar",(Object)(commoncode.mostCurrent._main._car /*int*/ ));
commoncode.mostCurrent._main._car /*int*/ = (int) (74);
commoncode.mostCurrent._starter._keyvaluestore /*keyvaluestore*/ ._putvalue ("car",(Object)(commoncode.mostCurrent._main._car /*int*/ ));
 }else if(commoncode.mostCurrent._main._car /*int*/ ==75) { 
// Car 75 alone maps to 76.
commoncode.mostCurrent._starter._keyvaluestore /*keyvaluestore*/ ._putvalue ("lastCar",(Object)(commoncode.mostCurrent._main._car /*int*/ ));
commoncode.mostCurrent._main._car /*int*/ = (int) (76);
commoncode.mostCurrent._starter._keyvaluestore /*keyvaluestore*/ ._putvalue ("car",(Object)(commoncode.mostCurrent._main._car /*int*/ ));
 }else if(commoncode.mostCurrent._main._car /*int*/ ==77) { 
// Car 77 alone maps to 78.
commoncode.mostCurrent._starter._keyvaluestore /*keyvaluestore*/ ._putvalue ("lastCar",(Object)(commoncode.mostCurrent._main._car /*int*/ ));
commoncode.mostCurrent._main._car /*int*/ = (int) (78);
commoncode.mostCurrent._starter._keyvaluestore /*keyvaluestore*/ ._putvalue ("car",(Object)(commoncode.mostCurrent._main._car /*int*/ ));
 }else if(commoncode.mostCurrent._main._car /*int*/ >=79 && commoncode.mostCurrent._main._car /*int*/ <=81) { 
// Cars 79 to 81 become 82.
commoncode.mostCurrent._starter._keyvaluestore /*keyvaluestore*/ ._putvalue ("lastCar",(Object)(commoncode.mostCurrent._main._car /*int*/ ));
commoncode.mostCurrent._main._car /*int*/ = (int) (82);
commoncode.mostCurrent._starter._keyvaluestore /*keyvaluestore*/ ._putvalue ("car",(Object)(commoncode.mostCurrent._main._car /*int*/ ));
 }else if(commoncode.mostCurrent._main._car /*int*/ ==86) { 
// Car 86 alone maps to 87.
commoncode.mostCurrent._starter._keyvaluestore /*keyvaluestore*/ ._putvalue ("lastCar",(Object)(commoncode.mostCurrent._main._car /*int*/ ));
commoncode.mostCurrent._main._car /*int*/ = (int) (87);
commoncode.mostCurrent._starter._keyvaluestore /*keyvaluestore*/ ._putvalue ("car",(Object)(commoncode.mostCurrent._main._car /*int*/ ));
 }else if(commoncode.mostCurrent._main._car /*int*/ ==88) { 
// 88 becomes 89, the highest replacement. Numbers above 89, such as 200 or 201, match no branch
// and stay as they are.
commoncode.mostCurrent._starter._keyvaluestore /*keyvaluestore*/ ._putvalue ("lastCar",(Object)(commoncode.mostCurrent._main._car /*int*/ ));
commoncode.mostCurrent._main._car /*int*/ = (int) (89);
commoncode.mostCurrent._starter._keyvaluestore /*keyvaluestore*/ ._putvalue ("car",(Object)(commoncode.mostCurrent._main._car /*int*/ ));
 };
 };
// Callers act on the updated main._car and the store rather than on this empty-string return
// value.
return "";
}
}
