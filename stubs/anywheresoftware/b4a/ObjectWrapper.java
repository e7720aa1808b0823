// Stand-in for the B4A runtime (outside code): a wrapper around one underlying object.
package anywheresoftware.b4a;

public interface ObjectWrapper<T> {
	T getObject();

	T getObjectOrNull();

	void setObject(T object);
}
