/*
 * One static OkHttpClient serves every job. _process_globals creates it, and main's
 * initializeProcessGlobals runs that once per process, before any _submitjob. Each request is
 * enqueued so that it runs off the calling thread. Both callbacks end in the job's _complete, so a
 * job gets its result either from a response or from a failure.
 */
package picbox.medivision;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * Runs the requests of httpjob on OkHttp's threads and hands each result back to its job.
 */
public class httputils2service {
private static httputils2service mostCurrent = new httputils2service();
public static BA processBA;
public static OkHttpClient _hc = null;
public Common __c = null;
public dateutils _dateutils = null;
public main _main = null;
public common _common = null;
public static Class<?> getObject() {
    return httputils2service.class;
}
public static String  _process_globals() throws Exception{
_hc = new OkHttpClient();
return "";
}
/**
 * A reply outside 200-299 fails the job, with the reply's body (or its status) as the error message.
 */
public static String  _submitjob(final httpjob _job) throws Exception{
_hc.newCall(_job.getRequest().getObject()).enqueue(new Callback() {
    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The whole body is read into memory, which also closes the response.
        byte[] body = response.body().bytes();
        // A 404 with an empty body uses the status message, for example "Not Found". With a body,
        // the body text becomes the error.
        String error = response.isSuccessful() ? "" : (body.length > 0 ? new String(body, "UTF-8") : response.message());
        try {
            _job._complete(response.isSuccessful(), body, error);
        } catch (Exception e) {
            // Exceptions from _complete are wrapped because onResponse may only throw IOException.
            throw new IOException(e);
        }
    }
    @Override
    public void onFailure(Call call, IOException e) {
        try {
            _job._complete(false, null, e.toString());
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
});
return "";
}
}
