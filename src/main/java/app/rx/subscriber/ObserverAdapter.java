/*
 * Gives CompletableObserver an empty onSubscribe and leaves onComplete and onError for subclasses
 * to implement.
 */
package app.rx.subscriber;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

public abstract class ObserverAdapter implements CompletableObserver {
    @Override
    public void onSubscribe(Disposable subscription) {
    }
}
