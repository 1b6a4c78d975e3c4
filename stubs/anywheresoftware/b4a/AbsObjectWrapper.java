// Stand-in for the visual Android tool's runtime library: the base of every wrapper, holding the
// wrapped Android object.
package anywheresoftware.b4a;

public abstract class AbsObjectWrapper<T> {
	private Object object;

	@SuppressWarnings("unchecked")
	public T getObject() {
		// Null when unset; B4A's own getObject throws RuntimeException instead.
		return (T) object;
	}

	public void setObject(T object) {
		this.object = object;
	}

	public Object getObjectOrNull() {
		return object;
	}

	public boolean IsInitialized() {
		return object != null;
	}

	@SuppressWarnings("unchecked")
	public static <W extends AbsObjectWrapper<?>> W ConvertToWrapper(W wrapper, Object object) {
		((AbsObjectWrapper<Object>) wrapper).setObject(object);
		return wrapper;
	}
}
