package app.rx.subscriber;

import app.observers.StreamObserver;
import app.subscription.Subscription;

/**
 * Subscription, completion and errors are ignored unless a subclass overrides them.
 */
public abstract class CallbackSubscriber implements StreamObserver {
    @Override
    public void onSubscribe(Subscription subscription) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable th) {
    }
}
