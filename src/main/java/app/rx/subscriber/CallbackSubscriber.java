/*
 * Implements the RxJava Observer callbacks other than onNext with empty bodies, so subclasses only
 * have to supply onNext.
 */
package app.rx.subscriber;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class CallbackSubscriber<T> implements Observer<T> {
    @Override
    public void onSubscribe(Disposable subscription) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable th) {
    }
}
