// Stand-in for the Reflection library (outside code), written from its caller (commoncode._getcountry):
// calls a static method by class name, and a no-argument method on Target, through java.lang.reflect.
package anywheresoftware.b4a.agraham.reflection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Reflection {
	public Object Target;

	/** types are class names ("int", "java.lang.String"...), one per argument; null args means none. */
	public Object RunStaticMethod(String className, String methodName, Object[] args, String[] types) {
		try {
			Class<?>[] paramTypes = new Class<?>[types == null ? 0 : types.length];
			for (int i = 0; i < paramTypes.length; i++)
				paramTypes[i] = classForName(types[i]);
			Method m = classForName(className).getMethod(methodName, paramTypes);
			return invoke(m, null, args == null ? new Object[0] : args);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	/** Runs the public no-argument method on Target. */
	public Object RunMethod(String methodName) {
		if (Target == null)
			throw new RuntimeException("Reflection: Target is null.");
		try {
			return invoke(Target.getClass().getMethod(methodName), Target, new Object[0]);
		} catch (NoSuchMethodException e) {
			throw new RuntimeException(e);
		}
	}

	/** Invokes the method, unwrapping the exception it throws (JavaObject uses it too). */
	public static Object invoke(Method m, Object target, Object[] args) {
		try {
			m.trySetAccessible();
			return m.invoke(target, args);
		} catch (InvocationTargetException e) {
			Throwable t = e.getCause();
			if (t instanceof RuntimeException)
				throw (RuntimeException) t;
			if (t instanceof Error)
				throw (Error) t;
			throw new RuntimeException(t);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	private static Class<?> classForName(String name) throws ClassNotFoundException {
		switch (name) {
		case "int":
			return int.class;
		case "long":
			return long.class;
		case "float":
			return float.class;
		case "double":
			return double.class;
		case "boolean":
			return boolean.class;
		case "byte":
			return byte.class;
		case "short":
			return short.class;
		case "char":
			return char.class;
		default:
			return Class.forName(name);
		}
	}
}
