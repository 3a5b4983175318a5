/*
 * Wraps a cloud text-to-speech REST service: the setters store language code, voice name and SSML
 * gender, and speak and ConvertToMP3 put them into a JSON synthesize request posted with the API
 * key. Speak returns at once, and the reply reaches jobdone through callSub, which decodes the
 * base64 audio to an internal file, plays it and raises StartedSpeaking or onError on the parent.
 * ConvertToMP3 instead suspends until its own job finishes and writes the MP3 to a caller-chosen
 * file. Voice listings go through jobdone too and raise AvailableVoices. initialize must run
 * first, since it sets the parent, event prefix, key and player.
 */
package picbox.medivision;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;

public class cloudtts extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so one sub table is shared by every instance; the first innerInitialize fills it and
     * later instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    public Common __c = null;
    public MediaPlayerWrapper _player = null;
    public Object _cloudtts_parent = null;
    public String _cloudtts_event_name = "";
    public String _api_key = "";
    public boolean _cloudtts_isinitialized = false;
    public String _text = "";
    public String _languagecode = "";
    public String _voicename = "";
    public String _gender = "";
    public String _malegender = "";
    public String _femalegender = "";
    public dateutils _dateutils = null;
    public main _main = null;
    public starter _starter = null;
    public common _common = null;
    public firebasemessaging _firebasemessaging = null;
    public booter _booter = null;
    public tvactivity _tvactivity = null;
    public httputils2service _httputils2service = null;
    public xuiviewsutils _xuiviewsutils = null;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is created only on the first call for this instance; class_globals below still
        // runs on every call and resets all fields to their defaults.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "picbox.medivision.cloudtts");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			 this.getClass().getMethod("_class_globals", cloudtts.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
    /**
     * Reached when the player, initialized with the event prefix audio, finishes a clip; it posts
     * the parent's <event>_onComplete sub with no arguments.
     */
    public String _audio_complete() throws Exception{
Common.CallSubDelayed(ba,_cloudtts_parent,_cloudtts_event_name+"_onComplete");
return "";
}
/**
 * Defaults give an en-US male standard voice, so speak works without any setter having been
 * called.
 */
public String _class_globals() throws Exception{
_player = new MediaPlayerWrapper();
_cloudtts_parent = new Object();
_cloudtts_event_name = "";
_api_key = "";
_cloudtts_isinitialized = false;
_text = "";
_languagecode = "en-US";
_voicename = "en-US-Standard-B";
_gender = "MALE";
_malegender = "MALE";
_femalegender = "FEMALE";
return "";
}
/**
 * The caller gets control back at the first WaitFor; the file is written later, when the job's
 * reply arrives.
 */
public void  _converttomp3(String _tospeak,String _filedir,String _filename) throws Exception{
ResumableSub_ConvertToMP3 rsub = new ResumableSub_ConvertToMP3(this,_tospeak,_filedir,_filename);
rsub.resume(ba, null);
}
// Synthesizes the text and writes the returned MP3 to the given file.
public static class ResumableSub_ConvertToMP3 extends BA.ResumableSub {
public ResumableSub_ConvertToMP3(cloudtts parent,String _tospeak,String _filedir,String _filename) {
this.parent = parent;
this._tospeak = _tospeak;
this._filedir = _filedir;
this._filename = _filename;
}
cloudtts parent;
String _tospeak;
String _filedir;
String _filename;
/**
 * These are fields rather than locals so their values survive while resume is suspended between
 * states.
 */
Map _mapreq = null;
JSONParser.JSONGenerator _json = null;
httpjob _job = null;
JSONParser _jsonparser = null;
String _straudio = "";
StringUtils _su = null;
byte[] _decoded = null;
File.OutputStreamWrapper _out = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // state is the next step to run and catchState is the step an exception jumps to; 0 means the
    // exception is rethrown.
    while (true) {
try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Builds the same body as speak: audioConfig.audioEncoding MP3, input.text, and voice with
// languageCode, name and ssmlGender taken from the parent's current settings.
parent._text = _tospeak;
_mapreq = new Map();
_mapreq.Initialize();
_mapreq.Put((Object)("audioConfig"),(Object)(parent.__c.createMap(new Object[]{(Object)("audioEncoding"),(Object)("MP3")}).getObject()));
_mapreq.Put((Object)("input"),(Object)(parent.__c.createMap(new Object[]{(Object)("text"),(Object)(_tospeak)}).getObject()));
_mapreq.Put((Object)("voice"),(Object)(parent.__c.createMap(new Object[]{(Object)("languageCode"),(Object)(parent._languagecode),(Object)("name"),(Object)(parent._voicename),(Object)("ssmlGender"),(Object)(parent._gender)}).getObject()));
_json = new JSONParser.JSONGenerator();
_json.Initialize(_mapreq);
_job = new httpjob();
_job._initialize(ba,"speak",parent);
_job.jobName = "speak";
_job.postData("https://texttospeech.googleapis.com/v1/text:synthesize?key="+parent._api_key,_json.ToString());
_job.getRequest().SetContentType("application/json; charset=utf-8");
// Suspends until this job's jobdone event; the sub is then resumed at state 13 with the finished
// job in result[0].
parent.__c.WaitFor("jobdone", ba, this, (Object)(_job));
this.state = 13;
return;
case 13:
this.state = 1;
_job = (httpjob) result[0];
;
if (true) break;

case 1:
this.state = 12;
// Success leads through states 3 and 4 to the guarded decode in 6; failure leads to 11, which
// reports the job's error message.
if (_job.success) { 
this.state = 3;
}else {
this.state = 11;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 9;
// catchState is set to 8 before state 6 runs, so any exception from parsing, base64 decoding or
// writing lands in case 8 and not with the caller.
this.catchState = 8;
this.state = 6;
if (true) break;

case 6:
this.state = 9;
this.catchState = 8;
_jsonparser = new JSONParser();
_jsonparser.Initialize(_job.getString());
_straudio = BA.ObjectToString(_jsonparser.NextObject().Get((Object)("audioContent")));
_su = new StringUtils();
_decoded = _su.DecodeBase64(_straudio);
_out = new File.OutputStreamWrapper();
// With append False an existing file of the same name is replaced, not extended.
_out = parent.__c.File.OpenOutput(_filedir,_filename,parent.__c.False);
_out.WriteBytes(_decoded,(int) (0),_decoded.length);
_out.Close();
 if (true) break;

case 8:
this.state = 9;
this.catchState = 0;
// The stream may have been opened before the failure, so it is closed here if it is initialized;
// the exception text then goes to onError.
if (_out != null && _out.IsInitialized()) _out.Close();
parent.__c.CallSubDelayed2(ba,parent._cloudtts_parent,parent._cloudtts_event_name+"_onError",(Object)(parent.__c.LastException(parent.getActivityBA()).getMessage()));
 if (true) break;

case 9:
this.state = 12;
// Clearing catchState means exceptions after the guarded block propagate normally.
this.catchState = 0;
;
 if (true) break;

case 11:
this.state = 12;
parent.__c.CallSubDelayed2(ba,parent._cloudtts_parent,parent._cloudtts_event_name+"_onError",(Object)(_job.errorMessage));
 if (true) break;

case 12:
// Success, decode failure and job failure all arrive here, so the job is released exactly once on
// every path.
this.state = -1;
_job.release();
;
if (true) break;

            }
        }
catch (Exception e) {
// A guarded exception is recorded for LastException and the loop continues at the catch step.
if (catchState == 0)
    throw e;
else {
    state = catchState;
ba.setLastException(e);}
        }
    }
}
}
/**
 * Removes every occurrence of each listed string, for example "a:b?c.mp3" becomes "abc.mp3"; a
 * name made only of these characters becomes empty.
 */
public String  _sanitizefilename(String _filename) throws Exception{
String[] _invalidchars = new String[]{"|","\\\\","?","*","<","\\",":",">","\n"};
int _i = 0;
{
final int step5 = 1;
final int limit5 = (int) (_invalidchars.length-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
while (_filename.contains(_invalidchars[_i])) {
_filename = _filename.replace(_invalidchars[_i],"");
 }
;
 }
};
if (true) return _filename;
return "";
}
/**
 * The player gets the event prefix audio so its completion reaches _audio_complete; parent and
 * event name decide where every later event is posted.
 */
public String  _initialize(BA _ba,Object _parent,String _eventname,String _apikey) throws Exception{
innerInitialize(_ba);
if (_cloudtts_isinitialized==anywheresoftware.b4a.keywords.Common.True) { 
if (true) return "";
 };
_cloudtts_parent = _parent;
_cloudtts_event_name = _eventname;
_api_key = _apikey;
_player.Initialize2(ba,"audio");
_cloudtts_isinitialized = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public boolean  _isplaying() throws Exception{
if (true) return _player.IsPlaying();
return false;
}
/**
 * Dispatches on jobName: ListAllAvailableVoices raises AvailableVoices with the parsed map, or
 * Null on failure or a parse error; speak writes, loads and plays the audio; other names are only
 * released.
 */
public String  _jobdone(httpjob _job) throws Exception{
Map _map = null;
JSONParser _parser = null;
JSONParser _jsonparser = null;
String _straudio = "";
StringUtils _su = null;
byte[] _decoded = null;
File.OutputStreamWrapper _out = null;
if ((_job.jobName).equals("ListAllAvailableVoices")) { 
if (_job.success) { 
try { _map = new Map();
_parser = new JSONParser();
_parser.Initialize(_job.getString());
_map = _parser.NextObject();
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_cloudtts_parent,_cloudtts_event_name+"_AvailableVoices",(Object)(_map));
 } 
       catch (Exception e10) {
			ba.setLastException(e10);
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_cloudtts_parent,_cloudtts_event_name+"_AvailableVoices",anywheresoftware.b4a.keywords.Common.Null);
 };
 }else {
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_cloudtts_parent,_cloudtts_event_name+"_AvailableVoices",anywheresoftware.b4a.keywords.Common.Null);
 };
 }else if((_job.jobName).equals("speak")) { 
if (_job.success) { 
try { _jsonparser = new JSONParser();
_jsonparser.Initialize(_job.getString());
_straudio = BA.ObjectToString(_jsonparser.NextObject().Get((Object)("audioContent")));
_su = new StringUtils();
_decoded = _su.DecodeBase64(_straudio);
_out = new File.OutputStreamWrapper();
// The fixed name in the internal directory means each new reply overwrites the previous clip
// before it is loaded.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"CloudTTS.mp3",anywheresoftware.b4a.keywords.Common.False);
_out.WriteBytes(_decoded,(int) (0),_decoded.length);
_out.Close();
_player.Load(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"CloudTTS.mp3");
_player.Play();
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,_cloudtts_parent,_cloudtts_event_name+"_StartedSpeaking");
 } 
       catch (Exception e26) {
			ba.setLastException(e26);
// Closes the stream if the exception came after it was opened, then sends the exception message to
// onError.
if (_out != null && _out.IsInitialized()) _out.Close();
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_cloudtts_parent,_cloudtts_event_name+"_onError",(Object)(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage()));
 };
 }else {
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_cloudtts_parent,_cloudtts_event_name+"_onError",(Object)(_job.errorMessage));
 };
 };
// Released for every job name, after its event has been posted.
_job.release();
return "";
}
/**
 * Sends a GET with the key; the reply is handled in jobdone under the ListAllAvailableVoices name.
 */
public String  _listallvoices() throws Exception{
httpjob _job = null;
_job = new httpjob();
_job._initialize(ba,"ListAllAvailableVoices",this);
_job.jobName = "ListAllAvailableVoices";
_job.download("https://texttospeech.googleapis.com/v1/voices?key="+_api_key);
return "";
}
/**
 * Uses the same job name as listallvoices, so the parent receives the filtered list through the
 * same AvailableVoices event.
 */
public String  _listvoicesbylanguage(String _languagecode) throws Exception{
httpjob _job = null;
_job = new httpjob();
_job._initialize(ba,"ListAllAvailableVoices",this);
_job.jobName = "ListAllAvailableVoices";
_job.download("https://texttospeech.googleapis.com/v1/voices?key="+_api_key+"&languageCode="+_languagecode);
return "";
}
public String  _pause() throws Exception{
if (_player.IsPlaying()) { 
_player.Pause();
 };
return "";
}
/**
 * Calls Play only when the player is not playing, so calling it during playback has no effect.
 */
public String  _resume2() throws Exception{
if (_player.IsPlaying()==anywheresoftware.b4a.keywords.Common.False) { 
_player.Play();
 };
return "";
}
public String  _setlanguagecode(String _languagecode) throws Exception{
this._languagecode = _languagecode;
return "";
}
/**
 * Leaves the voice name unchanged, so the next request pairs the new language and gender with the
 * previous name.
 */
public String  _setlanguageandgender(String _languagecode,String _gender) throws Exception{
this._languagecode = _languagecode;
this._gender = _gender;
return "";
}
public String  _setvoice(String _voicename,String _gender) throws Exception{
this._voicename = _voicename;
this._gender = _gender;
// The language code is the part of the voice name before its second '-'.
_setlanguagecode(_voicename.substring((int) (0),_voicename.indexOf("-",(int) (_voicename.indexOf("-")+1))));
return "";
}
/**
 * Only posts the request and returns; decoding, playback and the StartedSpeaking or onError event
 * all happen in jobdone when the reply arrives.
 */
public String  _speak(String _tospeak) throws Exception{
Map _mapreq = null;
JSONParser.JSONGenerator _json = null;
httpjob _job = null;
_text = _tospeak;
_mapreq = new Map();
_mapreq.Initialize();
_mapreq.Put((Object)("audioConfig"),(Object)(anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("audioEncoding"),(Object)("MP3")}).getObject()));
_mapreq.Put((Object)("input"),(Object)(anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("text"),(Object)(_tospeak)}).getObject()));
_mapreq.Put((Object)("voice"),(Object)(anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("languageCode"),(Object)(_languagecode),(Object)("name"),(Object)(_voicename),(Object)("ssmlGender"),(Object)(_gender)}).getObject()));
_json = new JSONParser.JSONGenerator();
_json.Initialize(_mapreq);
_job = new httpjob();
_job._initialize(ba,"speak",this);
_job.jobName = "speak";
_job.postData("https://texttospeech.googleapis.com/v1/text:synthesize?key="+_api_key,_json.ToString());
_job.getRequest().SetContentType("application/json; charset=utf-8");
return "";
}
public String  _stop() throws Exception{
if (_player.IsPlaying()) { 
_player.Stop();
 };
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "JOBDONE"))
	return _jobdone((httpjob) args[0]);
return BA.SubDelegator.SubNotFound;
}
}
