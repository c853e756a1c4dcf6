// Stand-in for the B4A runtime's AbsObjectWrapper: a wrapper that holds one object.
package anywheresoftware.b4a;

public abstract class AbsObjectWrapper<T> {
    private Object object;

    @SuppressWarnings("unchecked")
    public T getObject() {
        return (T) object;
    }

    public void setObject(T o) {
        object = o;
    }

    public boolean IsInitialized() {
        return object != null;
    }

    @SuppressWarnings("unchecked")
    public static <A extends AbsObjectWrapper<?>> A ConvertToWrapper(A w, Object o) {
        ((AbsObjectWrapper<Object>) w).setObject(o);
        return w;
    }
}
