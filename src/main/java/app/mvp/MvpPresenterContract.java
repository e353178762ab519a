package app.mvp;

/**
 * What the MVP screens and delegates need from a presenter: a view is attached while the screen's
 * view exists, detached when it goes away, and the presenter is destroyed once the screen is gone
 * for good.
 */
public interface MvpPresenterContract {

   void attachView(BaseView view);

   void detachView();

   void destroy();
}
