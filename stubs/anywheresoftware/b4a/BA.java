// Stand-in for the B4A runtime's BA (the per-module event hub); only the members that the code calls.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import anywheresoftware.b4a.keywords.Common;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

public class BA {
    public static Context applicationContext;
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
    private static final HashMap<Integer, IOnActivityResult> resultCallbacks = new HashMap<Integer, IOnActivityResult>();
    private static int lastRequestCode;
    public final BA parent;
    public final Object target;
    public final String className;
    public Context context;
    public Activity activity;
    public BA processBA;
    public HashMap<String, Method> htSubs;
    private Exception lastException;

    public BA(BA parent, Object target, HashMap<String, Method> htSubs, String className) {
        this.parent = parent;
        this.target = target;
        this.htSubs = htSubs;
        this.className = className;
        if (parent != null) {
            context = parent.context;
            activity = parent.activity;
        }
    }

    /** The BA of an activity (or of the process when the context is not an activity). */
    public BA(Context context, Object target, String className) {
        this(null, target, null, className);
        this.context = context;
        applicationContext = context.getApplicationContext();
        if (context instanceof Activity) activity = (Activity) context;
        if (target != null) loadHtSubs(target.getClass());
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();
        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    public abstract static class ResumableSub {
        public int state;
        public int catchState;
        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    public interface IterableList {
        int getSize();
        Object Get(int index);
    }

    public void loadHtSubs(Class<?> cls) {
        htSubs = new HashMap<String, Method>();
        for (Method m : cls.getMethods())
            if (m.getName().startsWith("_")) htSubs.put(m.getName().toLowerCase(), m);
    }

    public boolean subExists(String sub) {
        return htSubs != null && htSubs.containsKey("_" + sub.toLowerCase());
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /** A sub that waits for the event is resumed first; else the target's callSub, else its _event method. */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
        // This stub never reads allowDuringPause; B4A itself drops an event raised while its
        // activity is paused unless that flag is set.
        event = event.toLowerCase();
        try {
            if (Common.resumeWaiting(this, event, sender, params)) return null;
            senderHolder.set(sender);
            if (target instanceof SubDelegator) {
                Object r = ((SubDelegator) target).callSub(event, sender, params);
                if (r != SubDelegator.SubNotFound) return r;
            }
            Method m = htSubs == null ? null : htSubs.get("_" + event);
            if (m == null) {
                if (throwErrorIfMissingSub) throw new RuntimeException("Sub " + event + " was not found.");
                return null;
            }
            return m.invoke(target, params);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void setLastException(Exception e) {
        lastException = e;
    }

    public Exception getLastException() {
        return lastException;
    }

    public void startActivityForResult(IOnActivityResult callback, Intent intent) {
        resultCallbacks.put(++lastRequestCode, callback);
        activity.startActivityForResult(intent, lastRequestCode);
    }

    /** Called by the activity with what Android gives its onActivityResult. */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        IOnActivityResult callback = resultCallbacks.remove(requestCode);
        if (callback != null) callback.ResultArrived(resultCode, data);
    }

    /**
     * Always false in this stub, while B4A's own check reports whether the app runs in its
     * debugger shell mode.
     */
    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static boolean fastSubCompare(String s1, String s2) {
        return s1.equalsIgnoreCase(s2);
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }

    public static char ObjectToChar(Object o) {
        return o instanceof Character ? (Character) o : String.valueOf(o).charAt(0);
    }

    public static String NumberToString(long n) {
        return String.valueOf(n);
    }

    public static String NumberToString(double n) {
        return n == (long) n ? String.valueOf((long) n) : String.valueOf(n);
    }

    public static int switchObjectToInt(Object value, Object... cases) {
        for (int i = 0; i < cases.length; i++)
            if (cases[i].equals(value)) return i;
        return -1;
    }

    public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
        return Enum.valueOf(cls, name);
    }

    public static String TypeToString(Object o, boolean clazz) {
        StringBuilder sb = new StringBuilder("[");
        for (java.lang.reflect.Field f : o.getClass().getFields()) {
            if (sb.length() > 1) sb.append(", ");
            try {
                sb.append(f.getName()).append('=').append(f.get(o));
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return sb.append(']').toString();
    }
}
