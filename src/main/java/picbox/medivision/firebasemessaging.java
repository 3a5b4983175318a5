package picbox.medivision;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.FirebaseNotificationsService;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ReceiverHelper;

import b4a.example.dateutils;

public class firebasemessaging extends BroadcastReceiver{
    private ReceiverHelper _receiver;

    public static BA processBA;
    private static boolean firstTime = true;
    public Common __c = null;
    public ReceiverHelper receiverHelper = null;
    public dateutils dateUtilsModule = null;
    public main mainModule = null;
    public starter starterModule = null;
    public common commonModule = null;
    public booter booterModule = null;
    public tvactivity tvActivityModule = null;
    public httputils2service httpUtils2Service = null;
    public xuiviewsutils xuiViewsUtils = null;
    public static Class<?> getObject() {
        return firebasemessaging.class;
    }
    public static FirebaseNotificationsService.FirebaseMessageWrapper messageWrapper;
    public static String _unsubscribefromtopic(String _topic) throws Exception{
        messageWrapper.UnsubscribeFromTopic(_topic);
        return "";
    }
    public static String _subscribetotopics(String _topic) throws Exception{
        messageWrapper.SubscribeToTopic(_topic);
        return "";
    }
    // Runs the command named in the message body when the title matches this device
    public static String _fm_messagearrived(FirebaseNotificationsService.RemoteMessageWrapper _message) throws Exception{
// Nothing runs while common._zerocount is false, and messages addressed to another device ID are
// ignored.
if (common._zerocount) {
 if ((_message.GetData().Get("title")).equals(common._getdeviceid(processBA))) {
common._logmessage(processBA,"Firebase Event");
 // Each body is compared separately and exactly, case included; a body matching none of these
 // commands does nothing.
 if ((_message.GetData().Get("body")).equals("update")) {
// The call is queued to main instead of being run inside this receive.
Common.CallSubDelayed(processBA,main.getObject(),"Update");};
 if ((_message.GetData().Get("body")).equals("messages")) {
Common.CallSubDelayed2(processBA,main.getObject(),"getMessages",common._getdeviceid(processBA));};
 if ((_message.GetData().Get("body")).equals("kill")) {
Common.CallSubDelayed(processBA,main.getObject(),"killBox");};
 if ((_message.GetData().Get("body")).equals("logo")) {
Common.CallSubDelayed2(processBA,main.getObject(),"getLogo",common._getdeviceid(processBA));};
 if ((_message.GetData().Get("body")).equals("reboot")) {
Common.CallSubDelayed(processBA,main.getObject(),"Reboot");};
 if ((_message.GetData().Get("body")).equals("screenshot")) {
Common.CallSubDelayed(processBA,main.getObject(),"ScreenShot");};
}}
;
return "";
    }
    public static String _fm_tokenrefresh(String _newtoken) throws Exception{
Common.LogImpl("15439489","TokenRefresh: "+_newtoken,0);

return "";
    }
    public static String _process_globals() throws Exception{
messageWrapper = new FirebaseNotificationsService.FirebaseMessageWrapper();

return "";
    }
    public static String _receiver_receive(boolean FirstTime,IntentWrapper Intent1) throws Exception {
        // Initialize binds the "fm" prefix, so _fm_messagearrived and _fm_tokenrefresh get the
        // events. Doing it only on the first receive keeps the wrapper from being set up again.
        if (FirstTime) {
            messageWrapper.Initialize(processBA,"fm");
        }
        messageWrapper.HandleIntent(Intent1.getObject());
        return "";
    }

    static firebasemessaging mostCurrent;
    @Override
    public void onReceive(Context context, Intent intent) {
        mostCurrent = this;
		// processBA is static, so this setup runs once per process and later broadcasts reuse it.
		if (processBA == null) {
			processBA = new BA(context, null, null, BA.SharedProcessBA.ModuleType.RECEIVER, "picbox.medivision.firebasemessaging");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
            try {
                // A failure to find or call main's initializeProcessGlobals is rethrown and ends
                // this receive.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            processBA.loadHtSubs(this.getClass());
		}
        _receiver = new ReceiverHelper(this);
		if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "picbox.medivision.firebasemessaging", processBA, _receiver, Common.Density);
		}
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Receiver (firebasemessaging) Receive " + (firstTime ? "(first time)" : "") + " ***");
        IntentWrapper iw = new IntentWrapper();
        iw.setObject(intent);
        processBA.raiseEvent(null, "receiver_receive", firstTime, iw);
        // Cleared only after raising the event, so receiver_receive sees FirstTime true exactly
        // once per process.
        firstTime = false;
    }

}
