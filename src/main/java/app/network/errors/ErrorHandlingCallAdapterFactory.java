package app.network.errors;

import com.fennerex.common.exceptions.RequestException;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import qs.b_2;
import qs.c_2;
import qs.d0_2;
import qs.e0_2;

import retrofit2.HttpException;

import rs.g_2;

import zn.e_2;
import zn.n_2;
import zn.u_2;

/**
 * Every error from a wrapped result reaches subscribers as a RequestException, whatever the
 * underlying failure was.
 */
public class ErrorHandlingCallAdapterFactory extends c_2.a_2 {
    private final g_2 delegateFactory = g_2.d();

    public static c_2.a_2 create() {
        return new ErrorHandlingCallAdapterFactory();
    }

    private ErrorHandlingCallAdapterFactory() {
    }

    @Override
    public c_2 a(Type returnType, Annotation[] annotations, e0_2 retrofit) {
        // The delegate picks the adapter for the return type. This factory only adds error mapping
        // on top, so supported return types are the delegate's.
        return new ErrorHandlingCallAdapter(retrofit, delegateFactory.a(returnType, annotations, retrofit));
    }

    // Wraps the delegate adapter so that errors of the adapted result are turned into RequestException.
    private static class ErrorHandlingCallAdapter implements c_2 {
        private final e0_2 retrofit;
        private final c_2 delegate;

        public ErrorHandlingCallAdapter(e0_2 retrofit, c_2 delegate) {
            this.retrofit = retrofit;
            this.delegate = delegate;
        }

        /**
         * HttpException is checked before IOException. Anything that is neither, including runtime
         * errors, becomes fromUnexpected, so no throwable goes unmapped.
         */
        private RequestException toRequestException(Throwable e) {
            if (e instanceof HttpException) {
                d0_2 response = ((HttpException) e).b();
                return RequestException.fromHttp(response.g().D0().j().toString(), response, retrofit);
            } else if (e instanceof IOException) {
                return RequestException.fromNetwork((IOException) e);
            } else {
                return RequestException.fromUnexpected(e);
            }
        }

        private Object singleError(Object throwable) {
            return u_2.k(toRequestException((Throwable) throwable));
        }

        private Object observableError(Object throwable) {
            return n_2.A(toRequestException((Throwable) throwable));
        }

        private e_2 flowableError(Throwable throwable) {
            return zn.a_2.p(toRequestException(throwable));
        }

        @Override
        public Type a() {
            // The response type is the delegate's own, so the wrapper never changes how bodies are
            // converted.
            return delegate.a();
        }

        @Override
        public Object b(b_2 call) {
            // Only results of type u_2, n_2 or zn.a_2 get the mapped error path. Any other result
            // is returned unchanged, so its errors reach callers as thrown.
            Object result = delegate.b(call);
            if (result instanceof u_2) {
                return ((u_2) result).s(this::singleError);
            }
            if (result instanceof n_2) {
                return ((n_2) result).Y(this::observableError);
            }
            if (result instanceof zn.a_2) {
                // This branch casts inline because flowableError takes a Throwable, while the
                // other two helpers take Object.
                return ((zn.a_2) result).v(throwable -> flowableError((Throwable) throwable));
            }
            return result;
        }
    }
}
