/*
 * Final presenter type that adds nothing to BasePresenter.
 */
package viewmodel;

import app.view.BasePresenter;

public final class AppViewModel extends BasePresenter {
}
