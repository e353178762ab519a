/*
 * Stamps every request with fixed client name and version headers and, when a non-empty license
 * key is stored, an X-License-Key header, then sends the rebuilt request on.
 */
package app.network.interceptors;

import com.fennerex.application.domain.managers.PropertiesDataManager;
import com.fennerex.application.domain.managers.auth.AuthorizationProvider;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class ClientHeadersInterceptor implements Interceptor {

    private final AuthorizationProvider authorizationProvider;
    private final PropertiesDataManager propertiesDataManager;

    public ClientHeadersInterceptor(
            AuthorizationProvider authorizationProvider,
            PropertiesDataManager propertiesDataManager
    ) {
        this.authorizationProvider = authorizationProvider;
        this.propertiesDataManager = propertiesDataManager;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");

        Request request = chain.request();
        // Both values are fixed strings, so the reported client version changes only by editing
        // them here.
        Request.Builder builder = request.newBuilder()
                .addHeader("X-Client-Name", "Android (example.posapp)")
                .addHeader("X-Client-Version", "0.8.0");

        // Read per request. Null or empty skips the header, but a whitespace-only key is still
        // sent, unlike the blank check applied to tokens in AuthInterceptor.
        String licenseKey = propertiesDataManager.getLicenseKey();
        if (licenseKey != null && (licenseKey.length() > 0)) {
            builder.addHeader("X-License-Key", licenseKey);
        }
        Response response = chain.proceed(builder.build());
        Intrinsics.checkNotNullExpressionValue(response, "proceed(...)");
        return response;
    }

}
