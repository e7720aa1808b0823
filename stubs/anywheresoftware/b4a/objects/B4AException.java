// Stand-in for the B4A runtime's B4AException (outside code): wraps the last exception (LastException).
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;

public class B4AException extends AbsObjectWrapper<Exception> {
	/** The exception's class name and message, e.g. "java.lang.RuntimeException: text". */
	public String getMessage() {
		return getObject().toString();
	}
}
