// Stand-in for the Reflection library: calls methods by name on Target.
package anywheresoftware.b4a.agraham.reflection;

import anywheresoftware.b4a.BA;

public class Reflection {
    public Object Target;

    public Object GetActivity(BA ba) {
        return ba.getContext();
    }

    public Object RunMethod(String method) throws Exception {
        return Target.getClass().getMethod(method).invoke(Target);
    }

    public Object RunMethod2(String method, String arg, String type) throws Exception {
        if (type.equals("java.lang.int"))
            return Target.getClass().getMethod(method, int.class).invoke(Target, Integer.parseInt(arg));
        // Only java.lang.int is mapped to a primitive here; other names such as java.lang.boolean
        // fail in Class.forName, unlike in the Reflection library.
        return Target.getClass().getMethod(method, Class.forName(type)).invoke(Target, arg);
    }
}
