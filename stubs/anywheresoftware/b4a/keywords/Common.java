// Stand-in for the B4A runtime's keywords (Common); only the members that the code calls.
package anywheresoftware.b4a.keywords;

import android.content.Intent;
import android.util.Log;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.collections.List;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final String CRLF = "\n";
    public static final Object Null = null;
    public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
    public static final Regex Regex = new Regex();
    public static final TypefaceWrapper Typeface = new TypefaceWrapper();
    /** Subs parked by WaitFor: {ba, event, sender, sub}. */
    private static final ArrayList<Object[]> waiting = new ArrayList<Object[]>();

    public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
    }

    public static class Colors {
        public static final int Black = 0xFF000000, White = 0xFFFFFFFF, Blue = 0xFF0000FF;
    }

    public static class Bit {
        public static int ShiftLeft(int n, int shift) {
            return n << shift;
        }

        public static int And(int a, int b) {
            return a & b;
        }

        public static int Or(int a, int b) {
            return a | b;
        }
    }

    public static class DateTime {
        public static long getNow() {
            return System.currentTimeMillis();
        }

        public static String Date(long ticks) {
            return new SimpleDateFormat("MM/dd/yyyy").format(new Date(ticks));
        }

        public static String Time(long ticks) {
            return new SimpleDateFormat("HH:mm:ss").format(new Date(ticks));
        }
    }

    public static void LogImpl(String id, String text, int color) {
        Log.i("B4A", text);
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static int Asc(char c) {
        return c;
    }

    public static boolean Not(boolean b) {
        return !b;
    }

    public static int DipToCurrent(int dip) {
        return (int) (dip * (BA.applicationContext == null ? 1 : BA.applicationContext.getResources().getDisplayMetrics().density));
    }

    /** "" gives the value's text, "datetime" a date and time, "a.b" a number of at least a digits and at most b decimals. */
    public static String SmartStringFormatter(String format, Object value) {
        if (format.equals("datetime")) {
            long ticks = ((Number) value).longValue();
            return DateTime.Date(ticks) + " " + DateTime.Time(ticks);
        }
        if (format.length() == 0)
            return value instanceof Number ? BA.NumberToString(((Number) value).doubleValue()) : String.valueOf(value);
        java.text.NumberFormat nf = java.text.NumberFormat.getInstance(java.util.Locale.US);
        String[] digits = format.split("\\.");
        nf.setGroupingUsed(false);
        nf.setMinimumIntegerDigits(Integer.parseInt(digits[0]));
        nf.setMaximumFractionDigits(digits.length > 1 ? Integer.parseInt(digits[1]) : 0);
        return nf.format(((Number) value).doubleValue());
    }

    public static List ArrayToList(Object[] items) {
        List list = new List();
        list.Initialize();
        for (Object item : items) list.Add(item);
        return list;
    }

    public static void StartActivity(BA ba, Object intent) {
        // Only an Intent is handled here; B4A's StartActivity also accepts an activity module or
        // the module's name.
        Intent i = (Intent) intent;
        if (ba.activity == null) i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        (ba.activity != null ? ba.activity : ba.context).startActivity(i);
    }

    public static Object LastException(BA ba) {
        return ba.getLastException();
    }

    public static Object CallSubNew2(BA ba, Object component, String sub, Object arg) {
        return componentBA(component).raiseEvent2(null, true, sub, false, arg);
    }

    public static Object CallSubNew3(BA ba, Object component, String sub, Object arg1, Object arg2) {
        return componentBA(component).raiseEvent2(null, true, sub, false, arg1, arg2);
    }

    public static boolean SubExists(BA ba, Object component, String sub) {
        return componentBA(component).subExists(sub);
    }

    private static BA componentBA(Object component) {
        return component instanceof BA ? (BA) component : ((B4AClass) component).getBA();
    }

    public static void Sleep(final BA ba, final BA.ResumableSub sub, int ms) {
        BA.handler.postDelayed(new Runnable() {
            public void run() {
                resume(ba, sub, null);
            }
        }, ms);
    }

    /** Parks the sub until the event is raised on ba (by sender, when one is given). */
    public static void WaitFor(String event, BA ba, BA.ResumableSub sub, Object sender) {
        if (sender instanceof ResumableSubWrapper) sender = ((ResumableSubWrapper) sender).getObject();
        waiting.add(new Object[] {ba, event.toLowerCase(), sender, sub});
    }

    /** Ends the sub: those waiting for its "complete" resume with the value, on the next message. */
    public static void ReturnFromResumableSub(final BA.ResumableSub sub, final Object value) {
        BA.handler.post(new Runnable() {
            public void run() {
                for (Object[] w : new ArrayList<Object[]>(waiting))
                    if (w[2] == sub && w[1].equals("complete")) {
                        waiting.remove(w);
                        resume((BA) w[0], (BA.ResumableSub) w[3], new Object[] {value});
                    }
            }
        });
    }

    /** Resumes the first sub waiting for this event on ba; false when none waits. */
    public static boolean resumeWaiting(BA ba, String event, Object sender, Object[] params) {
        for (Object[] w : waiting)
            if (w[0] == ba && w[1].equals(event) && (w[2] == null || w[2] == sender)) {
                waiting.remove(w);
                resume(ba, (BA.ResumableSub) w[3], params);
                return true;
            }
        return false;
    }

    private static void resume(BA ba, BA.ResumableSub sub, Object[] result) {
        try {
            sub.resume(ba, result);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
