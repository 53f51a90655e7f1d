package crc64d70659fc953cbb64;

/** Java peer of the app's generic managed BaseFragment`1 type; p0 is the content layout id. */
public abstract class BaseFragment_1 extends androidx.fragment.app.Fragment {
	/**
	 * Fragments need a public no-argument constructor so the framework can re-create them.
	 */
	public BaseFragment_1 ()
	{
	}

	/**
	 * The base class inflates layout p0 as the fragment's view.
	 */
	public BaseFragment_1 (int p0)
	{
		super (p0);
	}
}
