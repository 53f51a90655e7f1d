package mono.android;

/**
 * Stand-in for the .NET for Android runtime's TypeManager: remembers the managed type that each
 * peer was activated as, which Runtime tells the managed side with each of the peer's calls.
 */
public class TypeManager {
	private static final java.util.Map<Object, String> types = java.util.Collections.synchronizedMap (new java.util.WeakHashMap<> ());

	public static void Activate (String typeName, String signature, Object instance, Object[] parameterList)
	{
		// Only records the name; the runtime's Activate creates the managed instance.
		types.put (instance, typeName);
	}

	static String typeOf (Object instance)
	{
		return types.get (instance);
	}
}
