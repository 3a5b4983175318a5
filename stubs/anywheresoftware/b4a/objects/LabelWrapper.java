// Stand-in for the B4A runtime's Label (a TextView).
package anywheresoftware.b4a.objects;

import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class LabelWrapper extends ViewWrapper<TextView> {
    /**
     * eventName is ignored, so this label raises no Click or LongClick events, unlike B4A's Label.
     */
    public void Initialize(BA ba, String eventName) {
        setObject(new TextView(ba.context));
    }
}
