// Stand-in for the JavaObject library: creates objects and calls methods and fields by name.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class JavaObject extends AbsObjectWrapper<Object> {
    public JavaObject InitializeContext(BA ba) {
        setObject(ba.getContext());
        return this;
    }

    public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
        setObject(Class.forName(className));
        return this;
    }

    public JavaObject InitializeNewInstance(String className, Object[] args) throws Exception {
        args = args == null ? new Object[0] : args;
        for (Constructor<?> c : Class.forName(className).getConstructors()) {
            if (fits(c.getParameterTypes(), args)) {
                setObject(c.newInstance(args));
                return this;
            }
        }
        throw new NoSuchMethodException(className);
    }

    public Object RunMethod(String method, Object[] args) throws Exception {
        args = args == null ? new Object[0] : args;
        Class<?> c = getObject() instanceof Class ? (Class<?>) getObject() : getObject().getClass();
        for (Method m : c.getMethods()) {
            if (m.getName().equals(method) && fits(m.getParameterTypes(), args))
                return m.invoke(getObject() instanceof Class ? null : getObject(), args);
        }
        throw new NoSuchMethodException(method);
    }

    public JavaObject RunMethodJO(String method, Object[] args) throws Exception {
        JavaObject jo = new JavaObject();
        jo.setObject(RunMethod(method, args));
        return jo;
    }

    public Object GetField(String field) throws Exception {
        // After InitializeStatic the wrapped object is a Class, so in this stub the search covers
        // the fields of java.lang.Class itself; the JavaObject library reads a static field of the
        // named class instead, as in InitializeStatic("android.os.Build") followed by
        // GetField("MODEL").
        Class<?> c = getObject().getClass();
        java.lang.reflect.Field f = null;
        for (; f == null && c != null; c = c.getSuperclass()) {
            try {
                f = c.getDeclaredField(field);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        f.setAccessible(true);
        return f.get(getObject());
    }

    public JavaObject GetFieldJO(String field) throws Exception {
        JavaObject jo = new JavaObject();
        jo.setObject(GetField(field));
        return jo;
    }

    private static boolean fits(Class<?>[] types, Object[] args) {
        if (types.length != args.length)
            return false;
        for (int i = 0; i < types.length; i++) {
            Class<?> t = types[i].isPrimitive() ? box(types[i]) : types[i];
            if (args[i] != null && !t.isInstance(args[i]) && !(args[i] instanceof Number && Number.class.isAssignableFrom(t)))
                return false;
        }
        return true;
    }

    private static Class<?> box(Class<?> c) {
        return c == int.class ? Integer.class : c == float.class ? Float.class : c == long.class ? Long.class
                : c == double.class ? Double.class : c == boolean.class ? Boolean.class : c == short.class ? Short.class
                : c == byte.class ? Byte.class : Character.class;
    }
}
