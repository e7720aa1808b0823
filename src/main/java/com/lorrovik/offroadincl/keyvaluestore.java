/*
 * Wraps one SQLite database as a key-value store plus a time-indexed sensor log. Values in the
 * main table are serialized with B4XSerializator into blobs keyed by text, and the optional
 * password encryption and PNG bitmap helpers are built on _putvalue and _getdata. Log rows are
 * queued with _settatdata and written together by _executeputdata, then read back as CSV lines by
 * two resumable subs that wait on asynchronous queries. Every method uses the one sql connection,
 * so _initialize must run first; it opens the database file and creates or upgrades both tables.
 */
package com.lorrovik.offroadincl;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.object.B4XEncryption;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.randomaccessfile.B4XSerializator;
import anywheresoftware.b4a.sql.SQL;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Each instance has its own BA and sql connection, while the sub map in htSubs is shared by all
 * instances.
 */
public class keyvaluestore extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Filled from this class's methods by the first instance to initialize, then reused by later
     * instances.
     */
    private static HashMap<String, Method> htSubs;
    public Common common = null;
    /**
     * The single connection used by every query here; _class_globals replaces it with a new,
     * unopened SQL object.
     */
    public SQL sql = null;
    public main mainModule = null;
    public starter starterModule = null;
    public orbackground orBackgroundModule = null;
    public settingsmodule settingsModule = null;
    public commoncode commonCode = null;
    public httputils2service httpUtilsService = null;

    /**
     * Creates the BA only on the first call, then runs class_globals every time, by reflection in
     * shell mode or as a raised event otherwise.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.lorrovik.offroadincl.keyvaluestore");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", com.lorrovik.offroadincl.keyvaluestore.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public String  _class_globals() throws Exception{
sql = new SQL();
 return "";
}
public String  _close() throws Exception{
sql.Close();
return "";
}
public boolean  _containskey(String _key) throws Exception{
double _count = 0;
// count(key) on a primary key is 0 or 1; the result arrives as text and is parsed as a double
// before the comparison.
_count = Double.parseDouble(sql.ExecQuerySingleResult2("SELECT count(key) FROM main WHERE key = ?",new String[]{_key}));
return _count>0;
}
public int  _getdatalogcount() throws Exception{
return (int) (Double.parseDouble(sql.ExecQuerySingleResult("SELECT count(*) FROM datalog")));
}
public int  _getdatalogcountbetween(long _mintime,long _maxtime) throws Exception{
// Both bounds are exclusive: with 1000 and 2000, rows at exactly 1000 or 2000 are not counted.
return (int) (Double.parseDouble(sql.ExecQuerySingleResult2("SELECT count(*) FROM datalog WHERE time > ? and time < ?",new String[]{String.valueOf(_mintime),String.valueOf(_maxtime)})));
}
public String  _createtables() throws Exception{
// The value column is declared NONE, so SQLite keeps each serialized blob as it is without
// converting its type.
sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS main(key TEXT PRIMARY KEY, value NONE)");
// time is an INTEGER PRIMARY KEY, so two log rows with the same time cannot coexist; INSERT OR
// REPLACE in _settatdata overwrites the older one.
sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS datalog(time INTEGER PRIMARY KEY,roll REAL,pitch REAL,lat REAL,lng REAL, accuracy REAL)");
sql.ExecNonQuery("CREATE INDEX IF NOT EXISTS datalog_index ON datalog (time)");
// CREATE TABLE IF NOT EXISTS leaves an existing datalog table untouched, so any columns it lacks
// are added here.
_ensuredatalogcolumns();
return "";
}
public String  _cleardatalog() throws Exception{
// Only rows with a positive time are deleted; a row stored at 0 or below stays.
sql.ExecNonQuery("DELETE FROM datalog WHERE time > 0");
return "";
}
/**
 * The cutoff is now minus DateTime.TicksPerHour * 24 * 15 = 1,296,000,000 ms, and rows at exactly
 * the cutoff are kept.
 */
public String  _deleteolddatalog() throws Exception{
// Removes datalog rows older than 15 days
sql.ExecNonQuery2("DELETE FROM datalog WHERE time < ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(DateTime.getNow()-DateTime.TicksPerHour*24L*15L)}));
return "";
}
// Adds the lat, lng and accuracy columns to the datalog table when they are missing
public String  _ensuredatalogcolumns() throws Exception{
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs = null;
boolean _has_lat = false;
boolean _has_lng = false;
boolean _has_accuracy = false;
_rs = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
_rs.setObject(sql.ExecQuery2("PRAGMA table_info(datalog)",(String[]) anywheresoftware.b4a.keywords.Common.Null));
_has_lat = false;
_has_lng = false;
_has_accuracy = false;
while (_rs.NextRow()) {
// Names are lowercased before the comparison, so a column named LAT also counts as present.
if ((_rs.GetString("name")).toLowerCase().equals("lat")) { 
_has_lat = anywheresoftware.b4a.keywords.Common.True;};
if ((_rs.GetString("name")).toLowerCase().equals("lng")) { 
_has_lng = anywheresoftware.b4a.keywords.Common.True;};
if ((_rs.GetString("name")).toLowerCase().equals("accuracy")) { 
_has_accuracy = anywheresoftware.b4a.keywords.Common.True;};
 }
;
// The cursor is closed before any ALTER TABLE runs on the same table.
_rs.Close();
// Each missing column is added on its own, and rows already in the table get NULL in it.
if (anywheresoftware.b4a.keywords.Common.Not(_has_lat)) { 
sql.ExecNonQuery("ALTER TABLE datalog ADD COLUMN lat REAL");};
if (anywheresoftware.b4a.keywords.Common.Not(_has_lng)) { 
sql.ExecNonQuery("ALTER TABLE datalog ADD COLUMN lng REAL");};
if (anywheresoftware.b4a.keywords.Common.Not(_has_accuracy)) { 
sql.ExecNonQuery("ALTER TABLE datalog ADD COLUMN accuracy REAL");};
return "";
}
// Runs the statements queued by _settatdata as one asynchronous batch
public void  _executeputdata() throws Exception{
ResumableSub_executePutData rsub = new ResumableSub_executePutData(this);
// resume runs until the WaitFor inside the resumable sub and then returns, so this method returns
// before the batch has finished.
rsub.resume(ba, null);
}
public Object  _getdata(String _key) throws Exception{
B4XSerializator _b4s = null;
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs = null;
Object _res = null;
_b4s = new B4XSerializator();
_rs = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
_rs.setObject(sql.ExecQuery2("SELECT value FROM main WHERE key = ?",new String[]{_key}));
_res = anywheresoftware.b4a.keywords.Common.Null;
// With no matching row _res stays Null; otherwise the blob is turned back into the object that
// _putvalue serialized.
if (_rs.NextRow()) { 
_res = _b4s.ConvertBytesToObject(_rs.GetBlob2(0));};
_rs.Close();
return _res;
}
public Common.ResumableSubWrapper  _getdatalogasync(long _starttime) throws Exception{
ResumableSub_GetDatalogAsync rsub = new ResumableSub_GetDatalogAsync(this,_starttime);
rsub.resume(ba, null);
// The wrapper lets a caller wait for the sub to complete and receive the CSV List it returns.
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
// Returns the datalog rows newer than the given time as CSV lines, with a header line first
public static class ResumableSub_GetDatalogAsync extends BA.ResumableSub {
public ResumableSub_GetDatalogAsync(com.lorrovik.offroadincl.keyvaluestore parent,long _starttime) {
this.parent = parent;
this._time = _starttime;
}
com.lorrovik.offroadincl.keyvaluestore parent;
long _time;
Object _senderfilter = null;
boolean _success = false;
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs = null;
List _resp = null;
String _lat = "";
String _lng = "";
String _accuracy = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{


    // resume is entered again for each awaited event; state picks up where the last return left
    // off, and each break moves on to the next state.
    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
// Starts the query asynchronously and suspends until sql_querycomplete arrives from this sender;
// state 29 is where the result is read.
_senderfilter = parent.sql.ExecQueryAsync(ba,"SQL","SELECT * FROM datalog WHERE time > ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_time)}));
anywheresoftware.b4a.keywords.Common.WaitFor("sql_querycomplete", ba, this, _senderfilter);
this.state = 29;
return;
case 29:
this.state = 1;
// result holds the event arguments: the success flag first, then the result set.
_success = (Boolean) result[0];
_rs = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) result[1];
_resp = new List();
_resp.Initialize();
// The header is added before the success check, so a failed query yields a list holding only this
// header line.
_resp.Add((Object)("Time (MM/dd/yyyy HH:mm:ss.SSS),Roll (Degrees),Pitch (Degrees),Lat,Lng,Accuracy (m)"));
break;

case 1:
this.state = 28;
if (_success) { 
this.state = 3;
}else {
this.state = 27;
}
break;

case 3:
this.state = 4;
// DateTime's date format is global; it is set here so the date formatter in state 24 writes each
// time with milliseconds, matching the header.
DateTime.setDateFormat("MM/dd/yyyy HH:mm:ss.SSS");
break;

case 4:
this.state = 25;
// States 4 through 24 form the row loop; once NextRow returns false, control moves to state 25.
if (_rs.NextRow()) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
// GetString gives null for a NULL column, such as a row queued with null location values.
_lat = _rs.GetString("lat");
_lng = _rs.GetString("lng");
_accuracy = _rs.GetString("accuracy");
break;

case 7:
this.state = 12;
// Null location fields become empty strings, so a row without a location ends in three empty CSV
// fields.
if (_lat== null) { 
this.state = 9;
}
break;

case 9:
this.state = 12;
_lat = "";
break;

case 12:
this.state = 13;
break;

case 13:
this.state = 18;
if (_lng== null) { 
this.state = 15;
}
break;

case 15:
this.state = 18;
_lng = "";
break;

case 18:
this.state = 19;
break;

case 19:
this.state = 24;
if (_accuracy== null) { 
this.state = 21;
}
break;

case 21:
this.state = 24;
_accuracy = "";
break;

case 24:
this.state = 4;
// Builds one line per row in header order: time, roll, pitch, lat, lng, accuracy, joined by commas
// with no quoting.
_resp.Add((Object)(anywheresoftware.b4a.keywords.Common.SmartStringFormatter("date",(Object)(_rs.GetLong("time")))+","+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_rs.GetDouble("roll")))+","+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_rs.GetDouble("pitch")))+","+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_lat))+","+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_lng))+","+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_accuracy))));
break;

case 25:
this.state = 28;
_rs.Close();
// Puts the global date format back to the device default, so other code that formats dates is
// unaffected.
DateTime.setDateFormat(DateTime.getDeviceDefaultDateFormat());
break;

case 27:
this.state = 28;
// On failure the exception is logged instead of thrown, and the caller still receives _resp.
anywheresoftware.b4a.keywords.Common.LogImpl("24325398",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(parent.getActivityBA())),0);
break;

case 28:
this.state = -1;
// Hands _resp to any caller waiting on this sub's completion.
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_resp);
return;

            }
        }
    }
}
public Common.ResumableSubWrapper  _getdatalogbetweenasync(long _starttime,long _endtime) throws Exception{
ResumableSub_GetDatalogAsync2 rsub = new ResumableSub_GetDatalogAsync2(this,_starttime,_endtime);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
// Returns the datalog rows between the two times as CSV lines, with a header line first
public static class ResumableSub_GetDatalogAsync2 extends BA.ResumableSub {
public ResumableSub_GetDatalogAsync2(com.lorrovik.offroadincl.keyvaluestore parent,long _starttime,long _endtime) {
this.parent = parent;
this._time = _starttime;
this._endtime = _endtime;
}
com.lorrovik.offroadincl.keyvaluestore parent;
long _time;
long _endtime;
Object _senderfilter = null;
boolean _success = false;
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs = null;
List _resp = null;
String _lat = "";
String _lng = "";
String _accuracy = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{


    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
// Unlike the single-bound sub, both bounds are exclusive here: with 1000 and 5000, rows at exactly
// 1000 and 5000 are left out.
_senderfilter = parent.sql.ExecQueryAsync(ba,"SQL","SELECT * FROM datalog WHERE time > ? and time < ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_time),(Object)(_endtime)}));
anywheresoftware.b4a.keywords.Common.WaitFor("sql_querycomplete", ba, this, _senderfilter);
this.state = 29;
return;
case 29:
this.state = 1;
_success = (Boolean) result[0];
_rs = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) result[1];
_resp = new List();
_resp.Initialize();
// From here the states match ResumableSub_GetDatalogAsync one for one, including the header-only
// list returned on failure.
_resp.Add((Object)("Time (MM/dd/yyyy HH:mm:ss.SSS),Roll (Degrees),Pitch (Degrees),Lat,Lng,Accuracy (m)"));
break;

case 1:
this.state = 28;
if (_success) { 
this.state = 3;
}else {
this.state = 27;
}
break;

case 3:
this.state = 4;
DateTime.setDateFormat("MM/dd/yyyy HH:mm:ss.SSS");
break;

case 4:
this.state = 25;
if (_rs.NextRow()) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
_lat = _rs.GetString("lat");
_lng = _rs.GetString("lng");
_accuracy = _rs.GetString("accuracy");
break;

case 7:
this.state = 12;
if (_lat== null) { 
this.state = 9;
}
break;

case 9:
this.state = 12;
_lat = "";
break;

case 12:
this.state = 13;
break;

case 13:
this.state = 18;
if (_lng== null) { 
this.state = 15;
}
break;

case 15:
this.state = 18;
_lng = "";
break;

case 18:
this.state = 19;
break;

case 19:
this.state = 24;
if (_accuracy== null) { 
this.state = 21;
}
break;

case 21:
this.state = 24;
_accuracy = "";
break;

case 24:
this.state = 4;
_resp.Add((Object)(anywheresoftware.b4a.keywords.Common.SmartStringFormatter("date",(Object)(_rs.GetLong("time")))+","+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_rs.GetDouble("roll")))+","+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_rs.GetDouble("pitch")))+","+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_lat))+","+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_lng))+","+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_accuracy))));
break;

case 25:
this.state = 28;
_rs.Close();
DateTime.setDateFormat(DateTime.getDeviceDefaultDateFormat());
break;

case 27:
this.state = 28;
anywheresoftware.b4a.keywords.Common.LogImpl("24390934",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(parent.getActivityBA())),0);
break;

case 28:
this.state = -1;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_resp);
return;

            }
        }
    }
}
public Object  _getencryptedvalue(String _key,String _password) throws Exception{
B4XEncryption _e = null;
B4XSerializator _b4s = null;
byte[] _bytes = null;
Object _res = null;
_e = new B4XEncryption();
_b4s = new B4XSerializator();
// _putencryptedvalue stores the encrypted bytes through _putvalue, so _getdata hands back a byte
// array that still needs decrypting and a second deserialization.
_bytes = (byte[])(_getdata(_key));
if (_bytes== null) { 
// A missing key returns Null before Decrypt is reached.
return anywheresoftware.b4a.keywords.Common.Null;};
_res = _b4s.ConvertBytesToObject(_e.Decrypt(_bytes,_password));
return _res;
}
public CanvasWrapper.BitmapWrapper  _getgenericbitmap(String _key) throws Exception{
byte[] _b = null;
File.InputStreamWrapper _in = null;
CanvasWrapper.BitmapWrapper _bw = null;
// _putbitmap stores the PNG bytes through _putvalue, so _getdata gives those bytes back.
_b = (byte[])(_getdata(_key));
if (_b== null) { 
// A missing key returns a wrapper around a null bitmap, not Null itself.
return (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(anywheresoftware.b4a.keywords.Common.Null));};
_in = new File.InputStreamWrapper();
_in.InitializeFromBytesArray(_b,(int) (0),_b.length);
_bw = new CanvasWrapper.BitmapWrapper();
_bw.Initialize2((java.io.InputStream)(_in.getObject()));
// The stream is closed only after Initialize2 has read the bitmap from it.
_in.Close();
return _bw;
}
public Object  _getvalueordefault(String _key,Object _defaultvalue) throws Exception{
Object _res = null;
_res = _getdata(_key);
// An absent key gives Null from _getdata, and the default is returned in its place.
if (_res== null) { 
return _defaultvalue;};
return _res;
}
public String  _initialize(BA _ba,String _targetmod,String _dbname) throws Exception{
innerInitialize(_ba);
if (sql.IsInitialized()) { 
sql.Close();};
// The third argument lets SQL create the database file in the _targetmod folder when it does not
// exist yet.
sql.Initialize(_targetmod,_dbname,anywheresoftware.b4a.keywords.Common.True);
// Tables are created or upgraded on every initialize, so an existing database gains any missing
// datalog columns.
_createtables();
return "";
}
public List  _listkeys() throws Exception{
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs = null;
List _keys = null;
_rs = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
_rs.setObject(sql.ExecQuery("SELECT key FROM main"));
_keys = new List();
_keys.Initialize();
// Keys come back in whatever order SQLite returns them, since the query has no ORDER BY.
while (_rs.NextRow()) {
_keys.Add((Object)(_rs.GetString2((int) (0))));
 }
;
_rs.Close();
return _keys;
}
public static class ResumableSub_executePutData extends BA.ResumableSub {
public ResumableSub_executePutData(com.lorrovik.offroadincl.keyvaluestore parent) {
this.parent = parent;
}
com.lorrovik.offroadincl.keyvaluestore parent;
Object _senderfilter = null;
boolean _success = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{


    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
// Runs every statement queued with AddNonQueryToBatch, then waits for sql_nonquerycomplete from
// this sender.
_senderfilter = parent.sql.ExecNonQueryBatch(ba,"SQL");
anywheresoftware.b4a.keywords.Common.WaitFor("sql_nonquerycomplete", ba, this, _senderfilter);
this.state = 1;
return;
case 1:
this.state = -1;
// The success flag is read, and the sub then ends at state -1.
_success = (Boolean) result[0];
break;

            }
        }
    }
}
public String  _putbitmap(String _key,CanvasWrapper.BitmapWrapper _bmp) throws Exception{
File.OutputStreamWrapper _out = null;
byte[] _b = null;
_out = new File.OutputStreamWrapper();
// Starts an in-memory stream with an initial size of 0 that grows as the PNG is written.
_out.InitializeToBytesArray((int) (0));
// PNG is lossless, so the quality argument of 100 does not change the bytes.
_bmp.WriteToStream((java.io.OutputStream)(_out.getObject()),(int) (100),BA.getEnumFromString(Bitmap.CompressFormat.class,"PNG"));
_b = _out.ToBytesArray();
// The PNG byte array is serialized like any other value, which _getgenericbitmap reverses.
_putvalue(_key,(Object)(_b));
_out.Close();
return "";
}
public String  _putencryptedvalue(String _key,Object _value,String _password) throws Exception{
B4XEncryption _e = null;
B4XSerializator _b4s = null;
_e = new B4XEncryption();
_b4s = new B4XSerializator();
// The value is serialized, then encrypted with the password, then serialized again in _putvalue,
// and _getencryptedvalue undoes these steps in reverse order.
_putvalue(_key,(Object)(_e.Encrypt(_b4s.ConvertObjectToBytes(_value),_password)));
return "";
}
public String  _putvalue(String _key,Object _value) throws Exception{
B4XSerializator _b4s = null;
_b4s = new B4XSerializator();
// INSERT OR REPLACE overwrites an existing key, so putting the same key twice keeps only the
// second value.
sql.ExecNonQuery2("INSERT OR REPLACE INTO main VALUES(?, ?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_key),(Object)(_b4s.ConvertObjectToBytes(_value))}));
return "";
}
public String  _removevalue(String _key) throws Exception{
// Deleting a key that is absent changes no rows and raises no error.
sql.ExecNonQuery2("DELETE FROM main WHERE key = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_key)}));
return "";
}
public String  _resetmaintable() throws Exception{
// Drops every stored key and value; _createtables then recreates main empty and leaves datalog as
// it was.
sql.ExecNonQuery("DROP TABLE main");
_createtables();
return "";
}
// Queues one datalog row; the batch is written by _executeputdata
public String  _settatdata(long _time,double _roll,double _pitch,Object _latitude,Object _longitude,Object _accuracy) throws Exception{
// Null latitude, longitude or accuracy values store NULL.
sql.AddNonQueryToBatch("INSERT OR REPLACE INTO datalog (time, roll, pitch, lat, lng, accuracy) VALUES(?,?,?,?,?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_time),(Object)(_roll),(Object)(_pitch),_latitude,_longitude,_accuracy}));
return "";
}
/**
 * Both handlers are empty, because the async results are taken by the WaitFor calls in the
 * resumable subs.
 */
public void  _sql_nonquerycomplete(boolean _success) throws Exception{
}
public void  _sql_querycomplete(boolean _success,anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs) throws Exception{
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Every call records the sender in BA.senderHolder and answers SubNotFound, so no sub is handled
// by name here.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
