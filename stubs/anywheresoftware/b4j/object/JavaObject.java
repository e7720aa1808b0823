// Stand-in for the JavaObject library (outside code), written from its callers (main, orbackground):
// wraps the current activity or service of a module and calls its methods by name through reflection.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class JavaObject extends AbsObjectWrapper<Object> {
	/** Wraps the module's current activity or service: its static mostCurrent, else the BA's activity/service/context. */
	public void InitializeContext(BA ba) {
		Object current = null;
		try {
			Field f = Class.forName(ba.className).getDeclaredField("mostCurrent");
			f.setAccessible(true);
			current = f.get(null);
		} catch (ReflectiveOperationException e) {
			// not a module with mostCurrent
		}
		if (current == null)
			current = ba.activity != null ? ba.activity : ba.service != null ? ba.service : ba.context;
		if (current == null)
			throw new RuntimeException("JavaObject.InitializeContext: module " + ba.className + " has no current context.");
		setObject(current);
	}

	/** Calls the method with this name whose parameters accept the arguments (null args = no arguments). */
	public Object RunMethod(String name, Object[] args) {
		Object target = getObject();
		Object[] a = args == null ? new Object[0] : args;
		Method m = find(target.getClass(), name, a, true);
		if (m == null)
			m = find(target.getClass(), name, a, false);
		if (m == null)
			throw new RuntimeException("Method not found: " + target.getClass().getName() + "." + name + " with "
					+ a.length + " argument(s).");
		Class<?>[] types = m.getParameterTypes();
		Object[] converted = new Object[a.length];
		for (int i = 0; i < a.length; i++)
			converted[i] = convert(a[i], types[i]);
		return anywheresoftware.b4a.agraham.reflection.Reflection.invoke(m, target, converted);
	}

	private static Method find(Class<?> c, String name, Object[] args, boolean strict) {
		ArrayList<Method> candidates = new ArrayList<Method>();
		for (Method m : c.getMethods())
			candidates.add(m);
		for (Class<?> k = c; k != null; k = k.getSuperclass())
			for (Method m : k.getDeclaredMethods())
				candidates.add(m);
		for (Method m : candidates) {
			if (!m.getName().equals(name) || m.getParameterCount() != args.length)
				continue;
			Class<?>[] types = m.getParameterTypes();
			boolean ok = true;
			for (int i = 0; i < args.length && ok; i++)
				ok = accepts(types[i], args[i], strict);
			if (ok)
				return m;
		}
		return null;
	}

	private static Class<?> boxed(Class<?> p) {
		if (p == int.class)
			return Integer.class;
		if (p == long.class)
			return Long.class;
		if (p == float.class)
			return Float.class;
		if (p == double.class)
			return Double.class;
		if (p == boolean.class)
			return Boolean.class;
		if (p == byte.class)
			return Byte.class;
		if (p == short.class)
			return Short.class;
		if (p == char.class)
			return Character.class;
		return p;
	}

	private static boolean isNumber(Class<?> t) {
		return Number.class.isAssignableFrom(t) && t.getName().startsWith("java.lang.");
	}

	/** Strict: the argument's own type (boxed for a primitive). Lenient: any number for a number type. */
	private static boolean accepts(Class<?> type, Object arg, boolean strict) {
		Class<?> b = boxed(type);
		if (arg == null)
			return !type.isPrimitive();
		if (b.isInstance(arg))
			return true;
		return !strict && arg instanceof Number && isNumber(b);
	}

	private static Object convert(Object arg, Class<?> type) {
		Class<?> b = boxed(type);
		if (arg == null || b.isInstance(arg) || !(arg instanceof Number))
			return arg;
		Number n = (Number) arg;
		if (b == Integer.class)
			return n.intValue();
		if (b == Long.class)
			return n.longValue();
		if (b == Float.class)
			return n.floatValue();
		if (b == Double.class)
			return n.doubleValue();
		if (b == Short.class)
			return n.shortValue();
		if (b == Byte.class)
			return n.byteValue();
		return arg;
	}
}
