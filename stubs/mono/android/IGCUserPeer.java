package mono.android;

/**
 * Stand-in for the .NET for Android runtime's IGCUserPeer: a Java peer keeps the objects that the
 * managed garbage collector hands it reachable until they are cleared.
 */
public interface IGCUserPeer {
	void monodroidAddReference (Object obj);
	void monodroidClearReferences ();
}
