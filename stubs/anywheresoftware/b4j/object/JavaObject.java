// Stand-in for the B4A runtime's JavaObject: creates objects and calls their methods by reflection.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Method;

public class JavaObject extends AbsObjectWrapper<Object> {
    /** Accepts nested classes written with a dot, such as "a.b.Outer.Inner". */
    private static Class<?> classOf(String name) throws ClassNotFoundException {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            int dot = name.lastIndexOf('.');
            if (dot < 0) throw e;
            return classOf(name.substring(0, dot) + "$" + name.substring(dot + 1));
        }
    }

    private static boolean fits(Executable m, Object[] args) {
        Class<?>[] types = m.getParameterTypes();
        if (types.length != args.length) return false;
        for (int i = 0; i < types.length; i++) {
            Class<?> t = types[i].isPrimitive() ? Array.get(Array.newInstance(types[i], 1), 0).getClass() : types[i];
            if (args[i] == null ? types[i].isPrimitive() : !t.isInstance(args[i])) return false;
        }
        return true;
    }

    public JavaObject InitializeNewInstance(String className, Object[] args) throws Exception {
        Object[] a = args == null ? new Object[0] : args;
        for (Constructor<?> c : classOf(className).getConstructors()) {
            if (fits(c, a)) {
                setObject(c.newInstance(a));
                return this;
            }
        }
        throw new NoSuchMethodException(className + " constructor");
    }

    public void InitializeStatic(String className) throws ClassNotFoundException {
        setObject(classOf(className));
    }

    public void InitializeArray(String className, Object[] values) throws ClassNotFoundException {
        Object array = Array.newInstance(classOf(className), values.length);
        for (int i = 0; i < values.length; i++) Array.set(array, i, values[i]);
        setObject(array);
    }

    /** Calls a public method of the object, or a static one after InitializeStatic. */
    public Object RunMethod(String name, Object[] args) throws Exception {
        Object[] a = args == null ? new Object[0] : args;
        Object target = getObject();
        Class<?> cls = target instanceof Class ? (Class<?>) target : target.getClass();
        for (Method m : cls.getMethods()) {
            if (m.getName().equals(name) && fits(m, a)) return m.invoke(target instanceof Class ? null : target, a);
        }
        throw new NoSuchMethodException(cls.getName() + "." + name);
    }

    public JavaObject RunMethodJO(String name, Object[] args) throws Exception {
        JavaObject jo = new JavaObject();
        jo.setObject(RunMethod(name, args));
        return jo;
    }
}
