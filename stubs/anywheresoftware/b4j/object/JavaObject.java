// Stand-in for the visual tool's runtime library: calls Java methods by name and turns a Java
// interface into events.
package anywheresoftware.b4j.object;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class JavaObject extends AbsObjectWrapper<Object> {

	/**
	 * Returns an object that implements the interface; each call of one of its methods raises
	 * eventName_event(methodName, args) and returns the sub's result (or defaultValue).
	 */
	public Object CreateEvent(final BA ba, String interfaceName, String eventName, final Object defaultValue) throws Exception {
		final String ev = eventName.toLowerCase(BA.cul) + "_event";
		Class<?> type = interfaceClass(interfaceName);
		return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, new InvocationHandler() {
			public Object invoke(Object proxy, Method method, Object[] args) {
				if (method.getDeclaringClass() == Object.class) {
					if (method.getName().equals("equals"))
						return proxy == args[0];
					if (method.getName().equals("hashCode"))
						return System.identityHashCode(proxy);
					return "event proxy " + ev;
				}
				Object r = ba.raiseEvent2(proxy, true, ev, false, method.getName(), args);
				if (method.getReturnType() == void.class)
					return null;
				return r != null ? r : defaultValue;
			}
		});
	}

	/** Nested interfaces may be named with dots, as in android.media.SoundPool.OnLoadCompleteListener. */
	private static Class<?> interfaceClass(String name) throws ClassNotFoundException {
		while (true) {
			try {
				return Class.forName(name);
			} catch (ClassNotFoundException e) {
				int dot = name.lastIndexOf('.');
				if (dot < 0)
					throw e;
				name = name.substring(0, dot) + "$" + name.substring(dot + 1);
			}
		}
	}

	/** Calls the public method of that name whose parameters take the arguments. */
	public Object RunMethod(String methodName, Object[] args) throws Exception {
		for (Method m : getObject().getClass().getMethods()) {
			if (m.getName().equals(methodName) && m.getParameterTypes().length == args.length && accepts(m.getParameterTypes(), args))
				return m.invoke(getObject(), args);
		}
		throw new NoSuchMethodException(methodName);
	}

	private static boolean accepts(Class<?>[] types, Object[] args) {
		for (int i = 0; i < types.length; i++) {
			if (args[i] != null && !types[i].isPrimitive() && !types[i].isInstance(args[i]))
				return false;
		}
		return true;
	}
}
