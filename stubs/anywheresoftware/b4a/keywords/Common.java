// Stand-in for the B4A runtime's Common keywords (Null, True, CallSubDelayed, WaitFor, File, ...),
// only those the project calls.
package anywheresoftware.b4a.keywords;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

import java.util.Arrays;
import java.util.Locale;

public class Common {
    public static final Object Null = null;
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Locale stringLocale = Locale.US;
    public static final File File = new File();
    public static float Density = 1;

    public static final class Gravity {
        public static final int FILL = android.view.Gravity.FILL;
    }

    public static double Min(double a, double b) {
        return Math.min(a, b);
    }

    public static int DipToCurrent(int dip) {
        return Math.round(dip * Density);
    }

    /**
     * line and color are ignored in this stub; the B4A runtime sends the colour along to the IDE's
     * log.
     */
    public static void LogImpl(String line, String msg, int color) {
        Log.i("B4A", msg);
    }

    public static void ToastMessageShow(CharSequence text, boolean longDuration) {
        Toast.makeText(BA.applicationContext, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static List ArrayToList(Object[] values) {
        List list = new List();
        list.setObject(new java.util.ArrayList<>(Arrays.asList(values)));
        return list;
    }

    public static Map createMap(Object[] keysAndValues) {
        Map map = new Map();
        map.Initialize();
        for (int i = 0; i < keysAndValues.length; i += 2) map.Put(keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    public static Exception LastException(BA ba) {
        return BA.getLastException();
    }

    public static void CallSubDelayed(BA ba, Object target, String sub) {
        CallSubDelayed2(ba, target, sub, new Object[0]);
    }

    public static void CallSubDelayed2(BA ba, Object target, String sub, Object arg) {
        CallSubDelayed2(ba, target, sub, new Object[] {arg});
    }

    /**
     * Posts the call to the main looper. A class target is a module (its static processBA, made on
     * first use), an instance is a B4A class; the caller's instance is the sender.
     */
    private static void CallSubDelayed2(BA ba, Object target, String sub, Object[] args) {
        Object sender = ba.eventsTarget;
        new Handler(Looper.getMainLooper()).post(() -> {
            BA targetBA = target instanceof B4AClass ? ((B4AClass) target).getBA() : moduleBA((Class<?>) target);
            targetBA.raiseEvent2(sender, true, sub, false, args);
        });
    }

    /**
     * Builds only the module's BA and sub map, unlike the B4A runtime, which starts the target
     * service (running Service_Create) before delivering a delayed call.
     */
    private static BA moduleBA(Class<?> module) {
        try {
            java.lang.reflect.Field f = module.getField("processBA");
            if (f.get(null) == null) {
                BA created = new BA(BA.applicationContext, null, null, BA.SharedProcessBA.ModuleType.SERVICE, module.getName());
                created.loadHtSubs(module);
                f.set(null, created);
            }
            return (BA) f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Resumes rs when event is next raised on ba with this sender, instead of running the sub. */
    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
        ba.waitFor(event, sender, rs);
    }
}
