/*
 * Checks the Java peers and the Flipper interceptor by driving them as Example does and inspecting
 * what reaches the managed side. Each peer test calls Example.record first, so the managed side
 * appends {managed type, method, arguments} to a list. The test then runs the peer through
 * Robolectric or a direct call and asserts the count, order, type names and key arguments of those
 * records. The interceptor test checks the mock server's request and the response instead. The
 * last test checks that peers hold added references until cleared.
 */
package laundry.droid;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import coil.request.Disposable;
import coil.request.ImageResult;
import io.intercom.android.nexus.NexusEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.lang.ref.WeakReference;
import java.util.List;
import laundry.droid.fragments.UserInfoFragment;
import laundry.droid.fragments.WalletFragment;
import mono.android.IGCUserPeer;
import mono.coil.request.ImageRequest_ListenerImplementor;
import mono.io.intercom.android.nexus.NexusListenerImplementor;
import mono.io.intercom.android.sdk.UnreadConversationCountListenerImplementor;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each peer, and the interceptor, as the hosts run them (see Example). */
@RunWith(RobolectricTestRunner.class)
public class PeersTest {
	/**
	 * Joining type and method with a space makes one assertion report both in a single failure
	 * message.
	 */
	static void assertCall(List<Object[]> calls, int index, String type, String method) {
		assertEquals(type + " " + method, calls.get(index)[0] + " " + calls.get(index)[1]);
	}

	/**
	 * Element 2 of a record is the argument array passed to Runtime.dispatch, so argument(calls,
	 * 0, 0) is the first argument of the first call.
	 */
	static Object argument(List<Object[]> calls, int index, int argument) {
		return ((Object[]) calls.get(index)[2])[argument];
	}

	@Test
	public void walletFragmentRunsItsLifecycleThroughManagedCode() {
		List<Object[]> calls = Example.record();
		Fragment wallet = new WalletFragment(android.R.layout.simple_list_item_1);
		Example.show(wallet).pause();
		String type = "Laundry.Droid.Fragments.WalletFragment, Laundry.Droid";
		// show brings the activity to resumed and pause() then pauses it, so a count of three
		// means no other call reached the managed side.
		assertEquals(3, calls.size());
		assertCall(calls, 0, type, "n_onViewCreated");
		assertSame(wallet.getView(), argument(calls, 0, 0));
		assertCall(calls, 1, type, "n_onResume");
		assertCall(calls, 2, type, "n_onPause");
		assertFalse(wallet.isResumed());
	}

	@Test
	public void userInfoFragmentHandsItsViewToManagedCode() {
		List<Object[]> calls = Example.record();
		Fragment userInfo = new UserInfoFragment(android.R.layout.simple_list_item_1);
		// There is no pause() here, so the fragment stays resumed and the only record expected is
		// n_onViewCreated.
		Example.show(userInfo);
		assertEquals(1, calls.size());
		assertCall(calls, 0, "Laundry.Droid.Fragments.UserInfoFragment, Laundry.Droid", "n_onViewCreated");
		assertSame(userInfo.getView(), argument(calls, 0, 0));
	}

	@Test
	public void coilListenerReportsStartErrorSuccessAndCancel() throws Exception {
		List<Object[]> calls = Example.record();
		ImageRequest_ListenerImplementor listener = new ImageRequest_ListenerImplementor();
		// The file does not exist, so the load fails and the listener reports n_onStart then
		// n_onError with a FileNotFoundException.
		Example.await(Example.load(new File("missing.png"), listener, null));
		Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
		Example.await(Example.load(bitmap, listener, null));
		// The lifecycle belongs to an activity that is only created, not started, so the request
		// waits. Disposing it before it starts gives n_onCancel with no n_onStart: 2 + 2 + 1 = 5
		// records.
		Disposable waiting = Example.load(bitmap, listener, Robolectric.buildActivity(FragmentActivity.class).create().get().getLifecycle());
		waiting.dispose();
		Example.await(waiting);
		String type = "Coil.Request.ImageRequest+IListenerImplementor, Binding.Intercom.Coil.Base";
		assertEquals(5, calls.size());
		assertCall(calls, 0, type, "n_onStart");
		assertCall(calls, 1, type, "n_onError");
		assertTrue(argument(calls, 1, 1) instanceof FileNotFoundException);
		assertCall(calls, 2, type, "n_onStart");
		assertCall(calls, 3, type, "n_onSuccess");
		assertTrue(argument(calls, 3, 1) instanceof ImageResult.Metadata);
		assertCall(calls, 4, type, "n_onCancel");
	}

	@Test
	public void nexusListenerReportsEventAndConnection() throws Exception {
		List<Object[]> calls = Example.record();
		NexusListenerImplementor listener = new NexusListenerImplementor();
		NexusEvent event = Example.event();
		listener.notifyEvent(event);
		listener.onConnect();
		listener.onConnectFailed();
		listener.onShutdown();
		String type = "IO.Intercom.Android.Nexus.INexusListenerImplementor, Binding.Intercom.Nexus";
		assertEquals(4, calls.size());
		assertCall(calls, 0, type, "n_notifyEvent");
		assertSame(event, argument(calls, 0, 0));
		assertCall(calls, 1, type, "n_onConnect");
		assertCall(calls, 2, type, "n_onConnectFailed");
		assertCall(calls, 3, type, "n_onShutdown");
	}

	@Test
	public void unreadCountListenerReportsTheCount() {
		List<Object[]> calls = Example.record();
		new UnreadConversationCountListenerImplementor().onCountUpdate(4);
		assertEquals(1, calls.size());
		assertCall(calls, 0, "Binding.Intercom.Android.IUnreadConversationCountListenerImplementor, Binding.Intercom.Android.Base", "n_onCountUpdate");
		// The int arrives boxed in the argument array, so it is compared as an Integer.
		assertEquals(4, argument(calls, 0, 0));
	}

	@Test
	public void interceptorPassesRequestsAndErrorsThroughUnchanged() throws Exception {
		try (MockWebServer server = new MockWebServer()) {
			// A 503 with a body checks that the interceptor returns error responses as they are,
			// without throwing.
			server.enqueue(new MockResponse().setResponseCode(503).setBody("down"));
			Response response = Example.call(server);
			RecordedRequest request = server.takeRequest();
			assertEquals("/wallet", request.getPath());
			assertEquals("1", request.getHeader("X-Laundry"));
			assertEquals(503, response.code());
			assertEquals("down", response.body().string());
		}
	}

	static WeakReference<Object> addReference(IGCUserPeer peer) {
		// Once this method returns, only the peer holds this object strongly, so the weak
		// reference shows whether the peer still keeps it.
		Object held = new Object();
		peer.monodroidAddReference(held);
		return new WeakReference<>(held);
	}

	@Test
	public void peersKeepReferencesUntilCleared() throws Exception {
		for (IGCUserPeer peer : new IGCUserPeer[] {new WalletFragment(), new UserInfoFragment(), new ImageRequest_ListenerImplementor(),
				new NexusListenerImplementor(), new UnreadConversationCountListenerImplementor()}) {
			// Clearing first makes each peer start with no held references.
			peer.monodroidClearReferences();
			WeakReference<Object> held = addReference(peer);
			System.gc();
			assertNotNull(held.get());
			peer.monodroidClearReferences();
			// One System.gc() call need not collect, so it retries up to 20 times with 10 ms
			// pauses before asserting.
			for (int i = 0; i < 20 && held.get() != null; i++) {
				System.gc();
				Thread.sleep(10);
			}
			assertNull(held.get());
		}
	}
}
