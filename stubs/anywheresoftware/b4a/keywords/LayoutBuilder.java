// Stand-in for the B4A runtime's LayoutBuilder: loads a layout and runs its designer script.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class LayoutBuilder {
    private static double scaleRate;
    private static int layoutWidth;
    private static int layoutHeight;

    public static class ViewWrapperAndAnchor {
        public final ViewWrapper<View> vw;

        ViewWrapperAndAnchor(ViewWrapper<View> vw) {
            this.vw = vw;
        }
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /**
     * B4A's AutoScale: every bound, and the text size of views that have one, times
     * 1 + rate * ((100%x + 100%y) / (320dip + 430dip) - 1).
     */
    public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
        double scale = 1 + scaleRate * ((layoutWidth + layoutHeight) / (750.0 * Common.Density) - 1);
        for (ViewWrapperAndAnchor v : views.values()) {
            v.vw.setLeft((int) (v.vw.getLeft() * scale));
            v.vw.setTop((int) (v.vw.getTop() * scale));
            v.vw.setWidth((int) (v.vw.getWidth() * scale));
            v.vw.setHeight((int) (v.vw.getHeight() * scale));
            if (v.vw.getObject() instanceof TextView) {
                TextView text = (TextView) v.vw.getObject();
                text.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (text.getTextSize() * scale));
            }
        }
    }

    /**
     * Inflates res/layout/name into parent, maps its views by tag, binds the fields named "_" + tag
     * of the BA's class instance (or activity), then runs designerscripts.LS_name with the parent's
     * size (the display's until the parent is measured).
     */
    public static Map<String, ViewWrapperAndAnchor> loadLayout(String name, BA ba, ViewGroup parent) throws Exception {
        Context context = parent.getContext();
        // Reads an Android XML layout resource, unlike B4A's LoadLayout, which reads the
        // designer's .bal file from the assets folder.
        View root = LayoutInflater.from(context).inflate(context.getResources().getIdentifier(name, "layout", context.getPackageName()), parent, false);
        parent.addView(root);
        Map<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        collect(root, views);
        Object target = ba.eventsTarget != null ? ba.eventsTarget : ba.activity;
        for (Map.Entry<String, ViewWrapperAndAnchor> e : views.entrySet()) {
            Field f;
            try {
                f = target.getClass().getField("_" + e.getKey());
            } catch (NoSuchFieldException | NullPointerException missing) {
                continue;
            }
            AbsObjectWrapper<View> w = (AbsObjectWrapper<View>) f.getType().getConstructor().newInstance();
            w.setObject(e.getValue().vw.getObject());
            f.set(target, w);
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        layoutWidth = parent.getWidth() > 0 ? parent.getWidth() : dm.widthPixels;
        layoutHeight = parent.getHeight() > 0 ? parent.getHeight() : dm.heightPixels;
        // A fresh, empty LayoutValues is passed here; the B4A runtime passes the variant it chose
        // for the screen.
        Class.forName(context.getPackageName() + ".designerscripts.LS_" + name)
                .getMethod("LS_general", BA.class, View.class, LayoutValues.class, Map.class, Map.class, int.class, int.class, float.class)
                .invoke(null, ba, parent, new LayoutValues(), new HashMap<>(), views, layoutWidth, layoutHeight, Common.Density);
        return views;
    }

    private static void collect(View v, Map<String, ViewWrapperAndAnchor> views) {
        if (v.getTag() instanceof String) {
            ViewWrapper<View> w = new ViewWrapper<>();
            w.setObject(v);
            views.put(((String) v.getTag()).toLowerCase(BA.cul), new ViewWrapperAndAnchor(w));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), views);
        }
    }
}
