/*
 * Final subclass of BasePresenter that adds no members of its own.
 */
package app.ui.shared;

import app.view.BasePresenter;

public final class DefaultDialog extends BasePresenter {
}
