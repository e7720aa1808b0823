/*
 * Android background service that the app starts before its other modules; it sets up process-wide
 * objects (key-value store, analytics, ads, file provider, billing client) and keeps the stored
 * ads-purchase flag in line with the billing library. Control enters through onCreate, which
 * raises service_create; _service_create initialises the shared objects, makes sure the map file
 * "lowertext.txt" exists and starts RestorePurchases. Billing callbacks arrive as events on
 * processBA and reach the static _billing_* handlers. PurchasesUpdated and RestorePurchases both
 * pass each matching purchase to HandleAdsPurchase, which writes _adspurchased, main._enableflags
 * and the map file. Every ResumableSub_* class is a state machine: resume loops over a switch on
 * state, returns at each WaitFor or Sleep, and re-enters at the stored state when the awaited
 * event fires.
 */
package com.lorrovik.offroadincl;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.ServiceHelper;

//Service
public class starter  extends  android.app.Service {
	/**
	 * Forwards any broadcast to this service, wrapping the received intent in the
	 * "b4a_internal_intent" extra so the start handling can unpack it later.
	 */
	public static class starter_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
            BA.LogInfo("** Receiver (starter) OnReceive **");
            android.content.Intent in = new android.content.Intent(context, starter.class);
            // A null intent still starts the service, only without the wrapped extra.
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, true, BA.class);
		}

	}
    /**
     * Set in onCreate; the static resumable subs reach the main and setup modules through this
     * instance, so they depend on the service having been created first.
     */
    static starter mostCurrent;
	/**
	 * Built once per process in onCreate and shared by every static handler; events are raised and
	 * resumable subs are resumed through it.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public Common __c = null;
    public main _main = null;
public static anywheresoftware.b4a.objects.BillingClientWrapper _billingclient = null;
public static keyvaluestore _keyvaluestore = null;
public static anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper _firebaseanalytics = null;
public static fileprovider _fileprovider = null;
/**
 * Set true by HandleAdsPurchase once a purchase passes its checks; _process_globals sets it false.
 */
public static boolean _adspurchased = false;
public orbackground _orbackground = null;
/**
 * Filled by _process_globals; PurchasesUpdated and RestorePurchases compare purchase SKUs with
 * both SKU strings, HandleAdsPurchase checks them as prefixes, and it passes _publickey to
 * VerifyPurchase.
 */
public static String _offroadsku = "";
public static String _offroad50sku = "";
public static String _publickey = "";
public settingsmodule _setup = null;
public commoncode _commoncode = null;
public httputils2service _httputils2service = null;
    public static Class<?> getObject() {
		return starter.class;
	}
    @Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // The process BA is built only on the first creation; a recreated service reuses it, so
        // globals and the indexed subs persist.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "com.lorrovik.offroadincl", "com.lorrovik.offroadincl.starter");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
		    }
            try {
                // Reflectively runs main.initializeProcessGlobals before service_create is raised;
                // any failure aborts creation with a RuntimeException.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Indexes this class's methods by event name; handleStart looks up "service_start" in
            // this table.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
            if (BA.isShellModeRuntimeCheck(processBA)) {
   			    processBA.raiseEvent2(null, true, "CREATE", true, "com.lorrovik.offroadincl.starter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		    }
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        // Raises service_create, which runs _service_create below.
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        // Runs start requests that onStartCommand queued while creation was still pending.
        ServiceHelper.StarterHelper.runWaitForLayouts();
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// Legacy start entry, routed into the same path with zero flags and start id.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// The helper receives handleStart as a Runnable; when it returns false the start is
    	// deferred to a queued layout wait that raises service_create, calls handleStart and then
    	// removes itself.
    	if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
               handleStart(intent);
            }}))
        	ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
			public void run() {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Service (starter) Create **");
                processBA.raiseEvent(null, "service_create");
                handleStart(intent);
                ServiceHelper.StarterHelper.removeWaitForLayout();
			}
        });
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
        // START_NOT_STICKY: after the system kills the service it isn't recreated just to
        // redeliver a start.
        return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        processBA.raiseEvent(null, "service_taskremoved");
        
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	// If the module has no service_start sub, the lookup gives null and no event is raised.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// The handler's parameter count decides whether the start intent is first unwrapped
    		// into an IntentWrapper; _service_start here takes one.
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
        // Only logs; processBA and the globals stay in place, so a later onCreate reuses them.
        BA.LogInfo("** Service (starter) Destroy (ignored)**");
    }

	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Binding isn't supported; null tells Android that no client can bind.
		return null;
	}
public static boolean  _application_error(B4AException _error,String _stacktrace) throws Exception{
return true;
}
public static void  _billing_acknowledgecompleted(anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _billingresult) throws Exception{
}
public static void  _billing_connected(anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result) throws Exception{
}
public static void  _billing_purchasesquerycompleted(anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result,anywheresoftware.b4a.objects.collections.List _purchases) throws Exception{
}
/**
 * Starts the state machine with a null parent, since the handlers are static; the call returns as
 * soon as the sub first suspends or finishes.
 */
public static void  _billing_purchasesupdated(anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result,anywheresoftware.b4a.objects.collections.List _purchases) throws Exception{
ResumableSub_billing_PurchasesUpdated rsub = new ResumableSub_billing_PurchasesUpdated(null,_result,_purchases);
rsub.resume(processBA, null);
}
/**
 * Flow: case 1 checks the billing result, case 4 prepares the loop, case 17 tests the index, case
 * 7 branches on the SKU, cases 9 and 11 wait for HandleAdsPurchase, case 18 advances the index,
 * and case 16 ends.
 */
public static class ResumableSub_billing_PurchasesUpdated extends BA.ResumableSub {
public ResumableSub_billing_PurchasesUpdated(starter parent,anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result,anywheresoftware.b4a.objects.collections.List _purchases) {
this.parent = parent;
this._result = _result;
this._purchases = _purchases;
}
starter parent;
anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result;
anywheresoftware.b4a.objects.collections.List _purchases;
/**
 * Loop variables are fields rather than locals so they survive each return at a WaitFor.
 */
anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper _p = null;
boolean _ispurchased = false;
BA.IterableList group2;
int index2;
int groupLen2;

@Override
public void resume(BA ba, Object[] result) throws Exception{


    while (true) {
        switch (state) {
            case -1:
{
return;}
case 0:
{
state = 1;
continue;
}
case 1:
this.state = 16;
// On a failed result the state stays 16 and the sub ends without looking at any purchase.
if (_result.getIsSuccess()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
// iterate over the updated purchases
this.state = 15;
_p = new anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper();
group2 = _purchases;
index2 = 0;
groupLen2 = group2.getSize();
this.state = 17;
if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 14;
// Exact equality here; both known SKUs take the same path, and any other SKU is only logged.
if (_p.getSku().equals(_offroadsku)) { 
this.state = 9;
}else if(_p.getSku().equals(_offroad50sku)) { 
this.state = 11;
}else {
this.state = 13;
}if (true) break;

case 9:
this.state = 14;
// WaitFor subscribes this sub to the "complete" event of the returned sub; after the return,
// resume re-enters at case 19 with HandleAdsPurchase's Boolean in result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, starter._handleadspurchase(_p));
this.state = 19;
return;
case 19:
this.state = 14;
_ispurchased = (Boolean) result[0];
;
 if (true) break;

case 11:
this.state = 14;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, starter._handleadspurchase(_p));
this.state = 20;
return;
case 20:
this.state = 14;
_ispurchased = (Boolean) result[0];
;
 if (true) break;

case 13:
this.state = 14;
anywheresoftware.b4a.keywords.Common.LogImpl("","Unexpected product...",0);
 if (true) break;

case 14:
this.state = 18;
;
 if (true) break;

case 15:
this.state = 16;
;
 if (true) break;

case 16:
this.state = -1;
;
 if (true) break;

case 17:
this.state = 15;
if (index2 < groupLen2) {
this.state = 6;
// Each list item is a raw billing Purchase, wrapped into a PurchaseWrapper before its SKU is read.
_p = (anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper(), (com.android.billingclient.api.Purchase)(group2.Get(index2)));}
if (true) break;

case 18:
this.state = 17;
// With two purchases groupLen2 is 2: the index goes 0 then 1, and at 2 the test in case 17 leaves
// state 15, which leads through 16 to -1.
index2++;
if (true) break;
}

    }
}
}
/**
 * Returns a wrapper at once; callers wait for its "complete" event to get either the map decoded
 * from the server or _default.
 */
public static anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _fetchparameters(anywheresoftware.b4a.objects.collections.Map _default) throws Exception{
ResumableSub_fetchParameters rsub = new ResumableSub_fetchParameters(null,_default);
rsub.resume(processBA, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_fetchParameters extends BA.ResumableSub {
public ResumableSub_fetchParameters(starter parent,anywheresoftware.b4a.objects.collections.Map _default) {
this.parent = parent;
this._default = _default;
}
starter parent;
anywheresoftware.b4a.objects.collections.Map _default;
httpjob _j = null;
anywheresoftware.b4a.objects.collections.Map _ret = null;
anywheresoftware.b4a.randomaccessfile.B4XSerializator _ser = null;
anywheresoftware.b4a.objects.collections.Map _respmap = null;
int _count = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
try {

        while (true) {
            switch (state) {
                case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;
case 0:
this.state = 1;
_j = new httpjob();
_j._initialize(processBA,"",starter.getObject());
_j.sendRequest("https://api.appvendor.example/offroad/params",new String[]{"app","offroad"});
_j.getRequest().SetHeader("token","");
_j.getRequest().SetHeader("",BA.NumberToString(anywheresoftware.b4a.keywords.Common.Application.getVersionCode()));
_j.getRequest().SetHeader("",anywheresoftware.b4a.keywords.Common.Application.getVersionName());
_j.getRequest().SetHeader("package",anywheresoftware.b4a.keywords.Common.Application.getPackageName());
// A request that gets no answer within 20 seconds ends as a failed job.
_j.getRequest().setTimeout((int) (20000));
// Suspends until the job raises jobdone; case 17 then takes the finished job from result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 17;
return;
case 17:
this.state = 1;
_j = (httpjob) result[0];
;
_ret = new anywheresoftware.b4a.objects.collections.Map();
_ret.Initialize();
if (true) break;

case 1:
this.state = 12;
// A failed job skips decoding, and case 11 falls back to _default.
if (_j._success /*boolean*/ ) { 
this.state = 3;
}else {
this.state = 11;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 9;
// Opens the try region: while catchState is 8, any exception thrown in case 6 sends the outer
// catch to case 8, which logs it and returns _default.
this.catchState = 8;
this.state = 6;
if (true) break;

case 6:
this.state = 9;
this.catchState = 8;
_ser = new anywheresoftware.b4a.randomaccessfile.B4XSerializator();
_respmap = new anywheresoftware.b4a.objects.collections.Map();
// The whole response body is read into bytes and deserialised by B4XSerializator; a body that
// isn't a serialised map throws and ends up in case 8.
_respmap = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(),(java.util.Map)(_ser.ConvertBytesToObject(anywheresoftware.b4a.keywords.Common.Bit.InputStreamToBytes((java.io.InputStream)(_j.getResponse().getObject())))));
// The fetch time is stored only after decoding succeeds, so failed fetches leave the earlier value
// in place.
_keyvaluestore._putvalue("lastTimeFetched",(Object)(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
_ret = _respmap;
if (true) break;

case 8:
this.state = 9;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
_ret = _default;
 if (true) break;

case 9:
this.state = 12;
this.catchState = 0;
;
if (true) break;

case 11:
this.state = 12;
_ret = _default;
 if (true) break;

case 12:
this.state = 13;
;
// Case 12 is shared by the success, exception and failure branches, so the job is released on each
// of them.
_j._release();
_count = 0;
if (true) break;

case 13:
// wait while the main activity is paused, at most 60 times
this.state = 16;
// Polls while the main activity is paused, sleeping 2 s per round; if main resumes after 5 s,
// rounds run at 0, 2 and 4 s, the check at 6 s passes, and a final 1 s sleep comes before the
// result returns.
if (anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._main.getObject()) && _count<60) {
this.state = 15;
}
if (true) break;

case 15:
this.state = 13;
anywheresoftware.b4a.keywords.Common.Sleep(processBA,this,(int) (2000));
this.state = 18;
return;
case 18:
this.state = 13;
;
_count = (int) (_count+1);
 if (true) break;

case 16:
this.state = -1;
;
anywheresoftware.b4a.keywords.Common.Sleep(processBA,this,(int) (1000));
this.state = 19;
return;
case 19:
this.state = -1;
;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_ret);
return;

            }
        }
        
    } 
       catch (Exception e) {
            // catchState 0 means no try region is open, so the exception propagates; otherwise
            // resume jumps to the handler state and the exception is kept for LastException.
            if (catchState == 0) 
                throw e;
            state = catchState;
			processBA.setLastException(e);
        } 
    }
}
}
/**
 * The awaited result is True only after the purchase is checked and recorded, and False otherwise.
 */
public static anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _handleadspurchase(anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper _p) throws Exception{
ResumableSub_HandleAdsPurchase rsub = new ResumableSub_HandleAdsPurchase(null,_p);
rsub.resume(processBA, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_HandleAdsPurchase extends BA.ResumableSub {
public ResumableSub_HandleAdsPurchase(starter parent,anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper _p) {
this.parent = parent;
this._p = _p;
}
starter parent;
anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper _p;
anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result = null;
anywheresoftware.b4a.objects.collections.Map _tempmap = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;
case 0:
this.state = 1;
if (true) break;

case 1:
// 1 = purchased
this.state = 6;
// Any other purchase state returns False at once, before the stored flags are touched.
if (_p.getPurchaseState()!=1) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,(Object)(anywheresoftware.b4a.keywords.Common.False));
return;

case 6:
this.state = 7;
;
if (true) break;

case 7:
this.state = 10;
// A purchase must match one of the SKU prefixes and pass the signature check against _publickey;
// failing either returns False.
if (!((_p.getSku().startsWith(_offroadsku) || _p.getSku().startsWith(_offroad50sku)) && _billingclient.VerifyPurchase(_p,_publickey))) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,(Object)(anywheresoftware.b4a.keywords.Common.False));
return;

case 10:
this.state = 13;
// Only purchases that aren't yet acknowledged are acknowledged; the result of
// billing_acknowledgecompleted is stored but doesn't change the outcome.
if (_p.getIsAcknowledged()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
anywheresoftware.b4a.keywords.Common.WaitFor("billing_acknowledgecompleted", processBA, this, _billingclient.AcknowledgePurchase(starter.processBA,_p.getPurchaseToken(),""));
this.state = 18;
return;
case 18:
this.state = 13;
_result = (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper) result[0];
;
 if (true) break;

case 13:
this.state = 14;
;
// Reached both for purchases that were already acknowledged and for those just acknowledged.
parent._adspurchased = anywheresoftware.b4a.keywords.Common.True;
_tempmap = new anywheresoftware.b4a.objects.collections.Map();
// The existing map file is read, four keys are overwritten, the map is shared with main as
// _enableflags and then written back; other keys keep their stored values.
_tempmap = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"lowertext.txt");
_tempmap.Put((Object)("time"),(Object)(_p.getPurchaseTime()));
_tempmap.Put((Object)("lastchk"),(Object)(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
_tempmap.Put((Object)("tipo"),(Object)(_p.getSku()));
_tempmap.Put((Object)("enb"),(Object)(anywheresoftware.b4a.keywords.Common.True));
parent.mostCurrent._main._enableflags = _tempmap;
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"lowertext.txt",parent.mostCurrent._main._enableflags);
if (true) break;

case 14:
this.state = 17;
// UpdateAdsState is called on the setup module only while it isn't paused.
if (anywheresoftware.b4a.keywords.Common.IsPaused(processBA,parent.mostCurrent._setup.getObject())==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(parent.mostCurrent._setup.getObject()),"UpdateAdsState");
 if (true) break;

case 17:
this.state = -1;
;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,(Object)(anywheresoftware.b4a.keywords.Common.True));
return;

            }
        }
    }
}
public static void  _complete(boolean _ispurchased) throws Exception{
}
public static void  _jobdone(httpjob _j) throws Exception{
}
/**
 * Creates the shared objects, which _service_create initialises later; the two SKUs and the key
 * are decoded through main.decryptString.
 */
public static String  _process_globals() throws Exception{
_keyvaluestore = new keyvaluestore();
_firebaseanalytics = new anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper();
_fileprovider = new fileprovider();
_billingclient = new anywheresoftware.b4a.objects.BillingClientWrapper();
_adspurchased = anywheresoftware.b4a.keywords.Common.False;
_offroadsku = main.decryptString(new byte[]{},60998);
_offroad50sku = main.decryptString(new byte[]{},701493);
_publickey = main.decryptString(new byte[]{},953516);
return "";
}
/**
 * Runs until the first billing wait and then returns; nothing is given back to the caller.
 */
public static void  _restorepurchases() throws Exception{
ResumableSub_RestorePurchases rsub = new ResumableSub_RestorePurchases(null);
rsub.resume(processBA, null);
}
/**
 * Flow: connect (case 0), query owned in-app purchases (case 3), run each matching SKU through
 * HandleAdsPurchase (cases 35 to 36), and clear the stored flag if neither SKU is confirmed (case
 * 17 onward).
 */
public static class ResumableSub_RestorePurchases extends BA.ResumableSub {
public ResumableSub_RestorePurchases(starter parent) {
this.parent = parent;
}
starter parent;
BA.IterableList group6;
int index6;
int groupLen6;
anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result = null;
anywheresoftware.b4a.objects.collections.List _purchases = null;
boolean _offroadidispurchased = false;
boolean _offroad50idispurchased = false;
anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper _p = null;
boolean _ispurchased = false;
anywheresoftware.b4a.objects.collections.Map _tempmap = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{


    while (true) {
        switch (state) {
            case -1:
{
return;}
case 0:
this.state = 1;
// A failed connection skips everything, and the stored flag stays as it is.
anywheresoftware.b4a.keywords.Common.WaitFor("billing_connected", processBA, this, starter._billingclient.ConnectIfNeeded(starter.processBA));
this.state = 33;
return;
case 33:
this.state = 1;
_result = (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper) result[0];
;
if (true) break;

case 1:
this.state = 32;
if (_result.getIsSuccess()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.WaitFor("billing_purchasesquerycompleted", processBA, this, starter._billingclient.QueryPurchases(starter.processBA,"inapp"));
this.state = 34;
return;
case 34:
this.state = 4;
_result = (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper) result[0];
_purchases = (anywheresoftware.b4a.objects.collections.List) result[1];
;
if (true) break;

case 4:
this.state = 31;
if (_result.getIsSuccess()) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
// Both flags start false on each run and become true only when a matching purchase passes
// HandleAdsPurchase.
_offroadidispurchased = anywheresoftware.b4a.keywords.Common.False;
_offroad50idispurchased = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 7:
// iterate over the owned purchases
this.state = 17;
_p = new anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper();
group6 = _purchases;
index6 = 0;
groupLen6 = group6.getSize();
this.state = 35;
if (true) break;

case 35:
this.state = 17;
if (index6 < groupLen6) {
this.state = 9;
_p = (anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper(), (com.android.billingclient.api.Purchase)(group6.Get(index6)));}
if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 13;
if (_p.getSku().equals(_offroadsku)) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, starter._handleadspurchase(_p));
this.state = 37;
return;
case 37:
this.state = 13;
_ispurchased = (Boolean) result[0];
;
// The flag is overwritten for each purchase with this SKU, so when the same SKU appears twice the
// result of the last one counts.
_offroadidispurchased = _ispurchased;
 if (true) break;

case 13:
this.state = 16;
;
if (_p.getSku().equals(_offroad50sku)) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, starter._handleadspurchase(_p));
this.state = 38;
return;
case 38:
this.state = 16;
_ispurchased = (Boolean) result[0];
;
_offroad50idispurchased = _ispurchased;
 if (true) break;

case 16:
this.state = 36;
;
 if (true) break;

case 36:
this.state = 35;
index6++;
if (true) break;

case 17:
this.state = 30;
// The flag is cleared only when neither SKU was confirmed, so a single valid purchase of either
// keeps ads disabled.
if (_offroadidispurchased==anywheresoftware.b4a.keywords.Common.False && _offroad50idispurchased==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 20;
_tempmap = new anywheresoftware.b4a.objects.collections.Map();
_tempmap = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"lowertext.txt");
if (true) break;

case 20:
this.state = 29;
// The stored "enb" value may be a Boolean or text, so True, "True" and "true" all count as
// enabled; a missing key counts as False.
if (_tempmap.GetDefault((Object)("enb"),(Object)(anywheresoftware.b4a.keywords.Common.False)).equals((Object)(anywheresoftware.b4a.keywords.Common.True)) || _tempmap.GetDefault((Object)("enb"),(Object)(anywheresoftware.b4a.keywords.Common.False)).equals((Object)("True")) || _tempmap.GetDefault((Object)("enb"),(Object)(anywheresoftware.b4a.keywords.Common.False)).equals((Object)("true"))) { 
this.state = 22;
}if (true) break;

case 22:
this.state = 23;
if (true) break;

case 23:
this.state = 28;
if (_firebaseanalytics.IsInitialized()) { 
this.state = 25;
}if (true) break;

case 25:
this.state = 28;
// Records the change from enabled to disabled, and only when analytics is initialised.
_firebaseanalytics.SendEvent("PurchaseFromTrueToFalse",anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("Prev"),(Object)("True")}));
 if (true) break;

case 28:
this.state = 29;
;
 if (true) break;

case 29:
this.state = 30;
;
// The flag is cleared and the file rewritten even when "enb" was already off.
_tempmap.Put((Object)("enb"),(Object)(anywheresoftware.b4a.keywords.Common.False));
parent.mostCurrent._main._enableflags = _tempmap;
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"lowertext.txt",parent.mostCurrent._main._enableflags);
 if (true) break;

case 30:
this.state = 31;
;
 if (true) break;

case 31:
this.state = 32;
;
 if (true) break;

case 32:
this.state = -1;
;
if (true) break;
}
    }
}
}
/**
 * Order matters: the billing client is initialised before RestorePurchases uses it, and the map
 * file is created if missing so the ReadMap calls in RestorePurchases and HandleAdsPurchase find
 * it.
 */
public static String  _service_create() throws Exception{
_keyvaluestore._initialize(processBA,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"data");
_firebaseanalytics.Initialize();
new anywheresoftware.b4a.admobwrapper.AdViewWrapper.MobileAdsWrapper().Initialize(processBA);
_fileprovider._initialize(processBA);
_billingclient.Initialize(processBA,"billing");
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"lowertext.txt"))) { 
anywheresoftware.b4a.objects.collections.Map _tempmap = new anywheresoftware.b4a.objects.collections.Map();
_tempmap.Initialize();
_tempmap.Put((Object)("time"),(Object)(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
_tempmap.Put((Object)("tipo"),(Object)("null"));
_tempmap.Put((Object)(""),(Object)(anywheresoftware.b4a.keywords.Common.False));
_tempmap.Put((Object)(""),anywheresoftware.b4a.keywords.Common.Null);
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"lowertext.txt",_tempmap);
 };
_restorepurchases();
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Takes the service out of the automatic foreground mode on every start.
mostCurrent._service.StopAutomaticForeground();
return "";
}
public static String  _service_taskremoved() throws Exception{
return "";
}
public static String  _setgravityavailable(boolean _available) throws Exception{
// The flag is stored in the key-value store under "typeGravityAvailable" and so persists across
// restarts.
_keyvaluestore._putvalue("typeGravityAvailable",(Object)(_available));
return "";
}
}
