package app.rx.subscriber;

import app.observers.TaskObserver;
import app.subscription.Subscription;

/**
 * onSubscribe does nothing and the subscription is not kept, so subclasses implement only the
 * other callbacks.
 */
public abstract class ObserverAdapter implements TaskObserver {
    @Override
    public void onSubscribe(Subscription subscription) {
    }
}
