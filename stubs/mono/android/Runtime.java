package mono.android;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;

/**
 * Stand-in for the .NET for Android runtime's Runtime: binds the native methods that a peer lists in
 * __md_methods (stubs/monodroid.c) and hands each of their calls to the managed side; then, as a
 * managed override that calls base does, runs the Java base method that the peer overrides.
 */
public class Runtime {
	/** The managed side: receives the managed type, the native method's name, the peer and the arguments. */
	public interface Managed {
		void invoke (String managedType, String method, Object peer, Object[] args) throws Throwable;
	}

	public static volatile Managed managed;

	static {
		System.loadLibrary ("monodroid");
	}

	public static void register (String managedType, Class<?> type, String methods)
	{
		for (String method : methods.split ("\n")) {
			String[] parts = method.split (":");
			if (parts.length > 1)
				bind (type, parts [0], parts [1]);
		}
	}

	private static native void bind (Class<?> type, String name, String signature);

	/** Called by stubs/monodroid.c from the peer's native method, which the peer's override called. */
	static void dispatch (Object peer, Object[] args) throws Throwable
	{
		StackWalker.StackFrame[] frames = StackWalker.getInstance (StackWalker.Option.RETAIN_CLASS_REFERENCE)
			.walk (s -> s.skip (1).limit (2).toArray (StackWalker.StackFrame[]::new));
		Managed side = managed;
		if (side != null)
			side.invoke (TypeManager.typeOf (peer), frames [0].getMethodName (), peer, args);
		Class<?> type = frames [1].getDeclaringClass ();
		MethodHandle base;
		try {
			base = MethodHandles.privateLookupIn (type, MethodHandles.lookup ())
				.findSpecial (type.getSuperclass (), frames [1].getMethodName (), frames [1].getMethodType (), type);
		} catch (NoSuchMethodException e) {
			return; // an interface method: there is no base to run
		}
		base.bindTo (peer).invokeWithArguments (args);
	}
}
