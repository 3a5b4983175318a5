/*
 * Builds a scrollable vertical list. _initialize creates the base panel, a ScrollView that fills
 * it, and the inner panel that is the scroll content, starting at full width and zero height. _add
 * then appends one panel at a time. The caller places the view returned by _asview. _items keeps
 * each panel with its value and top offset in insertion order, which is what _getrawlistitem
 * reads. _add needs _sv and _innerpanel, so _initialize must run first.
 */
package b4a.example3;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

/**
 * A vertical list of panels in a scroll view. Each item sits one divider below the previous one, so
 * the inner panel's colour shows between items.
 */
public class customlistview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so every instance shares it: the first instance to initialise loads it from the
     * class, and later instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    public Common __c = null;
    public B4XViewWrapper _mbase = null;
    public B4XViewWrapper _sv = null;
    public B4XViewWrapper _innerpanel = null;
    public java.util.ArrayList<_clvitem> _items = null;
    public int _dividersize = 0;
    public B4XViewWrapper.XUI _xui = null;
    public static class _clvitem {
        public B4XViewWrapper Panel;
        public int Offset;
        public Object Value;
    }
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is created only once per instance, but class_globals is raised on every call, so
        // initialising again resets _items and the divider size.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "b4a.example3.customlistview");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }
public String  _class_globals() throws Exception{
_items = new java.util.ArrayList<_clvitem>();
_xui = new B4XViewWrapper.XUI();
_dividersize = 0;
return "";
}
public String  _initialize(BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
_mbase = _xui.CreatePanel(ba,"");
_sv = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), new ScrollView(ba.context));
_innerpanel = _xui.CreatePanel(ba,"");
_innerpanel.setColor(0xFFD9D7DE);
((ViewGroup) _sv.getObject()).addView(_innerpanel.getObject(),new FrameLayout.LayoutParams(-1,0));
((ViewGroup) _mbase.getObject()).addView(_sv.getObject(),new FrameLayout.LayoutParams(-1,-1));
// 2 dip converted to pixels for this screen, for example 4 px at density 2.
_dividersize = Common.DipToCurrent((int) (2));
return "";
}
public B4XViewWrapper  _asview() throws Exception{
return _mbase;
}
public int  _getsize() throws Exception{
return _items.size();
}
public _clvitem  _getrawlistitem(int _index) throws Exception{
return _items.get(_index);
}
public int  _getdividersize() throws Exception{
return _dividersize;
}
/**
 * Adds the panel below the last item, keeping its height, and grows the content by the panel and
 * one divider.
 */
public String  _add(B4XViewWrapper _pnl,Object _value) throws Exception{
_clvitem _item = new _clvitem();
_item.Panel = _pnl;
_item.Value = _value;
// The new item starts at the current content height. For example, with a first panel 100 px high
// and a 4 px divider, the second item gets offset 104.
_item.Offset = _sv.getScrollViewContentHeight();
((ViewGroup) _innerpanel.getObject()).addView(_pnl.getObject());
// The width comes from the base panel, not from the panel itself, so every item spans the list.
// The panel's own height is kept.
_pnl.SetLayoutAnimated((int) (0),(int) (0),_item.Offset,_mbase.getWidth(),_pnl.getHeight());
_items.add(_item);
// The content height also counts the divider below the last item, so the next _add starts below
// that gap.
_sv.setScrollViewContentHeight((int) (_item.Offset+_pnl.getHeight()+_dividersize));
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Only records the sender; every sub name yields SubNotFound.
return BA.SubDelegator.SubNotFound;
}
}
