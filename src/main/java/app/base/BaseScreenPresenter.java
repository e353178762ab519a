package app.base;

import app.view.BasePresenter;

/**
 * Common supertype for screen presenters. It adds nothing to BasePresenter.
 */
public abstract class BaseScreenPresenter extends BasePresenter {
}
