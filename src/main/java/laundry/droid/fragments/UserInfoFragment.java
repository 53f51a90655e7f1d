/*
 * Bridges a bottom-sheet fragment to a managed .NET peer. The static block registers the type and
 * its native method table with the Mono runtime, and the constructors activate the managed object.
 * onViewCreated hands its arguments straight to n_onViewCreated, so its handling happens on the
 * managed side.
 */
package laundry.droid.fragments;

import android.os.Bundle;
import android.view.View;

import crc64d70659fc953cbb64.BaseBottomSheetFragment_1;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class UserInfoFragment extends BaseBottomSheetFragment_1 implements IGCUserPeer {
	/**
	 * Newline-separated entries pair each native method and its JNI signature with a managed
	 * handler name; register reads this table in the static block.
	 */
	public static final String __md_methods = "n_onViewCreated:(Landroid/view/View;Landroid/os/Bundle;)V:GetOnViewCreated_Landroid_view_View_Landroid_os_Bundle_Handler\n";
	private ArrayList refList;

	static {
		mono.android.Runtime.register ("Laundry.Droid.Fragments.UserInfoFragment, Laundry.Droid", UserInfoFragment.class, __md_methods);
	}

	public UserInfoFragment ()
	{
		// The exact-class check skips activation while a subclass is being built, so this type's
		// managed peer is created only for a plain UserInfoFragment.
		if (getClass () == UserInfoFragment.class)
			TypeManager.Activate ("Laundry.Droid.Fragments.UserInfoFragment, Laundry.Droid", "", this, new Object[] {  });
	}

	public UserInfoFragment (int p0)
	{
		super (p0);
		if (getClass () == UserInfoFragment.class)
			TypeManager.Activate ("Laundry.Droid.Fragments.UserInfoFragment, Laundry.Droid", "System.Int32, mscorlib", this, new Object[] { p0 });
	}

	@Override
	public void onViewCreated (View p0, Bundle p1)
	{
		n_onViewCreated (p0, p1);
	}

	private native void n_onViewCreated (View p0, Bundle p1);

	@Override
	public void monodroidAddReference (Object obj)
	{
		// The list is created lazily, so a fragment that never receives a reference allocates
		// none.
		if (refList == null) {
			refList = new ArrayList ();
		}
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		if (refList != null) {
			refList.clear ();
		}
	}
}
