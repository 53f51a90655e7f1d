package crc64d70659fc953cbb64;

/** Java peer of the app's generic managed BaseBottomSheetFragment`1 type; p0 is the layout id. */
public abstract class BaseBottomSheetFragment_1 extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
	/**
	 * Fragments need a public no-argument constructor so the framework can re-create them.
	 */
	public BaseBottomSheetFragment_1 ()
	{
	}

	/**
	 * The base class inflates layout p0 as the fragment's view.
	 */
	public BaseBottomSheetFragment_1 (int p0)
	{
		super (p0);
	}
}
