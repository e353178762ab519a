package app.base;

import app.view.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import kotlinx.coroutines.CoroutineScope;

/**
 * Common supertype for screen presenters.
 */
public abstract class BaseScreenPresenter extends BasePresenter {

    /**
     * The presenter's coroutine scope, in the call form the screen presenters use.
     */
    protected final CoroutineScope scope() {
        return getScope();
    }

    /**
     * The subscriptions of the presenter's current work; clearing it drops them.
     */
    protected final CompositeDisposable loader() {
        return getDisposables();
    }
}
