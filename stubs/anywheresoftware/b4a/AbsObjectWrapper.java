// Stand-in for the B4A runtime's base of object wrappers.
package anywheresoftware.b4a;

public abstract class AbsObjectWrapper<T> {
    private T object;

    @SuppressWarnings("unchecked")
    public static <W> W ConvertToWrapper(W wrapper, Object value) {
        ((AbsObjectWrapper<Object>) wrapper).setObject(value);
        return wrapper;
    }

    /**
     * Gives null before setObject, where the B4A runtime throws.
     */
    public T getObject() {
        return object;
    }

    public void setObject(T object) {
        this.object = object;
    }

    public boolean IsInitialized() {
        return object != null;
    }

    @Override
    public String toString() {
        return String.valueOf(object);
    }
}
