/*
 * Adds the stored auth token as the Authorization header to each outgoing request, unless the
 * request carries a No-Authentication header or no non-blank token is stored, and then sends it
 * on.
 */
package app.network.interceptors;

import com.fennerex.application.domain.managers.auth.AuthorizationProvider;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthInterceptor implements Interceptor {

    private final AuthorizationProvider authorizationProvider;

    public AuthInterceptor(AuthorizationProvider authorizationProvider) {
        this.authorizationProvider = authorizationProvider;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");

        Request request = chain.request();
        boolean noAutorization = request.header("No-Authentication") != null;
        if (!noAutorization) {
            // Read per request, so a changed token applies to the next call without rebuilding the
            // client.
            String authToken = authorizationProvider.getAuthToken();
            if (authToken != null && !StringsKt.isBlank(authToken)) {
                Request.Builder builder = request.newBuilder();
                // addHeader appends rather than replaces, and the No-Authentication marker is left
                // on the request.
                request = builder.addHeader("Authorization", authToken).build();
            }
        }
        Response response = chain.proceed(request);
        Intrinsics.checkNotNullExpressionValue(response, "proceed(...)");
        return response;
    }
}
