/*
 * Turns network failures into connectivity-specific exceptions. The request proceeds normally; if
 * it throws, the device's network type is checked first, so any failure while not connected
 * surfaces as NoConnectivityException. Otherwise timeouts and refused connections are wrapped in
 * ServerConnectionFailedException, and every other exception is rethrown unchanged.
 */
package app.network.interceptors;

import android.content.Context;

import com.fennerex.application.exceptions.NoConnectivityException;
import com.fennerex.application.exceptions.ServerConnectionFailedException;
import com.fennerex.application.util.NetworkUtil;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class ConnectivityInterceptor implements Interceptor {

    private final Context context;

    public ConnectivityInterceptor(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * Only NOT_CONNECTED counts; every other network type returns normally.
     */
    private void checkConnectivity() throws NoConnectivityException {
        NetworkUtil.NetworkType connectivityStatus = NetworkUtil.getNetworkType(context);
        if (connectivityStatus == NetworkUtil.NetworkType.NOT_CONNECTED) {
            throw new NoConnectivityException();
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");

        try {
            Response response = chain.proceed(chain.request());
            Intrinsics.checkNotNullExpressionValue(response, "proceed(...)");
            return response;
        } catch (Exception e) {
            // Example: a SocketTimeoutException while connected passes the check and becomes
            // ServerConnectionFailedException with the timeout as its cause; the same timeout with
            // no network becomes NoConnectivityException instead.
            if (e instanceof SocketTimeoutException ? true : e instanceof ConnectException) {
                checkConnectivity();
                throw new ServerConnectionFailedException(e);
            }
            // Every other failure, runtime exceptions included, gets the same connectivity check
            // before being rethrown.
            checkConnectivity();
            throw e;
        }
    }
}
