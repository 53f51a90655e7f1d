/*
 * Bridges a fragment to a managed .NET peer. The static block registers the type and its three
 * native methods with the Mono runtime, and the constructors create the managed object.
 * onViewCreated, onResume and onPause each forward straight to a native counterpart, so their
 * behaviour lives on the managed side. refList keeps objects the runtime attaches reachable while
 * this fragment is.
 */
package laundry.droid.fragments;

import android.os.Bundle;
import android.view.View;

import crc64d70659fc953cbb64.BaseFragment_1;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class WalletFragment extends BaseFragment_1 implements IGCUserPeer {
	public static final String __md_methods = "n_onViewCreated:(Landroid/view/View;Landroid/os/Bundle;)V:GetOnViewCreated_Landroid_view_View_Landroid_os_Bundle_Handler\nn_onResume:()V:GetOnResumeHandler\nn_onPause:()V:GetOnPauseHandler\n";
	private ArrayList refList;

	static {
		mono.android.Runtime.register ("Laundry.Droid.Fragments.WalletFragment, Laundry.Droid", WalletFragment.class, __md_methods);
	}

	public WalletFragment ()
	{
		if (getClass () == WalletFragment.class)
			TypeManager.Activate ("Laundry.Droid.Fragments.WalletFragment, Laundry.Droid", "", this, new Object[] {  });
	}

	public WalletFragment (int p0)
	{
		super (p0);
		// Activation runs only when the runtime class is exactly WalletFragment; the System.Int32
		// signature selects the managed constructor that receives p0.
		if (getClass () == WalletFragment.class)
			TypeManager.Activate ("Laundry.Droid.Fragments.WalletFragment, Laundry.Droid", "System.Int32, mscorlib", this, new Object[] { p0 });
	}

	@Override
	public void onViewCreated (View p0, Bundle p1)
	{
		n_onViewCreated (p0, p1);
	}

	private native void n_onViewCreated (View p0, Bundle p1);


	@Override
	public void onResume ()
	{
		n_onResume ();
	}

	private native void n_onResume ();


	@Override
	public void onPause ()
	{
		n_onPause ();
	}

	private native void n_onPause ();

	@Override
	public void monodroidAddReference (Object obj)
	{
		// Created on the first added reference, so a fragment that never gets one holds no list.
		if (refList == null) {
			refList = new ArrayList ();
		}
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		if (refList != null) {
			// Clearing keeps the list allocated for later additions; with no list yet there is
			// nothing to do.
			refList.clear ();
		}
	}
}
