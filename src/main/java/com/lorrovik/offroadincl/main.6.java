package com.lorrovik.offroadincl;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.libgdx.graphics.lgGL;
import anywheresoftware.b4a.libgdx.graphics.lgShapeRenderer;
import anywheresoftware.b4a.objects.IntentWrapper;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import de.amberhome.materialdialogs.MaterialDialogWrapper;

public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	public static BA processBA;

    public lgGL gl2 = null;
    public lgShapeRenderer shapeRenderer = null;
    public Color color = null;

    // Draws the white compass ticks over the 90 degree arc centred on rotation,
    // with origin divisions per full circle.
    public static String drawWhiteTicks(int origin, float radius, float rotation) throws Exception{

        Vector2 _v = new Vector2();
        Vector2 _v2 = new Vector2();
        Vector2 _v3 = new Vector2();
        Vector2 _v4 = new Vector2();
        // Angle between divisions, e.g. origin 72 gives 5 degrees and 18 chord steps over the 90
        // degree arc.
        double _degree = 360.0 / (double) origin;
        // If 90 is not a multiple of _degree, the remainder is covered by the closing chord drawn
        // after the loop.
        double _steps = Common.Floor(90.0 / _degree);
        double _start = rotation - 45.0F;
        _v.Set((float)(Common.CosD(_start)*radius),(float)(Common.SinD(_start)*radius));
        mostCurrent.gl2.glLineWidth(6f);
        mostCurrent.shapeRenderer.Begin(lgShapeRenderer.SHAPETYPE_Line);
        mostCurrent.shapeRenderer.setColor(mostCurrent.color.setRGBA(0.98f,0.98f,0.98f,1f));
        _v3.Set((float)(Common.CosD(_start)*radius*0.9),(float)(Common.SinD(_start)*radius*0.9));
        mostCurrent.shapeRenderer.Line3(_v,_v3);
        mostCurrent.shapeRenderer.End();
        // Step back one division so the first loop pass rotates _v onto the start point, leaving
        // _v one division behind _v2.
        _v.rotate((float)(-_degree));
        _v2.Set((float)(Common.CosD(_start)*radius),(float)(Common.SinD(_start)*radius));
        _v2.rotate((float)(_degree));

        // Each pass draws one chord from _v to _v2, which stay one division apart, tracing the
        // outer arc from rotation-45.
        for (int _i = 0;_i<=(int) (_steps-1.0);_i = _i + 1) {
            _v.rotate((float)(_degree));
            mostCurrent.shapeRenderer.Begin(lgShapeRenderer.SHAPETYPE_Line);
            mostCurrent.shapeRenderer.setColor(mostCurrent.color.setRGBA(0.98f,0.98f,0.98f,1f));
            mostCurrent.shapeRenderer.Line3(_v,_v2);
            mostCurrent.shapeRenderer.End();
            _v2.rotate((float)(_degree));
        }
        // After the loop _v2 sits one division past the last chord end. It is rotated back so the
        // closing chord joins it to the exact end point.
        double _end = rotation + 45.0F;
        _v.Set((float)(Common.CosD(_end)*radius),(float)(Common.SinD(_end)*radius));
        _v2.rotate((float)(-_degree));
        mostCurrent.shapeRenderer.Begin(lgShapeRenderer.SHAPETYPE_Line);
        mostCurrent.shapeRenderer.setColor(mostCurrent.color.setRGBA(0.98f,0.98f,0.98f,1f));
        mostCurrent.shapeRenderer.Line3(_v2,_v);
        _v3.Set((float)(Common.CosD(_end)*radius*0.9),(float)(Common.SinD(_end)*radius*0.9));
        mostCurrent.shapeRenderer.Line3(_v,_v3);
        // Long centre tick at rotation, inward from radius to 0.9 radius, matching the two end
        // ticks.
        _v3.Set(radius,0f);
        _v4.Set((float)(radius*0.9),0f);
        _v3.rotate(rotation);
        _v4.rotate(rotation);
        mostCurrent.shapeRenderer.Line3(_v3,_v4);
        mostCurrent.shapeRenderer.End();
        mostCurrent.shapeRenderer.Begin(lgShapeRenderer.SHAPETYPE_Line);
        mostCurrent.shapeRenderer.setColor(mostCurrent.color.setRGBA(0.98f,0.98f,0.98f,1f));
        // Minor ticks use a thinner width than the 6 set for the arc.
        mostCurrent.gl2.glLineWidth(4f);
        // Short ticks at 15, 30 and 45 degrees before rotation, reaching 5% of radius inward. The
        // 45 one overlaps the longer end tick.
        for (int _i = 1;_i<=3;_i = _i + 1) {
            _v3.Set(radius,0f);
            _v4.Set((float)(0.95*radius),0f);
            float _angle = rotation - _i * 15;
            _v3.rotate(_angle);
            _v4.rotate(_angle);
            mostCurrent.shapeRenderer.Line3(_v3,_v4);
        }
        // Mirror of the loop above on the after side of rotation.
        for (int _i = 1;_i<=3;_i = _i + 1) {
            _v3.Set(radius,0f);
            _v4.Set((float)(radius*0.95),0f);
            float _angle = _i * 15 + rotation;
            _v3.rotate(_angle);
            _v4.rotate(_angle);
            mostCurrent.shapeRenderer.Line3(_v3,_v4);
        }
        mostCurrent.shapeRenderer.End();
        return "";
    }



    // Draws the green compass ticks just outside the radius, over the 90 degree arc centred on rotation.
    public static String drawGreenTicks(int origin, float radius, float rotation) throws Exception{

        Vector2 _v = new Vector2();
        Vector2 _v2 = new Vector2();
        Vector2 _v3 = new Vector2();
        Vector2 _v4 = new Vector2();
        // Same division maths as drawWhiteTicks, but these ticks point outward, up to 1.1 radius.
        double _degree = 360.0 / (double) origin;
        double _steps = Common.Floor(90.0 / _degree);
        double _start = rotation - 45.0F;
        _v.Set((float)(Common.CosD(_start)*radius),(float)(Common.SinD(_start)*radius));
        mostCurrent.shapeRenderer.Begin(lgShapeRenderer.SHAPETYPE_Line);
        mostCurrent.shapeRenderer.setColor(mostCurrent.color.setRGBA(0.596f,0.855f,0.235f,1f));
        _v3.Set((float)(Common.CosD(_start)*radius*1.1),(float)(Common.SinD(_start)*radius*1.1));
        mostCurrent.shapeRenderer.Line3(_v,_v3);
        mostCurrent.shapeRenderer.End();
        // Keeps _v and _v2 one division apart as in drawWhiteTicks. The loop below only advances
        // them.
        _v.rotate((float)(-_degree));
        _v2.Set((float)(Common.CosD(_start)*radius),(float)(Common.SinD(_start)*radius));
        _v2.rotate((float)(_degree));

        for (int _i = 0;_i<=(int) (_steps-1.0);_i = _i + 1) {
            _v.rotate((float)(_degree));
            _v2.rotate((float)(_degree));
        }
        double _end = rotation + 45.0F;
        _v.Set((float)(Common.CosD(_end)*radius),(float)(Common.SinD(_end)*radius));
        // Brings _v2 back to the last whole division before the end point.
        _v2.rotate((float)(-_degree));
        mostCurrent.shapeRenderer.Begin(lgShapeRenderer.SHAPETYPE_Line);
        mostCurrent.shapeRenderer.setColor(mostCurrent.color.setRGBA(0.596f,0.855f,0.235f,1f));
        _v3.Set((float)(Common.CosD(_end)*radius*1.1),(float)(Common.SinD(_end)*radius*1.1));
        mostCurrent.shapeRenderer.Line3(_v,_v3);
        _v3.Set(radius,0f);
        _v4.Set((float)(radius*1.1),0f);
        _v3.rotate(rotation);
        _v4.rotate(rotation);
        mostCurrent.shapeRenderer.Line3(_v3,_v4);
        mostCurrent.shapeRenderer.End();
        mostCurrent.shapeRenderer.Begin(lgShapeRenderer.SHAPETYPE_Line);
        mostCurrent.shapeRenderer.setColor(mostCurrent.color.setRGBA(0.596f,0.855f,0.235f,1f));
        mostCurrent.gl2.glLineWidth(4f);
        // Minor outward ticks at 15, 30 and 45 degrees either side, reaching 5% of radius.
        for (int _i = 1;_i<=3;_i = _i + 1) {
            _v3.Set(radius,0f);
            _v4.Set((float)(1.05*radius),0f);
            float _angle = rotation - _i * 15;
            _v3.rotate(_angle);
            _v4.rotate(_angle);
            mostCurrent.shapeRenderer.Line3(_v3,_v4);
        }
        for (int _i = 1;_i<=3;_i = _i + 1) {
            _v3.Set(radius,0f);
            _v4.Set((float)(radius*1.05),0f);
            float _angle = _i * 15 + rotation;
            _v3.rotate(_angle);
            _v4.rotate(_angle);
            mostCurrent.shapeRenderer.Line3(_v3,_v4);
        }
        mostCurrent.shapeRenderer.End();
        return "";
    }


    public static String _dialogreview_buttonpressed(final MaterialDialogWrapper _dialog,String _action) throws Exception{
Boolean _pressed = true;
// The index follows the array order: positive 0, negative 1, neutral 2. Any other action falls to
// default and changes nothing.
switch (BA.switchObjectToInt(_action,new Object[] {MaterialDialogWrapper.ACTION_POSITIVE,MaterialDialogWrapper.ACTION_NEGATIVE,MaterialDialogWrapper.ACTION_NEUTRAL})) {
case 0: {
// Analytics events are sent only when the sender is initialized. The review state below is updated
// either way.
if (starter._maineventsender.IsInitialized()) { 
starter._maineventsender.SendEvent("ReviewDialog_rate",Common.createMap(new Object[] {"Presionado",_pressed}));};
// The state is stored before the store is opened, so a failed launch still records -1.
starter._reviewhelper.setAskReviewState("askreview",-1);
 // A failure to start the store activity is only logged, and the dialog handler returns normally.
 try {
IntentWrapper _intent = new IntentWrapper();
_intent.Initialize("android.intent.action.VIEW","market://details?id=com.example.offroadincl");
Common.StartActivity(processBA,_intent.getObject());
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);
Common.LogImpl("22097162",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
 break; }
case 1: {
if (starter._maineventsender.IsInitialized()) { 
starter._maineventsender.SendEvent("ReviewDialog_later",Common.createMap(new Object[] {"Presionado",_pressed}));};
// "Later" stores 0, while rate and no both store -1.
starter._reviewhelper.setAskReviewState("askreview",0);
 break; }
case 2: {
if (starter._maineventsender.IsInitialized()) { 
starter._maineventsender.SendEvent("ReviewDialog_no",Common.createMap(new Object[] {"Presionado",_pressed}));};
starter._reviewhelper.setAskReviewState("askreview",-1);
 break; }
default: {
 break; }
}
;
return "";
}
}
