/*
 * Connects Intercom's NexusListener callbacks to a managed implementation. Incoming events and the
 * connect, connect-failure and shutdown notifications each go unchanged to a native method bound
 * through __md_methods. Registration with the Mono runtime happens in the static initializer, and
 * the constructor creates the managed peer only when the object is exactly this class. refList
 * holds objects added by the runtime so they stay reachable until cleared.
 */
package mono.io.intercom.android.nexus;

public class NexusListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		io.intercom.android.nexus.NexusListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// The three no-argument callbacks use the ()V signature, and their handler getters carry
		// no parameter suffix.
		__md_methods = 
			"n_notifyEvent:(Lio/intercom/android/nexus/NexusEvent;)V:GetNotifyEvent_Lio_intercom_android_nexus_NexusEvent_Handler:IO.Intercom.Android.Nexus.INexusListenerInvoker, Binding.Intercom.Nexus\n" +
			"n_onConnect:()V:GetOnConnectHandler:IO.Intercom.Android.Nexus.INexusListenerInvoker, Binding.Intercom.Nexus\n" +
			"n_onConnectFailed:()V:GetOnConnectFailedHandler:IO.Intercom.Android.Nexus.INexusListenerInvoker, Binding.Intercom.Nexus\n" +
			"n_onShutdown:()V:GetOnShutdownHandler:IO.Intercom.Android.Nexus.INexusListenerInvoker, Binding.Intercom.Nexus\n" +
			"";
		mono.android.Runtime.register ("IO.Intercom.Android.Nexus.INexusListenerImplementor, Binding.Intercom.Nexus", NexusListenerImplementor.class, __md_methods);
	}
	public NexusListenerImplementor () {
		super ();
		if (this.getClass () == NexusListenerImplementor.class)
			mono.android.TypeManager.Activate ("IO.Intercom.Android.Nexus.INexusListenerImplementor, Binding.Intercom.Nexus", "", this, new java.lang.Object[] {  });
	}
	/**
	 * The event object is forwarded as is; nothing about it is checked on this side.
	 */
	public void notifyEvent (io.intercom.android.nexus.NexusEvent p0)
	{
		n_notifyEvent (p0);
	}
	private native void n_notifyEvent (io.intercom.android.nexus.NexusEvent p0);
	public void onConnect ()
	{
		n_onConnect ();
	}
	private native void n_onConnect ();
	public void onConnectFailed ()
	{
		n_onConnectFailed ();
	}
	private native void n_onConnectFailed ();
	public void onShutdown ()
	{
		n_onShutdown ();
	}
	private native void n_onShutdown ();
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		// Lazy creation means a listener that never gets a reference allocates no list.
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
