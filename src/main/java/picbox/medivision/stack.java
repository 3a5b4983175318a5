/*
 * Keeps log lines in memory with a limit. _addline appends without checking the limit, and only
 * _trimlines enforces the 1000-line cap by dropping lines from the front. A caller therefore adds,
 * then trims, then writes. _writetofile replaces the whole file with the lines joined by newlines.
 */
package picbox.medivision;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;

/**
 * The log's line buffer: lines are added at the end, trimmed from the start and written out whole.
 */
public class stack extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    public Common __c = null;
    public java.util.ArrayList<String> _lines = null;
    public int _maxlines = 0;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "picbox.medivision.stack");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }
public String  _class_globals() throws Exception{
_lines = new java.util.ArrayList<String>();
// The cap is only applied when _trimlines runs.
_maxlines = 1000;
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
public String  _addline(String _line) throws Exception{
_lines.add(_line);
return "";
}
public int  _getlinecount() throws Exception{
return _lines.size();
}
/**
 * Drops the oldest lines so that the newest _maxlines remain.
 */
public String  _trimlines() throws Exception{
while (_lines.size()>_maxlines) {
_lines.remove(0);
 }
return "";
}
public String  _writetofile(String _dir,String _filename) throws Exception{
// The file has no trailing newline, and an empty list writes an empty file.
File.WriteString(_dir,_filename,String.join("\n",_lines));
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
