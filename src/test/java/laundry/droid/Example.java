package laundry.droid;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import coil.ImageLoader;
import coil.request.Disposable;
import coil.request.ImageRequest;
import com.facebook.flipper.core.FlipperClient;
import io.intercom.android.nexus.NexusEvent;
import io.intercom.android.sdk.api.FlipperInterceptorProvider;
import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import laundry.droid.fragments.UserInfoFragment;
import laundry.droid.fragments.WalletFragment;
import mono.android.Runtime;
import mono.coil.request.ImageRequest_ListenerImplementor;
import mono.io.intercom.android.nexus.NexusListenerImplementor;
import mono.io.intercom.android.sdk.UnreadConversationCountListenerImplementor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Plays the hosts' part, Android (through Robolectric) and the .NET for Android runtime
 * (its stand-in in stubs/), and prints each call that reaches the managed side.
 * Run: mvn -B -q test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
	@Test
	public void run() throws Exception {
		// Prints the type, method and arguments of each managed call, but not the peer.
		Runtime.managed = (type, method, peer, args) -> System.out.println(type + " " + method + " " + Arrays.toString(args));
		// setup() leaves the fragment resumed, so pause() adds one onPause after onViewCreated and
		// onResume.
		show(new WalletFragment(android.R.layout.simple_list_item_1)).pause();
		show(new UserInfoFragment(android.R.layout.simple_list_item_1)).pause();
		ImageRequest_ListenerImplementor listener = new ImageRequest_ListenerImplementor();
		// A file that does not exist ends in onError, while the bitmap below ends in onSuccess.
		await(load(new File("missing.png"), listener, null));
		await(load(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), listener, null));
		NexusListenerImplementor nexus = new NexusListenerImplementor();
		nexus.notifyEvent(event());
		nexus.onConnect();
		nexus.onConnectFailed();
		nexus.onShutdown();
		new UnreadConversationCountListenerImplementor().onCountUpdate(3);
		try (MockWebServer server = new MockWebServer()) {
			server.enqueue(new MockResponse().setBody("ok"));
			System.out.println("interceptor: " + call(server).code());
		}
	}

	/** Sets the managed side to record each call as {managed type, method, arguments}. */
	public static List<Object[]> record() {
		List<Object[]> calls = new ArrayList<>();
		// Replaces any earlier managed side, so only calls made after this point are recorded.
		Runtime.managed = (type, method, peer, args) -> calls.add(new Object[] {type, method, args});
		return calls;
	}

	/** Adds the fragment to a resumed FragmentActivity. */
	public static ActivityController<FragmentActivity> show(Fragment fragment) {
		ActivityController<FragmentActivity> activity = Robolectric.buildActivity(FragmentActivity.class).setup();
		// commitNow runs the transaction before returning, so the view exists and onViewCreated
		// has already reached the managed side.
		activity.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
		return activity;
	}

	/** Enqueues a request through a real ImageLoader; a null lifecycle is the application's. */
	public static Disposable load(Object data, ImageRequest.Listener listener, Lifecycle lifecycle) {
		ImageRequest request = new ImageRequest.Builder(RuntimeEnvironment.getApplication())
			.data(data).listener(listener).lifecycle(lifecycle).build();
		// Each request gets its own loader, so no cached result is shared between requests.
		return new ImageLoader.Builder(RuntimeEnvironment.getApplication()).build().enqueue(request);
	}

	/** Runs the main looper until the request is done, for five seconds at most. */
	public static void await(Disposable request) throws InterruptedException {
		// 500 rounds with a 10 ms sleep give about five seconds. On timeout it returns silently,
		// so callers must check the result themselves.
		for (int i = 0; i < 500; i++) {
			// Coil delivers listener callbacks on the main looper, which runs queued work only
			// when idled here.
			shadowOf(Looper.getMainLooper()).idle();
			if (request.isDisposed()) return;
			Thread.sleep(10);
		}
	}

	public static NexusEvent event() throws Exception {
		return new NexusEvent(new JSONObject("{\"eventName\":\"NewComment\"}"));
	}

	/** Sends GET /wallet with an X-Laundry header through a client that holds the Flipper interceptor. */
	public static Response call(MockWebServer server) throws Exception {
		// Every method of this client does nothing and returns null, so the interceptor can be
		// built without a real Flipper.
		FlipperClient flipper = (FlipperClient) Proxy.newProxyInstance(FlipperClient.class.getClassLoader(),
			new Class<?>[] {FlipperClient.class}, (proxy, method, args) -> null);
		OkHttpClient client = new OkHttpClient.Builder()
			.addInterceptor(FlipperInterceptorProvider.INSTANCE.getFlipperInterceptor(flipper)).build();
		return client.newCall(new Request.Builder().url(server.url("/wallet")).header("X-Laundry", "1").build()).execute();
	}
}
