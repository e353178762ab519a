package app.rx.subscriber;

import app.observers.ValueObserver;
import app.subscription.Subscription;

/**
 * onSubscribe does nothing and the subscription is not kept, so subclasses implement only the
 * other callbacks.
 */
public abstract class SubscriptionAdapter implements ValueObserver {
    @Override
    public void onSubscribe(Subscription subscription) {
    }
}
