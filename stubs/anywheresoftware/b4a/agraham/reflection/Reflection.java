// Stand-in for agraham's Reflection library; only the members that the code calls.
package anywheresoftware.b4a.agraham.reflection;

import anywheresoftware.b4a.BA;

public class Reflection {
    public Object Target;

    /** The static field mostCurrent of the app's module (activity) class of that name. */
    public Object GetMostCurrent(String moduleName) throws Exception {
        return Class.forName(BA.applicationContext.getPackageName() + "." + moduleName).getField("mostCurrent").get(null);
    }

    public Object RunMethod(String method) throws Exception {
        return Target.getClass().getMethod(method).invoke(Target);
    }

    /** type "java.lang.int" passes the text parsed as an int, "java.lang.String" the text. */
    public Object RunMethod2(String method, String arg, String type) throws Exception {
        boolean isInt = type.equals("java.lang.int");
        return Target.getClass().getMethod(method, isInt ? int.class : String.class).invoke(Target, isInt ? (Object) Integer.parseInt(arg) : arg);
    }
}
