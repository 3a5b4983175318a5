/*
 * Wraps the Crashlytics SDK through JavaObject reflection. innerInitialize raises class_globals so
 * that _crashlyticsobject exists. _initialize then creates the Crashlytics instance, wraps it in a
 * Kit array, builds Fabric with the given activity and registers it. _log and _setcustomkey
 * forward to methods on that same instance, so they need _initialize to have run first. callSub
 * resolves no sub names.
 */
package picbox.medivision;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class crashlytics extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
	    /**
	     * Method table cached statically and shared by all instances; it is filled by the first
	     * instance initialised.
	     */
	    private static HashMap<String, Method> htSubs;
	    /**
	     * Creates the BA only once per instance, then runs _class_globals directly in shell mode
	     * or through raiseEvent2 otherwise.
	     */
	    private void innerInitialize(BA _ba) throws Exception {
	        if (ba == null) {
				ba = new BA(_ba, this, htSubs, "picbox.medivision.crashlytics");
				if (htSubs == null) {
					ba.loadHtSubs(this.getClass());
					htSubs = ba.htSubs;
				}
	        }
			if (BA.isShellModeRuntimeCheck(ba)) {
				this.getClass().getMethod("_class_globals", crashlytics.class).invoke(this, new Object[] {null});
            }
			else
                ba.raiseEvent2(null, true, "class_globals", false);
	    }

    public Common __c = null;
/**
 * Holds the Crashlytics instance once _initialize has run.
 */
public JavaObject _crashlyticsobject = null;
public dateutils _dateutils = null;
public picbox.medivision.main _main = null;
public picbox.medivision.starter _starter = null;
public picbox.medivision.common _common = null;
public picbox.medivision.firebasemessaging _firebasemessaging = null;
public picbox.medivision.booter _booter = null;
public picbox.medivision.tvactivity _tvactivity = null;
public picbox.medivision.httputils2service _httputils2service = null;
public picbox.medivision.xuiviewsutils _xuiviewsutils = null;
public String  _class_globals() throws Exception{
_crashlyticsobject = new JavaObject();
return "";
}
public String  _log(String _m) throws Exception{
_crashlyticsobject.RunMethod("log",new Object[]{(Object)(_m)});
return "";
}
public String  _initialize(BA ba,JavaObject _act) throws Exception{
innerInitialize(ba);
JavaObject _fbuilder = null;
JavaObject _fab = null;
JavaObject _io = null;
JavaObject _arr = null;
_fbuilder = new JavaObject();
_crashlyticsobject.InitializeNewInstance("com.crashlytics.android.Crashlytics",(Object[]) Common.Null);
_arr = new JavaObject();
// Fabric.Builder.kits takes an array, so the single Kit is wrapped in a one-element array.
_arr.InitializeArray("io.fabric.sdk.android.Kit",new Object[]{(Object)(_crashlyticsobject.getObject())});
_fab = new JavaObject();
// Chains Builder(activity) to kits and then to build; the built Fabric object ends up in _fab.
_fab = (JavaObject) AbsObjectWrapper.ConvertToWrapper(_fab, _fbuilder.InitializeNewInstance("io.fabric.sdk.android.Fabric.Builder",new Object[]{_act.getObject()}).RunMethodJO("kits",new Object[]{_arr.getObject()}).RunMethod("build",(Object[]) Common.Null));
_io = new JavaObject();
_io.InitializeStatic("io.fabric.sdk.android.Fabric");
// Registers the built Fabric through its static with method.
_io.RunMethod("with",new Object[]{(Object)(_fab.getObject())});
return "";
}
public String  _setcustomkey(String _key,String _value) throws Exception{
// Calls the instance's setString method with the key and value.
_crashlyticsobject.RunMethod("setString",new Object[]{(Object)(_key),(Object)(_value)});
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
