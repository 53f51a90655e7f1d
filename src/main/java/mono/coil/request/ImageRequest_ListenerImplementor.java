/*
 * Lets managed code receive Coil image-request events. Each ImageRequest.Listener callback (start,
 * success, error, cancel) passes its arguments unchanged to a native method whose managed handler
 * is named in __md_methods. The static block fills that table and registers it with the Mono
 * runtime before any instance exists. The constructor then activates the managed peer for this
 * exact class, and refList keeps runtime-attached objects reachable until monodroidClearReferences
 * empties it.
 */
package mono.coil.request;

public class ImageRequest_ListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		coil.request.ImageRequest.Listener
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each line gives native name, JNI signature, handler getter and the invoker type holding
		// it; the trailing empty string only closes the concatenation after the last newline.
		__md_methods = 
			"n_onCancel:(Lcoil/request/ImageRequest;)V:GetOnCancel_Lcoil_request_ImageRequest_Handler:Coil.Request.ImageRequest/IListenerInvoker, Binding.Intercom.Coil.Base\n" +
			"n_onError:(Lcoil/request/ImageRequest;Ljava/lang/Throwable;)V:GetOnError_Lcoil_request_ImageRequest_Ljava_lang_Throwable_Handler:Coil.Request.ImageRequest/IListenerInvoker, Binding.Intercom.Coil.Base\n" +
			"n_onStart:(Lcoil/request/ImageRequest;)V:GetOnStart_Lcoil_request_ImageRequest_Handler:Coil.Request.ImageRequest/IListenerInvoker, Binding.Intercom.Coil.Base\n" +
			"n_onSuccess:(Lcoil/request/ImageRequest;Lcoil/request/ImageResult$Metadata;)V:GetOnSuccess_Lcoil_request_ImageRequest_Lcoil_request_ImageResult_Metadata_Handler:Coil.Request.ImageRequest/IListenerInvoker, Binding.Intercom.Coil.Base\n" +
			"";
		mono.android.Runtime.register ("Coil.Request.ImageRequest+IListenerImplementor, Binding.Intercom.Coil.Base", ImageRequest_ListenerImplementor.class, __md_methods);
	}
	public ImageRequest_ListenerImplementor () {
		super ();
		// Skipped for subclasses, so only an exact instance creates this managed peer.
		if (this.getClass () == ImageRequest_ListenerImplementor.class)
			mono.android.TypeManager.Activate ("Coil.Request.ImageRequest+IListenerImplementor, Binding.Intercom.Coil.Base", "", this, new java.lang.Object[] {  });
	}
	public void onCancel (coil.request.ImageRequest p0)
	{
		n_onCancel (p0);
	}
	private native void n_onCancel (coil.request.ImageRequest p0);
	/**
	 * The failure arrives as a Throwable and is passed on without being inspected or rethrown
	 * here.
	 */
	public void onError (coil.request.ImageRequest p0, java.lang.Throwable p1)
	{
		n_onError (p0, p1);
	}
	private native void n_onError (coil.request.ImageRequest p0, java.lang.Throwable p1);
	public void onStart (coil.request.ImageRequest p0)
	{
		n_onStart (p0);
	}
	private native void n_onStart (coil.request.ImageRequest p0);
	public void onSuccess (coil.request.ImageRequest p0, coil.request.ImageResult.Metadata p1)
	{
		n_onSuccess (p0, p1);
	}
	private native void n_onSuccess (coil.request.ImageRequest p0, coil.request.ImageResult.Metadata p1);
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}
	public void monodroidClearReferences ()
	{
		// Clearing leaves the list allocated; if no reference was ever added there is nothing to
		// clear.
		if (refList != null)
			refList.clear ();
	}
}
