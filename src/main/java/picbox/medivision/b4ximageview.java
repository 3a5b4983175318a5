/*
 * Shows an image whose look comes from designer properties. _initialize only stores the callback
 * and event name. _designercreateview later wraps the base panel that the designer supplies, adds
 * a new ImageView that fills it, and builds the panel background from the ResizeMode, Round,
 * BackgroundColor and CornersRadius properties. Clipping the base to its outline makes the image
 * follow the rounded or oval background. _setresizemode can be called again later to change the
 * scaling, but it works on the ImageView that _designercreateview creates.
 */
package picbox.medivision;

import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * An image view that fills its base panel. The designer properties set how the image is resized and
 * the panel's colour, corners and round shape.
 */
public class b4ximageview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    public Common __c = null;
    public B4XViewWrapper _mbase = null;
    public ImageViewWrapper _iv = null;
    public String _resizemode = "";
    public boolean _round = false;
    public Object _mcallback = null;
    public String _meventname = "";
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "picbox.medivision.b4ximageview");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }
public String  _class_globals() throws Exception{
_mbase = new B4XViewWrapper();
_iv = new ImageViewWrapper();
// The default only lasts until _designercreateview reads ResizeMode.
_resizemode = "FIT";
_round = false;
return "";
}
public String  _initialize(BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
_mcallback = _callback;
_meventname = _eventname;
return "";
}
public String  _designercreateview(Object _base,LabelWrapper _lbl,Map _props) throws Exception{
GradientDrawable _background = null;
_mbase = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _base);
_iv = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), new ImageView(ba.context));
((ViewGroup) _mbase.getObject()).addView(_iv.getObject(),new FrameLayout.LayoutParams(-1,-1));
_resizemode = BA.ObjectToString(_props.Get("ResizeMode"));
// The Round, BackgroundColor and CornersRadius properties must be present, with Boolean or Integer
// values, because these casts fail on a missing or differently typed value.
_round = (Boolean) _props.Get("Round");
_background = new GradientDrawable();
_background.setColor((Integer) _props.Get("BackgroundColor"));
// The radius is given in dip and converted to pixels, so 10 becomes 20 px at density 2.
_background.setCornerRadius(Common.DipToCurrent((Integer) _props.Get("CornersRadius")));
// An oval shape ignores the corner radius and becomes an ellipse on a base that is not square.
if (_round) {
_background.setShape(GradientDrawable.OVAL);
 };
_mbase.getObject().setBackground(_background);
// Without this, the image would draw square corners over a rounded or oval background.
_mbase.getObject().setClipToOutline(true);
_setresizemode(_resizemode);
return "";
}
/**
 * FIT keeps the whole image, FILL stretches it, FILL_NO_DISTORTIONS crops it, NONE centres it unscaled.
 */
public String  _setresizemode(String _mode) throws Exception{
_resizemode = _mode;
// The case numbers are positions in the name list. FIT, and any name that matches none of the
// three, falls to the default.
switch (BA.switchObjectToInt(_mode,"FILL","FILL_NO_DISTORTIONS","NONE")) {
case 0: _iv.getObject().setScaleType(ImageView.ScaleType.FIT_XY); break;
case 1: _iv.getObject().setScaleType(ImageView.ScaleType.CENTER_CROP); break;
case 2: _iv.getObject().setScaleType(ImageView.ScaleType.CENTER); break;
default: _iv.getObject().setScaleType(ImageView.ScaleType.FIT_CENTER);
}
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Only records the sender; no sub is ever found.
return BA.SubDelegator.SubNotFound;
}
}
