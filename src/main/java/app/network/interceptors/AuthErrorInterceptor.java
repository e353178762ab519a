/*
 * Watches responses for 401 and 403 and posts an AuthorizationError event on the RxBus when the
 * failure concerns the token currently stored. intercept always lets the request proceed and
 * returns the response unchanged; only afterwards does checkUnauthorized inspect the original
 * request's headers. Requests marked No-Authentication or Ignore-Authentication-Error never raise
 * the event.
 */
package app.network.interceptors;

import com.fennerex.application.domain.managers.auth.AuthorizationProvider;
import com.fennerex.application.domain.models.Event;
import com.fennerex.application.util.bus.RxBus;

import app.logging.Logger;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthErrorInterceptor implements Interceptor {

    private final RxBus rxBus;
    private final AuthorizationProvider authorizationProvider;

    public AuthErrorInterceptor(RxBus rxBus, AuthorizationProvider authorizationProvider) {
        this.rxBus = rxBus;
        this.authorizationProvider = authorizationProvider;
    }

    /**
     * The event fires when the request had no Authorization header or only a blank one, or when
     * its header equals the stored token. Example: sent with "A" while "B" is now stored, so no
     * event; sent with "B" while "B" is stored, so event.
     */
    private void checkUnauthorized(Request request) {
        boolean noAutorization = request.header("No-Authentication") != null;
        boolean ignoreAuthError = request.header("Ignore-Authentication-Error") != null;
        if (noAutorization || ignoreAuthError) {
            return;
        }
        String authorization = request.header("Authorization");
        boolean missing = authorization == null || StringsKt.isBlank(authorization);
        // A rejected token that was already replaced by a newer one is not an authorization error
        if (!missing && !matchesStoredAuthorization(authorization)) {
            return;
        }
        // Logged at fatal level before the event is posted.
        Logger.fatal("User unauthorized or authorization expired");
        rxBus.post(Event.AuthorizationError.INSTANCE);
    }

    /**
     * Returns false when nothing is stored or the stored token is blank, so a request that did
     * carry a token then counts as superseded and raises no event.
     */
    private boolean matchesStoredAuthorization(String authorization) {
        String storedAuthorization = authorizationProvider.getAuthToken();
        if (storedAuthorization != null && !StringsKt.isBlank(storedAuthorization)) {
            return Intrinsics.areEqual(storedAuthorization, authorization);
        }
        return false;
    }

    @Override public Response intercept(Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");

        Request request = chain.request();
        // The request is sent first; an IOException from proceed propagates without any check.
        Response response = chain.proceed(request);
        int code = response.code();

        // Only these two codes trigger the check, and the response is returned either way without
        // its body being read.
        if (code == 401 || code == 403) {
            Intrinsics.checkNotNull(request);
            checkUnauthorized(request);
        }

        Intrinsics.checkNotNull(response);
        return response;
    }
}
