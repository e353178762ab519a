/*
 * Tests AuthInterceptor and AuthErrorInterceptor together by sending real OkHttp calls to a local
 * HTTP server. The server answers with whatever status code the path names and records each
 * Authorization header it receives. A real AuthorizationProvider over Robolectric's default shared
 * preferences holds the token. The RxBus stream of AuthorizationError events is subscribed to
 * before any call, so each test can count the events its calls post.
 */
package app.network.interceptors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.fennerex.application.domain.managers.auth.AuthorizationProvider;
import com.fennerex.application.domain.models.Event;
import com.fennerex.application.domain.models.authorization.Token;
import com.fennerex.application.util.bus.RxBus;
import com.fennerex.common.preferrences.SharedPreferenceManager;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import android.preference.PreferenceManager;
import com.google.gson.Gson;
import json.JsonConverter;
import io.reactivex.observers.TestObserver;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The token goes out on each call, and a 401/403 for the stored token posts the authorization error. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AuthInterceptorsTest {
    private HttpServer server;
    private final List<String> seenAuthorization = new ArrayList<>();
    private AuthorizationProvider authorizationProvider;
    private TestObserver<Object> events;
    private OkHttpClient client;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port; call reads it back through getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            seenAuthorization.add(exchange.getRequestHeaders().getFirst("Authorization"));
            // The path is the status to answer with: "/401" loses its slash and gives 401.
            int code = Integer.parseInt(exchange.getRequestURI().getPath().substring(1));
            // A length of -1 sends no body, so only the status code reaches the client.
            exchange.sendResponseHeaders(code, -1);
            exchange.close();
        });
        server.start();
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferenceManager preferences = new SharedPreferenceManager(
                PreferenceManager.getDefaultSharedPreferences(context), new JsonConverter(new Gson()));
        authorizationProvider = new AuthorizationProvider(context, preferences);
        RxBus rxBus = new RxBus();
        events = rxBus.getEventObservable(Event.AuthorizationError.class).test();
        // Application interceptors run in the order they are added, so AuthInterceptor sees the
        // request before AuthErrorInterceptor and sees the response after it.
        client = new OkHttpClient.Builder()
                .addInterceptor(new AuthInterceptor(authorizationProvider))
                .addInterceptor(new AuthErrorInterceptor(rxBus, authorizationProvider))
                .build();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private int call(int code, boolean noAuthentication) throws Exception {
        Request.Builder request = new Request.Builder()
                .url("http://127.0.0.1:" + server.getAddress().getPort() + "/" + code);
        if (noAuthentication) {
            // This header marks a call that is to go out without the token and must not end the
            // session when rejected.
            request.header("No-Authentication", "true");
        }
        // Closing the response releases the connection before the next call.
        try (Response response = client.newCall(request.build()).execute()) {
            return response.code();
        }
    }

    @Test
    public void storedTokenGoesOutAndItsRejectionPostsAuthorizationError() throws Exception {
        authorizationProvider.saveToken(new Token("abc", "Bearer"));
        assertEquals(200, call(200, false));
        events.assertNoValues();
        assertEquals(401, call(401, false));
        assertEquals(403, call(403, false));
        // Index 0 holds the header of the first call, the one answered with 200.
        assertEquals("Bearer abc", seenAuthorization.get(0));
        // One event each for the 401 and the 403; the 200 call posted none.
        events.assertValueCount(2);
        assertTrue(events.values().get(0) instanceof Event.AuthorizationError);
    }

    @Test
    public void requestsWithoutAuthenticationNeitherSendTheTokenNorEndTheSession() throws Exception {
        authorizationProvider.saveToken(new Token("abc", "Bearer"));
        call(401, true);
        assertNull(seenAuthorization.get(0));
        events.assertNoValues();
    }

    @Test
    public void rejectionWhenSignedOutStillPostsTheError() throws Exception {
        call(401, false);
        // With no token saved, no header goes out, yet the 401 still posts one event.
        assertNull(seenAuthorization.get(0));
        events.assertValueCount(1);
    }
}
