/*
 * Runs the app's single activity and handles its server jobs. onCreate builds the BA objects, runs
 * the process globals of several modules once, and raises activity_create, which sets up the
 * screen and services. The static subs _update, _getmessages, _getlogo and _screenshot each start
 * an httpjob that targets this module. _jobdone sends each result on by job name: an update
 * replaces the sequence, linking and events rows in one transaction, messages replace the messages
 * table and show the first one, and a logo is saved and shown. The subs share state through static
 * fields and mostCurrent.
 */
package picbox.medivision;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import com.ZalbeNor.AH_TakeScreenShot.AH_TakeScreenShot;

public class main extends Activity {
/**
 * Replaced on every onCreate, so the static subs always act on the newest activity instance.
 */
public static main mostCurrent;
public static BA processBA;
static boolean processGlobalsRun = false;
/**
 * True only during the first onCreate of the process; it is cleared after activity_create has been
 * raised.
 */
public static boolean isFirst = true;
public BA activityBA;
public ActivityWrapper _activity;
public static crashlytics _crashlytics = null;
public static cloudtts _tts = null;
public Common __c = null;
public LabelWrapper _lblmessage = null;
public ImageViewWrapper _imglogo = null;
public String _layoutname = "";
public dateutils _dateutils = null;
public starter _starter = null;
public common _common = null;
public firebasemessaging _firebasemessaging = null;
public booter _booter = null;
public tvactivity _tvactivity = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // The process BA is created and its subs loaded once per process; later activity instances
        // reuse it.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, BA.SharedProcessBA.ModuleType.ACTIVITY, "picbox.medivision.main");
            processBA.loadHtSubs(this.getClass());
        }
        FrameLayout layout = new FrameLayout(this);
        setContentView(layout);
        // A new activity BA is built for each instance and tied to that instance's new layout.
        activityBA = new BA(this, layout, processBA, BA.SharedProcessBA.ModuleType.ACTIVITY, "picbox.medivision.main");
        _activity = new ActivityWrapper();
        _activity.setObject(layout);
        // This must come before activity_create, which uses _crashlytics, _tts, the database and
        // the HTTP client that these globals set up.
        initializeProcessGlobals();
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", true, isFirst);
        isFirst = false;
    }

    public static Class<?> getObject() {
        return main.class;
    }

    /** Runs each module's _process_globals once per process. */
    public static void initializeProcessGlobals() {
        // The flag is set before the calls, so a failure is not retried on a later onCreate. The
        // wrapped exception ends this onCreate.
        if (main.processGlobalsRun == false) {
            main.processGlobalsRun = true;
            try {
                main._process_globals();
                common._process_globals();
                firebasemessaging._process_globals();
                xuiviewsutils._process_globals();
                httputils2service._process_globals();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

public static String  _process_globals() throws Exception{
_crashlytics = new crashlytics();
_tts = new cloudtts();
return "";
}
/**
 * Opens the database, loads the screen that defaults.display names (0 frmmain, 1 frmtablet,
 * 3 frmtvnews, 4 frmtvlicence, anything else frmtv), starts crash reporting, text to speech and the
 * push topic of this device, and last lets push commands run.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
String _deviceid = "";
JavaObject _act = null;
// Resolved before the layout loads, so later jobs such as _showlogo can write into it.
common._localmediadirectory = common._permissions.GetSafeDirDefaultExternal("media");
common._opendatabase(mostCurrent.activityBA);
// The case numbers are positions in the list, not display values: "3" is position 2, and a value
// such as "2" matches nothing and gets frmtv.
switch (BA.switchObjectToInt(common._database.ExecQuerySingleResult("SELECT display FROM defaults"),"0","1","3","4")) {
case 0: mostCurrent._layoutname = "frmmain"; break;
case 1: mostCurrent._layoutname = "frmtablet"; break;
case 2: mostCurrent._layoutname = "frmtvnews"; break;
case 3: mostCurrent._layoutname = "frmtvlicence"; break;
default: mostCurrent._layoutname = "frmtv";
}
mostCurrent._activity.LoadLayout(mostCurrent._layoutname,mostCurrent.activityBA);
_deviceid = common._getdeviceid(processBA);
// Crash reporting receives the activity wrapped as a JavaObject.
_act = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), mostCurrent);
_crashlytics._initialize(processBA,_act);
_crashlytics._setcustomkey("deviceid",_deviceid);
// The API key comes from defaults, and IFNULL turns a missing one into an empty string. The event
// name "tts" with main as the target routes errors to _tts_onerror.
_tts._initialize(processBA,main.getObject(),"tts",common._database.ExecQuerySingleResult("SELECT IFNULL(api, '') FROM defaults"));
firebasemessaging._subscribetotopics(_deviceid);
common._logmessage(processBA,"Started "+_deviceid+" with "+mostCurrent._layoutname);
common._zerocount = Common.True;
return "";
}
public static String  _tts_onerror(String _msg) throws Exception{
common._logmessage(processBA,"TTS error: "+_msg);
return "";
}
public static String  _update() throws Exception{
httpjob _job = new httpjob();
// main is the target, so the result arrives in _jobdone as job "update".
_job._initialize(processBA,"update",main.getObject());
_job.download(common._serverurl+"/update?id="+common._getdeviceid(processBA));
return "";
}
public static String  _getmessages(String _id) throws Exception{
httpjob _job = new httpjob();
_job._initialize(processBA,"messages",main.getObject());
_job.download(common._serverurl+"/messages?id="+_id);
return "";
}
public static String  _getlogo(String _id) throws Exception{
httpjob _job = new httpjob();
_job._initialize(processBA,"logo",main.getObject());
_job.download(common._serverurl+"/logo?id="+_id);
return "";
}
public static String  _killbox() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _reboot() throws Exception{
JavaObject _ctx = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), mostCurrent);
// This calls PowerManager.reboot with a null reason, which Android only allows for apps that hold
// the reboot permission.
_ctx.RunMethodJO("getSystemService",new Object[]{(Object)("power")}).RunMethod("reboot",new Object[]{Common.Null});
return "";
}
public static String  _screenshot() throws Exception{
B4XViewWrapper.B4XBitmapWrapper _bmp = new B4XViewWrapper.B4XBitmapWrapper();
File.OutputStreamWrapper _out = null;
String _dir = common._permissions.GetSafeDirDefaultExternal("");
httpjob _job = new httpjob();
_bmp.setObject(AH_TakeScreenShot.TakeAScreenShout_Activity(mostCurrent.activityBA));
// False means the file is replaced, not appended to.
_out = File.OpenOutput(_dir,"screenshot.png",Common.False);
_bmp.WriteToStream(_out,(int) (100),"PNG");
// The stream must be closed here because postFile reads the file at once.
_out.Close();
_job._initialize(processBA,"screenshot",main.getObject());
_job.postFile(common._serverurl+"/screenshot?id="+common._getdeviceid(processBA),_dir,"screenshot.png");
return "";
}
/**
 * A failed job is only logged. Each update item is stored through common's inserts, which compare
 * it with the stored row of the same mediaid, and then the rows from before the update are deleted.
 */
public static String  _jobdone(httpjob _job) throws Exception{
// A failed job is released at once and never reaches the handlers.
if (_job.success == false) {
common._logmessage(processBA,"Job "+_job.jobName+" failed: "+_job.errorMessage);
_job.release();
return "";
}
// Unlisted names, such as "screenshot", only log that the job is done.
switch (BA.switchObjectToInt(_job.jobName,"update","messages","logo")) {
case 0: _storeupdate(_job.getString()); break;
case 1: _showmessages(_job.getString()); break;
case 2: _showlogo(_job); break;
default: common._logmessage(processBA,"Job "+_job.jobName+" done");
}
// Safe to release here because each handler has already read the body synchronously.
_job.release();
return "";
}
public static String  _storeupdate(String _json) throws Exception{
JSONParser _parser = new JSONParser();
Map _update = null;
String[] _tables = new String[]{"sequence","linking","events"};
String[] _lastrow = new String[3];
_parser.Initialize(_json);
_update = _parser.NextObject();
common._database.BeginTransaction();
try {
// Records each table's highest rowid before inserting, and IFNULL gives 0 for an empty table. For
// example, with sequence rows 1 to 40 the value is "40". New rows get higher rowids, so the later
// delete keeps only rows written by this update.
for (int _i = 0; _i < 3; _i++) {
_lastrow[_i] = common._database.ExecQuerySingleResult("SELECT IFNULL(MAX(rowid), 0) FROM "+_tables[_i]);
 }
// A missing "sequence", "linking" or "events" list throws here, before TransactionSuccessful, so
// nothing is stored.
for (Object _o : (java.util.List<?>) _update.Get("sequence")) {
Map _m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), _o);
common._insertsequence(processBA,_value(_m,"mediaid"),_value(_m,"directory"),_value(_m,"media"),_value(_m,"length"),_value(_m,"linkingid"),_value(_m,"audio"),_value(_m,"revision"),_value(_m,"mediatype"),_value(_m,"url"),_value(_m,"radio_url"),_value(_m,"news_url"),_value(_m,"news_text"));
 }
for (Object _o : (java.util.List<?>) _update.Get("linking")) {
Map _m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), _o);
common._insertlinking(processBA,_value(_m,"mediaid"),_value(_m,"directory"),_value(_m,"media"),_value(_m,"length"),_value(_m,"audio"),_value(_m,"revision"),_value(_m,"mediatype"),_value(_m,"url"));
 }
for (Object _o : (java.util.List<?>) _update.Get("events")) {
Map _m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), _o);
common._insertevent(processBA,_value(_m,"mediaid"),_value(_m,"directory"),_value(_m,"media"),_value(_m,"length"),_value(_m,"category"),_value(_m,"frequency"),_value(_m,"audio"),_value(_m,"revision"),_value(_m,"mediatype"),_value(_m,"url"),_value(_m,"linkingid"));
 }
for (int _i = 0; _i < 3; _i++) {
// Every row that existed before the update is deleted, including rows the inserts may have
// matched.
common._database.ExecNonQuery2("DELETE FROM "+_tables[_i]+" WHERE rowid <= ?",Common.ArrayToList(new Object[]{Long.parseLong(_lastrow[_i])}));
 }
// Reached only when every step succeeds. Otherwise EndTransaction rolls back all the inserts and
// deletes together.
common._database.TransactionSuccessful();
} finally {
common._database.EndTransaction();
}
common._logmessage(processBA,"Update stored");
return "";
}
/**
 * A value of an item as a string; a missing one stays null.
 */
public static String  _value(Map _m,String _key) throws Exception{
Object _v = _m.Get(_key);
// A number such as 12 becomes "12".
return _v == null ? null : BA.ObjectToString(_v);
}
public static String  _showmessages(String _json) throws Exception{
JSONParser _parser = new JSONParser();
List _messages = null;
Map _m = null;
_parser.Initialize(_json);
_messages = _parser.NextArray();
// The old messages are removed first, so an empty array leaves the table empty and the label
// unchanged.
common._database.ExecNonQuery("DELETE FROM messages");
for (Object _o : _messages.getObject()) {
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), _o);
common._insertmessage(processBA,_value(_m,"messageid"),_value(_m,"message"),_value(_m,"duration"));
 }
if (_messages.getSize() > 0) {
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), _messages.Get(0));
xuiviewsutils._setviewtext(mostCurrent.activityBA,(B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), mostCurrent._lblmessage.getObject()),_m.Get("message"));
// Speech happens only when the voice column holds exactly "1"; any other value, or null, stays
// silent.
if ("1".equals(common._database.ExecQuerySingleResult("SELECT voice FROM defaults"))) {
_tts._speak(_value(_m,"message"));
 }
 }
return "";
}
public static String  _showlogo(httpjob _job) throws Exception{
B4XViewWrapper.B4XBitmapWrapper _bmp = _job.getBitmap();
// Overwrites any earlier logo file in the media directory.
File.OutputStreamWrapper _out = File.OpenOutput(common._localmediadirectory,"logo.png",Common.False);
_bmp.WriteToStream(_out,(int) (100),"PNG");
_out.Close();
xuiviewsutils._setimagebitmap(mostCurrent.activityBA,(B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), mostCurrent._imglogo.getObject()),_bmp);
return "";
}
}
