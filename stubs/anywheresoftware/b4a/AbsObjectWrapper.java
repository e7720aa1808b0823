// Stand-in for the B4A runtime (outside code): the base of the wrappers. A wrapper is initialized
// once it holds an object; two wrappers are equal when they hold the same object.
package anywheresoftware.b4a;

public abstract class AbsObjectWrapper<T> implements ObjectWrapper<T> {
	private T object;

	@SuppressWarnings("unchecked")
	public static ObjectWrapper ConvertToWrapper(ObjectWrapper wrapper, Object o) {
		wrapper.setObject(o);
		return wrapper;
	}

	public T getObject() {
		if (object == null)
			throw new RuntimeException("Object should first be initialized (" + getClass().getSimpleName() + ").");
		return object;
	}

	public T getObjectOrNull() {
		return object;
	}

	public void setObject(T object) {
		this.object = object;
	}

	public boolean IsInitialized() {
		return object != null;
	}

	@Override
	public boolean equals(Object o) {
		Object other = o instanceof ObjectWrapper ? ((ObjectWrapper<?>) o).getObjectOrNull() : o;
		return object == null ? other == null : object.equals(other);
	}

	@Override
	public int hashCode() {
		return object == null ? 0 : object.hashCode();
	}

	@Override
	public String toString() {
		return String.valueOf(object);
	}
}
