// Stand-in for the B4A JavaObject library; only the members that the code calls.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import java.lang.invoke.MethodType;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/** After InitializeStatic the object is the Class, and RunMethod calls its static methods. */
public class JavaObject extends AbsObjectWrapper<Object> {
    public JavaObject InitializeContext(BA ba) {
        setObject(ba.activity != null ? ba.activity : ba.context);
        return this;
    }

    public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
        setObject(Class.forName(className));
        return this;
    }

    public JavaObject InitializeNewInstance(String className, Object[] args) throws Exception {
        args = args == null ? new Object[0] : args;
        for (Constructor<?> c : Class.forName(className).getConstructors())
            if (fits(c.getParameterTypes(), args)) {
                setObject(c.newInstance(args));
                return this;
            }
        throw new RuntimeException("Constructor not matched: " + className);
    }

    /** The first public method (of the class, its superclasses or interfaces) of that name whose parameters take the args. */
    public Object RunMethod(String name, Object[] args) throws Exception {
        args = args == null ? new Object[0] : args;
        Object o = getObject();
        Class<?> cls = o instanceof Class ? (Class<?>) o : o.getClass();
        for (Method m : cls.getMethods())
            if (m.getName().equals(name) && fits(m.getParameterTypes(), args)) return m.invoke(o instanceof Class ? null : o, args);
        throw new RuntimeException("Method not matched: " + name);
    }

    /** null fits any object parameter; a boxed value fits its primitive (Integer -> int, Boolean -> boolean...). */
    private static boolean fits(Class<?>[] params, Object[] args) {
        if (params.length != args.length) return false;
        for (int i = 0; i < args.length; i++)
            if (args[i] == null ? params[i].isPrimitive() : !MethodType.methodType(params[i]).wrap().returnType().isInstance(args[i])) return false;
        return true;
    }

    /** A proxy of the interface whose calls raise eventName_event(methodName, args) on ba; null from the sub gives defaultReturn. */
    public Object CreateEvent(final BA ba, String interfaceName, final String eventName, final Object defaultReturn) throws ClassNotFoundException {
        Class<?> c = Class.forName(interfaceName);
        return Proxy.newProxyInstance(c.getClassLoader(), new Class<?>[] {c}, new InvocationHandler() {
            public Object invoke(Object proxy, Method m, Object[] args) {
                if (m.getDeclaringClass() == Object.class)
                    return m.getName().equals("equals") ? (Object) (proxy == args[0])
                            : m.getName().equals("hashCode") ? (Object) System.identityHashCode(proxy) : "JavaObject event " + eventName;
                Object r = ba.raiseEvent2(proxy, true, eventName + "_event", false, m.getName(), args);
                return r != null ? r : defaultReturn;
            }
        });
    }
}
