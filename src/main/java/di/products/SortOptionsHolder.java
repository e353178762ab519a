/*
 * Presenter that adds no state or behaviour beyond what BaseScreenPresenter provides.
 */
package di.products;

import app.base.BaseScreenPresenter;

public final class SortOptionsHolder extends BaseScreenPresenter {

}
