package app.view;

import androidx.annotation.Nullable;

import app.mvp.BaseView;
import io.reactivex.disposables.CompositeDisposable;
import app.mvp.MvpPresenterContract;

/**
 * Base of the MVP presenters. The view is held only between attachView and detachView; actions
 * for the view that arrive while none is attached are dropped.
 */
public abstract class BasePresenter<V> implements MvpPresenterContract {

   /**
    * A piece of work on the attached view.
    */
   public interface ViewAction<V> {
      void execute(V view);
   }

   @Nullable
   private V view;

   private final CompositeDisposable disposables = new CompositeDisposable();

   @SuppressWarnings("unchecked")
   @Override
   public void attachView(BaseView view) {
      this.view = (V) view;
   }

   @Override
   public void detachView() {
      this.view = null;
   }

   @Override
   public void destroy() {
      this.view = null;
      onDestroy();
   }

   /**
    * Called once when the presenter is destroyed; disposes the subscriptions added to
    * getDisposables(). Subclasses release their own resources first and then call super.
    */
   protected void onDestroy() {
      disposables.clear();
   }

   /**
    * Subscriptions that end when the presenter is destroyed.
    */
   protected final CompositeDisposable getDisposables() {
      return disposables;
   }

   @Nullable
   protected final V getView() {
      return view;
   }

   public final boolean isViewAttached() {
      return view != null;
   }

   /**
    * Runs the action on the attached view; without a view nothing happens.
    */
   public final void runOnView(ViewAction<? super V> action) {
      V current = view;
      if (current != null) {
         action.execute(current);
      }
   }

   /**
    * Runs the action on the attached view, or the fallback when no view is attached.
    */
   public final void withViewOrElse(ViewAction<? super V> action, Runnable orElse) {
      V current = view;
      if (current != null) {
         action.execute(current);
      } else {
         orElse.run();
      }
   }
}
