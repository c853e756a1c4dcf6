// Stand-in for the B4A runtime's B4AException: the last exception, as a value.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;

public class B4AException extends AbsObjectWrapper<Exception> {
    @Override
    public String toString() {
        return String.valueOf(getObject());
    }
}
