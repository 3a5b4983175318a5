/*
 * Static helpers for B4XView wrappers: they build an image view or a label, set a bitmap, alpha or
 * text on a view, trigger haptic feedback, and pad a customlistview with a colored stub.
 * _process_globals resets the _initialized flag and creates the shared _xui, which
 * _createimageview and _fillbottomgap use to build panels. _initialize only sets the flag once,
 * and _hapticfeedback is its only caller here. Each helper that returns a String returns an empty
 * one.
 */
package picbox.medivision;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import b4a.example.dateutils;
import b4a.example3.customlistview;

public class xuiviewsutils {
	private static xuiviewsutils mostCurrent = new xuiviewsutils();
	public static boolean _initialized = false;
	public static B4XViewWrapper.XUI _xui = null;
	public Common __c = null;
	public dateutils _dateutils = null;
	public main _main = null;
	public starter _starter = null;
	public common _common = null;
	public firebasemessaging _firebasemessaging = null;
	public booter _booter = null;
	public tvactivity _tvactivity = null;
	public httputils2service _httputils2service = null;

	/**
	 * Always throws a RuntimeException, so no object is ever returned through this method.
	 */
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}

	public static b4ximageview  _createimageview(anywheresoftware.b4a.BA _ba) throws Exception{
		b4ximageview m = null;
		anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
		m = new b4ximageview();
// The image view is initialized with a null callback and an empty event name, then given a base
// panel of 100 by 100 dip at position 0,0 with a zero-length animation.
m._initialize(_ba,anywheresoftware.b4a.keywords.Common.Null,"");
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = _xui.CreatePanel(_ba.processBA != null ? _ba.processBA : _ba, "");
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
// The designer call receives a null label and a map with Round false, ResizeMode FIT, a fixed
// background color value and CornersRadius 0.
m._designercreateview(_p.getObject(),(anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Null))),anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("Round"),(Object)(anywheresoftware.b4a.keywords.Common.False),(Object)("ResizeMode"),(Object)("FIT"),(Object)("BackgroundColor"),(Object)(-5592406),(Object)("CornersRadius"),(Object)(0)}));
return m;
}

public static String _hapticfeedback(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _v) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_initialize(_ba);
_jo = new anywheresoftware.b4j.object.JavaObject();
// The native view is wrapped in a JavaObject so that performHapticFeedback can be called on it by
// name with the VIRTUAL_KEY constant; its boolean result is discarded.
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (_v.getObject()));
_jo.RunMethod("performHapticFeedback",new Object[]{(Object)(android.view.HapticFeedbackConstants.VIRTUAL_KEY)});
return "";
}

public static String  _fillbottomgap(anywheresoftware.b4a.BA _ba,customlistview _clv,int _color) throws Exception{
customlistview._clvitem _item = null;
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
int _h = 0;
// An empty list has no last item, so nothing is added.
if (_clv._getsize()==0) { 
return "";};
_item = _clv._getrawlistitem((int) (_clv._getsize()-1));
// Fill the empty space below the last item with a colored stub panel
if (_item.Offset+_item.Panel.getHeight()<_clv._asview().getHeight()) { 
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = _xui.CreatePanel(_ba.processBA != null ? _ba.processBA : _ba, "stub");
_p.setColor(_color);
// The stub is 3 dip shorter than the gap, so at a density of 2 the 200-pixel gap gives 194; under
// B4J, 5 pixels are added back.
_h = (int) (_clv._asview().getHeight()-_item.Offset-_item.Panel.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)));
if (_xui.getIsB4J()) { 
_h = (int) (_h+5);
 };
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_clv._asview().getWidth(),_h);
_clv._add(_p,"");
// Remove the divider added after the stub from the content height
_clv._sv.setScrollViewContentHeight((int) (_clv._sv.getScrollViewContentHeight()-_clv._getdividersize()));
 };
return "";
}
public static anywheresoftware.b4a.objects.B4XViewWrapper  _createlabel(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _l = null;
anywheresoftware.b4a.objects.B4XViewWrapper _v = null;
_l = new anywheresoftware.b4a.objects.LabelWrapper();
// The label is initialized with an empty event name and returned as a B4XView wrapper around the
// same native view, without being added to any parent.
_l.Initialize(_ba,"");
_v = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (_l.getObject()));
return _v;
}
public static String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
// Repeated calls return at once; only _process_globals sets the flag back to false.
if (_initialized) { 
return "";};
_initialized = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public static String  _setimagebitmap(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _v,anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bmp) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
_v.SetBitmap((android.graphics.Bitmap)(_bmp.getObject()));
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
// The native view is cast to ImageView after the bitmap is set, so _v must wrap an ImageView or
// the cast throws a ClassCastException; gravity FILL then makes the bitmap fill the view.
_iv = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_v.getObject()));
_iv.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
return "";
}
public static String  _process_globals() throws Exception{
_initialized = false;
// This must run before _createimageview or _fillbottomgap, because both call _xui.
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
return "";
}
public static String  _setviewalpha(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _v,float _a) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (_v.getObject()));
// setAlpha is called by name through JavaObject with the float as given; Android views take 0 for
// fully transparent and 1 for fully opaque.
_jo.RunMethod("setAlpha",new Object[]{(Object)(_a)});
return "";
}
public static String  _setviewtext(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _v,Object _lbltext) throws Exception{
_v.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_lbltext));
return "";
}
}
