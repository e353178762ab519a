package app.network;

import com.fennerex.common.exceptions.RequestException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for request streams. Every failure reaches onError(RequestException, E) as a
 * RequestException, together with the error body of an HTTP failure read as E (null for other
 * failures or when the body cannot be read). E is taken from the subclass declaration, for example
 * {@code object : RequestObserver<User, ErrorResponse>()}.
 */
public abstract class RequestObserver<T, E> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public abstract void onNext(T t);

    @Override
    public void onComplete() {
    }

    @Override
    public final void onError(Throwable throwable) {
        RequestException exception = RequestException.wrap(throwable);
        onError(exception, errorBody(exception));
    }

    public abstract void onError(RequestException e, E errorResponse);

    @SuppressWarnings("unchecked")
    private E errorBody(RequestException exception) {
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type[] arguments = ((ParameterizedType) type).getActualTypeArguments();
            if (arguments.length > 1 && arguments[1] instanceof Class) {
                return exception.getBody((Class<E>) arguments[1]);
            }
        }
        return null;
    }
}
