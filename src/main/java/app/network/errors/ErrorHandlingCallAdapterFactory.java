/*
 * Adapts Retrofit calls through the RxJava 2 call adapter and rewrites failures of the resulting
 * streams into RequestException. get asks the RxJava 2 factory for an adapter and, if it gets one,
 * wraps it in ErrorHandlingCallAdapter. That wrapper reports the delegate's response type and
 * attaches error mapping to whatever the delegate's adapt returns. The Retrofit instance is kept
 * in the wrapper because HTTP failures are converted with it.
 */
package app.network.errors;

import com.fennerex.common.exceptions.RequestException;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.HttpException;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.Single;
public class ErrorHandlingCallAdapterFactory extends CallAdapter.Factory {
    private final RxJava2CallAdapterFactory delegateFactory = RxJava2CallAdapterFactory.create();

    public static CallAdapter.Factory create() {
        return new ErrorHandlingCallAdapterFactory();
    }

    private ErrorHandlingCallAdapterFactory() {
    }

    @Override
    public CallAdapter get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // The RxJava 2 factory returns null for return types it cannot adapt; returning null here
        // too lets Retrofit go on to its next registered factory.
        CallAdapter delegate = delegateFactory.get(returnType, annotations, retrofit);
        return delegate == null ? null : new ErrorHandlingCallAdapter(retrofit, delegate);
    }

    // Wraps the delegate adapter so that errors of the adapted result are turned into RequestException.
    private static class ErrorHandlingCallAdapter implements CallAdapter {
        private final Retrofit retrofit;
        private final CallAdapter delegate;

        public ErrorHandlingCallAdapter(Retrofit retrofit, CallAdapter delegate) {
            this.retrofit = retrofit;
            this.delegate = delegate;
        }

        /**
         * HTTP errors carry the failed response, and its raw request URL is passed along with it;
         * an IOException is treated as a network failure; every other throwable goes through
         * fromUnexpected, including one that is already a RequestException.
         */
        private RequestException toRequestException(Throwable e) {
            if (e instanceof HttpException) {
                Response response = ((HttpException) e).response();
                return RequestException.fromHttp(response.raw().request().url().toString(), response, retrofit);
            } else if (e instanceof IOException) {
                return RequestException.fromNetwork((IOException) e);
            } else {
                return RequestException.fromUnexpected(e);
            }
        }

        private Object singleError(Object throwable) {
            return Single.error(toRequestException((Throwable) throwable));
        }

        private Object observableError(Object throwable) {
            return Observable.error(toRequestException((Throwable) throwable));
        }

        /**
         * Serves Completable results despite its name, returning a failed Completable that holds
         * the mapped exception.
         */
        private CompletableSource flowableError(Throwable throwable) {
            return io.reactivex.Completable.error(toRequestException(throwable));
        }

        @Override
        public Type responseType() {
            return delegate.responseType();
        }

        @Override
        public Object adapt(Call call) {
            // Only results of type Single, Observable or io.reactivex.Completable get the mapped error path. Any other result
            // is returned unchanged, so its errors reach callers as thrown.
            Object result = delegate.adapt(call);
            if (result instanceof Single) {
                return ((Single) result).onErrorResumeNext((io.reactivex.functions.Function) this::singleError);
            }
            if (result instanceof Observable) {
                return ((Observable) result).onErrorResumeNext((io.reactivex.functions.Function) this::observableError);
            }
            if (result instanceof io.reactivex.Completable) {
                return ((io.reactivex.Completable) result).onErrorResumeNext(throwable -> flowableError((Throwable) throwable));
            }
            return result;
        }
    }
}
