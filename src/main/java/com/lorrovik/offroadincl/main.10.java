package com.lorrovik.offroadincl;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.Surface;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.libgdx.scene2d.lgTextButton;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.Map;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Quaternion;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.BufferUtils;

import de.amberhome.materialdialogs.MaterialDialogBuilderWrapper;

import java.lang.ref.WeakReference;
import java.nio.IntBuffer;

public class main extends Activity implements B4AActivity{
	public static Map sensorMap;
	public static Timer incTimer;
	public static Timer refreshTimer;
	public static int car;
	public static Map enableFlags;
	public static boolean crashed;
	public static Map levelMap;
	public static float[] gravity;
    public static boolean cameraReady;
	static boolean afterFirstLayout;
	BALayout layout;
	public static main mostCurrent;
    public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    public AdViewWrapper.InterstitialAdWrapper interstitialAd = null;
    public starter starterModule = null;
    Vector3 tmp = new Vector3();
    Vector3 tmp2 = new Vector3();
    IntBuffer buf = BufferUtils.newIntBuffer(16);
    public static class _sensordata{
        public boolean IsInitialized;
        public String Name;
        public boolean ThreeValues;
        public void Initialize() {
            IsInitialized = true;
            Name = "";
            ThreeValues = false;
        }
        @Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
    }

    public static class _val {
        public boolean IsInitialized;
        public float x;
        public float y;
        public float z;
        public void Initialize() {
            IsInitialized = true;
            x = 0f;
            y = 0f;
            z = 0f;
        }
        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    public static String showReviewDialog() throws Exception{
        int _askr = 0;
        // A missing "askreview" key reads as 0.
        _askr = (int) (BA.ObjectToNumber(mostCurrent.starterModule.keyValueStore.Get("askreview", (Object) (0))));
        // A stored value of -1 turns the prompt off for good; any other value below 6 also keeps
        // it hidden.
        if (_askr!=-1) {
            if (_askr>=6) {
                if (crashed) {
                    MaterialDialogBuilderWrapper _dlgbld = new MaterialDialogBuilderWrapper();
                    _dlgbld.Initialize(mostCurrent.activityBA, "DialogReview");
                    _dlgbld.Title(BA.ObjectToCharSequence(("Rate our app?")));
                    _dlgbld.Tag(1);
                    _dlgbld.Content(BA.ObjectToCharSequence(("If you find the Off-Road Inclinometer useful, perhaps consider rating us 5 stars on Google Play")));
                    _dlgbld.PositiveText(BA.ObjectToCharSequence(("Rate now")));
                    _dlgbld.NegativeText(BA.ObjectToCharSequence(("Later")));
                    _dlgbld.NeutralText(BA.ObjectToCharSequence(("No thanks")));
                    _dlgbld.Show();
                    if (mostCurrent.starterModule.eventSender.IsInitialized()) {
                        mostCurrent.starterModule.eventSender.SendEvent("ReviewDialog_shown",anywheresoftware.b4a.keywords.Common.createMap(new Object[]{"Presionado",(Object)(true)}));
                    }
                    // Resetting the counter to 0 means the count has to reach 6 again before the
                    // next prompt.
                    mostCurrent.starterModule.keyValueStore.Put("askreview",(Object)(0));
                }
            }
        }
        return "";
    }

    /**
     * Builds the inverse of the rotation that carries the screen's reference axis onto the current
     * orientation, so later tilt readings can be expressed relative to this starting pose.
     */
    public Matrix4 initTiltControls(Vector3 currentOrientation, int screenOrientation) {
        // Any value other than the four Surface rotations leaves tmp holding its previous axis.
        if (screenOrientation == Surface.ROTATION_0)
            tmp.set(0, 1, 0);
        else if (screenOrientation == Surface.ROTATION_90)
            tmp.set(1, 0, 0);
        else if (screenOrientation == Surface.ROTATION_180)
            tmp.set(0, -1, 0);
        else if (screenOrientation == Surface.ROTATION_270)
            tmp.set(-1, 0, 0);
        // tmp2 is normalized so that setFromCross works from unit directions; a zero-length input
        // vector cannot be normalized.
        tmp2.set(currentOrientation).nor();
        Quaternion q = new Quaternion().setFromCross(tmp, tmp2);
        return new Matrix4(Vector3.Zero,q,new Vector3(1, 1, 1)).inv();
    }
    public IntBuffer getBuf() {
        return buf;
    }
    /**
     * Reads only the first slot; the caller must have filled the buffer first.
     */
    public int getMaxSize(IntBuffer buffer) {
        return buffer.get(0);
    }
    public static String _sensor_sensorchanged(float[] values) throws Exception{
        anywheresoftware.b4a.phone.Phone.PhoneSensors _s = null;
        main._sensordata _sd = null;
        _s = new anywheresoftware.b4a.phone.Phone.PhoneSensors();
        _sd = new main._sensordata();
        // The sender must be a key of sensorMap; if it is absent, _sd is null and the next line
        // throws.
        _s = ((anywheresoftware.b4a.phone.Phone.PhoneSensors) anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA));
        _sd = (_sensordata) (sensorMap.Get((Object) (_s)));
        // Only three-value sensors named "GRAVITY" update gravity; values must hold at least three
        // entries and gravity must already be allocated with length 3 or more.
        if (_sd.ThreeValues) {
            if (_sd.Name.equals("GRAVITY")) {
                 gravity[((int) 0)] = (float) (values[(int) (0)]);
                 gravity[((int) 1)] = (float) (values[(int) (1)]);
                 gravity[((int) 2)] = (float) (values[(int) (2)]);
            }
        }
        return "";
    }
    public static String _timer_tick() throws Exception{
        // The refresh timer is one-shot: it is switched off before the ad check, so it fires once
        // per enable.
        refreshTimer.setEnabled(false);
        if (anywheresoftware.b4a.keywords.Common.Not(BA.ObjectToBoolean(enableFlags.Get((Object) ("enb"))))) {
            if (mostCurrent.interstitialAd.IsInitialized()) {
                if (mostCurrent.interstitialAd.getReady()) {
                    mostCurrent.interstitialAd.Show(mostCurrent.activityBA);
                }
            }
        }
        return "";
    }
    /**
     * Runs on each tick until the camera is ready; it then stops its own timer and stores car = 0
     * both persistently and in memory.
     */
    public static String _timerinc_tick() throws Exception{
        if (cameraReady==false) {
            if (mostCurrent.starterModule.eventSender.IsInitialized()) {
                mostCurrent.starterModule.eventSender.SendEvent("error9Solved",anywheresoftware.b4a.keywords.Common.createMap(new Object[]{"solved",(Object)(true)}));
            }
            incTimer.setEnabled(false);
            mostCurrent.starterModule.keyValueStore.Put("car",(Object)(0));
            car = 0;
        }
        return "";
    }
    public static String _iad_adclosed() throws Exception{
        return "";
    }
    public static void _complete(anywheresoftware.b4a.objects.collections.Map _resp) throws Exception{
    }
    public static String _lg_resize(int _width,int _height)throws Exception{
        return "";
    }
    public static String _lg_render()throws Exception{
        return "";
    }
    public static String _lg_dispose()throws Exception{
        return "";
    }
    public static String _lgs1_pause() throws Exception{
        return "";
    }
    public static String _lgs1_resize(int _width,int _height) throws Exception{
        return "";
    }
    public static String _txtbtn_click(boolean _stt) throws Exception{
        lgTextButton _txtbtn = null;
        _txtbtn = ((lgTextButton)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
        // The sender cast assumes the click came from an lgTextButton.
        if (_txtbtn.equals(mostCurrent._spritebatch2[(int) (1)])) {
            
        }
        return "";
    }
    public static class ResumableSub_ConfigFB extends BA.ResumableSub {
        public ResumableSub_ConfigFB(main parent) {
            this.parent = parent;
        }
        main parent;
        long _lasttimefecthed = 0L;
        anywheresoftware.b4a.objects.collections.Map _defualt = null;
        anywheresoftware.b4a.objects.collections.Map _resp = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        state = 1;
                        // Starting from zero makes the first pass always stale, so every run of
                        // this routine takes the fetch branch before anything else.
                        _lasttimefecthed = 0L;

                        break;
                    case 1:
                        //if: fetch the remote config again when the last fetch is more than an hour old
                        state = 15;
                        if (anywheresoftware.b4a.keywords.Common.Abs(anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_lasttimefecthed)>3.6E+6) {
                            state = 3;
                        }
                        else {
                            state = 5;
                        }
                        break;
                    case 3:
                        state = 15;
                        _defualt = new anywheresoftware.b4a.objects.collections.Map();
                        _defualt = anywheresoftware.b4a.keywords.Common.createMap(new Object[]{"jeep_ad",(Object)(true),"review_ask2",(Object)(true),"vehicle_selected",(Object)(0)});
                        // Execution leaves here and comes back through case 16 once the "complete"
                        // event delivers the response as result[0].
                        anywheresoftware.b4a.keywords.Common.WaitFor("complete", main.processBA, this, mostCurrent.starterModule.fetchConfig(_defualt));
                        this.state = 16;
                        return;
                    case 5:
                        state = 6;
                        ;
                        break;
                    case 6:
                        //if
                        state = 11;
                        // A missing "review_ask2" entry counts as true, so the review path is the
                        // default.
                        if (mostCurrent.starterModule.keyValueStore.Get("review_ask2",(Object)(true)).equals((Object)(true))) {
                            state = 8;
                        }
                        else {
                            state = 10;
                        }
                        break;
                    case 8:
                        state = 11;
                        // showReviewDialog only opens its dialog while crashed is true, so this
                        // assignment must come before the call.
                        crashed = true;
                        showReviewDialog();
                        break;
                    case 10:
                        state = 11;
                        crashed = false;
                        break;
                    case 11:
                        //if
                        state = 14;
                        // Both conditions must hold: levelMap enables ads and the "enb" flag in
                        // enableFlags is not true.
                        if (levelMap.Get((Object)("enb")).equals((Object)(true))) {
                            if (anywheresoftware.b4a.keywords.Common.Not(BA.ObjectToBoolean(enableFlags.Get((Object) ("enb"))))) {
                                state = 13;
                            }
                        }
                        break;
                    case 13:
                        state = 14;
                        loadInterstitialAd();
                        break;
                    case 14:
                        state = 15;
                        ;
                        break;
                    // Every path ends here, so levelMap is always replaced by the stored
                    // "uppertext" map before the routine finishes.
                    case 15:
                        state = -1;
                        anywheresoftware.b4a.objects.collections.Map _fb = new anywheresoftware.b4a.objects.collections.Map();
                        _fb = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(_fb, (java.util.Map) parent.mostCurrent.starterModule.keyValueStore.GetMap("uppertext"));
                        levelMap = _fb;
                        break;
                    // Resumed after the fetch; the response is applied, then control falls through
                    // to case 15 and skips the review and ad checks in cases 5 to 14.
                    case 16:
                        state = 15;
                        _resp = (anywheresoftware.b4a.objects.collections.Map) result[0];
                        applyRemoteSettings(_resp);
                        ;
                        break;
                }
            }
        }
    }
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;
        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }
        public void run() {
            // Runs after a delay; if another instance has become current in the meantime, the
            // resume is dropped.
            main mc = mostCurrent;
            if (mc == null || mc != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            // Checked again because setActivityPaused and logging run before the event is raised,
            // and mostCurrent is re-read here.
            if (mc != mostCurrent)
                return;
            processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
        }
    }
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A null result, meaning no handler, or true counts as consumed; only an unhandled
            // Back key falls through to finish the activity.
            if (res == null || res == true)
                return true;
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }
    /**
     * Polls every 5 ms until the layout has a width, then pins its size once; the afterFirstLayout
     * flag ensures the callback runs only once.
     */
    static class WaitForLayout implements Runnable {
        public void run() {
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Fixing the params to the measured size keeps later layout passes at the first
            // measured dimensions.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;
        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // The menu title is passed as the sender, and the event name is the given name with
            // "_click" appended.
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }
}
