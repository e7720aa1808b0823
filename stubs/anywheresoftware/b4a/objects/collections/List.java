// Stand-in for the B4A runtime's List (outside code): a wrapper over java.util.ArrayList.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class List extends AbsObjectWrapper<java.util.List<Object>> implements BA.IterableList {
	public void Initialize() {
		setObject(new ArrayList<Object>());
	}

	/** Wraps the given list itself, as B4A does. */
	@SuppressWarnings("unchecked")
	public void Initialize2(List list) {
		setObject(list.getObject());
	}

	public void Add(Object item) {
		getObject().add(item);
	}

	public void AddAll(List list) {
		getObject().addAll(list.getObject());
	}

	public Object Get(int index) {
		return getObject().get(index);
	}

	public int getSize() {
		return getObject().size();
	}

	public int IndexOf(Object item) {
		return getObject().indexOf(item);
	}
}
