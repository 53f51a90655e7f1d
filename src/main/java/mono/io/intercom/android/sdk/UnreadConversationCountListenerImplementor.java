/*
 * Passes Intercom's unread-conversation count to managed code. onCountUpdate forwards the int to a
 * native method whose handler is listed in __md_methods and registered with the Mono runtime in
 * the static block. The constructor activates the managed peer for exact instances, and refList
 * keeps runtime-added objects reachable until cleared.
 */
package mono.io.intercom.android.sdk;

public class UnreadConversationCountListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		io.intercom.android.sdk.UnreadConversationCountListener
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onCountUpdate:(I)V:GetOnCountUpdate_IHandler:Binding.Intercom.Android.IUnreadConversationCountListenerInvoker, Binding.Intercom.Android.Base\n" +
			"";
		mono.android.Runtime.register ("Binding.Intercom.Android.IUnreadConversationCountListenerImplementor, Binding.Intercom.Android.Base", UnreadConversationCountListenerImplementor.class, __md_methods);
	}
	public UnreadConversationCountListenerImplementor () {
		super ();
		if (this.getClass () == UnreadConversationCountListenerImplementor.class)
			mono.android.TypeManager.Activate ("Binding.Intercom.Android.IUnreadConversationCountListenerImplementor, Binding.Intercom.Android.Base", "", this, new java.lang.Object[] {  });
	}
	/**
	 * The count reaches the native method without range checks, so zero or any other value passes
	 * through unchanged.
	 */
	public void onCountUpdate (int p0)
	{
		n_onCountUpdate (p0);
	}
	private native void n_onCountUpdate (int p0);
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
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
