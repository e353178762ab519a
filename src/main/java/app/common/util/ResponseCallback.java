package app.common.util;

import com.fennerex.common.exceptions.RequestException;
import com.fennerex.common.models.ErrorResponse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Observer for single-response requests. Every failure reaches onError(RequestException, E) as a
 * RequestException, together with the error body of an HTTP failure read as E (null for other
 * failures or when the body cannot be read). E is taken from the subclass declaration, for example
 * {@code object : ResponseCallback<Order, ErrorResponse>()}; a raw subclass reads ErrorResponse.
 */
public abstract class ResponseCallback<T, E> implements SingleObserver<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public final void onError(Throwable throwable) {
        RequestException exception = RequestException.wrap(throwable);
        onError(exception, errorBody(exception));
    }

    public abstract void onError(RequestException e, E errorResponse);

    @SuppressWarnings("unchecked")
    private E errorBody(RequestException exception) {
        Class<?> bodyClass = ErrorResponse.class;
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type[] arguments = ((ParameterizedType) type).getActualTypeArguments();
            if (arguments.length > 1 && arguments[1] instanceof Class) {
                bodyClass = (Class<?>) arguments[1];
            }
        }
        return (E) exception.getBody(bodyClass);
    }
}
