/*
 * A caller must run _initialize with a job name and target first, then exactly one of download,
 * postData or postFile. Each of these prepares _req and schedules httputils2service's SubmitJob.
 * When the request ends, httputils2service calls _complete, which fills success, _response and
 * errorMessage. The target's JobDone then reads those fields through getString or getBitmap, and
 * calls release once it is done.
 */
package picbox.medivision;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;

import b4a.example.dateutils;

import android.graphics.BitmapFactory;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * One HTTP request. The request is only built here; httputils2service submits it after the current
 * event, so headers set after download or postData are still sent. The result reaches the target's
 * JobDone sub with this job as the sender.
 */
public class httpjob extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    public Common __c = null;
    /**
     * The target uses this name to decide how to handle the result, as main's _jobdone does.
     */
    public String jobName = "";
    public boolean success = false;
    public String errorMessage = "";
    public Object _target = null;
    /**
     * Null until _complete runs, and still null after a network failure, so getString and
     * getBitmap may only be used when success is true.
     */
    public byte[] _response = null;
    public OkHttpClientWrapper.OkHttpRequest _req = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public common _common = null;
    public httputils2service _httputils2service = null;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "picbox.medivision.httpjob");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }
public String  _class_globals() throws Exception{
jobName = "";
success = false;
errorMessage = "";
_target = null;
_response = null;
_req = new OkHttpClientWrapper.OkHttpRequest();
return "";
}
public String  _initialize(BA _ba,String _name,Object _targetmodule) throws Exception{
innerInitialize(_ba);
jobName = _name;
_target = _targetmodule;
return "";
}
public String  download(String _link) throws Exception{
_req.InitializeGet(_link);
Common.CallSubDelayed2(ba,httputils2service.getObject(),"SubmitJob",this);
return "";
}
public String  postData(String _link,String _text) throws Exception{
// The text is sent as its UTF-8 bytes.
_req.InitializePost2(_link,_text.getBytes(StandardCharsets.UTF_8));
Common.CallSubDelayed2(ba,httputils2service.getObject(),"SubmitJob",this);
return "";
}
public String  postFile(String _link,String _dir,String _filename) throws Exception{
// The whole file is read into memory now, so changes made to it after this call are not sent.
_req.InitializePost2(_link,Files.readAllBytes(new java.io.File(_dir,_filename).toPath()));
Common.CallSubDelayed2(ba,httputils2service.getObject(),"SubmitJob",this);
return "";
}
public OkHttpClientWrapper.OkHttpRequest  getRequest() throws Exception{
return _req;
}
public String  getString() throws Exception{
return new String(_response,StandardCharsets.UTF_8);
}
public B4XViewWrapper.B4XBitmapWrapper  getBitmap() throws Exception{
B4XViewWrapper.B4XBitmapWrapper _bmp = new B4XViewWrapper.B4XBitmapWrapper();
// BitmapFactory returns null when the bytes are not an image, and the wrapper then holds null.
_bmp.setObject(BitmapFactory.decodeByteArray(_response,0,_response.length));
return _bmp;
}
/**
 * Called by httputils2service when the request ends; the target's JobDone runs on the main thread.
 */
public String  _complete(boolean _success,byte[] _body,String _error) throws Exception{
success = _success;
_response = _body;
errorMessage = _error;
// All three fields are set before JobDone is scheduled, so the target sees a complete result.
Common.CallSubDelayed2(ba,_target,"JobDone",this);
return "";
}
public String  release() throws Exception{
// Only the body is dropped; success, errorMessage and jobName keep their values.
_response = null;
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
