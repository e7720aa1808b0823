package com.lorrovik.offroadincl;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;

public class main extends Activity  implements B4AActivity{

    public static main mostCurrent;
   
    
/**
 * Releases the screen's resources when it is hidden. Each field is checked with IsInitialized
 * before dispose, so fields that were never created are skipped and a partly set up screen can
 * still be torn down. The return value is always an empty string.
 */
public static String _lgs1_hide() throws Exception{
if (mostCurrent._stage.IsInitialized())
    mostCurrent._stage.dispose();
if (mostCurrent._selectedindex.IsInitialized())
    mostCurrent._selectedindex.dispose();
if (mostCurrent._uibatch.IsInitialized())
    mostCurrent._uibatch.dispose();
if (mostCurrent._overlaybatch.IsInitialized())
    mostCurrent._overlaybatch.dispose();
if (mostCurrent._music.IsInitialized())
    mostCurrent._music.dispose();
if (mostCurrent._texture1.IsInitialized())
    mostCurrent._texture1.dispose();
if (mostCurrent._leveltexture.IsInitialized())
    mostCurrent._leveltexture.dispose();
if (mostCurrent._backtexture.IsInitialized())
    mostCurrent._backtexture.dispose();
if (mostCurrent._font.IsInitialized())
    mostCurrent._font.dispose();
if (mostCurrent._font2.IsInitialized())
    mostCurrent._font2.dispose();
if (mostCurrent._shaperenderer.IsInitialized())
    mostCurrent._shaperenderer.dispose();
// Only slot 0 of _atlases is released here; other slots are not touched.
if (mostCurrent._atlases[(int) (0)].IsInitialized())
    mostCurrent._atlases[(int) (0)].dispose();
if (mostCurrent._appconfig.IsInitialized())
    mostCurrent._appconfig.dispose();
// The asset manager is released last, after everything else has been disposed.
if (mostCurrent._assetmanager.IsInitialized())
    mostCurrent._assetmanager.dispose();
return "";
}
}
