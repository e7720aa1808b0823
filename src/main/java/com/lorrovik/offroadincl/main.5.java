package com.lorrovik.offroadincl;

import android.app.Activity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.libgdx.graphics.lgGL;
import anywheresoftware.b4a.libgdx.graphics.lgShapeRenderer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;

/**
 * Activity for the vehicle screen; state is held in statics so the process-wide BA and the starter
 * service can reach it without an instance.
 */
public class main extends Activity implements B4AActivity {
    public static int selectedVehicle;
    public static Map fileConfig;
    public static List vehicleList;
    public static boolean reviewRequested;
    public static Map adsConfig;
    public static boolean carUpdateRequested;
    public static main mostCurrent;
    public static BA processBA;
    public lgGL gl = null;
    public lgShapeRenderer shapeRenderer = null;
    public Color lineColor = null;

    public static void configFB() throws Exception {
        new ResumableSub_ConfigFB(null).resume(processBA, null);
    }

    // Loads the stored ads config and the local config file, creating defaults when missing.
    public static String loadConfig() throws Exception {
        // The ads entry is created only on first run; later runs keep whatever applyRemoteConfig
        // last stored.
        if (Common.Not(starter.settingsStore.containsKey("uppertext"))) {
            Map map = new Map();
            map.Initialize();
            map.Put("time", "null");
            map.Put("tipo", "null");
            map.Put("enb", false);
            adsConfig = map;
            starter.settingsStore.put("uppertext", map.getObject());
        }
        if (Common.Not(File.Exists(File.getDirInternal(), "lowertext.txt"))) {
            Map defaults = new Map();
            defaults.Initialize();
            defaults.Put("time", DateTime.getNow());
            defaults.Put("tipo", "null");
            defaults.Put("enb", false);
            defaults.Put("p", Common.Null);
            try {
                // Falls back to the in-memory defaults if the stored lowertext value is missing or
                // cannot be read as a map.
                fileConfig = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                        (java.util.Map) starter.settingsStore.getDefault("lowertext", defaults.getObject()));
            } catch (Exception e) {
                processBA.setLastException(e);
                fileConfig = defaults;
                try {
                    if (starter.analytics.IsInitialized()) {
                        starter.analytics.SendEvent("errorConfigListGet",
                                Common.createMap(new Object[]{"errorConfigListGet", true}));
                    }
                } catch (Exception e1) {
                    processBA.setLastException(e1);
                    Common.LogImpl("2327705", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
                }
            }
            // The file is written here so the ReadMap below always finds it, even on first run.
            File.WriteMap(File.getDirInternal(), "lowertext.txt", fileConfig);
        }
        // Always reloads from the file, replacing any map built above with the stored copy.
        fileConfig = File.ReadMap(File.getDirInternal(), "lowertext.txt");
        adsConfig = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) starter.settingsStore.get("uppertext"));
        // Remote config is requested only after both maps are loaded, since applyRemoteConfig
        // reads adsConfig and fileConfig.
        configFB();
        return "";
    }

    // Applies the remotely fetched config: ads mode, review prompt and selected vehicle.
    public static String applyRemoteConfig(Map remoteConfig) throws Exception {
        Object adsFlag = remoteConfig.GetDefault("jeep_ad", true);
        // Only an explicit false disables ads; a missing key defaults to true and enables them.
        if (adsFlag.equals(false)) {
            adsConfig.Put("tipo", "noads");
            adsConfig.Put("enb", false);
            adsConfig.Put("time", DateTime.getNow());
            starter.settingsStore.put("uppertext", adsConfig.getObject());
        } else {
            adsConfig.Put("tipo", "ads");
            adsConfig.Put("enb", true);
            adsConfig.Put("time", DateTime.getNow());
            starter.settingsStore.put("uppertext", adsConfig.getObject());
        }
        starter.settingsStore.put("review_ask2", remoteConfig.GetDefault("review_ask2", true));
        // The default applies again here, so a missing review_ask2 still triggers the review
        // prompt.
        if (remoteConfig.GetDefault("review_ask2", true).equals(true)) {
            reviewRequested = true;
            askForReview();
        } else {
            reviewRequested = false;
        }
        int vehicle = (int) BA.ObjectToNumber(remoteConfig.GetDefault("vehicle_selected", 0));
        try {
            // Adds the remote vehicle to the list once; a duplicate id is skipped, and a failure
            // only gets logged so the rest still runs.
            if (vehicleList.IndexOf(Integer.valueOf(vehicle)) == -1) {
                vehicleList.Add(vehicle);
            }
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("2458780", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        // A remote vehicle takes effect only while the local enb flag is false, and only when it
        // differs from the current one.
        if (Common.Not(BA.ObjectToBoolean(fileConfig.Get("enb"))) && selectedVehicle != vehicle) {
            selectedVehicle = vehicle;
            starter.settingsStore.put("remoteCar", selectedVehicle);
            Common.LogImpl("2458786", "request update car", 0);
            carUpdateRequested = true;
        }
        // Ads start only when enabled remotely and the local enb flag is false.
        if (adsConfig.Get("enb").equals(true) && Common.Not(BA.ObjectToBoolean(fileConfig.Get("enb")))) {
            activateAds();
        }
        return "";
    }

    // Draws the gauge arc spanning 45 degrees on each side of the given angle, with its ticks.
    public static String drawGaugeTicks(int divisions, float radius, float angle) throws Exception {
        Vector2 arcPoint = new Vector2();
        Vector2 nextPoint = new Vector2();
        Vector2 tickStart = new Vector2();
        Vector2 tickEnd = new Vector2();
        // With divisions = 36, step is 10 degrees and segments is floor(90 / 10) = 9, so the arc
        // is drawn as nine chords covering 90 degrees.
        double step = 360.0 / (double) divisions;
        double segments = Common.Floor(90.0 / step);
        double startAngle = angle - 45.0F;
        double r = radius;
        arcPoint.Set((float) (Common.CosD(startAngle) * r), (float) (Common.SinD(startAngle) * r));
        mostCurrent.shapeRenderer.Begin(lgShapeRenderer.SHAPETYPE_Line);
        mostCurrent.shapeRenderer.setColor(mostCurrent.lineColor.setRGBA(0.98F, 0.98F, 0.98F, 1.0F));
        tickStart.Set((float) (Common.CosD(startAngle) * r * 1.1), (float) (Common.SinD(startAngle) * r * 1.1));
        mostCurrent.shapeRenderer.Line3(arcPoint, tickStart);
        mostCurrent.shapeRenderer.End();
        float backStep = (float) -step;
        // Moves arcPoint back one step so the first forward rotation in the loop lands it on the
        // arc start again, one step behind nextPoint.
        arcPoint.rotate(backStep);
        nextPoint.Set((float) (Common.CosD(startAngle) * r), (float) (Common.SinD(startAngle) * r));
        float forwardStep = (float) step;
        nextPoint.rotate(forwardStep);
        // When divisions exceeds 360 / 90 = 4 the loop runs at least once; with four or fewer,
        // segments is 0 or 1 and few or no chords are drawn.
        int lastSegment = (int) (segments - 1.0);
        for (int i = 0; i <= lastSegment; i++) {
            arcPoint.rotate(forwardStep);
            mostCurrent.shapeRenderer.Begin(lgShapeRenderer.SHAPETYPE_Line);
            mostCurrent.shapeRenderer.setColor(mostCurrent.lineColor.setRGBA(0.98F, 0.98F, 0.98F, 1.0F));
            mostCurrent.shapeRenderer.Line3(arcPoint, nextPoint);
            mostCurrent.shapeRenderer.End();
            nextPoint.rotate(forwardStep);
        }
        double endAngle = angle + 45.0F;
        arcPoint.Set((float) (Common.CosD(endAngle) * r), (float) (Common.SinD(endAngle) * r));
        // Undoes the extra forward rotation left by the loop so nextPoint sits at the last chord's
        // end before the closing segment to endAngle.
        nextPoint.rotate(backStep);
        mostCurrent.shapeRenderer.Begin(lgShapeRenderer.SHAPETYPE_Line);
        mostCurrent.shapeRenderer.setColor(mostCurrent.lineColor.setRGBA(0.98F, 0.98F, 0.98F, 1.0F));
        mostCurrent.shapeRenderer.Line3(nextPoint, arcPoint);
        tickStart.Set((float) (Common.CosD(endAngle) * r * 1.1), (float) (Common.SinD(endAngle) * r * 1.1));
        mostCurrent.shapeRenderer.Line3(arcPoint, tickStart);
        // Centre tick, drawn from radius out to 1.1 times radius at the given angle, the same
        // length as the two end ticks.
        tickStart.Set(radius, 0.0F);
        tickEnd.Set((float) (r * 1.1), 0.0F);
        tickStart.rotate(angle);
        tickEnd.rotate(angle);
        mostCurrent.shapeRenderer.Line3(tickStart, tickEnd);
        mostCurrent.shapeRenderer.End();
        mostCurrent.shapeRenderer.Begin(lgShapeRenderer.SHAPETYPE_Line);
        mostCurrent.shapeRenderer.setColor(mostCurrent.lineColor.setRGBA(0.98F, 0.98F, 0.98F, 1.0F));
        // The wider line applies only to the six short minor ticks that follow, at 15, 30 and 45
        // degrees on each side of the angle.
        mostCurrent.gl.glLineWidth(4.0F);
        int j = 1;
        for (int i = 1; i <= 3; i++) {
            tickStart.Set(radius, 0.0F);
            tickEnd.Set((float) (1.05 * r), 0.0F);
            float tickAngle = angle - i * 15;
            tickStart.rotate(tickAngle);
            tickEnd.rotate(tickAngle);
            mostCurrent.shapeRenderer.Line3(tickStart, tickEnd);
        }
        for (; j <= 3; j++) {
            tickStart.Set(radius, 0.0F);
            tickEnd.Set((float) (r * 1.05), 0.0F);
            float tickAngle = j * 15 + angle;
            tickStart.rotate(tickAngle);
            tickEnd.rotate(tickAngle);
            mostCurrent.shapeRenderer.Line3(tickStart, tickEnd);
        }
        mostCurrent.shapeRenderer.End();
        return "";
    }
}
