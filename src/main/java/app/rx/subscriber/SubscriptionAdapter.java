/*
 * Gives SingleObserver an empty onSubscribe and leaves onSuccess and onError for subclasses to
 * implement.
 */
package app.rx.subscriber;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public abstract class SubscriptionAdapter<T> implements SingleObserver<T> {
    @Override
    public void onSubscribe(Disposable subscription) {
    }
}
