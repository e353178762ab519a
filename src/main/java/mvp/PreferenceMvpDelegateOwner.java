package mvp;

import app.mvp.BaseView;
import app.mvp.MvpPresenterContract;

/**
 * The screen a PreferenceMvpDelegate works for: it makes and holds the presenter and is (or gives)
 * the view the presenter is attached to.
 */
public interface PreferenceMvpDelegateOwner {

   /**
    * Makes a new presenter; called only when no retained presenter can be reused.
    */
   MvpPresenterContract createPresenter();

   MvpPresenterContract getPresenter();

   void setPresenter(MvpPresenterContract presenter);

   BaseView getMvpView();
}
