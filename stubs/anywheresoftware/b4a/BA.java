// Stand-in for the B4A runtime's BA (the per-module context that maps and raises subs). Written from
// the project's calls; not the B4A runtime itself.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    public static Context applicationContext;
    public static final Locale cul = Locale.US;
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<>();
    private static Exception lastException;

    public final Context context;
    public final Activity activity;
    /** The instance whose subs run (a B4A class); null for modules and activities (static subs). */
    public final Object eventsTarget;
    public BA processBA;
    public HashMap<String, Method> htSubs;
    private final ArrayList<Object[]> waitFors = new ArrayList<>();

    public BA(Context context, ViewGroup vg, BA processBA, SharedProcessBA.ModuleType type, String className) {
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.processBA = processBA;
        this.eventsTarget = null;
        if (processBA != null) htSubs = processBA.htSubs;
        applicationContext = context.getApplicationContext();
        anywheresoftware.b4a.keywords.Common.Density = context.getResources().getDisplayMetrics().density;
    }

    public BA(BA parent, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
        this.context = parent.context;
        this.activity = parent.activity;
        this.processBA = parent.processBA == null ? parent : parent.processBA;
        this.eventsTarget = eventsTarget;
        this.htSubs = htSubs;
    }

    /** Maps each sub (a method named "_" + lower-case name) by its name without the underscore. */
    public void loadHtSubs(Class<?> cls) {
        htSubs = new HashMap<>();
        for (Method m : cls.getDeclaredMethods()) {
            if (m.getName().startsWith("_")) {
                m.setAccessible(true);
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
            }
        }
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /** Resumes a WaitFor on this event and sender if there is one; else runs the sub. A missing sub is ignored. */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing, Object... params) {
        String name = event.toLowerCase(cul);
        try {
            for (Object[] w : waitFors) {
                if (w[0].equals(name) && w[1] == sender) {
                    waitFors.remove(w);
                    ((ResumableSub) w[2]).resume(this, params);
                    return null;
                }
            }
            senderHolder.set(sender);
            if (eventsTarget instanceof SubDelegator) {
                Object r = ((SubDelegator) eventsTarget).callSub(name, sender, params);
                if (r != SubDelegator.SubNotFound) return r;
            }
            Method m = htSubs == null ? null : htSubs.get(name);
            if (m == null) {
                if (throwErrorIfMissing) throw new RuntimeException("Sub " + name + " was not found.");
                return null;
            }
            return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : eventsTarget, params);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Raises the event on the main thread; for callbacks that arrive on another thread. */
    public void raiseEventFromDifferentThread(Object sender, Object container, int taskId, String event, boolean throwErrorIfMissing, Object[] params) {
        new Handler(Looper.getMainLooper()).post(() -> raiseEvent2(sender, false, event, throwErrorIfMissing, params));
    }

    public void waitFor(String event, Object sender, ResumableSub rs) {
        waitFors.add(new Object[] {event.toLowerCase(cul), sender, rs});
    }

    /**
     * Always false in this stub; the B4A runtime reports whether the app runs in the rapid
     * debugger's shell mode.
     */
    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    /** Events are raised whether or not the activity is paused. */
    public void setActivityPaused(boolean value) {
    }

    public void setLastException(Exception e) {
        lastException = e;
    }

    public static Exception getLastException() {
        return lastException;
    }

    public static boolean fastSubCompare(String s1, String s2) {
        return s1.equalsIgnoreCase(s2);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    /** Whole numbers print without a fraction ("1", not "1.0"). */
    public static String NumberToString(double d) {
        if (d == Math.rint(d) && Math.abs(d) < 1e15) return Long.toString((long) d);
        return BigDecimal.valueOf(d).stripTrailingZeros().toPlainString();
    }

    /** The index of the first value equal to o, or -1. */
    public static int switchObjectToInt(Object o, Object... values) {
        for (int i = 0; i < values.length; i++) {
            if (values[i].equals(o)) return i;
        }
        return -1;
    }

    public static void Log(String msg) {
        Log.i("B4A", msg);
    }

    public static void LogInfo(String msg) {
        Log.i("B4A", msg);
    }

    public static void LogError(String msg) {
        Log.e("B4A", msg);
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    /** A sub that can wait: resume runs it from its current state. */
    public abstract static class ResumableSub {
        public int state;
        public int catchState;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    public static class SharedProcessBA {
        public enum ModuleType { ACTIVITY, RECEIVER, SERVICE }
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface Author {
        String value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface ShortName {
        String value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface Version {
        float value();
    }
}
